/*
 * Holds three text values and a handler string as a command bean that XStream maps to and from
 * XML. The class is written as a csvWfExpression element, the handler as its handler attribute,
 * and each value as a child element with a csv-prefixed name. Values start as empty strings and
 * change only through the setters. toString, hashCode and equals each cover the same four fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfExpression")
public class CsvWfExpression extends BaseDataLoadCommand {
	/**
	 * This is an instance field, not a constant, so XStream writes it on every object as the
	 * handler attribute. No getter or setter is declared for it, yet it takes part in equality and
	 * hashing, so objects whose handler values differ are unequal.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addExpression";


    /**
     * Starts as "" rather than null. EqualsBuilder treats "" and null as different, so setting
     * null makes an object unequal to a fresh one.
     */
    @XStreamAlias("csvexpression")
    private String expression = "";

    @XStreamAlias("csvexprBody")
    private String exprBody = "";

    @XStreamAlias("csvcheckSyntax")
    private String checkSyntax = "";


    /**
    * @return the expression
    */
    public String getExpression()
    {
        return this.expression;
    }

    /**
    * @param expression the expression to set
    */
    public String setExpression(String expression)
    {
        // Returns the argument it was given, not the old value and not this, so calls cannot be
        // chained: setExpression("a") returns "a".
        this.expression = expression;
        return expression;
    }

    /**
    * @return the exprBody
    */
    public String getExprBody()
    {
        return this.exprBody;
    }

    /**
    * @param exprBody the exprBody to set
    */
    public String setExprBody(String exprBody)
    {
        this.exprBody = exprBody;
        return exprBody;
    }

    /**
    * @return the checkSyntax
    */
    public String getCheckSyntax()
    {
        return this.checkSyntax;
    }

    /**
    * @param checkSyntax the checkSyntax to set
    */
    public String setCheckSyntax(String checkSyntax)
    {
        this.checkSyntax = checkSyntax;
        return checkSyntax;
    }



	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// DEFAULT_STYLE prints the class name, an identity hash and the fields in append order. A
		// fresh object gives
		// CsvWfExpression@<hash>[COMMAND_HANDLER=…addExpression,expression=,exprBody=,checkSyntax=].
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		toStringBuilder.append("expression", this.expression);
		toStringBuilder.append("exprBody", this.exprBody);
		toStringBuilder.append("checkSyntax", this.checkSyntax);

		return toStringBuilder.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(this.COMMAND_HANDLER);
		hashCodeBuilder.append(this.expression);
		hashCodeBuilder.append(this.exprBody);
		hashCodeBuilder.append(this.checkSyntax);
		return hashCodeBuilder.toHashCode();
	}

		/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		// instanceof is false for null, so equals(null) returns false without a separate check.
		if (!(o instanceof CsvWfExpression))
			return false;

		CsvWfExpression other = (CsvWfExpression)o;

		// Only the four fields declared here are compared, in the same order hashCode appends
		// them, so equal objects hash alike. State held by BaseDataLoadCommand is not compared.
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		equalsBuilder.append(this.expression, other.expression);
		equalsBuilder.append(this.exprBody, other.exprBody);
		equalsBuilder.append(this.checkSyntax, other.checkSyntax);

		return equalsBuilder.isEquals();
	}
}
