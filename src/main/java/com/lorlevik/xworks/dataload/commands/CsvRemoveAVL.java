/*
 * Carries the arguments of one remove-AVL load row as a bean for XStream. The class maps to a
 * csvRemoveAVL element, the handler string to a handler attribute, and each other field to a child
 * element named by its alias. Every field is a String that starts empty and changes only through
 * its setter or by deserialization. toString, hashCode and equals each go through the same
 * fourteen fields in one order, which keeps equal commands hashing alike.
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
* Data Load Command Object to Remove AVL 
* Command Handler: com.lorlevik.windchill.suma.axl.LoadAXL.removeAVL
* Source Header: com.lorlevik.windchill.suma.axl.LoadAXL
*/ 

@XStreamAlias("csvRemoveAVL") 
public class CsvRemoveAVL extends BaseDataLoadCommand 
{ 
    /**
     * Handler method name held as a string and written as an XML attribute. No setter exists, yet
     * it takes part in equals and hashCode, so a command deserialized with another handler value
     * is unequal to one built with this default.
     */
    @XStreamAsAttribute 
    @XStreamAlias("handler") 
    private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.axl.LoadAXL.removeAVL"; 

    /**
     * Element names come from the aliases, not from the field names; the eight OEM aliases repeat
     * the field name exactly after csv.
     */
    @XStreamAlias("csvOEMPartNumber")
    private String OEMPartNumber = "";

    @XStreamAlias("csvOEMVersion")
    private String OEMVersion = "";

    @XStreamAlias("csvOEMIteration")
    private String OEMIteration = "";

    @XStreamAlias("csvOEMView")
    private String OEMView = "";

    @XStreamAlias("csvOEMVariation1")
    private String OEMVariation1 = "";

    @XStreamAlias("csvOEMVariation2")
    private String OEMVariation2 = "";

    @XStreamAlias("csvOEMOrganizationID")
    private String OEMOrganizationID = "";

    @XStreamAlias("csvOEMOrganizationName")
    private String OEMOrganizationName = "";

    /**
     * Lower-case after csv here and in the vendor aliases, so the XML must spell
     * csvsourcingContext and csvvendorID exactly this way.
     */
    @XStreamAlias("csvsourcingContext")
    private String sourcingContext = "";

    /**
     * The vendor fields take the place of the manufacturer fields in the remove-AML command;
     * everything above them matches that class field for field.
     */
    @XStreamAlias("csvvendorPartNumber")
    private String vendorPartNumber = "";

    @XStreamAlias("csvvendorName")
    private String vendorName = "";

    @XStreamAlias("csvvendorID")
    private String vendorID = "";

    @XStreamAlias("csvvendorPartContainer")
    private String vendorPartContainer = "";

    /**
     * Sets nothing, and the initializers supply the empty defaults. An instance that XStream
     * builds without running constructors can hold null in fields the XML omits, which the
     * commons-lang builders below tolerate.
     */
    public CsvRemoveAVL() 
    { 
        // do nothing 
    } 

    /** 
    * options: csvOEMPartNumber
    * <br><i>OEM Part Number</i>
    */
    public String getOEMPartNumber() 
    { 
        return this.OEMPartNumber; 
    } 

    /**
     * Yields the assigned value as the return, since assignment is an expression. A null argument
     * is kept and replaces the empty default, as in every setter here.
     */
    public String setOEMPartNumber(final String OEMPartNumber) 
    { 
        return this.OEMPartNumber = OEMPartNumber; 
    } 

    /** 
    * options: csvOEMVersion
    * <br><i>OEM Version</i>
    */
    public String getOEMVersion() 
    { 
        return this.OEMVersion; 
    } 

    public String setOEMVersion(final String OEMVersion) 
    { 
        return this.OEMVersion = OEMVersion; 
    } 

    /** 
    * options: csvOEMIteration
    * <br><i>OEM Iteration</i>
    */
    public String getOEMIteration() 
    { 
        return this.OEMIteration; 
    } 

    public String setOEMIteration(final String OEMIteration) 
    { 
        return this.OEMIteration = OEMIteration; 
    } 

    /** 
    * options: csvOEMView
    * <br><i>OEM View</i>
    */
    public String getOEMView() 
    { 
        return this.OEMView; 
    } 

    public String setOEMView(final String OEMView) 
    { 
        return this.OEMView = OEMView; 
    } 

    /** 
    * options: csvOEMVariation1
    * <br><i>OEM Variation 1</i>
    */
    public String getOEMVariation1() 
    { 
        return this.OEMVariation1; 
    } 

    public String setOEMVariation1(final String OEMVariation1) 
    { 
        return this.OEMVariation1 = OEMVariation1; 
    } 

    /** 
    * options: csvOEMVariation2
    * <br><i>OEM Variation 2</i>
    */
    public String getOEMVariation2() 
    { 
        return this.OEMVariation2; 
    } 

    public String setOEMVariation2(final String OEMVariation2) 
    { 
        return this.OEMVariation2 = OEMVariation2; 
    } 

    /** 
    * options: csvOEMOrganizationID
    * <br><i>OEM Organization ID</i>
    */
    public String getOEMOrganizationID() 
    { 
        return this.OEMOrganizationID; 
    } 

    public String setOEMOrganizationID(final String OEMOrganizationID) 
    { 
        return this.OEMOrganizationID = OEMOrganizationID; 
    } 

    /** 
    * options: csvOEMOrganizationName
    * <br><i>OEM Organization Name</i>
    */
    public String getOEMOrganizationName() 
    { 
        return this.OEMOrganizationName; 
    } 

    public String setOEMOrganizationName(final String OEMOrganizationName) 
    { 
        return this.OEMOrganizationName = OEMOrganizationName; 
    } 

    /** 
    * options: csvsourcingContext
    * <br><i>Sourcing Context</i>
    */
    public String getSourcingContext() 
    { 
        return this.sourcingContext; 
    } 

    public String setSourcingContext(final String sourcingContext) 
    { 
        return this.sourcingContext = sourcingContext; 
    } 

    /** 
    * options: csvvendorPartNumber
    * <br><i>Vendor Part Number</i>
    */
    public String getVendorPartNumber() 
    { 
        return this.vendorPartNumber; 
    } 

    public String setVendorPartNumber(final String vendorPartNumber) 
    { 
        return this.vendorPartNumber = vendorPartNumber; 
    } 

    /** 
    * options: csvvendorName
    * <br><i>Vendor Name</i>
    */
    public String getVendorName() 
    { 
        return this.vendorName; 
    } 

    public String setVendorName(final String vendorName) 
    { 
        return this.vendorName = vendorName; 
    } 

    /** 
    * options: csvvendorID
    * <br><i>Vendor ID</i>
    */
    public String getVendorID() 
    { 
        return this.vendorID; 
    } 

    public String setVendorID(final String vendorID) 
    { 
        return this.vendorID = vendorID; 
    } 

    /** 
    * options: csvvendorPartContainer
    * <br><i>Vendor Part Container</i>
    */
    public String getVendorPartContainer() 
    { 
        return this.vendorPartContainer; 
    } 

    public String setVendorPartContainer(final String vendorPartContainer) 
    { 
        return this.vendorPartContainer = vendorPartContainer; 
    } 


    @Override 
    public String toString() 
    { 
        // Output is the fully qualified class name, @, the identity hash in hex, then the fourteen
        // labelled values in brackets in the order appended. Labels are literals and do not follow
        // field renames.
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE); 
        
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER); 
        tsb.append("OEMPartNumber", this.OEMPartNumber); 
        tsb.append("OEMVersion", this.OEMVersion); 
        tsb.append("OEMIteration", this.OEMIteration); 
        tsb.append("OEMView", this.OEMView); 
        tsb.append("OEMVariation1", this.OEMVariation1); 
        tsb.append("OEMVariation2", this.OEMVariation2); 
        tsb.append("OEMOrganizationID", this.OEMOrganizationID); 
        tsb.append("OEMOrganizationName", this.OEMOrganizationName); 
        tsb.append("sourcingContext", this.sourcingContext); 
        tsb.append("vendorPartNumber", this.vendorPartNumber); 
        tsb.append("vendorName", this.vendorName); 
        tsb.append("vendorID", this.vendorID); 
        tsb.append("vendorPartContainer", this.vendorPartContainer); 

        return tsb.toString(); 
    } 

    @Override 
    public int hashCode() 
    { 
        // Starting from 17, each append multiplies by 37 and adds the field's hashCode, or 0 for
        // null, with int overflow wrapping. For a command whose data fields are all empty, every
        // append after the handler adds 0, giving 629 plus the handler's hash, multiplied by 37
        // thirteen times.
        final HashCodeBuilder hcb = new HashCodeBuilder(); 
        
        // The appended fields must stay the same set as those compared in equals, or equal
        // commands could hash differently.
        hcb.append(this.COMMAND_HANDLER); 
        hcb.append(this.OEMPartNumber); 
        hcb.append(this.OEMVersion); 
        hcb.append(this.OEMIteration); 
        hcb.append(this.OEMView); 
        hcb.append(this.OEMVariation1); 
        hcb.append(this.OEMVariation2); 
        hcb.append(this.OEMOrganizationID); 
        hcb.append(this.OEMOrganizationName); 
        hcb.append(this.sourcingContext); 
        hcb.append(this.vendorPartNumber); 
        hcb.append(this.vendorName); 
        hcb.append(this.vendorID); 
        hcb.append(this.vendorPartContainer); 

        return hcb.toHashCode(); 
    } 

    @Override 
    public boolean equals(final Object obj) 
    { 
        if (this == obj) 
        { 
            return true; 
        } 
        else if (obj instanceof CsvRemoveAVL) 
        { 
            // Null fails instanceof and ends in the false branch, while subclass instances pass
            // and are judged on these fourteen fields alone.
            final CsvRemoveAVL other = (CsvRemoveAVL) obj; 
            // The builder compares pair by pair with equals, counts two nulls as equal, and
            // ignores later pairs once one differs.
            final EqualsBuilder eb = new EqualsBuilder(); 

            eb.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER); 
            eb.append(this.OEMPartNumber, other.OEMPartNumber); 
            eb.append(this.OEMVersion, other.OEMVersion); 
            eb.append(this.OEMIteration, other.OEMIteration); 
            eb.append(this.OEMView, other.OEMView); 
            eb.append(this.OEMVariation1, other.OEMVariation1); 
            eb.append(this.OEMVariation2, other.OEMVariation2); 
            eb.append(this.OEMOrganizationID, other.OEMOrganizationID); 
            eb.append(this.OEMOrganizationName, other.OEMOrganizationName); 
            eb.append(this.sourcingContext, other.sourcingContext); 
            eb.append(this.vendorPartNumber, other.vendorPartNumber); 
            eb.append(this.vendorName, other.vendorName); 
            eb.append(this.vendorID, other.vendorID); 
            eb.append(this.vendorPartContainer, other.vendorPartContainer); 

            return eb.isEquals(); 
        } 
        else 
        { 
            return false; 
        } 
    } 
}
