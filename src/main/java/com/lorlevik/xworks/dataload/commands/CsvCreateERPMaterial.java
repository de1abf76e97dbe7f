/*
 * Holds the values of one material-creation row as an XStream-mapped command. The class maps to
 * the element csvCreateERPMaterial, the handler string is written as that element's handler
 * attribute, and each of the five values becomes a child element under its alias. Every value
 * starts as an empty string and changes only through its setter. equals, hashCode and toString all
 * read the same six fields in the same order, so the three stay consistent with one another.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateERPMaterial")
public class CsvCreateERPMaterial extends BaseDataLoadCommand {
	/**
	 * Written as an XML attribute, not as a child element. No setter exists, so after construction
	 * it changes only when XStream reads a handler attribute into it. Because equals and hashCode
	 * both include it, two commands read with different handler attributes are unequal even when
	 * every value matches.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.createERPMaterial";
	@XStreamAlias("csvcsvtypedef")
	private String csvtypedef;
	@XStreamAlias("csvcsvuser")
	private String csvuser;
	@XStreamAlias("csvcsvpartNumber")
	private String csvpartNumber;
	@XStreamAlias("csvcsvrevisionLabel")
	private String csvrevisionLabel;
	@XStreamAlias("csvcsvmodifyTimestamp")
	private String csvmodifyTimestamp;

	/**
	 * Empty strings rather than null, because XStream leaves out null fields when writing. This
	 * way each value element appears in the output even if its setter is never called.
	 */
	public CsvCreateERPMaterial() {
		this.csvtypedef = "";
		this.csvuser = "";
		this.csvpartNumber = "";
		this.csvrevisionLabel = "";
		this.csvmodifyTimestamp = "";
	}

	public String getCsvtypedef() {
		return csvtypedef;
	}

	/**
	 * Returns the value it has just stored, which is the result of the assignment expression, so a
	 * caller can store and use it in one step. Every setter in this class works the same way.
	 */
	public String setCsvtypedef(String csvtypedef) {
		return this.csvtypedef = csvtypedef;
	}

	public String getCsvuser() {
		return csvuser;
	}

	public String setCsvuser(String csvuser) {
		return this.csvuser = csvuser;
	}

	public String getCsvpartNumber() {
		return csvpartNumber;
	}

	public String setCsvpartNumber(String csvpartNumber) {
		return this.csvpartNumber = csvpartNumber;
	}

	public String getCsvrevisionLabel() {
		return csvrevisionLabel;
	}

	public String setCsvrevisionLabel(String csvrevisionLabel) {
		return this.csvrevisionLabel = csvrevisionLabel;
	}

	public String getCsvmodifyTimestamp() {
		return csvmodifyTimestamp;
	}

	public String setCsvmodifyTimestamp(String csvmodifyTimestamp) {
		return this.csvmodifyTimestamp = csvmodifyTimestamp;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("csvtypedef", csvtypedef);
		builder.append("csvuser", csvuser);
		builder.append("csvpartNumber", csvpartNumber);
		builder.append("csvrevisionLabel", csvrevisionLabel);
		builder.append("csvmodifyTimestamp", csvmodifyTimestamp);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(csvtypedef);
		builder.append(csvuser);
		builder.append(csvpartNumber);
		builder.append(csvrevisionLabel);
		builder.append(csvmodifyTimestamp);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof test also rejects null, so equals(null) returns false without a separate
		// check.
		if (!(obj instanceof CsvCreateERPMaterial))
			return false;

		CsvCreateERPMaterial other = (CsvCreateERPMaterial) obj;

		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(this.csvtypedef, other.csvtypedef);
		builder.append(this.csvuser, other.csvuser);
		builder.append(this.csvpartNumber, other.csvpartNumber);
		builder.append(this.csvrevisionLabel, other.csvrevisionLabel);
		builder.append(this.csvmodifyTimestamp, other.csvmodifyTimestamp);
		return builder.isEquals();
	}
}
