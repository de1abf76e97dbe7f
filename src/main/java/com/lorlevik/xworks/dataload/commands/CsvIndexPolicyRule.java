package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the index policy rule Data Load Command.<br/><br/>
 * 
 * Handled by wt.index.LoadIndexRule.createIndexRule.
 */


@XStreamAlias("csvIndexPolicyRule")
public class CsvIndexPolicyRule extends BaseDataLoadCommand {
	
	/**
	 * Serialized as the "handler" attribute. Because the field is not final, a value read from XML
	 * replaces this default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.index.LoadIndexRule.createIndexRule";
	

	/**
	 * Each alias is the element name in XML and must match incoming data exactly. Empty defaults
	 * keep unset fields present as empty elements, since XStream skips null fields.
	 */
	@XStreamAlias("csvuser")
	private String user  		= "";
	
	@XStreamAlias("csvdomain")
	private String domain  		= "";

	
	@XStreamAlias("csvtype")
	private String type  		= "";

	@XStreamAlias("csvevent")
	private String event  		= "";
	
	
	@XStreamAlias("csvstate")
	private String state  		= "";
	
	
	@XStreamAlias("csvcollection")
	private String collection  		= "";
	
	
	/**
     * Getter for the property user.
     * 
     * @return the user
     */ 
     public String getUser() {
		return user;
	}


	/**
     * Setter for the property user.
     * 
     * @param user
     */ 
    public String setUser(String user) {
    	// Returns the value passed in, not this.
    	this.user = user;
    	return user;
	}
	
	
	/**
    * Getter for the property domain.
    * 
    * @return the domain
    */ 
    public String getDomain() {
		return domain;
	}


	/**
    * Setter for the property domain.
    * 
    * @param domain
    */ 
   public String setDomain(String domain) {
   	this.domain = domain;
   	return domain;
	}
 
   
	/**
    * Getter for the property type.
    * 
    * @return the type
    */ 
    public String getType() {
		return type;
	}


	/**
    * Setter for the property  type.
    * 
    * @param  type
    */ 
   public String setType(String type) {
   	this.type = type;
   	return type;
	}
   
   
   
	/**
    * Getter for the property  event.
    * 
    * @return the  event
    */ 
    public String getEvent() {
		return event;
	}


	/**
    * Setter for the property   event.
    * 
    * @param   event
    */ 
   public String setEvent(String event) {
   	this.event = event;
   	return event;
	}
  
   
	/**
    * Getter for the property   state.
    * 
    * @return the   state
    */ 
    public String getState() {
		return state;
	}


	/**
    * Setter for the property    state.
    * 
    * @param    state
    */ 
   public String setState(String state) {
   	this.state = state;
   	return state;
	}
 
   
	/**
    * Getter for the property    collection.
    * 
    * @return the    collection
    */ 
    public String getCollection() {
		return collection;
	}


	/**
    * Setter for the property     collection.
    * 
    * @param     collection
    */ 
   public String setCollection(String collection) {
   	this.collection = collection;
   	return collection;
	}
 


	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    // DEFAULT_STYLE output looks like
	    // CsvIndexPolicyRule@hex[COMMAND_HANDLER=...,user=,domain=,...]. The hex is the identity
	    // hash, not hashCode().
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("user", user);
	    builder.append("domain", domain);
	    builder.append("type", type);
	    builder.append("event", event);
	    builder.append("state", state);
	    builder.append("collection", collection);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Uses the same seven values as equals, keeping the two consistent. Mutating any field
		// after insertion into a HashSet or HashMap key loses the entry.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(user);
		builder.append(domain);
		builder.append(type);
		builder.append(event);
		builder.append(state);
		builder.append(collection);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		// Identity shortcut. Null falls through to the instanceof test and returns false.
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvIndexPolicyRule) {
			CsvIndexPolicyRule rhs = (CsvIndexPolicyRule) obj;

			// Fields inherited from BaseDataLoadCommand are not part of this comparison.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(user, rhs.user);
			builder.append(domain, rhs.domain);
			builder.append(type, rhs.type);
			builder.append(event, rhs.event);
			builder.append(state, rhs.state);
			builder.append(collection, rhs.collection);

			return builder.isEquals();
		}

		return false;

	}

}
