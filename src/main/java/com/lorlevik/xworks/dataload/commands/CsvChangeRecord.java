/*
 * Carries three string values for one data-load command and maps them to XML through XStream:
 * element csvChangeRecord, a handler attribute, and csv-prefixed child elements. The setters fill
 * the values, and toString, hashCode and equals each cover the handler plus all three values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChangeRecord")
public class CsvChangeRecord extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute; it has no setter, and since it takes part in equality,
	 * a command read with a different handler never equals one built in code.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.change2.LoadChange.addChangeRecord";
	
	/**
	 * Defaults to an empty string, like the other values, so nothing is null until a setter stores
	 * null.
	 */
	@XStreamAlias("csvchangeObject")
	private String changeObject = "";

	@XStreamAlias("csvchangeableNumber")
	private String changeableNumber = "";

	@XStreamAlias("csvchangeableType")
	private String changeableType = "";

	
	public String getChangeObject() {
		return this.changeObject;
	}
	
	/**
	 * Stores and returns the given value; returning the argument rather than this means calls
	 * cannot be chained.
	 */
	public String setChangeObject(String changeObject) {
		this.changeObject = changeObject;
		return changeObject;
	}
	
	public String getChangeableNumber() {
		return this.changeableNumber;
	}		
	public String setChangeableNumber(String changeableNumber) {
		this.changeableNumber = changeableNumber;
		return changeableNumber;
	}	

	public String getChangeableType() {
		return this.changeableType;
	}		
	public String setChangeableType(String changeableType) {
		this.changeableType = changeableType;
		return changeableType;
	}

	@Override
	public String toString() {
		// Produces the full class name, @ and identity hash, then
		// [COMMAND_HANDLER=...,changeObject=...,changeableNumber=...,changeableType=...], with
		// null values printed as <null>.
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("changeObject", changeObject);
        builder.append("changeableNumber", changeableNumber);
        builder.append("changeableType", changeableType);
        return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Same four fields as equals, so objects that compare equal get the same hash code.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.changeObject);
		builder.append(this.changeableNumber);
		builder.append(this.changeableType);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) 
			return true;
		// Any other type, and null, fails instanceof and falls through to false; a subclass passes
		// and is compared field by field.
		if(obj instanceof CsvChangeRecord) {
			final CsvChangeRecord another = (CsvChangeRecord) obj;
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, another.COMMAND_HANDLER);
			builder.append(this.changeObject, another.changeObject);
			builder.append(this.changeableNumber, another.changeableNumber);
			builder.append(this.changeableType, another.changeableType);
			return builder.isEquals();
		}
		return false;
	}
}
