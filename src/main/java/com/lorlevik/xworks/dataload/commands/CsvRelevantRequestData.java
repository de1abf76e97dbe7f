/*
 * Holds one csvRelevantRequestData XML element. XStream reads the handler attribute into
 * COMMAND_HANDLER, and the changeObject, changeableNumber and changeableType elements into String
 * fields that default to empty. toString, hashCode and equals all work over these same four
 * fields.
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
 * CsvRelevantRequestData
 * Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvRelevantRequestData")
public class CsvRelevantRequestData extends BaseDataLoadCommand {

    /**
     * An attribute of the element rather than a child. It has no accessor, so this initializer is
     * the only value this class gives it.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.change2.LoadChange.addRelevantRequestData";		
	
	/**
	 * Kept as text; this class does not resolve or look up the object it names.
	 */
	@XStreamAlias(value= "csvchangeObject")
	private String changeObject ="";  
	public String getChangeObject() {
		return changeObject;
	} 
	public String setChangeObject(String changeObject) {
		this.changeObject = changeObject;
		return changeObject;
	}
	
	/**
	 * Number and type are separate strings and are compared separately, so the same number with a
	 * different type makes a different command.
	 */
	@XStreamAlias(value= "csvchangeableNumber")
	private String changeableNumber ="";  
	public String getChangeableNumber() {
		return changeableNumber;
	} 
	public String setChangeableNumber(String changeableNumber) {
		this.changeableNumber = changeableNumber;
		return changeableNumber;
	}
	
	@XStreamAlias(value= "csvchangeableType")
	private String changeableType ="";  
	public String getChangeableType() {
		return changeableType;
	} 
	public String setChangeableType(String changeableType) {
		this.changeableType = changeableType;
		return changeableType;
	}

    /**
     * Identify this CsvRelevantRequestData (print nicely).
     */
    public String toString () {
    		// Prints the class name and hash, followed by the four fields in bracketed name=value
    		// form.
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("changeObject", changeObject);
			builder.append("changeableNumber", changeableNumber);
			builder.append("changeableType", changeableType);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvRelevantRequestData.
     * @return the hash code for this CsvRelevantRequestData.
     */
    @Override
	public int hashCode() {
		// The order of appends matches equals, so both methods see the same fields.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(changeObject);
		builder.append(changeableNumber);
		builder.append(changeableType);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvRelevantRequestData to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		// Returns true at once for the same reference; a null obj falls through to the final
		// false.
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvRelevantRequestData) {
			CsvRelevantRequestData other = (CsvRelevantRequestData)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(changeObject, other.changeObject);
			builder.append(changeableNumber, other.changeableNumber);
			builder.append(changeableType, other.changeableType);
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
