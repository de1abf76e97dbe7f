/*
 * Represents a begin-update-supersede data-load command serialized by XStream as the element
 * csvBeginUpdateSupersede. The handler string is an attribute, and the superseded and superseding
 * number and name pairs are child elements. Unlike the other commands here, it has no
 * type-definition field, only these four strings. All five fields, the handler included, drive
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

@XStreamAlias(value = "csvBeginUpdateSupersede")
public class CsvBeginUpdateSupersede extends BaseDataLoadCommand
{

    /**
     * Written as the handler attribute; there is no accessor, yet it is part of equality and the
     * hash.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String                COMMAND_HANDLER          = "wt.supersede.LoadSupersede.beginUpdateSupersede";
    /**
     * Defaults to the empty string, as do the other three fields, so an unset value is written as
     * an empty csvsupersededNumber element rather than left out.
     */
    @XStreamAlias("csvsupersededNumber")
    private String                supersededNumber         = "";
    @XStreamAlias("csvsupersededName")
    private String                supersededName           = "";
    @XStreamAlias("csvsupersedingNumber")
    private String                supersedingNumber        = "";
    @XStreamAlias("csvsupersedingName")
    private String                supersedingName          = "";
    
    public String getSupersededNumber()
    {
        return supersededNumber;
    }

    /**
     * Returns the value just stored, not this; null is accepted and kept as null.
     */
    public String setSupersededNumber(String supersededNumber)
    {
        this.supersededNumber = supersededNumber;
        return supersededNumber;
    }

    public String getSupersededName()
    {
        return supersededName;
    }

    public String setSupersededName(String supersededName)
    {
        this.supersededName = supersededName;
        return supersededName;
    }

    public String getSupersedingNumber()
    {
        return supersedingNumber;
    }

    public String setSupersedingNumber(String supersedingNumber)
    {
        this.supersedingNumber = supersedingNumber;
        return supersedingNumber;
    }

    public String getSupersedingName()
    {
        return supersedingName;
    }

    public String setSupersedingName(String supersedingName)
    {
        this.supersedingName = supersedingName;
        return supersedingName;
    }

    /**
     * Yields text like CsvBeginUpdateSupersede@hash[COMMAND_HANDLER=...,supersededNumber=...,...]
     * in the default commons-lang style.
     */
    @Override
    public String toString()
    {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("supersededNumber", supersededNumber);
        toStringBuilder.append("supersededName", supersededName);
        toStringBuilder.append("supersedingNumber", supersedingNumber);
        toStringBuilder.append("supersedingName", supersedingName);
        return toStringBuilder.toString();
    }

    /**
     * Hashes the same five fields that equals compares, so equal commands always share a hash
     * code.
     */
    @Override
    public int hashCode()
    {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(supersededNumber);
        hashCodeBuilder.append(supersededName);
        hashCodeBuilder.append(supersedingNumber);
        hashCodeBuilder.append(supersedingName);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // null or a foreign type returns false here; a subclass instance is compared on these five
        // fields alone.
        if (obj instanceof CsvBeginUpdateSupersede) {
            CsvBeginUpdateSupersede other = (CsvBeginUpdateSupersede)obj;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            // Compared with Object.equals, where two nulls match, so swapping the superseded and
            // superseding values yields a different, unequal command.
            equalsBuilder.append(supersededNumber, other.supersededNumber);
            equalsBuilder.append(supersededName, other.supersededName);
            equalsBuilder.append(supersedingNumber, other.supersedingNumber);
            equalsBuilder.append(supersedingName, other.supersedingName);
            return equalsBuilder.isEquals();
        }
        return false;
    }
}
