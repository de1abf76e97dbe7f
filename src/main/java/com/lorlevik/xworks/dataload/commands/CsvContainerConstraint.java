/*
 * Carries one container constraint as strings for XStream: the class maps to
 * csvContainerConstraint, the fixed handler string to a handler attribute, and each data field to
 * a child element whose name has a csv prefix. toString, hashCode and equals all cover the handler
 * plus the four data fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvContainerConstraint")
public class CsvContainerConstraint extends BaseDataLoadCommand {

    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.csm.constraint.CSMConstraintLoader.createContainerConstraint";

    /**
     * The field name starts with an upper-case letter, and toString prints it under that exact
     * spelling, while the XML element is csvConstraintType.
     */
    @XStreamAlias("csvConstraintType")
    private String ConstraintType = "";

    /**
     * minimum and maximum are held as plain text; nothing here parses them or checks their order.
     */
    @XStreamAlias("csvminimum")
    private String minimum = "";

    @XStreamAlias("csvmaximum")
    private String maximum = "";

    @XStreamAlias("csvdiscreteSet")
    private String discreteSet = "";

    public String getConstraintType() {
        return ConstraintType;
    }

    /**
     * Returns the argument just stored, as every setter in this class does.
     */
    public String setConstraintType(String ConstraintType) {
        this.ConstraintType = ConstraintType;
        return ConstraintType;
    }

    public String getMinimum() {
        return minimum;
    }

    public String setMinimum(String minimum) {
        this.minimum = minimum;
        return minimum;
    }

    public String getMaximum() {
        return maximum;
    }

    public String setMaximum(String maximum) {
        this.maximum = maximum;
        return maximum;
    }

    public String getDiscreteSet() {
        return discreteSet;
    }

    public String setDiscreteSet(String discreteSet) {
        this.discreteSet = discreteSet;
        return discreteSet;
    }


    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("ConstraintType", this.ConstraintType);
        builder.append("minimum", this.minimum);
        builder.append("maximum", this.maximum);
        builder.append("discreteSet", this.discreteSet);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, starting from 17
        // and multiplying by 37 before each field's hash is added (0 for null).
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.ConstraintType);
        builder.append(this.minimum);
        builder.append(this.maximum);
        builder.append(this.discreteSet);

        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Instances of this class or a subclass are compared field by field; null and other types
        // fall through to false.
        if (obj instanceof CsvContainerConstraint) {
            CsvContainerConstraint other = (CsvContainerConstraint)obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(ConstraintType, other.ConstraintType);
            builder.append(minimum, other.minimum);
            builder.append(maximum, other.maximum);
            builder.append(discreteSet, other.discreteSet);

            return builder.isEquals();
        }
        return false;
    }
}
