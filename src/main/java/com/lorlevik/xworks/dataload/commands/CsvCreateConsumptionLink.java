/*
 * Holds the six values of one consumption-link row: a root part number, a path and a leaf part
 * view for each of a downstream and an upstream side. It is annotated for XStream as element
 * csvCreateConsumptionLink, with the handler string as an attribute and the fields as csv-prefixed
 * elements. Setters store any value and return it. toString, hashCode and equals all walk the
 * handler plus the six fields in one fixed order, so equal commands always hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateConsumptionLink")
public class CsvCreateConsumptionLink  extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute and compared in equals, so it is treated as data rather
	 * than as a fixed constant.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.associativity.LoadAssociativityLinks.createConsumptionLink";

	/**
	 * The three downstream fields and the three upstream fields mirror each other name for name.
	 * None is checked for consistency with its partner.
	 */
	@XStreamAlias("csvdownStreamRootPartNumber")
	private String downStreamRootPartNumber = "";
	/**
	 * The path is kept as one opaque string; this class never splits or parses it.
	 */
	@XStreamAlias("csvdownStreamPath")
	private String downStreamPath = "";
	@XStreamAlias("csvdownStreamLeafPartView")
	private String downStreamLeafPartView = "";
	@XStreamAlias("csvupStreamRootPartNumber")
	private String upStreamRootPartNumber = "";
	@XStreamAlias("csvupStreamPath")
	private String upStreamPath = "";
	@XStreamAlias("csvupStreamLeafPartView")
	private String upStreamLeafPartView = "";

	/**
	 * Get downStreamRootPartNumber
	 * @returns downStreamRootPartNumber
	 */
	public String getDownStreamRootPartNumber() {
		// Returns the stored value, which is "" until a setter or XStream assigns another value.
		return downStreamRootPartNumber;
	}
	
	/**
	 * Set downStreamRootPartNumber
	 * @param downStreamRootPartNumber
	 * @returns downStreamRootPartNumber
	 */
	public String setDownStreamRootPartNumber(String downStreamRootPartNumber) {
		// Stores without validation, so an empty or null part number is accepted here.
		this.downStreamRootPartNumber = downStreamRootPartNumber;
		// Returning the stored value lets the caller confirm or reuse what was set in one
		// expression.
		return this.downStreamRootPartNumber;
	}

	/**
	 * Get downStreamPath
	 * @returns downStreamPath
	 */
	public String getDownStreamPath() {
		return downStreamPath;
	}
	
	/**
	 * Set downStreamPath
	 * @param downStreamPath
	 * @returns downStreamPath
	 */
	public String setDownStreamPath(String downStreamPath) {
		this.downStreamPath = downStreamPath;
		return this.downStreamPath;
	}

	/**
	 * Get downStreamLeafPartView
	 * @returns downStreamLeafPartView
	 */
	public String getDownStreamLeafPartView() {
		return downStreamLeafPartView;
	}
	
	/**
	 * Set downStreamLeafPartView
	 * @param downStreamLeafPartView
	 * @returns downStreamLeafPartView
	 */
	public String setDownStreamLeafPartView(String downStreamLeafPartView) {
		this.downStreamLeafPartView = downStreamLeafPartView;
		return this.downStreamLeafPartView;
	}

	/**
	 * Get upStreamRootPartNumber
	 * @returns upStreamRootPartNumber
	 */
	public String getUpStreamRootPartNumber() {
		return upStreamRootPartNumber;
	}
	
	/**
	 * Set upStreamRootPartNumber
	 * @param upStreamRootPartNumber
	 * @returns upStreamRootPartNumber
	 */
	public String setUpStreamRootPartNumber(String upStreamRootPartNumber) {
		this.upStreamRootPartNumber = upStreamRootPartNumber;
		return this.upStreamRootPartNumber;
	}

	/**
	 * Get upStreamPath
	 * @returns upStreamPath
	 */
	public String getUpStreamPath() {
		return upStreamPath;
	}
	
	/**
	 * Set upStreamPath
	 * @param upStreamPath
	 * @returns upStreamPath
	 */
	public String setUpStreamPath(String upStreamPath) {
		// Same pattern as the downstream path: the new value replaces the old one and is returned
		// unchanged.
		this.upStreamPath = upStreamPath;
		return this.upStreamPath;
	}

	/**
	 * Get upStreamLeafPartView
	 * @returns upStreamLeafPartView
	 */
	public String getUpStreamLeafPartView() {
		return upStreamLeafPartView;
	}
	
	/**
	 * Set upStreamLeafPartView
	 * @param upStreamLeafPartView
	 * @returns upStreamLeafPartView
	 */
	public String setUpStreamLeafPartView(String upStreamLeafPartView) {
		this.upStreamLeafPartView = upStreamLeafPartView;
		return this.upStreamLeafPartView;
	}

	@Override
	public String toString() {

		// Output takes the form
		// CsvCreateConsumptionLink@hash[COMMAND_HANDLER=...,downStreamRootPartNumber=,...], with
		// <null> for any null field.
		ToStringBuilder tsb = new ToStringBuilder(this , ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("downStreamRootPartNumber", this.downStreamRootPartNumber);
		tsb.append("downStreamPath", this.downStreamPath);
		tsb.append("downStreamLeafPartView", this.downStreamLeafPartView);
		tsb.append("upStreamRootPartNumber", this.upStreamRootPartNumber);
		tsb.append("upStreamPath", this.upStreamPath);
		tsb.append("upStreamLeafPartView", this.upStreamLeafPartView);

		return tsb.toString();
	}

	@Override
	public int hashCode() {

		// The seven appends follow the equals order. Starting from 17, each append multiplies the
		// total by 37 and adds that field's hash, so the downstream and upstream values are not
		// interchangeable: swapping them changes the hash.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.downStreamRootPartNumber);
		hcb.append(this.downStreamPath);
		hcb.append(this.downStreamLeafPartView);
		hcb.append(this.upStreamRootPartNumber);
		hcb.append(this.upStreamPath);
		hcb.append(this.upStreamLeafPartView);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object thatObject) {

		// Returns at once when both references point to the same object.
		if ( this == thatObject ) {
			return true;
		} else if ( thatObject instanceof CsvCreateConsumptionLink ) {

			// Reached only after the instanceof test, so the cast cannot fail.
			CsvCreateConsumptionLink that = (CsvCreateConsumptionLink) thatObject;
			// Compares each pair with equals; a single mismatch makes the final result false.
			EqualsBuilder eb = new EqualsBuilder();

			eb.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER);
			eb.append(this.downStreamRootPartNumber, that.downStreamRootPartNumber);
			eb.append(this.downStreamPath, that.downStreamPath);
			eb.append(this.downStreamLeafPartView, that.downStreamLeafPartView);
			eb.append(this.upStreamRootPartNumber, that.upStreamRootPartNumber);
			eb.append(this.upStreamPath, that.upStreamPath);
			eb.append(this.upStreamLeafPartView, that.upStreamLeafPartView);

			// True only when all seven values match pair by pair.
			return eb.isEquals();
		}

		// Returned for null and for objects of any other type.
		return false;
	}
}
