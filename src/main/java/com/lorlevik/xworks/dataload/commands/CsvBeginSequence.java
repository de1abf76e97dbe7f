/*
 * Holds the settings of one begin-sequence load command as a string-only bean that XStream maps to
 * and from XML. The class becomes a csvBeginSequence element, its handler field becomes an
 * attribute of that element, and each remaining field becomes a child element whose alias carries
 * a csv prefix. Every value starts as an empty string, and each setter stores and returns its
 * argument. toString, hashCode and equals cover the same nineteen fields in one order, keeping
 * equality and hashing consistent.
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
 * Encapsulates the settings required to execute a beginSequence Load Command.
 */
@XStreamAlias( "csvBeginSequence" )
public class CsvBeginSequence extends BaseDataLoadCommand {

	/**
	 * Serialized as the handler attribute of the csvBeginSequence element. The default differs
	 * from the one in CsvBeginResourceToResourceLink, though the two types never compare equal
	 * anyway, because equals here only accepts CsvBeginSequence instances. No accessor exposes the
	 * value; only its initializer or XStream reading the attribute sets it.
	 */
	@XStreamAsAttribute
	@XStreamAlias( "handler" )
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.sequence.LoadSequence.beginSequence";

	/**
	 * Like every setting field below, the alias rather than the field name decides the XML element
	 * name. The empty default keeps toString and equals free of null unless a setter or XStream
	 * puts one there.
	 */
	@XStreamAlias( "csvuser" )
	private String user = "";

	@XStreamAlias( "csvname" )
	private String name = "";

	@XStreamAlias( "csvnumber" )
	private String number = "";

	@XStreamAlias( "csvdescription" )
	private String description = "";

	@XStreamAlias( "csvdefaultUnit" )
	private String defaultUnit = "";

	@XStreamAlias( "csvfolder" )
	private String folder = "";

	/**
	 * lifecycle and the later lifecyclestate field are separate settings with separate elements,
	 * and nothing here relates one to the other.
	 */
	@XStreamAlias( "csvlifecycle" )
	private String lifecycle = "";

	@XStreamAlias( "csvview" )
	private String view = "";

	@XStreamAlias( "csvteamTemplate" )
	private String teamTemplate = "";

	@XStreamAlias( "csvlifecyclestate" )
	private String lifecyclestate = "";

	@XStreamAlias( "csvtypedef" )
	private String typedef = "";

	/**
	 * The container path and the folder are stored verbatim, with no separator handling or
	 * normalization here.
	 */
	@XStreamAlias( "csvparentContainerPath" )
	private String parentContainerPath = "";

	/**
	 * Version and iteration are text, so values such as A and 1 are stored without parsing and
	 * compared character by character.
	 */
	@XStreamAlias( "csvversion" )
	private String version = "";

	@XStreamAlias( "csviteration" )
	private String iteration = "";

	@XStreamAlias( "csvorganizationName" )
	private String organizationName = "";

	@XStreamAlias( "csvorganizationID" )
	private String organizationID = "";

	/**
	 * Both timestamps are plain strings; no date parsing, format check or ordering between
	 * creation and modification happens in this class.
	 */
	@XStreamAlias( "csvcreateTimestamp" )
	private String createTimestamp = "";

	@XStreamAlias( "csvmodifyTimestamp" )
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
	public String setUser( final String user ) {
		// Returns the stored value rather than this, so setters cannot be chained. Input is not
		// checked, so null or empty replaces the current user as given.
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
	 * @param name
	 *            the name to set
	 */
	public String setName( final String name ) {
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
	public String setNumber( final String number ) {
		this.number = number;
		return number;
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
	public String setDescription( final String description ) {
		this.description = description;
		return description;
	}

	/**
	 * @return the defaultUnit
	 */
	public String getDefaultUnit() {
		return defaultUnit;
	}

	/**
	 * @param defaultUnit
	 *            the defaultUnit to set
	 */
	public String setDefaultUnit( final String defaultUnit ) {
		this.defaultUnit = defaultUnit;
		return defaultUnit;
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
	public String setFolder( final String folder ) {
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
	public String setLifecycle( final String lifecycle ) {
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
	 * @param view
	 *            the view to set
	 */
	public String setView( final String view ) {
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
	public String setTeamTemplate( final String teamTemplate ) {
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
	public String setLifecyclestate( final String lifecyclestate ) {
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
	 * @param typedef
	 *            the typedef to set
	 */
	public String setTypedef( final String typedef ) {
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
	 * @param parentContainerPath
	 *            the parentContainerPath to set
	 */
	public String setParentContainerPath( final String parentContainerPath ) {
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
	public String setVersion( final String version ) {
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
	public String setIteration( final String iteration ) {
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
	 * @param organizationName
	 *            the organizationName to set
	 */
	public String setOrganizationName( final String organizationName ) {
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
	public String setOrganizationID( final String organizationID ) {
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
	public String setCreateTimestamp( final String createTimestamp ) {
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
	public String setModifyTimestamp( final String modifyTimestamp ) {
		// As with every setter here, there is no trimming: a value with surrounding spaces is kept
		// and makes equals differ from the trimmed value.
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The output has the form CsvBeginSequence@hex[COMMAND_HANDLER=...,user=,name=,...], with
		// fields in append order and a null field shown as <null>. Because the hex part is the
		// identity hash, equal instances still print differently.
		final ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		builder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		builder.append( "user", this.user );
		builder.append( "name", this.name );
		builder.append( "number", this.number );
		builder.append( "description", this.description );
		builder.append( "defaultUnit", this.defaultUnit );
		builder.append( "folder", this.folder );
		builder.append( "lifecycle", this.lifecycle );
		builder.append( "view", this.view );
		builder.append( "teamTemplate", this.teamTemplate );
		builder.append( "lifecyclestate", this.lifecyclestate );
		builder.append( "typedef", this.typedef );
		builder.append( "parentContainerPath", this.parentContainerPath );
		builder.append( "version", this.version );
		builder.append( "iteration", this.iteration );
		builder.append( "organizationName", this.organizationName );
		builder.append( "organizationID", this.organizationID );
		builder.append( "createTimestamp", this.createTimestamp );
		builder.append( "modifyTimestamp", this.modifyTimestamp );
		return builder.toString();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Starting from 17, each append multiplies the total by 37 and adds the string's hashCode,
		// or just multiplies for null. For instance, if only user were appended and it were null,
		// the result would be 17 * 37 = 629. The append order must stay fixed and match the fields
		// tested in equals, so that equal commands keep equal hashes.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append( this.COMMAND_HANDLER );
		builder.append( this.user );
		builder.append( this.name );
		builder.append( this.number );
		builder.append( this.description );
		builder.append( this.defaultUnit );
		builder.append( this.folder );
		builder.append( this.lifecycle );
		builder.append( this.view );
		builder.append( this.teamTemplate );
		builder.append( this.lifecyclestate );
		builder.append( this.typedef );
		builder.append( this.parentContainerPath );
		builder.append( this.version );
		builder.append( this.iteration );
		builder.append( this.organizationName );
		builder.append( this.organizationID );
		builder.append( this.createTimestamp );
		builder.append( this.modifyTimestamp );
		// The int total may wrap past the integer range, and that is expected.
		return builder.toHashCode();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( final Object obj ) {
		// Identical references skip the nineteen field comparisons.
		if ( this == obj ) {
			return true;
		}
		// instanceof returns false for null and true for subclasses. Base-class state from
		// BaseDataLoadCommand is not compared, and hashCode leaves it out too.
		if ( obj instanceof CsvBeginSequence ) {
			final CsvBeginSequence other = (CsvBeginSequence)obj;
			// Pairs are compared with equals, and two nulls count as equal. Once a pair differs,
			// the builder ignores later appends, so isEquals returns false.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			builder.append( this.user, other.user );
			builder.append( this.name, other.name );
			builder.append( this.number, other.number );
			builder.append( this.description, other.description );
			builder.append( this.defaultUnit, other.defaultUnit );
			builder.append( this.folder, other.folder );
			builder.append( this.lifecycle, other.lifecycle );
			builder.append( this.view, other.view );
			builder.append( this.teamTemplate, other.teamTemplate );
			builder.append( this.lifecyclestate, other.lifecyclestate );
			builder.append( this.typedef, other.typedef );
			builder.append( this.parentContainerPath, other.parentContainerPath );
			builder.append( this.version, other.version );
			builder.append( this.iteration, other.iteration );
			builder.append( this.organizationName, other.organizationName );
			builder.append( this.organizationID, other.organizationID );
			builder.append( this.createTimestamp, other.createTimestamp );
			builder.append( this.modifyTimestamp, other.modifyTimestamp );
			return builder.isEquals();
		}
		// Objects of any other type are never equal to a sequence command.
		return false;
	}

}
