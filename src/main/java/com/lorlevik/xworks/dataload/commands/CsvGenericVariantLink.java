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
* <code>LoadHelper.createGenericVariantLink</code> handler.
*
* @see com.lorlevik.xworks.dataload.BaseDataLoadCommand
*/
@XStreamAlias("csvGenericVariantLink")
public class CsvGenericVariantLink extends BaseDataLoadCommand {
	/**
	 * The handler is a per-instance field, written by XStream as the "handler" attribute of the
	 * csvGenericVariantLink element. XML that carries the attribute overwrites this default on
	 * reading. It is included in equals and hashCode, so two links that differ only in handler are
	 * unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.wpcfg.load.LoadHelper.createGenericVariantLink";
	/**
	 * Generic and variant each take a number and a version. Equals compares generic with generic
	 * and variant with variant, so swapping the two pairs gives an unequal command.
	 */
	@XStreamAlias("csvgenericNumber")
	private String genericNumber = "";
	@XStreamAlias("csvgenericVersion")
	private String genericVersion = "";
	@XStreamAlias("csvvariantNumber")
	private String variantNumber = "";
	@XStreamAlias("csvvariantVersion")
	private String variantVersion = "";
	/**
	 * Field aliases are scoped to the declaring class, so csvorganizationName here does not clash
	 * with the same element name in other commands.
	 */
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";

	/**
	 * an empty constructor to instantiate this commands component for the DSL
	 * 
	 */
	public CsvGenericVariantLink() {

	}

	/**
	* getGenericNumber returns the value of the Java class attribute named 'genericNumber' as a String.
	* 
	* 
	* @return the value of this objects and <code>genericNumber</code> field.
	*/
	public String getGenericNumber() {
		return genericNumber;
	}

	/**
	* setGenericNumber stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param genericNumber the new value for the <code>genericNumber</code> field.
	*/
	public String setGenericNumber(String genericNumber) {
		// Returns the value just stored, not this object. Null is accepted and kept as given.
		this.genericNumber = genericNumber;
		return genericNumber;
	}

	/**
	* getGenericVersion returns the value of the Java class attribute named 'genericVersion' as a String.
	* 
	* 
	* @return the value of this objects and <code>genericVersion</code> field.
	*/
	public String getGenericVersion() {
		return genericVersion;
	}

	/**
	* setGenericVersion stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param genericVersion the new value for the <code>genericVersion</code> field.
	*/
	public String setGenericVersion(String genericVersion) {
		this.genericVersion = genericVersion;
		return genericVersion;
	}

	/**
	* getVariantNumber returns the value of the Java class attribute named 'variantNumber' as a String.
	* 
	* 
	* @return the value of this objects and <code>variantNumber</code> field.
	*/
	public String getVariantNumber() {
		return variantNumber;
	}

	/**
	* setVariantNumber stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param variantNumber the new value for the <code>variantNumber</code> field.
	*/
	public String setVariantNumber(String variantNumber) {
		this.variantNumber = variantNumber;
		return variantNumber;
	}

	/**
	* getVariantVersion returns the value of the Java class attribute named 'variantVersion' as a String.
	* 
	* 
	* @return the value of this objects and <code>variantVersion</code> field.
	*/
	public String getVariantVersion() {
		return variantVersion;
	}

	/**
	* setVariantVersion stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param variantVersion the new value for the <code>variantVersion</code> field.
	*/
	public String setVariantVersion(String variantVersion) {
		this.variantVersion = variantVersion;
		return variantVersion;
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
	 * String representation of this object
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("genericNumber", genericNumber);
		builder.append("genericVersion", genericVersion);
		builder.append("variantNumber", variantNumber);
		builder.append("variantVersion", variantVersion);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		return builder.toString();
	}

	/**
	 * hashCode of this object
	 */
	@Override
	public int hashCode() {
		// Seven appends from 17 with multiplier 37: the handler hash is scaled by 37 six times and
		// organizationID is added last, wrapping on int overflow. A null field contributes 0. Keep
		// this list identical to the one in equals.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(genericNumber);
		builder.append(genericVersion);
		builder.append(variantNumber);
		builder.append(variantVersion);
		builder.append(organizationName);
		builder.append(organizationID);
		return builder.toHashCode();
	}

	/**
	 * equals comparison of this objects attributes versus the attributes of the provided object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof admits subclasses. Only the six csv fields and the handler declared here are
		// compared, not inherited state.
		if (obj instanceof CsvGenericVariantLink) {
			CsvGenericVariantLink other = (CsvGenericVariantLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.genericNumber, other.genericNumber);
			builder.append(this.genericVersion, other.genericVersion);
			builder.append(this.variantNumber, other.variantNumber);
			builder.append(this.variantVersion, other.variantVersion);
			builder.append(this.organizationName, other.organizationName);
			builder.append(this.organizationID, other.organizationID);
			return builder.isEquals();
		}
		return false;
	}

}
