/*
 * Carries the data for one csvQuantityOfMeasure XML element. XStream fills COMMAND_HANDLER from
 * the handler attribute, and name, description, baseUnitSymbol and nameAndValuePairs from their
 * csv-prefixed elements. Every field is a String that defaults to empty. equals, hashCode and
 * toString read the same five fields, handler first, so they stay consistent with one another.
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
 * CsvQuantityOfMeasure
 * QuantityOfMeasure Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvQuantityOfMeasure")
public class CsvQuantityOfMeasure extends BaseDataLoadCommand {

    /**
     * Emitted as the element's handler attribute. With no setter, its value is the initializer
     * unless deserialization supplies another.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.units.service.UnitsLoader.createQOM";		
	
	@XStreamAlias(value= "csvname")
	private String name ="";  
	public String getName() {
		return name;
	} 
	public String setName(String name) {
		this.name = name;
		return name;
	}
	
	@XStreamAlias(value= "csvdescription")
	private String description ="";  
	public String getDescription() {
		return description;
	} 
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	
	@XStreamAlias(value= "csvbaseUnitSymbol")
	private String baseUnitSymbol ="";  
	public String getBaseUnitSymbol() {
		return baseUnitSymbol;
	} 
	public String setBaseUnitSymbol(String baseUnitSymbol) {
		this.baseUnitSymbol = baseUnitSymbol;
		return baseUnitSymbol;
	}
	
	/**
	 * Held as one raw string. This class does not parse it into names and values, so its format is
	 * left to whatever consumes it.
	 */
	@XStreamAlias(value= "csvnameAndValuePairs")
	private String nameAndValuePairs ="";  
	public String getNameAndValuePairs() {
		return nameAndValuePairs;
	} 
	/**
	 * Returns the stored argument unchanged; nothing is trimmed or validated.
	 */
	public String setNameAndValuePairs(String nameAndValuePairs) {
		this.nameAndValuePairs = nameAndValuePairs;
		return nameAndValuePairs;
	}

    /**
     * Identify this CsvQuantityOfMeasure (print nicely).
     */
    public String toString () {
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("name", name);
			builder.append("description", description);
			builder.append("baseUnitSymbol", baseUnitSymbol);
			builder.append("nameAndValuePairs", nameAndValuePairs);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvQuantityOfMeasure.
     * @return the hash code for this CsvQuantityOfMeasure.
     */
    @Override
	public int hashCode() {
		// Each call uses a fresh builder and folds in the five fields in a fixed order. Reordering
		// the appends would change the number produced for the same data, but equal objects would
		// still hash alike.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(description);
		builder.append(baseUnitSymbol);
		builder.append(nameAndValuePairs);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvQuantityOfMeasure to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvQuantityOfMeasure) {
			// The cast always succeeds after the instanceof test, and a null obj never reaches it
			// because instanceof is false for null.
			CsvQuantityOfMeasure other = (CsvQuantityOfMeasure)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(name, other.name);
			builder.append(description, other.description);
			builder.append(baseUnitSymbol, other.baseUnitSymbol);
			builder.append(nameAndValuePairs, other.nameAndValuePairs);
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
