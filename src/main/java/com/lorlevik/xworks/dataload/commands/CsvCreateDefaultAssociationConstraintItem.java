/*
 * Holds one default association constraint as a link type plus the types for role A and role B. It
 * is annotated for XStream as element csvCreateDefaultAssociationConstraintItem, with the handler
 * string as an attribute. The three fields start empty, and their setters store any value and
 * return it. toString, hashCode and equals all use the handler plus the three fields in one fixed
 * order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateDefaultAssociationConstraintItem")
public class CsvCreateDefaultAssociationConstraintItem  extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute and compared in equals and hashCode like the row fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.core.meta.type.mgmt.server.impl.association.LoadDefaultAssociationConstraintItem.createDefaultAssociationConstraintItem";

	/**
	 * The link type and the two role types are independent strings; nothing ties a role type to
	 * the link type.
	 */
	@XStreamAlias("csvlinkType")
	private String linkType = "";
	/**
	 * Role A and role B are distinct positions, so swapping their values produces a command that
	 * is not equal to the original.
	 */
	@XStreamAlias("csvroleAType")
	private String roleAType = "";
	@XStreamAlias("csvroleBType")
	private String roleBType = "";

	/**
	 * Get linkType
	 * @returns linkType
	 */
	public String getLinkType() {
		return linkType;
	}
	
	/**
	 * Set linkType
	 * @param linkType
	 * @returns linkType
	 */
	public String setLinkType(String linkType) {
		this.linkType = linkType;
		return this.linkType;
	}

	/**
	 * Get roleAType
	 * @returns roleAType
	 */
	public String getRoleAType() {
		return roleAType;
	}
	
	/**
	 * Set roleAType
	 * @param roleAType
	 * @returns roleAType
	 */
	public String setRoleAType(String roleAType) {
		this.roleAType = roleAType;
		// Returns the value just stored, which can be null.
		return this.roleAType;
	}

	/**
	 * Get roleBType
	 * @returns roleBType
	 */
	public String getRoleBType() {
		return roleBType;
	}
	
	/**
	 * Set roleBType
	 * @param roleBType
	 * @returns roleBType
	 */
	public String setRoleBType(String roleBType) {
		this.roleBType = roleBType;
		return this.roleBType;
	}

	@Override
	public String toString() {

		// Gives output like
		// CsvCreateDefaultAssociationConstraintItem@hash[COMMAND_HANDLER=...,linkType=,roleAType=,roleBType=].
		ToStringBuilder tsb = new ToStringBuilder(this , ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("linkType", this.linkType);
		tsb.append("roleAType", this.roleAType);
		tsb.append("roleBType", this.roleBType);

		return tsb.toString();
	}

	@Override
	public int hashCode() {

		// Four appends in the equals order; with the 17 and 37 defaults, the role order affects
		// the resulting hash.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.linkType);
		hcb.append(this.roleAType);
		hcb.append(this.roleBType);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object thatObject) {

		// Identity short-cut.
		if ( this == thatObject ) {
			return true;
		} else if ( thatObject instanceof CsvCreateDefaultAssociationConstraintItem ) {

			CsvCreateDefaultAssociationConstraintItem that = (CsvCreateDefaultAssociationConstraintItem) thatObject;
			// Compares the four pairs with equals, treating null as equal only to null.
			EqualsBuilder eb = new EqualsBuilder();

			eb.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER);
			eb.append(this.linkType, that.linkType);
			eb.append(this.roleAType, that.roleAType);
			eb.append(this.roleBType, that.roleBType);

			return eb.isEquals();
		}

		// Returned for null and for any other type.
		return false;
	}
}
