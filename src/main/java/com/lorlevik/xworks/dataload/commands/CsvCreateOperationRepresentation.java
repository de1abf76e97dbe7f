/*
 * Holds one record for attaching a representation to an operation as a data-load command that
 * XStream maps to and from XML. Four fields name the parent by number, version, iteration and
 * view. Six rep fields carry the directory, name, description, repDefault, repCreateThumbnail and
 * repStoreEdz. All ten are strings that start empty and become csv-prefixed child elements, with
 * the handler name written as an attribute. Nothing here parses or checks any value, and toString,
 * hashCode and equals cover the handler and the ten fields in one fixed order.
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
 * The alias gives the csvCreateOperationRepresentation element name. COMMAND_HANDLER has no
 * setter, so only its initializer or an XStream-read handler attribute sets it. Because equals and
 * hashCode include it, records that differ only in that attribute are not equal.
 */
@XStreamAlias(value = "csvCreateOperationRepresentation")
public class CsvCreateOperationRepresentation extends BaseDataLoadCommand {

	/**
	 * handler method
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createOperationRepresentation";

	/**
	 * The parent fields use the same csvparent element names as the link records, so one parent
	 * identity is written the same way across these commands.
	 */
	@XStreamAlias(value = "csvparentNumber")
	private String parentNumber = "";
	@XStreamAlias(value = "csvparentVersion")
	private String parentVersion = "";
	@XStreamAlias(value = "csvparentIteration")
	private String parentIteration = "";
	@XStreamAlias(value = "csvparentView")
	private String parentView = "";
	/**
	 * Changing an alias such as csvrepDirectory stops existing XML with the old element name from
	 * mapping to the field.
	 */
	@XStreamAlias(value = "csvrepDirectory")
	private String repDirectory = "";
	@XStreamAlias(value = "csvrepName")
	private String repName = "";
	@XStreamAlias(value = "csvrepDescription")
	private String repDescription = "";
	@XStreamAlias(value = "csvrepDefault")
	private String repDefault = "";
	@XStreamAlias(value = "csvrepCreateThumbnail")
	private String repCreateThumbnail = "";
	@XStreamAlias(value = "csvrepStoreEdz")
	private String repStoreEdz = "";

	/**
	 * Getters return the stored reference unchanged, possibly null.
	 */
	public String getParentNumber() {
		return this.parentNumber;
	}

	/**
	 * Setters store any argument, null included, and return it; for example, setRepName("front")
	 * returns "front".
	 */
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

	public String getRepDirectory() {
		return this.repDirectory;
	}

	public String setRepDirectory(String repDirectory) {
		this.repDirectory = repDirectory;
		return this.repDirectory;
	}

	public String getRepName() {
		return this.repName;
	}

	public String setRepName(String repName) {
		this.repName = repName;
		return this.repName;
	}

	public String getRepDescription() {
		return this.repDescription;
	}

	public String setRepDescription(String repDescription) {
		this.repDescription = repDescription;
		return this.repDescription;
	}

	public String getRepDefault() {
		return this.repDefault;
	}

	public String setRepDefault(String repDefault) {
		this.repDefault = repDefault;
		return this.repDefault;
	}

	public String getRepCreateThumbnail() {
		return this.repCreateThumbnail;
	}

	public String setRepCreateThumbnail(String repCreateThumbnail) {
		this.repCreateThumbnail = repCreateThumbnail;
		return this.repCreateThumbnail;
	}

	public String getRepStoreEdz() {
		return this.repStoreEdz;
	}

	public String setRepStoreEdz(String repStoreEdz) {
		this.repStoreEdz = repStoreEdz;
		return this.repStoreEdz;
	}

	/**
	 * Prints as CsvCreateOperationRepresentation@hexhash[COMMAND_HANDLER=...,parentNumber=...,...]
	 * in the order appended, with null shown as <null>.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("parentNumber", this.parentNumber);
		builder.append("parentVersion", this.parentVersion);
		builder.append("parentIteration", this.parentIteration);
		builder.append("parentView", this.parentView);
		builder.append("repDirectory", this.repDirectory);
		builder.append("repName", this.repName);
		builder.append("repDescription", this.repDescription);
		builder.append("repDefault", this.repDefault);
		builder.append("repCreateThumbnail", this.repCreateThumbnail);
		builder.append("repStoreEdz", this.repStoreEdz);

		return builder.toString();
	}

	/**
	 * Each append computes total * 37 plus the value's hash from a start of 17. Swapping two
	 * appends therefore changes the result, and a field added to equals must also be added here.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.parentNumber);
		builder.append(this.parentVersion);
		builder.append(this.parentIteration);
		builder.append(this.parentView);
		builder.append(this.repDirectory);
		builder.append(this.repName);
		builder.append(this.repDescription);
		builder.append(this.repDefault);
		builder.append(this.repCreateThumbnail);
		builder.append(this.repStoreEdz);

		return builder.toHashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof check lets a subclass with equal fields compare equal from this side.
		// Each pair is compared null-aware, and after the first mismatch the result stays false.
		if (obj instanceof CsvCreateOperationRepresentation) {
			CsvCreateOperationRepresentation other = (CsvCreateOperationRepresentation) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.parentNumber, other.parentNumber);
			builder.append(this.parentVersion, other.parentVersion);
			builder.append(this.parentIteration, other.parentIteration);
			builder.append(this.parentView, other.parentView);
			builder.append(this.repDirectory, other.repDirectory);
			builder.append(this.repName, other.repName);
			builder.append(this.repDescription, other.repDescription);
			builder.append(this.repDefault, other.repDefault);
			builder.append(this.repCreateThumbnail, other.repCreateThumbnail);
			builder.append(this.repStoreEdz, other.repStoreEdz);

			return builder.isEquals();
		}
		// Null and any other type are not equal.
		return false;
	}
}
