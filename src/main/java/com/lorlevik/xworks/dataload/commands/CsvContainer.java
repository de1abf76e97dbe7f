/*
 * Holds one container-creation row as strings that XStream maps to and from XML: the class becomes
 * the element csvContainer, the fixed handler string becomes a handler attribute, and every other
 * field becomes a child element named with a csv prefix. Callers fill the fields through setters
 * and read them through getters. toString, hashCode and equals all walk the same sixteen fields in
 * the same order. As a result, instances whose shown fields match print alike, hash alike and
 * compare equal.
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
 * The element alias csvContainer is the name the XML uses for instances of this class, so changing
 * it changes which elements are read and written.
 */
@XStreamAlias("csvContainer")
public class CsvContainer extends BaseDataLoadCommand {

    /**
     * The handler string is written as an attribute rather than a child element and has no setter
     * here. It takes part in equals and hashCode, so two instances with different handler values
     * never compare equal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.createContainer";

    /**
     * Every data field starts as an empty string rather than null, so two freshly constructed
     * instances compare equal and print empty values.
     */
    @XStreamAlias("csvcontainerClass")
    private String containerClass = "";

    @XStreamAlias("csvcontainerName")
    private String containerName = "";

    @XStreamAlias("csvsharedTeamName")
    private String sharedTeamName = "";

    @XStreamAlias("csvcontainerExtendable")
    private String containerExtendable = "";

    @XStreamAlias("csvparentContainerPath")
    private String parentContainerPath = "";

    @XStreamAlias("csvcontainerTemplateRef")
    private String containerTemplateRef = "";

    @XStreamAlias("csvbusinessNamespace")
    private String businessNamespace = "";

    @XStreamAlias("csvsharingEnabled")
    private String sharingEnabled = "";

    @XStreamAlias("csvcreator")
    private String creator = "";

    @XStreamAlias("csvowner")
    private String owner = "";

    @XStreamAlias("csvsubscriber")
    private String subscriber = "";

    @XStreamAlias("csvconferencingURL")
    private String conferencingURL = "";

    @XStreamAlias("csvdescription")
    private String description = "";

    @XStreamAlias("csvorganization")
    private String organization = "";

    @XStreamAlias("csvcreatorSelector")
    private String creatorSelector = "";


    public String getContainerClass() {
        return containerClass;
    }

    /**
     * Every setter in this class stores the argument and returns that same argument, not the
     * previous value. Null is accepted and stored unchecked.
     */
    public String setContainerClass(String containerClass) {
        this.containerClass = containerClass;
        return containerClass;
    }

    public String getContainerName() {

        return containerName;
    }

    public String setContainerName(String containerName) {
        this.containerName = containerName;
        return containerName;
    }

    public String getSharedTeamName() {

        return sharedTeamName;
    }

    public String setSharedTeamName(String sharedTeamName) {
        this.sharedTeamName = sharedTeamName;
        return sharedTeamName;
    }

    public String getContainerExtendable() {

        return containerExtendable;
    }

    public String setContainerExtendable(String containerExtendable) {
        this.containerExtendable = containerExtendable;
        return containerExtendable;
    }

    public String getParentContainerPath() {

        return parentContainerPath;
    }

    public String setParentContainerPath(String parentContainerPath) {
        this.parentContainerPath = parentContainerPath;
        return parentContainerPath;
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

    public String getOrganization() {
        return organization;
    }

    public String setOrganization(String organization) {
        this.organization = organization;
        return organization;
    }

    public String getCreatorSelector() {
        return creatorSelector;
    }

    public String setCreatorSelector(String creatorSelector) {
        this.creatorSelector = creatorSelector;
        return creatorSelector;
    }


    /**
     * Renders the fully qualified class name and identity hash, then all sixteen fields in
     * declaration order, for example
     * ...CsvContainer@<hash>[COMMAND_HANDLER=wt.inf.container.LoadContainer.createContainer,containerClass=,...]
     * for a new instance.
     */
    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("containerClass", this.containerClass);
        builder.append("containerName", this.containerName);
        builder.append("sharedTeamName", this.sharedTeamName);
        builder.append("containerExtendable", this.containerExtendable);
        builder.append("parentContainerPath", this.parentContainerPath);
        builder.append("containerTemplateRef", this.containerTemplateRef);
        builder.append("businessNamespace", this.businessNamespace);
        builder.append("sharingEnabled", this.sharingEnabled);
        builder.append("creator", this.creator);
        builder.append("owner", this.owner);
        builder.append("subscriber", this.subscriber);
        builder.append("conferencingURL", this.conferencingURL);
        builder.append("description", this.description);
        builder.append("organization", this.organization);
        builder.append("creatorSelector", this.creatorSelector);
        return builder.toString();
    }

    /**
     * HashCodeBuilder starts at 17 and, for each field, sets total = total * 37 + that field's
     * hash, with null adding 0. A single field with hash h would give 629 + h. The append order
     * must stay aligned with the fields that equals compares.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.containerClass);
        builder.append(this.containerName);
        builder.append(this.sharedTeamName);
        builder.append(this.containerExtendable);
        builder.append(this.parentContainerPath);
        builder.append(this.containerTemplateRef);
        builder.append(this.businessNamespace);
        builder.append(this.sharingEnabled);
        builder.append(this.creator);
        builder.append(this.owner);
        builder.append(this.subscriber);
        builder.append(this.conferencingURL);
        builder.append(this.description);
        builder.append(this.organization);
        builder.append(this.creatorSelector);
        
        return builder.toHashCode();
    }

    /**
     * The same reference short-circuits to true. Otherwise the argument must pass the instanceof
     * check, which null fails and subclass instances pass, and each field is compared pairwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof CsvContainer) {
            CsvContainer other = (CsvContainer)obj;
            // Once any pair differs, later appends are skipped and isEquals reports false; two
            // nulls count as equal.
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(containerClass, other.containerClass);
            builder.append(containerName, other.containerName);
            builder.append(sharedTeamName, other.sharedTeamName);
            builder.append(containerExtendable, other.containerExtendable);
            builder.append(parentContainerPath, other.parentContainerPath);
            builder.append(containerTemplateRef, other.containerTemplateRef);
            builder.append(businessNamespace, other.businessNamespace);
            builder.append(sharingEnabled, other.sharingEnabled);
            builder.append(creator, other.creator);
            builder.append(owner, other.owner);
            builder.append(subscriber, other.subscriber);
            builder.append(conferencingURL, other.conferencingURL);
            builder.append(description, other.description);
            builder.append(organization, other.organization);
            builder.append(creatorSelector, other.creatorSelector);
            return builder.isEquals();
        }
        // Reached for null and for any object that is not a CsvContainer.
        return false;
    }
}
