package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
* Data load command whose csv fields are passed to the
* <code>LoadFormula.createFormulaSet</code> handler.
*
* @see com.lorlevik.xworks.dataload.BaseDataLoadCommand
*/
@XStreamAlias("csvFormulaSet")
public class CsvFormulaSet extends BaseDataLoadCommand {
	/**
	 * The handler is a per-instance field, not a constant. XStream writes it as the "handler"
	 * attribute of the csvFormulaSet element. Reading XML that carries that attribute assigns the
	 * given text over this default. It takes part in equals, hashCode and toString, so two
	 * commands with the same csv fields but different handlers are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.formula.LoadFormula.createFormulaSet";
	/**
	 * Each csv value is written under its alias, which is the field name prefixed with "csv".
	 * Renaming a Java field leaves the XML unchanged, but editing an alias changes the element
	 * name every existing DSL document must use. Values start as empty strings when the
	 * constructor runs.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvfolder")
	private String folder = "";
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	/**
	 * Both timestamps are held as plain strings; nothing here parses them or checks their format.
	 */
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = "";
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = "";

	/**
	 * an empty constructor to instantiate this commands component for the DSL
	 * 
	 */
	public CsvFormulaSet() {

	}

	/**
	* getUser returns the value of the Java class attribute named 'user' as a String.
	* 
	* 
	* @return the value of this objects and <code>user</code> field.
	*/
	public String getUser() {
		return user;
	}

	/**
	* setUser stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param user the new value for the <code>user</code> field.
	*/
	public String setUser(String user) {
		// Returns the stored value, not this object, so setter calls cannot be chained. Null is
		// accepted and stored as given.
		this.user = user;
		return user;
	}

	/**
	* getName returns the value of the Java class attribute named 'name' as a String.
	* 
	* 
	* @return the value of this objects and <code>name</code> field.
	*/
	public String getName() {
		return name;
	}

	/**
	* setName stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param name the new value for the <code>name</code> field.
	*/
	public String setName(String name) {
		this.name = name;
		return name;
	}

	/**
	* getDescription returns the value of the Java class attribute named 'description' as a String.
	* 
	* 
	* @return the value of this objects and <code>description</code> field.
	*/
	public String getDescription() {
		return description;
	}

	/**
	* setDescription stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param description the new value for the <code>description</code> field.
	*/
	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	/**
	* getFolder returns the value of the Java class attribute named 'folder' as a String.
	* 
	* 
	* @return the value of this objects and <code>folder</code> field.
	*/
	public String getFolder() {
		return folder;
	}

	/**
	* setFolder stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param folder the new value for the <code>folder</code> field.
	*/
	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}

	/**
	* getParentContainerPath returns the value of the Java class attribute named 'parentContainerPath' as a String.
	* 
	* 
	* @return the value of this objects and <code>parentContainerPath</code> field.
	*/
	public String getParentContainerPath() {
		return parentContainerPath;
	}

	/**
	* setParentContainerPath stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param parentContainerPath the new value for the <code>parentContainerPath</code> field.
	*/
	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
	}

	/**
	* getOrganizationName returns the value of the Java class attribute named 'organizationName' as a String.
	* 
	* 
	* @return the value of this objects and <code>organizationName</code> field.
	*/
	public String getOrganizationName() {
		return organizationName;
	}

	/**
	* setOrganizationName stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param organizationName the new value for the <code>organizationName</code> field.
	*/
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	/**
	* getOrganizationID returns the value of the Java class attribute named 'organizationID' as a String.
	* 
	* 
	* @return the value of this objects and <code>organizationID</code> field.
	*/
	public String getOrganizationID() {
		return organizationID;
	}

	/**
	* setOrganizationID stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param organizationID the new value for the <code>organizationID</code> field.
	*/
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}

	/**
	* getCreateTimestamp returns the value of the Java class attribute named 'createTimestamp' as a String.
	* 
	* 
	* @return the value of this objects and <code>createTimestamp</code> field.
	*/
	public String getCreateTimestamp() {
		return createTimestamp;
	}

	/**
	* setCreateTimestamp stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param createTimestamp the new value for the <code>createTimestamp</code> field.
	*/
	public String setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
		return createTimestamp;
	}

	/**
	* getModifyTimestamp returns the value of the Java class attribute named 'modifyTimestamp' as a String.
	* 
	* 
	* @return the value of this objects and <code>modifyTimestamp</code> field.
	*/
	public String getModifyTimestamp() {
		return modifyTimestamp;
	}

	/**
	* setModifyTimestamp stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param modifyTimestamp the new value for the <code>modifyTimestamp</code> field.
	*/
	public String setModifyTimestamp(String modifyTimestamp) {
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}

	/**
	 * String representation of this object
	 */
	@Override
	public String toString() {
		// DEFAULT_STYLE yields the class name, identity hash and each field in brackets, for
		// example CsvFormulaSet@1b6d3586[COMMAND_HANDLER=...,user=...]. A null field prints as
		// <null>.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("name", name);
		builder.append("description", description);
		builder.append("folder", folder);
		builder.append("parentContainerPath", parentContainerPath);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		builder.append("createTimestamp", createTimestamp);
		builder.append("modifyTimestamp", modifyTimestamp);
		return builder.toString();
	}

	/**
	 * hashCode of this object
	 */
	@Override
	public int hashCode() {
		// The default builder starts at 17 and multiplies by 37 before each append. Three fields
		// with hashes a, b and c give ((17*37 + a)*37 + b)*37 + c, wrapping on int overflow, and a
		// null field adds 0. Append order changes the result, and the set of fields here must
		// match the set compared in equals.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(name);
		builder.append(description);
		builder.append(folder);
		builder.append(parentContainerPath);
		builder.append(organizationName);
		builder.append(organizationID);
		builder.append(createTimestamp);
		builder.append(modifyTimestamp);
		return builder.toHashCode();
	}

	/**
	 * equals comparison of this objects attributes versus the attributes of the provided object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof also admits subclasses. Only the fields declared in this class are compared,
		// and no state from BaseDataLoadCommand takes part. A null field is equal only to null.
		if (obj instanceof CsvFormulaSet) {
			CsvFormulaSet other = (CsvFormulaSet) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.user, other.user);
			builder.append(this.name, other.name);
			builder.append(this.description, other.description);
			builder.append(this.folder, other.folder);
			builder.append(this.parentContainerPath, other.parentContainerPath);
			builder.append(this.organizationName, other.organizationName);
			builder.append(this.organizationID, other.organizationID);
			builder.append(this.createTimestamp, other.createTimestamp);
			builder.append(this.modifyTimestamp, other.modifyTimestamp);
			return builder.isEquals();
		}
		return false;
	}

}
