/*
 * Holds the five string values of one add-guest load command: the container's class and name, a
 * principal given as a name or DN, a service name, and the handler string. XStream maps it to the
 * csvAddGuest element. The accessors read and write single fields with no required order. equals,
 * hashCode and toString are built from the same five fields, so value equality and hashing agree.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddGuest")
public class CsvAddGuest extends BaseDataLoadCommand {

    /**
     * Read and written as the handler attribute, defaulting to a dotted class-and-method path.
     * With no setter, only reflective access such as XStream's changes it, and it counts toward
     * equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.team.LoadContainerTeam.addGuest";
    /**
     * Columns default to "" rather than null, so a fresh command is fully printable and two fresh
     * commands compare equal.
     */
    @XStreamAlias("csvcontainerClass")
    private String containerClass = "";
    @XStreamAlias("csvcontainerName")
    private String containerName = "";
    @XStreamAlias("csvprincipalNameOrDN")
    private String principalNameOrDN = "";
    @XStreamAlias("csvserviceName")
    private String serviceName = "";

    public CsvAddGuest() {
    }

    public String getContainerClass() {
        return containerClass;
    }

    public String setContainerClass(final String containerClass) {
        this.containerClass = containerClass;
        return containerClass;
    }

    public String getContainerName() {
        return containerName;
    }

    public String setContainerName(final String containerName) {
        this.containerName = containerName;
        return containerName;
    }

    public String getPrincipalNameOrDN() {
        return principalNameOrDN;
    }

    /**
     * Returns the argument it stores. The field accepts either form the name suggests as one plain
     * string, with no parsing here.
     */
    public String setPrincipalNameOrDN(final String principalNameOrDN) {
        this.principalNameOrDN = principalNameOrDN;
        return principalNameOrDN;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String setServiceName(final String serviceName) {
        this.serviceName = serviceName;
        return serviceName;
    }

    @Override
    public String toString() {
        // Output looks like CsvAddGuest@<identity
        // hash>[COMMAND_HANDLER=...,containerClass=...,containerName=...,principalNameOrDN=...,serviceName=...];
        // null fields appear as <null>.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

        builder.append("containerClass", this.containerClass);
        builder.append("containerName", this.containerName);
        builder.append("principalNameOrDN", this.principalNameOrDN);
        builder.append("serviceName", this.serviceName);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Each append updates total = total * 37 + field hash from a start of 17, with null
        // counting as 0. The fixed order keeps the hash stable for equal objects.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);

        builder.append(this.containerClass);
        builder.append(this.containerName);
        builder.append(this.principalNameOrDN);
        builder.append(this.serviceName);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and returns false. Otherwise all five fields must
        // match, null against null counting as a match.
        if (obj instanceof CsvAddGuest) {
            final CsvAddGuest other = (CsvAddGuest) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

            builder.append(this.containerClass, other.containerClass);
            builder.append(this.containerName, other.containerName);
            builder.append(this.principalNameOrDN, other.principalNameOrDN);
            builder.append(this.serviceName, other.serviceName);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
