/*
 * Carries the values of one attribute-definition load row as strings, mapped to XML by XStream as
 * a csvAttrDefinizer element with a handler attribute and csv-prefixed child elements. Setters or
 * deserialization fill the fields, and getters or serialization read them back without any
 * parsing. toString, hashCode and equals each use the same eleven fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAttrDefinizer")
public class CsvAttrDefinizer extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute. Without a setter only deserialization can replace it,
	 * and it takes part in equals and hashCode like the other fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String		COMMAND_HANDLER				= "wt.iba.definition.DefinitionLoaderWithCache.createAttrDefinizer";
	
	@XStreamAlias("csvname")
	private String		name						= "";
	
	@XStreamAlias("csvhierarchyDisplayName")
	private String		hierarchyDisplayName		= "";
	
	/**
	 * Like definitionPaths and nameValuePairs, held as one string that this class never splits, so
	 * equality compares the whole text: the same paths listed in a different order are unequal.
	 */
	@XStreamAlias("csvorganizerPaths")
	private String		organizerPaths				= "";
	
	@XStreamAlias("csvdefinitionPaths")
	private String		definitionPaths				= "";

	@XStreamAlias("csvdisplay_name")
	private String		display_name				= "";
	
	@XStreamAlias("csvdescription")
	private String		description					= "";
	
	@XStreamAlias("csvdata_type")
	private String		data_type					= "";
	
	@XStreamAlias("csvQoMName")
	private String		QoMName						= "";

	@XStreamAlias("csvnameValuePairs")
	private String		nameValuePairs				= "";
	
	@XStreamAlias("csvlogicalIdentifier")
	private String		logicalIdentifier			= "";
		
	public String getName() {
		return name;
	}
	
	public String setName(String name) {
		this.name = name;
		return name;
	}
	
	public String getHierarchyDisplayName() {
		return hierarchyDisplayName;
	}
	
	public String setHierarchyDisplayName(String hierarchyDisplayName) {
		this.hierarchyDisplayName = hierarchyDisplayName;
		return hierarchyDisplayName;
	}
	
	public String getOrganizerPaths() {
		return organizerPaths;
	}
	
	public String setOrganizerPaths(String organizerPaths) {
		this.organizerPaths = organizerPaths;
		return organizerPaths;
	}
	
	public String getDefinitionPaths() {
		return definitionPaths;
	}
	
	public String setDefinitionPaths(String definitionPaths) {
		this.definitionPaths = definitionPaths;
		return definitionPaths;
	}
	
	public String getDisplay_name() {
		return display_name;
	}
	
	public String setDisplay_name(String display_name) {
		this.display_name = display_name;
		return display_name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	
	public String getData_type() {
		return data_type;
	}
	
	public String setData_type(String data_type) {
		this.data_type = data_type;
		return data_type;
	}
	
	public String getQoMName() {
		return QoMName;
	}
	
	/**
	 * The parameter has the field's name, so the this. prefix is what makes the assignment reach
	 * the field. Like every setter here, it returns the stored argument rather than this object.
	 */
	public String setQoMName(String QoMName) {
		this.QoMName = QoMName;
		return QoMName;
	}
	
	public String getNameValuePairs() {
		return nameValuePairs;
	}
	
	public String setNameValuePairs(String nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
		return nameValuePairs;
	}
	
	public String getLogicalIdentifier() {
		return logicalIdentifier;
	}
	
	public String setLogicalIdentifier(String logicalIdentifier) {
		this.logicalIdentifier = logicalIdentifier;
		return logicalIdentifier;
	}
	
	/**
	 * DEFAULT_STYLE prints the class name, an @ and the identity hash in hex, then name=value
	 * pairs in brackets in the order below, so two equal instances still print differently.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("name", this.name);
		builder.append("hierarchyDisplayName", this.hierarchyDisplayName);
		builder.append("organizerPaths", this.organizerPaths);
		builder.append("definitionPaths", this.definitionPaths);
		builder.append("display_name", this.display_name);
		builder.append("description", this.description);
		builder.append("data_type", this.data_type);
		builder.append("QoMName", this.QoMName);
		builder.append("nameValuePairs", this.nameValuePairs);
		builder.append("logicalIdentifier", this.logicalIdentifier);
		return builder.toString();
	}
	
	/**
	 * Folds fields from a start of 17 as total = total * 37 + field hash, so for handler h and
	 * name n the first two steps give (17 * 37 + hash(h)) * 37 + hash(n). Later fields continue
	 * the same way, so both values and order shape the result. A null field is accepted.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.name);
		builder.append(this.hierarchyDisplayName);
		builder.append(this.organizerPaths);
		builder.append(this.definitionPaths);
		builder.append(this.display_name);
		builder.append(this.description);
		builder.append(this.data_type);
		builder.append(this.QoMName);
		builder.append(this.nameValuePairs);
		builder.append(this.logicalIdentifier);
		return builder.toHashCode();
	}
	
	/**
	 * Checks the same eleven fields as hashCode, keeping equal objects hashing alike;
	 * EqualsBuilder skips the remaining comparisons after the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		// A null argument or an object of any other class fails this test and reaches the final
		// false.
		if (obj instanceof CsvAttrDefinizer) {
			CsvAttrDefinizer other = (CsvAttrDefinizer) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.name, other.name);
			builder.append(this.hierarchyDisplayName, other.hierarchyDisplayName);
			builder.append(this.organizerPaths, other.organizerPaths);
			builder.append(this.definitionPaths, other.definitionPaths);
			builder.append(this.display_name, other.display_name);
			builder.append(this.description, other.description);
			builder.append(this.data_type, other.data_type);
			builder.append(this.QoMName, other.QoMName);
			builder.append(this.nameValuePairs, other.nameValuePairs);
			builder.append(this.logicalIdentifier, other.logicalIdentifier);
			return builder.isEquals();
		}
		return false;
	}
}
