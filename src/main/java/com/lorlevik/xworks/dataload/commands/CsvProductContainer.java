/*
 * Holds the values for one container-creation command as fifteen string fields plus a handler
 * string, and XStream maps all of them to and from XML. The class alias names the element,
 * COMMAND_HANDLER is written as a handler attribute, and each other field becomes a child element
 * named by a csv prefix plus the field name. Every field starts as an empty string, so an object
 * built in code has no nulls until a setter is given one. All sixteen values are fed in one fixed
 * order to toString, hashCode and equals, so equal objects always share a hash code.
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
 * COMMAND_HANDLER below has no setter; outside this class only XStream changes it, when it reads a
 * handler attribute from XML, and the value then takes part in equality like the rest.
 */
@XStreamAlias("csvProductContainer")
public class CsvProductContainer extends BaseDataLoadCommand {

	/* command handler */	
	
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.createProductContainer";
	
	/* attribute information */	
	
	@XStreamAlias("csvuser")
	private String	user	= "";
	
	@XStreamAlias("csvname")
	private String	name	= "";
	
	@XStreamAlias("csvnumber")
	private String	number	= "";
	
	@XStreamAlias("csvsharedTeamName")
	private String	sharedTeamName	= "";
	
	/**
	 * containerExtendable is kept as text, not a boolean, so whatever string the XML holds is
	 * stored without parsing or checking.
	 */
	@XStreamAlias("csvcontainerExtendable")
	private String	containerExtendable	= "";
	
	@XStreamAlias("csvdescription")
	private String	description	= "";
	
	@XStreamAlias("csvview")
	private String	view	= "";
	
	/**
	 * variation1 and variation2 are separate fields with separate csv element names; equals
	 * compares each with its own counterpart, so swapping their values gives a different object.
	 */
	@XStreamAlias("csvvariation1")
	private String	variation1	= "";
	
	@XStreamAlias("csvvariation2")
	private String	variation2	= "";
	
	@XStreamAlias("csvsource")
	private String	source	= "";
	
	@XStreamAlias("csvdefaultUnit")
	private String	defaultUnit	= "";
	
	@XStreamAlias("csvtype")
	private String	type	= "";
	
	@XStreamAlias("csvcontainerTemplate")
	private String	containerTemplate	= "";
	
	@XStreamAlias("csvorganizationName")
	private String	organizationName	= "";
	
	@XStreamAlias("csvorganizationID")
	private String	organizationID	= "";
	

	public String getUser(){
		return user;
	}
	
	/**
	 * Each setter stores its argument unchecked, null included, and returns that argument rather
	 * than this, so setters cannot be chained; setUser("u1") stores and returns "u1".
	 */
	public String setUser(String user){
		
		this.user = user;
		
		return user;
	}
	
	public String getName(){
		return name;
	}
	
	public String setName(String name){
		
		this.name = name;
		
		return name;
	}
	
	public String getNumber(){
		return number;
	}
	
	public String setNumber(String number){
		
		this.number = number;
		
		return number;
	}
	
	public String getSharedTeamName(){
		return sharedTeamName;
	}
	
	public String setSharedTeamName(String sharedTeamName){
		
		this.sharedTeamName = sharedTeamName;
		
		return sharedTeamName;
	}
	
	public String getContainerExtendable(){
		return containerExtendable;
	}
	
	public String setContainerExtendable(String containerExtendable){
		
		this.containerExtendable = containerExtendable;
		
		return containerExtendable;
	}
	
	public String getDescription(){
		return description;
	}
	
	public String setDescription(String description){
		
		this.description = description;
		
		return description;
	}
	
	public String getView(){
		return view;
	}
	
	public String setView(String view){
		
		this.view = view;
		
		return view;
	}
	
	public String getVariation1(){
		return variation1;
	}
	
	public String setVariation1(String variation1){
		
		this.variation1 = variation1;
		
		return variation1;
	}
	
	public String getVariation2(){
		return variation2;
	}
	
	public String setVariation2(String variation2){
		
		this.variation2 = variation2;
		
		return variation2;
	}
	
	public String getSource(){
		return source;
	}
	
	public String setSource(String source){
		
		this.source = source;
		
		return source;
	}
	
	public String getDefaultUnit(){
		return defaultUnit;
	}
	
	public String setDefaultUnit(String defaultUnit){
		
		this.defaultUnit = defaultUnit;
		
		return defaultUnit;
	}
	
	public String getType(){
		return type;
	}
	
	public String setType(String type){
		
		this.type = type;
		
		return type;
	}
	
	public String getContainerTemplate(){
		return containerTemplate;
	}
	
	public String setContainerTemplate(String containerTemplate){
		
		this.containerTemplate = containerTemplate;
		
		return containerTemplate;
	}
	
	public String getOrganizationName(){
		return organizationName;
	}
	
	public String setOrganizationName(String organizationName){
		
		this.organizationName = organizationName;
		
		return organizationName;
	}
	
	public String getOrganizationID(){
		return organizationID;
	}
	
	public String setOrganizationID(String organizationID){
		
		this.organizationID = organizationID;
		
		return organizationID;
	}

	/* Override toString */
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		
		// DEFAULT_STYLE prints the class name, an @ and the identity hash, then name=value pairs
		// in brackets in the order appended below; a freshly built object lists all sixteen names
		// with empty values.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("user", user);
		
		tsb.append("name", name);
		
		tsb.append("number", number);
		
		tsb.append("sharedTeamName", sharedTeamName);
		
		tsb.append("containerExtendable", containerExtendable);
		
		tsb.append("description", description);
		
		tsb.append("view", view);
		
		tsb.append("variation1", variation1);
		
		tsb.append("variation2", variation2);
		
		tsb.append("source", source);
		
		tsb.append("defaultUnit", defaultUnit);
		
		tsb.append("type", type);
		
		tsb.append("containerTemplate", containerTemplate);
		
		tsb.append("organizationName", organizationName);
		
		tsb.append("organizationID", organizationID);

		return tsb.toString();
	}
	
	/* Override hashCode when we Override equals */
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode(){

		// HashCodeBuilder starts at 17 and, on each append, multiplies the running total by 37 and
		// adds the value's hash, letting int overflow wrap. The order of appends therefore shapes
		// the result, and a field added to equals must also be appended here.
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(user);
		
		hcb.append(name);
		
		hcb.append(number);
		
		hcb.append(sharedTeamName);
		
		hcb.append(containerExtendable);
		
		hcb.append(description);
		
		hcb.append(view);
		
		hcb.append(variation1);
		
		hcb.append(variation2);
		
		hcb.append(source);
		
		hcb.append(defaultUnit);
		
		hcb.append(type);
		
		hcb.append(containerTemplate);
		
		hcb.append(organizationName);
		
		hcb.append(organizationID);
		
		return hcb.toHashCode();
	}

	/* equals */
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj){
		
		// Return true if reference is to this CsvProductContainer
		
		if (this == obj)
			return true;
		
		// Return false if object is not an CsvProductContainer
		
		if (!(obj instanceof CsvProductContainer))
			return false;
		
		// cast to correct type 
		
		CsvProductContainer rhs = (CsvProductContainer) obj;
		
		// do the comparison
		
		EqualsBuilder eb = new EqualsBuilder();
		
		// EqualsBuilder compares each pair with equals and counts two nulls as equal; a null
		// against an empty string differs, so a field set to null no longer matches a default
		// object.
		eb.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		
		eb.append(user, rhs.user);
		
		eb.append(name, rhs.name);
		
		eb.append(number, rhs.number);
		
		eb.append(sharedTeamName, rhs.sharedTeamName);
		
		eb.append(containerExtendable, rhs.containerExtendable);
		
		eb.append(description, rhs.description);

		eb.append(view, rhs.view);
		
		eb.append(variation1, rhs.variation1);
		
		eb.append(variation2, rhs.variation2);
		
		eb.append(source, rhs.source);
		
		eb.append(defaultUnit, rhs.defaultUnit);
		
		eb.append(type, rhs.type);
		
		eb.append(containerTemplate, rhs.containerTemplate);
		
		eb.append(organizationName, rhs.organizationName);
		
		eb.append(organizationID, rhs.organizationID);

		// The result is true only if all sixteen pairs matched; one differing pair anywhere makes
		// it false.
		return eb.isEquals();
	}
}
