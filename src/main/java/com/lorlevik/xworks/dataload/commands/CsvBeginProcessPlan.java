/*
 * Carries the twenty attribute values for creating one process plan, plus the handler attribute,
 * as plain strings that XStream maps to an element aliased csvBeginProcessPlan, with one
 * csv-prefixed child element per field. Unlike the link commands, it describes a single object
 * rather than a parent and a child. Its fields cover identity (name, number), placement (folder,
 * parentContainerPath, view), lifecycle and team settings, and import metadata such as version,
 * organization and timestamps. Values are copied in through setters and read back through getters
 * without any checking or conversion. toString, hashCode and equals each visit the same twenty-one
 * fields in the same order, so two instances built from identical values compare equal and hash
 * alike.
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
 * This class represents the beginProcessPlan command.<br>
 * The command parameters are described in the below table :
 *<table border='1', width=500>
 * <thead>
 * <tr>
 * <th>Command Parameter </th> <th>Description </th><th>Comments</th>
 * </tr>
 * </thead>
 * <tr><td>COMMAND_HANDLER</td><td>Predefined handler</td><td>  </td></tr>
 * <tr><td>user</td><td>Login name of the user.</td><td>Optional.</td></tr>
 * <tr><td>name</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>number</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>category</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>description</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>standardProcessPlan</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>defaultUnit</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>folder</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>lifecycle</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>view</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>teamTemplate</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>lifecyclestate</td><td>Standard Attribute</td><td>Optional.</td></tr>
 * <tr><td>typedef</td><td>Type definition</td><td>Optional.</td></tr>
 * <tr><td>parentContainerPath</td><td>Container path of the ProcessPlan's parent container</td><td>Optional.</td></tr>
 * <tr><td>version</td><td>Version value of the object being processed.</td><td>Optional.</td></tr>
 * <tr><td>iteration</td><td>Iteration value of the object being processed.</td><td>Optional.</td></tr>
 * <tr><td>organizationName</td><td>Organization name of the object being processed.</td><td>Optional.</td></tr>
 * <tr><td>organizationID</td><td>Organization ID of the object being processed.</td><td>Optional.</td></tr>
 * <tr><td>createTimestamp</td><td>Creation timestamp of the object being processed.</td><td>Optional.</td></tr>
 * <tr><td>modifyTimestamp</td><td>Modification timestamp of the object being processed.</td><td>Optional.</td></tr>
 * 
 *</table>
 * 
 */
@XStreamAlias("csvBeginProcessPlan")
public class CsvBeginProcessPlan extends BaseDataLoadCommand {
	
	//	The id of the java class to handle this command
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER	= "com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.beginProcessPlan" ;

	//	Login name of the user.
	@XStreamAlias("csvuser")
	private String user = "" ;

	/**
	 * Like every field here, name starts as an empty string. A command that never had it set
	 * therefore still serializes an element for it and takes part in equals as "" rather than
	 * null.
	 */
	@XStreamAlias("csvname")
	private String name = "" ;

	/**
	 * number is kept as text, so leading zeros or letters are preserved exactly as supplied.
	 */
	@XStreamAlias("csvnumber")
	private String number = "" ;

	@XStreamAlias("csvcategory")
	private String category = "" ;

	@XStreamAlias("csvdescription")
	private String description = "" ;

	/**
	 * standardProcessPlan is a String, not a boolean, so whatever text the caller supplies is
	 * carried through unchanged.
	 */
	@XStreamAlias("csvstandardProcessPlan")
	private String standardProcessPlan = "" ;

	/**
	 * defaultUnit holds the unit as plain text, and no list of allowed units is enforced here.
	 */
	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "" ;

	/**
	 * folder and parentContainerPath are separate strings, and nothing here checks that one lies
	 * inside the other.
	 */
	@XStreamAlias("csvfolder")
	private String folder = "" ;

	/**
	 * lifecycle names the lifecycle to use, while lifecyclestate further down holds the state
	 * within it. The two are stored and compared independently.
	 */
	@XStreamAlias("csvlifecycle")
	private String lifecycle = "" ;

	/**
	 * view is a single free-text value with no default beyond the empty string.
	 */
	@XStreamAlias("csvview")
	private String view = "" ;

	/**
	 * teamTemplate is passed through as given, with no lookup or validation in this class.
	 */
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "" ;

	/**
	 * The lowercase s in lifecyclestate is carried into both the XML alias csvlifecyclestate and
	 * the accessor names, so renaming any one of them alone would break the match between field,
	 * alias and methods.
	 */
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "" ;

	//	Type definition
	@XStreamAlias("csvtypedef")
	private String typedef = "" ;

	//	Container path of the ProcessPlan's parent container
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "" ;

	//	Version value of the object being processed.
	@XStreamAlias("csvversion")
	private String version = "" ;

	//	Iteration value of the object being processed.
	@XStreamAlias("csviteration")
	private String iteration = "" ;

	//	Organization name of the object being processed.
	@XStreamAlias("csvorganizationName")
	private String organizationName = "" ;

	//	Organization ID of the object being processed.
	@XStreamAlias("csvorganizationID")
	private String organizationID = "" ;

	//	Creation timestamp of the object being processed.
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "" ;

	//	Modification timestamp of the object being processed.
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "" ;

	
	/**
	 * Each getter returns the stored reference directly, which is an empty string until the
	 * matching setter is called.
	 */
	public String getUser() { return this.user; }
	/**
	 * The setter returns the value it assigned rather than this, so calls cannot be chained. A
	 * null argument is stored as null and later prints as <null> in toString.
	 */
	public String setUser(final String s) { return this.user = s;}
	

	public String getName() { return this.name; }
	public String setName(final String s) { return this.name = s;}
	

	public String getNumber() { return this.number; }
	public String setNumber(final String s) { return this.number = s;}
	

	public String getCategory() { return this.category; }
	public String setCategory(final String s) { return this.category = s;}
	

	public String getDescription() { return this.description; }
	public String setDescription(final String s) { return this.description = s;}
	

	public String getStandardProcessPlan() { return this.standardProcessPlan; }
	public String setStandardProcessPlan(final String s) { return this.standardProcessPlan = s;}
	

	public String getDefaultUnit() { return this.defaultUnit; }
	public String setDefaultUnit(final String s) { return this.defaultUnit = s;}
	

	public String getFolder() { return this.folder; }
	public String setFolder(final String s) { return this.folder = s;}
	

	public String getLifecycle() { return this.lifecycle; }
	public String setLifecycle(final String s) { return this.lifecycle = s;}
	

	public String getView() { return this.view; }
	public String setView(final String s) { return this.view = s;}
	

	public String getTeamTemplate() { return this.teamTemplate; }
	public String setTeamTemplate(final String s) { return this.teamTemplate = s;}
	

	public String getLifecyclestate() { return this.lifecyclestate; }
	public String setLifecyclestate(final String s) { return this.lifecyclestate = s;}
	

	public String getTypedef() { return this.typedef; }
	public String setTypedef(final String s) { return this.typedef = s;}
	

	public String getParentContainerPath() { return this.parentContainerPath; }
	public String setParentContainerPath(final String s) { return this.parentContainerPath = s;}
	

	/**
	 * version and iteration are separate strings, so a value such as A.3 must be split by the
	 * caller before it is stored here.
	 */
	public String getVersion() { return this.version; }
	public String setVersion(final String s) { return this.version = s;}
	

	public String getIteration() { return this.iteration; }
	public String setIteration(final String s) { return this.iteration = s;}
	

	public String getOrganizationName() { return this.organizationName; }
	public String setOrganizationName(final String s) { return this.organizationName = s;}
	

	public String getOrganizationID() { return this.organizationID; }
	public String setOrganizationID(final String s) { return this.organizationID = s;}
	

	/**
	 * Both timestamps are kept as raw strings, and no date format is parsed or checked when they
	 * are set or compared.
	 */
	public String getCreateTimestamp() { return this.createTimestamp; }
	public String setCreateTimestamp(final String s) { return this.createTimestamp = s;}
	

	public String getModifyTimestamp() { return this.modifyTimestamp; }
	public String setModifyTimestamp(final String s) { return this.modifyTimestamp = s;}
	

	/**
	 * DEFAULT_STYLE prints ClassName@hash followed by a bracketed list of all twenty-one
	 * name=value pairs in the order appended. Long descriptions therefore appear in full in any
	 * log line that uses this method.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder (this, ToStringStyle.DEFAULT_STYLE) ;
	 	builder.append("COMMAND_HANDLER", COMMAND_HANDLER) ; 
		builder.append("user", user) ; 
		builder.append("name", name) ; 
		builder.append("number", number) ; 
		builder.append("category", category) ; 
		builder.append("description", description) ; 
		builder.append("standardProcessPlan", standardProcessPlan) ; 
		builder.append("defaultUnit", defaultUnit) ; 
		builder.append("folder", folder) ; 
		builder.append("lifecycle", lifecycle) ; 
		builder.append("view", view) ; 
		builder.append("teamTemplate", teamTemplate) ; 
		builder.append("lifecyclestate", lifecyclestate) ; 
		builder.append("typedef", typedef) ; 
		builder.append("parentContainerPath", parentContainerPath) ; 
		builder.append("version", version) ; 
		builder.append("iteration", iteration) ; 
		builder.append("organizationName", organizationName) ; 
		builder.append("organizationID", organizationID) ; 
		builder.append("createTimestamp", createTimestamp) ; 
		builder.append("modifyTimestamp", modifyTimestamp) ; 
		return builder.toString() ; 
	}  

	/**
	 * The fold starts at 17 and repeats total*37+fieldHash twenty-one times, wrapping on int
	 * overflow. The field order must stay in step with equals only in coverage, not in sequence,
	 * but changing it alters every stored hash.
	 */
	public int hashCode() {
	   HashCodeBuilder builder = new HashCodeBuilder() ;
	   builder.append(COMMAND_HANDLER) ;
		builder.append(user) ;
		builder.append(name) ;
		builder.append(number) ;
		builder.append(category) ;
		builder.append(description) ;
		builder.append(standardProcessPlan) ;
		builder.append(defaultUnit) ;
		builder.append(folder) ;
		builder.append(lifecycle) ;
		builder.append(view) ;
		builder.append(teamTemplate) ;
		builder.append(lifecyclestate) ;
		builder.append(typedef) ;
		builder.append(parentContainerPath) ;
		builder.append(version) ;
		builder.append(iteration) ;
		builder.append(organizationName) ;
		builder.append(organizationID) ;
		builder.append(createTimestamp) ;
		builder.append(modifyTimestamp) ;
		return builder.toHashCode() ;
	}

	/**
	 * Checks identity first, then type, then all twenty-one fields through EqualsBuilder, which
	 * stops comparing once a pair differs. super.equals is not called, so any state held by the
	 * base class plays no part.
	 */
	public boolean equals(final Object obj) {
	   if (obj == this) return true ;
	   if (!(obj instanceof CsvBeginProcessPlan)) return false ;
	   CsvBeginProcessPlan that = (CsvBeginProcessPlan) obj ;
	   EqualsBuilder builder = new EqualsBuilder() ;
	   builder.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER) ;
	   	builder.append(this.user, that.user) ;
		builder.append(this.name, that.name) ;
		builder.append(this.number, that.number) ;
		builder.append(this.category, that.category) ;
		builder.append(this.description, that.description) ;
		builder.append(this.standardProcessPlan, that.standardProcessPlan) ;
		builder.append(this.defaultUnit, that.defaultUnit) ;
		builder.append(this.folder, that.folder) ;
		builder.append(this.lifecycle, that.lifecycle) ;
		builder.append(this.view, that.view) ;
		builder.append(this.teamTemplate, that.teamTemplate) ;
		builder.append(this.lifecyclestate, that.lifecyclestate) ;
		builder.append(this.typedef, that.typedef) ;
		builder.append(this.parentContainerPath, that.parentContainerPath) ;
		builder.append(this.version, that.version) ;
		builder.append(this.iteration, that.iteration) ;
		builder.append(this.organizationName, that.organizationName) ;
		builder.append(this.organizationID, that.organizationID) ;
		builder.append(this.createTimestamp, that.createTimestamp) ;
		builder.append(this.modifyTimestamp, that.modifyTimestamp) ;
		return builder.isEquals() ;
	}
}
