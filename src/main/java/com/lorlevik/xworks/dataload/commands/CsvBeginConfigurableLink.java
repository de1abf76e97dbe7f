/*
 * Holds the values of one begin-configurable-link load command as strings, mapped to XML by
 * XStream as element csvBeginConfigurableLink with a handler attribute and one csv-prefixed child
 * element per value. Apart from the link type, the fields come in two parallel groups of seven,
 * one for role A and one for role B, each with number, version, view, two variations, organization
 * id and organization name. Every value defaults to an empty string and is set through a setter
 * that returns what it stores. toString, hashCode and equals walk the same sixteen fields in the
 * same order: handler, link type, the role A group, then the role B group.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginConfigurableLink")
public class CsvBeginConfigurableLink extends BaseDataLoadCommand {
	/**
	 * Marked as an attribute, so it appears as handler="..." on the element; it has no setter, and
	 * it is part of equality and hashing.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.configurablelink.LoadConfigurableLink.beginCreateConfigurableLink";
	/**
	 * Each alias is the Java name with a csv prefix, e.g. roleANumber maps to csvroleANumber; the
	 * alias fixes the XML name, so renaming the field keeps the format while editing the alias
	 * changes it.
	 */
	@XStreamAlias("csvlinkType")
	private String linkType = "";
	/**
	 * The role A fields below mirror the role B fields one for one; adding a field to one role
	 * without its partner breaks that symmetry in the XML and in the three methods at the end.
	 */
	@XStreamAlias("csvroleANumber")
	private String roleANumber = "";
	@XStreamAlias("csvroleAVersion")
	private String roleAVersion = "";
	@XStreamAlias("csvroleAView")
	private String roleAView = "";
	@XStreamAlias("csvroleAVariation1")
	private String roleAVariation1 = "";
	@XStreamAlias("csvroleAVariation2")
	private String roleAVariation2 = "";
	@XStreamAlias("csvroleAOrganizationId")
	private String roleAOrganizationId = "";
	@XStreamAlias("csvroleAOrganizationName")
	private String roleAOrganizationName = "";
	/**
	 * Role B group, declared in the same order as role A; the serialized element order for XStream
	 * follows this declaration order.
	 */
	@XStreamAlias("csvroleBNumber")
	private String roleBNumber = "";
	@XStreamAlias("csvroleBVersion")
	private String roleBVersion = "";
	@XStreamAlias("csvroleBView")
	private String roleBView = "";
	@XStreamAlias("csvroleBVariation1")
	private String roleBVariation1 = "";
	@XStreamAlias("csvroleBVariation2")
	private String roleBVariation2 = "";
	@XStreamAlias("csvroleBOrganizationId")
	private String roleBOrganizationId = "";
	@XStreamAlias("csvroleBOrganizationName")
	private String roleBOrganizationName = "";

	public CsvBeginConfigurableLink() {
	}

	public String getLinkType() {
		return this.linkType;
	}

	public String setLinkType(String linkType) {
		this.linkType = linkType;
		return linkType;
	}

	public String getRoleANumber() {
		return this.roleANumber;
	}

	/**
	 * Stores the argument unchanged, null included, and returns it so the call can be used inside
	 * an expression; every setter in this class behaves this way.
	 */
	public String setRoleANumber(String roleANumber) {
		this.roleANumber = roleANumber;
		return roleANumber;
	}

	public String getRoleAVersion() {
		return this.roleAVersion;
	}

	public String setRoleAVersion(String roleAVersion) {
		this.roleAVersion = roleAVersion;
		return roleAVersion;
	}

	public String getRoleAView() {
		return this.roleAView;
	}

	public String setRoleAView(String roleAView) {
		this.roleAView = roleAView;
		return roleAView;
	}

	public String getRoleAVariation1() {
		return this.roleAVariation1;
	}

	public String setRoleAVariation1(String roleAVariation1) {
		this.roleAVariation1 = roleAVariation1;
		return roleAVariation1;
	}

	public String getRoleAVariation2() {
		return this.roleAVariation2;
	}

	public String setRoleAVariation2(String roleAVariation2) {
		this.roleAVariation2 = roleAVariation2;
		return roleAVariation2;
	}

	public String getRoleAOrganizationId() {
		return this.roleAOrganizationId;
	}

	public String setRoleAOrganizationId(String roleAOrganizationId) {
		this.roleAOrganizationId = roleAOrganizationId;
		return roleAOrganizationId;
	}

	public String getRoleAOrganizationName() {
		return this.roleAOrganizationName;
	}

	public String setRoleAOrganizationName(String roleAOrganizationName) {
		this.roleAOrganizationName = roleAOrganizationName;
		return roleAOrganizationName;
	}

	public String getRoleBNumber() {
		return this.roleBNumber;
	}

	public String setRoleBNumber(String roleBNumber) {
		this.roleBNumber = roleBNumber;
		return roleBNumber;
	}

	public String getRoleBVersion() {
		return this.roleBVersion;
	}

	public String setRoleBVersion(String roleBVersion) {
		this.roleBVersion = roleBVersion;
		return roleBVersion;
	}

	public String getRoleBView() {
		return this.roleBView;
	}

	public String setRoleBView(String roleBView) {
		this.roleBView = roleBView;
		return roleBView;
	}

	public String getRoleBVariation1() {
		return this.roleBVariation1;
	}

	public String setRoleBVariation1(String roleBVariation1) {
		this.roleBVariation1 = roleBVariation1;
		return roleBVariation1;
	}

	public String getRoleBVariation2() {
		return this.roleBVariation2;
	}

	public String setRoleBVariation2(String roleBVariation2) {
		this.roleBVariation2 = roleBVariation2;
		return roleBVariation2;
	}

	public String getRoleBOrganizationId() {
		return this.roleBOrganizationId;
	}

	public String setRoleBOrganizationId(String roleBOrganizationId) {
		this.roleBOrganizationId = roleBOrganizationId;
		return roleBOrganizationId;
	}

	public String getRoleBOrganizationName() {
		return this.roleBOrganizationName;
	}

	public String setRoleBOrganizationName(String roleBOrganizationName) {
		this.roleBOrganizationName = roleBOrganizationName;
		return roleBOrganizationName;
	}

	/**
	 * Prints fields in declaration order, e.g.
	 * CsvBeginConfigurableLink@...[COMMAND_HANDLER=...,linkType=L,roleANumber=A1,...,roleBOrganizationName=...],
	 * which makes it easy to compare the two roles side by side when reading logs.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("linkType", this.linkType);
		builder.append("roleANumber", this.roleANumber);
		builder.append("roleAVersion", this.roleAVersion);
		builder.append("roleAView", this.roleAView);
		builder.append("roleAVariation1", this.roleAVariation1);
		builder.append("roleAVariation2", this.roleAVariation2);
		builder.append("roleAOrganizationId", this.roleAOrganizationId);
		builder.append("roleAOrganizationName", this.roleAOrganizationName);
		builder.append("roleBNumber", this.roleBNumber);
		builder.append("roleBVersion", this.roleBVersion);
		builder.append("roleBView", this.roleBView);
		builder.append("roleBVariation1", this.roleBVariation1);
		builder.append("roleBVariation2", this.roleBVariation2);
		builder.append("roleBOrganizationId", this.roleBOrganizationId);
		builder.append("roleBOrganizationName", this.roleBOrganizationName);
		return builder.toString();
	}

	/**
	 * Starting from 17, each of the sixteen appends multiplies the total by 37 and adds that
	 * field's hash, so swapping the role A and role B values of a link gives a different hash;
	 * keep this list in step with equals.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.linkType);
		builder.append(this.roleANumber);
		builder.append(this.roleAVersion);
		builder.append(this.roleAView);
		builder.append(this.roleAVariation1);
		builder.append(this.roleAVariation2);
		builder.append(this.roleAOrganizationId);
		builder.append(this.roleAOrganizationName);
		builder.append(this.roleBNumber);
		builder.append(this.roleBVersion);
		builder.append(this.roleBView);
		builder.append(this.roleBVariation1);
		builder.append(this.roleBVariation2);
		builder.append(this.roleBOrganizationId);
		builder.append(this.roleBOrganizationName);
		return builder.toHashCode();
	}

	/**
	 * Role A and role B are compared by position, not as an unordered pair, so a link with roles
	 * swapped is unequal to the original; null fields compare without throwing, and any one
	 * mismatched field makes the result false.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else if (obj instanceof CsvBeginConfigurableLink) {
			CsvBeginConfigurableLink other = (CsvBeginConfigurableLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.linkType, other.linkType);
			builder.append(this.roleANumber, other.roleANumber);
			builder.append(this.roleAVersion, other.roleAVersion);
			builder.append(this.roleAView, other.roleAView);
			builder.append(this.roleAVariation1, other.roleAVariation1);
			builder.append(this.roleAVariation2, other.roleAVariation2);
			builder.append(this.roleAOrganizationId, other.roleAOrganizationId);
			builder.append(this.roleAOrganizationName, other.roleAOrganizationName);
			builder.append(this.roleBNumber, other.roleBNumber);
			builder.append(this.roleBVersion, other.roleBVersion);
			builder.append(this.roleBView, other.roleBView);
			builder.append(this.roleBVariation1, other.roleBVariation1);
			builder.append(this.roleBVariation2, other.roleBVariation2);
			builder.append(this.roleBOrganizationId, other.roleBOrganizationId);
			builder.append(this.roleBOrganizationName, other.roleBOrganizationName);
			return builder.isEquals();
		}
		else {
			return false;
		}
	}
}
