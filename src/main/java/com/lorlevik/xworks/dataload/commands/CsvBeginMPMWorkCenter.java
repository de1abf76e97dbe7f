/*
 * Holds one set of load values as plain strings, annotated so that XStream maps each field under a
 * csv-prefixed alias and writes the handler method name as an attribute called handler instead of
 * a child element. Fields start as empty strings, and the setters overwrite them with whatever
 * they are given, null included. toString, hashCode and equals each walk the same 24 fields in
 * declaration order, COMMAND_HANDLER among them, so two instances are equal exactly when every one
 * of those fields matches, and they then hash alike. Only fields declared in this class take part;
 * nothing inherited from BaseDataLoadCommand is compared, hashed or printed.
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
 * Connector for the beginWorkCenter data load handler.
 * Defines fields and the corresponding CSV column names.
 * Provides getters/setters for the fields.
 */

@XStreamAlias("csvBeginMPMWorkCenter")
public class CsvBeginMPMWorkCenter extends BaseDataLoadCommand {
	/**
	 * An ordinary instance field despite its capitalised name, so XStream serializes it like the
	 * others, and a handler attribute read from XML can replace it. Its initial value names the
	 * loader method as a dotted class-and-method string, and this class never invokes it. Because
	 * it sits in equals and hashCode, two commands with identical data but different handler text
	 * are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.beginWorkCenter";

	/**
	 * Every data field from here on follows one pattern: a private String under a csv-prefixed
	 * alias, set to the empty string so that a freshly constructed command holds no null until a
	 * setter or the XML mapping supplies one.
	 */
	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvnumber")
	private String number = "";

	@XStreamAlias("csvsource")
	private String source = "";

	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";

	@XStreamAlias("csvcategory")
	private String category = "";

	@XStreamAlias("csvusage")
	private String usage = "";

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
	 * Both timestamps are kept as raw text. No parsing or format check happens in this class, so
	 * any string, including an empty one, is stored and compared verbatim.
	 */
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";

	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";

	@XStreamAlias("csverpValidationCode")
	private String erpValidationCode = "";

	@XStreamAlias("csvexternal")
	private String external = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	/**
	 * Leaves every field at its declared default: the handler string in COMMAND_HANDLER and the
	 * empty string in all the others.
	 */
	public CsvBeginMPMWorkCenter() {
		// parameterless constructor
	}

	public String getUser() {
		return user;
	}

	/**
	 * Setters return the argument they stored, not this, so they cannot be chained. No check is
	 * made, so a null argument is kept, later prints as <null> in toString, and differs from an
	 * empty string under equals.
	 */
	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getName() {
		return name;
	}

	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String setNumber(String number) {
		this.number = number;
		return number;
	}

	public String getSource() {
		return source;
	}

	public String setSource(String source) {
		this.source = source;
		return source;
	}

	public String getDefaultUnit() {
		return defaultUnit;
	}

	public String setDefaultUnit(String defaultUnit) {
		this.defaultUnit = defaultUnit;
		return defaultUnit;
	}

	public String getCategory() {
		return category;
	}

	public String setCategory(String category) {
		this.category = category;
		return category;
	}

	public String getUsage() {
		return usage;
	}

	public String setUsage(String usage) {
		this.usage = usage;
		return usage;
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

	public String getParentContainerPath() {
		return parentContainerPath;
	}

	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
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

	public String getErpValidationCode() {
		return erpValidationCode;
	}

	public String setErpValidationCode(String erpValidationCode) {
		this.erpValidationCode = erpValidationCode;
		return erpValidationCode;
	}

	public String getExternal() {
		return external;
	}

	public String setExternal(String external) {
		this.external = external;
		return external;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

    @Override
    public String toString() {
        // DEFAULT_STYLE renders the class name, an at sign and the identity hash in hex, then
        // name=value pairs in brackets in the order appended below. For a fresh instance this is
        // COMMAND_HANDLER=<handler string>,user=,name=,... with nothing after each equals sign
        // except the handler.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("user", user);
        toStringBuilder.append("name", name);
        toStringBuilder.append("number", number);
        toStringBuilder.append("source", source);
        toStringBuilder.append("defaultUnit", defaultUnit);
        toStringBuilder.append("category", category);
        toStringBuilder.append("usage", usage);
        toStringBuilder.append("folder", folder);
        toStringBuilder.append("lifecycle", lifecycle);
        toStringBuilder.append("view", view);
        toStringBuilder.append("teamTemplate", teamTemplate);
        toStringBuilder.append("lifecyclestate", lifecyclestate);
        toStringBuilder.append("typedef", typedef);
        toStringBuilder.append("parentContainerPath", parentContainerPath);
        toStringBuilder.append("version", version);
        toStringBuilder.append("iteration", iteration);
        toStringBuilder.append("organizationName", organizationName);
        toStringBuilder.append("organizationID", organizationID);
        toStringBuilder.append("createTimestamp", createTimestamp);
        toStringBuilder.append("modifyTimestamp", modifyTimestamp);
        toStringBuilder.append("erpValidationCode", erpValidationCode);
        toStringBuilder.append("external", external);
        toStringBuilder.append("description", description);
        return toStringBuilder.toString();
    }


    @Override
    public int hashCode() {
        // The no-argument builder starts at 17, and for each appended value it multiplies by 37
        // and adds that value's hashCode, letting int arithmetic wrap. A null field adds 0, the
        // same as an empty string, whose hashCode is 0, so null and "" in the same field hash
        // alike even though equals keeps them apart. Appending in the same order as equals keeps
        // equal objects on equal hashes.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(user);
        hashCodeBuilder.append(name);
        hashCodeBuilder.append(number);
        hashCodeBuilder.append(source);
        hashCodeBuilder.append(defaultUnit);
        hashCodeBuilder.append(category);
        hashCodeBuilder.append(usage);
        hashCodeBuilder.append(folder);
        hashCodeBuilder.append(lifecycle);
        hashCodeBuilder.append(view);
        hashCodeBuilder.append(teamTemplate);
        hashCodeBuilder.append(lifecyclestate);
        hashCodeBuilder.append(typedef);
        hashCodeBuilder.append(parentContainerPath);
        hashCodeBuilder.append(version);
        hashCodeBuilder.append(iteration);
        hashCodeBuilder.append(organizationName);
        hashCodeBuilder.append(organizationID);
        hashCodeBuilder.append(createTimestamp);
        hashCodeBuilder.append(modifyTimestamp);
        hashCodeBuilder.append(erpValidationCode);
        hashCodeBuilder.append(external);
        hashCodeBuilder.append(description);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit: an instance equals itself without any of its 24 fields being
        // compared.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false. It is true for
        // subclasses too, so a subclass instance with matching fields counts as equal to this one.
        if (o instanceof CsvBeginMPMWorkCenter) {
            CsvBeginMPMWorkCenter b = (CsvBeginMPMWorkCenter) o;
            // EqualsBuilder compares each pair with equals and treats two nulls as equal and a
            // null against a string as unequal. Once any pair differs it skips the remaining
            // comparisons, so the order of the appends changes only the work done, not the result.
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(COMMAND_HANDLER, b.COMMAND_HANDLER);
            equalsBuilder.append(user, b.user);
            equalsBuilder.append(name, b.name);
            equalsBuilder.append(number, b.number);
            equalsBuilder.append(source, b.source);
            equalsBuilder.append(defaultUnit, b.defaultUnit);
            equalsBuilder.append(category, b.category);
            equalsBuilder.append(usage, b.usage);
            equalsBuilder.append(folder, b.folder);
            equalsBuilder.append(lifecycle, b.lifecycle);
            equalsBuilder.append(view, b.view);
            equalsBuilder.append(teamTemplate, b.teamTemplate);
            equalsBuilder.append(lifecyclestate, b.lifecyclestate);
            equalsBuilder.append(typedef, b.typedef);
            equalsBuilder.append(parentContainerPath, b.parentContainerPath);
            equalsBuilder.append(version, b.version);
            equalsBuilder.append(iteration, b.iteration);
            equalsBuilder.append(organizationName, b.organizationName);
            equalsBuilder.append(organizationID, b.organizationID);
            equalsBuilder.append(createTimestamp, b.createTimestamp);
            equalsBuilder.append(modifyTimestamp, b.modifyTimestamp);
            equalsBuilder.append(erpValidationCode, b.erpValidationCode);
            equalsBuilder.append(external, b.external);
            equalsBuilder.append(description, b.description);
            return equalsBuilder.isEquals();
        }
        // Reached for null and for any object of another type, including other command classes
        // whose fields happen to hold the same strings.
        return false;
    }


}
