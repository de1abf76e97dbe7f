/*
 * Carries five string values of one data-load command and uses XStream annotations to map them to
 * XML as element csvChoiceMappableChoiceLink, with a handler attribute and one child element per
 * value. InstanceValue and Exclude keep capitalized field names and csv-prefixed aliases, and
 * Exclude stays a plain string with no parsing here. toString, hashCode and equals all read the
 * handler plus all five values in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChoiceMappableChoiceLink")
public class CsvChoiceMappableChoiceLink extends BaseDataLoadCommand {
	/**
	 * Goes out as the handler attribute; it has no setter and counts toward equality, so only a
	 * deserialized value can differ from this initializer.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.createChoiceMappableChoiceLink";
	
	/**
	 * All five values default to empty strings, so each unset one serializes as an empty element.
	 */
	@XStreamAlias("csvchoiceName")
	private String choiceName = "";

	@XStreamAlias("csvoption")
	private String option = "";

	/**
	 * Capitalized field name, reached through getInstanceValue and setInstanceValue; the alias
	 * fixes the XML name independently of the field name.
	 */
	@XStreamAlias("csvInstanceValue")
	private String InstanceValue = "";

	/**
	 * Held as free text, so any string, including one other than a yes/no form, is stored as
	 * given.
	 */
	@XStreamAlias("csvExclude")
	private String Exclude = "";

	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";



	public String getChoiceName() {
		return this.choiceName;
	}		
	/**
	 * Returns the stored argument instead of this, so setters here cannot be chained.
	 */
	public String setChoiceName(String choiceName) {
		this.choiceName = choiceName;
		return choiceName;
	}	

	public String getOption() {
		return this.option;
	}		
	public String setOption(String option) {
		this.option = option;
		return option;
	}	

	public String getInstanceValue() {
		return this.InstanceValue;
	}		
	public String setInstanceValue(String InstanceValue) {
		this.InstanceValue = InstanceValue;
		return InstanceValue;
	}	

	public String getExclude() {
		return this.Exclude;
	}		
	public String setExclude(String Exclude) {
		this.Exclude = Exclude;
		return Exclude;
	}	

	public String getContainerPath() {
		return this.containerPath;
	}		
	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}	

	@Override
	public String toString() {
		// A fresh instance prints as the full class name, @, hex identity hash, then
		// [COMMAND_HANDLER=com.lorlevik.windchill.option.load.Loader.createChoiceMappableChoiceLink,choiceName=,option=,InstanceValue=,Exclude=,containerPath=].
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("choiceName", choiceName);
        builder.append("option", option);
        builder.append("InstanceValue", InstanceValue);
        builder.append("Exclude", Exclude);
        builder.append("containerPath", containerPath);
        return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Hashes the same six fields equals compares, in the same order, so equal links hash
		// alike.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.choiceName);
		builder.append(this.option);
		builder.append(this.InstanceValue);
		builder.append(this.Exclude);
		builder.append(this.containerPath);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) 
			return true;
		// instanceof turns away null and other types and admits subclasses, which are then
		// compared field by field.
		if(obj instanceof CsvChoiceMappableChoiceLink) {
			final CsvChoiceMappableChoiceLink another = (CsvChoiceMappableChoiceLink) obj;
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, another.COMMAND_HANDLER);
			builder.append(this.choiceName, another.choiceName);
			builder.append(this.option, another.option);
			builder.append(this.InstanceValue, another.InstanceValue);
			builder.append(this.Exclude, another.Exclude);
			builder.append(this.containerPath, another.containerPath);
			return builder.isEquals();
		}
		return false;
	}
}
