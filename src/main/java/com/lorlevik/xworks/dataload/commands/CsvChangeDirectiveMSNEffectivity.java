/*
 * Holds the five string values of one data-load command and maps them to XML through XStream
 * annotations: the class becomes element csvChangeDirectiveMSNEffectivity, the handler string
 * becomes an attribute, and each value becomes a child element with a csv prefix. Callers fill
 * values through the setters. toString, hashCode and equals all read the same six fields in the
 * same order, so instances that compare equal also hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChangeDirectiveMSNEffectivity")
public class CsvChangeDirectiveMSNEffectivity extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute, not as a child element. There is no setter, so it keeps
	 * this initializer unless XStream reads another value from input; because equals and hashCode
	 * include it, two commands that differ only here compare unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.eff.LoadEff.createChangeDirectiveMSNEffectivity";
	
	/**
	 * Each value field starts as an empty string, so a new command holds no nulls and XStream
	 * writes an empty element for an unset value instead of leaving it out.
	 */
	@XStreamAlias("csvchangeDirectiveNumber")
	private String changeDirectiveNumber = "";

	@XStreamAlias("csveffContextNumber")
	private String effContextNumber = "";

	@XStreamAlias("csvtypeModifier")
	private String typeModifier = "";

	@XStreamAlias("csvstartNumber")
	private String startNumber = "";

	@XStreamAlias("csvendNumber")
	private String endNumber = "";

	
	public String getChangeDirectiveNumber() {
		return this.changeDirectiveNumber;
	}		
	/**
	 * Setters return the argument, not this, so calls cannot be chained; a null argument is stored
	 * unchanged and toString shows it as <null>.
	 */
	public String setChangeDirectiveNumber(String changeDirectiveNumber) {
		this.changeDirectiveNumber = changeDirectiveNumber;
		return changeDirectiveNumber;
	}	

	public String getEffContextNumber() {
		return this.effContextNumber;
	}		
	public String setEffContextNumber(String effContextNumber) {
		this.effContextNumber = effContextNumber;
		return effContextNumber;
	}	

	public String getTypeModifier() {
		return this.typeModifier;
	}		
	public String setTypeModifier(String typeModifier) {
		this.typeModifier = typeModifier;
		return typeModifier;
	}

	public String getStartNumber() {
		return this.startNumber;
	}		
	public String setStartNumber(String startNumber) {
		this.startNumber = startNumber;
		return startNumber;
	}	

	public String getEndNumber() {
		return this.endNumber;
	}		
	public String setEndNumber(String endNumber) {
		this.endNumber = endNumber;
		return endNumber;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE prints the full class name, an @ with the hex identity hash, then
		// bracketed pairs, e.g. a fresh instance gives
		// ...CsvChangeDirectiveMSNEffectivity@<hash>[COMMAND_HANDLER=wt.eff.LoadEff.createChangeDirectiveMSNEffectivity,changeDirectiveNumber=,effContextNumber=,...].
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("changeDirectiveNumber", changeDirectiveNumber);
        builder.append("effContextNumber", effContextNumber);
        builder.append("typeModifier", typeModifier);
        builder.append("startNumber", startNumber);
        builder.append("endNumber", endNumber);
        return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Folds the fields in the same order that equals compares them; a field added to one
		// method but not the other would let equal commands hash differently.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.changeDirectiveNumber);
		builder.append(this.effContextNumber);
		builder.append(this.typeModifier);
		builder.append(this.startNumber);		
		builder.append(this.endNumber);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) 
			return true;
		if(obj instanceof CsvChangeDirectiveMSNEffectivity) {
			final CsvChangeDirectiveMSNEffectivity another = (CsvChangeDirectiveMSNEffectivity) obj;
			// EqualsBuilder counts two nulls as equal and skips the remaining pairs once one pair
			// differs.
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, another.COMMAND_HANDLER);
			builder.append(this.changeDirectiveNumber, another.changeDirectiveNumber);
			builder.append(this.effContextNumber, another.effContextNumber);
			builder.append(this.typeModifier, another.typeModifier);
			builder.append(this.startNumber, another.startNumber);
			builder.append(this.endNumber, another.endNumber);
			return builder.isEquals();
		}
		return false;
	}
}
