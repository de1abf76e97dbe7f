/*
 * Represents one csvRegisterNavigationFilterTemplate XML element as a bean. XStream fills
 * COMMAND_HANDLER from the handler attribute, and name, type, templateContainerPath and
 * targetContainerPath from their csv-prefixed elements. All values are Strings initialised to
 * empty. The three value methods use the same five fields, so two instances with equal field text
 * are equal, print alike and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * CsvRegisterNavigationFilterTemplate
 * RegisterNavigationFilterTemplate Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvRegisterNavigationFilterTemplate")
public class CsvRegisterNavigationFilterTemplate extends BaseDataLoadCommand {

    /**
     * Stored as the handler attribute of the element rather than as a child element. No getter or
     * setter is declared for it.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.filter.LoadFilter.registerNavigationFilterTemplate";		
	
	@XStreamAlias(value= "csvname")
	private String name ="";  
	public String getName() {
		return name;
	} 
	public String setName(String name) {
		this.name = name;
		return name;
	}
	
	/**
	 * Held as free text, and nothing here checks it against a fixed set of values.
	 */
	@XStreamAlias(value= "csvtype")
	private String type ="";  
	public String getType() {
		return type;
	} 
	public String setType(String type) {
		this.type = type;
		return type;
	}
	
	/**
	 * The two container paths are independent fields. Setting one never changes the other, and
	 * both are compared in equals.
	 */
	@XStreamAlias(value= "csvtemplateContainerPath")
	private String templateContainerPath ="";  
	public String getTemplateContainerPath() {
		return templateContainerPath;
	} 
	public String setTemplateContainerPath(String templateContainerPath) {
		this.templateContainerPath = templateContainerPath;
		return templateContainerPath;
	}
	
	@XStreamAlias(value= "csvtargetContainerPath")
	private String targetContainerPath ="";  
	public String getTargetContainerPath() {
		return targetContainerPath;
	} 
	public String setTargetContainerPath(String targetContainerPath) {
		this.targetContainerPath = targetContainerPath;
		return targetContainerPath;
	}

    /**
     * Identify this CsvRegisterNavigationFilterTemplate (print nicely).
     */
    public String toString () {
    		// Appends run in field order, so after the class name and hash the output reads, for
    		// example, [COMMAND_HANDLER=...,name=...,type=...,...].
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("name", name);
			builder.append("type", type);
			builder.append("templateContainerPath", templateContainerPath);
			builder.append("targetContainerPath", targetContainerPath);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvRegisterNavigationFilterTemplate.
     * @return the hash code for this CsvRegisterNavigationFilterTemplate.
     */
    @Override
	public int hashCode() {
		// Covers the same five fields that equals compares, which keeps equal objects on equal
		// hash codes.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(type);
		builder.append(templateContainerPath);
		builder.append(targetContainerPath);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvRegisterNavigationFilterTemplate to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvRegisterNavigationFilterTemplate) {
			CsvRegisterNavigationFilterTemplate other = (CsvRegisterNavigationFilterTemplate)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(name, other.name);
			builder.append(type, other.type);
			builder.append(templateContainerPath, other.templateContainerPath);
			builder.append(targetContainerPath, other.targetContainerPath);
			// Returns true only when all five pairs matched, with two nulls counting as a match.
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
