/*
 * Empty source type whose only role is to be recognised by its Excel parser.
 */
package com.lorlevik.xworks.dataload.excel;

import com.lorlevik.xworks.dataload.DataLoadSource;

public class ExcelFileDataLoadSource implements DataLoadSource {
}
