/*
 * Models one plant assignment link row as string columns that XStream maps to a
 * csvCreatePlantAssignmentLink element. The handler is written as an attribute and every column as
 * a csv-prefixed child element. The parent is described by number, version, iteration, view and a
 * parentType column, and the child by its number only. The equals and hashCode methods cover the
 * handler plus all seven columns in the same order, and toString lists them for logs.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreatePlantAssignmentLink")
public class CsvCreatePlantAssignmentLink extends BaseDataLoadCommand {

	/**
	 * The annotation order does not matter. Either way the field becomes the handler attribute,
	 * and its only value comes from the initializer since there is no setter.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.createPlantAssignmentLink";
	
	/**
	 * Defaults of the empty string keep unset columns out of null handling. Two unset rows compare
	 * equal, and a row set to null differs from one left empty.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	
	@XStreamAlias("csvparentNumber")
	private String parentNumber = "";
	
	@XStreamAlias("csvparentVersion")
	private String parentVersion = "";
	
	@XStreamAlias("csvparentIteration")
	private String parentIteration = "";
	
	@XStreamAlias("csvparentView")
	private String parentView = "";
	
	/**
	 * The parentType column is held as text, so distinguishing parent kinds is left to whoever
	 * reads it.
	 */
	@XStreamAlias("csvparentType")
	private String parentType = "";
		
	/**
	 * The child is named by number only, with no version, iteration or view stored.
	 */
	@XStreamAlias("csvchildNumber")
	private String childNumber = "";
	
	public CsvCreatePlantAssignmentLink() {

	}

	public String getTypedef() {
		return typedef;
	}

	/**
	 * Returns the new value instead of this; the class has no fluent builder style.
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

	public String getParentType() {
		return parentType;
	}
	
	public String setParentType(String parentType) {
		this.parentType = parentType;
		return parentType;
	}

	public String getChildNumber() {
		return childNumber;
	}
	
	public String setChildNumber(String childNumber) {
		this.childNumber = childNumber;
		return childNumber;
	}
	
	@Override
	public String toString() {
		// The printed form includes the identity hash and therefore differs between instances,
		// even when equals reports them equal.
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("typedef", typedef);
		toStringBuilder.append("parentNumber", parentNumber);
		toStringBuilder.append("parentVersion", parentVersion);
		toStringBuilder.append("parentIteration", parentIteration);
		toStringBuilder.append("parentView", parentView);
		toStringBuilder.append("parentType", parentType);
		toStringBuilder.append("childNumber", childNumber);
		return toStringBuilder.toString();
	}
	
	@Override
	public int hashCode() {
		// Mirrors the field list used in equals, which is what keeps equal links at equal hash
		// codes.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(typedef);
		hashCodeBuilder.append(parentNumber);
		hashCodeBuilder.append(parentVersion);
		hashCodeBuilder.append(parentIteration);
		hashCodeBuilder.append(parentView);
		hashCodeBuilder.append(parentType);
		hashCodeBuilder.append(childNumber);
		
		return hashCodeBuilder.toHashCode();
	}
	
	@Override
	public boolean equals(Object anotherObject) {
		boolean returned = false;
		if (this == anotherObject) {
			// Identity returns early. For distinct instances every field is compared with equals,
			// so a parentType of "A" against "a" gives false because the comparison is
			// case-sensitive.
			returned = true;
		} else if (anotherObject instanceof CsvCreatePlantAssignmentLink) {
			CsvCreatePlantAssignmentLink aCsvCreatePlantAssignmentLink = (CsvCreatePlantAssignmentLink) anotherObject;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append(COMMAND_HANDLER, aCsvCreatePlantAssignmentLink.COMMAND_HANDLER);
			equalsBuilder.append(typedef, aCsvCreatePlantAssignmentLink.typedef);
			equalsBuilder.append(parentNumber, aCsvCreatePlantAssignmentLink.parentNumber);
			equalsBuilder.append(parentVersion, aCsvCreatePlantAssignmentLink.parentVersion);
			equalsBuilder.append(parentIteration, aCsvCreatePlantAssignmentLink.parentIteration);
			equalsBuilder.append(parentView, aCsvCreatePlantAssignmentLink.parentView);
			equalsBuilder.append(parentType, aCsvCreatePlantAssignmentLink.parentType);
			equalsBuilder.append(childNumber, aCsvCreatePlantAssignmentLink.childNumber);
			returned = equalsBuilder.isEquals();
		}
		return returned;
	}

}
