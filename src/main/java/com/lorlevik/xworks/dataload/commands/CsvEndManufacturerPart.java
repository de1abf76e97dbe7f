/*
 * Carries a single parent container path column plus a fixed handler path, and XStream reads and
 * writes it as a csvEndManufacturerPart element. The handler is written as an attribute and the
 * path as a csvparentContainerPath child element. Because the path starts as an empty string, a
 * fresh instance still serializes that child. Equality, hashing and text output all use both
 * fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvEndManufacturerPart")
public class CsvEndManufacturerPart extends BaseDataLoadCommand {
    
    /**
     * Serialized as the handler attribute and compared in equals, but it offers no setter for
     * callers to change it.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.part.LoadPart.endCreateManufacturerPart";
    
    @XStreamAlias("csvparentContainerPath")
    private String parentContainerPath = "";
    
    public String getParentContainerPath() {
        return parentContainerPath;
    }
    
    /**
     * Returns the value just assigned, not the object, and accepts null.
     */
    public String setParentContainerPath(String parentContainerPath) {
        this.parentContainerPath = parentContainerPath;
        
        return parentContainerPath;
    }
    
    @Override
    public String toString() {
        // Produces text of the form class name, @, hex identity hash, then
        // [COMMAND_HANDLER=...,parentContainerPath=...]; a null path shows as <null>.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("parentContainerPath", parentContainerPath);
        
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Computes (17*37 + handler hash)*37 + path hash, matching the two fields equals compares.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(parentContainerPath);
        
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also admits subclasses and rejects null, and only the two fields declared
        // here are compared.
        if (obj instanceof CsvEndManufacturerPart) {
            CsvEndManufacturerPart csvEndManufacturerPart = (CsvEndManufacturerPart) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, csvEndManufacturerPart.COMMAND_HANDLER);
            builder.append(parentContainerPath, csvEndManufacturerPart.parentContainerPath);
            
            return builder.isEquals();
        }
        
        return false;
    }
}
