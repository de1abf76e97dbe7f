/*
 * Holds one content-aggregate row of strings that XStream reads and writes as the element
 * csvContentAggregate. The fixed handler string is a handler attribute, and user, path, format and
 * contdesc are child elements with csv-prefixed names. The handler plus those four fields define
 * toString, hashCode and equals.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvContentAggregate")
public class CsvContentAggregate extends BaseDataLoadCommand {

    /**
     * There is no setter for the handler among these methods, yet it counts in equals and
     * hashCode, so instances with differing handler values never compare equal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.load.LoadContent.createAggregate";

    /**
     * The four data fields default to empty strings, so a new instance prints empty values rather
     * than null.
     */
    @XStreamAlias("csvuser")
    private String user = "";

    @XStreamAlias("csvpath")
    private String path = "";

    @XStreamAlias("csvformat")
    private String format = "";

    @XStreamAlias("csvcontdesc")
    private String contdesc = "";

    public String getUser() {
        return user;
    }

    /**
     * Stores the given value and returns it; null is stored unchecked.
     */
    public String setUser(String user) {
        this.user = user;
        return user;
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
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("user", this.user);
        builder.append("path", this.path);
        builder.append("format", this.format);
        builder.append("contdesc", this.contdesc);
        return builder.toString();
    }

    /**
     * Combines the handler, user, path, format and contdesc in the same order equals compares
     * them. It starts from 17 and multiplies the total by 37 before each field's hash is added.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.user);
        builder.append(this.path);
        builder.append(this.format);
        builder.append(this.contdesc);
        
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Subclass instances pass this check too; null and unrelated types reach the false return
        // below.
        if (obj instanceof CsvContentAggregate) {
            CsvContentAggregate other = (CsvContentAggregate)obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(user, other.user);
            builder.append(path, other.path);
            builder.append(format, other.format);
            builder.append(contdesc, other.contdesc);
            
            return builder.isEquals();
        }
        return false;
    }
}
