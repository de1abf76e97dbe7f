/*
 * Holds one XML data-load command, under the element name csvBeginMPMMfgStandardUsageLink, made of
 * a handler string and seven strings that identify a parent by number, version, iteration and
 * view, plus a child by type and number. XStream maps each field to XML through the annotations,
 * and the getters and setters expose the same fields to code. equals, hashCode and toString each
 * read all eight fields in one fixed order, so commands holding the same values compare equal and
 * hash alike.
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
 * XStream uses this alias as the element name for the class once its annotations are processed.
 * Each field alias below adds a csv prefix, so the XML name comes from the alias and not from the
 * Java field name.
 */
@XStreamAlias("csvBeginMPMMfgStandardUsageLink")
@SuppressWarnings("all")
public class CsvBeginMPMMfgStandardUsageLink extends BaseDataLoadCommand {

	/**
	 * Written as an attribute named handler instead of a child element. It has no accessor and is
	 * not final, and equals and hashCode include it like any data field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.mfgprocess.LoadMfgStandardGroup.beginMPMMfgStandardUsageLink";

	/**
	 * Every field starts as an empty string, so on a command built with new, a getter returns an
	 * empty string rather than null until a setter stores another value.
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

	@XStreamAlias("csvchildType")
	private String childType = "";

	@XStreamAlias("csvchildNumber")
	private String childNumber = "";

	public String getTypedef() {
		return typedef;
	}

	/**
	 * Each setter returns the value it just stored instead of void, so a call can sit inside an
	 * expression. A null argument is stored unchanged.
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

	public String getChildType() {
		return childType;
	}

	public String setChildType(String childType) {
		this.childType = childType;
		return childType;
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
		// DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in brackets
		// in the order they are appended here.
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("typedef", typedef);
		builder.append("parentNumber", parentNumber);
		builder.append("parentVersion", parentVersion);
		builder.append("parentIteration", parentIteration);
		builder.append("parentView", parentView);
		builder.append("childType", childType);
		builder.append("childNumber", childNumber);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and folds in each value as total*37 + hash, with null
		// counting as 0. For example, one null field alone gives 17*37 = 629.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(typedef);
		builder.append(parentNumber);
		builder.append(parentVersion);
		builder.append(parentIteration);
		builder.append(parentView);
		builder.append(childType);
		builder.append(childNumber);

		return builder.toHashCode();
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {
			return true;
		}

		// instanceof makes a null argument return false and lets a subclass instance pass. Fields
		// inherited from BaseDataLoadCommand take no part in the comparison.
		if (obj instanceof CsvBeginMPMMfgStandardUsageLink) {
			final CsvBeginMPMMfgStandardUsageLink other = (CsvBeginMPMMfgStandardUsageLink) obj;

			// EqualsBuilder stops comparing after the first pair that differs, and it treats two
			// nulls as equal.
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(typedef, other.typedef);
			builder.append(parentNumber, other.parentNumber);
			builder.append(parentVersion, other.parentVersion);
			builder.append(parentIteration, other.parentIteration);
			builder.append(parentView, other.parentView);
			builder.append(childType, other.childType);
			builder.append(childNumber, other.childNumber);

			return builder.isEquals();
		}

		return false;
	}
}
