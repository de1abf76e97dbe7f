/*
 * Holds one csvAspsAssemblyAdd element as an XStream-mapped bean. It carries the handler
 * attribute, the assembly and constituent part identifiers, and quantity, option, organization,
 * line and item values, all as plain strings. It shares its handler string with CsvAssemblyAdd and
 * differs from it only by the extra itemNumber field. Accessors read and write single fields.
 * toString, hashCode and equals each walk all eighteen fields in declaration order, so any new
 * field has to be added to all three.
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
 * This class holds the contents of the <b>csvAspsAssemblyAdd</b> element.
 */
@XStreamAlias("csvAspsAssemblyAdd")
public class CsvAspsAssemblyAdd extends BaseDataLoadCommand {

    /**
     * Becomes the handler attribute on the element rather than a child. No setter exists, so
     * inside this class the value stays at this default; XStream may overwrite it from the
     * attribute when reading XML.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.part.LoadPart.addPartToAssembly";

    /**
     * All data fields default to an empty string, not null. An unset field is therefore written as
     * an empty child element, and an unset field on two objects still compares equal.
     */
    @XStreamAlias("csvassemblyPartNumber")
    private String assemblyPartNumber = "";

    @XStreamAlias("csvconstituentPartNumber")
    private String constituentPartNumber = "";

    /**
     * The quantity is kept as text with no parsing or range check, so a value such as 1.5 or an
     * empty string is stored exactly as given.
     */
    @XStreamAlias("csvconstituentPartQty")
    private String constituentPartQty = "";

    @XStreamAlias("csvconstituentPartUnit")
    private String constituentPartUnit = "";

    @XStreamAlias("csvcomponentId")
    private String componentId = "";

    @XStreamAlias("csvinclusionOption")
    private String inclusionOption = "";

    @XStreamAlias("csvquantityOption")
    private String quantityOption = "";

    @XStreamAlias("csvreference")
    private String reference = "";

    @XStreamAlias("csvassemblyPartVersion")
    private String assemblyPartVersion = "";

    @XStreamAlias("csvassemblyPartIteration")
    private String assemblyPartIteration = "";

    @XStreamAlias("csvassemblyPartView")
    private String assemblyPartView = "";

    @XStreamAlias("csvassemblyPartVariation1")
    private String assemblyPartVariation1 = "";

    @XStreamAlias("csvassemblyPartVariation2")
    private String assemblyPartVariation2 = "";

    @XStreamAlias("csvorganizationName")
    private String organizationName = "";

    @XStreamAlias("csvorganizationID")
    private String organizationID = "";

    @XStreamAlias("csvlineNumber")
    private String lineNumber = "";

    /**
     * This is the one field CsvAssemblyAdd lacks; it is included in toString, hashCode and equals
     * here, so two objects differing only in item number are not equal.
     */
    @XStreamAlias("csvitemNumber")
    private String itemNumber = "";

    /**
     * Field initializers run here, giving the default handler and empty strings before any setter
     * is called.
     */
    public CsvAspsAssemblyAdd() {
    }

    public String getAssemblyPartNumber() {
        return assemblyPartNumber;
    }

    /**
     * Every setter returns the value it just stored instead of void. A null argument is kept, and
     * the builders below handle null without throwing.
     */
    public String setAssemblyPartNumber(String assemblyPartNumber) {
        return this.assemblyPartNumber = assemblyPartNumber;
    }

    public String getConstituentPartNumber() {
        return constituentPartNumber;
    }

    public String setConstituentPartNumber(String constituentPartNumber) {
        return this.constituentPartNumber = constituentPartNumber;
    }

    public String getConstituentPartQty() {
        return constituentPartQty;
    }

    /**
     * Stores the text unchanged, with no numeric check.
     */
    public String setConstituentPartQty(String constituentPartQty) {
        return this.constituentPartQty = constituentPartQty;
    }

    public String getConstituentPartUnit() {
        return constituentPartUnit;
    }

    public String setConstituentPartUnit(String constituentPartUnit) {
        return this.constituentPartUnit = constituentPartUnit;
    }

    public String getComponentId() {
        return componentId;
    }

    public String setComponentId(String componentId) {
        return this.componentId = componentId;
    }

    public String getInclusionOption() {
        return inclusionOption;
    }

    public String setInclusionOption(String inclusionOption) {
        return this.inclusionOption = inclusionOption;
    }

    public String getQuantityOption() {
        return quantityOption;
    }

    public String setQuantityOption(String quantityOption) {
        return this.quantityOption = quantityOption;
    }

    public String getReference() {
        return reference;
    }

    public String setReference(String reference) {
        return this.reference = reference;
    }

    public String getAssemblyPartVersion() {
        return assemblyPartVersion;
    }

    public String setAssemblyPartVersion(String assemblyPartVersion) {
        return this.assemblyPartVersion = assemblyPartVersion;
    }

    public String getAssemblyPartIteration() {
        return assemblyPartIteration;
    }

    public String setAssemblyPartIteration(String assemblyPartIteration) {
        return this.assemblyPartIteration = assemblyPartIteration;
    }

    public String getAssemblyPartView() {
        return assemblyPartView;
    }

    public String setAssemblyPartView(String assemblyPartView) {
        return this.assemblyPartView = assemblyPartView;
    }

    public String getAssemblyPartVariation1() {
        return assemblyPartVariation1;
    }

    public String setAssemblyPartVariation1(String assemblyPartVariation1) {
        return this.assemblyPartVariation1 = assemblyPartVariation1;
    }

    public String getAssemblyPartVariation2() {
        return assemblyPartVariation2;
    }

    public String setAssemblyPartVariation2(String assemblyPartVariation2) {
        return this.assemblyPartVariation2 = assemblyPartVariation2;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String setOrganizationName(String organizationName) {
        return this.organizationName = organizationName;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String setOrganizationID(String organizationID) {
        return this.organizationID = organizationID;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String setLineNumber(String lineNumber) {
        return this.lineNumber = lineNumber;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String setItemNumber(String itemNumber) {
        return this.itemNumber = itemNumber;
    }

    /**
     * With DEFAULT_STYLE the output is the class name, an @ and an identity hash in hex, then
     * name=value pairs in square brackets separated by commas. The labels are the Java field
     * names, not the csv-prefixed XML aliases.
     */
    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        tsb.append("assemblyPartNumber",this.assemblyPartNumber);
        tsb.append("constituentPartNumber", this.constituentPartNumber);
        tsb.append("constituentPartQty",this.constituentPartQty);
        tsb.append("constituentPartUnit",this.constituentPartUnit);
        tsb.append("componentId",this.componentId);
        tsb.append("inclusionOption",this.inclusionOption);
        tsb.append("quantityOption",this.quantityOption);
        tsb.append("reference",this.reference);
        tsb.append("assemblyPartVersion",this.assemblyPartVersion);
        tsb.append("assemblyPartIteration",this.assemblyPartIteration);
        tsb.append("assemblyPartView",this.assemblyPartView);
        tsb.append("assemblyPartVariation1",this.assemblyPartVariation1);
        tsb.append("assemblyPartVariation2",this.assemblyPartVariation2);
        tsb.append("organizationName",this.organizationName);
        tsb.append("organizationID",this.organizationID);
        tsb.append("lineNumber",this.lineNumber);
        tsb.append("itemNumber",this.itemNumber);
        return tsb.toString();
    }

    /**
     * Appends the same fields, in the same order, as equals, which keeps equal objects hashing
     * alike. The default HashCodeBuilder starts at 17 and, for each append, multiplies the running
     * total by 37 and adds the field's hash, with null adding 0. After the first field the total
     * is 17 × 37 + h = 629 + h, so reordering the appends changes the result.
     */
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(this.COMMAND_HANDLER);
        hcb.append(this.assemblyPartNumber);
        hcb.append(this.constituentPartNumber);
        hcb.append(this.constituentPartQty);
        hcb.append(this.constituentPartUnit);
        hcb.append(this.componentId);
        hcb.append(this.inclusionOption);
        hcb.append(this.quantityOption);
        hcb.append(this.reference);
        hcb.append(this.assemblyPartVersion);
        hcb.append(this.assemblyPartIteration);
        hcb.append(this.assemblyPartView);
        hcb.append(this.assemblyPartVariation1);
        hcb.append(this.assemblyPartVariation2);
        hcb.append(this.organizationName);
        hcb.append(this.organizationID);
        hcb.append(this.lineNumber);
        hcb.append(this.itemNumber);
        return hcb.toHashCode();
    }

    /**
     * Returns true at once for the same reference, skipping the eighteen field comparisons.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also admits subclasses; anything else, including null, falls through to
        // false.
        if (other instanceof CsvAspsAssemblyAdd) {
            CsvAspsAssemblyAdd otherCsvAspsAssemblyAdd = (CsvAspsAssemblyAdd) other;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(this.COMMAND_HANDLER, otherCsvAspsAssemblyAdd.COMMAND_HANDLER);
            eb.append(this.assemblyPartNumber, otherCsvAspsAssemblyAdd.assemblyPartNumber);
            eb.append(this.constituentPartNumber, otherCsvAspsAssemblyAdd.constituentPartNumber);
            eb.append(this.constituentPartQty, otherCsvAspsAssemblyAdd.constituentPartQty);
            eb.append(this.constituentPartUnit, otherCsvAspsAssemblyAdd.constituentPartUnit);
            eb.append(this.componentId, otherCsvAspsAssemblyAdd.componentId);
            eb.append(this.inclusionOption, otherCsvAspsAssemblyAdd.inclusionOption);
            eb.append(this.quantityOption, otherCsvAspsAssemblyAdd.quantityOption);
            eb.append(this.reference, otherCsvAspsAssemblyAdd.reference);
            eb.append(this.assemblyPartVersion, otherCsvAspsAssemblyAdd.assemblyPartVersion);
            eb.append(this.assemblyPartIteration, otherCsvAspsAssemblyAdd.assemblyPartIteration);
            eb.append(this.assemblyPartView, otherCsvAspsAssemblyAdd.assemblyPartView);
            eb.append(this.assemblyPartVariation1, otherCsvAspsAssemblyAdd.assemblyPartVariation1);
            eb.append(this.assemblyPartVariation2, otherCsvAspsAssemblyAdd.assemblyPartVariation2);
            eb.append(this.organizationName, otherCsvAspsAssemblyAdd.organizationName);
            eb.append(this.organizationID, otherCsvAspsAssemblyAdd.organizationID);
            eb.append(this.lineNumber, otherCsvAspsAssemblyAdd.lineNumber);
            eb.append(this.itemNumber, otherCsvAspsAssemblyAdd.itemNumber);
            // EqualsBuilder stops comparing once one pair differs, so the result is true only if
            // every field, handler included, matches.
            return eb.isEquals();
        } else {
            return false;
        }
    }

}
