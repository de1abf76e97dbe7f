/*
 * Holds the values of one begin-class-node load command as strings and maps them to XML through
 * XStream annotations, with the class as element csvBeginClassNode, the handler string as
 * attribute handler and each value as a csv-prefixed child element. All value fields default to
 * empty strings and are set through setters that return what they store. toString, hashCode and
 * equals cover the same eight fields, handler included, in one fixed order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginClassNode")
public class CsvBeginClassNode extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute of csvBeginClassNode; it has no setter, and because it
	 * takes part in equals, an instance unmarshalled with a different handler is unequal even when
	 * every other field matches.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.csm.navigation.ClassificationNodeLoader.beginCreateClassNode";
	/**
	 * XML names come from these aliases, for example nodeName is read from and written to
	 * csvnodeName, so the Java name can change freely but the alias cannot without breaking
	 * existing files.
	 */
	@XStreamAlias("csvstructureClassName")
	private String structureClassName = "";
	@XStreamAlias("csvnodeName")
	private String nodeName = "";
	@XStreamAlias("csvparentID")
	private String parentID = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvimageFile")
	private String imageFile = "";
	@XStreamAlias("csvrefDefName")
	private String refDefName = "";
	@XStreamAlias("csvinternalID")
	private String internalID = "";

	public CsvBeginClassNode() {
	}

	public String getStructureClassName() {
		return this.structureClassName;
	}

	public String setStructureClassName(String structureClassName) {
		this.structureClassName = structureClassName;
		return structureClassName;
	}

	public String getNodeName() {
		return this.nodeName;
	}

	public String setNodeName(String nodeName) {
		this.nodeName = nodeName;
		return nodeName;
	}

	public String getParentID() {
		return this.parentID;
	}

	public String setParentID(String parentID) {
		this.parentID = parentID;
		return parentID;
	}

	public String getDescription() {
		return this.description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getImageFile() {
		return this.imageFile;
	}

	public String setImageFile(String imageFile) {
		this.imageFile = imageFile;
		return imageFile;
	}

	public String getRefDefName() {
		return this.refDefName;
	}

	public String setRefDefName(String refDefName) {
		this.refDefName = refDefName;
		return refDefName;
	}

	public String getInternalID() {
		return this.internalID;
	}

	/**
	 * Stores the argument unchanged, null included, and hands it back, like every setter in this
	 * class.
	 */
	public String setInternalID(String internalID) {
		this.internalID = internalID;
		return internalID;
	}

	/**
	 * Lists fields in declaration order with COMMAND_HANDLER first, e.g.
	 * CsvBeginClassNode@...[COMMAND_HANDLER=...,structureClassName=...,nodeName=N1,...].
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("structureClassName", this.structureClassName);
		builder.append("nodeName", this.nodeName);
		builder.append("parentID", this.parentID);
		builder.append("description", this.description);
		builder.append("imageFile", this.imageFile);
		builder.append("refDefName", this.refDefName);
		builder.append("internalID", this.internalID);
		return builder.toString();
	}

	/**
	 * Order-dependent: each field's hash is added after multiplying the total by 37, so moving an
	 * append changes every hash; keep this list identical to the one in equals.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.structureClassName);
		builder.append(this.nodeName);
		builder.append(this.parentID);
		builder.append(this.description);
		builder.append(this.imageFile);
		builder.append(this.refDefName);
		builder.append(this.internalID);
		return builder.toHashCode();
	}

	/**
	 * Compares all eight fields pairwise; any single mismatch, such as parentID differing while
	 * the rest match, makes the result false, and null fields compare without throwing.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else if (obj instanceof CsvBeginClassNode) {
			CsvBeginClassNode other = (CsvBeginClassNode) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.structureClassName, other.structureClassName);
			builder.append(this.nodeName, other.nodeName);
			builder.append(this.parentID, other.parentID);
			builder.append(this.description, other.description);
			builder.append(this.imageFile, other.imageFile);
			builder.append(this.refDefName, other.refDefName);
			builder.append(this.internalID, other.internalID);
			return builder.isEquals();
		}
		else {
			return false;
		}
	}
}
