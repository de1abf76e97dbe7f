/*
 * Describes one specification document to load, mapped by XStream from a csvSpecification element.
 * The handler is an attribute, and each of the eighteen data fields is a child element named csv
 * plus the field name, such as csvsaveIn or csvlifecycletemplate. Every field starts as an empty
 * string and is changed through its setter or when the XML is read. toString, hashCode and equals
 * each cover the handler and then the eighteen fields in declaration order, so a new field must be
 * added to all three.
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
 * creates a Specification 
 *
 */
@XStreamAlias("csvSpecification")
public class CsvSpecification extends BaseDataLoadCommand {
	/**
	 * This field is not final, so a handler attribute in the input overwrites the default, and
	 * equality then compares the overwritten value.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.doc.LoadDoc.createSpec";
	/**
	 * Each alias must match the XML element name exactly, including case, as in csvsaveIn and
	 * csvteamTemplate. Renaming the Java field does not change the alias, so the XML format stays
	 * the same.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvtitle")
	private String title = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvdepartment")
	private String department = "";
	@XStreamAlias("csvsaveIn")
	private String saveIn = "";
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	@XStreamAlias("csvdomain")
	private String domain = "";
	@XStreamAlias("csvlifecycletemplate")
	private String lifecycletemplate = "";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	@XStreamAlias("csvprimarycontenttype")
	private String primarycontenttype = "";
	/**
	 * Neither path nor format is checked here, so any string, including empty or null, is kept as
	 * given.
	 */
	@XStreamAlias("csvpath")
	private String path = "";
	@XStreamAlias("csvformat")
	private String format = "";
	@XStreamAlias("csvcontdesc")
	private String contdesc = "";
	/**
	 * Version and iteration are separate strings that are never parsed, so they are compared as
	 * text, not as numbers.
	 */
	@XStreamAlias("csvversion")
	private String version = "";
	@XStreamAlias("csviteration")
	private String iteration = "";
	
	public String getUser() {
	    return user; 
	}
   
	/**
	 * Each setter below stores its argument without checks and returns it, so the call can be used
	 * inline. Null is accepted.
	 */
	public String setUser(String inUser) {
		user = inUser;
		return user;
	}
  
	public String getName() {
	    return name; 
	}
   
	public String setName(String inName) {
		name = inName;
		return name;
	}
  
	public String getTitle() {
	    return title; 
	}
   
	public String setTitle(String inTitle) {
		title = inTitle;
		return title;
	}
  
	public String getNumber() {
	    return number; 
	}
   
	public String setNumber(String inNumber) {
		number = inNumber;
		return number;
	}
  
	public String getDescription() {
	    return description; 
	}
   
	public String setDescription(String inDescription) {
		description = inDescription;
		return description;
	}
  
	public String getDepartment() {
	    return department; 
	}
   
	public String setDepartment(String inDepartment) {
		department = inDepartment;
		return department;
	}
  
	public String getSaveIn() {
	    return saveIn; 
	}
   
	public String setSaveIn(String inSaveIn) {
		saveIn = inSaveIn;
		return saveIn;
	}
  
	public String getTeamTemplate() {
	    return teamTemplate; 
	}
   
	public String setTeamTemplate(String inTeamTemplate) {
		teamTemplate = inTeamTemplate;
		return teamTemplate;
	}
  
	public String getDomain() {
	    return domain; 
	}
   
	public String setDomain(String inDomain) {
		domain = inDomain;
		return domain;
	}
  
	public String getLifecycletemplate() {
	    return lifecycletemplate; 
	}
   
	public String setLifecycletemplate(String inLifecycletemplate) {
		lifecycletemplate = inLifecycletemplate;
		return lifecycletemplate;
	}
  
	public String getLifecyclestate() {
	    return lifecyclestate; 
	}
   
	public String setLifecyclestate(String inLifecyclestate) {
		lifecyclestate = inLifecyclestate;
		return lifecyclestate;
	}
  
	public String getTypedef() {
	    return typedef; 
	}
   
	public String setTypedef(String inTypedef) {
		typedef = inTypedef;
		return typedef;
	}
  
	public String getPrimarycontenttype() {
	    return primarycontenttype; 
	}
   
	public String setPrimarycontenttype(String inPrimarycontenttype) {
		primarycontenttype = inPrimarycontenttype;
		return primarycontenttype;
	}
  
  	public String getPath() {
  	    return path; 
  	}
   
  	public String setPath(String inPath) {
  		path = inPath;
  		return path;
  	}
  	
	public String getFormat() {
	    return format; 
	}
   
	public String setFormat(String inFormat) {
		format = inFormat;
		return format;
	}
  
	public String getContdesc() {
	    return contdesc; 
	}
   
	public String setContdesc(String inContdesc) {
		contdesc = inContdesc;
		return contdesc;
	}
  
	public String getVersion() {
	    return version; 
	}
   
	public String setVersion(String inVersion) {
		version = inVersion;
		return version;
	}
  
	public String getIteration() {
	    return iteration; 
	}
   
	public String setIteration(String inIteration) {
		iteration = inIteration;
		return iteration;
	}
  
	
	/**
	 * Uses the default ToStringBuilder style, which prints
	 * ClassName@hexhash[COMMAND_HANDLER=...,user=...,...]. Null fields appear as <null>.
	 */
	public String toString(){
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("user", user);
		toStringBuilder.append("name", name);
		toStringBuilder.append("title", title);
		toStringBuilder.append("number", number);
		toStringBuilder.append("description", description);
		toStringBuilder.append("department", department);
		toStringBuilder.append("saveIn", saveIn);
		toStringBuilder.append("teamTemplate", teamTemplate);
		toStringBuilder.append("domain", domain);
		toStringBuilder.append("lifecycletemplate", lifecycletemplate);
		toStringBuilder.append("lifecyclestate", lifecyclestate);
		toStringBuilder.append("typedef", typedef);
		toStringBuilder.append("primarycontenttype", primarycontenttype);
		toStringBuilder.append("path", path);
		toStringBuilder.append("format", format);
		toStringBuilder.append("contdesc", contdesc);
		toStringBuilder.append("version", version);
		toStringBuilder.append("iteration", iteration);
		return toStringBuilder.toString();
	}
	/**
	 * Folds in nineteen values, with the handler first, starting from 17 and multiplying by 37
	 * each step. Swapping two appends changes the number but not correctness. This method must
	 * never include a field that equals ignores, or equal records could hash differently.
	 */
	public int hashCode(){
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(user);
		hashCodeBuilder.append(name);
		hashCodeBuilder.append(title);
		hashCodeBuilder.append(number);
		hashCodeBuilder.append(description);
		hashCodeBuilder.append(department);
		hashCodeBuilder.append(saveIn);
		hashCodeBuilder.append(teamTemplate);
		hashCodeBuilder.append(domain);
		hashCodeBuilder.append(lifecycletemplate);
		hashCodeBuilder.append(lifecyclestate);
		hashCodeBuilder.append(typedef);
		hashCodeBuilder.append(primarycontenttype);
		hashCodeBuilder.append(path);
		hashCodeBuilder.append(format);
		hashCodeBuilder.append(contdesc);
		hashCodeBuilder.append(version);
		hashCodeBuilder.append(iteration);
		return hashCodeBuilder.toHashCode();
	}

	/**
	 * The handler is compared first, then each field. instanceof also lets an instance of a
	 * subclass pass this type check.
	 */
	public boolean equals(Object obj){
		if(this == obj) {return true;}
		if(obj instanceof CsvSpecification){
			CsvSpecification command = (CsvSpecification) obj;
			EqualsBuilder blder = new EqualsBuilder();
			blder.append(COMMAND_HANDLER, command.COMMAND_HANDLER);
			blder.append(user, command.user);
			blder.append(name, command.name);
			blder.append(title, command.title);
			blder.append(number, command.number);
			blder.append(description, command.description);
			blder.append(department, command.department);
			blder.append(saveIn, command.saveIn);
			blder.append(teamTemplate, command.teamTemplate);
			blder.append(domain, command.domain);
			blder.append(lifecycletemplate, command.lifecycletemplate);
			blder.append(lifecyclestate, command.lifecyclestate);
			blder.append(typedef, command.typedef);
			blder.append(primarycontenttype, command.primarycontenttype);
			blder.append(path, command.path);
			blder.append(format, command.format);
			blder.append(contdesc, command.contdesc);
			blder.append(version, command.version);
			blder.append(iteration, command.iteration);
			return blder.isEquals();
		}else{
			return false;}
	}	
	
}
