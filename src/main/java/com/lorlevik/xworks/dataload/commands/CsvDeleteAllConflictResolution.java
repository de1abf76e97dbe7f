/*
 * Holds the context key and value of one data-load command. XStream maps them to the
 * csvDeleteAllConflictResolution element, with csvcontextKey and csvcontextValue as child elements
 * and the handler as an attribute. Equality, hashing and the text form are all built from those
 * three values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvDeleteAllConflictResolution")
public class CsvDeleteAllConflictResolution extends BaseDataLoadCommand 
{

	/**
	 * Not a constant: this field is written and read as the handler attribute and compared in
	 * equals, yet no setter changes it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.fedInfra.LoadConflictResolution.deleteAllConflictResolutionForContext";
	
	public CsvDeleteAllConflictResolution() {
		super();
	}

	@XStreamAlias("csvcontextKey")
	private String contextKey = "";
	
	@XStreamAlias("csvcontextValue")
	private String contextValue = "";
	

	public String getContextKey() {
		return contextKey;
	}

	/**
	 * Returns the argument rather than this, and null is stored as given.
	 */
	public String setContextKey(String contextKey) {
		this.contextKey = contextKey;
		return contextKey;
	}

	public String getContextValue() {
		return contextValue;
	}

	public String setContextValue(String contextValue) {
		this.contextValue = contextValue;
		return contextValue;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("contextKey", contextKey);
		builder.append("contextValue", contextValue);
		return builder.toString();
	}

	/**
	 * With both fields left empty, each adds 0, giving (17*37 + handler hash)*37*37 under int
	 * wraparound.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(contextKey);
		builder.append(contextValue);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		if(!(that instanceof CsvDeleteAllConflictResolution)) {return false;}
		CsvDeleteAllConflictResolution thatObj = (CsvDeleteAllConflictResolution)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.contextKey, thatObj.contextKey);
		builder.append(this.contextValue, thatObj.contextValue);
		return builder.isEquals();
	}	
}
