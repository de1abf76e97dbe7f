/*
 * Holds the values of one command as a plain bean that XStream maps to and from XML. The class
 * becomes a csvSetElementValue element, the handler string becomes an attribute, and each
 * remaining field becomes a csv-prefixed child element. toString, hashCode and equals all read the
 * same six fields, so a new field must be added to all three and given an alias to stay
 * consistent.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSetElementValue")
public class CsvSetElementValue extends BaseDataLoadCommand {
	/**
	 * An instance field rather than a constant, so XStream writes it as the handler attribute.
	 * When reading XML, XStream replaces this default with whatever the attribute holds.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.csm.navigation.NavigationLoader.setElementValue";

	/**
	 * Every field starts as an empty string rather than null, so a fresh instance still writes
	 * each child element instead of having it dropped, as XStream drops null fields.
	 */
	@XStreamAlias("csvtype")
	private String type = "";

	@XStreamAlias("csvdefinition")
	private String definition = "";

	@XStreamAlias("csvvalueType")
	private String valueType = "";

	@XStreamAlias("csvvalue1")
	private String value1 = "";

	@XStreamAlias("csvvalue2")
	private String value2 = "";

	public String getType() {
		return type;
	}

	/**
	 * Stores the argument and returns that same argument, not this object, so calls cannot be
	 * chained on the instance. Null is accepted and is later compared and hashed as null.
	 */
	public String setType(String type) {
		this.type = type;
		return type;
	}

	public String getDefinition() {
		return definition;
	}

	public String setDefinition(String definition) {
		this.definition = definition;
		return definition;
	}

	public String getValueType() {
		return valueType;
	}

	public String setValueType(String valueType) {
		this.valueType = valueType;
		return valueType;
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

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("type", type);
		builder.append("definition", definition);
		builder.append("valueType", valueType);
		builder.append("value1", value1);
		builder.append("value2", value2);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(type);
		builder.append(definition);
		builder.append(valueType);
		builder.append(value1);
		builder.append(value2);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CsvSetElementValue) {
			final CsvSetElementValue other = (CsvSetElementValue) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(type, other.type);
			builder.append(definition, other.definition);
			builder.append(valueType, other.valueType);
			builder.append(value1, other.value1);
			builder.append(value2, other.value2);

			return builder.isEquals();
		} else {
			return false;
		}
	}
}
