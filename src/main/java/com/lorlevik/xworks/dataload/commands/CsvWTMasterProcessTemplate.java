/*
 * Holds one master process template row, with a name, a description and an XML path, as a bean
 * that XStream maps to a csvWTMasterProcessTemplate element, with the handler name as an
 * attribute. The path is only a string here; no file is opened or checked. Setters replace the
 * empty-string defaults and return the stored value, and toString, hashCode and equals all work
 * over the same four fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWTMasterProcessTemplate")
public class CsvWTMasterProcessTemplate extends BaseDataLoadCommand {

    /**
     * Unlike a static constant, this per-instance value appears in each serialized element as the
     * handler attribute and is compared in equals.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.dpimpl.LoadWTMasterProcessTemplate.createMasterProcessTemplate";

    @XStreamAlias("csvname")
    private String name = "";

    @XStreamAlias("csvdescription")
    private String description = "";

    @XStreamAlias("csvxmlPath")
    private String xmlPath = "";


    public String getName() {
        return name;
    }

    public String setName(String name) {
        this.name = name;
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String setDescription(String description) {
        this.description = description;
        return description;
    }

    public String getXmlPath() {
        return xmlPath;
    }

    public String setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
        return xmlPath;
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("name", name);
        builder.append("description", description);
        builder.append("xmlPath", xmlPath);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Values fold in as total * 37 + hash from a start of 17, so two commands whose name and
        // description are swapped usually hash differently even though they hold the same strings.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(name);
        builder.append(description);
        builder.append(xmlPath);
        return builder.toHashCode();
    }

    /**
     * Compares the handler name too, so two commands with identical data but a different handler
     * value are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CsvWTMasterProcessTemplate) {
            final CsvWTMasterProcessTemplate other = (CsvWTMasterProcessTemplate) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(name, other.name);
            builder.append(description, other.description);
            builder.append(xmlPath, other.xmlPath);
            return builder.isEquals();
        }
        else {
          return false;
        }

    }


}
