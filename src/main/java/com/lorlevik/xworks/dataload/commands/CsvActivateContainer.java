/*
 * Carries the container class and name for one activate-container record so XStream can write and
 * read it as a csvActivateContainer element. The handler becomes an attribute and the two values
 * become csv-prefixed child elements. toString, hashCode and equals each cover the handler and
 * both fields, in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvActivateContainer")
public class CsvActivateContainer extends BaseDataLoadCommand{

    /**
     * Serialized as an attribute and compared in equals, so a handler read from XML overrides this
     * default and changes equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.team.LoadContainerTeam.activateContainer";

    /**
     * Both values start as empty strings rather than null and are never checked for content.
     */
    @XStreamAlias("csvcontainerClass")
    private String containerClass = "";
    @XStreamAlias("csvcontainerName")
    private String containerName = "";
    
    /**
     * @return containerClass
     */
    public String getContainerClass() {
        return containerClass;
    }

    /**
     * @param containerClass : Container Class
     * @return container class
     */
    public String setContainerClass(String containerClass) {
        // The argument is stored unchecked and returned as is; returning it instead of this rules
        // out chained calls.
        this.containerClass = containerClass;
        return containerClass;
    }

    /**
     * @return Container name
     */
    public String getContainerName() {
        return containerName;
    }

    /**
     * @param containerName Name of the container
     * @return Container Name
     */
    public String setContainerName(String containerName) {
        this.containerName = containerName;
        return containerName;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("containerClass", containerClass);
        tsb.append("containerName", containerName);
        return tsb.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // With the default builder the result is ((17*37 + h(COMMAND_HANDLER))*37 +
        // h(containerClass))*37 + h(containerName), where h is String.hashCode and null counts as
        // 0.
        final HashCodeBuilder hb = new HashCodeBuilder();
        hb.append(COMMAND_HANDLER);
        hb.append(containerClass);
        hb.append(containerName);
        return hb.toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // Null and other command types fail instanceof and give false; two null fields on both
        // sides count as equal.
        if(obj instanceof CsvActivateContainer) {
            CsvActivateContainer castObj = (CsvActivateContainer) obj;
            final EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, castObj.COMMAND_HANDLER);
            eb.append(containerClass, castObj.containerClass);
            eb.append(containerName, castObj.containerName);
            return eb.isEquals();
        } else
            return false;
    }

}
