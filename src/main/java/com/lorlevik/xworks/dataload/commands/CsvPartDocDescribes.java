/*
 * Holds the values of one load command that links a document to a part as an XStream-mapped bean
 * of strings, written as a csvPartDocDescribes element with a handler attribute. The document side
 * is identified by number, version and iteration, the part side by number, version, iteration,
 * view and two variations, plus organization name and ID. All fields start empty, setters return
 * the value just stored, and toString, hashCode and equals cover the same 12 fields in the same
 * order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * The alias sets the XML element name, so the class can be renamed without changing the documents.
 */
@XStreamAlias("csvPartDocDescribes")
public class CsvPartDocDescribes extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute; it has no accessor, so after construction only reflective
	 * unmarshalling can replace the default shown here.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.createPartDocDescribes";
	
	/**
	 * The three doc fields together pick one document revision; all are plain text with no format
	 * checked here.
	 */
	@XStreamAlias("csvdocNumber")
	private String docNumber = "";

	@XStreamAlias("csvdocVersion")
	private String docVersion = "";
	
	@XStreamAlias("csvdocIteration")
	private String docIteration = "";
	
	/**
	 * Uses the same csvpartNumber alias as the part-creation command, so a part number element
	 * reads the same way in both XML forms.
	 */
	@XStreamAlias("csvpartNumber")
	private String partNumber = "";
	
	@XStreamAlias("csvpartVersion")
	private String partVersion = "";
	
	@XStreamAlias("csvpartIteration")
	private String partIteration = "";
	
	@XStreamAlias("csvpartView")
	private String partView = "";

	@XStreamAlias("csvpartVariation1")
	private String partVariation1 = "";
	
	@XStreamAlias("csvpartVariation2")
	private String partVariation2 = "";
	
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";

	public String getDocNumber() {
		return docNumber;
	}

	/**
	 * Returns the stored argument rather than this; a null argument is kept, and XStream then
	 * leaves the element out.
	 */
	public String setDocNumber(String docNumber) {
		this.docNumber = docNumber;
		return docNumber;
	}

	public String getDocVersion() {
		return docVersion;
	}

	public String setDocVersion(String docVersion) {
		this.docVersion = docVersion;
		return docVersion;
	}

	public String getDocIteration() {
		return docIteration;
	}

	public String setDocIteration(String docIteration) {
		this.docIteration = docIteration;
		return docIteration;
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


	/**
	 * Produces text such as CsvPartDocDescribes@7852e922[COMMAND_HANDLER=...,docNumber=,...] with
	 * fields in the order appended.
	 */
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("docNumber", this.docNumber);
		tsb.append("docVersion", this.docVersion);
		tsb.append("docIteration", this.docIteration);
		tsb.append("partNumber", this.partNumber);
		tsb.append("partVersion", this.partVersion);
		tsb.append("partIteration", this.partIteration);
		tsb.append("partView", this.partView);
		tsb.append("partVariation1", this.partVariation1);
		tsb.append("partVariation2", this.partVariation2);
		tsb.append("organizationName", this.organizationName);
		tsb.append("organizationID", this.organizationID);

		return tsb.toString();
	}

	/**
	 * Folds the 12 fields as total * 37 + field hash starting from 17; null and empty fields both
	 * add 0, which keeps the result matching equals.
	 */
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(COMMAND_HANDLER);
		hcb.append(docNumber);
		hcb.append(docVersion);
		hcb.append(docIteration);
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
	 * Equality needs all 12 fields, handler included, to match; the identity check returns early,
	 * and a null or unrelated object fails the instanceof test.
	 */
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof CsvPartDocDescribes) {
			CsvPartDocDescribes other = (CsvPartDocDescribes) obj;

			EqualsBuilder eb = new EqualsBuilder();

			eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			eb.append(docNumber, other.docNumber);
			eb.append(docVersion, other.docVersion);
			eb.append(docIteration, other.docIteration);
			eb.append(partNumber, other.partNumber);
			eb.append(partVersion, other.partVersion);
			eb.append(partIteration, other.partIteration);
			eb.append(partView, other.partView);
			eb.append(partVariation1, other.partVariation1);
			eb.append(partVariation2, other.partVariation2);
			eb.append(organizationName, other.organizationName);
			eb.append(organizationID, other.organizationID);

			return eb.isEquals();
		}

		// Reached for null and for any object that is not a CsvPartDocDescribes.
		return false;
	}

}
