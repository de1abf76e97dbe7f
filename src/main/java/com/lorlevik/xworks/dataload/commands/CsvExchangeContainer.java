/*
 * Holds the string values of one data-load command as a plain bean that XStream maps to an element
 * named csvExchangeContainer, with the handler string written as an attribute and each other field
 * as a child element whose name carries a csv prefix. Values arrive either through the setters or
 * by XStream filling the fields directly, and nothing here checks or transforms them. The same ten
 * fields, the handler included, feed toString, hashCode and equals, so two instances built from
 * the same input compare equal and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvExchangeContainer")
public class CsvExchangeContainer extends BaseDataLoadCommand {
    
    /**
     * This is an instance field rather than a constant, so XStream writes it out as the handler
     * attribute and can also set it from an incoming document. The class defines no getter or
     * setter for it, so in Java it is only read by the three methods at the end.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.createExchangeContainer";
    
    /**
     * Each value field starts as an empty string rather than null, so a freshly built instance
     * still serializes every element, since XStream skips null fields. The builders below then
     * compare empty strings rather than nulls.
     */
    @XStreamAlias("csvcontainerClass")
    private String containerClass = "";
    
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
    
    @XStreamAlias("csvcreatorSelector")
    private String creatorSelector = "";
    
    public String getContainerClass() {
        return containerClass;
    }
    
    /**
     * Setters here return the value just stored instead of this, so they cannot be chained; for
     * example setContainerClass("x") stores and returns "x". A null argument is stored as is.
     */
    public String setContainerClass(String containerClass) {
        this.containerClass = containerClass;
        return containerClass;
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
    
    public String getCreatorSelector() {
        return creatorSelector;
    }
    
    public String setCreatorSelector(String creatorSelector) {
        this.creatorSelector = creatorSelector;
        return creatorSelector;
    }
    
    @Override
    public String toString() {
        // DEFAULT_STYLE renders the class name and identity hash followed by bracketed name=value
        // pairs, listing the handler first and then the fields in declaration order.
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("containerClass", containerClass);
        tsb.append("containerTemplateRef", containerTemplateRef);
        tsb.append("businessNamespace", businessNamespace);
        tsb.append("sharingEnabled", sharingEnabled);
        tsb.append("creator", creator);
        tsb.append("owner", owner);
        tsb.append("subscriber", subscriber);
        tsb.append("conferencingURL", conferencingURL);
        tsb.append("creatorSelector", creatorSelector);
        return tsb.toString();
    }
    
    @Override
    public int hashCode() {
        // The no-argument builder starts from 17 and multiplies by 37 before adding each field's
        // hash, so field order matters, and a null field adds only the multiplier. The field list
        // matches equals exactly, which keeps the two consistent.
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(COMMAND_HANDLER);
        hcb.append(containerClass);
        hcb.append(containerTemplateRef);
        hcb.append(businessNamespace);
        hcb.append(sharingEnabled);
        hcb.append(creator);
        hcb.append(owner);
        hcb.append(subscriber);
        hcb.append(conferencingURL);
        hcb.append(creatorSelector);
        return hcb.toHashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // instanceof also admits subclasses, and the comparison then covers only the fields
        // declared in this class. EqualsBuilder matches each pair null-safely, so two nulls count
        // as equal.
        if (o instanceof CsvExchangeContainer) {
            CsvExchangeContainer pg = (CsvExchangeContainer) o;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, pg.COMMAND_HANDLER);
            eb.append(containerClass, pg.containerClass);
            eb.append(containerTemplateRef, pg.containerTemplateRef);
            eb.append(businessNamespace, pg.businessNamespace);
            eb.append(sharingEnabled, pg.sharingEnabled);
            eb.append(creator, pg.creator);
            eb.append(owner, pg.owner);
            eb.append(subscriber, pg.subscriber);
            eb.append(conferencingURL, pg.conferencingURL);
            eb.append(creatorSelector, pg.creatorSelector);
            return eb.isEquals();
        }
        return false;
    }
}
