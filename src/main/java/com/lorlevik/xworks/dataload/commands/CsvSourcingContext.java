/*
 * Carries one context-creation load record that XStream maps from a csvSourcingContext element.
 * The handler is an attribute, and the name and type definition are csvname and csvtypedef child
 * elements. The getters and setters only move values in and out. toString, hashCode and equals
 * each use handler, name and typedef in that order, so equal records get equal hashes.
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
 * Creates contexts 
 *
 */
@XStreamAlias("csvSourcingContext")
public class CsvSourcingContext extends BaseDataLoadCommand {
	/**
	 * A handler attribute in the XML overwrites this default, and the result takes part in
	 * equality like the data fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.axl.LoadAXL.createContext";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	
	public String getName() {
	    return name; 
	}
   
	/**
	 * Returns the value just stored; null and empty strings are kept as given.
	 */
	public String setName(String inName) {
		name = inName;
		return name;
	}
  
  	public String getTypedef() {
  	    return typedef; 
  	}
   
  	public String setTypedef(String inTypedef) {
  		typedef = inTypedef;
  		return typedef;
  	}
  	
	
	public String toString(){
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("name", name);
		toStringBuilder.append("typedef", typedef);
		return toStringBuilder.toString();
	}
	/**
	 * Null fields are allowed, since each null only multiplies the running total by 37. A record
	 * with all three fields null hashes to 17*37*37*37 = 861101.
	 */
	public int hashCode(){
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(name);
		hashCodeBuilder.append(typedef);
		return hashCodeBuilder.toHashCode();
	}

	/**
	 * EqualsBuilder treats two nulls as equal and a null against a non-null as unequal. Once one
	 * pair differs, it stops comparing the rest.
	 */
	public boolean equals(Object obj){
		if(this == obj) {return true;}
		if(obj instanceof CsvSourcingContext){
			CsvSourcingContext command = (CsvSourcingContext) obj;
			EqualsBuilder blder = new EqualsBuilder();
			blder.append(COMMAND_HANDLER, command.COMMAND_HANDLER);
			blder.append(name, command.name);
			blder.append(typedef, command.typedef);
			return blder.isEquals();
		}else{
			return false;}
	}	
	
}
