/*
 * Contract for writing data load XML files singly or in bulk, and for writing a load set file
 * listing files already written; XStreamDataLoadXmlFileWriter implements it.
 */
package com.lorlevik.xworks.dataload.xml;

import com.lorlevik.xworks.dataload.DataLoadXmlFile;

import java.io.File;
import java.util.Collection;

public interface DataLoadXmlFileWriter {

    void writeXmlFile(DataLoadXmlFile dataLoadXmlFile) throws Exception;

    void writeXmlFile(Collection<DataLoadXmlFile> dataLoadXmlFiles) throws Exception;

    /**
     * 
     * @param dataLoadXmlFiles
     * @param loadSetFileName
     * @return file of loadset.xml
     * @throws Exception
     */
    File writeLoadSetFile(Collection<DataLoadXmlFile> dataLoadXmlFiles, String loadSetFileName) throws Exception;
}
