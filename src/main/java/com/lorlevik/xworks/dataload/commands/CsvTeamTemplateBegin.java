/*
 * Holds one team-template-begin load command as a flat record of string columns, which XStream
 * maps to and from an element named csvTeamTemplateBegin. The handler string is written as that
 * element's handler attribute, and each column becomes a child element with a csv-prefixed name.
 * Callers fill the columns through the getter and setter pairs. toString, hashCode and equals all
 * walk the same five fields in the same order, so two commands with equal fields also hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvTeamTemplateBegin")
public class CsvTeamTemplateBegin extends BaseDataLoadCommand {

	/**
	 * There is no setter, and the field is not final, so reading a document can overwrite it
	 * through the attribute mapping; it takes part in equality like any column.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.team.LoadTeam.createTeamTemplateBegin";

	@XStreamAlias("csvname")
	private String name = "";
	
	@XStreamAlias("csvdescription")
	private String description = "";
	
	@XStreamAlias("csvfolderLocation")
	private String folderLocation = "";
	
	@XStreamAlias("csvenabled")
	private String enabled = "";
	
	public String getName() {
		return name;
	}
	/**
	 * Each setter returns the value it just stored rather than this, so setter calls cannot be
	 * chained; null is accepted and kept as is.
	 */
	public String setName(String name) {
		this.name = name;
		return this.name;
	}
	public String getDescription() {
		return description;
	}
	public String setDescription(String description) {
		this.description = description;
		return this.description;
	}
	public String getFolderLocation() {
		return folderLocation;
	}
	public String setFolderLocation(String folderLocation) {
		this.folderLocation = folderLocation;
		return this.folderLocation;
	}
	public String getEnabled() {
		return enabled;
	}
	public String setEnabled(String enabled) {
		this.enabled = enabled;
		return this.enabled;
	}


	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("name", this.name);
		builder.append("description", this.description);
		builder.append("folderLocation", this.folderLocation);
		builder.append("enabled", this.enabled);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.name);
		builder.append(this.description);
		builder.append(this.folderLocation);
		builder.append(this.enabled);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof test also rejects null, so equals(null) returns false before any field is
		// read.
		if (obj instanceof CsvTeamTemplateBegin) {	
			CsvTeamTemplateBegin otherObject = (CsvTeamTemplateBegin) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, otherObject.COMMAND_HANDLER);
			builder.append(this.name, otherObject.name);
			builder.append(this.description, otherObject.description);
			builder.append(this.folderLocation, otherObject.folderLocation);
			builder.append(this.enabled, otherObject.enabled);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
