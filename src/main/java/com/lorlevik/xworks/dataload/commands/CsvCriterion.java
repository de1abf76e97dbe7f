/*
 * Holds the arguments of one data-load command and lets XStream map them to and from the
 * csvCriterion XML element. The handler string travels as an attribute, while assertion and
 * satisfied travel as child elements. equals, hashCode and toString all read the same three
 * fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCriterion")
public class CsvCriterion extends BaseDataLoadCommand 
{

	/**
	 * This is an instance field, not a constant, and it has no setter. It can differ from this
	 * initial value only if XStream unmarshalling writes it, and it takes part in equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.lifecycle.LoadLifeCycle.createCriterion";

	public CsvCriterion() {
		super();
	}

	@XStreamAlias("csvassertion")
	private String assertion = "";
	
	@XStreamAlias("csvsatisfied")
	private String satisfied = "";
	
	public String getAssertion() {
		return assertion;
	}

	/**
	 * Returns the value just stored rather than this, so calls cannot be chained.
	 */
	public String setAssertion(String assertion) {
		this.assertion = assertion;
		return assertion;
	}

	public String getSatisfied() {
		return satisfied;
	}

	public String setSatisfied(String satisfied) {
		this.satisfied = satisfied;
		return satisfied;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("assertion", assertion);
		builder.append("satisfied", satisfied);
		return builder.toString();
	}

	/**
	 * Each empty string adds 0, so a default instance hashes to (17*37 + handler hash)*37*37 under
	 * int wraparound.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(assertion);
		builder.append(satisfied);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		if(!(that instanceof CsvCriterion)) {return false;}
		CsvCriterion thatObj = (CsvCriterion)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.assertion, thatObj.assertion);
		builder.append(this.satisfied, thatObj.satisfied);
		return builder.isEquals();
	}	
}
