/*
 * Holds the columns that identify one part version, namely number, version, iteration, view,
 * variations and organization, as strings for a csvCachePart element. XStream writes the fixed
 * handler string as the handler attribute and each column as a csv-prefixed child element. Setters
 * store and return their argument, and toString, hashCode and equals cover the handler plus all
 * eight columns in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCachePart")
public class CsvCachePart extends BaseDataLoadCommand{

	/**
	 * There is no setter, so the value stays as constructed unless XStream fills it from a handler
	 * attribute. The field takes part in equals and hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.cachePart"; 

	/**
	 * Matching is by exact string, so a number, version or iteration that differs only in case or
	 * spacing makes a different record.
	 */
	@XStreamAlias("csvpartNumber")
	private String partNumber = "";
	public String getPartNumber() {
		return this.partNumber;
	} 
	// The number of the part.
	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}
		
	@XStreamAlias("csvpartVersion")
	private String partVersion = "";
	public String getPartVersion() {
		return this.partVersion;
	} 
	// The version value of the part.
	public String setPartVersion(String partVersion) {
		this.partVersion = partVersion;
		return partVersion;
	}
		
	/**
	 * Kept as text and never parsed as a number, so "1" and "01" are different iterations here.
	 */
	@XStreamAlias("csvpartIteration")
	private String partIteration = "";
	public String getPartIteration() {
		return this.partIteration;
	} 
	// The iteration value of the part.
	public String setPartIteration(String partIteration) {
		this.partIteration = partIteration;
		return partIteration;
	}
		
	@XStreamAlias("csvpartView")
	private String partView = "";
	public String getPartView() {
		return this.partView;
	} 
	// The name of a valid part view.
	public String setPartView(String partView) {
		this.partView = partView;
		return partView;
	}
		
	/**
	 * Equals pairs each variation with its own counterpart, so two records whose variation values
	 * are swapped are not equal.
	 */
	@XStreamAlias("csvpartVariation1")
	private String partVariation1 = "";
	public String getPartVariation1() {
		return this.partVariation1;
	} 
	public String setPartVariation1(String partVariation1) {
		this.partVariation1 = partVariation1;
		return partVariation1;
	}
		
	@XStreamAlias("csvpartVariation2")
	private String partVariation2 = "";
	public String getPartVariation2() {
		return this.partVariation2;
	} 
	public String setPartVariation2(String partVariation2) {
		this.partVariation2 = partVariation2;
		return partVariation2;
	}
		
	/**
	 * Name and ID are separate columns, and setting one never fills the other.
	 */
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	public String getOrganizationName() {
		return this.organizationName;
	} 
	// The organization this part is to belong to or be owned by.
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}
		
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	public String getOrganizationID() {
		return this.organizationID;
	} 
	// The ID of the organization this part is to belong to or be owned by.
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}
		
	/**
	 * Nothing from the superclass is printed. Null fields show as <null> and empty ones as an
	 * empty value.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("partNumber", partNumber);
		builder.append("partVersion", partVersion);
		builder.append("partIteration", partIteration);
		builder.append("partView", partView);
		builder.append("partVariation1", partVariation1);
		builder.append("partVariation2", partVariation2);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		return builder.toString();
	}

	/**
	 * Folds each field's String hash into a running total seeded with 17 and multiplied by 37 per
	 * step. Each empty column adds 0, so a record with only the handler set hashes from that
	 * string alone.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(partNumber);
		builder.append(partVersion);
		builder.append(partIteration);
		builder.append(partView);
		builder.append(partVariation1);
		builder.append(partVariation2);
		builder.append(organizationName);
		builder.append(organizationID);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null or unrelated argument fails instanceof and returns false, while any subclass
		// instance is compared field by field.
		if (obj instanceof CsvCachePart) {
			CsvCachePart other = (CsvCachePart) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(partNumber, other.partNumber);
			builder.append(partVersion, other.partVersion);
			builder.append(partIteration, other.partIteration);
			builder.append(partView, other.partView);
			builder.append(partVariation1, other.partVariation1);
			builder.append(partVariation2, other.partVariation2);
			builder.append(organizationName, other.organizationName);
			builder.append(organizationID, other.organizationID);
			// Gives true only when the handler and all eight columns match with String.equals,
			// treating two nulls as equal and null against "" as unequal.
			return builder.isEquals();
		}
		return false;
	}
}
