/*
 * Wraps three string settings and a handler string as a data-load command that XStream maps to a
 * csvWfNodeTemplateLinkBegin element, with the handler as an attribute and each setting as a
 * csv-prefixed child element. Setters return the stored value, and toString, hashCode and equals
 * cover the handler and the three fields in one fixed order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfNodeTemplateLinkBegin")
public class CsvWfNodeTemplateLinkBegin extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createNodeTemplateLink";
	/**
	 * Node references are stored as text and not resolved or checked here; an empty source or
	 * destination is accepted.
	 */
	@XStreamAlias("csvsourceNode")
	private String sourceNode = "";
	@XStreamAlias("csvdestNode")
	private String destNode = "";
	/**
	 * Held as a string, not a boolean, so true and TRUE are distinct values for equals and
	 * hashCode.
	 */
	@XStreamAlias("csvbackLoop")
	private String backLoop = "";
	
	public String getSourceNode() {
		return sourceNode;
	}

	/**
	 * Returns the new value rather than this, so calls do not chain; the other setters do the
	 * same.
	 */
	public String setSourceNode(String sourceNode) {
		this.sourceNode = sourceNode;
		return this.sourceNode;
	}

	public String getDestNode() {
		return destNode;
	}

	public String setDestNode(String destNode) {
		this.destNode = destNode;
		return this.destNode;
	}

	public String getBackLoop() {
		return backLoop;
	}

	public String setBackLoop(String backLoop) {
		this.backLoop = backLoop;
		return this.backLoop;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);		

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("sourceNode", this.sourceNode);
		tsb.append("destNode", this.destNode);
		tsb.append("backLoop", this.backLoop);
		return tsb.toString();
	}
	
	@Override
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.sourceNode);
		hcb.append(this.destNode);
		hcb.append(this.backLoop);
		return hcb.toHashCode();
	}	
	
	/**
	 * Null and any object not of this type are unequal. Otherwise all four fields must match under
	 * String.equals, with two nulls counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}		
	    if (o instanceof CsvWfNodeTemplateLinkBegin) {
	    	CsvWfNodeTemplateLinkBegin rhs = (CsvWfNodeTemplateLinkBegin) o;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.sourceNode, rhs.sourceNode);
			eqb.append(this.destNode, rhs.destNode);
			eqb.append(this.backLoop, rhs.backLoop);
			return eqb.isEquals();
		}
		else {
			return false;
		}
	}
}
