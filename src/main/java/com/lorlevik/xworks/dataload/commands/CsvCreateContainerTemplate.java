/*
 * Holds the six values of one container-template row: name, enabled flag, XML path, container
 * class name, parent container path and description. It is annotated for XStream as element
 * csvCreateContainerTemplate, with the handler string as an attribute. All values are plain
 * strings that start empty and are set without checks. toString, hashCode and equals each use the
 * handler plus the six fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateContainerTemplate")
public class CsvCreateContainerTemplate  extends BaseDataLoadCommand {

	/**
	 * Serialized as the handler attribute and part of equality, so two templates with the same
	 * data but different handler values differ.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.inf.template.LoadContainerTemplate.createContainerTemplate";

	@XStreamAlias("csvname")
	private String name = "";
	/**
	 * The enabled flag is kept as text, not as a boolean, so "true", "yes" or "" are all stored as
	 * given and compared as strings.
	 */
	@XStreamAlias("csvenabled")
	private String enabled = "";
	/**
	 * The XML path and the parent container path are carried as opaque strings; nothing here
	 * resolves or checks them.
	 */
	@XStreamAlias("csvxmlPath")
	private String xmlPath = "";
	/**
	 * The container class name is only stored and compared; this class never loads or resolves it.
	 */
	@XStreamAlias("csvcontainerClassName")
	private String containerClassName = "";
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	@XStreamAlias("csvdescription")
	private String description = "";

	/**
	 * Get name
	 * @returns name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Set name
	 * @param name
	 * @returns name
	 */
	public String setName(String name) {
		this.name = name;
		return this.name;
	}

	/**
	 * Get enabled
	 * @returns enabled
	 */
	public String getEnabled() {
		// Returns the raw flag text; callers must interpret it themselves.
		return enabled;
	}
	
	/**
	 * Set enabled
	 * @param enabled
	 * @returns enabled
	 */
	public String setEnabled(String enabled) {
		// Accepts any string, including null, with no conversion.
		this.enabled = enabled;
		// Returns exactly the stored value, so setEnabled("true") returns "true".
		return this.enabled;
	}

	/**
	 * Get xmlPath
	 * @returns xmlPath
	 */
	public String getXmlPath() {
		return xmlPath;
	}
	
	/**
	 * Set xmlPath
	 * @param xmlPath
	 * @returns xmlPath
	 */
	public String setXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
		return this.xmlPath;
	}

	/**
	 * Get containerClassName
	 * @returns containerClassName
	 */
	public String getContainerClassName() {
		return containerClassName;
	}
	
	/**
	 * Set containerClassName
	 * @param containerClassName
	 * @returns containerClassName
	 */
	public String setContainerClassName(String containerClassName) {
		this.containerClassName = containerClassName;
		return this.containerClassName;
	}

	/**
	 * Get parentContainerPath
	 * @returns parentContainerPath
	 */
	public String getParentContainerPath() {
		return parentContainerPath;
	}
	
	/**
	 * Set parentContainerPath
	 * @param parentContainerPath
	 * @returns parentContainerPath
	 */
	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return this.parentContainerPath;
	}

	/**
	 * Get description
	 * @returns description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Set description
	 * @param description
	 * @returns description
	 */
	public String setDescription(String description) {
		this.description = description;
		return this.description;
	}

	@Override
	public String toString() {

		// Produces a form such as
		// CsvCreateContainerTemplate@hash[COMMAND_HANDLER=...,name=,enabled=,...].
		ToStringBuilder tsb = new ToStringBuilder(this , ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("name", this.name);
		tsb.append("enabled", this.enabled);
		tsb.append("xmlPath", this.xmlPath);
		tsb.append("containerClassName", this.containerClassName);
		tsb.append("parentContainerPath", this.parentContainerPath);
		tsb.append("description", this.description);

		return tsb.toString();
	}

	@Override
	public int hashCode() {

		// Seven appends in the equals order; the 17 seed and the factor of 37 make the result
		// depend on field order as well as on the values.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.name);
		hcb.append(this.enabled);
		hcb.append(this.xmlPath);
		hcb.append(this.containerClassName);
		hcb.append(this.parentContainerPath);
		hcb.append(this.description);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object thatObject) {

		// Identity short-cut before any field-by-field work.
		if ( this == thatObject ) {
			return true;
		} else if ( thatObject instanceof CsvCreateContainerTemplate ) {

			CsvCreateContainerTemplate that = (CsvCreateContainerTemplate) thatObject;
			// Two nulls count as equal, while null and "" do not, so an unset field and a field
			// set to null compare as different.
			EqualsBuilder eb = new EqualsBuilder();

			eb.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER);
			eb.append(this.name, that.name);
			eb.append(this.enabled, that.enabled);
			eb.append(this.xmlPath, that.xmlPath);
			eb.append(this.containerClassName, that.containerClassName);
			eb.append(this.parentContainerPath, that.parentContainerPath);
			eb.append(this.description, that.description);

			// True only if all seven pairs match.
			return eb.isEquals();
		}

		// Null and other types end here with false.
		return false;
	}
}
