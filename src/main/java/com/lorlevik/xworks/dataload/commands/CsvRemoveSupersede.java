/*
 * Carries the four arguments of one remove-supersede row as a bean that XStream maps to a
 * csvRemoveSupersede element. The handler string goes out as a handler attribute and each data
 * field as a child element named by its alias. toString, hashCode and equals each use the same
 * five fields in one order, so equal commands hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/** 
* Data Load Command Object to Remove Superseded Link 
* Command Handler: wt.supersede.LoadSupersede.removeSupersede
* Source Header: wt.supersede.LoadSupersede
*/ 

@XStreamAlias("csvRemoveSupersede") 
public class CsvRemoveSupersede extends BaseDataLoadCommand 
{ 
    /**
     * Handler method name kept as a string attribute; it has no setter but counts in equals and
     * hashCode.
     */
    @XStreamAsAttribute 
    @XStreamAlias("handler") 
    private String COMMAND_HANDLER = "wt.supersede.LoadSupersede.removeSupersede"; 

    /**
     * The superseded and superseding aliases differ only in their -ed and -ing endings, so the XML
     * must keep each value under its own spelling.
     */
    @XStreamAlias("csvsupersededNumber")
    private String supersededNumber = "";

    @XStreamAlias("csvsupersededName")
    private String supersededName = "";

    @XStreamAlias("csvsupersedingNumber")
    private String supersedingNumber = "";

    @XStreamAlias("csvsupersedingName")
    private String supersedingName = "";

    /**
     * Sets nothing, and the initializers give empty strings. An instance XStream creates without
     * running them can hold null where the XML omits an element.
     */
    public CsvRemoveSupersede() 
    { 
        // do nothing 
    } 

    /** 
    * options: csvsupersededNumber
    * <br><i>Superseded Number</i>
    */
    public String getSupersededNumber() 
    { 
        return this.supersededNumber; 
    } 

    /**
     * Returns the value stored by the assignment; null is accepted and replaces the empty default.
     */
    public String setSupersededNumber(final String supersededNumber) 
    { 
        return this.supersededNumber = supersededNumber; 
    } 

    /** 
    * options: csvsupersededName
    * <br><i>Superseded Name</i>
    */
    public String getSupersededName() 
    { 
        return this.supersededName; 
    } 

    public String setSupersededName(final String supersededName) 
    { 
        return this.supersededName = supersededName; 
    } 

    /** 
    * options: csvsupersedingNumber
    * <br><i>Superseding Number</i>
    */
    public String getSupersedingNumber() 
    { 
        return this.supersedingNumber; 
    } 

    public String setSupersedingNumber(final String supersedingNumber) 
    { 
        return this.supersedingNumber = supersedingNumber; 
    } 

    /** 
    * options: csvsupersedingName
    * <br><i>Superseding Name</i>
    */
    public String getSupersedingName() 
    { 
        return this.supersedingName; 
    } 

    public String setSupersedingName(final String supersedingName) 
    { 
        return this.supersedingName = supersedingName; 
    } 


    @Override 
    public String toString() 
    { 
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE); 
        
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER); 
        tsb.append("supersededNumber", this.supersededNumber); 
        tsb.append("supersededName", this.supersededName); 
        tsb.append("supersedingNumber", this.supersedingNumber); 
        tsb.append("supersedingName", this.supersedingName); 

        return tsb.toString(); 
    } 

    @Override 
    public int hashCode() 
    { 
        // From 17, each append gives total times 37 plus the value's hashCode, or 0 for null. With
        // all four data fields empty, that is 629 plus the handler's hash, times 37 four times,
        // wrapping on overflow.
        final HashCodeBuilder hcb = new HashCodeBuilder(); 
        
        hcb.append(this.COMMAND_HANDLER); 
        hcb.append(this.supersededNumber); 
        hcb.append(this.supersededName); 
        hcb.append(this.supersedingNumber); 
        hcb.append(this.supersedingName); 

        return hcb.toHashCode(); 
    } 

    @Override 
    public boolean equals(final Object obj) 
    { 
        if (this == obj) 
        { 
            return true; 
        } 
        else if (obj instanceof CsvRemoveSupersede) 
        { 
            // Null fails instanceof and returns false below; subclasses pass and are compared on
            // these five fields only.
            final CsvRemoveSupersede other = (CsvRemoveSupersede) obj; 
            final EqualsBuilder eb = new EqualsBuilder(); 

            eb.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER); 
            eb.append(this.supersededNumber, other.supersededNumber); 
            eb.append(this.supersededName, other.supersededName); 
            eb.append(this.supersedingNumber, other.supersedingNumber); 
            eb.append(this.supersedingName, other.supersedingName); 

            return eb.isEquals(); 
        } 
        else 
        { 
            return false; 
        } 
    } 
}
