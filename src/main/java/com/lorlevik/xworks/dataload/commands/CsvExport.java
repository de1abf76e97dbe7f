/*
 * Carries the parameters of an export command as strings that XStream maps to a csvExport element,
 * with the handler string as an attribute and the six remaining fields as csv-prefixed child
 * elements. Callers fill it through the setters or by deserialization. toString, hashCode and
 * equals all read the same seven fields, handler included, so they stay in step.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvExport")
public class CsvExport extends BaseDataLoadCommand {
    
    /**
     * Kept non-static so XStream serializes it with each instance and may overwrite it when
     * reading a document; the class offers no setter for it.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.export.Export.execute";
    
    /**
     * Defaults to an empty string, like the other value fields, so unset values still serialize
     * and compare as empty rather than null.
     */
    @XStreamAlias("csvmapFileKey")
    private String mapFileKey = "";
    
    @XStreamAlias("csvexportClassName")
    private String exportClassName = "";
    
    @XStreamAlias("csvobjectLocator")
    private String objectLocator = "";
    
    @XStreamAlias("csvsearchCriteria")
    private String searchCriteria = "";
    
    @XStreamAlias("csvimageRootDir")
    private String imageRootDir = "";
    
    @XStreamAlias("csvcomment")
    private String comment = "";
    
    public String getMapFileKey() {
        return mapFileKey;
    }
    
    /**
     * Returns the argument rather than this, so setMapFileKey("m") yields "m" and calls cannot be
     * chained.
     */
    public String setMapFileKey(String mapFileKey) {
        this.mapFileKey = mapFileKey;
        return mapFileKey;
    }
    
    public String getExportClassName() {
        return exportClassName;
    }
    
    public String setExportClassName(String exportClassName) {
        this.exportClassName = exportClassName;
        return exportClassName;
    }
    
    public String getObjectLocator() {
        return objectLocator;
    }
    
    public String setObjectLocator(String objectLocator) {
        this.objectLocator = objectLocator;
        return objectLocator;
    }
    
    public String getSearchCriteria() {
        return searchCriteria;
    }
    
    public String setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
        return searchCriteria;
    }
    
    public String getImageRootDir() {
        return imageRootDir;
    }
    
    public String setImageRootDir(String imageRootDir) {
        this.imageRootDir = imageRootDir;
        return imageRootDir;
    }
    
    public String getComment() {
        return comment;
    }
    
    public String setComment(String comment) {
        this.comment = comment;
        return comment;
    }
    
    @Override
    public String toString() {
        // Produces output of the form CsvExport@hash[COMMAND_HANDLER=...,mapFileKey=,...], where
        // an empty field shows nothing after its equals sign.
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("mapFileKey", mapFileKey);
        tsb.append("exportClassName", exportClassName);
        tsb.append("objectLocator", objectLocator);
        tsb.append("searchCriteria", searchCriteria);
        tsb.append("imageRootDir", imageRootDir);
        tsb.append("comment", comment);
        return tsb.toString();
    }
    
    @Override
    public int hashCode() {
        // Uses the same field sequence as equals, so equal instances hash alike; reordering these
        // appends changes every hash value.
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(COMMAND_HANDLER);
        hcb.append(mapFileKey);
        hcb.append(exportClassName);
        hcb.append(objectLocator);
        hcb.append(searchCriteria);
        hcb.append(imageRootDir);
        hcb.append(comment);
        return hcb.toHashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Anything that is not this type, null included, falls through to false.
        if (o instanceof CsvExport) {
            CsvExport pg = (CsvExport) o;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, pg.COMMAND_HANDLER);
            eb.append(mapFileKey, pg.mapFileKey);
            eb.append(exportClassName, pg.exportClassName);
            eb.append(objectLocator, pg.objectLocator);
            eb.append(searchCriteria, pg.searchCriteria);
            eb.append(imageRootDir, pg.imageRootDir);
            eb.append(comment, pg.comment);
            return eb.isEquals();
        }
        return false;
    }
}
