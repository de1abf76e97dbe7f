/*
 * Carries one configurable masters-link row for XStream. The class maps to element
 * csvConfigurableMastersLink, the handler string maps to attribute handler, and each other field
 * maps to a csv-prefixed child element. Unlike CsvConfigurableLink, both roles here are given only
 * by number and organization id and name, with no version, iteration, view or variation columns.
 * toString, hashCode and equals each cover the same eight fields in the same order, so equal
 * commands hash alike.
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
 * This class encapsulates parameters required for creating Configurable Masters Link.
 * It relies on OOTB CSV loader 'wt.configurablelink.LoadConfigurableLink.createConfigurableMastersLink' for data-load operations.
 */
@XStreamAlias(value = "csvConfigurableMastersLink")
public class CsvConfigurableMastersLink extends BaseDataLoadCommand {

  /**
   * Loader method name sent with this row. As a plain instance field it can be overridden from the
   * handler attribute and is part of equality, so two rows differing only in handler are not
   * equal.
   */
  @XStreamAsAttribute
  @XStreamAlias(value = "handler")
  private String COMMAND_HANDLER = "wt.configurablelink.LoadConfigurableLink.createConfigurableMastersLink";

  /**
   * Data fields default to the empty string, so unset columns appear as blanks rather than null in
   * toString and equality checks.
   */
  @XStreamAlias(value = "csvlinkType")
  private String linkType = StringUtils.EMPTY;

  @XStreamAlias(value = "csvroleANumber")
  private String roleANumber = StringUtils.EMPTY;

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
   * Setters return the stored value, letting a caller assign and reuse the result in one
   * expression. Null is accepted and stored as is.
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
    // Output lists only this class's eight fields after the ClassName@hexhash prefix; any fields
    // of BaseDataLoadCommand are left out.
    final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    builder.append("linkType", this.linkType);
    builder.append("roleANumber", this.roleANumber);
    builder.append("roleAOrganizationId", this.roleAOrganizationId);
    builder.append("roleAOrganizationName", this.roleAOrganizationName);
    builder.append("roleBNumber", this.roleBNumber);
    builder.append("roleBOrganizationId", this.roleBOrganizationId);
    builder.append("roleBOrganizationName", this.roleBOrganizationName);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // The running total begins at 17 and becomes total*37 plus each field's hash, with null
    // counting as 0, so reordering the appends changes the hash.
    final HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(this.COMMAND_HANDLER);
    builder.append(this.linkType);
    builder.append(this.roleANumber);
    builder.append(this.roleAOrganizationId);
    builder.append(this.roleAOrganizationName);
    builder.append(this.roleBNumber);
    builder.append(this.roleBOrganizationId);
    builder.append(this.roleBOrganizationName);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Non-matching types and null both reach the final return false. A subclass instance passes
    // the instanceof test and is compared field by field.
    if (obj instanceof CsvConfigurableMastersLink) {
      final CsvConfigurableMastersLink command = (CsvConfigurableMastersLink) obj;
      final EqualsBuilder builder = new EqualsBuilder();
      builder.append(this.COMMAND_HANDLER, command.COMMAND_HANDLER);
      builder.append(this.linkType, command.linkType);
      builder.append(this.roleANumber, command.roleANumber);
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
