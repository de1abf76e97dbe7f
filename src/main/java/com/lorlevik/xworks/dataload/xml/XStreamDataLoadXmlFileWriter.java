/*
 * Serialises each DataLoadXmlFile's NmLoader object with XStream into folder/fileName, then
 * records the written File back on that object. writeLoadSetFile builds a loadFileList document
 * from those recorded files, so it needs writeXmlFile to have run on every file first. init must
 * be called before either write method: it builds the shared xstream instance and registers
 * annotations for each class listed in the dataLoadCommands.conf resource. Until init has run,
 * xstream is null and writing fails with a NullPointerException.
 */
package com.lorlevik.xworks.dataload.xml;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.dataload.DataLoadXmlFile;
import com.lorlevik.xworks.util.Assert;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.ConverterLookup;
import com.thoughtworks.xstream.converters.ConverterRegistry;
import com.thoughtworks.xstream.converters.reflection.ExternalizableConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.core.ClassLoaderReference;
import com.thoughtworks.xstream.core.DefaultConverterLookup;
import com.thoughtworks.xstream.core.JVM;
import com.thoughtworks.xstream.core.util.CompositeClassLoader;
import com.thoughtworks.xstream.io.xml.XppDriver;
import com.thoughtworks.xstream.mapper.Mapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class XStreamDataLoadXmlFileWriter implements DataLoadXmlFileWriter {

    /**
     * Built once by init and shared by every write call.
     */
    private XStream xstream;

    /**
     * Skips the externalizable converter, which is not needed here
     */
    static class XStreamDefaultConverterLookup extends DefaultConverterLookup {

        /**
         * Any ExternalizableConverter XStream tries to register is silently dropped; all others go
         * to the default lookup with their priority.
         */
        @SuppressWarnings("rawtypes")
        @Override
        public void registerConverter(Converter converter, int priority) {
            if (converter instanceof ExternalizableConverter) {
                return;
            }
            super.registerConverter(converter, priority);
        }
    }

    public void init() {
        try {
            XStreamDefaultConverterLookup defaultConverterLookup = new XStreamDefaultConverterLookup();
            ReflectionProvider reflectionProvider = JVM.newReflectionProvider();
            // Lookup and registry both delegate to the same filtered instance, so converters
            // XStream registers during construction are filtered and later lookups see exactly
            // that set.
            xstream = new XStream(reflectionProvider, new XppDriver(), new ClassLoaderReference(new CompositeClassLoader()), (Mapper) null, new ConverterLookup() {

                @SuppressWarnings({"rawtypes", "unchecked"})
                @Override
                public Converter lookupConverterForType(Class type) {
                    return defaultConverterLookup.lookupConverterForType(type);
                }
            }, new ConverterRegistry() {
                @SuppressWarnings({"rawtypes"})
                @Override
                public void registerConverter(Converter converter, int priority) {
                    defaultConverterLookup.registerConverter(converter, priority);
                }
            });
            // Without references, a shared object is written in full at each occurrence and a
            // cyclic object graph cannot be written.
            xstream.setMode(XStream.NO_REFERENCES);

            // A missing resource gives a null stream; that failure, like an unknown class name,
            // ends up wrapped in a ConfigurationException.
            InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("com/lorlevik/xworks/config/dataLoadCommands.conf");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (StringUtils.isBlank(line) || line.startsWith("#")) {
                    continue;
                }
                Class<?> clazz = Class.forName(StringUtils.trim(line));
                // Registers the class's aliases and attribute mappings, such as "csvPart" and the
                // "handler" attribute, so output uses those names.
                xstream.processAnnotations(clazz);
            }
        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
    }

    @Override
    public void writeXmlFile(DataLoadXmlFile dataLoadXmlFile) throws Exception {
        // A null argument leaves the set empty, so the bulk method returns without writing
        // anything.
        Set<DataLoadXmlFile> files = new HashSet<DataLoadXmlFile>(1);
        if (dataLoadXmlFile != null) {
            files.add(dataLoadXmlFile);
        }
        writeXmlFile(files);
    }

    @Override
    public void writeXmlFile(Collection<DataLoadXmlFile> dataLoadXmlFiles) throws Exception {
        Assert.notNull(dataLoadXmlFiles, "DataLoadXmlFile list cannot be null! ");
        if (dataLoadXmlFiles.isEmpty()) {
            return;
        }
        for (DataLoadXmlFile dataLoadXmlFile : dataLoadXmlFiles) {
            // Files earlier in the iteration are already written when a null element is reached.
            Assert.notNull(dataLoadXmlFile, "DataLoadXmlFile is null in dataLoadXmlFiles!");
            String folderString = dataLoadXmlFile.getFolder();
            // isEmpty lets a whitespace-only folder through, unlike the isBlank check on the file
            // name below.
            if (StringUtils.isEmpty(folderString)) {
                throw new ConfigurationException("Folder of DataLoadXmlFile cannot to null or empty!" + dataLoadXmlFile.toString());
            }
            File folder = new File(folderString);
            if (!folder.exists()) {
                // A missing folder is an error unless the file asks for it to be created.
                if (!dataLoadXmlFile.isAutoCreateFolder()) {
                    throw new ConfigurationException("Folder of DataLoadXmlFile " + folderString + " is not existent and please create it first!" + dataLoadXmlFile.toString());
                } else {
                    createFolder(folder);
                }
            } else {
                if (folder.isFile()) {
                    throw new ConfigurationException("Folder of DataLoadXmlFile " + folderString + " is existent and it is a file!" + dataLoadXmlFile.toString());
                }
            }

            String fileName = dataLoadXmlFile.getFileName();
            if (StringUtils.isBlank(fileName)) {
                throw new ConfigurationException("FileName of DataLoadXmlFile cannot be blank!" + dataLoadXmlFile.toString());
            }
            // The file is resolved inside the folder; an existing regular file is overwritten.
            File xmlFile = new File(folder, dataLoadXmlFile.getFileName());
            if (xmlFile.exists() && xmlFile.isDirectory()) {
                throw new ConfigurationException("FileName of DataLoadXmlFile " + dataLoadXmlFile.getFileName() + " is a existing directory!" + dataLoadXmlFile.toString());
            }

            // The same encoding opens the writer and is declared in the XML prolog, keeping the
            // two in agreement.
            try (PrintWriter xmlFileWriter = new PrintWriter(xmlFile, dataLoadXmlFile.getEncoding())) {
                xmlFileWriter.println("<?xml version=\"1.0\" encoding=\"" + dataLoadXmlFile.getEncoding() + "\"?>");
                xmlFileWriter.println("<!DOCTYPE NmLoader SYSTEM \"standardX24.dtd\">");
                xmlFileWriter.println("");
                xstream.toXML(dataLoadXmlFile.getNmLoader(), xmlFileWriter);
                // Set only after serialisation succeeded; writeLoadSetFile rejects files without
                // it.
                dataLoadXmlFile.setXmlFile(xmlFile);
            } catch (FileNotFoundException e) {
                // A missing or unwritable path surfaces as-is, while a bad encoding name is
                // wrapped in a ConfigurationException.
                throw e;
            } catch (UnsupportedEncodingException e) {
                throw new ConfigurationException("Invalid encoding of DataLoadXmlFile:" + dataLoadXmlFile.getEncoding(), e);
            }
        }
    }

    private void createFolder(File folder) {
        // mkdirs also creates any missing parent folders.
        folder.mkdirs();
    }

    @Override
    public File writeLoadSetFile(Collection<DataLoadXmlFile> dataLoadXmlFiles, String loadSetFileName) throws Exception {
        // A relative name resolves against the process working directory.
        File loadSetFile = new File(loadSetFileName);

        try (PrintWriter writer = new PrintWriter(loadSetFile, DataLoadXmlFile.DEFAULT_ENCODING)) {
            writer.println("<?xml version=\"1.0\" encoding=\"" + DataLoadXmlFile.DEFAULT_ENCODING + "\"?>");
            writer.println("<!DOCTYPE loadFileList SYSTEM \"/wt/load/windchillLoad.dtd\">");

            LoadFileList loadFileList = new LoadFileList();
            // Entries follow the collection's iteration order.
            for (DataLoadXmlFile xmlFile : dataLoadXmlFiles) {
                if (xmlFile == null) {
                    throw new ConfigurationException("DataLoadXmlFile in dataLoadXmlFiles cannot be null!");
                }
                if (xmlFile.getXmlFile() == null) {
                    throw new ConfigurationException("xmlFile of DataLoadXmlFile is null! DataLoadXmlFile:" + xmlFile.toString());
                }
                LoadFile loadFile = new LoadFile();
                // Filename carries the absolute path of the written XML, while title carries the
                // bare file name.
                loadFile.setFilename(xmlFile.getXmlFile().getAbsolutePath());
                loadFile.setTitle(xmlFile.getFileName());
                loadFile.setContainerPath(xmlFile.getContainerPath());
                loadFileList.addLoadFile(loadFile);
            }
            // LoadFileList is among the classes the list file names, so its annotations were
            // registered by init.
            xstream.toXML(loadFileList, writer);
        }
        // Returned after the try block has closed and flushed the writer.
        return loadSetFile;
    }
}
