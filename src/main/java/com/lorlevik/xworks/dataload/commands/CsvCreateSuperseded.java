/*
 * Holds the number and name for one supersede-creation record and maps them to XML through
 * XStream. The class becomes a csvCreateSuperseded element, the handler string becomes a handler
 * attribute, and each value becomes a csv-prefixed child element. toString, hashCode and equals
 * all read the same three fields, so the handler string counts toward identity just like the two
 * values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateSuperseded")
public class CsvCreateSuperseded extends BaseDataLoadCommand {

	/**
	 * An instance field rather than a static constant, so XStream writes it on every serialized
	 * command and equals and hashCode compare it like the other values.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER ="wt.supersede.LoadSupersede.createSuperseded";
	
	/**
	 * Starts as an empty string, so a command whose setters were never called still has non-null
	 * values for the builders below.
	 */
	@XStreamAlias("csvsupersededNumber")
	private String supersededNumber = "";
	
	@XStreamAlias("csvsupersededName")
	private String supersededName = "";
		
	
	public String getSupersededNumber() {
		return supersededNumber;
	}

	/**
	 * Returns the stored argument rather than this, so setter calls cannot be chained.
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


	@Override
	public String toString() {
		
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("supersededNumber", supersededNumber);
		
		tsb.append("supersededName", supersededName);
		
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(supersededNumber);
		
		hcb.append(supersededName);
		
		return hcb.toHashCode();
	}

	/**
	 * Compares only the fields declared here and not inherited state. A null argument fails the
	 * instanceof test and yields false, and a subclass instance can compare equal.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		
		if (that instanceof CsvCreateSuperseded) {
			CsvCreateSuperseded thatObject = (CsvCreateSuperseded) that;
			EqualsBuilder tse = new EqualsBuilder();
			
			tse.append(COMMAND_HANDLER, thatObject.COMMAND_HANDLER);
			
			tse.append(supersededNumber, thatObject.supersededNumber);
			
			tse.append(supersededName, thatObject.supersededName);
			
			return tse.isEquals();
		}

		return false;
	}
}
