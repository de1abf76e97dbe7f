/*
 * Holds two string values of one data-load command, mapped by XStream to element
 * csvChoiceMappingTargetChoice with a handler attribute and two csv-prefixed child elements. It
 * repeats the handler string and fields of CsvChoiceEnableTargetChoice, yet equals accepts only
 * this class, so instances of the two never compare equal.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChoiceMappingTargetChoice")
public class CsvChoiceMappingTargetChoice extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute; there is no setter, and the value takes part in equals and
	 * hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.createChoiceMappingTargetChoice";
	
	/**
	 * Empty-string defaults keep both values non-null until a setter passes null.
	 */
	@XStreamAlias("csvtargetChoiceName")
	private String targetChoiceName = "";

	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";

	
	public String getTargetChoiceName() {
		return this.targetChoiceName;
	}		
	/**
	 * Returns the given value, not this, so these setters do not chain.
	 */
	public String setTargetChoiceName(String targetChoiceName) {
		this.targetChoiceName = targetChoiceName;
		return targetChoiceName;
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
		// Output is the full class name, @ and identity hash, then
		// [COMMAND_HANDLER=...,targetChoiceName=...,containerPath=...], with nulls shown as
		// <null>.
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("targetChoiceName", targetChoiceName);
        builder.append("containerPath", containerPath);
        return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal instances share a hash code.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.targetChoiceName);
		builder.append(this.containerPath);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) 
			return true;
		// null, other types, and the enable-target command with the same fields all fail this
		// check and return false.
		if(obj instanceof CsvChoiceMappingTargetChoice) {
			final CsvChoiceMappingTargetChoice another = (CsvChoiceMappingTargetChoice) obj;
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, another.COMMAND_HANDLER);
			builder.append(this.targetChoiceName, another.targetChoiceName);
			builder.append(this.containerPath, another.containerPath);
			return builder.isEquals();
		}
		return false;
	}
}
