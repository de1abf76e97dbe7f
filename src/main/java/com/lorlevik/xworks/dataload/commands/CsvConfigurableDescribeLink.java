package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A dataload command for creating a ConfigurableDescribeLink object.
 */
@XStreamAlias("csvConfigurableDescribeLink")
public class CsvConfigurableDescribeLink extends BaseDataLoadCommand
{
	/** The service-method that handles this command. */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.configurablelink.LoadConfigurableLink.createConfigurableDescribeLink";

	/** The type of the link to create. */
	@XStreamAlias("csvlinkType")
	private String linkType = "";

	/** The number associated with an instance of side A of the link. */
	@XStreamAlias("csvroleANumber")
	private String roleANumber = "";

	/** The version ID associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAVersion")
	private String roleAVersion = "";

	/** The iteration ID associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAIteration")
	private String roleAIteration = "";

	/** The view name associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAView")
	private String roleAView = "";

	/** The variation1 value associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAVariation1")
	private String roleAVariation1 = "";

	/** The variation2 value associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAVariation2")
	private String roleAVariation2 = "";

	/** The organization id associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAOrganizationId")
	private String roleAOrganizationId = "";

	/** The organization name associated with an instance of side A of the link. */
	@XStreamAlias("csvroleAOrganizationName")
	private String roleAOrganizationName = "";

	/** The number associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBNumber")
	private String roleBNumber = "";

	/** The version ID associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBVersion")
	private String roleBVersion = "";

	/** The iteration ID associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBIteration")
	private String roleBIteration = "";

	/** The view name associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBView")
	private String roleBView = "";

	/** The variation1 value associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBVariation1")
	private String roleBVariation1 = "";

	/** The variation2 value associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBVariation2")
	private String roleBVariation2 = "";

	/** The organization id associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBOrganizationId")
	private String roleBOrganizationId = "";

	/** The organization name associated with an instance of side B of the link. */
	@XStreamAlias("csvroleBOrganizationName")
	private String roleBOrganizationName = "";

	/** Whether the link is marked as suspect (true or false). */
	@XStreamAlias("csvissuspect")
	private String issuspect = "";

	/**
	 * Constructor creates class instance. No parameters required.
	 */
	public CsvConfigurableDescribeLink()
	{

	}

	/**
	 * @return the linkType
	 */
	public String getLinkType()
	{
		return linkType;
	}

	/**
	 * @param linkType
	 *            the linkType to set
	 */
	public String setLinkType(String linkType)
	{
		// Stores the argument as given, null included, and returns it instead of this; every
		// setter in this class works the same way.
		this.linkType = linkType;

		return linkType;
	}

	/**
	 * @return the roleANumber
	 */
	public String getRoleANumber()
	{
		return roleANumber;
	}

	/**
	 * @param roleANumber
	 *            the roleANumber to set
	 */
	public String setRoleANumber(String roleANumber)
	{
		this.roleANumber = roleANumber;

		return roleANumber;
	}

	/**
	 * @return the roleAVersion
	 */
	public String getRoleAVersion()
	{
		return roleAVersion;
	}

	/**
	 * @param roleAVersion
	 *            the roleAVersion to set
	 */
	public String setRoleAVersion(String roleAVersion)
	{
		this.roleAVersion = roleAVersion;

		return roleAVersion;
	}

	/**
	 * @return the roleAIteration
	 */
	public String getRoleAIteration()
	{
		return roleAIteration;
	}

	/**
	 * @param roleAIteration
	 *            the roleAIteration to set
	 */
	public String setRoleAIteration(String roleAIteration)
	{
		this.roleAIteration = roleAIteration;

		return roleAIteration;
	}

	/**
	 * @return the roleAView
	 */
	public String getRoleAView()
	{
		return roleAView;
	}

	/**
	 * @param roleAView
	 *            the roleAView to set
	 */
	public String setRoleAView(String roleAView)
	{
		this.roleAView = roleAView;

		return roleAView;
	}

	/**
	 * @return the roleAVariation1
	 */
	public String getRoleAVariation1()
	{
		return roleAVariation1;
	}

	/**
	 * @param roleAVariation1
	 *            the roleAVariation1 to set
	 */
	public String setRoleAVariation1(String roleAVariation1)
	{
		this.roleAVariation1 = roleAVariation1;

		return roleAVariation1;
	}

	/**
	 * @return the roleAVariation2
	 */
	public String getRoleAVariation2()
	{
		return roleAVariation2;
	}

	/**
	 * @param roleAVariation2
	 *            the roleAVariation2 to set
	 */
	public String setRoleAVariation2(String roleAVariation2)
	{
		this.roleAVariation2 = roleAVariation2;

		return roleAVariation2;
	}

	/**
	 * @return the roleAOrganizationId
	 */
	public String getRoleAOrganizationId()
	{
		return roleAOrganizationId;
	}

	/**
	 * @param roleAOrganizationId
	 *            the roleAOrganizationId to set
	 */
	public String setRoleAOrganizationId(String roleAOrganizationId)
	{
		this.roleAOrganizationId = roleAOrganizationId;

		return roleAOrganizationId;
	}

	/**
	 * @return the roleAOrganizationName
	 */
	public String getRoleAOrganizationName()
	{
		return roleAOrganizationName;
	}

	/**
	 * @param roleAOrganizationName
	 *            the roleAOrganizationName to set
	 */
	public String setRoleAOrganizationName(String roleAOrganizationName)
	{
		this.roleAOrganizationName = roleAOrganizationName;

		return roleAOrganizationName;
	}

	/**
	 * @return the roleBNumber
	 */
	public String getRoleBNumber()
	{
		return roleBNumber;
	}

	/**
	 * @param roleBNumber
	 *            the roleBNumber to set
	 */
	public String setRoleBNumber(String roleBNumber)
	{
		this.roleBNumber = roleBNumber;

		return roleBNumber;
	}

	/**
	 * @return the roleBVersion
	 */
	public String getRoleBVersion()
	{
		return roleBVersion;
	}

	/**
	 * @param roleBVersion
	 *            the roleBVersion to set
	 */
	public String setRoleBVersion(String roleBVersion)
	{
		this.roleBVersion = roleBVersion;

		return roleBVersion;
	}

	/**
	 * @return the roleBIteration
	 */
	public String getRoleBIteration()
	{
		return roleBIteration;
	}

	/**
	 * @param roleBIteration
	 *            the roleBIteration to set
	 */
	public String setRoleBIteration(String roleBIteration)
	{
		this.roleBIteration = roleBIteration;

		return roleBIteration;
	}

	/**
	 * @return the roleBView
	 */
	public String getRoleBView()
	{
		return roleBView;
	}

	/**
	 * @param roleBView
	 *            the roleBView to set
	 */
	public String setRoleBView(String roleBView)
	{
		this.roleBView = roleBView;

		return roleBView;
	}

	/**
	 * @return the roleBVariation1
	 */
	public String getRoleBVariation1()
	{
		return roleBVariation1;
	}

	/**
	 * @param roleBVariation1
	 *            the roleBVariation1 to set
	 */
	public String setRoleBVariation1(String roleBVariation1)
	{
		this.roleBVariation1 = roleBVariation1;

		return roleBVariation1;
	}

	/**
	 * @return the roleBVariation2
	 */
	public String getRoleBVariation2()
	{
		return roleBVariation2;
	}

	/**
	 * @param roleBVariation2
	 *            the roleBVariation2 to set
	 */
	public String setRoleBVariation2(String roleBVariation2)
	{
		this.roleBVariation2 = roleBVariation2;

		return roleBVariation2;
	}

	/**
	 * @return the roleBOrganizationId
	 */
	public String getRoleBOrganizationId()
	{
		return roleBOrganizationId;
	}

	/**
	 * @param roleBOrganizationId
	 *            the roleBOrganizationId to set
	 */
	public String setRoleBOrganizationId(String roleBOrganizationId)
	{
		this.roleBOrganizationId = roleBOrganizationId;

		return roleBOrganizationId;
	}

	/**
	 * @return the roleBOrganizationName
	 */
	public String getRoleBOrganizationName()
	{
		return roleBOrganizationName;
	}

	/**
	 * @param roleBOrganizationName
	 *            the roleBOrganizationName to set
	 */
	public String setRoleBOrganizationName(String roleBOrganizationName)
	{
		this.roleBOrganizationName = roleBOrganizationName;

		return roleBOrganizationName;
	}

	/**
	 * @return the issuspect
	 */
	public String getIssuspect()
	{
		return issuspect;
	}

	/**
	 * @param issuspect
	 *            the issuspect to set
	 */
	public String setIssuspect(String issuspect)
	{
		// Any string is stored; nothing here limits the value to true or false.
		this.issuspect = issuspect;

		return issuspect;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Prints side A fields, then side B, then issuspect, after the class name and identity
		// hash, e.g.
		// CsvConfigurableDescribeLink@<hash>[COMMAND_HANDLER=wt.configurablelink.LoadConfigurableLink.createConfigurableDescribeLink,linkType=,roleANumber=,...,issuspect=]
		// for a fresh instance.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("linkType", linkType);
		builder.append("roleANumber", roleANumber);
		builder.append("roleAVersion", roleAVersion);
		builder.append("roleAIteration", roleAIteration);
		builder.append("roleAView", roleAView);
		builder.append("roleAVariation1", roleAVariation1);
		builder.append("roleAVariation2", roleAVariation2);
		builder.append("roleAOrganizationId", roleAOrganizationId);
		builder.append("roleAOrganizationName", roleAOrganizationName);
		builder.append("roleBNumber", roleBNumber);
		builder.append("roleBVersion", roleBVersion);
		builder.append("roleBIteration", roleBIteration);
		builder.append("roleBView", roleBView);
		builder.append("roleBVariation1", roleBVariation1);
		builder.append("roleBVariation2", roleBVariation2);
		builder.append("roleBOrganizationId", roleBOrganizationId);
		builder.append("roleBOrganizationName", roleBOrganizationName);
		builder.append("issuspect", issuspect);

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Hashes the handler plus eighteen data fields, the same nineteen values that equals
		// compares. HashCodeBuilder multiplies the running total by 37 before adding each value,
		// so order matters. A link and its mirror, with side A and side B swapped, usually get
		// different hashes.
		HashCodeBuilder builder = new HashCodeBuilder();
		// Starting from 17, the total becomes 17 * 37 + handler hash. That result is then
		// multiplied by 37 and the linkType hash added, and so on for every line below; a null
		// adds 0.
		builder.append(COMMAND_HANDLER);
		builder.append(linkType);
		builder.append(roleANumber);
		builder.append(roleAVersion);
		builder.append(roleAIteration);
		builder.append(roleAView);
		builder.append(roleAVariation1);
		builder.append(roleAVariation2);
		builder.append(roleAOrganizationId);
		builder.append(roleAOrganizationName);
		builder.append(roleBNumber);
		builder.append(roleBVersion);
		builder.append(roleBIteration);
		builder.append(roleBView);
		builder.append(roleBVariation1);
		builder.append(roleBVariation2);
		builder.append(roleBOrganizationId);
		builder.append(roleBOrganizationName);
		// issuspect is hashed as text, so a difference in case changes the hash.
		builder.append(issuspect);

		return builder.toHashCode();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Identity short-cut skips nineteen comparisons.
		if (this == obj)
			return true;

		// instanceof is false for null, so null reaches the final return false; a subclass
		// instance passes the test.
		if (obj instanceof CsvConfigurableDescribeLink)
		{
			CsvConfigurableDescribeLink other = (CsvConfigurableDescribeLink) obj;

			// EqualsBuilder treats two nulls as equal and a null against a value as unequal. Once
			// a pair differs, later appends stop comparing.
			EqualsBuilder builder = new EqualsBuilder();
			// The handler attribute is part of equality, so links read from XML with different
			// handlers differ. BaseDataLoadCommand state is left out, since super.equals is not
			// called.
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);

			// Each role field is compared only with its namesake on the other link. A link whose
			// side A and side B values are swapped is therefore not equal to the original.
			builder.append(linkType, other.linkType);
			// Number alone does not decide a match. Version, iteration, view, both variations and
			// both organization fields must match too, so the same number at a different iteration
			// makes the links unequal.
			builder.append(roleANumber, other.roleANumber);
			builder.append(roleAVersion, other.roleAVersion);
			builder.append(roleAIteration, other.roleAIteration);
			builder.append(roleAView, other.roleAView);
			builder.append(roleAVariation1, other.roleAVariation1);
			builder.append(roleAVariation2, other.roleAVariation2);
			builder.append(roleAOrganizationId, other.roleAOrganizationId);
			builder.append(roleAOrganizationName, other.roleAOrganizationName);
			builder.append(roleBNumber, other.roleBNumber);
			builder.append(roleBVersion, other.roleBVersion);
			builder.append(roleBIteration, other.roleBIteration);
			builder.append(roleBView, other.roleBView);
			builder.append(roleBVariation1, other.roleBVariation1);
			builder.append(roleBVariation2, other.roleBVariation2);
			builder.append(roleBOrganizationId, other.roleBOrganizationId);
			builder.append(roleBOrganizationName, other.roleBOrganizationName);
			// Compared as plain text, so "true" and "TRUE" count as different links.
			builder.append(issuspect, other.issuspect);

			return builder.isEquals();
		}

		// Any other type, and null, is never equal.
		return false;
	}

}
