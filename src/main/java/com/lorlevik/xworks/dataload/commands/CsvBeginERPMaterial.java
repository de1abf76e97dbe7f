/*
 * Holds five string columns for one XStream-mapped record under the element csvBeginERPMaterial:
 * type definition, user, part number, revision label and modify timestamp. The handler attribute
 * names the loader method the record is addressed to. toString, hashCode and equals use the
 * handler plus the same five fields in the same order.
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
 *  LoadERPMaterial.beginERPMaterial
 */
@XStreamAlias("csvBeginERPMaterial")
public class CsvBeginERPMaterial extends BaseDataLoadCommand {
	
	/**
	 * Serialized as the "handler" attribute and never changed by this class. It is still part of
	 * equality, so records whose handler attribute differs are unequal.
	 */
	@XStreamAsAttribute        
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.beginERPMaterial";

    /**
     * The aliases prepend "csv" to field names that already begin with csv, so csvtypedef is
     * written and read as csvcsvtypedef. XML input must use these doubled names for the fields to
     * be filled.
     */
    @XStreamAlias("csvcsvtypedef")
    private String csvtypedef = "";
    @XStreamAlias("csvcsvuser")
    private String csvuser = "";
    @XStreamAlias("csvcsvpartNumber")
    private String csvpartNumber = "";
    @XStreamAlias("csvcsvrevisionLabel")
    private String csvrevisionLabel = "";
    @XStreamAlias("csvcsvmodifyTimestamp")
    private String csvmodifyTimestamp = "";

    
    /**
     * Leaves all five columns as empty strings until set.
     */
    public CsvBeginERPMaterial () {
    	super();
    }
    
	public String getCsvtypedef() {
		return csvtypedef;
	}

	/**
	 * Stores the argument as is, null included, and returns it. The setters below behave the same
	 * way.
	 */
	public String setCsvtypedef(String theType) {
		this.csvtypedef = theType;
		return csvtypedef;
	}

	public String getCsvuser() {
		return csvuser;
	}

	public String setCsvuser(String theUser) {
		this.csvuser = theUser;
		return csvuser;
	}

	public String getCsvpartNumber() {
		return csvpartNumber;
	}

	public String setCsvpartNumber(String theNumber) {
		this.csvpartNumber = theNumber;
		return csvpartNumber;
	}

	public String getCsvrevisionLabel() {
		return csvrevisionLabel;
	}

	public String setCsvrevisionLabel(String theRevisionLabel) {
		this.csvrevisionLabel = theRevisionLabel;
		return csvrevisionLabel;
	}

	public String getCsvmodifyTimestamp() {
		return csvmodifyTimestamp;
	}

	/**
	 * The timestamp is kept as text exactly as given; no parsing or format check takes place here.
	 */
	public String setCsvmodifyTimestamp(String theModifyTimestamp) {
		this.csvmodifyTimestamp = theModifyTimestamp;
		return csvmodifyTimestamp;
	}

	
	@Override
	public String toString() {
		// Prints the class name and identity hash, then each field as name=value in declaration
		// order. An unset column shows an empty value.
		ToStringBuilder build = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		build.append("COMMAND_HANDLER", COMMAND_HANDLER);
		build.append("csvtypedef", csvtypedef);
		build.append("csvuser", csvuser);
		build.append("csvpartNumber", csvpartNumber);
		build.append("csvrevisionLabel", csvrevisionLabel);
		build.append("csvmodifyTimestamp", csvmodifyTimestamp);
		return build.toString();
	}
	@Override
	public int hashCode() {
		// Starting from 17, each append multiplies the total by 37 before adding the value's hash.
		// After the handler, the total is 629 plus the handler's hash, and six appends are made in
		// all.
		HashCodeBuilder build = new HashCodeBuilder();
		build.append(COMMAND_HANDLER);
		build.append(csvtypedef);
		build.append(csvuser);
		build.append(csvpartNumber);
		build.append(csvrevisionLabel);
		build.append(csvmodifyTimestamp);
		return build.toHashCode();
	}
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// Null and objects of other types fail this test and give false. Otherwise the handler and
		// all five columns must match pairwise, with two nulls counting as a match.
		if (obj instanceof CsvBeginERPMaterial) {
			final CsvBeginERPMaterial other = (CsvBeginERPMaterial) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(csvtypedef, other.csvtypedef);
			builder.append(csvuser, other.csvuser);
			builder.append(csvpartNumber, other.csvpartNumber);
			builder.append(csvrevisionLabel, other.csvrevisionLabel);
			builder.append(csvmodifyTimestamp, other.csvmodifyTimestamp);
			return builder.isEquals();
		} else {
			return false;
		}
	}
}
