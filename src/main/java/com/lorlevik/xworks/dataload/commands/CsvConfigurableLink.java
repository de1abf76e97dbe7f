/*
 * Holds the column values for one configurable-link load row as a bean that XStream maps to and
 * from XML. The class becomes element csvConfigurableLink, the handler string becomes an attribute
 * named handler, and each other field becomes a child element prefixed with csv. Role A is
 * identified by number, version, iteration, view, two variations, and organization id and name,
 * while role B carries only number and organization fields. Setters store a value and hand it
 * back. toString, hashCode and equals all walk the same thirteen fields, so two commands with
 * identical field values compare equal and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class encapsulates parameters required for creating Configurable Link.
 * It relies on OOTB CSV loader 'wt.configurablelink.LoadConfigurableLink.createConfigurableReferenceLink' for data-load operations.
 */
@XStreamAlias(value = "csvConfigurableLink")
public class CsvConfigurableLink extends BaseDataLoadCommand {

  /**
   * Name of the loader method this row is handed to. It is an ordinary instance field rather than
   * a constant, so XML carrying a handler attribute can replace it, and it takes part in equals
   * and hashCode like the data fields.
   */
  @XStreamAsAttribute
  @XStreamAlias(value = "handler")
  private String COMMAND_HANDLER = "wt.configurablelink.LoadConfigurableLink.createConfigurableReferenceLink";

  /**
   * Every data field starts as the empty string rather than null, so a command built with new
   * prints and compares with blanks for any column never set.
   */
  @XStreamAlias(value = "csvlinkType")
  private String linkType = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleANumber")
  private String roleANumber = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAVersion")
  private String roleAVersion = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAIteration")
  private String roleAIteration = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAView")
  private String roleAView = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAVariation1")
  private String roleAVariation1 = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAVariation2")
  private String roleAVariation2 = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAOrganizationId")
  private String roleAOrganizationId = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleAOrganizationName")
  private String roleAOrganizationName = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleBNumber")
  private String roleBNumber = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleBOrganizationId")
  private String roleBOrganizationId = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleBOrganizationName")
  private String roleBOrganizationName = StringUtils.EMPTY;

  public String getLinkType() {
    return linkType;
  }

  /**
   * Like each setter here, this returns the value just stored instead of void. Passing null stores
   * null, which equals and hashCode still accept because the commons-lang builders treat null as
   * an ordinary value.
   */
  public String setLinkType(String linkType) {
    this.linkType = linkType;
    return this.linkType;
  }

  public String getRoleANumber() {
    return roleANumber;
  }

  public String setRoleANumber(String roleANumber) {
    this.roleANumber = roleANumber;
    return this.roleANumber;
  }

  public String getRoleAVersion() {
    return roleAVersion;
  }

  public String setRoleAVersion(String roleAVersion) {
    this.roleAVersion = roleAVersion;
    return this.roleAVersion;
  }
  
  public String getRoleAIteration() {
    return roleAIteration;
  }

  public String setRoleAIteration(String roleAIteration) {
    this.roleAIteration = roleAIteration;
    return this.roleAIteration;
  }

  public String getRoleAView() {
    return roleAView;
  }

  public String setRoleAView(String roleAView) {
    this.roleAView = roleAView;
    return this.roleAView;
  }

  public String getRoleAVariation1() {
    return roleAVariation1;
  }

  public String setRoleAVariation1(String roleAVariation1) {
    this.roleAVariation1 = roleAVariation1;
    return this.roleAVariation1;
  }

  public String getRoleAVariation2() {
    return roleAVariation2;
  }

  public String setRoleAVariation2(String roleAVariation2) {
    this.roleAVariation2 = roleAVariation2;
    return this.roleAVariation2;
  }

  public String getRoleAOrganizationId() {
    return roleAOrganizationId;
  }

  public String setRoleAOrganizationId(String roleAOrganizationId) {
    this.roleAOrganizationId = roleAOrganizationId;
    return this.roleAOrganizationId;
  }

  public String getRoleAOrganizationName() {
    return roleAOrganizationName;
  }

  public String setRoleAOrganizationName(String roleAOrganizationName) {
    this.roleAOrganizationName = roleAOrganizationName;
    return this.roleAOrganizationName;
  }

  public String getRoleBNumber() {
    return roleBNumber;
  }

  public String setRoleBNumber(String roleBNumber) {
    this.roleBNumber = roleBNumber;
    return this.roleBNumber;
  }

  public String getRoleBOrganizationId() {
    return roleBOrganizationId;
  }

  public String setRoleBOrganizationId(String roleBOrganizationId) {
    this.roleBOrganizationId = roleBOrganizationId;
    return this.roleBOrganizationId;
  }

  public String getRoleBOrganizationName() {
    return roleBOrganizationName;
  }

  public String setRoleBOrganizationName(String roleBOrganizationName) {
    this.roleBOrganizationName = roleBOrganizationName;
    return this.roleBOrganizationName;
  }

  
  @Override
  public String toString() {
    // DEFAULT_STYLE renders the class name, an @ and the identity hash in hex, then name=value
    // pairs in brackets, as in CsvConfigurableLink@1b6d3586[COMMAND_HANDLER=...,linkType=,...].
    // Only fields declared in this class appear; any state held by BaseDataLoadCommand is not
    // printed.
    final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    builder.append("linkType", this.linkType);
    builder.append("roleANumber", this.roleANumber);
    builder.append("roleAVersion", this.roleAVersion);
    builder.append("roleAIteration", this.roleAIteration);
    builder.append("roleAView", this.roleAView);
    builder.append("roleAVariation1", this.roleAVariation1);
    builder.append("roleAVariation2", this.roleAVariation2);
    builder.append("roleAOrganizationId", this.roleAOrganizationId);
    builder.append("roleAOrganizationName", this.roleAOrganizationName);
    builder.append("roleBNumber", this.roleBNumber);
    builder.append("roleBOrganizationId", this.roleBOrganizationId);
    builder.append("roleBOrganizationName", this.roleBOrganizationName);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // HashCodeBuilder starts at 17 and, for each append, multiplies the running total by 37 and
    // adds the value's hash, with null adding 0. The order of appends therefore changes the result
    // and must stay aligned with the fields compared in equals.
    final HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(this.COMMAND_HANDLER);
    builder.append(this.linkType);
    builder.append(this.roleANumber);
    builder.append(this.roleAVersion);
    builder.append(this.roleAIteration);
    builder.append(this.roleAView);
    builder.append(this.roleAVariation1);
    builder.append(this.roleAVariation2);
    builder.append(this.roleAOrganizationId);
    builder.append(this.roleAOrganizationName);
    builder.append(this.roleBNumber);
    builder.append(this.roleBOrganizationId);
    builder.append(this.roleBOrganizationName);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    // Same-reference shortcut. A null argument falls through to the instanceof test, which is
    // false for null, so the method returns false.
    if (obj == this) {
      return true;
    }
    // Uses instanceof rather than a class comparison, so a subclass instance with matching fields
    // also compares equal. EqualsBuilder skips the remaining comparisons once any pair differs and
    // treats two nulls as equal.
    if (obj instanceof CsvConfigurableLink) {
      final CsvConfigurableLink command = (CsvConfigurableLink) obj;
      final EqualsBuilder builder = new EqualsBuilder();
      builder.append(this.COMMAND_HANDLER, command.COMMAND_HANDLER);
      builder.append(this.linkType, command.linkType);
      builder.append(this.roleANumber, command.roleANumber);
      builder.append(this.roleAVersion, command.roleAVersion);
      builder.append(this.roleAIteration, command.roleAIteration);
      builder.append(this.roleAView, command.roleAView);
      builder.append(this.roleAVariation1, command.roleAVariation1);
      builder.append(this.roleAVariation2, command.roleAVariation2);
      builder.append(this.roleAOrganizationId, command.roleAOrganizationId);
      builder.append(this.roleAOrganizationName, command.roleAOrganizationName);
      builder.append(this.roleBNumber, command.roleBNumber);
      builder.append(this.roleBOrganizationId, command.roleBOrganizationId);
      builder.append(this.roleBOrganizationName, command.roleBOrganizationName);
      return builder.isEquals();
    }
    return false;
  }
}
