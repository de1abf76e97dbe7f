package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the "CreateIBAValue" Data Load Command.<br/><br/>
 * 
 * Handled by wt.iba.value.service.LoadValue.createIBAValue.
 */


@XStreamAlias("csvIBAValue")
public class CsvIBAValue extends BaseDataLoadCommand {
	
	/**
	 * Written as the "handler" attribute rather than an element. It is not final, so a handler
	 * attribute in incoming XML overrides this default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.iba.value.service.LoadValue.createIBAValue";
	

	@XStreamAlias("csvdefinition")
	private String definition  		= "";
	
	@XStreamAlias("csvvalue1")
	private String value1  		= "";
	
	@XStreamAlias("csvvalue2")
	private String value2  		= "";
	
	/**
	 * The element name keeps the underscore exactly as written here. XML using any other spelling
	 * will not bind to this field.
	 */
	@XStreamAlias("csvdependency_id")
	private String dependency_id  		= "";
	

	/**
     * Getter for the property definition.
     * 
     * @return the definition
     */ 
     public String getDefinition() {
		return definition;
	}


	/**
     * Setter for the property definition.
     * 
     * @param definition
     */ 
    public String setDefinition(String definition) {
    	// Returns the argument, not this, so calls cannot be chained.
    	this.definition = definition;
    	return definition;
	}
	
	
	/**
    * Getter for the property value1.
    * 
    * @return the value1
    */ 
    public String getValue1() {
		return value1;
	}


	/**
    * Setter for the property value1.
    * 
    * @param value1
    */ 
   public String setValue1(String value1) {
   	this.value1 = value1;
   	return value1;
	}
 
   
	/**
    * Getter for the property value2.
    * 
    * @return the value2
    */ 
    public String getValue2() {
		return value2;
	}


	/**
    * Setter for the property  value2.
    * 
    * @param  value2
    */ 
   public String setValue2(String value2) {
   	this.value2 = value2;
   	return value2;
	}
   
   
   
	/**
    * Getter for the property  dependency_id.
    * 
    * @return the  dependency_id
    */ 
    public String getDependency_id() {
		return dependency_id;
	}


	/**
    * Setter for the property   dependency_id.
    * 
    * @param   dependency_id
    */ 
   public String setDependency_id(String dependency_id) {
   	this.dependency_id = dependency_id;
   	return dependency_id;
	}
  


	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("definition", definition);
	    builder.append("value1", value1);
	    builder.append("value2", value2);
	    builder.append("dependency_id", dependency_id);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// HashCodeBuilder starts at 17 and, per append, multiplies by 37 and adds the value's
		// hash. Null and "" both add 0, so they hash the same. With all four data fields empty,
		// the result is 17·37⁵ + H·37⁴, where H is the handler's hash, in wrapping int arithmetic.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(definition);
		builder.append(value1);
		builder.append(value2);
		builder.append(dependency_id);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvIBAValue) {
			CsvIBAValue rhs = (CsvIBAValue) obj;

			// EqualsBuilder treats two nulls as equal but null against "" as unequal, even though
			// both hash the same.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(definition, rhs.definition);
			builder.append(value1, rhs.value1);
			builder.append(value2, rhs.value2);
			builder.append(dependency_id, rhs.dependency_id);

			return builder.isEquals();
		}

		return false;

	}

}
