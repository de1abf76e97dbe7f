/*
 * Declares an empty utility class with no members.
 */
package com.lorlevik.xworks.windchill.util;

public class TeamUtils {
}
