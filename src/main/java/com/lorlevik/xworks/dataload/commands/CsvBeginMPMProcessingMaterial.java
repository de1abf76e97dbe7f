/*
 * Holds one processing-material load row as string fields that XStream maps to and from XML. The
 * class is written as the element csvBeginMPMProcessingMaterial, each data field as a child
 * element with a csv-prefixed alias, and the handler name as an attribute. Every field starts as
 * an empty string, so a command built with the no-argument constructor already holds a value for
 * each element before any setter runs. Callers fill the command through the setters. toString,
 * hashCode and equals each walk the handler plus the same data fields in the same order, so two
 * commands are equal when all of those values match.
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
 * XStream applies this alias and the field aliases only after the annotations on this class have
 * been processed. Until then it writes and expects the fully qualified class name and the plain
 * field names, so files using the csv-prefixed names would not match.
 */
@XStreamAlias("csvBeginMPMProcessingMaterial")
public class CsvBeginMPMProcessingMaterial extends BaseDataLoadCommand {

	/**
	 * The qualified method name is written as the handler attribute of the root element rather
	 * than as a child element. It is an ordinary non-final instance field, so a handler value read
	 * from XML replaces this default. Like the data fields, it takes part in toString, hashCode
	 * and equals.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.beginProcessingMaterial";

	/**
	 * Each data field below starts as an empty string rather than null, so the getters return
	 * non-null values until a setter is given null. XStream writes nothing for a null field, so
	 * setting a field to null drops that element from the output.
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

	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";

	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	/**
	 * This constructor leaves every field at its initializer value. The command is then filled
	 * field by field through the setters below.
	 */
	public CsvBeginMPMProcessingMaterial() {

	}

	/** Getters and Setters
	 */
	public String getUser() {
		return this.user;
	}

	/**
	 * Each setter stores its argument as given, with no trimming, validation or null check. It
	 * returns that same argument rather than the previous value; for example, setUser("a") leaves
	 * user as "a" and returns "a".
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
	public String getSource() {
		return this.source;
	}

	public String setSource(String aSource) {
		this.source = aSource;
		return aSource;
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
	public String getUsage() {
		return this.usage;
	}

	public String setUsage(String aUsage) {
		this.usage = aUsage;
		return aUsage;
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
	 * Lists the handler first and then every data field in declaration order. The default style
	 * prints the class name and identity hash followed by bracketed name=value pairs, and a null
	 * field shows as <null>.
	 */
	public String toString() {
		ToStringBuilder toString = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toString.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toString.append( "user", this.user );
		toString.append( "name", this.name );
		toString.append( "number", this.number );
		toString.append( "source", this.source );
		toString.append( "defaultUnit", this.defaultUnit );
		toString.append( "category", this.category );
		toString.append( "usage", this.usage );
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
	 * Appends the handler and the same data fields that equals compares, so equal commands yield
	 * equal hash codes. The builder starts at 17 and multiplies by 37 before each append, so
	 * changing the order of the appends changes the result even for the same values.
	 */
	public int hashCode() {
		HashCodeBuilder theHashCode = new HashCodeBuilder();
		theHashCode.append( COMMAND_HANDLER );
		theHashCode.append( user );
		theHashCode.append( name );
		theHashCode.append( number );
		theHashCode.append( source );
		theHashCode.append( defaultUnit );
		theHashCode.append( category );
		theHashCode.append( usage );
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
	 * Compares the handler and all data fields pairwise with the builder, which treats two nulls
	 * as equal and otherwise uses String.equals. Any field added to the class has to be added here
	 * and in hashCode together, or equal commands could hash differently.
	 */
	public boolean equals( Object theOther ) {
		// The same reference returns true before any field is compared.
		if ( this == theOther ) {
		    return true;
		}
		// instanceof is false for null, so equals(null) returns false here and never reaches the
		// cast below.
		if ( !( theOther instanceof CsvBeginMPMProcessingMaterial ) ) {
		    return false;
		}
		// The cast lets this method read the other command's private fields directly, which Java
		// permits inside the same class.
		CsvBeginMPMProcessingMaterial anotherCsvBeginMPMProcessingMaterial = ( CsvBeginMPMProcessingMaterial ) theOther;
		EqualsBuilder theEquals = new EqualsBuilder();
		theEquals.append( this.COMMAND_HANDLER, anotherCsvBeginMPMProcessingMaterial.COMMAND_HANDLER );
		theEquals.append( this.user, anotherCsvBeginMPMProcessingMaterial.user );
		theEquals.append( this.name, anotherCsvBeginMPMProcessingMaterial.name );
		theEquals.append( this.number, anotherCsvBeginMPMProcessingMaterial.number );
		theEquals.append( this.source, anotherCsvBeginMPMProcessingMaterial.source );
		theEquals.append( this.defaultUnit, anotherCsvBeginMPMProcessingMaterial.defaultUnit );
		theEquals.append( this.category, anotherCsvBeginMPMProcessingMaterial.category );
		theEquals.append( this.usage, anotherCsvBeginMPMProcessingMaterial.usage );
		theEquals.append( this.folder, anotherCsvBeginMPMProcessingMaterial.folder );
		theEquals.append( this.lifecycle, anotherCsvBeginMPMProcessingMaterial.lifecycle );
		theEquals.append( this.view, anotherCsvBeginMPMProcessingMaterial.view );
		theEquals.append( this.teamTemplate, anotherCsvBeginMPMProcessingMaterial.teamTemplate );
		theEquals.append( this.lifecyclestate, anotherCsvBeginMPMProcessingMaterial.lifecyclestate );
		theEquals.append( this.typedef, anotherCsvBeginMPMProcessingMaterial.typedef );
		theEquals.append( this.parentContainerPath, anotherCsvBeginMPMProcessingMaterial.parentContainerPath );
		theEquals.append( this.version, anotherCsvBeginMPMProcessingMaterial.version );
		theEquals.append( this.iteration, anotherCsvBeginMPMProcessingMaterial.iteration );
		theEquals.append( this.organizationName, anotherCsvBeginMPMProcessingMaterial.organizationName );
		theEquals.append( this.organizationID, anotherCsvBeginMPMProcessingMaterial.organizationID );
		theEquals.append( this.createTimestamp, anotherCsvBeginMPMProcessingMaterial.createTimestamp );
		theEquals.append( this.modifyTimestamp, anotherCsvBeginMPMProcessingMaterial.modifyTimestamp );
		theEquals.append( this.description, anotherCsvBeginMPMProcessingMaterial.description );
		// The builder stops comparing after the first differing pair and stays false. For example,
		// two commands that differ only in description return false.
		return theEquals.isEquals();
	}

} // End Class CsvBeginMPMProcessingMaterial
