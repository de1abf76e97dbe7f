/*
 * Holds the four values of one conflict-resolution row: conflict type, resolution type, and a
 * context key and value. It is annotated for XStream as element csvCreateConflictResolution, with
 * the handler string as an attribute and each field as a csv-prefixed element. Setters store and
 * return any value. toString, hashCode and equals all use the handler plus the four fields in one
 * fixed order, which keeps equality and hashing consistent.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateConflictResolution")
public class CsvCreateConflictResolution  extends BaseDataLoadCommand {

	/**
	 * Serialized as the handler attribute and included in equality, so changing this default makes
	 * new commands unequal to ones read from older XML.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.fedInfra.LoadConflictResolution.createConflictResolution";

	/**
	 * Defaults to "" and is never checked against a list of allowed conflict types.
	 */
	@XStreamAlias("csvconflictType")
	private String conflictType = "";
	@XStreamAlias("csvresolutionType")
	private String resolutionType = "";
	/**
	 * The context key and value are separate strings; nothing enforces that one is set when the
	 * other is.
	 */
	@XStreamAlias("csvcontextKey")
	private String contextKey = "";
	@XStreamAlias("csvcontextValue")
	private String contextValue = "";

	/**
	 * Get conflictType
	 * @returns conflictType
	 */
	public String getConflictType() {
		return conflictType;
	}
	
	/**
	 * Set conflictType
	 * @param conflictType
	 * @returns conflictType
	 */
	public String setConflictType(String conflictType) {
		this.conflictType = conflictType;
		// Returns the value just stored, which may be null.
		return this.conflictType;
	}

	/**
	 * Get resolutionType
	 * @returns resolutionType
	 */
	public String getResolutionType() {
		return resolutionType;
	}
	
	/**
	 * Set resolutionType
	 * @param resolutionType
	 * @returns resolutionType
	 */
	public String setResolutionType(String resolutionType) {
		this.resolutionType = resolutionType;
		return this.resolutionType;
	}

	/**
	 * Get contextKey
	 * @returns contextKey
	 */
	public String getContextKey() {
		return contextKey;
	}
	
	/**
	 * Set contextKey
	 * @param contextKey
	 * @returns contextKey
	 */
	public String setContextKey(String contextKey) {
		this.contextKey = contextKey;
		return this.contextKey;
	}

	/**
	 * Get contextValue
	 * @returns contextValue
	 */
	public String getContextValue() {
		return contextValue;
	}
	
	/**
	 * Set contextValue
	 * @param contextValue
	 * @returns contextValue
	 */
	public String setContextValue(String contextValue) {
		this.contextValue = contextValue;
		return this.contextValue;
	}

	@Override
	public String toString() {

		// Produces a form such as
		// CsvCreateConflictResolution@hash[COMMAND_HANDLER=...,conflictType=,...].
		ToStringBuilder tsb = new ToStringBuilder(this , ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("conflictType", this.conflictType);
		tsb.append("resolutionType", this.resolutionType);
		tsb.append("contextKey", this.contextKey);
		tsb.append("contextValue", this.contextValue);

		return tsb.toString();
	}

	@Override
	public int hashCode() {

		// Appends five values in the same order as equals; with the 17 and 37 defaults, the first
		// append gives 17*37 plus its hash.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.conflictType);
		hcb.append(this.resolutionType);
		hcb.append(this.contextKey);
		hcb.append(this.contextValue);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object thatObject) {

		// Identity short-cut, taken before any field comparison.
		if ( this == thatObject ) {
			return true;
		} else if ( thatObject instanceof CsvCreateConflictResolution ) {

			// Safe after the instanceof test, which also lets subclass instances through.
			CsvCreateConflictResolution that = (CsvCreateConflictResolution) thatObject;
			EqualsBuilder eb = new EqualsBuilder();

			eb.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER);
			eb.append(this.conflictType, that.conflictType);
			eb.append(this.resolutionType, that.resolutionType);
			eb.append(this.contextKey, that.contextKey);
			eb.append(this.contextValue, that.contextValue);

			// True only when all five pairs are equal, with null counting as equal to null.
			return eb.isEquals();
		}

		// Null and objects of other types both end here.
		return false;
	}
}
