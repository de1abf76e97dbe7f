/*
 * Holds the parent and child specification numbers for one usage-link load record. XStream maps it
 * from a csvSpecificationUsageLink element, with the handler as an attribute and csvparentnumber
 * and csvchildnumber as child elements. Both numbers are plain strings; nothing here checks that
 * they exist or that they differ. Equality and hashing both use handler, parent and child, so
 * swapping parent and child gives a different record.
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
 * creates a Specification usage link 
 *
 */
@XStreamAlias("csvSpecificationUsageLink")
public class CsvSpecificationUsageLink extends BaseDataLoadCommand {
	/**
	 * This field is not final, so a handler attribute in the XML overwrites it when the element is
	 * read.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.enterprise.requirement.handler.ReqlImportHandler.createSpecificationUsageLink";
	@XStreamAlias("csvparentnumber")
	private String parentnumber = "";
	@XStreamAlias("csvchildnumber")
	private String childnumber = "";
	
	public String getParentnumber() {
	    return parentnumber; 
	}
   
	/**
	 * Stores the argument without checks and returns it; null is accepted.
	 */
	public String setParentnumber(String inParentnumber) {
		parentnumber = inParentnumber;
		return parentnumber;
	}
  	
	public String getChildnumber() {
	    return childnumber; 
	}
   
	public String setChildnumber(String inChildnumber) {
		childnumber = inChildnumber;
		return childnumber;
	}
  		
	public String toString(){
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("parentnumber", parentnumber);
		toStringBuilder.append("childnumber", childnumber);
		return toStringBuilder.toString();
	}
	/**
	 * The parent is appended before the child. With s as the total after the handler, the result
	 * is (s*37 + parent hash)*37 + child hash, so the swapped pair generally hashes differently.
	 */
	public int hashCode(){
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(parentnumber);
		hashCodeBuilder.append(childnumber);
		return hashCodeBuilder.toHashCode();
	}

	/**
	 * The order of the parent and child comparisons matters, because a link from A to B never
	 * equals a link from B to A unless A and B are equal.
	 */
	public boolean equals(Object obj){
		if(this == obj) {return true;}
		if(obj instanceof CsvSpecificationUsageLink){
			CsvSpecificationUsageLink command = (CsvSpecificationUsageLink) obj;
			EqualsBuilder blder = new EqualsBuilder();
			blder.append(COMMAND_HANDLER, command.COMMAND_HANDLER);
			blder.append(parentnumber, command.parentnumber);
			blder.append(childnumber, command.childnumber);
			return blder.isEquals();
		}else{
			return false;}
	}	
	
}
