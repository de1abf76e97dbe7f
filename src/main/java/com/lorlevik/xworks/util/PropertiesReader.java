/*
 * Declares an empty class with no fields or methods.
 */
package com.lorlevik.xworks.util;

public class PropertiesReader {

}
