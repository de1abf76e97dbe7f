/*
 * Holds one CsvSetAsPrimaryEndItem load record, a handler attribute plus a single part number, as
 * an XStream-mapped bean whose toString, hashCode and equals all cover both fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSetAsPrimaryEndItem")
public class CsvSetAsPrimaryEndItem extends BaseDataLoadCommand {
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.setAsPrimaryEndItem";

	/**
	 * Serialized as the csvpartNumber element; it starts empty rather than null, and its setter
	 * returns the argument stored.
	 */
	@XStreamAlias("csvpartNumber")
	private String partNumber = "";

	public String getPartNumber() {
		return partNumber;
	}

	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("partNumber", this.partNumber);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Starting from 17 and multiplying by 37 per field, a handler hashing to h1 and a part
		// number hashing to h2 give (17*37+h1)*37+h2, so both values and their order shape the
		// result.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.partNumber);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		// Uses instanceof, so null yields false and subclass instances can compare equal.
		if (obj instanceof CsvSetAsPrimaryEndItem) {
			CsvSetAsPrimaryEndItem rhs = (CsvSetAsPrimaryEndItem)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
			builder.append(this.partNumber,rhs.partNumber);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
