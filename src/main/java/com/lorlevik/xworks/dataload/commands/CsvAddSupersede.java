/*
 * Describes one add-supersede load command, which pairs a superseded item with the item that
 * supersedes it, each named by number and by name. XStream maps it to a csvAddSupersede element,
 * with the handler string as an attribute and four csv-prefixed child elements. equals, hashCode
 * and toString all use the handler and the four fields, so swapping the superseded and superseding
 * pairs gives a different command.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddSupersede")
public class CsvAddSupersede extends BaseDataLoadCommand {
    public CsvAddSupersede() {
        super();
    }
                    
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.supersede.LoadSupersede.addSupersede";
        
    /**
     * The superseded pair comes first and the superseding pair second, here and in every method
     * below. Both numbers and both names start empty.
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
	
	/**
	 * Nothing here checks this value against the superseded fields; any string, empty or null, is
	 * stored and returned.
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
		// Prints the fully qualified class name, an @, the identity hash in hex, and then
		// bracketed name=value pairs in declaration order.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("supersededNumber", supersededNumber);
		builder.append("supersededName", supersededName);
		builder.append("supersedingNumber", supersedingNumber);
		builder.append("supersedingName", supersedingName);
		return builder.toString();
	}
	
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(supersededNumber);
		builder.append(supersededName);
		builder.append(supersedingNumber);
		builder.append(supersedingName);
		return builder.toHashCode();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		// Equality needs all five strings to match; once one pair differs, EqualsBuilder skips the
		// remaining comparisons.
		if (obj instanceof CsvAddSupersede) {
			CsvAddSupersede other = (CsvAddSupersede)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(supersededNumber, other.supersededNumber);
			builder.append(supersededName, other.supersededName);
			builder.append(supersedingNumber, other.supersedingNumber);
			builder.append(supersedingName, other.supersedingName);
			return builder.isEquals();
		}

		return false;
	}
}
