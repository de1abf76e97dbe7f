/*
 * Carries the number and name for one superseding record and maps them to XML with XStream as a
 * csvCreateSuperseding element. The handler string is written as an attribute and each value as a
 * csv-prefixed element. Accessors expose the two values, and toString, hashCode and equals each
 * cover the handler plus both values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateSuperseding")
public class CsvCreateSuperseding extends BaseDataLoadCommand {

	/**
	 * Serialized as the handler attribute; being a non-static field, it is also part of equality
	 * and the hash.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER ="wt.supersede.LoadSupersede.createSuperseding";
	
	@XStreamAlias("csvsupersedingNumber")
	private String supersedingNumber = "";
	
	@XStreamAlias("csvsupersedingName")
	private String supersedingName = "";
		
	
	public String getSupersedingNumber() {
		return supersedingNumber;
	}

	/**
	 * Returns the argument passed in, not this.
	 */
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
		
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("supersedingNumber", supersedingNumber);
		
		tsb.append("supersedingName", supersedingName);
		
		return tsb.toString();
	}

	/**
	 * HashCodeBuilder starts at 17 and multiplies by 37 per appended field, and an empty string
	 * hashes to 0. With both values empty the result is (17*37 + h)*37*37, where h is the handler
	 * string's hash, wrapping silently on int overflow.
	 */
	@Override
	public int hashCode() {
		
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(supersedingNumber);
		
		hcb.append(supersedingName);
		
		return hcb.toHashCode();
	}

	/**
	 * Null fails instanceof and returns false. The field list must stay in step with hashCode so
	 * that equal commands hash alike.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		
		if (that instanceof CsvCreateSuperseding) {
			CsvCreateSuperseding thatObject = (CsvCreateSuperseding) that;
			EqualsBuilder tse = new EqualsBuilder();
			
			tse.append(COMMAND_HANDLER, thatObject.COMMAND_HANDLER);
			
			tse.append(supersedingNumber, thatObject.supersedingNumber);
			
			tse.append(supersedingName, thatObject.supersedingName);
			
			return tse.isEquals();
		}

		return false;
	}

}
