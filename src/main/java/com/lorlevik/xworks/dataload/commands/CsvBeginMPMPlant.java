/*
 * Holds one XML data-load command under the element csvBeginMPMPlant, with twenty-five string
 * fields plus a handler attribute. These cover ownership, naming, folder, lifecycle, view, team
 * template, type, container path, version and iteration, organisation, timestamps, description and
 * a postal address. XStream moves each field to and from XML through its alias, and the accessors
 * give code the same fields. toString, hashCode and equals each cover the handler and every data
 * field in declaration order. As a result, two plants are equal only when all twenty-six strings
 * match.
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
 * XStream writes this class under the alias, and the csv-prefixed field aliases below become its
 * child element names.
 */
@XStreamAlias("csvBeginMPMPlant")
@SuppressWarnings("all")
public class CsvBeginMPMPlant extends BaseDataLoadCommand {

	/**
	 * Emitted as the handler attribute of the element rather than as a child. It has no getter or
	 * setter, yet it counts in equals, hashCode and toString.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.beginPlant";

	/**
	 * Every field defaults to an empty string, so a getter on a newly constructed plant returns an
	 * empty string instead of null until a setter replaces it.
	 */
	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvnumber")
	private String number = "";

	@XStreamAlias("csvsource")
	private String source = "";

	@XStreamAlias("csvcategory")
	private String category = "";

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

	/**
	 * The container path is kept as one opaque string. Nothing here splits or checks it.
	 */
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";

	/**
	 * version and iteration are plain strings, so "2" and "02" are different values to equals.
	 */
	@XStreamAlias("csvversion")
	private String version = "";

	@XStreamAlias("csviteration")
	private String iteration = "";

	@XStreamAlias("csvorganizationName")
	private String organizationName = "";

	@XStreamAlias("csvorganizationID")
	private String organizationID = "";

	/**
	 * Both timestamps are stored as text with no parsing or format check, so their form is
	 * whatever the XML or caller supplies.
	 */
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";

	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";

	@XStreamAlias("csvexternal")
	private String external = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	@XStreamAlias("csvaddress")
	private String address = "";

	/**
	 * Unlike the other aliases, these four keep a capital letter after csv. XML names are
	 * case-sensitive, so the input must spell them exactly as csvCity, csvState, csvCountry and
	 * csvZipCode.
	 */
	@XStreamAlias("csvCity")
	private String City = "";

	@XStreamAlias("csvState")
	private String State = "";

	@XStreamAlias("csvCountry")
	private String Country = "";

	@XStreamAlias("csvZipCode")
	private String ZipCode = "";

	/**
	 * Getters hand back the stored reference with no copying or defaulting beyond the initial
	 * empty string.
	 */
	public String getUser() {
		return user;
	}

	/**
	 * Setters store the argument as given, null included, and return it so the call can be used as
	 * an expression.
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

	public String getCategory() {
		return category;
	}

	public String setCategory(String category) {
		this.category = category;
		return category;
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

	public String getAddress() {
		return address;
	}

	public String setAddress(String address) {
		this.address = address;
		return address;
	}

	public String getCity() {
		return City;
	}

	/**
	 * The parameter has the same name as the field and hides it, so this. is needed to reach the
	 * field. Without it the assignment would only set the parameter.
	 */
	public String setCity(String City) {
		this.City = City;
		return City;
	}

	public String getState() {
		return State;
	}

	public String setState(String State) {
		this.State = State;
		return State;
	}

	public String getCountry() {
		return Country;
	}

	public String setCountry(String Country) {
		this.Country = Country;
		return Country;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public String setZipCode(String ZipCode) {
		this.ZipCode = ZipCode;
		return ZipCode;
	}

	@Override
	public String toString() {
		// With twenty-six entries the text gets long. Address, description and every other field
		// appear in full, in the same order as the appends below.
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("name", name);
		builder.append("number", number);
		builder.append("source", source);
		builder.append("category", category);
		builder.append("folder", folder);
		builder.append("lifecycle", lifecycle);
		builder.append("view", view);
		builder.append("teamTemplate", teamTemplate);
		builder.append("lifecyclestate", lifecyclestate);
		builder.append("typedef", typedef);
		builder.append("parentContainerPath", parentContainerPath);
		builder.append("version", version);
		builder.append("iteration", iteration);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		builder.append("createTimestamp", createTimestamp);
		builder.append("modifyTimestamp", modifyTimestamp);
		builder.append("external", external);
		builder.append("description", description);
		builder.append("address", address);
		builder.append("City", City);
		builder.append("State", State);
		builder.append("Country", Country);
		builder.append("ZipCode", ZipCode);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and applies total*37 + hash for each field, null counting
		// as 0. After a few fields the total passes the int range and wraps in two's-complement
		// arithmetic, so negative results are expected. For example, one null field alone gives
		// 17*37 = 629.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(name);
		builder.append(number);
		builder.append(source);
		builder.append(category);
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
		builder.append(external);
		builder.append(description);
		builder.append(address);
		builder.append(City);
		builder.append(State);
		builder.append(Country);
		builder.append(ZipCode);

		return builder.toHashCode();
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {
			return true;
		}

		// instanceof makes a null or foreign argument return false and lets subclass instances
		// through. Inherited fields from BaseDataLoadCommand are not compared.
		if (obj instanceof CsvBeginMPMPlant) {
			final CsvBeginMPMPlant other = (CsvBeginMPMPlant) obj;

			// EqualsBuilder compares each pair with String.equals after a null check and skips the
			// remaining pairs once one pair differs. Adding a field means appending it here and in
			// hashCode and toString, so the three stay consistent.
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(user, other.user);
			builder.append(name, other.name);
			builder.append(number, other.number);
			builder.append(source, other.source);
			builder.append(category, other.category);
			builder.append(folder, other.folder);
			builder.append(lifecycle, other.lifecycle);
			builder.append(view, other.view);
			builder.append(teamTemplate, other.teamTemplate);
			builder.append(lifecyclestate, other.lifecyclestate);
			builder.append(typedef, other.typedef);
			builder.append(parentContainerPath, other.parentContainerPath);
			builder.append(version, other.version);
			builder.append(iteration, other.iteration);
			builder.append(organizationName, other.organizationName);
			builder.append(organizationID, other.organizationID);
			builder.append(createTimestamp, other.createTimestamp);
			builder.append(modifyTimestamp, other.modifyTimestamp);
			builder.append(external, other.external);
			builder.append(description, other.description);
			builder.append(address, other.address);
			builder.append(City, other.City);
			builder.append(State, other.State);
			builder.append(Country, other.Country);
			builder.append(ZipCode, other.ZipCode);

			return builder.isEquals();
		}

		return false;
	}
}
