/*
 * Holds the data for one part-list creation command as a plain bean that XStream can write to and
 * read from an XML element named csvPartList, with a fixed handler attribute and one csv-prefixed
 * child element per text field. Callers fill the fields through the setters, each of which stores
 * its argument unchanged and returns it; nothing in the class checks, trims or converts a value.
 * The same field list, in the same order, drives toString, hashCode and equals, so two commands
 * with matching handler and field values compare equal and hash alike. Every field starts as an
 * empty string, so an untouched command holds no nulls until a setter stores one.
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
 * Once XStream has processed these annotations, the class alias gives the element name used for
 * this command in place of the fully qualified class name.
 */
@XStreamAlias(value = "csvPartList")
public class CsvPartList extends BaseDataLoadCommand {

	/**
	 * Written as an attribute named handler on the csvPartList element rather than as a child
	 * element. No setter exists, so code in this class never changes it, yet it takes part in
	 * toString, hashCode and equals like the data fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.arbortext.windchill.partlist.LoadPartList.createPartList";

	/**
	 * Each data field maps to a child element named by the field name with a csv prefix, e.g. user
	 * becomes csvuser, while toString labels it with the bare field name, so log output and XML
	 * names differ.
	 */
	@XStreamAlias(value = "csvuser")
	private String user = "";

	@XStreamAlias(value = "csvname")
	private String name = "";

	@XStreamAlias(value = "csvnumber")
	private String number = "";

	@XStreamAlias(value = "csvfolder")
	private String folder = "";

	@XStreamAlias(value = "csvlifecycle")
	private String lifecycle = "";

	@XStreamAlias(value = "csvtypedef")
	private String typedef = "";

	@XStreamAlias(value = "csvview")
	private String view = "";

	@XStreamAlias(value = "csvteamTemplate")
	private String teamTemplate = "";

	@XStreamAlias(value = "csvlifecyclestate")
	private String lifecyclestate = "";

	@XStreamAlias(value = "csvparentContainerPath")
	private String parentContainerPath = "";

	@XStreamAlias(value = "csvversion")
	private String version = "";

	@XStreamAlias(value = "csviteration")
	private String iteration = "";

	@XStreamAlias(value = "csvdescription")
	private String description = "";

	@XStreamAlias(value = "csvinformationType")
	private String informationType = "";

	@XStreamAlias(value = "csvpartListItemType")
	private String partListItemType = "";

	@XStreamAlias(value = "csvorganizationName")
	private String organizationName = "";

	@XStreamAlias(value = "csvorganizationID")
	private String organizationID = "";

	/**
	 * Both timestamps are held as raw text like every other field; no parsing or format check
	 * happens here, so any string, including an empty one, is accepted.
	 */
	@XStreamAlias(value = "csvcreateTimestamp")
	private String createTimestamp = "";

	@XStreamAlias(value = "csvmodifyTimestamp")
	private String modifyTimestamp = "";

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public String setUser(String user) {
		// Stores the value exactly as given, null included; no validation or trimming is done by
		// this or any other setter in the class.
		this.user = user;
		// Returns the argument just stored rather than the previous value, so the call can be used
		// as an expression; every setter below follows the same pattern.
		return user;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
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
	 * @param number
	 *            the number to set
	 */
	public String setNumber(String number) {
		this.number = number;
		return number;
	}

	/**
	 * @return the folder
	 */
	public String getFolder() {
		return folder;
	}

	/**
	 * @param folder
	 *            the folder to set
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
	 * @param lifecycle
	 *            the lifecycle to set
	 */
	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}

	/**
	 * @return the typedef
	 */
	public String getTypedef() {
		return typedef;
	}

	/**
	 * @param typedef
	 *            the typedef to set
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	/**
	 * @return the view
	 */
	public String getView() {
		return view;
	}

	/**
	 * @param view
	 *            the view to set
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
	 * @param teamTemplate
	 *            the teamTemplate to set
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
	 * @param lifecyclestate
	 *            the lifecyclestate to set
	 */
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	/**
	 * @return the parentContainerPath
	 */
	public String getParentContainerPath() {
		return parentContainerPath;
	}

	/**
	 * @param parentContainerPath
	 *            the parentContainerPath to set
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
	 * @param version
	 *            the version to set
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
	 * @param iteration
	 *            the iteration to set
	 */
	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	/**
	 * @return the informationType
	 */
	public String getInformationType() {
		return informationType;
	}

	/**
	 * @param informationType
	 *            the informationType to set
	 */
	public String setInformationType(String informationType) {
		this.informationType = informationType;
		return informationType;
	}

	/**
	 * @return the partListItemType
	 */
	public String getPartListItemType() {
		return partListItemType;
	}

	/**
	 * @param partListItemType
	 *            the partListItemType to set
	 */
	public String setPartListItemType(String partListItemType) {
		this.partListItemType = partListItemType;
		return partListItemType;
	}

	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}

	/**
	 * @param organizationName
	 *            the organizationName to set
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
	 * @param organizationID
	 *            the organizationID to set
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
	 * @param createTimestamp
	 *            the createTimestamp to set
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
	 * @param modifyTimestamp
	 *            the modifyTimestamp to set
	 */
	public String setModifyTimestamp(String modifyTimestamp) {
		// A null stored here, as with any field, later prints as <null> in toString and is equal
		// in equals only to another null.
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE renders ClassName@hexIdentity[name=value,...]; a null field prints as
		// <null>, while a field left at its default prints nothing after the equals sign.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		// The handler appears first, so commands that differ only in handler still look different
		// in logs.
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("user", this.user);
		tsb.append("name", this.name);
		tsb.append("number", this.number);
		tsb.append("folder", this.folder);
		tsb.append("lifecycle", this.lifecycle);
		tsb.append("typedef", this.typedef);
		tsb.append("view", this.view);
		tsb.append("teamTemplate", this.teamTemplate);
		tsb.append("lifecyclestate", this.lifecyclestate);
		tsb.append("parentContainerPath", this.parentContainerPath);
		tsb.append("version", this.version);
		tsb.append("iteration", this.iteration);
		tsb.append("description", this.description);
		tsb.append("informationType", this.informationType);
		tsb.append("partListItemType", this.partListItemType);
		tsb.append("organizationName", this.organizationName);
		tsb.append("organizationID", this.organizationID);
		tsb.append("createTimestamp", this.createTimestamp);
		tsb.append("modifyTimestamp", this.modifyTimestamp);

		// For example, a command with only number set to P-100 prints number=P-100 with every
		// other field shown empty.
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The no-argument builder starts from 17 and multiplies the running total by 37 before
		// adding each field's hash, so the order of the appends matters: with field hashes a then
		// b the result is (17*37+a)*37+b. A null field adds nothing beyond the multiplication.
		HashCodeBuilder hcb = new HashCodeBuilder();

		// Every field hashed here must also be compared in equals; a field hashed but not compared
		// would let two equal commands produce different hash codes.
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.user);
		hcb.append(this.name);
		hcb.append(this.number);
		hcb.append(this.folder);
		hcb.append(this.lifecycle);
		hcb.append(this.typedef);
		hcb.append(this.view);
		hcb.append(this.teamTemplate);
		hcb.append(this.lifecyclestate);
		hcb.append(this.parentContainerPath);
		hcb.append(this.version);
		hcb.append(this.iteration);
		hcb.append(this.description);
		hcb.append(this.informationType);
		hcb.append(this.partListItemType);
		hcb.append(this.organizationName);
		hcb.append(this.organizationID);
		hcb.append(this.createTimestamp);
		hcb.append(this.modifyTimestamp);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object arg) {
		// The identity check returns early without building any comparison.
		if (this == arg)
			return true;

		// The instanceof test rejects null and unrelated types, which fall through to false; it
		// admits subclasses, so a subclass instance with the same field values counts as equal
		// unless the subclass overrides equals.
		if (arg instanceof CsvPartList) {
			CsvPartList input = (CsvPartList) arg;

			// EqualsBuilder compares each pair with equals, treating two nulls as equal and a null
			// against a non-null as different; once a pair differs, the later appends do no
			// further comparing.
			EqualsBuilder eb = new EqualsBuilder();

			// Only fields declared in this class are compared; there is no call to the superclass
			// equals, so any state held by BaseDataLoadCommand plays no part.
			eb.append(this.COMMAND_HANDLER, input.COMMAND_HANDLER);
			eb.append(this.user, input.user);
			eb.append(this.name, input.name);
			eb.append(this.number, input.number);
			eb.append(this.folder, input.folder);
			eb.append(this.lifecycle, input.lifecycle);
			eb.append(this.typedef, input.typedef);
			eb.append(this.view, input.view);
			eb.append(this.teamTemplate, input.teamTemplate);
			eb.append(this.lifecyclestate, input.lifecyclestate);
			eb.append(this.parentContainerPath, input.parentContainerPath);
			eb.append(this.version, input.version);
			eb.append(this.iteration, input.iteration);
			eb.append(this.description, input.description);
			eb.append(this.informationType, input.informationType);
			eb.append(this.partListItemType, input.partListItemType);
			eb.append(this.organizationName, input.organizationName);
			eb.append(this.organizationID, input.organizationID);
			eb.append(this.createTimestamp, input.createTimestamp);
			eb.append(this.modifyTimestamp, input.modifyTimestamp);

			return eb.isEquals();
		}

		return false;
	}

}
