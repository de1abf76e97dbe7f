/*
 * Maps one csvProject2Begin XML element to a bean. XStream reads the handler attribute into
 * COMMAND_HANDLER and the csvname, csvdescription and csvtemplate elements into three String
 * fields. Each field starts as an empty string, so an unset value reads back empty rather than
 * null. toString, hashCode and equals all use the same four fields, handler included, which keeps
 * equal objects on equal hash codes.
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
 * CsvProject2Begin
 * Project2 Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvProject2Begin")
public class CsvProject2Begin extends BaseDataLoadCommand {

    /**
     * Written as an attribute of the element, not as a child. The initializer supplies the handler
     * when nothing else sets it, and no setter exists to change it later.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.projmgmt.admin.LoadProject2.createProject2Begin";		
	
	@XStreamAlias(value= "csvname")
	private String name ="";  
	public String getName() {
		return name;
	} 
	/**
	 * Returns the value just stored, so a null argument is stored and returned as null.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}
	
	@XStreamAlias(value= "csvdescription")
	private String description ="";  
	public String getDescription() {
		return description;
	} 
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	
	@XStreamAlias(value= "csvtemplate")
	private String template ="";  
	public String getTemplate() {
		return template;
	} 
	public String setTemplate(String template) {
		this.template = template;
		return template;
	}

    /**
     * Identify this CsvProject2Begin (print nicely).
     */
    public String toString () {
    		// DEFAULT_STYLE prints the class name and identity hash, then the fields in brackets
    		// as name=value pairs in the order they are appended.
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("name", name);
			builder.append("description", description);
			builder.append("template", template);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvProject2Begin.
     * @return the hash code for this CsvProject2Begin.
     */
    @Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(description);
		builder.append(template);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvProject2Begin to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		// The identity check skips the field comparisons. A null obj fails the instanceof test
		// below and returns false.
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvProject2Begin) {
			CsvProject2Begin other = (CsvProject2Begin)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(name, other.name);
			builder.append(description, other.description);
			builder.append(template, other.template);
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
