/*
 * Parser paired with ExcelFileDataLoadSource: accept claims a source only when it is that type,
 * and parse casts to it, so parse should be called only after accept returned true or it throws
 * ClassCastException.
 */
package com.lorlevik.xworks.dataload.excel;

import com.lorlevik.xworks.dataload.DataLoadSource;
import com.lorlevik.xworks.dataload.DataLoadSourceParser;
import com.lorlevik.xworks.dataload.DataLoadXmlFile;

import java.util.List;

public class ExcelFileDataLoadSourceParser implements DataLoadSourceParser {

    @Override
    public boolean accept(DataLoadSource source) {
        // A null source yields false, since instanceof is false for null.
        return source instanceof ExcelFileDataLoadSource;
    }

    @Override
    public List<DataLoadXmlFile> parse(DataLoadSource source) {
        ExcelFileDataLoadSource excelFile = (ExcelFileDataLoadSource) source;
        return null;
    }

}
