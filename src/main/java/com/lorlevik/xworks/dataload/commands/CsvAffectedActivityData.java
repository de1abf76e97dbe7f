/*
 * Holds one csvAffectedActivityData element as an XStream-mapped bean. The class alias names the
 * element, each field alias names a child element, and the handler attribute carries a fully
 * qualified method name that defaults to the value below. toString, hashCode and equals all read
 * the same four fields, so a field added to one of them must be added to the other two, or equal
 * objects could hash differently.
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
 * This class holds the contents of the <b>csvAffectedActivityData</b> element.
 */
@XStreamAlias("csvAffectedActivityData")
public class CsvAffectedActivityData extends BaseDataLoadCommand {

    /**
     * Written as the handler attribute of the element, not as a child element. There is no setter
     * for it, so this class never changes it; only XStream can replace it, from the attribute,
     * while reading XML.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.change2.LoadChange.addAffectedActivityData";

    /**
     * Every field starts as an empty string rather than null, so an unset value is still written
     * as an empty element and compares equal to another unset value.
     */
    @XStreamAlias("csvchangeObject")
    private String changeObject = "";

    @XStreamAlias("csvchangeableNumber")
    private String changeableNumber = "";

    @XStreamAlias("csvchangeableType")
    private String changeableType = "";

    public CsvAffectedActivityData() {
    }

    public String getChangeObject() {
        return changeObject;
    }

    /**
     * Returns the value just stored instead of void. A null argument is kept as is, and
     * EqualsBuilder treats two nulls as equal.
     */
    public String setChangeObject(String changeObject) {
        return this.changeObject = changeObject;
    }

    public String getChangeableNumber() {
        return changeableNumber;
    }

    public String setChangeableNumber(String changeableNumber) {
        return this.changeableNumber = changeableNumber;
    }

    public String getChangeableType() {
        return changeableType;
    }

    public String setChangeableType(String changeableType) {
        return this.changeableType = changeableType;
    }

    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        tsb.append("changeObject",this.changeObject);
        tsb.append("changeableNumber",this.changeableNumber);
        tsb.append("changeableType",  this.changeableType);
        return tsb.toString();
    }

    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(this.COMMAND_HANDLER);
        hcb.append(this.changeObject);
        hcb.append(this.changeableNumber);
        hcb.append(this.changeableType);
        return hcb.toHashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass can compare equal when all four fields,
        // handler included, match.
        if (other instanceof CsvAffectedActivityData) {
            CsvAffectedActivityData otherCsvAffectedActivityData = (CsvAffectedActivityData) other;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(this.COMMAND_HANDLER, otherCsvAffectedActivityData.COMMAND_HANDLER);
            eb.append(this.changeObject, otherCsvAffectedActivityData.changeObject);
            eb.append(this.changeableNumber, otherCsvAffectedActivityData.changeableNumber);
            eb.append(this.changeableType, otherCsvAffectedActivityData.changeableType);
            return eb.isEquals();
        } else {
            return false;
        }
    }

}
