/*
 * Holds the values of one begin-choice-mapping load command as strings and maps them to XML
 * through XStream annotations. The class becomes the element csvBeginChoiceMapping, the handler
 * string becomes its attribute handler, and each other value becomes a child element whose name
 * carries a csv prefix. Fields start as empty strings and are filled through the setters or by
 * XStream when unmarshalling. toString, hashCode and equals all walk the same ten fields, handler
 * included, in the same order, so a field added here must be added to all three.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginChoiceMapping")
public class CsvBeginChoiceMapping extends BaseDataLoadCommand {
	/**
	 * Marked as an attribute rather than a child element, so it appears as handler="..." on the
	 * csvBeginChoiceMapping element; with no setter, only its initializer or unmarshalling gives
	 * it a value.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginChoiceMapping";
	/**
	 * The alias, not the Java name, fixes the XML element name, so renaming this field leaves the
	 * XML unchanged, while editing the alias changes the format that existing files must match.
	 */
	@XStreamAlias("csvsourceChoiceName")
	private String sourceChoiceName = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvlocal")
	private String local = "";
	@XStreamAlias("csvoptionSet")
	private String optionSet = "";
	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";
	@XStreamAlias("csvlifecycletemplate")
	private String lifecycletemplate = "";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";

	public CsvBeginChoiceMapping() {
	}

	public String getSourceChoiceName() {
		return this.sourceChoiceName;
	}

	/**
	 * Returns the value just stored rather than void, so a call can sit inside an expression; the
	 * argument is stored as given, null included, and each setter below follows the same pattern.
	 */
	public String setSourceChoiceName(String sourceChoiceName) {
		this.sourceChoiceName = sourceChoiceName;
		return sourceChoiceName;
	}

	public String getNumber() {
		return this.number;
	}

	public String setNumber(String number) {
		this.number = number;
		return number;
	}

	public String getDescription() {
		return this.description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getLocal() {
		return this.local;
	}

	public String setLocal(String local) {
		this.local = local;
		return local;
	}

	public String getOptionSet() {
		return this.optionSet;
	}

	public String setOptionSet(String optionSet) {
		this.optionSet = optionSet;
		return optionSet;
	}

	public String getContainerPath() {
		return this.containerPath;
	}

	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}

	public String getLifecycletemplate() {
		return this.lifecycletemplate;
	}

	public String setLifecycletemplate(String lifecycletemplate) {
		this.lifecycletemplate = lifecycletemplate;
		return lifecycletemplate;
	}

	public String getLifecyclestate() {
		return this.lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	public String getTeamTemplate() {
		return this.teamTemplate;
	}

	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}

	/**
	 * DEFAULT_STYLE prints the class name, an @ with a hex identity hash, then the fields in
	 * brackets, for example
	 * CsvBeginChoiceMapping@...[COMMAND_HANDLER=...,sourceChoiceName=A1,number=...].
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("sourceChoiceName", this.sourceChoiceName);
		builder.append("number", this.number);
		builder.append("description", this.description);
		builder.append("local", this.local);
		builder.append("optionSet", this.optionSet);
		builder.append("containerPath", this.containerPath);
		builder.append("lifecycletemplate", this.lifecycletemplate);
		builder.append("lifecyclestate", this.lifecyclestate);
		builder.append("teamTemplate", this.teamTemplate);
		return builder.toString();
	}

	/**
	 * Starting from 17, each append multiplies the running total by 37 and adds the next field's
	 * hash, so for two fields the result is (17*37 + h1)*37 + h2 and swapping number and
	 * description changes it; the field list must match equals or equal objects could hash
	 * differently.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.sourceChoiceName);
		builder.append(this.number);
		builder.append(this.description);
		builder.append(this.local);
		builder.append(this.optionSet);
		builder.append(this.containerPath);
		builder.append(this.lifecycletemplate);
		builder.append(this.lifecyclestate);
		builder.append(this.teamTemplate);
		return builder.toHashCode();
	}

	/**
	 * EqualsBuilder treats two nulls as equal and null against a value as unequal, so fields set
	 * to null do not throw; state kept in BaseDataLoadCommand plays no part because super.equals
	 * is never called.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else if (obj instanceof CsvBeginChoiceMapping) {
			CsvBeginChoiceMapping other = (CsvBeginChoiceMapping) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.sourceChoiceName, other.sourceChoiceName);
			builder.append(this.number, other.number);
			builder.append(this.description, other.description);
			builder.append(this.local, other.local);
			builder.append(this.optionSet, other.optionSet);
			builder.append(this.containerPath, other.containerPath);
			builder.append(this.lifecycletemplate, other.lifecycletemplate);
			builder.append(this.lifecyclestate, other.lifecyclestate);
			builder.append(this.teamTemplate, other.teamTemplate);
			return builder.isEquals();
		}
		else {
			return false;
		}
	}
}
