/*
 * Holds one lot effectivity row, with a start number, an end number and a config item, as a bean
 * that XStream maps to a csvWTLotEffectivity element. The handler name is written as an attribute
 * and the other fields become aliased child elements. Values are kept as strings and are not
 * parsed or range-checked here. toString, hashCode and equals each read all four fields in one
 * order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWTLotEffectivity")
public class CsvWTLotEffectivity extends BaseDataLoadCommand {

    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.effectivity.LoadEffectivity.createWTLotEffectivity";

    @XStreamAlias("csvstartNumber")
    private String startNumber = "";

    @XStreamAlias("csvendNumber")
    private String endNumber = "";

    @XStreamAlias("csvconfigItem")
    private String configItem = "";


    public String getStartNumber() {
        return startNumber;
    }

    /**
     * Returns the stored argument, not this; passing null leaves the field null, which toString
     * prints as <null>.
     */
    public String setStartNumber(String startNumber) {
        this.startNumber = startNumber;
        return startNumber;
    }

    public String getEndNumber() {
        return endNumber;
    }

    public String setEndNumber(String endNumber) {
        this.endNumber = endNumber;
        return endNumber;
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
        builder.append("startNumber", startNumber);
        builder.append("endNumber", endNumber);
        builder.append("configItem", configItem);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // With an empty start number, end number and config item, each of those three steps just
        // multiplies the total by 37, because "" hashes to 0.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(startNumber);
        builder.append(endNumber);
        builder.append(configItem);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The test is on this class, so a command of another class holding the same four values,
        // such as CsvWTSerialNumberedEffectivity, is not equal; a subclass instance would pass it.
        if (obj instanceof CsvWTLotEffectivity) {
            final CsvWTLotEffectivity other = (CsvWTLotEffectivity) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(startNumber, other.startNumber);
            builder.append(endNumber, other.endNumber);
            builder.append(configItem, other.configItem);
            return builder.isEquals();
        }
        else {
          return false;
        }

    }


}
