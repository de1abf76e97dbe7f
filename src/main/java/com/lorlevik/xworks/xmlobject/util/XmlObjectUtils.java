/*
 * Static helpers that produce a random long and check two textual enumeration formats against
 * precompiled patterns; both checks return false for null.
 */
package com.lorlevik.xworks.xmlobject.util;

import java.util.Random;
import java.util.regex.Pattern;

public class XmlObjectUtils {

    /**
     * Matches key:value pairs joined by '|', e.g. "a:1|b:2". Only the first key may be empty, as
     * in ":1|b:2", and no key or value may contain ':' or '|'.
     */
    public static final Pattern PATTERN_VALID_STRING_LIST_ENUM = Pattern.compile("^(?:[^:\\|]*:[^\\:\\|]+)(?:\\|(?:[^\\:\\|]+\\:[^\\:\\|]+))*$");
    /**
     * Matches a dotted name with at least two parts, then '|', then one word, e.g. "a.b.C|X";
     * "C|X" alone fails for lack of a dot.
     */
    public static final Pattern PATTERN_VALID_JAVA_CLASS_ENUM = Pattern.compile("^\\w+(?:\\.[\\w]+)+\\|\\w+$");

    public static long generateRandomLong() {
        // A new Random is created on every call.
        Random rand = new Random();
        long random = 999999999 + rand.nextLong();
        return Math.abs(random);
    }

    public static boolean isValidStringListEnumeration(String stringList) {
        if (stringList == null) {
            return false;
        }

        return PATTERN_VALID_STRING_LIST_ENUM.matcher(stringList).matches();
    }

    public static boolean isValidJavaClassEnumeration(String stringList) {
        if (stringList == null) {
            return false;
        }

        return PATTERN_VALID_JAVA_CLASS_ENUM.matcher(stringList).matches();
    }
}
