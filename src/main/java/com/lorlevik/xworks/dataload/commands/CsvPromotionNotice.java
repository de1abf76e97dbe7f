/*
 * Binds one csvPromotionNotice XML element. XStream puts the handler attribute into
 * COMMAND_HANDLER and the notice name, number and description elements into three String fields.
 * The fields start empty, so a missing element leaves an empty string. equals and hashCode compare
 * the same four fields in the same order, and toString prints them, which keeps the equals and
 * hashCode contract.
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
 * CsvPromotionNotice
 * PromotionNotice Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvPromotionNotice")
public class CsvPromotionNotice extends BaseDataLoadCommand {

    /**
     * Serialized as an XML attribute named handler. The initializer gives the default value, and
     * no accessor is declared for it.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.maturity.LoadMaturity.createPromotionNotice";		
	
	@XStreamAlias(value= "csvpromotionNoticeName")
	private String promotionNoticeName ="";  
	public String getPromotionNoticeName() {
		return promotionNoticeName;
	} 
	public String setPromotionNoticeName(String promotionNoticeName) {
		this.promotionNoticeName = promotionNoticeName;
		return promotionNoticeName;
	}
	
	/**
	 * The number is stored as plain text, so leading zeros or non-digit characters are kept
	 * exactly as read.
	 */
	@XStreamAlias(value= "csvpromotionNoticeNumber")
	private String promotionNoticeNumber ="";  
	public String getPromotionNoticeNumber() {
		return promotionNoticeNumber;
	} 
	/**
	 * Stores and returns the same reference, which lets a caller use the result directly.
	 */
	public String setPromotionNoticeNumber(String promotionNoticeNumber) {
		this.promotionNoticeNumber = promotionNoticeNumber;
		return promotionNoticeNumber;
	}
	
	@XStreamAlias(value= "csvpromotionNoticeDescription")
	private String promotionNoticeDescription ="";  
	public String getPromotionNoticeDescription() {
		return promotionNoticeDescription;
	} 
	public String setPromotionNoticeDescription(String promotionNoticeDescription) {
		this.promotionNoticeDescription = promotionNoticeDescription;
		return promotionNoticeDescription;
	}

    /**
     * Identify this CsvPromotionNotice (print nicely).
     */
    public String toString () {
    		// Output is the class name and hash, then
    		// [COMMAND_HANDLER=...,promotionNoticeName=...,...] in the order the appends run.
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("promotionNoticeName", promotionNoticeName);
			builder.append("promotionNoticeNumber", promotionNoticeNumber);
			builder.append("promotionNoticeDescription", promotionNoticeDescription);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvPromotionNotice.
     * @return the hash code for this CsvPromotionNotice.
     */
    @Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(promotionNoticeName);
		builder.append(promotionNoticeNumber);
		builder.append(promotionNoticeDescription);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvPromotionNotice to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		// A same-reference call returns true without building a comparison.
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvPromotionNotice) {
			CsvPromotionNotice other = (CsvPromotionNotice)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(promotionNoticeName, other.promotionNoticeName);
			builder.append(promotionNoticeNumber, other.promotionNoticeNumber);
			builder.append(promotionNoticeDescription, other.promotionNoticeDescription);
			// isEquals is true only if every appended pair matched. For example, two notices that
			// differ only in description return false.
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
