/*
 * Carries the string values for creating a release activity on a link between two objects, called
 * role A and role B. Each end is identified by class, number, version, iteration and view,
 * alongside the release fields shared with CsvCreateReleaseActivity. XStream maps it to a
 * csvCreateReleaseActivityForLink element, with the fixed handler name as an attribute and each
 * data field as a csv-prefixed child. Accessors only store and return values. The handler and all
 * seventeen data fields, in one fixed order, build equals, hashCode and toString.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Command for creating a link release activity.
 */
@XStreamAlias("csvCreateReleaseActivityForLink")
public class CsvCreateReleaseActivityForLink extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute of the element. It has no setter and nothing here reassigns
	 * it, yet it still joins the equals and hashCode computation.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.esi.load.LoadESI.createReleaseActivityForLink";
	/**
	 * Fields default to empty strings so an unset value still appears as an empty element, since
	 * XStream omits null fields. The aliases for releaseClass and the trailing release fields are
	 * the same ones CsvCreateReleaseActivity uses.
	 */
	@XStreamAlias("csvreleaseClass")
	private String releaseClass = "";
	/**
	 * Names the link type; the two role groups below identify the objects at either end of it.
	 */
	@XStreamAlias("csvlinkClass")
	private String linkClass = "";
	/**
	 * Role A uses the same five identifying values as the single object in
	 * CsvCreateReleaseActivity, each under its own element such as csvroleAObjectNumber.
	 */
	@XStreamAlias("csvroleAObjectClass")
	private String roleAObjectClass = "";
	@XStreamAlias("csvroleAObjectNumber")
	private String roleAObjectNumber = "";
	@XStreamAlias("csvroleAObjectVersion")
	private String roleAObjectVersion = "";
	@XStreamAlias("csvroleAObjectIteration")
	private String roleAObjectIteration = "";
	@XStreamAlias("csvroleAObjectView")
	private String roleAObjectView = "";
	/**
	 * Role B mirrors role A field for field. Nothing here checks or relates the two groups, so
	 * values placed in the wrong group go through unnoticed.
	 */
	@XStreamAlias("csvroleBObjectClass")
	private String roleBObjectClass = "";
	@XStreamAlias("csvroleBObjectNumber")
	private String roleBObjectNumber = "";
	@XStreamAlias("csvroleBObjectVersion")
	private String roleBObjectVersion = "";
	@XStreamAlias("csvroleBObjectIteration")
	private String roleBObjectIteration = "";
	@XStreamAlias("csvroleBObjectView")
	private String roleBObjectView = "";
	@XStreamAlias("csvtargetNumber")
	private String targetNumber = "";
	@XStreamAlias("csvpublishDate")
	private String publishDate = "";
	@XStreamAlias("csvpublishAction")
	private String publishAction = "";
	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";
	@XStreamAlias("csvpublishMessage")
	private String publishMessage = "";

	public String getReleaseClass() {
		return releaseClass;
	}
	/**
	 * Setters assign without validation and return the argument, not this, so calls cannot be
	 * chained. A null argument is kept and then left out of the XML.
	 */
	public String setReleaseClass(String releaseClass) {
		this.releaseClass = releaseClass;
		return releaseClass;
	}
	
	public String getLinkClass() {
		return linkClass;
	}
	public String setLinkClass(String linkClass) {
		this.linkClass = linkClass;
		return linkClass;
	}
	
	public String getRoleAObjectClass() {
		return roleAObjectClass;
	}
	public String setRoleAObjectClass(String roleAObjectClass) {
		this.roleAObjectClass = roleAObjectClass;
		return roleAObjectClass;
	}
	
	public String getRoleAObjectNumber() {
		return roleAObjectNumber;
	}
	public String setRoleAObjectNumber(String roleAObjectNumber) {
		this.roleAObjectNumber = roleAObjectNumber;
		return roleAObjectNumber;
	}
	
	public String getRoleAObjectVersion() {
		return roleAObjectVersion;
	}
	public String setRoleAObjectVersion(String roleAObjectVersion) {
		this.roleAObjectVersion = roleAObjectVersion;
		return roleAObjectVersion;
	}
	
	public String getRoleAObjectIteration() {
		return roleAObjectIteration;
	}
	public String setRoleAObjectIteration(String roleAObjectIteration) {
		this.roleAObjectIteration = roleAObjectIteration;
		return roleAObjectIteration;
	}
	
	public String getRoleAObjectView() {
		return roleAObjectView;
	}
	public String setRoleAObjectView(String roleAObjectView) {
		this.roleAObjectView = roleAObjectView;
		return roleAObjectView;
	}
	
	public String getRoleBObjectClass() {
		return roleBObjectClass;
	}
	public String setRoleBObjectClass(String roleBObjectClass) {
		this.roleBObjectClass = roleBObjectClass;
		return roleBObjectClass;
	}
	
	public String getRoleBObjectNumber() {
		return roleBObjectNumber;
	}
	public String setRoleBObjectNumber(String roleBObjectNumber) {
		this.roleBObjectNumber = roleBObjectNumber;
		return roleBObjectNumber;
	}
	
	public String getRoleBObjectVersion() {
		return roleBObjectVersion;
	}
	public String setRoleBObjectVersion(String roleBObjectVersion) {
		this.roleBObjectVersion = roleBObjectVersion;
		return roleBObjectVersion;
	}
	
	public String getRoleBObjectIteration() {
		return roleBObjectIteration;
	}
	public String setRoleBObjectIteration(String roleBObjectIteration) {
		this.roleBObjectIteration = roleBObjectIteration;
		return roleBObjectIteration;
	}
	
	public String getRoleBObjectView() {
		return roleBObjectView;
	}
	public String setRoleBObjectView(String roleBObjectView) {
		this.roleBObjectView = roleBObjectView;
		return roleBObjectView;
	}
	
	public String getTargetNumber() {
		return targetNumber;
	}
	public String setTargetNumber(String targetNumber) {
		this.targetNumber = targetNumber;
		return targetNumber;
	}
	
	public String getPublishDate() {
		return publishDate;
	}
	public String setPublishDate(String publishDate) {
		this.publishDate = publishDate;
		return publishDate;
	}
	
	public String getPublishAction() {
		return publishAction;
	}
	public String setPublishAction(String publishAction) {
		this.publishAction = publishAction;
		return publishAction;
	}
	
	public String getContainerPath() {
		return containerPath;
	}
	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}
	
	public String getPublishMessage() {
		return publishMessage;
	}
	public String setPublishMessage(String publishMessage) {
		this.publishMessage = publishMessage;
		return publishMessage;
	}
	
	/**
	 * Lists the handler and all seventeen data fields under their Java names, e.g.
	 * CsvCreateReleaseActivityForLink@1a2b3c[COMMAND_HANDLER=...,releaseClass=,linkClass=,...].
	 * None of the csv-prefixed aliases appear in this text.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("releaseClass", releaseClass);
		
		builder.append("linkClass", linkClass);
		builder.append("roleAObjectClass", roleAObjectClass);
		builder.append("roleAObjectNumber", roleAObjectNumber);
		builder.append("roleAObjectVersion", roleAObjectVersion);
		builder.append("roleAObjectIteration", roleAObjectIteration);
		builder.append("roleAObjectView", roleAObjectView);
		builder.append("roleBObjectClass", roleBObjectClass);
		builder.append("roleBObjectNumber", roleBObjectNumber);
		builder.append("roleBObjectVersion", roleBObjectVersion);
		builder.append("roleBObjectIteration", roleBObjectIteration);
		builder.append("roleBObjectView", roleBObjectView);
		builder.append("targetNumber", targetNumber);
		builder.append("publishDate", publishDate);
		builder.append("publishAction", publishAction);
		builder.append("containerPath", containerPath);
		builder.append("publishMessage", publishMessage);
		return builder.toString();
	}

	/**
	 * Hashes exactly the fields that equals compares. HashCodeBuilder folds each value into a
	 * running total with a fixed multiplier, so reordering these appends changes the number but
	 * not the equals and hashCode contract.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(releaseClass);
		
		builder.append(linkClass);
		builder.append(roleAObjectClass);
		builder.append(roleAObjectNumber);
		builder.append(roleAObjectVersion);
		builder.append(roleAObjectIteration);
		builder.append(roleAObjectView);
		builder.append(roleBObjectClass);
		builder.append(roleBObjectNumber);
		builder.append(roleBObjectVersion);
		builder.append(roleBObjectIteration);
		builder.append(roleBObjectView);
		builder.append(targetNumber);
		builder.append(publishDate);
		builder.append(publishAction);
		builder.append(containerPath);
		builder.append(publishMessage);

		return builder.toHashCode();
	}

	/**
	 * Identity returns true at once. The instanceof test then rejects null and unrelated types
	 * while accepting subclasses. Only fields declared in this class are compared, not those of
	 * BaseDataLoadCommand.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CsvCreateReleaseActivityForLink)) {
			return false;
		}
		CsvCreateReleaseActivityForLink other = (CsvCreateReleaseActivityForLink) obj;
		EqualsBuilder builder = new EqualsBuilder();
		// Every pair is compared null-safely and only with its own counterpart. So swapping the
		// role A and role B values between two otherwise identical commands makes them unequal.
		builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(releaseClass, other.releaseClass);
		
		builder.append(linkClass, other.linkClass);
		builder.append(roleAObjectClass, other.roleAObjectClass);
		builder.append(roleAObjectNumber, other.roleAObjectNumber);
		builder.append(roleAObjectVersion, other.roleAObjectVersion);
		builder.append(roleAObjectIteration, other.roleAObjectIteration);
		builder.append(roleAObjectView, other.roleAObjectView);
		builder.append(roleBObjectClass, other.roleBObjectClass);
		builder.append(roleBObjectNumber, other.roleBObjectNumber);
		builder.append(roleBObjectVersion, other.roleBObjectVersion);
		builder.append(roleBObjectIteration, other.roleBObjectIteration);
		builder.append(roleBObjectView, other.roleBObjectView);
		builder.append(targetNumber, other.targetNumber);
		builder.append(publishDate, other.publishDate);
		builder.append(publishAction, other.publishAction);
		builder.append(containerPath, other.containerPath);
		builder.append(publishMessage, other.publishMessage);
		return builder.isEquals();
	}
}
