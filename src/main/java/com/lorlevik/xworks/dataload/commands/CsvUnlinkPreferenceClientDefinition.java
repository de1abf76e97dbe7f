/*
 * Holds one command that removes a link between a preference and a client definition, stored as
 * two string columns. XStream maps it to an element named csvUnlinkPreferenceClientDefinition,
 * with the handler as an attribute and csvname and csvclientName as child elements. equals and
 * hashCode cover the same three fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvUnlinkPreferenceClientDefinition")
public class CsvUnlinkPreferenceClientDefinition extends BaseDataLoadCommand {

	/**
	 * This has no setter and is compared in equals, so two instances whose handler was rewritten
	 * on read differ even if their columns match.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.preference.LoadPreference.deleteClientDefinitionLink";

	@XStreamAlias("csvname")
	private String name = "";
	
	@XStreamAlias("csvclientName")
	private String clientName = "";
	
	public String getName() {
		return name;
	}
	/**
	 * The setter returns the new value rather than this, and null is stored unchanged.
	 */
	public String setName(String name) {
		this.name = name;
		return this.name;
	}
	public String getClientName() {
		return clientName;
	}
	public String setClientName(String clientName) {
		this.clientName = clientName;
		return this.clientName;
	}


	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("name", this.name);
		builder.append("clientName", this.clientName);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.name);
		builder.append(this.clientName);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Any other type, or null, goes straight to false.
		if (obj instanceof CsvUnlinkPreferenceClientDefinition) {	
			CsvUnlinkPreferenceClientDefinition otherObject = (CsvUnlinkPreferenceClientDefinition) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, otherObject.COMMAND_HANDLER);
			builder.append(this.name, otherObject.name);
			builder.append(this.clientName, otherObject.clientName);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
