/*
 * Holds the column values for creating one cabinet as strings, mapped by XStream to a csvCabinet
 * element with the fixed handler string as its handler attribute and each column as a csv-prefixed
 * child element. Setters store and return their argument. toString, hashCode and equals cover the
 * handler and all six columns in declaration order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCabinet")
public class CsvCabinet extends BaseDataLoadCommand{
	/**
	 * There is no setter, so the constructed value stays unless XStream fills the field from a
	 * handler attribute. The field is part of equality, so cabinets loaded with different handlers
	 * never compare equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.folder.LoadFolder.createCabinet"; 

	/**
	 * Starts as an empty string like every column here, so an unfilled cabinet record prints and
	 * compares with "" rather than null.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	public String getUser() {
		return this.user;
	} 
	public String setUser(String user) {
		this.user = user;
		return user;
	}
		
	@XStreamAlias("csvcabinet")
	private String cabinet = "";
	public String getCabinet() {
		return this.cabinet;
	} 
	// The name of the cabinet to be created.
	public String setCabinet(String cabinet) {
		this.cabinet = cabinet;
		return cabinet;
	}
		
	@XStreamAlias("csvadminDomain")
	private String adminDomain = "";
	public String getAdminDomain() {
		return this.adminDomain;
	} 
	// The internal name of the administration domain the folder is to be in.
	public String setAdminDomain(String adminDomain) {
		this.adminDomain = adminDomain;
		return adminDomain;
	}
		
	@XStreamAlias("csvdescription")
	private String description = "";
	public String getDescription() {
		return this.description;
	} 
	// A text description of the folder.
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
		
	@XStreamAlias("csvowner")
	private String owner = "";
	public String getOwner() {
		return this.owner;
	} 
	// The name of the individual or group who is to be set as the owner of the folder.
	public String setOwner(String owner) {
		this.owner = owner;
		return owner;
	}
		
	/**
	 * A flag kept as text with no parsing, so "true", "TRUE" and "yes" all pass through unchanged
	 * and make records that are not equal.
	 */
	@XStreamAlias("csvisPersonal")
	private String isPersonal = "";
	public String getIsPersonal() {
		return this.isPersonal;
	} 
	// Whether or not the cabinet is to be personal (private).
	public String setIsPersonal(String isPersonal) {
		this.isPersonal = isPersonal;
		return isPersonal;
	}
		
	/**
	 * Prints the class name, an identity hash and each name=value pair, with null shown as <null>,
	 * so the output cannot be used to test equality.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("cabinet", cabinet);
		builder.append("adminDomain", adminDomain);
		builder.append("description", description);
		builder.append("owner", owner);
		builder.append("isPersonal", isPersonal);
		return builder.toString();
	}

	/**
	 * An empty column adds 0 to the running hash, the same as a null one, so the two hash alike
	 * while equals still separates them.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(cabinet);
		builder.append(adminDomain);
		builder.append(description);
		builder.append(owner);
		builder.append(isPersonal);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument fails instanceof and ends at return false; superclass state is never
		// compared.
		if (obj instanceof CsvCabinet) {
			CsvCabinet other = (CsvCabinet) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(user, other.user);
			builder.append(cabinet, other.cabinet);
			builder.append(adminDomain, other.adminDomain);
			builder.append(description, other.description);
			builder.append(owner, other.owner);
			builder.append(isPersonal, other.isPersonal);
			return builder.isEquals();
		}
		return false;
	}
}
