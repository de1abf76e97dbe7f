/*
 * Represents one precedence constraint link row as strings and maps it to a
 * csvCreatePrecedenceConstraintLink element via XStream annotations. The handler becomes an
 * attribute and the ten columns become csv-prefixed child elements. The parent is fully identified
 * by number, version, iteration and view, while the child is given by number, type and an
 * operation label. Flags such as required are stored as text, not parsed. The equals, hashCode and
 * toString methods all cover the handler and every column in declaration order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreatePrecedenceConstraintLink")
public class CsvCreatePrecedenceConstraintLink extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute. The class exposes no setter, so the initializer supplies
	 * it for constructor-built instances.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createPrecedenceConstraintLink";
	
	/**
	 * All columns start empty rather than null, so an unset column serializes as an empty element
	 * and equals another unset one.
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
	
	@XStreamAlias("csvchildNumber")
	private String childNumber = "";
		
	/**
	 * The child is described by number and type, not by version or iteration.
	 */
	@XStreamAlias("csvchildType")
	private String childType = "";
		
	/**
	 * The label is kept verbatim; a trailing space makes two otherwise equal links differ.
	 */
	@XStreamAlias("csvopLabel")
	private String opLabel = "";
	
	/**
	 * This is text, not a boolean. For example, "true" and "TRUE" are different values here, and
	 * equals treats the two links as unequal.
	 */
	@XStreamAlias("csvrequired")
	private String required = "";
	
	/**
	 * The constraint kind is free text with no check against allowed values.
	 */
	@XStreamAlias("csvconstraintType")
	private String constraintType = "";
	
	public CsvCreatePrecedenceConstraintLink() {

	}
	
	public String getTypedef() {
		return typedef;
	}

	/**
	 * Returns the stored argument, not the object, so setters cannot be chained.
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

	public String getChildNumber() {
		return childNumber;
	}

	public String setChildNumber(String childNumber) {
		this.childNumber = childNumber;
		return childNumber;
	}

	public String getChildType() {
		return childType;
	}

	public String setChildType(String childType) {
		this.childType = childType;
		return childType;
	}

	public String getOpLabel() {
		return opLabel;
	}

	public String setOpLabel(String opLabel) {
		this.opLabel = opLabel;
		return opLabel;
	}

	public String getRequired() {
		return required;
	}

	public String setRequired(String required) {
		this.required = required;
		return required;
	}

	public String getConstraintType() {
		return constraintType;
	}

	public String setConstraintType(String constraintType) {
		this.constraintType = constraintType;
		return constraintType;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE prints the class name, identity hash and bracketed field list, so equal
		// commands print differently.
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("typedef", typedef);
		toStringBuilder.append("parentNumber", parentNumber);
		toStringBuilder.append("parentVersion", parentVersion);
		toStringBuilder.append("parentIteration", parentIteration);
		toStringBuilder.append("parentView", parentView);
		toStringBuilder.append("childNumber", childNumber);
		toStringBuilder.append("childType", childType);
		toStringBuilder.append("opLabel", opLabel);
		toStringBuilder.append("required", required);
		toStringBuilder.append("constraintType", constraintType);
		return toStringBuilder.toString();
	}
	
	@Override
	public int hashCode() {
		// Covers the same eleven values as equals in the same sequence; adding a field means
		// appending it in both places.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		
		hashCodeBuilder.append(typedef);
		hashCodeBuilder.append(parentNumber);
		hashCodeBuilder.append(parentVersion);
		hashCodeBuilder.append(parentIteration);
		hashCodeBuilder.append(parentView);
		hashCodeBuilder.append(childNumber);
		hashCodeBuilder.append(childType);
		hashCodeBuilder.append(opLabel);
		hashCodeBuilder.append(required);
		hashCodeBuilder.append(constraintType);
				
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals(Object anotherObject) {
		boolean returned = false;
		// Same-instance check first. A null or foreign object fails instanceof and yields false.
		if (this == anotherObject) {
			returned = true;
		} else if (anotherObject instanceof CsvCreatePrecedenceConstraintLink) {
			CsvCreatePrecedenceConstraintLink aCsvCreatePrecedenceConstraintLink = (CsvCreatePrecedenceConstraintLink) anotherObject;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append(COMMAND_HANDLER, aCsvCreatePrecedenceConstraintLink.COMMAND_HANDLER);
			equalsBuilder.append(typedef, aCsvCreatePrecedenceConstraintLink.typedef);
			equalsBuilder.append(parentNumber, aCsvCreatePrecedenceConstraintLink.parentNumber);
			equalsBuilder.append(parentVersion, aCsvCreatePrecedenceConstraintLink.parentVersion);
			equalsBuilder.append(parentIteration, aCsvCreatePrecedenceConstraintLink.parentIteration);
			equalsBuilder.append(parentView, aCsvCreatePrecedenceConstraintLink.parentView);
			equalsBuilder.append(childNumber, aCsvCreatePrecedenceConstraintLink.childNumber);
			equalsBuilder.append(childType, aCsvCreatePrecedenceConstraintLink.childType);
			equalsBuilder.append(opLabel, aCsvCreatePrecedenceConstraintLink.opLabel);
			equalsBuilder.append(required, aCsvCreatePrecedenceConstraintLink.required);
			equalsBuilder.append(constraintType, aCsvCreatePrecedenceConstraintLink.constraintType);
			
			// True only when the handler and all ten columns match exactly.
			returned = equalsBuilder.isEquals();
		}
		return returned;
	}

}
