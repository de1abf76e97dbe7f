/*
 * Holds one begin-option row for XStream: typedef, name, description, option data type, QoMName,
 * OverrideDisplayUnits, option group, requiredOption, singleChoiceSelection and number. Every
 * column, including requiredOption and singleChoiceSelection, is a string, so text such as "true"
 * or "yes" is stored as written and never converted. toString, hashCode and equals cover the
 * handler and the ten columns in one order, and a new field must join all three.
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
 * The element name XStream maps to this class; renaming it stops existing XML from mapping to the
 * class.
 */
@XStreamAlias("csvBeginOption")
public class CsvBeginOption extends BaseDataLoadCommand {
	
    /**
     * Written as the handler attribute. As a per-instance field it can be replaced when XML is
     * read, and it counts in equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginOption";


    /**
     * CSV columns:
     * 
     * typedef,name,description,optionDataType,QoMName,OverrideDisplayUnits,
     * optionGroup,requiredOption,singleChoiceSelection,number,
     */


	@XStreamAlias("csvtypedef")
	private String typedef  = "";

	@XStreamAlias("csvname")
	private String name  = "";

	@XStreamAlias("csvdescription")
	private String description = "";
	
	@XStreamAlias("csvoptionDataType")
	private String optionDataType = "";
	
	/**
	 * QoMName and OverrideDisplayUnits begin with a capital in the field, the alias and the getter
	 * alike. XML element names are case-sensitive, so the alias must match the XML exactly and
	 * cannot change case on one side only.
	 */
	@XStreamAlias("csvQoMName")
	private String QoMName = "";
	
	@XStreamAlias("csvOverrideDisplayUnits")
	private String OverrideDisplayUnits = "";
	
	@XStreamAlias("csvoptionGroup")
	private String optionGroup = "";
	
	/**
	 * Stored as text with no parsing, so an empty default and a value like "false" are simply
	 * different strings.
	 */
	@XStreamAlias("csvrequiredOption")
	private String requiredOption = "";
	
	@XStreamAlias("csvsingleChoiceSelection")	
	private String singleChoiceSelection  = "";
	
	/**
	 * Kept as a string, so leading zeros such as "007" survive, and "007" and "7" are different
	 * values in equals.
	 */
	@XStreamAlias("csvnumber")
	private String number ="";
	

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String inValue) {
		this.typedef = inValue;
		return inValue;
	}
	
	
	public String getName() {
		return name;
	}

	public String setName(String inValue) {
		this.name = inValue;
		return inValue;
	}
	
	public String getDescription() {
		return description;
	}

	public String setDescription(String inValue) {
		this.description = inValue;
		return inValue;
	}
	
	public String getOptionDataType() {
		return optionDataType;
	}

	public String setOptionDataType(String inValue) {
		this.optionDataType = inValue;
		return inValue;
	}
	
	public String getQoMName() {
		return QoMName;
	}

	public String setQoMName(String inValue) {
		this.QoMName = inValue;
		return inValue;
	}
	
	public String getOverrideDisplayUnits() {
		return OverrideDisplayUnits;
	}

	public String setOverrideDisplayUnits(String inValue) {
		this.OverrideDisplayUnits = inValue;
		return inValue;
	}
	
	public String getOptionGroup() {
		return optionGroup;
	}

	public String setOptionGroup(String inValue) {
		this.optionGroup = inValue;
		return inValue;
	}
	
	public String getRequiredOption() {
		return requiredOption;
	}

	public String setRequiredOption(String inValue) {
		this.requiredOption = inValue;
		return inValue;
	}
	
	public String getSingleChoiceSelection() {
		return singleChoiceSelection;
	}

	public String setSingleChoiceSelection(String inValue) {
		this.singleChoiceSelection = inValue;
		return inValue;
	}
	
	public String getNumber() {
		return number;
	}

	public String setNumber(String inValue) {
		this.number = inValue;
		return inValue;
	}
	


    @Override
	public String toString() {
        // COMMAND_HANDLER is read without this. here, but it is the same instance field used in
        // hashCode and equals.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER",COMMAND_HANDLER);
        builder.append("typedef", this.typedef);
        builder.append("name", this.name);
        builder.append("description", this.description);
        builder.append("optionDataType", this.optionDataType);
        builder.append("QoMName", this.QoMName);
        builder.append("OverrideDisplayUnits", this.OverrideDisplayUnits);
        builder.append("optionGroup", this.optionGroup);
        builder.append("requiredOption", this.requiredOption);
        builder.append("singleChoiceSelection", this.singleChoiceSelection);
        builder.append("number", this.number);
        return builder.toString();
    }
	
    @Override
    public int hashCode() {
        // Combines the handler and all ten columns, the same set equals compares, so equal options
        // always hash alike.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.name);
        builder.append(this.description);
        builder.append(this.optionDataType);
        builder.append(this.QoMName);
        builder.append(this.OverrideDisplayUnits);
        builder.append(this.optionGroup);
        builder.append(this.requiredOption);
        builder.append(this.singleChoiceSelection);
        builder.append(this.number);
        return builder.toHashCode();
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null and objects of other types fail this test and return false.
        if (obj instanceof CsvBeginOption) {
        	CsvBeginOption other = (CsvBeginOption) obj;
            // The first mismatching pair makes the result false, and later appends skip their
            // comparison; two nulls in the same field count as equal.
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.typedef, other.typedef);
            builder.append(this.name, other.name);
            builder.append(this.description, other.description);
            builder.append(this.optionDataType, other.optionDataType);
            builder.append(this.QoMName, other.QoMName);
            builder.append(this.OverrideDisplayUnits, other.OverrideDisplayUnits);
            builder.append(this.optionGroup, other.optionGroup);
            builder.append(this.requiredOption, other.requiredOption);
            builder.append(this.singleChoiceSelection, other.singleChoiceSelection);
            builder.append(this.number, other.number);
            return builder.isEquals();
        } else {
            return false;
        }
    }
    


}
