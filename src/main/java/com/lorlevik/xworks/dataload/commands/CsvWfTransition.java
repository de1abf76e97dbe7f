/*
 * Describes one workflow transition load command, which XStream maps to an element named
 * csvWfTransition. The fixed handler string is its handler attribute, and three string fields are
 * csv-prefixed child elements. toString, hashCode and equals all cover those four fields in the
 * same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfTransition")
public class CsvWfTransition extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addTransition";

	/**
	 * Defaults are empty strings, so the elements are still written when no setter is called; a
	 * setter given null leaves its element out.
	 */
	@XStreamAlias(value = "csvtransition")
	private String transition = "";


	@XStreamAlias(value = "csvexprBody")
	private String exprBody = "";


	@XStreamAlias(value = "csvcheckSyntax")
	private String checkSyntax = "";
	

	public String getTransition() {
		
		return transition;
	}

	
	/**
	 * Stores the argument as given and returns it; nothing checks transition, exprBody and
	 * checkSyntax against one another.
	 */
	public String setTransition(String val) {
		transition = val;
		return transition;
	}

	public String getExprBody() {
		
		return exprBody;
	}

	
	public String setExprBody(String val) {
		exprBody = val;
		return exprBody;
	}

	public String getCheckSyntax() {
		
		return checkSyntax;
	}

	
	public String setCheckSyntax(String val) {
		checkSyntax = val;
		return checkSyntax;
	}


	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("transition", transition);
		builder.append("exprBody", exprBody);
		builder.append("checkSyntax", checkSyntax);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(transition);
		builder.append(exprBody);
		builder.append(checkSyntax);
		return builder.toHashCode();
	}

	/**
	 * Commands are equal when all four fields match, with nulls matching nulls; fields of the base
	 * class are left out.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!( obj instanceof CsvWfTransition)) {
			return false;
		}
		CsvWfTransition rhs = (CsvWfTransition) obj;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		builder.append(transition, rhs.transition);
		builder.append(exprBody, rhs.exprBody);
		builder.append(checkSyntax, rhs.checkSyntax);
		return builder.isEquals();
	}

}
