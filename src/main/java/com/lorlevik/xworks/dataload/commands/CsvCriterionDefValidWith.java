/*
 * Carries two string arguments of one data-load command and binds them to the
 * csvCriterionDefValidWith XML element through XStream. The handler method reference is written as
 * an attribute. sourceNode and targetNodes become csvsourceNode and csvtargetNodes child elements,
 * and together with the handler they feed equals, hashCode and toString.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCriterionDefValidWith")
public class CsvCriterionDefValidWith extends BaseDataLoadCommand 
{

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.dataops.objectcol.LoadBaseCriterionDef.createCriterionDefValidWith";
	
	/**
	 * The empty-string defaults are assigned only after super() returns, so these fields are still
	 * null while the superclass constructor runs.
	 */
	public CsvCriterionDefValidWith() {
		super();
	}

	@XStreamAlias("csvsourceNode")
	private String sourceNode = "";
	
	@XStreamAlias("csvtargetNodes")
	private String targetNodes = "";
	
	public String getSourceNode() {
		return sourceNode;
	}

	public String setSourceNode(String sourceNode) {
		this.sourceNode = sourceNode;
		return sourceNode;
	}

	public String getTargetNodes() {
		return targetNodes;
	}

	/**
	 * Stores whatever is passed, including null, and returns the argument rather than this.
	 */
	public String setTargetNodes(String targetNodes) {
		this.targetNodes = targetNodes;
		return targetNodes;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("sourceNode", sourceNode);
		builder.append("targetNodes", targetNodes);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(sourceNode);
		builder.append(targetNodes);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		// instanceof also rejects null. EqualsBuilder then compares handler, sourceNode and
		// targetNodes in order, using null-safe equals.
		if(!(that instanceof CsvCriterionDefValidWith)) {return false;}
		CsvCriterionDefValidWith thatObj = (CsvCriterionDefValidWith)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.sourceNode, thatObj.sourceNode);
		builder.append(this.targetNodes, thatObj.targetNodes);
		return builder.isEquals();
	}	
}
