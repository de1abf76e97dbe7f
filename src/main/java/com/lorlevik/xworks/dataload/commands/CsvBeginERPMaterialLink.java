/*
 * Describes one load command as an XStream-mapped bean. The class alias names its XML element, the
 * handler string is written as an attribute named handler, and three string fields become child
 * elements. Callers fill the fields through the setters. toString, hashCode and equals each read
 * the handler and the three fields in the same order, so two commands are equal only when all four
 * values match.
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
 * Each instance holds its own handler value, defaulting to the string below. It has no setter
 * here, so a different value can arrive only through a handler attribute that XStream reads into
 * the field.
 */
@XStreamAlias("csvBeginERPMaterialLink")
public class CsvBeginERPMaterialLink extends BaseDataLoadCommand {
   // ATTRIBUTES

	@XStreamAsAttribute()
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.beginERPMaterialLink";
	/**
	 * Element names come from the aliases exactly as written, such as csvcsvtypedef, not from the
	 * field names. Each field starts empty, so a new command holds no null.
	 */
	@XStreamAlias("csvcsvtypedef")
	private String csvtypedef = "";
	@XStreamAlias("csvcsvpartNumber")
	private String csvpartNumber = "";
	@XStreamAlias("csvcsvmodifyTimestamp")
	private String csvmodifyTimestamp = "";

	// OPERATIONS

	public String getCsvtypedef() {
		return csvtypedef;
	}

	/**
	 * Returns the stored argument, not this, so setter calls cannot be chained.
	 */
	public String setCsvtypedef(String csvtypedef) {
		this.csvtypedef = csvtypedef;
		return csvtypedef;
	}
	public String getCsvpartNumber() {
		return csvpartNumber;
	}

	public String setCsvpartNumber(String csvpartNumber) {
		this.csvpartNumber = csvpartNumber;
		return csvpartNumber;
	}
	public String getCsvmodifyTimestamp() {
		return csvmodifyTimestamp;
	}

	public String setCsvmodifyTimestamp(String csvmodifyTimestamp) {
		this.csvmodifyTimestamp = csvmodifyTimestamp;
		return csvmodifyTimestamp;
	}

	@Override
	public String toString( ) {
		ToStringBuilder tsb = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("csvtypedef", this.csvtypedef);
		tsb.append("csvpartNumber", this.csvpartNumber);
		tsb.append("csvmodifyTimestamp", this.csvmodifyTimestamp);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// With the builder's default seeds, each value folds in as total = total * 37 + hash,
		// starting from 17. The result is ((((17*37 + h1)*37 + h2)*37 + h3)*37 + h4) in field
		// order, and a null field adds 0.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.csvtypedef);
		hcb.append(this.csvpartNumber);
		hcb.append(this.csvmodifyTimestamp);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if( this == obj ) {
			return true;
		}

		// A null argument fails instanceof and falls to the false branch.
		if( obj instanceof CsvBeginERPMaterialLink ) {
			CsvBeginERPMaterialLink cmp = (CsvBeginERPMaterialLink) obj;
			EqualsBuilder eb = new EqualsBuilder();

			eb.append(this.COMMAND_HANDLER, cmp.COMMAND_HANDLER);
			eb.append(this.csvtypedef, cmp.csvtypedef);
			eb.append(this.csvpartNumber, cmp.csvpartNumber);
			eb.append(this.csvmodifyTimestamp, cmp.csvmodifyTimestamp);
			return eb.isEquals();
		}
		else {
			return false;
		}
	}
}
