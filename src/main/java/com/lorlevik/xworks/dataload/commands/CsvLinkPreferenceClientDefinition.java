package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the "LinkPreferenceClientDefinition" Data Load Command.<br/><br/>
 * 
 * Handled by wt.preference.LoadPreference.setClientDefinitionLink.
 */


@XStreamAlias("csvLinkPreferenceClientDefinition")
public class CsvLinkPreferenceClientDefinition extends BaseDataLoadCommand {
	
	/**
	 * Serialized as the "handler" attribute. The field is not final, so incoming XML can replace
	 * it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.preference.LoadPreference.setClientDefinitionLink";
	

	/**
	 * The aliases set the XML element names. Defaults of "" keep the elements present when unset.
	 */
	@XStreamAlias("csvname")
	private String name  		= "";
	
	@XStreamAlias("csvclientName")
	private String clientName  		= "";
	

	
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
    	this.name = name;
    	return name;
	}
	
	
    
	/**
    * Getter for the property clientName.
    * 
    * @return the clientName
    */ 
    public String getClientName() {
		return clientName;
	}


	/**
    * Setter for the property clientName.
    * 
    * @param clientName
    */ 
   public String setClientName(String clientName) {
   	this.clientName = clientName;
   	return clientName;
	}
 



	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("name", name);
	    builder.append("clientName", clientName);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Result is (17·37 + H)·37² + N·37 + C. With name and clientName both empty, that is (629
		// + H)·1369, in wrapping int arithmetic.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(name);
		builder.append(clientName);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		// A null argument fails instanceof below and returns false.
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvLinkPreferenceClientDefinition) {
			CsvLinkPreferenceClientDefinition rhs = (CsvLinkPreferenceClientDefinition) obj;

			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(name, rhs.name);
			builder.append(clientName, rhs.clientName);

			return builder.isEquals();
		}

		return false;

	}

}
