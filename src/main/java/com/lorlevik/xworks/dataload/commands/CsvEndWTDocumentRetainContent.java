/*
 * Holds one load record with four text columns (content type, path, format and content
 * description) plus a fixed handler path. XStream maps it to a csvEndWTDocumentRetainContent
 * element, with the handler as an attribute and each column as a csv-prefixed child. Unlike the
 * other document record, it has no parent container path column. Columns start as empty strings,
 * so every child is written, and the Object overrides all cover the same five fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvEndWTDocumentRetainContent")
public class CsvEndWTDocumentRetainContent extends BaseDataLoadCommand {
    
    /**
     * Serialized as the handler attribute and included in equality, but without a setter it
     * changes only through XStream or reflection.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.doc.LoadDoc.endCreateWTDocumentRetainContent";
    
    @XStreamAlias("csvprimarycontenttype")
    private String primarycontenttype = "";
    
    @XStreamAlias("csvpath")
    private String path = "";
    
    @XStreamAlias("csvformat")
    private String format = "";
    
    @XStreamAlias("csvcontdesc")
    private String contdesc = "";
    
    public String getPrimarycontenttype() {
        return primarycontenttype;
    }
    
    /**
     * Like the other setters here, it returns the stored value rather than this and accepts null.
     */
    public String setPrimarycontenttype(String primarycontenttype) {
        this.primarycontenttype = primarycontenttype;
        
        return primarycontenttype;
    }
    
    public String getPath() {
        return path;
    }
    
    public String setPath(String path) {
        this.path = path;
        
        return path;
    }
    
    public String getFormat() {
        return format;
    }
    
    public String setFormat(String format) {
        this.format = format;
        
        return format;
    }
    
    public String getContdesc() {
        return contdesc;
    }
    
    public String setContdesc(String contdesc) {
        this.contdesc = contdesc;
        
        return contdesc;
    }
    
    @Override
    public String toString() {
        // The text reads as class name, @, hex identity hash, then
        // [COMMAND_HANDLER=...,primarycontenttype=...,path=...,format=...,contdesc=...], with null
        // fields shown as <null>.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("primarycontenttype", primarycontenttype);
        builder.append("path", path);
        builder.append("format", format);
        builder.append("contdesc", contdesc);
        
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Folds the five hashes as total = total*37 + hash from a start of 17, with null fields
        // adding zero, in the same order equals uses.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(primarycontenttype);
        builder.append(path);
        builder.append(format);
        builder.append(contdesc);
        
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts subclasses and rejects null; inherited fields are not compared.
        if (obj instanceof CsvEndWTDocumentRetainContent) {
            CsvEndWTDocumentRetainContent csvEndWTDocumentRetainContent = (CsvEndWTDocumentRetainContent) obj;
            EqualsBuilder builder = new EqualsBuilder();
            // Each pair is a null-safe equality check, and the builder stops evaluating once any
            // earlier pair has failed.
            builder.append(COMMAND_HANDLER, csvEndWTDocumentRetainContent.COMMAND_HANDLER);
            builder.append(primarycontenttype, csvEndWTDocumentRetainContent.primarycontenttype);
            builder.append(path, csvEndWTDocumentRetainContent.path);
            builder.append(format, csvEndWTDocumentRetainContent.format);
            builder.append(contdesc, csvEndWTDocumentRetainContent.contdesc);
            
            return builder.isEquals();
        }
        
        return false;
    }
}
