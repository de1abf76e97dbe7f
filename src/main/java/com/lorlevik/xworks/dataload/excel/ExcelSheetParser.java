/*
 * Contract letting a sheet parser say whether it handles a given head table name.
 */
package com.lorlevik.xworks.dataload.excel;

public interface ExcelSheetParser {

    boolean accept(String headTableName);
}
