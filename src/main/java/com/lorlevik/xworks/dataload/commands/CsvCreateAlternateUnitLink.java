/*
 * Holds one alternate-unit link row as six strings for XStream: the class maps to
 * csvCreateAlternateUnitLink, the fixed handler string to a handler attribute, and each data field
 * to a csv-prefixed child element. Setters return the stored argument. toString, hashCode and
 * equals share one list of the handler plus the six fields, so a new field has to join all three
 * to keep equal objects hashing alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateAlternateUnitLink")
public class CsvCreateAlternateUnitLink extends BaseDataLoadCommand {

    /**
     * This handler names a class outside the wt packages used by the other commands. Like them, it
     * has no setter and counts in equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.createAlternateUnitLink";

    /**
     * typedef, parentType and parentNumber are independent strings; nothing here checks that they
     * are filled in.
     */
    @XStreamAlias("csvtypedef")
    private String typedef = "";

    @XStreamAlias("csvparentType")
    private String parentType = "";

    @XStreamAlias("csvparentNumber")
    private String parentNumber = "";

    @XStreamAlias("csvalternateUnit")
    private String alternateUnit = "";

    /**
     * numerator and denominator are kept as text with no parsing, so a zero or non-numeric
     * denominator is accepted and stored unchanged.
     */
    @XStreamAlias("csvnumerator")
    private String numerator = "";

    @XStreamAlias("csvdenominator")
    private String denominator = "";

    public String getTypedef() {
        return typedef;
    }

    public String setTypedef(String typedef) {
        this.typedef = typedef;
        return typedef;
    }

    public String getParentType() {
        return parentType;
    }

    public String setParentType(String parentType) {
        this.parentType = parentType;
        return parentType;
    }

    public String getParentNumber() {
        return parentNumber;
    }

    public String setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
        return parentNumber;
    }

    public String getAlternateUnit() {
        return alternateUnit;
    }

    public String setAlternateUnit(String alternateUnit) {
        this.alternateUnit = alternateUnit;
        return alternateUnit;
    }

    public String getNumerator() {
        return numerator;
    }

    public String setNumerator(String numerator) {
        this.numerator = numerator;
        return numerator;
    }

    public String getDenominator() {
        return denominator;
    }

    public String setDenominator(String denominator) {
        this.denominator = denominator;
        return denominator;
    }


    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("typedef", this.typedef);
        builder.append("parentType", this.parentType);
        builder.append("parentNumber", this.parentNumber);
        builder.append("alternateUnit", this.alternateUnit);
        builder.append("numerator", this.numerator);
        builder.append("denominator", this.denominator);
        return builder.toString();
    }

    /**
     * Seven appends, starting from 17 with multiplier 37. Each non-null field adds its hash at its
     * own position, so reordering the appends changes the result.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.parentType);
        builder.append(this.parentNumber);
        builder.append(this.alternateUnit);
        builder.append(this.numerator);
        builder.append(this.denominator);
        
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares the handler and the six fields pairwise with null-aware equality; null and
        // other types skip to false.
        if (obj instanceof CsvCreateAlternateUnitLink) {
            CsvCreateAlternateUnitLink other = (CsvCreateAlternateUnitLink)obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(typedef, other.typedef);
            builder.append(parentType, other.parentType);
            builder.append(parentNumber, other.parentNumber);
            builder.append(alternateUnit, other.alternateUnit);
            builder.append(numerator, other.numerator);
            builder.append(denominator, other.denominator);
            // True only if all seven pairs matched.
            return builder.isEquals();
        }
        return false;
    }
}
