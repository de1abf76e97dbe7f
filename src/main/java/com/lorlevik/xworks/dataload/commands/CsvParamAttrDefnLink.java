/*
 * Holds one parameter-to-attribute-definition link record as five string fields plus a handler
 * name, serialized by XStream as a csvParamAttrDefnLink element. The handler becomes an attribute
 * named handler, and each field becomes a child element named by its csv-prefixed alias. toString,
 * hashCode and equals share one field list, so equal links hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvParamAttrDefnLink")
public class CsvParamAttrDefnLink extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute. Having no accessor, it is set only here or by XStream from
	 * that attribute.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.wpcfg.load.LoadHelper.createParamAttrDefnLink";

	/**
	 * Version and iteration are text like every other field, so no numeric parsing or range check
	 * takes place here. All fields default to empty strings.
	 */
	@XStreamAlias("csvgenericNumber")
	private String genericNumber = "";
	@XStreamAlias("csvgenericVersion")
	private String genericVersion = "";
	@XStreamAlias("csvgenericIteration")
	private String genericIteration = "";
	@XStreamAlias("csvparameterName")
	private String parameterName = "";
	@XStreamAlias("csvdefinition")
	private String definition = "";

	public String getGenericNumber() {
		return genericNumber;
	}

	/**
	 * Returns the stored value rather than this, so calls do not chain; null is stored unchanged.
	 */
	public String setGenericNumber(String genericNumber) {
		this.genericNumber = genericNumber;
		return genericNumber;
	}

	public String getGenericVersion() {
		return genericVersion;
	}

	public String setGenericVersion(String genericVersion) {
		this.genericVersion = genericVersion;
		return genericVersion;
	}

	public String getGenericIteration() {
		return genericIteration;
	}

	public String setGenericIteration(String genericIteration) {
		this.genericIteration = genericIteration;
		return genericIteration;
	}

	public String getParameterName() {
		return parameterName;
	}

	public String setParameterName(String parameterName) {
		this.parameterName = parameterName;
		return parameterName;
	}

	public String getDefinition() {
		return definition;
	}

	public String setDefinition(String definition) {
		this.definition = definition;
		return definition;
	}

	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		sb.append("COMMAND_HANDLER", COMMAND_HANDLER);

		sb.append("genericNumber", genericNumber);
		sb.append("genericVersion", genericVersion);
		sb.append("genericIteration", genericIteration);
		sb.append("parameterName", parameterName);
		sb.append("definition", definition);

		return sb.toString();
	}

	/**
	 * With six appends from a start of 17 and multiplier 37, the total can exceed int range and
	 * simply wraps, which is harmless for hashing.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder sb = new HashCodeBuilder();

		sb.append(COMMAND_HANDLER);

		sb.append(genericNumber);
		sb.append(genericVersion);
		sb.append(genericIteration);
		sb.append(parameterName);
		sb.append(definition);

		return sb.toHashCode();
	}

	/**
	 * Compares the handler and all five fields null-safely, after an identity shortcut. A
	 * non-instance or null obj yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj instanceof CsvParamAttrDefnLink){
			CsvParamAttrDefnLink casted = ((CsvParamAttrDefnLink)obj);

			EqualsBuilder sb = new EqualsBuilder();

			sb.append(COMMAND_HANDLER, casted.COMMAND_HANDLER);

			sb.append(genericNumber, casted.genericNumber);
			sb.append(genericVersion, casted.genericVersion);
			sb.append(genericIteration, casted.genericIteration);
			sb.append(parameterName, casted.parameterName);
			sb.append(definition, casted.definition);

			return sb.isEquals();
		}else{
			return false;
		}
	}


}
