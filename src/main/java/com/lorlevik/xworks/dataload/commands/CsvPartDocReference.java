/*
 * Carries one part-to-document reference request as strings that XStream maps to and from XML. The
 * class is the csvPartDocReference element, each data field a child element named by its alias,
 * and the handler name an attribute. The document is named by number alone, with no version or
 * iteration fields, while the part keeps number, version, iteration, view and both variations.
 * Setters fill the fields, which default to empty strings, and toString, hashCode and equals all
 * cover the same ten values, handler included.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvPartDocReference")
public class CsvPartDocReference extends BaseDataLoadCommand 
{
	/**
	 * Emitted as the handler attribute; no accessor here touches it, but it still counts toward
	 * equality, hashing and the string form.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.createPartDocReference";
	

	/**
	 * This is the only document key in this command; the element name comes from the alias, so
	 * renaming the field does not change the XML.
	 */
	@XStreamAlias("csvdocNumber")
	private String docNumber="";
	
	@XStreamAlias("csvpartNumber")
	private String partNumber="";
	@XStreamAlias("csvpartVersion")
	private String partVersion="";
	@XStreamAlias("csvpartIteration")
	private String partIteration="";
	@XStreamAlias("csvpartView")
	private String partView="";
	@XStreamAlias("csvpartVariation1")
	private String partVariation1="";
	@XStreamAlias("csvpartVariation2")
	private String partVariation2="";
	
	@XStreamAlias("csvorganizationName")
	private String organizationName="";
	@XStreamAlias("csvorganizationID")
	private String organizationID="";
	
	
	public String getDocNumber() {
		return docNumber;
	}
	
	/**
	 * Stores the argument and returns it unchanged, as all setters here do; a null argument
	 * replaces the empty default and is later compared and hashed as null.
	 */
	public String setDocNumber(String docNumber) {
		this.docNumber = docNumber;
		return docNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}
	
	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}

	public String getPartVersion() {
		return partVersion;
	}
	
	public String setPartVersion(String partVersion) {
		this.partVersion = partVersion;
		return partVersion;
	}

	public String getPartIteration() {
		return partIteration;
	}
	
	public String setPartIteration(String partIteration) {
		this.partIteration = partIteration;
		return partIteration;
	}

	public String getPartView() {
		return partView;
	}
	
	public String setPartView(String partView) {
		this.partView = partView;
		return partView;
	}

	public String getPartVariation1() {
		return partVariation1;
	}
	
	public String setPartVariation1(String partVariation1) {
		this.partVariation1 = partVariation1;
		return partVariation1;
	}

	public String getPartVariation2() {
		return partVariation2;
	}
	
	public String setPartVariation2(String partVariation2) {
		this.partVariation2 = partVariation2;
		return partVariation2;
	}

	public String getOrganizationName() {
		return organizationName;
	}
	
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	public String getOrganizationID() {
		return organizationID;
	}
	
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}


	public String toString()
	{
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("docNumber", docNumber);
		tsb.append("partNumber", partNumber);
		tsb.append("partVersion", partVersion);
		tsb.append("partIteration", partIteration);
		tsb.append("partView", partView);
		tsb.append("partVariation1", partVariation1);
		tsb.append("partVariation2", partVariation2);
		tsb.append("organizationName", organizationName);
		tsb.append("organizationID", organizationID);
		return tsb.toString();
	}
	
	/**
	 * Appends the same ten values that equals compares, in a fixed order. Each append multiplies
	 * the running total by 37, so reordering changes the hash but not which objects are equal.
	 */
	public int hashCode()
	{
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(docNumber);
		hcb.append(partNumber);
		hcb.append(partVersion);
		hcb.append(partIteration);
		hcb.append(partView);
		hcb.append(partVariation1);
		hcb.append(partVariation2);
		hcb.append(organizationName);
		hcb.append(organizationID);
		return hcb.toHashCode();
	}
	
	/**
	 * Compares field by field as Strings through EqualsBuilder, which stops checking after the
	 * first differing pair and counts two nulls as equal.
	 */
	public boolean equals(Object aThat)
	{
		if (this == aThat) 
			return true;
		// A null argument fails instanceof, so it yields false without a cast.
		if (!(aThat instanceof CsvPartDocReference))
			return false;
		
		CsvPartDocReference rhs = (CsvPartDocReference) aThat;
		EqualsBuilder eqb = new EqualsBuilder();
		eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		eqb.append(this.docNumber, rhs.docNumber);
		eqb.append(this.partNumber, rhs.partNumber);
		eqb.append(this.partVersion, rhs.partVersion);
		eqb.append(this.partIteration, rhs.partIteration);
		eqb.append(this.partView, rhs.partView);
		eqb.append(this.partVariation1, rhs.partVariation1);
		eqb.append(this.partVariation2, rhs.partVariation2);
		eqb.append(this.organizationName, rhs.organizationName);
		eqb.append(this.organizationID, rhs.organizationID);
		return eqb.isEquals();
	}

	
}
