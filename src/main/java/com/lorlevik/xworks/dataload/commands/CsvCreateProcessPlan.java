/*
 * Holds the values of one process-plan creation row as plain strings and lets XStream turn it to
 * and from XML as the csvCreateProcessPlan element. Each data field maps to an element named "csv"
 * plus the field name, and COMMAND_HANDLER is written as a handler attribute rather than as a
 * child element. Values go in and out only through paired getters and setters, with no checks or
 * conversion. toString, hashCode and equals walk the same field list in the same order, so adding
 * a field means adding its alias, its accessors and a line in each of those three methods.
 */
package com.lorlevik.xworks.dataload.commands;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
* Command to create a process plan.
* 
* Data Load Handler: com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.createProcessPlan 
 */
 
@XStreamAlias("csvCreateProcessPlan")
public class CsvCreateProcessPlan extends com.lorlevik.xworks.dataload.BaseDataLoadCommand {
	/**
	 * The handler name becomes an attribute of the command element. It has no setter, so an
	 * instance built by the constructor keeps this value unless deserialization assigns another,
	 * and it still takes part in equals and hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.createProcessPlan";
	/**
	 * Every data field starts as an empty string rather than null. equals treats "" and null as
	 * different values, so a field set to null no longer matches one left at its default, even
	 * though both hash alike: HashCodeBuilder adds 0 for null, and the hash of "" is 0.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvcategory")
	private String category = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvstandardProcessPlan")
	private String standardProcessPlan = "";
	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";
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
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";
	
	/**
	 * Leaves every field at its declared default; values are filled in afterwards through the
	 * setters.
	 */
	public CsvCreateProcessPlan() {
	}
	
	public String getUser() {
		return user;
	}
	
	/**
	 * Setters return the value just assigned instead of void, so a call can be used as an
	 * expression; null is accepted and stored as given.
	 */
	public String setUser(String user) {
		return this.user = user;
	}
	
	public String getName() {
		return name;
	}
	
	public String setName(String name) {
		return this.name = name;
	}
	
	public String getNumber() {
		return number;
	}
	
	public String setNumber(String number) {
		return this.number = number;
	}
	
	public String getCategory() {
		return category;
	}
	
	public String setCategory(String category) {
		return this.category = category;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String setDescription(String description) {
		return this.description = description;
	}
	
	public String getStandardProcessPlan() {
		return standardProcessPlan;
	}
	
	public String setStandardProcessPlan(String standardProcessPlan) {
		return this.standardProcessPlan = standardProcessPlan;
	}
	
	public String getDefaultUnit() {
		return defaultUnit;
	}
	
	public String setDefaultUnit(String defaultUnit) {
		return this.defaultUnit = defaultUnit;
	}
	
	public String getFolder() {
		return folder;
	}
	
	public String setFolder(String folder) {
		return this.folder = folder;
	}
	
	public String getLifecycle() {
		return lifecycle;
	}
	
	public String setLifecycle(String lifecycle) {
		return this.lifecycle = lifecycle;
	}
	
	public String getView() {
		return view;
	}
	
	public String setView(String view) {
		return this.view = view;
	}
	
	public String getTeamTemplate() {
		return teamTemplate;
	}
	
	public String setTeamTemplate(String teamTemplate) {
		return this.teamTemplate = teamTemplate;
	}
	
	public String getLifecyclestate() {
		return lifecyclestate;
	}
	
	public String setLifecyclestate(String lifecyclestate) {
		return this.lifecyclestate = lifecyclestate;
	}
	
	public String getTypedef() {
		return typedef;
	}
	
	public String setTypedef(String typedef) {
		return this.typedef = typedef;
	}
	
	public String getParentContainerPath() {
		return parentContainerPath;
	}
	
	public String setParentContainerPath(String parentContainerPath) {
		return this.parentContainerPath = parentContainerPath;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String setVersion(String version) {
		return this.version = version;
	}
	
	public String getIteration() {
		return iteration;
	}
	
	public String setIteration(String iteration) {
		return this.iteration = iteration;
	}
	
	public String getOrganizationName() {
		return organizationName;
	}
	
	public String setOrganizationName(String organizationName) {
		return this.organizationName = organizationName;
	}
	
	public String getOrganizationID() {
		return organizationID;
	}
	
	public String setOrganizationID(String organizationID) {
		return this.organizationID = organizationID;
	}
	
	public String getCreateTimestamp() {
		return createTimestamp;
	}
	
	public String setCreateTimestamp(String createTimestamp) {
		return this.createTimestamp = createTimestamp;
	}
	
	public String getModifyTimestamp() {
		return modifyTimestamp;
	}
	
	public String setModifyTimestamp(String modifyTimestamp) {
		return this.modifyTimestamp = modifyTimestamp;
	}
	
	/**
	 * The default style starts with the class name and identity hash code, so two equal commands
	 * still print differently; the handler comes first, then the fields in declaration order.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER",COMMAND_HANDLER);
		builder.append("user",user);
		builder.append("name",name);
		builder.append("number",number);
		builder.append("category",category);
		builder.append("description",description);
		builder.append("standardProcessPlan",standardProcessPlan);
		builder.append("defaultUnit",defaultUnit);
		builder.append("folder",folder);
		builder.append("lifecycle",lifecycle);
		builder.append("view",view);
		builder.append("teamTemplate",teamTemplate);
		builder.append("lifecyclestate",lifecyclestate);
		builder.append("typedef",typedef);
		builder.append("parentContainerPath",parentContainerPath);
		builder.append("version",version);
		builder.append("iteration",iteration);
		builder.append("organizationName",organizationName);
		builder.append("organizationID",organizationID);
		builder.append("createTimestamp",createTimestamp);
		builder.append("modifyTimestamp",modifyTimestamp);
		return builder.toString();
	}
				
	/**
	 * HashCodeBuilder starts at 17, and for each value it multiplies by 37 and adds that value's
	 * hash, or 0 for null. A fresh instance therefore gives 17 times 37 to the 21st power plus the
	 * handler's hash times 37 to the 20th power, wrapped to int. Every field can be changed
	 * through a setter, so changing one after the object is put into a hash-based collection means
	 * it can no longer be found there.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(name);
		builder.append(number);
		builder.append(category);
		builder.append(description);
		builder.append(standardProcessPlan);
		builder.append(defaultUnit);
		builder.append(folder);
		builder.append(lifecycle);
		builder.append(view);
		builder.append(teamTemplate);
		builder.append(lifecyclestate);
		builder.append(typedef);
		builder.append(parentContainerPath);
		builder.append(version);
		builder.append(iteration);
		builder.append(organizationName);
		builder.append(organizationID);
		builder.append(createTimestamp);
		builder.append(modifyTimestamp);
		return builder.toHashCode();
	}
	
	public boolean equals(Object obj) {
		if (this==obj) return true;
		// Any subclass instance passes this test, and state kept in BaseDataLoadCommand is not
		// compared, because super.equals is never called.
		if (obj instanceof CsvCreateProcessPlan) {
			CsvCreateProcessPlan that = (CsvCreateProcessPlan) obj;
			// EqualsBuilder compares each pair with equals and counts two nulls as equal; once one
			// pair differs, later appends are skipped and isEquals stays false.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,that.COMMAND_HANDLER);
			builder.append(this.user,that.user);
			builder.append(this.name,that.name);
			builder.append(this.number,that.number);
			builder.append(this.category,that.category);
			builder.append(this.description,that.description);
			builder.append(this.standardProcessPlan,that.standardProcessPlan);
			builder.append(this.defaultUnit,that.defaultUnit);
			builder.append(this.folder,that.folder);
			builder.append(this.lifecycle,that.lifecycle);
			builder.append(this.view,that.view);
			builder.append(this.teamTemplate,that.teamTemplate);
			builder.append(this.lifecyclestate,that.lifecyclestate);
			builder.append(this.typedef,that.typedef);
			builder.append(this.parentContainerPath,that.parentContainerPath);
			builder.append(this.version,that.version);
			builder.append(this.iteration,that.iteration);
			builder.append(this.organizationName,that.organizationName);
			builder.append(this.organizationID,that.organizationID);
			builder.append(this.createTimestamp,that.createTimestamp);
			builder.append(this.modifyTimestamp,that.modifyTimestamp);
			return builder.isEquals();
		}
		else {
			// Also reached for null, since null is never an instance of any class.
			return false;
		}
	}
}
