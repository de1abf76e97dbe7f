/*
 * Holds one record for linking an operation to a process as a data-load command that XStream maps
 * to and from XML. Its seven string fields default to empty and become csv-prefixed child
 * elements, while the handler name is written as an attribute. The parent is given by number,
 * version, iteration and view, and the child only by number. The class stores these strings as
 * they are and does no lookup or validation itself.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * COMMAND_HANDLER has no setter yet takes part in equals and hashCode. Only its initializer or a
 * handler attribute read by XStream sets it, and a different attribute makes otherwise identical
 * records unequal.
 */
@XStreamAlias(value = "csvCreateOperationProcessLink")
public class CsvCreateOperationProcessLink extends BaseDataLoadCommand {

	/**
	 * handler method
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createOperationProcessLink";

	/**
	 * Where names overlap with the operation record, the same csvtypedef and csvdescription
	 * element names are used.
	 */
	@XStreamAlias(value = "csvtypedef")
	private String typedef = "";
	@XStreamAlias(value = "csvparentNumber")
	private String parentNumber = "";
	@XStreamAlias(value = "csvparentVersion")
	private String parentVersion = "";
	@XStreamAlias(value = "csvparentIteration")
	private String parentIteration = "";
	@XStreamAlias(value = "csvparentView")
	private String parentView = "";
	@XStreamAlias(value = "csvchildNumber")
	private String childNumber = "";
	@XStreamAlias(value = "csvdescription")
	private String description = "";

	/**
	 * Accessors return and store values with no checks; setters return the stored value, which may
	 * be null.
	 */
	public String getTypedef() {
		return this.typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return this.typedef;
	}

	public String getParentNumber() {
		return this.parentNumber;
	}

	public String setParentNumber(String parentNumber) {
		this.parentNumber = parentNumber;
		return this.parentNumber;
	}

	public String getParentVersion() {
		return this.parentVersion;
	}

	public String setParentVersion(String parentVersion) {
		this.parentVersion = parentVersion;
		return this.parentVersion;
	}

	public String getParentIteration() {
		return this.parentIteration;
	}

	public String setParentIteration(String parentIteration) {
		this.parentIteration = parentIteration;
		return this.parentIteration;
	}

	public String getParentView() {
		return this.parentView;
	}

	public String setParentView(String parentView) {
		this.parentView = parentView;
		return this.parentView;
	}

	public String getChildNumber() {
		return this.childNumber;
	}

	public String setChildNumber(String childNumber) {
		this.childNumber = childNumber;
		return this.childNumber;
	}

	public String getDescription() {
		return this.description;
	}

	public String setDescription(String description) {
		this.description = description;
		return this.description;
	}

	/**
	 * Prints as ClassName@hexhash[COMMAND_HANDLER=...,typedef=...,...], with null values shown as
	 * <null>.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("typedef", this.typedef);
		builder.append("parentNumber", this.parentNumber);
		builder.append("parentVersion", this.parentVersion);
		builder.append("parentIteration", this.parentIteration);
		builder.append("parentView", this.parentView);
		builder.append("childNumber", this.childNumber);
		builder.append("description", this.description);

		return builder.toString();
	}

	/**
	 * Starts at 17 and multiplies by 37 before each append, so the list and its order must stay in
	 * line with equals.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.typedef);
		builder.append(this.parentNumber);
		builder.append(this.parentVersion);
		builder.append(this.parentIteration);
		builder.append(this.parentView);
		builder.append(this.childNumber);
		builder.append(this.description);

		return builder.toHashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Each pair is compared null-aware; once one pair differs, isEquals stays false.
		if (obj instanceof CsvCreateOperationProcessLink) {
			CsvCreateOperationProcessLink other = (CsvCreateOperationProcessLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.typedef, other.typedef);
			builder.append(this.parentNumber, other.parentNumber);
			builder.append(this.parentVersion, other.parentVersion);
			builder.append(this.parentIteration, other.parentIteration);
			builder.append(this.parentView, other.parentView);
			builder.append(this.childNumber, other.childNumber);
			builder.append(this.description, other.description);

			return builder.isEquals();
		}
		// Null and any other type are never equal.
		return false;
	}
}
