/*
 * Holds one IBA value create-or-update row as plain strings and maps it to XML through XStream
 * annotations. The class becomes a csvCreateOrUpdateIBAValue element, the handler string becomes
 * an attribute, and each column becomes a csv-prefixed child element. The equals, hashCode and
 * toString methods all cover the same five fields, the handler included.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateOrUpdateIBAValue")
public class CsvCreateOrUpdateIBAValue extends BaseDataLoadCommand {
	
	/**
	 * Written as the handler attribute rather than a child element. The initializer sets it for
	 * instances made with the constructor, and the class has no setter for it.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "wt.iba.value.service.LoadValue.createOrUpdateIBAValue";
			
	/**
	 * Columns start as the empty string, so two unset columns compare equal. A null passed to a
	 * setter does not equal the empty string.
	 */
	@XStreamAlias("csvdefinition")
	private String definition = "";
	
	@XStreamAlias("csvvalue1")
	private String value1 = "";
	
	@XStreamAlias("csvvalue2")
	private String value2 = "";
	
	@XStreamAlias("csvdependency_id")
	private String dependency_id = "";
	
	public CsvCreateOrUpdateIBAValue() {

	}
	
	public String getDefinition() {
		return definition;
	}

	/**
	 * Returns the value just stored, not this, so setter calls cannot be chained.
	 */
	public String setDefinition(String definition) {
		this.definition = definition;
		return definition;
	}

	public String getValue1() {
		return value1;
	}

	public String setValue1(String value1) {
		this.value1 = value1;
		return value1;
	}

	public String getValue2() {
		return value2;
	}

	public String setValue2(String value2) {
		this.value2 = value2;
		return value2;
	}

	public String getDependency_id() {
		return dependency_id;
	}

	public String setDependency_id(String dependency_id) {
		this.dependency_id = dependency_id;
		return dependency_id;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE puts the class name and identity hash before the bracketed fields, so two
		// equal commands still print different text.
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("definition", definition);
		toStringBuilder.append("value1", value1);
		toStringBuilder.append("value2", value2);
		toStringBuilder.append("dependency_id", dependency_id);
		return toStringBuilder.toString();
	}
	
	@Override
	public int hashCode() {
		// Appends the same fields in the same order as equals, so equal commands always get equal
		// hash codes.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(definition);
		hashCodeBuilder.append(value1);
		hashCodeBuilder.append(value2);
		hashCodeBuilder.append(dependency_id);
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals(Object anotherObject) {
		boolean returned = false;
		// The identity check returns early. The instanceof test makes null and unrelated objects
		// yield false.
		if (this == anotherObject) {
			returned = true;
		} else if (anotherObject instanceof CsvCreateOrUpdateIBAValue) {
			CsvCreateOrUpdateIBAValue aCsvCreateOrUpdateIBAValue = (CsvCreateOrUpdateIBAValue) anotherObject;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append(COMMAND_HANDLER, aCsvCreateOrUpdateIBAValue.COMMAND_HANDLER);
			equalsBuilder.append(definition, aCsvCreateOrUpdateIBAValue.definition);
			equalsBuilder.append(value1, aCsvCreateOrUpdateIBAValue.value1);
			equalsBuilder.append(value2, aCsvCreateOrUpdateIBAValue.value2);
			equalsBuilder.append(dependency_id, aCsvCreateOrUpdateIBAValue.dependency_id);
			returned = equalsBuilder.isEquals();
		}
		return returned;
	}

}
