/*
 * Holds one organization-container record as string fields that XStream writes as a
 * csvOrgContainer element. The handler name goes into a handler attribute, and each other field
 * goes into a child element named by its csv-prefixed alias. Values arrive through the setters or
 * from XML and are kept as raw text. toString, hashCode and equals all walk the same thirteen data
 * fields plus the handler in one fixed order, which keeps equality and hashing consistent.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvOrgContainer")
public class CsvOrgContainer extends BaseDataLoadCommand {

	/**
	 * Emitted as the handler attribute, not as an element. With no accessor, only this initializer
	 * or an incoming handler attribute sets it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.createOrgContainer";

	/**
	 * The alias, not the field name, fixes the XML element name. Every field defaults to an empty
	 * string until a setter or XStream replaces it.
	 */
	@XStreamAlias("csvcontainerName")
	private String containerName = "";
	@XStreamAlias("csvcontainerTemplateRef")
	private String containerTemplateRef = "";
	@XStreamAlias("csvbusinessNamespace")
	private String businessNamespace = "";
	/**
	 * Held as text; no parsing to a boolean or any check on its value happens in this class.
	 */
	@XStreamAlias("csvsharingEnabled")
	private String sharingEnabled = "";
	@XStreamAlias("csvcreator")
	private String creator = "";
	@XStreamAlias("csvowner")
	private String owner = "";
	@XStreamAlias("csvsubscriber")
	private String subscriber = "";
	/**
	 * Kept as an ordinary string; nothing here validates it as a URL.
	 */
	@XStreamAlias("csvconferencingURL")
	private String conferencingURL = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvinternetDomain")
	private String internetDomain = "";
	/**
	 * The capitalized name is used verbatim in toString output; XML uses the csv-prefixed alias.
	 */
	@XStreamAlias("csvOrganizationAddress")
	private String OrganizationAddress = "";
	@XStreamAlias("csvconferencingID")
	private String conferencingID = "";
	@XStreamAlias("csvrestrictedDirectorySearchScope")
	private String restrictedDirectorySearchScope = "";

	public String getContainerName() {
		return containerName;
	}

	/**
	 * Setters hand back the stored value instead of this, so they cannot be chained, and they
	 * accept null without complaint.
	 */
	public String setContainerName(String containerName) {
		this.containerName = containerName;
		return containerName;
	}

	public String getContainerTemplateRef() {
		return containerTemplateRef;
	}

	public String setContainerTemplateRef(String containerTemplateRef) {
		this.containerTemplateRef = containerTemplateRef;
		return containerTemplateRef;
	}

	public String getBusinessNamespace() {
		return businessNamespace;
	}

	public String setBusinessNamespace(String businessNamespace) {
		this.businessNamespace = businessNamespace;
		return businessNamespace;
	}

	public String getSharingEnabled() {
		return sharingEnabled;
	}

	public String setSharingEnabled(String sharingEnabled) {
		this.sharingEnabled = sharingEnabled;
		return sharingEnabled;
	}

	public String getCreator() {
		return creator;
	}

	public String setCreator(String creator) {
		this.creator = creator;
		return creator;
	}

	public String getOwner() {
		return owner;
	}

	public String setOwner(String owner) {
		this.owner = owner;
		return owner;
	}

	public String getSubscriber() {
		return subscriber;
	}

	public String setSubscriber(String subscriber) {
		this.subscriber = subscriber;
		return subscriber;
	}

	public String getConferencingURL() {
		return conferencingURL;
	}

	public String setConferencingURL(String conferencingURL) {
		this.conferencingURL = conferencingURL;
		return conferencingURL;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getInternetDomain() {
		return internetDomain;
	}

	public String setInternetDomain(String internetDomain) {
		this.internetDomain = internetDomain;
		return internetDomain;
	}

	public String getOrganizationAddress() {
		return OrganizationAddress;
	}

	public String setOrganizationAddress(String OrganizationAddress) {
		this.OrganizationAddress = OrganizationAddress;
		return OrganizationAddress;
	}

	public String getConferencingID() {
		return conferencingID;
	}

	public String setConferencingID(String conferencingID) {
		this.conferencingID = conferencingID;
		return conferencingID;
	}

	public String getRestrictedDirectorySearchScope() {
		return restrictedDirectorySearchScope;
	}

	public String setRestrictedDirectorySearchScope(String restrictedDirectorySearchScope) {
		this.restrictedDirectorySearchScope = restrictedDirectorySearchScope;
		return restrictedDirectorySearchScope;
	}

	/**
	 * Lists the handler first and then every field in declaration order inside
	 * ClassName@hash[...], with <null> for any null value.
	 */
	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		sb.append("COMMAND_HANDLER", COMMAND_HANDLER);

		sb.append("containerName", containerName);
		sb.append("containerTemplateRef", containerTemplateRef);
		sb.append("businessNamespace", businessNamespace);
		sb.append("sharingEnabled", sharingEnabled);
		sb.append("creator", creator);
		sb.append("owner", owner);
		sb.append("subscriber", subscriber);
		sb.append("conferencingURL", conferencingURL);
		sb.append("description", description);
		sb.append("internetDomain", internetDomain);
		sb.append("OrganizationAddress", OrganizationAddress);
		sb.append("conferencingID", conferencingID);
		sb.append("restrictedDirectorySearchScope", restrictedDirectorySearchScope);

		return sb.toString();
	}

	/**
	 * Uses the same fields and order as equals, so equal containers hash alike. Any added field
	 * belongs in all three methods. Each append multiplies the running total by 37 from a start of
	 * 17, wrapping silently on int overflow.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder sb = new HashCodeBuilder();

		sb.append(COMMAND_HANDLER);

		sb.append(containerName);
		sb.append(containerTemplateRef);
		sb.append(businessNamespace);
		sb.append(sharingEnabled);
		sb.append(creator);
		sb.append(owner);
		sb.append(subscriber);
		sb.append(conferencingURL);
		sb.append(description);
		sb.append(internetDomain);
		sb.append(OrganizationAddress);
		sb.append(conferencingID);
		sb.append(restrictedDirectorySearchScope);

		return sb.toHashCode();
	}

	/**
	 * True for the same instance at once. Otherwise obj must be a CsvOrgContainer or subclass, and
	 * every declared field must match by null-safe equals, so null and an empty string count as
	 * different.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj instanceof CsvOrgContainer){
			CsvOrgContainer casted = ((CsvOrgContainer)obj);

			EqualsBuilder sb = new EqualsBuilder();

			sb.append(COMMAND_HANDLER, casted.COMMAND_HANDLER);

			sb.append(containerName, casted.containerName);
			sb.append(containerTemplateRef, casted.containerTemplateRef);
			sb.append(businessNamespace, casted.businessNamespace);
			sb.append(sharingEnabled, casted.sharingEnabled);
			sb.append(creator, casted.creator);
			sb.append(owner, casted.owner);
			sb.append(subscriber, casted.subscriber);
			sb.append(conferencingURL, casted.conferencingURL);
			sb.append(description, casted.description);
			sb.append(internetDomain, casted.internetDomain);
			sb.append(OrganizationAddress, casted.OrganizationAddress);
			sb.append(conferencingID, casted.conferencingID);
			sb.append(restrictedDirectorySearchScope, casted.restrictedDirectorySearchScope);

			// After the first mismatch, isEquals is fixed at false and the remaining appends do no
			// work.
			return sb.isEquals();
		}else{
			return false;
		}
	}


}
