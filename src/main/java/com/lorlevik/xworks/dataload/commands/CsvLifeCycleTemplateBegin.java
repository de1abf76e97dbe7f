package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the life cycle template (begin) Data Load Command.<br/><br/>
 * 
 * Handled by wt.lifecycle.LoadLifeCycle.createLifeCycleTemplate.
 */


@XStreamAlias("csvLifeCycleTemplateBegin")
public class CsvLifeCycleTemplateBegin extends BaseDataLoadCommand {
	
	/**
	 * Written as the "handler" attribute. A value read from XML overrides this default because the
	 * field is not final.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.lifecycle.LoadLifeCycle.createLifeCycleTemplate";
	

	/**
	 * The alias is the element name in XML. Renaming the field is harmless, but changing the alias
	 * breaks existing data. The "" defaults keep unset fields from being dropped, since XStream
	 * omits nulls.
	 */
	@XStreamAlias("csvname")
	private String name  		= "";
	
	@XStreamAlias("csvdescription")
	private String description  		= "";
	
	@XStreamAlias("csvsupportedClass")
	private String supportedClass  		= "";
	
	@XStreamAlias("csvfolderLocation")
	private String folderLocation  		= "";
	
	/**
	 * enabled, routing and basic are held as plain text. Nothing here parses or checks them as
	 * booleans.
	 */
	@XStreamAlias("csvenabled")
	private String enabled  		= "";
	
	@XStreamAlias("csvrouting")
	private String routing  		= "";
	
	@XStreamAlias("csvbasic")
	private String basic  		= "";
	
	/**
     * Getter for the property name.
     * 
     * @return the name
     */ 
     public String getName() {
		return name;
	}


	/**
     * Setter for the property name.
     * 
     * @param name
     */ 
    public String setName(String name) {
    	// Returns the argument rather than this, so setters cannot be chained.
    	this.name = name;
    	return name;
	}
	
	
	/**
    * Getter for the property description.
    * 
    * @return the description
    */ 
    public String getDescription() {
		return description;
	}


	/**
    * Setter for the property description.
    * 
    * @param description
    */ 
   public String setDescription(String description) {
   	this.description = description;
   	return description;
	}
 
   
	/**
    * Getter for the property supportedClass.
    * 
    * @return the supportedClass
    */ 
    public String getSupportedClass() {
		return supportedClass;
	}


	/**
    * Setter for the property  supportedClass.
    * 
    * @param  supportedClass
    */ 
   public String setSupportedClass(String supportedClass) {
   	this.supportedClass = supportedClass;
   	return supportedClass;
	}
   
   
   
	/**
    * Getter for the property  folderLocation.
    * 
    * @return the  folderLocation
    */ 
    public String getFolderLocation() {
		return folderLocation;
	}


	/**
    * Setter for the property   folderLocation.
    * 
    * @param   folderLocation
    */ 
   public String setFolderLocation(String folderLocation) {
   	this.folderLocation = folderLocation;
   	return folderLocation;
	}
  
   
	/**
    * Getter for the property   enabled.
    * 
    * @return the   enabled
    */ 
    public String getEnabled() {
		return enabled;
	}


	/**
    * Setter for the property    enabled.
    * 
    * @param    enabled
    */ 
   public String setEnabled(String enabled) {
   	this.enabled = enabled;
   	return enabled;
	}
 
   
	/**
    * Getter for the property    routing.
    * 
    * @return the    routing
    */ 
    public String getRouting() {
		return routing;
	}


	/**
    * Setter for the property     routing.
    * 
    * @param     routing
    */ 
   public String setRouting(String routing) {
   	this.routing = routing;
   	return routing;
	}
   
	
	/**
    * Getter for the property    basic.
    * 
    * @return the    basic
    */ 
    public String getBasic() {
		return basic;
	}


	/**
    * Setter for the property     basic.
    * 
    * @param     basic
    */ 
   public String setBasic(String basic) {
   	this.basic = basic;
   	return basic;
	}
   
 


	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    // Prints e.g. CsvLifeCycleTemplateBegin@hex[COMMAND_HANDLER=...,name=,description=,...],
	    // in declaration order.
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("name", name);
	    builder.append("description", description);
	    builder.append("supportedClass", supportedClass);
	    builder.append("folderLocation", folderLocation);
	    builder.append("enabled", enabled);
	    builder.append("routing", routing);
	    builder.append("basic", basic);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Covers the same eight values as equals. Null and "" contribute the same, so they collide
		// but stay unequal. Changing a field while the object is a hash key strands it.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(name);
		builder.append(description);
		builder.append(supportedClass);
		builder.append(folderLocation);
		builder.append(enabled);
		builder.append(routing);
		builder.append(basic);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		// Identity shortcut. Null returns false through the instanceof test.
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvLifeCycleTemplateBegin) {
			CsvLifeCycleTemplateBegin rhs = (CsvLifeCycleTemplateBegin) obj;

			// Only fields declared here are compared. Anything in BaseDataLoadCommand is ignored.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(name, rhs.name);
			builder.append(description, rhs.description);
			builder.append(supportedClass, rhs.supportedClass);
			builder.append(folderLocation, rhs.folderLocation);
			builder.append(enabled, rhs.enabled);
			builder.append(routing, rhs.routing);
			builder.append(basic, rhs.basic);

			return builder.isEquals();
		}

		return false;

	}

}
