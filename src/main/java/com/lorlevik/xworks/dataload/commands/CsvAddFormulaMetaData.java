/*
 * Holds the six string values of one formula-metadata load command, five column fields plus a
 * handler string. The columns name a formula set, a metadata entry, an attribute and an
 * organization by name and by ID. XStream maps the class to the csvAddFormulaMetaData element, and
 * getters and setters give direct access in any order. The three Object overrides share one field
 * list, so objects with the same six values are equal, hash alike and print alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddFormulaMetaData")
public class CsvAddFormulaMetaData extends BaseDataLoadCommand {

    /**
     * Kept as an XML attribute named handler rather than a child element, defaulting to a dotted
     * class-and-method path. It has no accessor pair, yet it is part of identity: equals and
     * hashCode include it.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.formula.LoadFormula.addFormulaMetaDataToFormulaSet";
    /**
     * Initialised to "" like the other columns, so an unfilled command prints empty values instead
     * of <null>.
     */
    @XStreamAlias("csvformulaSetName")
    private String formulaSetName = "";
    @XStreamAlias("csvformulaMetaDataName")
    private String formulaMetaDataName = "";
    @XStreamAlias("csvattributeName")
    private String attributeName = "";
    @XStreamAlias("csvorganizationName")
    private String organizationName = "";
    @XStreamAlias("csvorganizationID")
    private String organizationID = "";

    public CsvAddFormulaMetaData() {
    }

    public String getFormulaSetName() {
        return formulaSetName;
    }

    /**
     * Returns the stored argument rather than void. Null is stored unchanged, and such an object
     * is no longer equal to one whose field holds "".
     */
    public String setFormulaSetName(final String formulaSetName) {
        this.formulaSetName = formulaSetName;
        return formulaSetName;
    }

    public String getFormulaMetaDataName() {
        return formulaMetaDataName;
    }

    public String setFormulaMetaDataName(final String formulaMetaDataName) {
        this.formulaMetaDataName = formulaMetaDataName;
        return formulaMetaDataName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String setAttributeName(final String attributeName) {
        this.attributeName = attributeName;
        return attributeName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String setOrganizationName(final String organizationName) {
        this.organizationName = organizationName;
        return organizationName;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String setOrganizationID(final String organizationID) {
        this.organizationID = organizationID;
        return organizationID;
    }

    @Override
    public String toString() {
        // Builds text such as CsvAddFormulaMetaData@<identity
        // hash>[COMMAND_HANDLER=...,formulaSetName=...,...,organizationID=...]. The hash part
        // differs between equal objects, so this string is not a key for comparison.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

        builder.append("formulaSetName", this.formulaSetName);
        builder.append("formulaMetaDataName", this.formulaMetaDataName);
        builder.append("attributeName", this.attributeName);
        builder.append("organizationName", this.organizationName);
        builder.append("organizationID", this.organizationID);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Starting at 17, each append computes total * 37 + field hash, with 0 for null, so the
        // five columns and the handler all affect the result in order. Giving organizationName and
        // organizationID swapped values generally yields another hash.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);

        builder.append(this.formulaSetName);
        builder.append(this.formulaMetaDataName);
        builder.append(this.attributeName);
        builder.append(this.organizationName);
        builder.append(this.organizationID);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for non-matching types; a subclass instance is compared only
        // on the fields listed below.
        if (obj instanceof CsvAddFormulaMetaData) {
            final CsvAddFormulaMetaData other = (CsvAddFormulaMetaData) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            // Uses exactly the six fields hashCode uses, which keeps the equals and hashCode
            // contract intact.
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

            builder.append(this.formulaSetName, other.formulaSetName);
            builder.append(this.formulaMetaDataName, other.formulaMetaDataName);
            builder.append(this.attributeName, other.attributeName);
            builder.append(this.organizationName, other.organizationName);
            builder.append(this.organizationID, other.organizationID);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
