/*
 * Maps one csvRegisterOptionSet XML element to a bean. XStream sets COMMAND_HANDLER from the
 * handler attribute, and five String fields from elements named csvname, csvstate,
 * csvoptionSetContainerPath, csvOptionSetAssignableClass and csvOptionSetAssignableNumber. Each
 * field starts as an empty string. equals, hashCode and toString all use the same six fields, so a
 * change to any of them changes both equality and the hash.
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
 * CsvRegisterOptionSet
 * RegisterOptionSet Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvRegisterOptionSet")
public class CsvRegisterOptionSet extends BaseDataLoadCommand {

    /**
     * Written as the element's handler attribute. Unlike the other fields it has no accessor, so
     * its default comes from this initializer.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.registerOptionSet";		
	
	@XStreamAlias(value= "csvname")
	private String name ="";  
	public String getName() {
		return name;
	} 
	public String setName(String name) {
		this.name = name;
		return name;
	}
	
	@XStreamAlias(value= "csvstate")
	private String state ="";  
	public String getState() {
		return state;
	} 
	public String setState(String state) {
		this.state = state;
		return state;
	}
	
	@XStreamAlias(value= "csvoptionSetContainerPath")
	private String optionSetContainerPath ="";  
	public String getOptionSetContainerPath() {
		return optionSetContainerPath;
	} 
	public String setOptionSetContainerPath(String optionSetContainerPath) {
		this.optionSetContainerPath = optionSetContainerPath;
		return optionSetContainerPath;
	}
	
	/**
	 * This alias starts with csvO in upper case, unlike csvname and csvstate above. XML element
	 * names are case-sensitive, so the input must spell the name with the same case to be read
	 * into this field.
	 */
	@XStreamAlias(value= "csvOptionSetAssignableClass")
	private String OptionSetAssignableClass ="";  
	public String getOptionSetAssignableClass() {
		return OptionSetAssignableClass;
	} 
	public String setOptionSetAssignableClass(String OptionSetAssignableClass) {
		this.OptionSetAssignableClass = OptionSetAssignableClass;
		return OptionSetAssignableClass;
	}
	
	/**
	 * Like the class field, the number is plain text and is not parsed or checked here.
	 */
	@XStreamAlias(value= "csvOptionSetAssignableNumber")
	private String OptionSetAssignableNumber ="";  
	public String getOptionSetAssignableNumber() {
		return OptionSetAssignableNumber;
	} 
	/**
	 * Returns the argument it stored, including null.
	 */
	public String setOptionSetAssignableNumber(String OptionSetAssignableNumber) {
		this.OptionSetAssignableNumber = OptionSetAssignableNumber;
		return OptionSetAssignableNumber;
	}

    /**
     * Identify this CsvRegisterOptionSet (print nicely).
     */
    public String toString () {
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("name", name);
			builder.append("state", state);
			builder.append("optionSetContainerPath", optionSetContainerPath);
			// The label printed here is the field name as written, capital O included.
			builder.append("OptionSetAssignableClass", OptionSetAssignableClass);
			builder.append("OptionSetAssignableNumber", OptionSetAssignableNumber);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvRegisterOptionSet.
     * @return the hash code for this CsvRegisterOptionSet.
     */
    @Override
	public int hashCode() {
		// Uses exactly the fields that equals compares. A field appended here but not compared in
		// equals would let equal objects hash differently.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(state);
		builder.append(optionSetContainerPath);
		builder.append(OptionSetAssignableClass);
		builder.append(OptionSetAssignableNumber);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvRegisterOptionSet to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvRegisterOptionSet) {
			CsvRegisterOptionSet other = (CsvRegisterOptionSet)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(name, other.name);
			builder.append(state, other.state);
			builder.append(optionSetContainerPath, other.optionSetContainerPath);
			builder.append(OptionSetAssignableClass, other.OptionSetAssignableClass);
			builder.append(OptionSetAssignableNumber, other.OptionSetAssignableNumber);
			// For example, two option sets that are alike except for state return false here.
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
