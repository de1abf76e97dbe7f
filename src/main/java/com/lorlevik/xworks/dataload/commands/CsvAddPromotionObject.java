/*
 * Represents one add-promotion-object load command for XStream, mapped to a csvAddPromotionObject
 * element. The handler string is an attribute, and the persistable number, type and
 * promotion-target flag are csv-prefixed child elements. The setters fill the three fields, and
 * equals, hashCode and toString all use the handler plus those three fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddPromotionObject")
public class CsvAddPromotionObject extends BaseDataLoadCommand {
    public CsvAddPromotionObject() {
        super();
    }
                    
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.maturity.LoadMaturity.addPromotionObject";
        
    @XStreamAlias("csvpersistableNumber")
    private String persistableNumber = "";
    
    @XStreamAlias("csvpersistableType")
    private String persistableType = "";
    
    /**
     * A text flag, not a boolean. "true" and "TRUE" are both stored as given, and because equals
     * compares exact strings, they make two commands unequal.
     */
    @XStreamAlias("csvisPromotionTarget")
    private String isPromotionTarget = "";
    
    public String getPersistableNumber() {
		return persistableNumber;
	}
	
	public String setPersistableNumber(String persistableNumber) {
		this.persistableNumber = persistableNumber;
		return persistableNumber;
	}
	
	public String getPersistableType() {
		return persistableType;
	}
	
	public String setPersistableType(String persistableType) {
		this.persistableType = persistableType;
		return persistableType;
	}
	
	public String getIsPromotionTarget() {
		return isPromotionTarget;
	}
	
	/**
	 * Like the other setters, returns its argument instead of void.
	 */
	public String setIsPromotionTarget(String isPromotionTarget) {
		this.isPromotionTarget = isPromotionTarget;
		return isPromotionTarget;
	}
	
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("persistableNumber", persistableNumber);
		builder.append("persistableType", persistableType);
		builder.append("isPromotionTarget", isPromotionTarget);
		return builder.toString();
	}
	
	/**
	 * Builds the hash from the handler and the three fields in the order equals checks them, so
	 * any two commands that equals accepts get the same hash.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(persistableNumber);
		builder.append(persistableType);
		builder.append(isPromotionTarget);
		return builder.toHashCode();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		// A null or differently typed argument fails this test and yields false.
		if (obj instanceof CsvAddPromotionObject) {
			CsvAddPromotionObject other = (CsvAddPromotionObject)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(persistableNumber, other.persistableNumber);
			builder.append(persistableType, other.persistableType);
			builder.append(isPromotionTarget, other.isPromotionTarget);
			return builder.isEquals();
		}

		return false;
	}
}
