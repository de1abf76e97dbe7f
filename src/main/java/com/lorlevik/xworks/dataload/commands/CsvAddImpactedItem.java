/*
 * Holds the three string values of one command that links an impacted item to a change directive:
 * two item numbers plus a handler string. XStream maps it to the csvAddImpactedItem element.
 * Setters and getters give unordered access to the two numbers. toString, hashCode and equals
 * share one field list.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddImpactedItem")
public class CsvAddImpactedItem extends BaseDataLoadCommand {

    /**
     * Emitted as the handler attribute, defaulting to a dotted class-and-method path. It is
     * compared in equals like the two numbers.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.change2.LoadChangeDirective.AddImpactedItemToChangeDirective";
    /**
     * Both numbers start as "", so an unfilled command equals any other unfilled one and prints
     * empty values.
     */
    @XStreamAlias("csvchgDirectiveNumber")
    private String chgDirectiveNumber = "";
    @XStreamAlias("csvimpactedItemNumber")
    private String impactedItemNumber = "";

    public CsvAddImpactedItem() {
    }

    public String getChgDirectiveNumber() {
        return chgDirectiveNumber;
    }

    /**
     * Returns the argument just stored; a null argument is kept as null.
     */
    public String setChgDirectiveNumber(final String chgDirectiveNumber) {
        this.chgDirectiveNumber = chgDirectiveNumber;
        return chgDirectiveNumber;
    }

    public String getImpactedItemNumber() {
        return impactedItemNumber;
    }

    public String setImpactedItemNumber(final String impactedItemNumber) {
        this.impactedItemNumber = impactedItemNumber;
        return impactedItemNumber;
    }

    @Override
    public String toString() {
        // For chgDirectiveNumber CD-1 and impactedItemNumber P-1, this prints
        // CsvAddImpactedItem@<identity
        // hash>[COMMAND_HANDLER=...,chgDirectiveNumber=CD-1,impactedItemNumber=P-1].
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

        builder.append("chgDirectiveNumber", this.chgDirectiveNumber);
        builder.append("impactedItemNumber", this.impactedItemNumber);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Computes ((17 * 37 + h(handler)) * 37 + h(directive)) * 37 + h(item), with null giving
        // 0. Swapping the two number values therefore normally changes the hash.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);

        builder.append(this.chgDirectiveNumber);
        builder.append(this.impactedItemNumber);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CsvAddImpactedItem) {
            final CsvAddImpactedItem other = (CsvAddImpactedItem) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            // Two commands with directive CD-1 and item P-1 are equal. Changing either number to
            // P-2 makes them unequal, and a null argument returns false.
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

            builder.append(this.chgDirectiveNumber, other.chgDirectiveNumber);
            builder.append(this.impactedItemNumber, other.impactedItemNumber);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
