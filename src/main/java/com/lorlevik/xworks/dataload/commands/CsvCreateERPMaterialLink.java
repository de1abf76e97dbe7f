/*
 * Holds a handler name and three row values as an XStream-mapped command under the element
 * csvCreateERPMaterialLink. The handler is carried as the handler attribute, and the values as
 * child elements. Unlike the other commands, the aliases here carry a single csv prefix and the
 * fields carry none. equals, hashCode and toString use the same four fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateERPMaterialLink")
public class CsvCreateERPMaterialLink extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute and included in equality. It has no setter, so only
	 * unmarshalled XML can change it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.createERPMaterialLink";
	@XStreamAlias("csvtypedef")
	private String typedef;
	@XStreamAlias("csvpartNumber")
	private String partNumber;
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp;

	/**
	 * Starts the values as empty strings so each element is still written when it is never set.
	 */
	public CsvCreateERPMaterialLink() {
		this.typedef = "";
		this.partNumber = "";
		this.modifyTimestamp = "";
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String typedef) {
		return this.typedef = typedef;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String setPartNumber(String partNumber) {
		return this.partNumber = partNumber;
	}

	public String getModifyTimestamp() {
		return modifyTimestamp;
	}

	public String setModifyTimestamp(String modifyTimestamp) {
		return this.modifyTimestamp = modifyTimestamp;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("typedef", typedef);
		builder.append("partNumber", partNumber);
		builder.append("modifyTimestamp", modifyTimestamp);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each append, multiplies by 37 and adds the field's hash, null
		// adding nothing. For handler h, typedef t, part number p and timestamp m, this gives
		// (((17*37+h)*37+t)*37+p)*37+m, with int overflow wrapping silently.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(typedef);
		builder.append(partNumber);
		builder.append(modifyTimestamp);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof CsvCreateERPMaterialLink))
			return false;

		CsvCreateERPMaterialLink other = (CsvCreateERPMaterialLink) obj;

		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(this.typedef, other.typedef);
		builder.append(this.partNumber, other.partNumber);
		builder.append(this.modifyTimestamp, other.modifyTimestamp);
		return builder.isEquals();
	}
}
