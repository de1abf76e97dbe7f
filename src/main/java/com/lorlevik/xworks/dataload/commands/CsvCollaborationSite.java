package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A dataload command which loads the information of a collaboration site.
 */
@XStreamAlias("csvCollaborationSite")
public class CsvCollaborationSite extends BaseDataLoadCommand
{
	/** The service-method that handles this command. */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.fedInfra.collaboration.LoadCollaborationSite.createCollaborationSite";

	/** The string which serves as the name for the collaboration site instance. */
	@XStreamAlias("csvname")
	private String name = "";

	/** The description of the collaboration site instance. */
	@XStreamAlias("csvdescription")
	private String description = "";

	/** The URL of the collaboration site being loaded. */
	@XStreamAlias("csvsiteURL")
	private String siteURL = "";

	/** The name of the repository to which the collaboration site being loaded is registered. */
	@XStreamAlias("csvrepositoryName")
	private String repositoryName = "";

	/** The GUID of the repository to which the collaboration site being loaded is registered. */
	@XStreamAlias("csvrepositoryGUID")
	private String repositoryGUID = "";

	/**
	 * The domain associated with the repository to which the collaboration site is registered.
	 */
	@XStreamAlias("csvrepositoryDomain")
	private String repositoryDomain = "";

	/** The user or group to which the collaboration site is being registered. */
	@XStreamAlias("csvsitePrincipal")
	private String sitePrincipal = "";

	/**
	 * Constructor creates class instance. No parameters required.
	 */
	public CsvCollaborationSite()
	{

	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public String setName(String name)
	{
		// Stores the argument as given, null included, and returns it rather than this, so calls
		// cannot be chained. Every setter below works the same way.
		this.name = name;

		return name;
	}

	/**
	 * @return the description
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public String setDescription(String description)
	{
		this.description = description;

		return description;
	}

	/**
	 * @return the siteURL
	 */
	public String getSiteURL()
	{
		return siteURL;
	}

	/**
	 * @param siteURL
	 *            the siteURL to set
	 */
	public String setSiteURL(String siteURL)
	{
		this.siteURL = siteURL;

		return siteURL;
	}

	/**
	 * @return the repositoryName
	 */
	public String getRepositoryName()
	{
		return repositoryName;
	}

	/**
	 * @param repositoryName
	 *            the repositoryName to set
	 */
	public String setRepositoryName(String repositoryName)
	{
		this.repositoryName = repositoryName;

		return repositoryName;
	}

	/**
	 * @return the repositoryGUID
	 */
	public String getRepositoryGUID()
	{
		return repositoryGUID;
	}

	/**
	 * @param repositoryGUID
	 *            the repositoryGUID to set
	 */
	public String setRepositoryGUID(String repositoryGUID)
	{
		this.repositoryGUID = repositoryGUID;

		return repositoryGUID;
	}

	/**
	 * @return the repositoryDomain
	 */
	public String getRepositoryDomain()
	{
		return repositoryDomain;
	}

	/**
	 * @param repositoryDomain
	 *            the repositoryDomain to set
	 */
	public String setRepositoryDomain(String repositoryDomain)
	{
		this.repositoryDomain = repositoryDomain;

		return repositoryDomain;
	}

	/**
	 * @return the sitePrincipal
	 */
	public String getSitePrincipal()
	{
		return sitePrincipal;
	}

	/**
	 * @param sitePrincipal
	 *            the sitePrincipal to set
	 */
	public String setSitePrincipal(String sitePrincipal)
	{
		this.sitePrincipal = sitePrincipal;

		return sitePrincipal;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Fields appear in declaration order after the class name and identity hash, e.g.
		// CsvCollaborationSite@<hash>[COMMAND_HANDLER=...,name=,description=,...]. Empty fields
		// print nothing after the equals sign.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("description", description);
		builder.append("siteURL", siteURL);
		builder.append("repositoryName", repositoryName);
		builder.append("repositoryGUID", repositoryGUID);
		builder.append("repositoryDomain", repositoryDomain);
		builder.append("sitePrincipal", sitePrincipal);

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
		// Covers the handler and all seven data fields, the same set as equals. A field hashed
		// here but left out of equals would let equal sites get different hashes, so add new
		// fields here, in equals and in toString together.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(description);
		builder.append(siteURL);
		builder.append(repositoryName);
		builder.append(repositoryGUID);
		builder.append(repositoryDomain);
		builder.append(sitePrincipal);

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
		// Identity short-cut before the field comparisons.
		if (this == obj)
			return true;

		// instanceof is false for null, so null falls through to the final false.
		if (obj instanceof CsvCollaborationSite)
		{
			CsvCollaborationSite other = (CsvCollaborationSite) obj;

			// EqualsBuilder handles null fields: two nulls match, a null and a value do not. After
			// the first mismatch, later appends no longer compare.
			EqualsBuilder builder = new EqualsBuilder();
			// The handler attribute is compared too; BaseDataLoadCommand state is not, since
			// super.equals is not called.
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			// All seven data fields must match, so two entries with the same name but a different
			// siteURL or repositoryGUID are distinct.
			builder.append(name, other.name);
			builder.append(description, other.description);
			builder.append(siteURL, other.siteURL);
			builder.append(repositoryName, other.repositoryName);
			builder.append(repositoryGUID, other.repositoryGUID);
			builder.append(repositoryDomain, other.repositoryDomain);
			builder.append(sitePrincipal, other.sitePrincipal);

			return builder.isEquals();
		}

		return false;
	}
}
