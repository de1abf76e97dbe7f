/*
 * Holds the values of one csvProjectBegin XML element as a bean. XStream maps the handler
 * attribute to COMMAND_HANDLER and the csvname, csvdescription, csvfolderLocation and csvenabled
 * elements to String fields. All fields default to empty strings. The value methods compare and
 * print all five fields, so a change to any one of them, handler included, changes both equality
 * and the hash code.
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
 * CsvProjectBegin
 * Project Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvProjectBegin")
public class CsvProjectBegin extends BaseDataLoadCommand {

    /**
     * Marked as an attribute, so it is written on the element itself. Its initializer fixes the
     * default handler, and the class offers no setter for it.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.project.LoadProject.createProjectBegin";		
	
	@XStreamAlias(value= "csvname")
	private String name ="";  
	public String getName() {
		return name;
	} 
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
	
	@XStreamAlias(value= "csvfolderLocation")
	private String folderLocation ="";  
	public String getFolderLocation() {
		return folderLocation;
	} 
	public String setFolderLocation(String folderLocation) {
		this.folderLocation = folderLocation;
		return folderLocation;
	}
	
	/**
	 * enabled is kept as text, not as a boolean, so any string the XML holds is stored as is and
	 * nothing here checks it.
	 */
	@XStreamAlias(value= "csvenabled")
	private String enabled ="";  
	public String getEnabled() {
		return enabled;
	} 
	/**
	 * Like every setter here, it returns the argument it stored.
	 */
	public String setEnabled(String enabled) {
		this.enabled = enabled;
		return enabled;
	}

    /**
     * Identify this CsvProjectBegin (print nicely).
     */
    public String toString () {
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("name", name);
			builder.append("description", description);
			builder.append("folderLocation", folderLocation);
			builder.append("enabled", enabled);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvProjectBegin.
     * @return the hash code for this CsvProjectBegin.
     */
    @Override
	public int hashCode() {
		// Fields are appended in the same order as in equals. Two nulls or two equal strings make
		// the same contribution, so equal objects hash alike.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(description);
		builder.append(folderLocation);
		builder.append(enabled);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvProjectBegin to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvProjectBegin) {
			// The cast cannot fail because instanceof has just matched. That test also lets a
			// subclass instance compare equal if its fields match.
			CsvProjectBegin other = (CsvProjectBegin)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(name, other.name);
			builder.append(description, other.description);
			builder.append(folderLocation, other.folderLocation);
			builder.append(enabled, other.enabled);
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
