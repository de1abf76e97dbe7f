/*
 * Holds the values of one record for creating an operation as a data-load command, which XStream
 * can write to XML and read back through the annotations. Each of the nineteen string fields
 * becomes a child element named after the field with a "csv" prefix. The handler name is written
 * as a "handler" attribute on the enclosing element. All nineteen fields start as empty strings
 * and are exposed through plain getter and setter pairs. toString, hashCode and equals walk the
 * handler and those fields in one shared order.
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
 * The class alias makes XStream read and write an instance as a csvCreateOperation element once
 * the annotations are processed. COMMAND_HANDLER has no setter, so apart from its initializer it
 * changes only when XStream fills it from a handler attribute. Because equals and hashCode include
 * it, two records with identical fields but different handler attributes are not equal. Any state
 * held by BaseDataLoadCommand is not compared, hashed or printed by the methods below.
 */
@XStreamAlias(value = "csvCreateOperation")
public class CsvCreateOperation extends BaseDataLoadCommand {

	/**
	 * handler method
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createOperation";

	/**
	 * Each alias ties a field to an element named after it with a csv prefix. Renaming the Java
	 * field keeps the XML unchanged, but changing an alias stops XML that uses the old element
	 * name from mapping to the field. The empty-string defaults make an object built in code and
	 * never filled print and compare with empty values rather than null.
	 */
	@XStreamAlias(value = "csvuser")
	private String user = "";
	@XStreamAlias(value = "csvname")
	private String name = "";
	@XStreamAlias(value = "csvnumber")
	private String number = "";
	@XStreamAlias(value = "csvcategory")
	private String category = "";
	@XStreamAlias(value = "csvdescription")
	private String description = "";
	@XStreamAlias(value = "csvdefaultUnit")
	private String defaultUnit = "";
	@XStreamAlias(value = "csvfolder")
	private String folder = "";
	@XStreamAlias(value = "csvlifecycle")
	private String lifecycle = "";
	@XStreamAlias(value = "csvview")
	private String view = "";
	@XStreamAlias(value = "csvteamTemplate")
	private String teamTemplate = "";
	@XStreamAlias(value = "csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias(value = "csvtypedef")
	private String typedef = "";
	@XStreamAlias(value = "csvparentContainerPath")
	private String parentContainerPath = "";
	@XStreamAlias(value = "csvversion")
	private String version = "";
	@XStreamAlias(value = "csviteration")
	private String iteration = "";
	@XStreamAlias(value = "csvorganizationName")
	private String organizationName = "";
	@XStreamAlias(value = "csvorganizationID")
	private String organizationID = "";
	@XStreamAlias(value = "csvcreateTimestamp")
	private String createTimestamp = "";
	@XStreamAlias(value = "csvmodifyTimestamp")
	private String modifyTimestamp = "";

	/**
	 * Getters return the stored reference as is, which is null if the matching setter was given
	 * null.
	 */
	public String getUser() {
		return this.user;
	}

	/**
	 * Each setter stores its argument without any check, null included, and returns the stored
	 * value so a caller can assign and use it in one expression; for example, op.setName("X")
	 * yields "X".
	 */
	public String setUser(String user) {
		this.user = user;
		return this.user;
	}

	public String getName() {
		return this.name;
	}

	public String setName(String name) {
		this.name = name;
		return this.name;
	}

	public String getNumber() {
		return this.number;
	}

	public String setNumber(String number) {
		this.number = number;
		return this.number;
	}

	public String getCategory() {
		return this.category;
	}

	public String setCategory(String category) {
		this.category = category;
		return this.category;
	}

	public String getDescription() {
		return this.description;
	}

	public String setDescription(String description) {
		this.description = description;
		return this.description;
	}

	public String getDefaultUnit() {
		return this.defaultUnit;
	}

	public String setDefaultUnit(String defaultUnit) {
		this.defaultUnit = defaultUnit;
		return this.defaultUnit;
	}

	public String getFolder() {
		return this.folder;
	}

	public String setFolder(String folder) {
		this.folder = folder;
		return this.folder;
	}

	public String getLifecycle() {
		return this.lifecycle;
	}

	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return this.lifecycle;
	}

	public String getView() {
		return this.view;
	}

	public String setView(String view) {
		this.view = view;
		return this.view;
	}

	public String getTeamTemplate() {
		return this.teamTemplate;
	}

	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return this.teamTemplate;
	}

	public String getLifecyclestate() {
		return this.lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return this.lifecyclestate;
	}

	public String getTypedef() {
		return this.typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return this.typedef;
	}

	public String getParentContainerPath() {
		return this.parentContainerPath;
	}

	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return this.parentContainerPath;
	}

	public String getVersion() {
		return this.version;
	}

	public String setVersion(String version) {
		this.version = version;
		return this.version;
	}

	public String getIteration() {
		return this.iteration;
	}

	public String setIteration(String iteration) {
		this.iteration = iteration;
		return this.iteration;
	}

	public String getOrganizationName() {
		return this.organizationName;
	}

	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return this.organizationName;
	}

	public String getOrganizationID() {
		return this.organizationID;
	}

	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return this.organizationID;
	}

	public String getCreateTimestamp() {
		return this.createTimestamp;
	}

	public String setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
		return this.createTimestamp;
	}

	public String getModifyTimestamp() {
		return this.modifyTimestamp;
	}

	public String setModifyTimestamp(String modifyTimestamp) {
		this.modifyTimestamp = modifyTimestamp;
		return this.modifyTimestamp;
	}

	/**
	 * DEFAULT_STYLE prints the class name, an at sign, the hex identity hash and then bracketed
	 * name=value pairs in append order, e.g.
	 * CsvCreateOperation@1f2e3d[COMMAND_HANDLER=...,user=,name=...]. Null values print as <null>.
	 * A new field must be added here, in hashCode and in equals to keep the three in step.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("user", this.user);
		builder.append("name", this.name);
		builder.append("number", this.number);
		builder.append("category", this.category);
		builder.append("description", this.description);
		builder.append("defaultUnit", this.defaultUnit);
		builder.append("folder", this.folder);
		builder.append("lifecycle", this.lifecycle);
		builder.append("view", this.view);
		builder.append("teamTemplate", this.teamTemplate);
		builder.append("lifecyclestate", this.lifecyclestate);
		builder.append("typedef", this.typedef);
		builder.append("parentContainerPath", this.parentContainerPath);
		builder.append("version", this.version);
		builder.append("iteration", this.iteration);
		builder.append("organizationName", this.organizationName);
		builder.append("organizationID", this.organizationID);
		builder.append("createTimestamp", this.createTimestamp);
		builder.append("modifyTimestamp", this.modifyTimestamp);

		return builder.toString();
	}

	/**
	 * The no-argument HashCodeBuilder starts at 17 and for each append computes total * 37 plus
	 * the value's hash, with null adding 0. Two values hashing to 1 and 2 give (17*37+1)*37+2 =
	 * 23312, so the order of appends changes the result. Every field compared in equals must be
	 * appended here so that equal objects hash alike.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.user);
		builder.append(this.name);
		builder.append(this.number);
		builder.append(this.category);
		builder.append(this.description);
		builder.append(this.defaultUnit);
		builder.append(this.folder);
		builder.append(this.lifecycle);
		builder.append(this.view);
		builder.append(this.teamTemplate);
		builder.append(this.lifecyclestate);
		builder.append(this.typedef);
		builder.append(this.parentContainerPath);
		builder.append(this.version);
		builder.append(this.iteration);
		builder.append(this.organizationName);
		builder.append(this.organizationID);
		builder.append(this.createTimestamp);
		builder.append(this.modifyTimestamp);

		return builder.toHashCode();
	}

	/**
	 * The check uses instanceof rather than getClass, so from this side a subclass instance with
	 * the same field values compares equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// EqualsBuilder compares each pair with a null-aware equals: two nulls match, but null
		// against an empty string does not. Once a pair differs, later appends are skipped and the
		// result stays false.
		if (obj instanceof CsvCreateOperation) {
			CsvCreateOperation other = (CsvCreateOperation) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.user, other.user);
			builder.append(this.name, other.name);
			builder.append(this.number, other.number);
			builder.append(this.category, other.category);
			builder.append(this.description, other.description);
			builder.append(this.defaultUnit, other.defaultUnit);
			builder.append(this.folder, other.folder);
			builder.append(this.lifecycle, other.lifecycle);
			builder.append(this.view, other.view);
			builder.append(this.teamTemplate, other.teamTemplate);
			builder.append(this.lifecyclestate, other.lifecyclestate);
			builder.append(this.typedef, other.typedef);
			builder.append(this.parentContainerPath, other.parentContainerPath);
			builder.append(this.version, other.version);
			builder.append(this.iteration, other.iteration);
			builder.append(this.organizationName, other.organizationName);
			builder.append(this.organizationID, other.organizationID);
			builder.append(this.createTimestamp, other.createTimestamp);
			builder.append(this.modifyTimestamp, other.modifyTimestamp);

			return builder.isEquals();
		}
		// Null and every other type end here as not equal.
		return false;
	}
}
