/*
 * Holds one content-URL row as strings for XStream: the class maps to csvContentURL, the fixed
 * handler string to a handler attribute, and user, linkTo and contdesc to csv-prefixed child
 * elements. Setters store and return the given value. toString, hashCode and equals all walk the
 * handler plus the three data fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvContentURL")
public class CsvContentURL extends BaseDataLoadCommand {

    /**
     * Besides the class alias, this handler value is all that separates this class's XML from
     * CsvContentAggregateURL's, whose fields use the same aliases.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.load.LoadContent.createContentURL";

    @XStreamAlias("csvuser")
    private String user = "";

    @XStreamAlias("csvlinkTo")
    private String linkTo = "";

    @XStreamAlias("csvcontdesc")
    private String contdesc = "";

    public String getUser() {
        return user;
    }

    public String setUser(String user) {
        this.user = user;
        return user;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public String setLinkTo(String linkTo) {
        this.linkTo = linkTo;
        return linkTo;
    }

    public String getContdesc() {
        return contdesc;
    }

    public String setContdesc(String contdesc) {
        this.contdesc = contdesc;
        return contdesc;
    }


    /**
     * Prints the fully qualified class name and identity hash, then the handler and the three
     * fields; a new instance gives
     * ...CsvContentURL@<hash>[COMMAND_HANDLER=wt.load.LoadContent.createContentURL,user=,linkTo=,contdesc=].
     */
    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("user", this.user);
        builder.append("linkTo", this.linkTo);
        builder.append("contdesc", this.contdesc);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.user);
        builder.append(this.linkTo);
        builder.append(this.contdesc);
        
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Only this class or a subclass passes; null falls through to the false return.
        if (obj instanceof CsvContentURL) {
            CsvContentURL other = (CsvContentURL)obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(user, other.user);
            builder.append(linkTo, other.linkTo);
            builder.append(contdesc, other.contdesc);
            
            return builder.isEquals();
        }
        return false;
    }
}
