/*
 * Holds four string arguments of one data-load command: conflictType, resolutionType, contextKey
 * and contextValue. XStream maps them to csv-prefixed child elements of the class's alias element,
 * with the fixed handler string as an attribute. toString, hashCode and equals all build on the
 * handler plus these four fields in declaration order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvDeleteConflictResolution")
public class CsvDeleteConflictResolution extends BaseDataLoadCommand 
{

	/**
	 * Instance field without a setter. It is emitted as the handler attribute, can be overwritten
	 * only by unmarshalling, and is compared in equals.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.fedInfra.LoadConflictResolution.deleteConflictResolution";
	
	public CsvDeleteConflictResolution() {
		super();
	}

	@XStreamAlias("csvconflictType")
	private String conflictType = "";
	
	@XStreamAlias("csvresolutionType")
	private String resolutionType = "";
	
	/**
	 * contextKey and contextValue are stored independently; nothing here checks that both are set
	 * together.
	 */
	@XStreamAlias("csvcontextKey")
	private String contextKey = "";
	
	@XStreamAlias("csvcontextValue")
	private String contextValue = "";
	
	public String getConflictType() {
		return conflictType;
	}

	public String setConflictType(String conflictType) {
		this.conflictType = conflictType;
		return conflictType;
	}

	public String getResolutionType() {
		return resolutionType;
	}

	public String setResolutionType(String resolutionType) {
		this.resolutionType = resolutionType;
		return resolutionType;
	}

	public String getContextKey() {
		return contextKey;
	}

	/**
	 * Returns the argument, not this, so setters cannot be chained.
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
		builder.append("conflictType", conflictType);
		builder.append("resolutionType", resolutionType);
		builder.append("contextKey", contextKey);
		builder.append("contextValue", contextValue);
		return builder.toString();
	}

	/**
	 * Uses the same fields as equals, so equal objects hash alike. Order matters because each
	 * append multiplies the running total by 37, so swapping two appends changes the result.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(conflictType);
		builder.append(resolutionType);
		builder.append(contextKey);
		builder.append(contextValue);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		if(!(that instanceof CsvDeleteConflictResolution)) {return false;}
		CsvDeleteConflictResolution thatObj = (CsvDeleteConflictResolution)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.conflictType, thatObj.conflictType);
		builder.append(this.resolutionType, thatObj.resolutionType);
		builder.append(this.contextKey, thatObj.contextKey);
		builder.append(this.contextValue, thatObj.contextValue);
		return builder.isEquals();
	}	
}
