/*
 * Holds one resource-group load row as string fields that XStream maps to and from XML under the
 * element csvBeginMPMResourceGroup. The handler is written as an attribute and each data field as
 * a csv-prefixed child element. Its fields match the processing-material command except that
 * department takes the place of source and usage. Every field defaults to an empty string, and
 * callers fill the command through the setters. toString, hashCode and equals all cover the
 * handler and the same twenty data fields in declaration order.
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
 * The class alias, like the field aliases below, takes effect only once XStream has processed this
 * class's annotations. Before that, the class is read and written under its fully qualified name.
 */
@XStreamAlias("csvBeginMPMResourceGroup")
public class CsvBeginMPMResourceGroup extends BaseDataLoadCommand {

	/**
	 * The qualified method name is serialized as the handler attribute on the root element.
	 * Because the field is mutable, a handler attribute present in the input overrides this
	 * initial value, and the handler counts toward equality and the hash.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.beginResourceGroup";

	/**
	 * Each data field below is initialized to an empty string, so getters return non-null values
	 * unless a setter stored null. XStream omits null fields when writing, so such a field
	 * disappears from the XML output.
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

	/**
	 * department appears in this command in place of the source and usage fields of the
	 * processing-material command. It is handled the same way in toString, hashCode and equals.
	 */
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

	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";

	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	/**
	 * The constructor sets nothing beyond the field initializers, so a new command holds the
	 * handler default and empty strings until the setters are called.
	 */
	public CsvBeginMPMResourceGroup() {

	}

	/** Getters and Setters
	 */
	public String getUser() {
		return this.user;
	}

	/**
	 * Setters assign the argument unchanged, null included, and hand the same argument back. For
	 * example, setNumber("7") stores "7" and returns "7"; the value it replaced is not returned.
	 */
	public String setUser(String aUser) {
		this.user = aUser;
		return aUser;
	}
	public String getName() {
		return this.name;
	}

	public String setName(String aName) {
		this.name = aName;
		return aName;
	}
	public String getNumber() {
		return this.number;
	}

	public String setNumber(String aNumber) {
		this.number = aNumber;
		return aNumber;
	}
	public String getDefaultUnit() {
		return this.defaultUnit;
	}

	public String setDefaultUnit(String aDefaultUnit) {
		this.defaultUnit = aDefaultUnit;
		return aDefaultUnit;
	}
	public String getCategory() {
		return this.category;
	}

	public String setCategory(String aCategory) {
		this.category = aCategory;
		return aCategory;
	}
	public String getDepartment() {
		return this.department;
	}

	public String setDepartment(String aDepartment) {
		this.department = aDepartment;
		return aDepartment;
	}
	public String getFolder() {
		return this.folder;
	}

	public String setFolder(String aFolder) {
		this.folder = aFolder;
		return aFolder;
	}
	public String getLifecycle() {
		return this.lifecycle;
	}

	public String setLifecycle(String aLifecycle) {
		this.lifecycle = aLifecycle;
		return aLifecycle;
	}
	public String getView() {
		return this.view;
	}

	public String setView(String aView) {
		this.view = aView;
		return aView;
	}
	public String getTeamTemplate() {
		return this.teamTemplate;
	}

	public String setTeamTemplate(String aTeamTemplate) {
		this.teamTemplate = aTeamTemplate;
		return aTeamTemplate;
	}
	public String getLifecyclestate() {
		return this.lifecyclestate;
	}

	public String setLifecyclestate(String aLifecyclestate) {
		this.lifecyclestate = aLifecyclestate;
		return aLifecyclestate;
	}
	public String getTypedef() {
		return this.typedef;
	}

	public String setTypedef(String aTypedef) {
		this.typedef = aTypedef;
		return aTypedef;
	}
	public String getParentContainerPath() {
		return this.parentContainerPath;
	}

	public String setParentContainerPath(String aParentContainerPath) {
		this.parentContainerPath = aParentContainerPath;
		return aParentContainerPath;
	}
	public String getVersion() {
		return this.version;
	}

	public String setVersion(String aVersion) {
		this.version = aVersion;
		return aVersion;
	}
	public String getIteration() {
		return this.iteration;
	}

	public String setIteration(String aIteration) {
		this.iteration = aIteration;
		return aIteration;
	}
	public String getOrganizationName() {
		return this.organizationName;
	}

	public String setOrganizationName(String aOrganizationName) {
		this.organizationName = aOrganizationName;
		return aOrganizationName;
	}
	public String getOrganizationID() {
		return this.organizationID;
	}

	public String setOrganizationID(String aOrganizationID) {
		this.organizationID = aOrganizationID;
		return aOrganizationID;
	}
	public String getCreateTimestamp() {
		return this.createTimestamp;
	}

	public String setCreateTimestamp(String aCreateTimestamp) {
		this.createTimestamp = aCreateTimestamp;
		return aCreateTimestamp;
	}
	public String getModifyTimestamp() {
		return this.modifyTimestamp;
	}

	public String setModifyTimestamp(String aModifyTimestamp) {
		this.modifyTimestamp = aModifyTimestamp;
		return aModifyTimestamp;
	}
	public String getDescription() {
		return this.description;
	}

	public String setDescription(String aDescription) {
		this.description = aDescription;
		return aDescription;
	}

	/**
	 * Builds the text from the handler followed by each data field in declaration order, in the
	 * default style of class name, identity hash and bracketed name=value pairs. Null values print
	 * as <null>.
	 */
	public String toString() {
		ToStringBuilder toString = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toString.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toString.append( "user", this.user );
		toString.append( "name", this.name );
		toString.append( "number", this.number );
		toString.append( "defaultUnit", this.defaultUnit );
		toString.append( "category", this.category );
		toString.append( "department", this.department );
		toString.append( "folder", this.folder );
		toString.append( "lifecycle", this.lifecycle );
		toString.append( "view", this.view );
		toString.append( "teamTemplate", this.teamTemplate );
		toString.append( "lifecyclestate", this.lifecyclestate );
		toString.append( "typedef", this.typedef );
		toString.append( "parentContainerPath", this.parentContainerPath );
		toString.append( "version", this.version );
		toString.append( "iteration", this.iteration );
		toString.append( "organizationName", this.organizationName );
		toString.append( "organizationID", this.organizationID );
		toString.append( "createTimestamp", this.createTimestamp );
		toString.append( "modifyTimestamp", this.modifyTimestamp );
		toString.append( "description", this.description );
		return toString.toString();
	}

	/**
	 * Feeds the handler and every data field into the builder, which starts from 17 and multiplies
	 * by 37 before adding each value. The resulting hash therefore depends on the order of the
	 * appends, and it covers exactly the fields equals compares.
	 */
	public int hashCode() {
		HashCodeBuilder theHashCode = new HashCodeBuilder();
		theHashCode.append( COMMAND_HANDLER );
		theHashCode.append( user );
		theHashCode.append( name );
		theHashCode.append( number );
		theHashCode.append( defaultUnit );
		theHashCode.append( category );
		theHashCode.append( department );
		theHashCode.append( folder );
		theHashCode.append( lifecycle );
		theHashCode.append( view );
		theHashCode.append( teamTemplate );
		theHashCode.append( lifecyclestate );
		theHashCode.append( typedef );
		theHashCode.append( parentContainerPath );
		theHashCode.append( version );
		theHashCode.append( iteration );
		theHashCode.append( organizationName );
		theHashCode.append( organizationID );
		theHashCode.append( createTimestamp );
		theHashCode.append( modifyTimestamp );
		theHashCode.append( description );
		return theHashCode.toHashCode();
	}

	/**
	 * Equality requires the other object to be this type and every compared pair, the handler
	 * included, to match, with two nulls counting as a match. Keep this list and the one in
	 * hashCode identical when fields are added or removed.
	 */
	public boolean equals( Object theOther ) {
		// An identical reference is equal without comparing any fields.
		if ( this == theOther ) {
		    return true;
		}
		// A null argument fails this instanceof test, so the method returns false before the cast.
		if ( !( theOther instanceof CsvBeginMPMResourceGroup ) ) {
		    return false;
		}
		// Within the same class, the cast gives direct access to the other instance's private
		// fields, with no getters needed.
		CsvBeginMPMResourceGroup anotherCsvBeginMPMResourceGroup = ( CsvBeginMPMResourceGroup ) theOther;
		EqualsBuilder theEquals = new EqualsBuilder();
		theEquals.append( this.COMMAND_HANDLER, anotherCsvBeginMPMResourceGroup.COMMAND_HANDLER );
		theEquals.append( this.user, anotherCsvBeginMPMResourceGroup.user );
		theEquals.append( this.name, anotherCsvBeginMPMResourceGroup.name );
		theEquals.append( this.number, anotherCsvBeginMPMResourceGroup.number );
		theEquals.append( this.defaultUnit, anotherCsvBeginMPMResourceGroup.defaultUnit );
		theEquals.append( this.category, anotherCsvBeginMPMResourceGroup.category );
		theEquals.append( this.department, anotherCsvBeginMPMResourceGroup.department );
		theEquals.append( this.folder, anotherCsvBeginMPMResourceGroup.folder );
		theEquals.append( this.lifecycle, anotherCsvBeginMPMResourceGroup.lifecycle );
		theEquals.append( this.view, anotherCsvBeginMPMResourceGroup.view );
		theEquals.append( this.teamTemplate, anotherCsvBeginMPMResourceGroup.teamTemplate );
		theEquals.append( this.lifecyclestate, anotherCsvBeginMPMResourceGroup.lifecyclestate );
		theEquals.append( this.typedef, anotherCsvBeginMPMResourceGroup.typedef );
		theEquals.append( this.parentContainerPath, anotherCsvBeginMPMResourceGroup.parentContainerPath );
		theEquals.append( this.version, anotherCsvBeginMPMResourceGroup.version );
		theEquals.append( this.iteration, anotherCsvBeginMPMResourceGroup.iteration );
		theEquals.append( this.organizationName, anotherCsvBeginMPMResourceGroup.organizationName );
		theEquals.append( this.organizationID, anotherCsvBeginMPMResourceGroup.organizationID );
		theEquals.append( this.createTimestamp, anotherCsvBeginMPMResourceGroup.createTimestamp );
		theEquals.append( this.modifyTimestamp, anotherCsvBeginMPMResourceGroup.modifyTimestamp );
		theEquals.append( this.description, anotherCsvBeginMPMResourceGroup.description );
		// The builder records the first mismatch and skips the remaining comparisons. For example,
		// two groups identical except for department return false.
		return theEquals.isEquals();
	}

} // End Class CsvBeginMPMResourceGroup
