/*
 * Describes one link to create between a work center and a formula set, and maps it to XML through
 * XStream as a csvCreateWorkcenterToFormulasetLink element. The parent side is identified by
 * number, version, iteration and view, and the child only by name; a type definition value is also
 * carried. The handler string is written as an attribute and every value as a csv-prefixed
 * element. toString, hashCode and equals cover the handler and all six values in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateWorkcenterToFormulasetLink")
public class CsvCreateWorkcenterToFormulasetLink extends BaseDataLoadCommand {

	/**
	 * A per-instance handler attribute, so it is serialized with each link command and counts
	 * toward equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER ="com.lorlevik.windchill.mpml.resource.LoadResource.createWorkcenterToFormulasetLink";
	
	/**
	 * Written to its own csvtypedef element and stored unchanged.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	
	/**
	 * Together with the version, iteration and view below, this locates the parent. All four are
	 * kept as text, so a version or iteration is never parsed as a number here.
	 */
	@XStreamAlias("csvparentNumber")
	private String parentNumber = "";
	
	@XStreamAlias("csvparentVersion")
	private String parentVersion = "";
	
	@XStreamAlias("csvparentIteration")
	private String parentIteration = "";
	
	@XStreamAlias("csvparentView")
	private String parentView = "";
	
	/**
	 * The child side of the link is given by this one name, unlike the parent's four-part
	 * identity.
	 */
	@XStreamAlias("csvchildName")
	private String childName = "";

	public String getTypedef() {
		return typedef;
	}

	/**
	 * Returns the value stored, not this.
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	public String getParentNumber() {
		return parentNumber;
	}

	public String setParentNumber(String parentNumber) {
		this.parentNumber = parentNumber;
		return parentNumber;
	}

	public String getParentVersion() {
		return parentVersion;
	}

	public String setParentVersion(String parentVersion) {
		this.parentVersion = parentVersion;
		return parentVersion;
	}

	public String getParentIteration() {
		return parentIteration;
	}

	public String setParentIteration(String parentIteration) {
		this.parentIteration = parentIteration;
		return parentIteration;
	}

	public String getParentView() {
		return parentView;
	}

	public String setParentView(String parentView) {
		this.parentView = parentView;
		return parentView;
	}

	public String getChildName() {
		return childName;
	}

	public String setChildName(String childName) {
		this.childName = childName;
		return childName;
	}

	/**
	 * The output carries the identity hash, so two commands that are equal still print
	 * differently.
	 */
	@Override
	public String toString() {
		
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("typedef", typedef);
		
		tsb.append("parentNumber", parentNumber);
		
		tsb.append("parentVersion", parentVersion);
		
		tsb.append("parentIteration", parentIteration);
		
		tsb.append("parentView", parentView);
		
		tsb.append("childName", childName);
		
		return tsb.toString();
	}

	/**
	 * HashCodeBuilder folds the seven fields as result*37 + fieldHash from a start of 17. With all
	 * six values empty, the result is (17*37 + h)*37^6, where h is the handler string's hash.
	 */
	@Override
	public int hashCode() {
		
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(typedef);
		
		hcb.append(parentNumber);
		
		hcb.append(parentVersion);
		
		hcb.append(parentIteration);
		
		hcb.append(parentView);
		
		hcb.append(childName);
		
		return hcb.toHashCode();
	}

	/**
	 * Compares only the declared fields, stopping at the first mismatch. Null and objects of other
	 * types yield false.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		
		if (that instanceof CsvCreateWorkcenterToFormulasetLink) {
			CsvCreateWorkcenterToFormulasetLink thatObject = (CsvCreateWorkcenterToFormulasetLink) that;
			EqualsBuilder tse = new EqualsBuilder();
			
			tse.append(COMMAND_HANDLER, thatObject.COMMAND_HANDLER);
			
			tse.append(typedef, thatObject.typedef);
			
			tse.append(parentNumber, thatObject.parentNumber);
			
			tse.append(parentVersion, thatObject.parentVersion);
			
			tse.append(parentIteration, thatObject.parentIteration);
			
			tse.append(parentView, thatObject.parentView);
			
			tse.append(childName, thatObject.childName);
			
			return tse.isEquals();
		}

		return false;
	}
}
