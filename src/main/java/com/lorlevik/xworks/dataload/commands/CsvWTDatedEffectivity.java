/*
 * Holds the values of one dated effectivity row as a bean that XStream maps to a
 * csvWTDatedEffectivity element, with the handler name as an attribute and each value field as a
 * child element named by its alias. Each value starts as an empty string and is replaced through a
 * setter that hands back what it stored. toString, hashCode and equals read the same six fields in
 * the same order, so two commands compare equal exactly when every field, the handler name
 * included, matches.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWTDatedEffectivity")
public class CsvWTDatedEffectivity extends BaseDataLoadCommand {

    /**
     * This is an instance field rather than a constant, so the handler name is serialized as the
     * handler attribute and counts in equals and hashCode like any value field.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.effectivity.LoadEffectivity.createWTDatedEffectivity";

    @XStreamAlias("csvprodNumber")
    private String prodNumber = "";

    @XStreamAlias("csvtypeModifier")
    private String typeModifier = "";

    @XStreamAlias("csvstartDate")
    private String startDate = "";

    @XStreamAlias("csvendDate")
    private String endDate = "";

    @XStreamAlias("csvconfigItem")
    private String configItem = "";


    public String getProdNumber() {
        return prodNumber;
    }

    /**
     * Returns the argument just stored rather than this, so setter calls cannot be chained; a null
     * argument is kept as null.
     */
    public String setProdNumber(String prodNumber) {
        this.prodNumber = prodNumber;
        return prodNumber;
    }

    public String getTypeModifier() {
        return typeModifier;
    }

    public String setTypeModifier(String typeModifier) {
        this.typeModifier = typeModifier;
        return typeModifier;
    }

    public String getStartDate() {
        return startDate;
    }

    public String setStartDate(String startDate) {
        this.startDate = startDate;
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String setEndDate(String endDate) {
        this.endDate = endDate;
        return endDate;
    }

    public String getConfigItem() {
        return configItem;
    }

    public String setConfigItem(String configItem) {
        this.configItem = configItem;
        return configItem;
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("prodNumber", prodNumber);
        builder.append("typeModifier", typeModifier);
        builder.append("startDate", startDate);
        builder.append("endDate", endDate);
        builder.append("configItem", configItem);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each value as total * 37 + value.hashCode(), with null adding
        // 0, so order matters: appending "a" then "" gives (17*37+97)*37 = 26862, while the
        // reverse gives 629*37+97 = 23370.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(prodNumber);
        builder.append(typeModifier);
        builder.append(startDate);
        builder.append(endDate);
        builder.append(configItem);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CsvWTDatedEffectivity) {
            final CsvWTDatedEffectivity other = (CsvWTDatedEffectivity) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(prodNumber, other.prodNumber);
            builder.append(typeModifier, other.typeModifier);
            builder.append(startDate, other.startDate);
            builder.append(endDate, other.endDate);
            builder.append(configItem, other.configItem);
            return builder.isEquals();
        }
        else {
          return false;
        }

    }


}
