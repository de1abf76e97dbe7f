/*
 * Wraps the user name or DN for an add-site-administrator load command. XStream maps it to a
 * csvAddSiteAdministrator element, with the handler string as an attribute and the user as a
 * csvuserNameOrDN child. It has the same single field as the org-administrator command but a
 * different handler and type, so the two never compare equal.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddSiteAdministrator")
public class CsvAddSiteAdministrator extends BaseDataLoadCommand {
    public CsvAddSiteAdministrator() {
        super();
    }
                    
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.addSiteAdministrator";
        
    @XStreamAlias("csvuserNameOrDN")
    private String userNameOrDN = "";
    
    public String getUserNameOrDN() {
		return userNameOrDN;
	}
	
	public String setUserNameOrDN(String userNameOrDN) {
		this.userNameOrDN = userNameOrDN;
		return userNameOrDN;
	}
	
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("userNameOrDN", userNameOrDN);
		return builder.toString();
	}
	
	/**
	 * Hashes the handler and then the user, the same two values equals compares. The same user
	 * string always yields the same hash here.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(userNameOrDN);
		return builder.toHashCode();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		if (obj instanceof CsvAddSiteAdministrator) {
			CsvAddSiteAdministrator other = (CsvAddSiteAdministrator)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(userNameOrDN, other.userNameOrDN);
			return builder.isEquals();
		}

		return false;
	}
}
