/*
 * Holds four strings as the arguments of one data-load command: supersededNumber, supersededName,
 * supersedingNumber and supersedingName. XStream maps them to csv-prefixed child elements under
 * the class alias, with the fixed handler string as an attribute. The Object methods compare, hash
 * and print the handler plus these four fields in declaration order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvDeleteSupersede")
public class CsvDeleteSupersede extends BaseDataLoadCommand 
{

	/**
	 * Serialized as the handler attribute. With no setter, only unmarshalling can change it, and
	 * it still takes part in equals and hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.supersede.LoadSupersede.deleteSupersede";
	
	public CsvDeleteSupersede() {
		super();
	}

	/**
	 * Position decides the comparison, so swapping values between the superseded and superseding
	 * fields yields an unequal object and a different hash.
	 */
	@XStreamAlias("csvsupersededNumber")
	private String supersededNumber = "";
	
	@XStreamAlias("csvsupersededName")
	private String supersededName = "";
	
	@XStreamAlias("csvsupersedingNumber")
	private String supersedingNumber = "";
	
	@XStreamAlias("csvsupersedingName")
	private String supersedingName = "";
	
	public String getSupersededNumber() {
		return supersededNumber;
	}

	/**
	 * Returns the argument rather than this, and null is stored as given.
	 */
	public String setSupersededNumber(String supersededNumber) {
		this.supersededNumber = supersededNumber;
		return supersededNumber;
	}

	public String getSupersededName() {
		return supersededName;
	}

	public String setSupersededName(String supersededName) {
		this.supersededName = supersededName;
		return supersededName;
	}

	public String getSupersedingNumber() {
		return supersedingNumber;
	}

	public String setSupersedingNumber(String supersedingNumber) {
		this.supersedingNumber = supersedingNumber;
		return supersedingNumber;
	}

	public String getSupersedingName() {
		return supersedingName;
	}

	public String setSupersedingName(String supersedingName) {
		this.supersedingName = supersedingName;
		return supersedingName;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("supersededNumber", supersededNumber);
		builder.append("supersededName", supersededName);
		builder.append("supersedingNumber", supersedingNumber);
		builder.append("supersedingName", supersedingName);
		return builder.toString();
	}

	/**
	 * Empty fields each add 0, so a default instance hashes to (17*37 + handler hash)*37^4 under
	 * int wraparound.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(supersededNumber);
		builder.append(supersededName);
		builder.append(supersedingNumber);
		builder.append(supersedingName);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		// The identity check returns early. After it, instanceof rules out null and other types
		// before the cast.
		if(this == that) {return true;}
		if(!(that instanceof CsvDeleteSupersede)) {return false;}
		CsvDeleteSupersede thatObj = (CsvDeleteSupersede)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.supersededNumber, thatObj.supersededNumber);
		builder.append(this.supersededName, thatObj.supersededName);
		builder.append(this.supersedingNumber, thatObj.supersedingNumber);
		builder.append(this.supersedingName, thatObj.supersedingName);
		return builder.isEquals();
	}	
}
