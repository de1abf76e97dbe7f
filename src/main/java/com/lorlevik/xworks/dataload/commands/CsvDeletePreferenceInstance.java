/*
 * Holds seven string arguments of one data-load command and lets XStream map them to csv-prefixed
 * child elements under the class alias, with the handler method reference as an attribute. The
 * arguments are a name, a container class, a container name, an organization, a parent container
 * path, a user and a client name. Every field starts as an empty string. toString, hashCode and
 * equals each use the handler followed by the seven fields in declaration order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvDeletePreferenceInstance")
public class CsvDeletePreferenceInstance extends BaseDataLoadCommand 
{

	/**
	 * This field has no setter but is serialized as the handler attribute, so unmarshalling can
	 * replace it, and it counts in equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.preference.LoadPreference.deletePreferenceInstance";
	
	/**
	 * Field initializers run only after super() returns, so all fields here are null during the
	 * superclass constructor.
	 */
	public CsvDeletePreferenceInstance() {
		super();
	}

	@XStreamAlias("csvname")
	private String name = "";
	
	/**
	 * containerClass is plain text; no class lookup or validation takes place here.
	 */
	@XStreamAlias("csvcontainerClass")
	private String containerClass = "";
	
	@XStreamAlias("csvcontainerName")
	private String containerName = "";
	
	@XStreamAlias("csvorganization")
	private String organization = "";
	
	/**
	 * parentContainerPath is kept verbatim as one string and is not parsed.
	 */
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	
	@XStreamAlias("csvuser")
	private String user = "";
	
	@XStreamAlias("csvclientName")
	private String clientName = "";
	
	public String getName() {
		return name;
	}

	/**
	 * Returns the stored argument rather than this, and accepts null.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getContainerClass() {
		return containerClass;
	}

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

	public String getOrganization() {
		return organization;
	}

	public String setOrganization(String organization) {
		this.organization = organization;
		return organization;
	}

	public String getParentContainerPath() {
		return parentContainerPath;
	}

	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
	}

	public String getUser() {
		return user;
	}

	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getClientName() {
		return clientName;
	}

	public String setClientName(String clientName) {
		this.clientName = clientName;
		return clientName;
	}

	/**
	 * A fresh instance prints
	 * name=,containerClass=,containerName=,organization=,parentContainerPath=,user=,clientName=
	 * after the handler pair, since every field is an empty string.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("containerClass", containerClass);
		builder.append("containerName", containerName);
		builder.append("organization", organization);
		builder.append("parentContainerPath", parentContainerPath);
		builder.append("user", user);
		builder.append("clientName", clientName);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(containerClass);
		builder.append(containerName);
		builder.append(organization);
		builder.append(parentContainerPath);
		builder.append(user);
		builder.append(clientName);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		// Two instances are equal only when the handler and all seven fields match exactly, case
		// included. An empty string and null count as different.
		if(!(that instanceof CsvDeletePreferenceInstance)) {return false;}
		CsvDeletePreferenceInstance thatObj = (CsvDeletePreferenceInstance)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.name, thatObj.name);
		builder.append(this.containerClass, thatObj.containerClass);
		builder.append(this.containerName, thatObj.containerName);
		builder.append(this.organization, thatObj.organization);
		builder.append(this.parentContainerPath, thatObj.parentContainerPath);
		builder.append(this.user, thatObj.user);
		builder.append(this.clientName, thatObj.clientName);
		return builder.isEquals();
	}	
}
