/*
 * Carries one manufacturer-part record as fourteen plain strings so XStream can write and read it
 * as a csvAddAML element. The handler path becomes an attribute, and each value becomes a child
 * element named by its csv-prefixed alias. The values form an OEM part group (number, version,
 * iteration, view, two variations, organization ID and name), a sourcing context, and a
 * manufacturer group (part number, name, ID, part container, sourcing status). Every field starts
 * empty and changes only through its setter. toString, hashCode and equals all list the handler
 * plus the fourteen values in one shared order.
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
 * The class and field aliases take effect once XStream processes this class's annotations. The OEM
 * aliases keep the upper-case field names, so csvOEMPartNumber, not csvoemPartNumber, is the
 * element to match.
 */
@XStreamAlias("csvAddAML")
public class CsvAddAML extends BaseDataLoadCommand {

    /**
     * Unlike the other values, this one has a non-empty default and is written as an attribute,
     * not an element. Because it is an instance field, a value read from XML replaces the default
     * and takes part in equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.axl.LoadAXL.addAML";
    /**
     * XML element names are case-sensitive, so these aliases must match the input's spelling
     * exactly.
     */
    @XStreamAlias("csvOEMPartNumber")
    private String OEMPartNumber = "";
    @XStreamAlias("csvOEMVersion")
    private String OEMVersion = "";
    @XStreamAlias("csvOEMIteration")
    private String OEMIteration = "";
    @XStreamAlias("csvOEMView")
    private String OEMView = "";
    /**
     * The two variation fields are stored and compared separately; swapping their values yields an
     * unequal record.
     */
    @XStreamAlias("csvOEMVariation1")
    private String OEMVariation1 = "";
    @XStreamAlias("csvOEMVariation2")
    private String OEMVariation2 = "";
    @XStreamAlias("csvOEMOrganizationID")
    private String OEMOrganizationID = "";
    @XStreamAlias("csvOEMOrganizationName")
    private String OEMOrganizationName = "";
    /**
     * The one value outside the OEM and manufacturer groups; like the rest, it defaults to an
     * empty string and is never checked for format.
     */
    @XStreamAlias("csvsourcingContext")
    private String sourcingContext = "";
    @XStreamAlias("csvmanufacturerPartNumber")
    private String manufacturerPartNumber = "";
    @XStreamAlias("csvmanufacturerName")
    private String manufacturerName = "";
    @XStreamAlias("csvmanufacturerID")
    private String manufacturerID = "";
    @XStreamAlias("csvmanufacturerPartContainer")
    private String manufacturerPartContainer = "";
    @XStreamAlias("csvmanufacturerSourcingStatus")
    private String manufacturerSourcingStatus = "";
    
    /**
     * @return the OEMPartNumber
     */
    public String getOEMPartNumber() {
        // Getters hand back the stored reference directly: the text the setter last received, or
        // the empty default.
        return OEMPartNumber;
    }

    /**
     * @param OEMPartNumber the OEMPartNumber to set
     */
    public String setOEMPartNumber(String OEMPartNumber) {
        // Each setter stores its argument without checking, null included, and returns it instead
        // of this, so calls cannot be chained.
        this.OEMPartNumber = OEMPartNumber;
        return OEMPartNumber;
    }

    /**
     * @return the OEMVersion
     */
    public String getOEMVersion() {
        return OEMVersion;
    }

    /**
     * @param OEMVersion the OEMVersion to set
     */
    public String setOEMVersion(String OEMVersion) {
        this.OEMVersion = OEMVersion;
        return OEMVersion;
    }

    /**
     * @return the oEMIteration
     */
    public String getOEMIteration() {
        return OEMIteration;
    }

    /**
     * @param oEMIteration the oEMIteration to set
     */
    public String setOEMIteration(String oEMIteration) {
        // The parameter and the field differ only in the case of the first letter, so they are
        // distinct identifiers. The return reads the field, which now holds the argument.
        this.OEMIteration = oEMIteration;
        return OEMIteration;
    }

    /**
     * @return the oEMView
     */
    public String getOEMView() {
        return OEMView;
    }

    /**
     * @param oEMView the oEMView to set
     */
    public String setOEMView(String oEMView) {
        this.OEMView = oEMView;
        return OEMView;
    }

    /**
     * @return the OEMVariation1
     */
    public String getOEMVariation1() {
        return OEMVariation1;
    }

    /**
     * @param OEMVariation1 the OEMVariation1 to set
     */
    public String setOEMVariation1(String OEMVariation1) {
        this.OEMVariation1 = OEMVariation1;
        return OEMVariation1;
    }

    /**
     * @return the OEMVariation2
     */
    public String getOEMVariation2() {
        return OEMVariation2;
    }

    /**
     * @param OEMVariation2 the OEMVariation2 to set
     */
    public String setOEMVariation2(String OEMVariation2) {
        this.OEMVariation2 = OEMVariation2;
        return OEMVariation2;
    }

    /**
     * @return the OEMOrganizationID
     */
    public String getOEMOrganizationID() {
        return OEMOrganizationID;
    }

    /**
     * @param OEMOrganizationID the OEMOrganizationID to set
     */
    public String setOEMOrganizationID(String OEMOrganizationID) {
        this.OEMOrganizationID = OEMOrganizationID;
        return OEMOrganizationID;
    }

    /**
     * @return the OEMOrganizationName
     */
    public String getOEMOrganizationName() {
        return OEMOrganizationName;
    }

    /**
     * @param OEMOrganizationName the OEMOrganizationName to set
     */
    public String setOEMOrganizationName(String OEMOrganizationName) {
        this.OEMOrganizationName = OEMOrganizationName;
        return OEMOrganizationName;
    }

    /**
     * @return the sourcingContext
     */
    public String getSourcingContext() {
        return sourcingContext;
    }

    /**
     * @param sourcingContext the sourcingContext to set
     */
    public String setSourcingContext(String sourcingContext) {
        this.sourcingContext = sourcingContext;
        return sourcingContext;
    }

    /**
     * @return the manufacturerPartNumber
     */
    public String getManufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    /**
     * @param manufacturerPartNumber the manufacturerPartNumber to set
     */
    public String setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
        return manufacturerPartNumber;
    }

    /**
     * @return the manufacturerName
     */
    public String getManufacturerName() {
        return manufacturerName;
    }

    /**
     * @param manufacturerName the manufacturerName to set
     */
    public String setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
        return manufacturerName;
    }

    /**
     * @return the manufacturerID
     */
    public String getManufacturerID() {
        return manufacturerID;
    }

    /**
     * @param manufacturerID the manufacturerID to set
     */
    public String setManufacturerID(String manufacturerID) {
        this.manufacturerID = manufacturerID;
        return manufacturerID;
    }

    /**
     * @return the manufacturerPartContainer
     */
    public String getManufacturerPartContainer() {
        return manufacturerPartContainer;
    }

    /**
     * @param manufacturerPartContainer the manufacturerPartContainer to set
     */
    public String setManufacturerPartContainer(String manufacturerPartContainer) {
        this.manufacturerPartContainer = manufacturerPartContainer;
        return manufacturerPartContainer;
    }

    /**
     * @return the manufacturerSourcingStatus
     */
    public String getManufacturerSourcingStatus() {
        return manufacturerSourcingStatus;
    }

    /**
     * @param manufacturerSourcingStatus the manufacturerSourcingStatus to set
     */
    public String setManufacturerSourcingStatus(String manufacturerSourcingStatus) {
        this.manufacturerSourcingStatus = manufacturerSourcingStatus;
        return manufacturerSourcingStatus;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // DEFAULT_STYLE prints the class name, an identity hash code and a bracketed name=value
        // list in append order. The fifteen entries appear with the handler first and
        // manufacturerSourcingStatus last.
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("OEMPartNumber", OEMPartNumber);
        tsb.append("OEMVersion", OEMVersion);
        tsb.append("OEMIteration", OEMIteration);
        tsb.append("OEMView", OEMView);
        tsb.append("OEMVariation1", OEMVariation1);
        tsb.append("OEMVariation2", OEMVariation2);
        tsb.append("OEMOrganizationID", OEMOrganizationID);
        tsb.append("OEMOrganizationName", OEMOrganizationName);
        tsb.append("sourcingContext", sourcingContext);
        tsb.append("manufacturerPartNumber", manufacturerPartNumber);
        tsb.append("manufacturerName", manufacturerName);
        tsb.append("manufacturerID", manufacturerID);
        tsb.append("manufacturerPartContainer", manufacturerPartContainer);
        tsb.append("manufacturerSourcingStatus", manufacturerSourcingStatus);
        return tsb.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starting from 17, each of the fifteen appends multiplies the total by 37 and adds the
        // value's String.hashCode, or 0 for null, and int overflow wraps silently. After the first
        // step the total is 17*37 + h(COMMAND_HANDLER) = 629 + h(COMMAND_HANDLER).
        final HashCodeBuilder hb = new HashCodeBuilder();
        hb.append(COMMAND_HANDLER);
        hb.append(OEMPartNumber);
        hb.append(OEMVersion);
        hb.append(OEMIteration);
        hb.append(OEMView);
        hb.append(OEMVariation1);
        hb.append(OEMVariation2);
        hb.append(OEMOrganizationID);
        hb.append(OEMOrganizationName);
        hb.append(sourcingContext);
        hb.append(manufacturerPartNumber);
        hb.append(manufacturerName);
        hb.append(manufacturerID);
        hb.append(manufacturerPartContainer);
        hb.append(manufacturerSourcingStatus);
        return hb.toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once, without walking the fifteen fields.
        if(this == obj)
            return true;
        // null and any other command type fail instanceof, so they return false.
        if(obj instanceof CsvAddAML) {
            CsvAddAML castObj = (CsvAddAML) obj;
            final EqualsBuilder eb = new EqualsBuilder();
            // Once a comparison fails, EqualsBuilder skips the rest. It treats two nulls as equal
            // but null and an empty string as unequal, and it compares no state held by
            // BaseDataLoadCommand.
            eb.append(COMMAND_HANDLER, castObj.COMMAND_HANDLER);
            eb.append(OEMPartNumber, castObj.OEMPartNumber);
            eb.append(OEMVersion, castObj.OEMVersion);
            eb.append(OEMIteration, castObj.OEMIteration);
            eb.append(OEMView, castObj.OEMView);
            eb.append(OEMVariation1, castObj.OEMVariation1);
            eb.append(OEMVariation2, castObj.OEMVariation2);
            eb.append(OEMOrganizationID, castObj.OEMOrganizationID);
            eb.append(OEMOrganizationName, castObj.OEMOrganizationName);
            eb.append(sourcingContext, castObj.sourcingContext);
            eb.append(manufacturerPartNumber, castObj.manufacturerPartNumber);
            eb.append(manufacturerName, castObj.manufacturerName);
            eb.append(manufacturerID, castObj.manufacturerID);
            eb.append(manufacturerPartContainer, castObj.manufacturerPartContainer);
            eb.append(manufacturerSourcingStatus, castObj.manufacturerSourcingStatus);
            // isEquals is true only when all fifteen comparisons matched.
            return eb.isEquals();
        } else 
            return false;
    }

}
