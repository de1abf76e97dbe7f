/*
 * Holds the four string values of one logical-expression load command: a number, the expression
 * text, a description and a handler string. XStream maps them to the csvAddLogicalExpression
 * element. The expression is carried as an opaque string; nothing here parses or validates it. The
 * accessors work in any order, and toString, hashCode and equals all use the same four fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddLogicalExpression")
public class CsvAddLogicalExpression extends BaseDataLoadCommand {

    /**
     * Serialized as the handler attribute, defaulting to a dotted class-and-method path. It has no
     * setter but is part of equality and hashing.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.addLogicalExpression";
    /**
     * Columns start as "", so a new command is printable and equal to any other unfilled one.
     */
    @XStreamAlias("csvnumber")
    private String number = "";
    @XStreamAlias("csvexpression")
    private String expression = "";
    @XStreamAlias("csvdescription")
    private String description = "";

    public CsvAddLogicalExpression() {
    }

    public String getNumber() {
        return number;
    }

    public String setNumber(final String number) {
        this.number = number;
        return number;
    }

    public String getExpression() {
        return expression;
    }

    /**
     * Stores the expression text exactly as given and returns it; an empty or null value is not
     * rejected here.
     */
    public String setExpression(final String expression) {
        this.expression = expression;
        return expression;
    }

    public String getDescription() {
        return description;
    }

    public String setDescription(final String description) {
        this.description = description;
        return description;
    }

    @Override
    public String toString() {
        // Gives CsvAddLogicalExpression@<identity
        // hash>[COMMAND_HANDLER=...,number=...,expression=...,description=...], with <null> shown
        // for null fields.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

        builder.append("number", this.number);
        builder.append("expression", this.expression);
        builder.append("description", this.description);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Each append sets total = total * 37 + field hash, starting from 17, with 0 for null, so
        // the handler, number, expression and description order shapes the result.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);

        builder.append(this.number);
        builder.append(this.expression);
        builder.append(this.description);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null or another type. Otherwise the handler and all three columns must
        // match, which mirrors the fields used in hashCode.
        if (obj instanceof CsvAddLogicalExpression) {
            final CsvAddLogicalExpression other = (CsvAddLogicalExpression) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

            builder.append(this.number, other.number);
            builder.append(this.expression, other.expression);
            builder.append(this.description, other.description);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
