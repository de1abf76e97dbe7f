/*
 * Default-locale messages for attribute input errors. Each constant is a lookup key, and its
 * RBEntry text is the message. The placeholders {0} and {1} are filled in MessageFormat style, so
 * doubled single quotes print as one quote.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.attribute.attributeResource")
public final class attributeResource extends WTListResourceBundle {
    @RBEntry("The unit of input {0} and the units of attribute do not belong to the same dimension!")
    public static final String INVALID_UNIT = "INVALID_UNIT";
    @RBEntry("There are some inputs is invalid!")
    public static final String ATTRIBUTE_VALUE_VALIDATION_FAILED = "ATTRIBUTE_VALUE_VALIDATION_FAILED";
    @RBEntry("The value ''{0}'' for attribute ''{1}'' is invalid!")
    public static final String INVALID_ATTRIBUTE_VALUE = "INVALID_ATTRIBUTE_VALUE";
     @RBEntry("The length of the attribute ''{0}'' is beyond the length allowed")
    public static final String ATTRIBUTE_LENGTH_OVERFLOW = "ATTRIBUTE_LENGTH_OVERFLOW";
}
