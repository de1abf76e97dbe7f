/*
 * Carries the parameters of one constraint-creation command, keyed by an attribute hierarchy ID,
 * as an XStream-mapped bean. The class alias, the handler attribute and six csv-prefixed child
 * elements fix the XML shape, so renaming an alias changes which XML this class can read. All
 * values are kept as strings, including minimum, maximum and appliesToDescendents, and nothing
 * here parses or checks them. toString, hashCode and equals read the same seven fields, handler
 * included.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSingleDefinitionConstraint")
public class CsvSingleDefinitionConstraint extends BaseDataLoadCommand {
	/**
	 * Kept as a mutable instance field, so XStream both writes it as the handler attribute and
	 * overwrites it from that attribute when reading. Two instances can therefore differ in
	 * handler.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.csm.constraint.CSMConstraintLoader.createSingleDefinitionConstraint";

	@XStreamAlias("csvattrHierarchyID")
	private String attrHierarchyID = "";

	/**
	 * The field, getter and setter keep the capitalised name ConstraintType, and toString labels
	 * it that way, while the XML element is csvConstraintType.
	 */
	@XStreamAlias("csvConstraintType")
	private String ConstraintType = "";

	@XStreamAlias("csvminimum")
	private String minimum = "";

	@XStreamAlias("csvmaximum")
	private String maximum = "";

	@XStreamAlias("csvdiscreteSet")
	private String discreteSet = "";

	@XStreamAlias("csvappliesToDescendents")
	private String appliesToDescendents = "";

	public String getAttrHierarchyID() {
		return attrHierarchyID;
	}

	public String setAttrHierarchyID(String attrHierarchyID) {
		this.attrHierarchyID = attrHierarchyID;
		return attrHierarchyID;
	}

	public String getConstraintType() {
		return ConstraintType;
	}

	public String setConstraintType(String ConstraintType) {
		this.ConstraintType = ConstraintType;
		return ConstraintType;
	}

	public String getMinimum() {
		return minimum;
	}

	/**
	 * Like every setter here, stores the value as given and returns it unchanged; no range check
	 * ties minimum to maximum.
	 */
	public String setMinimum(String minimum) {
		this.minimum = minimum;
		return minimum;
	}

	public String getMaximum() {
		return maximum;
	}

	public String setMaximum(String maximum) {
		this.maximum = maximum;
		return maximum;
	}

	public String getDiscreteSet() {
		return discreteSet;
	}

	public String setDiscreteSet(String discreteSet) {
		this.discreteSet = discreteSet;
		return discreteSet;
	}

	public String getAppliesToDescendents() {
		return appliesToDescendents;
	}

	public String setAppliesToDescendents(String appliesToDescendents) {
		this.appliesToDescendents = appliesToDescendents;
		return appliesToDescendents;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("attrHierarchyID", attrHierarchyID);
		builder.append("ConstraintType", ConstraintType);
		builder.append("minimum", minimum);
		builder.append("maximum", maximum);
		builder.append("discreteSet", discreteSet);
		builder.append("appliesToDescendents", appliesToDescendents);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(attrHierarchyID);
		builder.append(ConstraintType);
		builder.append(minimum);
		builder.append(maximum);
		builder.append(discreteSet);
		builder.append(appliesToDescendents);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CsvSingleDefinitionConstraint) {
			final CsvSingleDefinitionConstraint other = (CsvSingleDefinitionConstraint) obj;
			// EqualsBuilder stops comparing once a pair differs and treats two nulls as equal, so
			// a null field matches only another null, not an empty string.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(attrHierarchyID, other.attrHierarchyID);
			builder.append(ConstraintType, other.ConstraintType);
			builder.append(minimum, other.minimum);
			builder.append(maximum, other.maximum);
			builder.append(discreteSet, other.discreteSet);
			builder.append(appliesToDescendents, other.appliesToDescendents);

			return builder.isEquals();
		} else {
			return false;
		}
	}
}
