/*
 * Holds one command as plain string fields that XStream maps to and from XML. The class alias
 * names the element, COMMAND_HANDLER goes out as a handler attribute, and each other field becomes
 * a child element named by a csv prefix plus the field name. Fields start as empty strings, so
 * nothing is null until a setter stores null. toString, hashCode and equals all read the same
 * eight values, handler included, which keeps hashes equal for objects that compare equal.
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
 * COMMAND_HANDLER below has no setter; its value changes only when XStream sets it from the
 * handler attribute while reading XML, and equals compares it like any other field.
 */
@XStreamAlias("csvProductLotNumberEffectivity")
public class CsvProductLotNumberEffectivity extends BaseDataLoadCommand{

	/* command handler*/
	
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.createProductLotNumberEffectivity";

	/* attribute information*/
	
	@XStreamAlias("csvprodNumber")
	private String	prodNumber	= "";
	
	@XStreamAlias("csvtype")
	private String	type	= "";
	
	@XStreamAlias("csvtargetNumber")
	private String	targetNumber	= "";
	
	@XStreamAlias("csvtargetVer")
	private String	targetVer	= "";
	
	@XStreamAlias("csvtypeModifier")
	private String	typeModifier	= "";
	
	@XStreamAlias("csvstartNumber")
	private String	startNumber	= "";
	
	@XStreamAlias("csvendNumber")
	private String	endNumber	= "";
	

	public String getProdNumber(){
		return prodNumber;
	}
	
	/**
	 * Setters store the given value unchecked, null included, and return that value rather than
	 * this, so calls cannot be chained; setStartNumber("10") stores and returns "10".
	 */
	public String setProdNumber(String prodNumber){
		
		this.prodNumber = prodNumber;
		
		return prodNumber;
	}
	
	public String getType(){
		return type;
	}
		
	public String setType(String type){
		
		this.type = type;
		
		return type;
	}
	
	public String getTargetNumber(){
		return targetNumber;
	}
	
	public String setTargetNumber(String targetNumber){
		
		this.targetNumber = targetNumber;
		
		return targetNumber;
	}
	
	public String getTargetVer(){
		return targetVer;
	}
	
	public String setTargetVer(String targetVer){
		
		this.targetVer = targetVer;
		
		return targetVer;
	}
	
	public String getTypeModifier(){
		return typeModifier;
	}
	
	public String setTypeModifier(String typeModifier){
		
		this.typeModifier = typeModifier;
		
		return typeModifier;
	}
	
	public String getStartNumber(){
		return startNumber;
	}
	
	public String setStartNumber(String startNumber){
		
		this.startNumber = startNumber;
		
		return startNumber;
	}
	
	public String getEndNumber(){
		return endNumber;
	}
	
	public String setEndNumber(String endNumber){
		
		this.endNumber = endNumber;
		
		return endNumber;
	}
	
	/* Override toString */
	
	/*
	 *  (non-Javadoc)
	 *  @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		
		// DEFAULT_STYLE writes the class name, an @ and the identity hash, then name=value pairs
		// in brackets in append order, so a new object shows startNumber=,endNumber= with empty
		// values.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("prodNumber", prodNumber);
		
		tsb.append("type", type);
		
		tsb.append("targetNumber", targetNumber);
		
		tsb.append("targetVer", targetVer);
		
		tsb.append("typeModifier", typeModifier);
		
		tsb.append("startNumber", startNumber);

		tsb.append("endNumber", endNumber);

		return tsb.toString();
	}
	
	/* Override hashCode when we Override equals */
	
	/*
	 *  (non-Javadoc)
	 *  @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode(){
		
		// HashCodeBuilder begins at 17 and, on each append, multiplies the total by 37 and adds
		// the value's hash, letting int overflow wrap. Moving a value between fields usually
		// changes the hash, and the appended fields must stay the same set that equals compares.
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(prodNumber);
		
		hcb.append(type);
		
		hcb.append(targetNumber);
		
		hcb.append(targetVer);
		
		hcb.append(typeModifier);
		
		hcb.append(startNumber);
		
		hcb.append(endNumber);
		
		return hcb.toHashCode();
	}
	
	/* equals */
	
	/*
	 *  (non-Javadoc)
	 *  @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj){
		
		// Return true if reference is to this CsvProductLotNumberEffectivity
		
		if (this == obj){
			return true;
		}
		
		// Return false if object is not an CsvProductLotNumberEffectivity
		
		if (!(obj instanceof CsvProductLotNumberEffectivity)){
			// Reached for null as well, since instanceof is false for null, so equals(null)
			// returns false here.
			return false;
		}
		
		// cast to correct type 
		
		CsvProductLotNumberEffectivity rhs = (CsvProductLotNumberEffectivity) obj;
		
		// do the comparison
		
		EqualsBuilder eb = new EqualsBuilder();
		
		// EqualsBuilder checks each pair with equals and counts two nulls as equal; after the
		// first mismatch, later appends cannot make the result true again.
		eb.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		
		eb.append(prodNumber, rhs.prodNumber);
		
		eb.append(type, rhs.type);
		
		eb.append(targetNumber, rhs.targetNumber);
		
		eb.append(targetVer, rhs.targetVer);
		
		eb.append(typeModifier, rhs.typeModifier);
		
		eb.append(startNumber, rhs.startNumber);

		eb.append(endNumber, rhs.endNumber);

		return eb.isEquals();
	}
}
