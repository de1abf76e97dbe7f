package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A dataload command which creates a new classic container.
 */
@XStreamAlias("csvClassicContainer")
public class CsvClassicContainer extends BaseDataLoadCommand
{
	/** The service-method that handles this command. */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.createClassicContainer";

	/** The type of container */
	@XStreamAlias("csvcontainerClass")
	private String containerClass = "";

	@XStreamAlias("csvcontainerTemplateRef")
	private String containerTemplateRef = "";

	@XStreamAlias("csvbusinessNamespace")
	private String businessNamespace = "";

	/**
	 * Held as text, not a boolean; any string is accepted and passed on as it is.
	 */
	@XStreamAlias("csvsharingEnabled")
	private String sharingEnabled = "";

	@XStreamAlias("csvcreator")
	private String creator = "";

	/** The name of the owner */
	@XStreamAlias("csvowner")
	private String owner = "";

	/** The name of the subscriber */
	@XStreamAlias("csvsubscriber")
	private String subscriber = "";

	/** The conferencing URL of the container. */
	@XStreamAlias("csvconferencingURL")
	private String conferencingURL = "";

	/** Selects how the creator is used when naming the container. */
	@XStreamAlias("csvcreatorSelector")
	private String creatorSelector = "";

	/**
	 * Constructor creates class instance. No parameters required.
	 */
	public CsvClassicContainer()
	{

	}

	/**
	 * @return the containerClass
	 */
	public String getContainerClass()
	{
		return containerClass;
	}

	/**
	 * @param containerClass
	 *            the containerClass to set
	 */
	public String setContainerClass(String containerClass)
	{
		// Stores the argument as given, null included; nothing is trimmed or checked.
		this.containerClass = containerClass;

		// Returns the argument rather than this, so setters cannot be chained; every setter below
		// follows the same pattern.
		return containerClass;
	}

	/**
	 * @return the containerTemplateRef
	 */
	public String getContainerTemplateRef()
	{
		return containerTemplateRef;
	}

	/**
	 * @param containerTemplateRef
	 *            the containerTemplateRef to set
	 */
	public String setContainerTemplateRef(String containerTemplateRef)
	{
		this.containerTemplateRef = containerTemplateRef;

		return containerTemplateRef;
	}

	/**
	 * @return the businessNamespace
	 */
	public String getBusinessNamespace()
	{
		return businessNamespace;
	}

	/**
	 * @param businessNamespace
	 *            the businessNamespace to set
	 */
	public String setBusinessNamespace(String businessNamespace)
	{
		this.businessNamespace = businessNamespace;

		return businessNamespace;
	}

	/**
	 * @return the sharingEnabled
	 */
	public String getSharingEnabled()
	{
		return sharingEnabled;
	}

	/**
	 * @param sharingEnabled
	 *            the sharingEnabled to set
	 */
	public String setSharingEnabled(String sharingEnabled)
	{
		this.sharingEnabled = sharingEnabled;

		return sharingEnabled;
	}

	/**
	 * @return the creator
	 */
	public String getCreator()
	{
		return creator;
	}

	/**
	 * @param creator
	 *            the creator to set
	 */
	public String setCreator(String creator)
	{
		this.creator = creator;

		return creator;
	}

	/**
	 * @return the owner
	 */
	public String getOwner()
	{
		return owner;
	}

	/**
	 * @param owner
	 *            the owner to set
	 */
	public String setOwner(String owner)
	{
		this.owner = owner;

		return owner;
	}

	/**
	 * @return the subscriber
	 */
	public String getSubscriber()
	{
		return subscriber;
	}

	/**
	 * @param subscriber
	 *            the subscriber to set
	 */
	public String setSubscriber(String subscriber)
	{
		this.subscriber = subscriber;

		return subscriber;
	}

	/**
	 * @return the conferencingURL
	 */
	public String getConferencingURL()
	{
		return conferencingURL;
	}

	/**
	 * @param conferencingURL
	 *            the conferencingURL to set
	 */
	public String setConferencingURL(String conferencingURL)
	{
		this.conferencingURL = conferencingURL;

		return conferencingURL;
	}

	/**
	 * @return the creatorSelector
	 */
	public String getCreatorSelector()
	{
		return creatorSelector;
	}

	/**
	 * @param creatorSelector
	 *            the creatorSelector to set
	 */
	public String setCreatorSelector(String creatorSelector)
	{
		this.creatorSelector = creatorSelector;

		return creatorSelector;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// DEFAULT_STYLE puts the class name and identity hash before the fields, e.g.
		// CsvClassicContainer@<hash>[COMMAND_HANDLER=wt.inf.container.LoadContainer.createClassicContainer,containerClass=,...]
		// for a fresh instance.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("containerClass", containerClass);
		builder.append("containerTemplateRef", containerTemplateRef);
		builder.append("businessNamespace", businessNamespace);
		builder.append("sharingEnabled", sharingEnabled);
		builder.append("creator", creator);
		builder.append("owner", owner);
		builder.append("subscriber", subscriber);
		builder.append("conferencingURL", conferencingURL);
		builder.append("creatorSelector", creatorSelector);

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
		// Hashes the same ten values that equals compares, so equal commands get equal hashes. A
		// field hashed here but not compared in equals would let equal commands get different
		// hashes, so keep this list, equals and toString in step.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(containerClass);
		builder.append(containerTemplateRef);
		builder.append(businessNamespace);
		builder.append(sharingEnabled);
		builder.append(creator);
		builder.append(owner);
		builder.append(subscriber);
		builder.append(conferencingURL);
		builder.append(creatorSelector);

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
		// Identity check skips the ten field comparisons.
		if (this == obj)
			return true;

		// instanceof is false for null, so no separate null test is needed; a subclass instance
		// also passes.
		if (obj instanceof CsvClassicContainer)
		{
			CsvClassicContainer other = (CsvClassicContainer) obj;

			// EqualsBuilder counts two nulls as equal and a null against a non-null as unequal, so
			// a field set to null by a setter causes no NullPointerException.
			EqualsBuilder builder = new EqualsBuilder();
			// The handler takes part, so commands read from XML with different handler attributes
			// differ even when all data fields match. No super.equals call is made, so
			// BaseDataLoadCommand state has no effect.
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(containerClass, other.containerClass);
			builder.append(containerTemplateRef, other.containerTemplateRef);
			builder.append(businessNamespace, other.businessNamespace);
			builder.append(sharingEnabled, other.sharingEnabled);
			builder.append(creator, other.creator);
			builder.append(owner, other.owner);
			builder.append(subscriber, other.subscriber);
			builder.append(conferencingURL, other.conferencingURL);
			builder.append(creatorSelector, other.creatorSelector);

			return builder.isEquals();
		}

		// Any other type, and null, is never equal.
		return false;
	}

}
