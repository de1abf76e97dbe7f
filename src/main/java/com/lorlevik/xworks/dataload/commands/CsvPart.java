/*
 * Holds the values of one part-creation load command as a bean of strings that XStream maps to and
 * from XML: a csvPart element with a handler attribute and one csv-prefixed child element per
 * field. Every field starts as an empty string rather than null, and XStream skips null fields, so
 * a freshly built command still writes every element. Callers fill the fields through setters that
 * return the value just stored. The handler value has no accessor, so outside this class it
 * changes only through reflection, such as XStream reading a handler attribute. toString, hashCode
 * and equals all walk the same 34 fields in the same order, so two equal commands always hash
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
 * The alias fixes the XML element name, so documents written or read by XStream use csvPart
 * instead of the fully qualified class name; renaming the class does not change the XML as long as
 * this alias stays.
 */
@XStreamAlias("csvPart")
public class CsvPart extends BaseDataLoadCommand {

	/**
	 * Written as an XML attribute named handler instead of a child element; the string names the
	 * loader entry this command is dispatched to. With no getter or setter and no final modifier,
	 * only the initializer or reflective unmarshalling sets it, and a document carrying a
	 * different handler value overrides the default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.createPart";
	
	/**
	 * Each data field below maps to its own csv-prefixed element; the empty-string default means a
	 * field never set is serialized as an empty element and compares equal to another unset field.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	
	/**
	 * Aliases must stay unique within the class, because XStream resolves each child element to a
	 * field by this name when reading.
	 */
	@XStreamAlias("csvpartName")
	private String partName = "";

	@XStreamAlias("csvpartNumber")
	private String partNumber = "";

	@XStreamAlias("csvtype")
	private String type = "";

	@XStreamAlias("csvgenericType")
	private String genericType = "";
	
	@XStreamAlias("csvcollapsible")
	private String collapsible = "";

	@XStreamAlias("csvlogicbasePath")
	private String logicbasePath = "";
	
	@XStreamAlias("csvsource")
	private String source = "";
	
	@XStreamAlias("csvfolder")
	private String folder = "";
	
	@XStreamAlias("csvlifecycle")
	private String lifecycle = "";
	
	@XStreamAlias("csvview")
	private String view = "";
	
	@XStreamAlias("csvvariation1")
	private String variation1 = "";
	
	@XStreamAlias("csvvariation2")
	private String variation2 = "";
	
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	
	@XStreamAlias("csvversion")
	private String version = "";
	
	@XStreamAlias("csviteration")
	private String iteration = "";
	
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	
	@XStreamAlias("csvenditem")
	private String enditem = "";
	
	@XStreamAlias("csvtraceCode")
	private String traceCode = "";
	
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";
	
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";
	
	@XStreamAlias("csvsecurityLabels")
	private String securityLabels = "";
	
	/**
	 * minRequired and maxAllowed are kept as text like every other field, so no numeric range or
	 * ordering between them is checked here.
	 */
	@XStreamAlias("csvminRequired")
	private String minRequired = "";
	
	@XStreamAlias("csvmaxAllowed")
	private String maxAllowed = "";
	
	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";
	
	@XStreamAlias("csvphantom")
	private String phantom = "";
    
	@XStreamAlias("csvserviceable")
	private String serviceable = "";
	
	@XStreamAlias("csvservicekit")
	private String servicekit = "";
	
	@XStreamAlias("csvauthoringLanguage")
	private String authoringLanguage = "";
	
    
	public String getUser() {
		return user;
	}

	/**
	 * Stores the argument and returns that same argument rather than this, so a call can sit
	 * inside an expression; null is accepted and stored as is, which makes XStream omit the
	 * element on the next write.
	 */
	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getPartName() {
		return partName;
	}

	public String setPartName(String partName) {
		this.partName = partName;
		return partName;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}

	public String getType() {
		return type;
	}

	public String setType(String type) {
		this.type = type;
		return type;
	}

	public String getGenericType() {
		return genericType;
	}

	public String setGenericType(String genericType) {
		this.genericType = genericType;
		return genericType;
	}

	public String getCollapsible() {
		return collapsible;
	}

	public String setCollapsible(String collapsible) {
		this.collapsible = collapsible;
		return collapsible;
	}

	public String getLogicbasePath() {
		return logicbasePath;
	}

	public String setLogicbasePath(String logicbasePath) {
		this.logicbasePath = logicbasePath;
		return logicbasePath;
	}

	public String getSource() {
		return source;
	}

	public String setSource(String source) {
		this.source = source;
		return source;
	}

	public String getFolder() {
		return folder;
	}

	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}

	public String getLifecycle() {
		return lifecycle;
	}

	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}

	public String getView() {
		return view;
	}

	public String setView(String view) {
		this.view = view;
		return view;
	}

	public String getVariation1() {
		return variation1;
	}

	public String setVariation1(String variation1) {
		this.variation1 = variation1;
		return variation1;
	}

	public String getVariation2() {
		return variation2;
	}

	public String setVariation2(String variation2) {
		this.variation2 = variation2;
		return variation2;
	}

	public String getTeamTemplate() {
		return teamTemplate;
	}

	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}

	public String getLifecyclestate() {
		return lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	public String getVersion() {
		return version;
	}

	public String setVersion(String version) {
		this.version = version;
		return version;
	}

	public String getIteration() {
		return iteration;
	}

	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
	}

	public String getParentContainerPath() {
		return parentContainerPath;
	}

	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
	}

	public String getEnditem() {
		return enditem;
	}

	public String setEnditem(String enditem) {
		this.enditem = enditem;
		return enditem;
	}

	public String getTraceCode() {
		return traceCode;
	}

	public String setTraceCode(String traceCode) {
		this.traceCode = traceCode;
		return traceCode;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	public String getOrganizationID() {
		return organizationID;
	}

	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}

	public String getCreateTimestamp() {
		return createTimestamp;
	}

	public String setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
		return createTimestamp;
	}

	public String getModifyTimestamp() {
		return modifyTimestamp;
	}

	public String setModifyTimestamp(String modifyTimestamp) {
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}

	public String getSecurityLabels() {
		return securityLabels;
	}

	public String setSecurityLabels(String securityLabels) {
		this.securityLabels = securityLabels;
		return securityLabels;
	}

	public String getMinRequired() {
		return minRequired;
	}

	public String setMinRequired(String minRequired) {
		this.minRequired = minRequired;
		return minRequired;
	}

	public String getMaxAllowed() {
		return maxAllowed;
	}

	public String setMaxAllowed(String maxAllowed) {
		this.maxAllowed = maxAllowed;
		return maxAllowed;
	}

	public String getDefaultUnit() {
		return defaultUnit;
	}

	public String setDefaultUnit(String defaultUnit) {
		this.defaultUnit = defaultUnit;
		return defaultUnit;
	}

	public String getPhantom() {
		return phantom;
	}

	public String setPhantom(String phantom) {
		this.phantom = phantom;
		return phantom;
	}

	public String getServiceable() {
		return serviceable;
	}

	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}

	public String getServicekit() {
		return servicekit;
	}

	public String setServicekit(String servicekit) {
		this.servicekit = servicekit;
		return servicekit;
	}

	public String getAuthoringLanguage() {
		return authoringLanguage;
	}

	public String setAuthoringLanguage(String authoringLanguage) {
		this.authoringLanguage = authoringLanguage;
		return authoringLanguage;
	}


	/**
	 * Builds the default-style text, for example
	 * CsvPart@1b6d3586[COMMAND_HANDLER=wt.part.LoadPart.createPart,user=,partName=...], listing
	 * fields in the order appended here; an unset field shows as an empty value after its equals
	 * sign.
	 */
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		// The handler comes first so log lines show which loader entry a command targets before
		// its data.
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("user", this.user);
		tsb.append("partName", this.partName);
		tsb.append("partNumber", this.partNumber);
		tsb.append("type", this.type);
		tsb.append("genericType", this.genericType);
		tsb.append("collapsible", this.collapsible);
		tsb.append("logicbasePath", this.logicbasePath);
		tsb.append("source", this.source);
		tsb.append("folder", this.folder);
		tsb.append("lifecycle", this.lifecycle);
		tsb.append("view", this.view);
		tsb.append("variation1", this.variation1);
		tsb.append("variation2", this.variation2);
		tsb.append("teamTemplate", this.teamTemplate);
		tsb.append("lifecyclestate", this.lifecyclestate);
		tsb.append("typedef", this.typedef);
		tsb.append("version", this.version);
		tsb.append("iteration", this.iteration);
		tsb.append("parentContainerPath", this.parentContainerPath);
		tsb.append("enditem", this.enditem);
		tsb.append("traceCode", this.traceCode);
		tsb.append("organizationName", this.organizationName);
		tsb.append("organizationID", this.organizationID);
		tsb.append("createTimestamp", this.createTimestamp);
		tsb.append("modifyTimestamp", this.modifyTimestamp);
		tsb.append("securityLabels", this.securityLabels);
		tsb.append("minRequired", this.minRequired);
		tsb.append("maxAllowed", this.maxAllowed);
		tsb.append("defaultUnit", this.defaultUnit);
		tsb.append("phantom", this.phantom);
		tsb.append("serviceable", this.serviceable);
		tsb.append("servicekit", this.servicekit);
		tsb.append("authoringLanguage", this.authoringLanguage);

		return tsb.toString();
	}

	/**
	 * HashCodeBuilder starts at 17 and folds each field as total = total * 37 + field.hashCode(),
	 * so the fields must stay the same set as in equals or equal commands could hash differently.
	 */
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(COMMAND_HANDLER);
		// A null field contributes 0, the same as an empty string whose hashCode is 0, so a null
		// user and an empty user hash alike even though equals tells them apart.
		hcb.append(user);
		hcb.append(partName);
		hcb.append(partNumber);
		hcb.append(type);
		hcb.append(genericType);
		hcb.append(collapsible);
		hcb.append(logicbasePath);
		hcb.append(source);
		hcb.append(folder);
		hcb.append(lifecycle);
		hcb.append(view);
		hcb.append(variation1);
		hcb.append(variation2);
		hcb.append(teamTemplate);
		hcb.append(lifecyclestate);
		hcb.append(typedef);
		hcb.append(version);
		hcb.append(iteration);
		hcb.append(parentContainerPath);
		hcb.append(enditem);
		hcb.append(traceCode);
		hcb.append(organizationName);
		hcb.append(organizationID);
		hcb.append(createTimestamp);
		hcb.append(modifyTimestamp);
		hcb.append(securityLabels);
		hcb.append(minRequired);
		hcb.append(maxAllowed);
		hcb.append(defaultUnit);
		hcb.append(phantom);
		hcb.append(serviceable);
		hcb.append(servicekit);
		hcb.append(authoringLanguage);

		// Overflow during the folding simply wraps around as int arithmetic; the result is still
		// deterministic for the same field values.
		return hcb.toHashCode();
	}

	/**
	 * Two commands are equal only when all 34 fields, handler included, match by String.equals;
	 * fields of the base class play no part in the comparison.
	 */
	public boolean equals(Object obj) {
		// The identity shortcut skips 34 comparisons when an object is compared with itself.
		if (obj == this) {
			return true;
		}

		// instanceof is false for null, so equals(null) falls through to false without a null
		// check; it also lets an instance of a subclass be compared field by field.
		if (obj instanceof CsvPart) {
			CsvPart other = (CsvPart) obj;

			EqualsBuilder eb = new EqualsBuilder();

			// EqualsBuilder treats two nulls as equal and null against a value as unequal, so null
			// fields never throw here.
			eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			eb.append(user, other.user);
			eb.append(partName, other.partName);
			eb.append(partNumber, other.partNumber);
			eb.append(type, other.type);
			eb.append(genericType, other.genericType);
			eb.append(collapsible, other.collapsible);
			eb.append(logicbasePath, other.logicbasePath);
			eb.append(source, other.source);
			eb.append(folder, other.folder);
			eb.append(lifecycle, other.lifecycle);
			eb.append(view, other.view);
			eb.append(variation1, other.variation1);
			eb.append(variation2, other.variation2);
			eb.append(teamTemplate, other.teamTemplate);
			eb.append(lifecyclestate, other.lifecyclestate);
			eb.append(typedef, other.typedef);
			eb.append(version, other.version);
			eb.append(iteration, other.iteration);
			eb.append(parentContainerPath, other.parentContainerPath);
			eb.append(enditem, other.enditem);
			eb.append(traceCode, other.traceCode);
			eb.append(organizationName, other.organizationName);
			eb.append(organizationID, other.organizationID);
			eb.append(createTimestamp, other.createTimestamp);
			eb.append(modifyTimestamp, other.modifyTimestamp);
			eb.append(securityLabels, other.securityLabels);
			eb.append(minRequired, other.minRequired);
			eb.append(maxAllowed, other.maxAllowed);
			eb.append(defaultUnit, other.defaultUnit);
			eb.append(phantom, other.phantom);
			eb.append(serviceable, other.serviceable);
			eb.append(servicekit, other.servicekit);
			eb.append(authoringLanguage, other.authoringLanguage);


			// isEquals stays true only if every appended pair matched; once one pair differs,
			// later appends stop comparing.
			return eb.isEquals();
		}

		return false;
	}

}
