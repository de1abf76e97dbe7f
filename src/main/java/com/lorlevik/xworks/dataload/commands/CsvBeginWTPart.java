/*
 * Holds the column values of one part-creation record as strings and maps them to XML through
 * XStream annotations. The class becomes a csvBeginWTPart element, the fixed handler string
 * becomes its handler attribute, and each other field becomes a child element named after the
 * field with a csv prefix. Callers fill fields through the setters, each of which returns the
 * value it stored, and read them back through the getters. toString, hashCode and equals each walk
 * all thirty-two fields in the same declared order, so two records are equal only when the handler
 * and every column match as strings.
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
 * The alias, not the class name, is the element name XStream reads and writes once it processes
 * these annotations, so renaming the class leaves the XML format unchanged while changing the
 * alias breaks existing documents.
 */
@XStreamAlias("csvBeginWTPart")
public class CsvBeginWTPart extends BaseDataLoadCommand{
	/**
	 * Written as an attribute named handler rather than as a child element. There is no setter, so
	 * the value set at construction stays unless XStream fills the field from an XML handler
	 * attribute. The field takes part in equals and hashCode, so two records with different
	 * handlers never compare equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.beginCreateWTPart"; 

	/**
	 * Every column field starts as an empty string rather than null, so a record built in code and
	 * never filled still prints, hashes and compares without null values. The csv prefix is part
	 * of each element name and must match the XML exactly.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	public String getUser() {
		return this.user;
	} 
	/**
	 * Returns the argument it stored instead of void, so a caller can assign and use the value in
	 * one expression; every setter below works the same way. A null argument is stored as is, and
	 * the builders further down accept null fields.
	 */
	public String setUser(String user) {
		this.user = user;
		return user;
	}
		
	@XStreamAlias("csvpartName")
	private String partName = "";
	public String getPartName() {
		return this.partName;
	} 
	// The name of the part.
	public String setPartName(String partName) {
		this.partName = partName;
		return partName;
	}
		
	/**
	 * Compared and hashed as an exact string, so a part numbered "P-1" and one numbered "p-1" make
	 * different records.
	 */
	@XStreamAlias("csvpartNumber")
	private String partNumber = "";
	public String getPartNumber() {
		return this.partNumber;
	} 
	// The number of the part.
	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}
		
	@XStreamAlias("csvtype")
	private String type = "";
	public String getType() {
		return this.type;
	} 
	public String setType(String type) {
		this.type = type;
		return type;
	}
		
	@XStreamAlias("csvgenericType")
	private String genericType = "";
	public String getGenericType() {
		return this.genericType;
	} 
	public String setGenericType(String genericType) {
		this.genericType = genericType;
		return genericType;
	}
		
	/**
	 * Kept as text rather than a boolean, so any value passes through unchecked, and "true" and
	 * "TRUE" make records that are not equal.
	 */
	@XStreamAlias("csvcollapsible")
	private String collapsible = "";
	public String getCollapsible() {
		return this.collapsible;
	} 
	public String setCollapsible(String collapsible) {
		this.collapsible = collapsible;
		return collapsible;
	}
		
	@XStreamAlias("csvlogicbasePath")
	private String logicbasePath = "";
	public String getLogicbasePath() {
		return this.logicbasePath;
	} 
	public String setLogicbasePath(String logicbasePath) {
		this.logicbasePath = logicbasePath;
		return logicbasePath;
	}
		
	@XStreamAlias("csvsource")
	private String source = "";
	public String getSource() {
		return this.source;
	} 
	public String setSource(String source) {
		this.source = source;
		return source;
	}
		
	@XStreamAlias("csvfolder")
	private String folder = "";
	public String getFolder() {
		return this.folder;
	} 
	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}
		
	@XStreamAlias("csvlifecycle")
	private String lifecycle = "";
	public String getLifecycle() {
		return this.lifecycle;
	} 
	// The name of a valid lifecycle.
	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}
		
	@XStreamAlias("csvview")
	private String view = "";
	public String getView() {
		return this.view;
	} 
	// The name of a valid part view.
	public String setView(String view) {
		this.view = view;
		return view;
	}
		
	/**
	 * The two variation columns are independent, and equals pairs each with its own counterpart,
	 * so swapping the values of variation1 and variation2 gives a different record.
	 */
	@XStreamAlias("csvvariation1")
	private String variation1 = "";
	public String getVariation1() {
		return this.variation1;
	} 
	public String setVariation1(String variation1) {
		this.variation1 = variation1;
		return variation1;
	}
		
	@XStreamAlias("csvvariation2")
	private String variation2 = "";
	public String getVariation2() {
		return this.variation2;
	} 
	public String setVariation2(String variation2) {
		this.variation2 = variation2;
		return variation2;
	}
		
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	public String getTeamTemplate() {
		return this.teamTemplate;
	} 
	// The name of a valid team template.
	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}
		
	/**
	 * Held separately from lifecycle; nothing here checks that the state belongs to the chosen
	 * lifecycle.
	 */
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	public String getLifecyclestate() {
		return this.lifecyclestate;
	} 
	// The internal (not display) name of a state of the lifecycle.
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}
		
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	public String getTypedef() {
		return this.typedef;
	} 
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}
		
	/**
	 * Free text that is never parsed, so "A" and "A " with a trailing space are different versions
	 * as far as equals is concerned.
	 */
	@XStreamAlias("csvversion")
	private String version = "";
	public String getVersion() {
		return this.version;
	} 
	// The value of the version to be set on this part.
	public String setVersion(String version) {
		this.version = version;
		return version;
	}
		
	@XStreamAlias("csviteration")
	private String iteration = "";
	public String getIteration() {
		return this.iteration;
	} 
	// The value of the iteration to set on this part.
	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
	}
		
	/**
	 * Like collapsible, this flag is kept as text with no check on its value.
	 */
	@XStreamAlias("csvenditem")
	private String enditem = "";
	public String getEnditem() {
		return this.enditem;
	} 
	// Determines whether this part will be an end item or not.
	public String setEnditem(String enditem) {
		this.enditem = enditem;
		return enditem;
	}
		
	@XStreamAlias("csvtraceCode")
	private String traceCode = "";
	public String getTraceCode() {
		return this.traceCode;
	} 
	// The name of a valid trace code.
	public String setTraceCode(String traceCode) {
		this.traceCode = traceCode;
		return traceCode;
	}
		
	/**
	 * The organization name and ID are stored and compared separately, so setting one does not
	 * fill the other. Two records that differ only in which of the two is set are not equal.
	 */
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	public String getOrganizationName() {
		return this.organizationName;
	} 
	// The organization this part is to belong to or be owned by.
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}
		
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	public String getOrganizationID() {
		return this.organizationID;
	} 
	// The ID of the organization this part is to belong to or be owned by.
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}
		
	/**
	 * All labels share this one string, which this class never splits or validates.
	 */
	@XStreamAlias("csvsecurityLabels")
	private String securityLabels = "";
	public String getSecurityLabels() {
		return this.securityLabels;
	} 
	// The internal names of the security labels this part is to have.
	public String setSecurityLabels(String securityLabels) {
		this.securityLabels = securityLabels;
		return securityLabels;
	}
		
	/**
	 * Stored as a string with no date parsing, so its format is whatever the XML or the caller
	 * supplies, and it is compared character by character.
	 */
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";
	public String getCreateTimestamp() {
		return this.createTimestamp;
	} 
	// The date when this part was created.
	public String setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
		return createTimestamp;
	}
		
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";
	public String getModifyTimestamp() {
		return this.modifyTimestamp;
	} 
	// The date and time this part was modified.
	public String setModifyTimestamp(String modifyTimestamp) {
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}
		
	/**
	 * Numbers held as text; nothing here checks that they are numeric or that minRequired is not
	 * above maxAllowed.
	 */
	@XStreamAlias("csvminRequired")
	private String minRequired = "";
	public String getMinRequired() {
		return this.minRequired;
	} 
	// The minimum number of children required in the structure of this part.
	public String setMinRequired(String minRequired) {
		this.minRequired = minRequired;
		return minRequired;
	}
		
	@XStreamAlias("csvmaxAllowed")
	private String maxAllowed = "";
	public String getMaxAllowed() {
		return this.maxAllowed;
	} 
	// The maximum number of children allowed to be added to the structure of this part.
	public String setMaxAllowed(String maxAllowed) {
		this.maxAllowed = maxAllowed;
		return maxAllowed;
	}
		
	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";
	public String getDefaultUnit() {
		return this.defaultUnit;
	} 
	// The internal name of the unit this part should use by default.
	public String setDefaultUnit(String defaultUnit) {
		this.defaultUnit = defaultUnit;
		return defaultUnit;
	}
		
	@XStreamAlias("csvserviceable")
	private String serviceable = "";
	public String getServiceable() {
		return this.serviceable;
	} 
	// Determines whether this part is serviceable.
	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}
		
	@XStreamAlias("csvservicekit")
	private String servicekit = "";
	public String getServicekit() {
		return this.servicekit;
	} 
	// Determines whether this part is a service kit.
	public String setServicekit(String servicekit) {
		this.servicekit = servicekit;
		return servicekit;
	}
		
	@XStreamAlias("csvauthoringLanguage")
	private String authoringLanguage = "";
	public String getAuthoringLanguage() {
		return this.authoringLanguage;
	} 
	// The internal name of the locale for this part.
	public String setAuthoringLanguage(String authoringLanguage) {
		this.authoringLanguage = authoringLanguage;
		return authoringLanguage;
	}
		
	/**
	 * Default style prints the class name, an identity hash and the name=value pairs in brackets,
	 * so two equal records still print differently. Null fields print as <null>. Nothing from the
	 * superclass is appended, and the list must be kept in step with the fields above.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("partName", partName);
		builder.append("partNumber", partNumber);
		builder.append("type", type);
		builder.append("genericType", genericType);
		builder.append("collapsible", collapsible);
		builder.append("logicbasePath", logicbasePath);
		builder.append("source", source);
		builder.append("folder", folder);
		builder.append("lifecycle", lifecycle);
		builder.append("view", view);
		builder.append("variation1", variation1);
		builder.append("variation2", variation2);
		builder.append("teamTemplate", teamTemplate);
		builder.append("lifecyclestate", lifecyclestate);
		builder.append("typedef", typedef);
		builder.append("version", version);
		builder.append("iteration", iteration);
		builder.append("enditem", enditem);
		builder.append("traceCode", traceCode);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		builder.append("securityLabels", securityLabels);
		builder.append("createTimestamp", createTimestamp);
		builder.append("modifyTimestamp", modifyTimestamp);
		builder.append("minRequired", minRequired);
		builder.append("maxAllowed", maxAllowed);
		builder.append("defaultUnit", defaultUnit);
		builder.append("serviceable", serviceable);
		builder.append("servicekit", servicekit);
		builder.append("authoringLanguage", authoringLanguage);
		return builder.toString();
	}

	/**
	 * Starts from HashCodeBuilder's default seed of 17 and multiplier of 37 and folds in each
	 * field's String hash in order. An empty column and a null column both add 0, so "" and null
	 * hash alike even though equals tells them apart. Reordering the appends changes the value but
	 * not its agreement with equals.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(partName);
		builder.append(partNumber);
		builder.append(type);
		builder.append(genericType);
		builder.append(collapsible);
		builder.append(logicbasePath);
		builder.append(source);
		builder.append(folder);
		builder.append(lifecycle);
		builder.append(view);
		builder.append(variation1);
		builder.append(variation2);
		builder.append(teamTemplate);
		builder.append(lifecyclestate);
		builder.append(typedef);
		builder.append(version);
		builder.append(iteration);
		builder.append(enditem);
		builder.append(traceCode);
		builder.append(organizationName);
		builder.append(organizationID);
		builder.append(securityLabels);
		builder.append(createTimestamp);
		builder.append(modifyTimestamp);
		builder.append(minRequired);
		builder.append(maxAllowed);
		builder.append(defaultUnit);
		builder.append(serviceable);
		builder.append(servicekit);
		builder.append(authoringLanguage);
		return builder.toHashCode();
	}

	/**
	 * equals and hashCode must cover the same fields. A field that is hashed but not compared
	 * would let equal records hash differently. No super call is made, so state held in
	 * BaseDataLoadCommand plays no part in equality.
	 */
	@Override
	public boolean equals(Object obj) {
		// The same reference returns true before any field is compared.
		if (this == obj) {
			return true;
		}
		// A null argument fails instanceof, so equals(null) returns false; an instance of a
		// subclass passes the test.
		if (obj instanceof CsvBeginWTPart) {
			CsvBeginWTPart other = (CsvBeginWTPart) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(user, other.user);
			builder.append(partName, other.partName);
			builder.append(partNumber, other.partNumber);
			builder.append(type, other.type);
			builder.append(genericType, other.genericType);
			builder.append(collapsible, other.collapsible);
			builder.append(logicbasePath, other.logicbasePath);
			builder.append(source, other.source);
			builder.append(folder, other.folder);
			builder.append(lifecycle, other.lifecycle);
			builder.append(view, other.view);
			builder.append(variation1, other.variation1);
			builder.append(variation2, other.variation2);
			builder.append(teamTemplate, other.teamTemplate);
			builder.append(lifecyclestate, other.lifecyclestate);
			builder.append(typedef, other.typedef);
			builder.append(version, other.version);
			builder.append(iteration, other.iteration);
			builder.append(enditem, other.enditem);
			builder.append(traceCode, other.traceCode);
			builder.append(organizationName, other.organizationName);
			builder.append(organizationID, other.organizationID);
			builder.append(securityLabels, other.securityLabels);
			builder.append(createTimestamp, other.createTimestamp);
			builder.append(modifyTimestamp, other.modifyTimestamp);
			builder.append(minRequired, other.minRequired);
			builder.append(maxAllowed, other.maxAllowed);
			builder.append(defaultUnit, other.defaultUnit);
			builder.append(serviceable, other.serviceable);
			builder.append(servicekit, other.servicekit);
			builder.append(authoringLanguage, other.authoringLanguage);
			// True only if every pair matched by String.equals, with two nulls counted as equal;
			// once a pair differs, later appends are skipped and the result stays false.
			return builder.isEquals();
		}
		return false;
	}
}
