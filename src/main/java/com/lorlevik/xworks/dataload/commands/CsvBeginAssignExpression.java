/*
 * Holds the two text values of one load command as a bean that XStream writes as a
 * csvBeginAssignExpression element, with the handler string as an attribute and each field as a
 * child element named by its alias. The setters fill the fields, and toString, hashCode and equals
 * all read the handler plus both fields in the same order, so two instances holding the same
 * strings are interchangeable in sets or as map keys.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginAssignExpression")
public class CsvBeginAssignExpression extends BaseDataLoadCommand {

    /**
     * Per-instance and not final, so every serialized command carries it and a parsed document
     * that has the attribute can replace the default class-and-method string.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginAssignExpression";
	
    @XStreamAlias("csvexpression")
	private String expression = ""; 
    @XStreamAlias("csvreferenceDesignator")
	private String referenceDesignator = ""; 

	public String getExpression() {
		return expression;
	}
	/**
	 * Returns the argument just stored, not the old value, so the call can sit inside an
	 * expression; null is accepted and stored as is.
	 */
	public String setExpression(String expression) {
		this.expression = expression;
		return expression;
	}
	public String getReferenceDesignator() {
		return referenceDesignator;
	}
	public String setReferenceDesignator(String referenceDesignator) {
		this.referenceDesignator = referenceDesignator;
		return referenceDesignator;
	}
	
	@Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("expression", this.expression);
		builder.append("referenceDesignator", this.referenceDesignator);
        return builder.toString();
    }

    /**
     * A null field adds the same 0 to the running total as an empty string does, so null and ""
     * hash alike even though equals tells them apart.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
		builder.append(this.expression);
		builder.append(this.referenceDesignator);
         return builder.toHashCode();
     }

	@Override
	public boolean equals(final Object obj) {
	    if (this == obj) {
	        return true;
	    }
	    if (obj instanceof CsvBeginAssignExpression) {
	        final CsvBeginAssignExpression rhs = (CsvBeginAssignExpression) obj;
	        final EqualsBuilder builder = new EqualsBuilder();
	        builder.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(this.expression, rhs.expression);
			builder.append(this.referenceDesignator, rhs.referenceDesignator);
	        return builder.isEquals();
	    } else {
	        return false;
	    }
	}

    
}
