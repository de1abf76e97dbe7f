/*
 * Holds the values of one resource group record as a mutable bean that XStream can turn into XML
 * and back, with each field bound to an element or attribute by its annotations. A handler string,
 * written as an attribute, sits beside twenty text columns that a newly constructed instance sets
 * to empty strings. Getters return the fields directly, and setters store their argument and hand
 * it back. toString, hashCode and equals all walk the same 21 fields in the same order, so two
 * instances are equal only when the handler and every column match.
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
 * XStream maps this class to and from an element named csvMPMResourceGroup once its annotations
 * are processed; the alias changes neither the Java type nor the field names.
 */
@XStreamAlias("csvMPMResourceGroup")
public class CsvMPMResourceGroup extends BaseDataLoadCommand {


	/**
	 * Written as a "handler" attribute on the element rather than as a child element. The field is
	 * not final, so an attribute read in replaces this default. Because equals and hashCode
	 * include it, two groups with the same columns but different handlers are not equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.createResourceGroup";
	
	/**
	 * Each column field maps to a child element named by its alias, so renaming a Java field
	 * leaves the XML format unchanged, while editing an alias changes which element is read and
	 * written.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";
	@XStreamAlias("csvcategory")
	private String category = "";
	@XStreamAlias("csvdepartment")
	private String department = "";
	@XStreamAlias("csvfolder")
	private String folder = "";
	@XStreamAlias("csvlifecycle")
	private String lifecycle = "";
	@XStreamAlias("csvview")
	private String view = "";
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	@XStreamAlias("csvversion")
	private String version = "";
	@XStreamAlias("csviteration")
	private String iteration = "";
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	/**
	 * Both timestamps are held as plain text exactly as set; nothing in this class parses, checks
	 * or orders them.
	 */
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	
	
	
	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}


	/**
	 * @param user the user to set
	 */
	public String setUser(String user) {
		// Returns the value just stored instead of void, as every setter in the class does. A null
		// argument is stored as is, and the builders in toString, hashCode and equals all accept
		// null fields.
		this.user = user;
		return user;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param name the name to set
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}


	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}


	/**
	 * @param number the number to set
	 */
	public String setNumber(String number) {
		this.number = number;
		return number;
	}


	/**
	 * @return the defaultUnit
	 */
	public String getDefaultUnit() {
		return defaultUnit;
	}


	/**
	 * @param defaultUnit the defaultUnit to set
	 */
	public String setDefaultUnit(String defaultUnit) {
		this.defaultUnit = defaultUnit;
		return defaultUnit;
	}


	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}


	/**
	 * @param category the category to set
	 */
	public String setCategory(String category) {
		this.category = category;
		return category;
	}


	/**
	 * @return the department
	 */
	public String getDepartment() {
		return department;
	}


	/**
	 * @param department the department to set
	 */
	public String setDepartment(String department) {
		this.department = department;
		return department;
	}


	/**
	 * @return the folder
	 */
	public String getFolder() {
		return folder;
	}


	/**
	 * @param folder the folder to set
	 */
	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}


	/**
	 * @return the lifecycle
	 */
	public String getLifecycle() {
		return lifecycle;
	}


	/**
	 * @param lifecycle the lifecycle to set
	 */
	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}


	/**
	 * @return the view
	 */
	public String getView() {
		return view;
	}


	/**
	 * @param view the view to set
	 */
	public String setView(String view) {
		this.view = view;
		return view;
	}


	/**
	 * @return the teamTemplate
	 */
	public String getTeamTemplate() {
		return teamTemplate;
	}


	/**
	 * @param teamTemplate the teamTemplate to set
	 */
	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}


	/**
	 * @return the lifecyclestate
	 */
	public String getLifecyclestate() {
		return lifecyclestate;
	}


	/**
	 * @param lifecyclestate the lifecyclestate to set
	 */
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}


	/**
	 * @return the typedef
	 */
	public String getTypedef() {
		return typedef;
	}


	/**
	 * @param typedef the typedef to set
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}


	/**
	 * @return the parentContainerPath
	 */
	public String getParentContainerPath() {
		return parentContainerPath;
	}


	/**
	 * @param parentContainerPath the parentContainerPath to set
	 */
	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
	}


	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}


	/**
	 * @param version the version to set
	 */
	public String setVersion(String version) {
		this.version = version;
		return version;
	}


	/**
	 * @return the iteration
	 */
	public String getIteration() {
		return iteration;
	}


	/**
	 * @param iteration the iteration to set
	 */
	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
	}


	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}


	/**
	 * @param organizationName the organizationName to set
	 */
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}


	/**
	 * @return the organizationID
	 */
	public String getOrganizationID() {
		return organizationID;
	}


	/**
	 * @param organizationID the organizationID to set
	 */
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}


	/**
	 * @return the createTimestamp
	 */
	public String getCreateTimestamp() {
		return createTimestamp;
	}


	/**
	 * @param createTimestamp the createTimestamp to set
	 */
	public String setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
		return createTimestamp;
	}


	/**
	 * @return the modifyTimestamp
	 */
	public String getModifyTimestamp() {
		return modifyTimestamp;
	}


	/**
	 * @param modifyTimestamp the modifyTimestamp to set
	 */
	public String setModifyTimestamp(String modifyTimestamp) {
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}


	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}


	/**
	 * @param description the description to set
	 */
	public String setDescription(String description) {
		this.description = description;
		return description;
	}


	@Override
	public String toString() {
		// DEFAULT_STYLE prints the full class name and identity hash, followed by the fields in
		// brackets, roughly ...CsvMPMResourceGroup@1b2c3d[COMMAND_HANDLER=...,user=,name=...].
		// Empty fields print nothing after the equals sign, and null ones print as <null>.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		// The append order fixes the order of fields in the output and mirrors the order used by
		// hashCode and equals.
		tsb.append("COMMAND_HANDLER",COMMAND_HANDLER);
		tsb.append("user",user);
		tsb.append("name",name);
		tsb.append("number",number);
		tsb.append("defaultUnit",defaultUnit);
		tsb.append("category",category);
		tsb.append("department",department);
		tsb.append("folder",folder);
		tsb.append("lifecycle",lifecycle);
		tsb.append("view",view);
		tsb.append("teamTemplate",teamTemplate);
		tsb.append("lifecyclestate",lifecyclestate);
		tsb.append("typedef",typedef);
		tsb.append("parentContainerPath",parentContainerPath);
		tsb.append("version",version);
		tsb.append("iteration",iteration);
		tsb.append("organizationName",organizationName);
		tsb.append("organizationID",organizationID);
		tsb.append("createTimestamp",createTimestamp);
		tsb.append("modifyTimestamp",modifyTimestamp);
		tsb.append("description",description);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The no-argument builder starts at 17 and multiplies by 37. Each append does total =
		// total * 37 + the value's hashCode, or just total * 37 for null, so the first step gives
		// 17 * 37 + h(COMMAND_HANDLER) = 629 + h. Reordering or dropping an append changes every
		// hash.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(user);
		hcb.append(name);
		hcb.append(number);
		hcb.append(defaultUnit);
		hcb.append(category);
		hcb.append(department);
		hcb.append(folder);
		hcb.append(lifecycle);
		hcb.append(view);
		hcb.append(teamTemplate);
		hcb.append(lifecyclestate);
		hcb.append(typedef);
		hcb.append(parentContainerPath);
		hcb.append(version);
		hcb.append(iteration);
		hcb.append(organizationName);
		hcb.append(organizationID);
		hcb.append(createTimestamp);
		hcb.append(modifyTimestamp);
		hcb.append(description);
		// The hash covers exactly the fields equals compares, so instances that are equal hash
		// alike. Adding a field to one method without the other breaks lookups in HashMap and
		// HashSet.
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference skips all 21 field comparisons.
		if (this == obj) {
			return true;
		}else if (obj instanceof CsvMPMResourceGroup) {
			CsvMPMResourceGroup other = (CsvMPMResourceGroup) obj;
			// Each pair is compared with equals, and two nulls count as equal. Once a pair
			// differs, the builder skips the remaining comparisons and stays false.
			EqualsBuilder eb = new EqualsBuilder();
			eb.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
			eb.append(user,other.user);
			eb.append(name,other.name);
			eb.append(number,other.number);
			eb.append(defaultUnit,other.defaultUnit);
			eb.append(category,other.category);
			eb.append(department,other.department);
			eb.append(folder,other.folder);
			eb.append(lifecycle,other.lifecycle);
			eb.append(view,other.view);
			eb.append(teamTemplate,other.teamTemplate);
			eb.append(lifecyclestate,other.lifecyclestate);
			eb.append(typedef,other.typedef);
			eb.append(parentContainerPath,other.parentContainerPath);
			eb.append(version,other.version);
			eb.append(iteration,other.iteration);
			eb.append(organizationName,other.organizationName);
			eb.append(organizationID,other.organizationID);
			eb.append(createTimestamp,other.createTimestamp);
			eb.append(modifyTimestamp,other.modifyTimestamp);
			eb.append(description,other.description);
			// True only if all 21 pairs matched, for example two new instances whose fields were
			// never set.
			return eb.isEquals();
		}else{
		// Any object that is not a CsvMPMResourceGroup, including null, is unequal.
		return false;
		}
	}
	
	
		
}
