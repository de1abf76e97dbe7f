/*
 * Holds four string columns for one link record under the XML element
 * csvBeginERPMaterialDocumentReferenceLink: type definition, part number, material revision label
 * and child number. The handler attribute names the loader method the record is addressed to.
 * toString, hashCode and equals cover the handler and these four columns in the same order.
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
 *  LoadERPMaterial.beginERPMaterialDocumentReferenceLink
 */
@XStreamAlias("csvBeginERPMaterialDocumentReferenceLink")
public class CsvBeginERPMaterialDocumentReferenceLink extends BaseDataLoadCommand {
	
	/**
	 * Serialized as the "handler" attribute, not changed by any method here, and included in
	 * equality and hashing.
	 */
	@XStreamAsAttribute        
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.beginERPMaterialDocumentReferenceLink";

    /**
     * The aliases double the csv prefix, for example csvchildNumber maps to csvcsvchildNumber. XML
     * input must use these element names.
     */
    @XStreamAlias("csvcsvtypedef")
    private String csvtypedef = "";
    @XStreamAlias("csvcsvpartNumber")
    private String csvpartNumber = "";
    @XStreamAlias("csvcsverpMaterialRevisionLabel")
    private String csverpMaterialRevisionLabel = "";
    @XStreamAlias("csvcsvchildNumber")
    private String csvchildNumber = "";

    
	/**
	 * Leaves the four columns as empty strings and the handler at its fixed value.
	 */
	public CsvBeginERPMaterialDocumentReferenceLink () {
    	super();
    }
    
	public String getCsvtypedef() {
		return csvtypedef;
	}

	public String setCsvtypedef(String theTypedef) {
		this.csvtypedef = theTypedef;
		return csvtypedef;
	}

	public String getCsvpartNumber() {
		return csvpartNumber;
	}

	public String setCsvpartNumber(String thePartNumber) {
		this.csvpartNumber = thePartNumber;
		return csvpartNumber;
	}

	public String getCsverpMaterialRevisionLabel() {
		return csverpMaterialRevisionLabel;
	}

	/**
	 * Stores the label as given, null included, and returns it.
	 */
	public String setCsverpMaterialRevisionLabel(String theRevisionLabel) {
		this.csverpMaterialRevisionLabel = theRevisionLabel;
		return csverpMaterialRevisionLabel;
	}

	public String getCsvchildNumber() {
		return csvchildNumber;
	}

	public String setCsvchildNumber(String theChildNumber) {
		this.csvchildNumber = theChildNumber;
		return csvchildNumber;
	}
	
	@Override
	public String toString() {
		// Prints the class name and identity hash followed by name=value pairs. Empty columns
		// appear with nothing after the equals sign.
		ToStringBuilder build = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		build.append("COMMAND_HANDLER", COMMAND_HANDLER);
		build.append("csvtypedef", csvtypedef);
		build.append("csvpartNumber", csvpartNumber);
		build.append("csverpMaterialRevisionLabel", csverpMaterialRevisionLabel);
		build.append("csvchildNumber", csvchildNumber);
		return build.toString();
	}
	@Override
	public int hashCode() {
		// Five appends, each multiplying the running total by 37 before adding a hash, starting
		// from 17. The handler step alone gives 629 plus its hash.
		HashCodeBuilder build = new HashCodeBuilder();
		build.append(COMMAND_HANDLER);
		build.append(csvtypedef);
		build.append(csvpartNumber);
		build.append(csverpMaterialRevisionLabel);
		build.append(csvchildNumber);
		return build.toHashCode();
	}
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument fails instanceof and yields false.
		if (obj instanceof CsvBeginERPMaterialDocumentReferenceLink) {
			final CsvBeginERPMaterialDocumentReferenceLink other = (CsvBeginERPMaterialDocumentReferenceLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(csvtypedef, other.csvtypedef);
			builder.append(csvpartNumber, other.csvpartNumber);
			builder.append(csverpMaterialRevisionLabel, other.csverpMaterialRevisionLabel);
			builder.append(csvchildNumber, other.csvchildNumber);
			// EqualsBuilder reports true only when the handler and all four columns match. Two
			// empty strings match, but an empty string and a null do not.
			return builder.isEquals();
		} else {
			return false;
		}
	}
}
