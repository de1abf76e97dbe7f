package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps the xml element - &lt;csvWfVariable&gt; to a Java object -
 * {@link CsvWfVariable}.
 * 
 * <p>
 * This object models the structure of an xml element and declares
 * appropriate getter/setter to access its values in the xml
 * file. This is leveraged by XStream to construct an object graph by parsing an
 * xml file.
 * </p>
 * 
 * @see BaseDataLoadCommand
 * 
 */
@XStreamAlias("csvWfVariable")
public class CsvWfVariable extends BaseDataLoadCommand {

  /**
   * Value of the xml attribute - handler in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAsAttribute
   * @see XStreamAlias
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addVariable";

  /**
   * Value of the xml element - csvname in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvname")
  private String name = "";

  /**
   * Value of the xml element - csvtype in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvtype")
  private String type = "";

  /**
   * Value of the xml element - csvrequired in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvrequired")
  private String required = "";

  /**
   * Value of the xml element - csvvisible in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvvisible")
  private String visible = "";

  /**
   * Value of the xml element - csvmutable in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvmutable")
  private String mutable = "";

  /**
   * Value of the xml element - csvresetable in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvresetable")
  private String resetable = "";

  /**
   * Value of the xml element - csvinitializeFrom in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvinitializeFrom")
  private String initializeFrom = "";

  /**
   * Value of the xml element - csvcopyInto in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvcopyInto")
  private String copyInto = "";

  /**
   * Value of the xml element - csvdefaultValue in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvdefaultValue")
  private String defaultValue = "";

  /**
   * Value of the xml element - csvpermissionList in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvpermissionList")
  private String permissionList = "";

  /**
   * Value of the xml element - csvreadOnly in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvreadOnly")
  private String readOnly = "";

  /**
   * Value of the xml element - csvdisplayNames in &lt;csvWfVariable&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvdisplayNames")
  private String displayNames = "";

  public String getName() {
    return this.name;
  }

  /**
   * Unlike a void setter, this returns the value just stored, so the call evaluates to its
   * argument; setName("x") yields "x". Passing null stores null and replaces the empty-string
   * default.
   */
  public String setName(final String name) {
    return this.name = name;
  }

  public String getType() {
    return this.type;
  }

  public String setType(final String type) {
    return this.type = type;
  }

  public String getRequired() {
    return this.required;
  }

  public String setRequired(final String required) {
    return this.required = required;
  }

  public String getVisible() {
    return this.visible;
  }

  public String setVisible(final String visible) {
    return this.visible = visible;
  }

  public String getMutable() {
    return this.mutable;
  }

  public String setMutable(final String mutable) {
    return this.mutable = mutable;
  }

  public String getResetable() {
    return this.resetable;
  }

  public String setResetable(final String resetable) {
    return this.resetable = resetable;
  }

  public String getInitializeFrom() {
    return this.initializeFrom;
  }

  public String setInitializeFrom(final String initializeFrom) {
    return this.initializeFrom = initializeFrom;
  }

  public String getCopyInto() {
    return this.copyInto;
  }

  public String setCopyInto(final String copyInto) {
    return this.copyInto = copyInto;
  }

  public String getDefaultValue() {
    return this.defaultValue;
  }

  public String setDefaultValue(final String defaultValue) {
    return this.defaultValue = defaultValue;
  }

  public String getPermissionList() {
    return this.permissionList;
  }

  public String setPermissionList(final String permissionList) {
    return this.permissionList = permissionList;
  }

  public String getReadOnly() {
    return this.readOnly;
  }

  public String setReadOnly(final String readOnly) {
    return this.readOnly = readOnly;
  }

  public String getDisplayNames() {
    return this.displayNames;
  }

  public String setDisplayNames(final String displayNames) {
    return this.displayNames = displayNames;
  }

  /**
   * Lists every field, COMMAND_HANDLER included, in the Commons Lang default style: class name and
   * identity hash code, then name=value pairs in brackets. A new field should be appended here as
   * well as in equals and hashCode.
   */
  @Override
  public String toString() {
    final ToStringBuilder b = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    b.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    b.append("name", this.name);
    b.append("type", this.type);
    b.append("required", this.required);
    b.append("visible", this.visible);
    b.append("mutable", this.mutable);
    b.append("resetable", this.resetable);
    b.append("initializeFrom", this.initializeFrom);
    b.append("copyInto", this.copyInto);
    b.append("defaultValue", this.defaultValue);
    b.append("permissionList", this.permissionList);
    b.append("readOnly", this.readOnly);
    b.append("displayNames", this.displayNames);
    return b.toString();
  }

  /**
   * Hashes the same thirteen fields that equals compares, so equal objects get equal hash codes; a
   * field added to one method must go into the other. Every setter changes this value, so an
   * instance should not be modified while it is held in a hash-based collection.
   */
  @Override
  public int hashCode() {
    final HashCodeBuilder b = new HashCodeBuilder();
    b.append(this.COMMAND_HANDLER);
    b.append(this.name);
    b.append(this.type);
    b.append(this.required);
    b.append(this.visible);
    b.append(this.mutable);
    b.append(this.resetable);
    b.append(this.initializeFrom);
    b.append(this.copyInto);
    b.append(this.defaultValue);
    b.append(this.permissionList);
    b.append(this.readOnly);
    b.append(this.displayNames);
    return b.toHashCode();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so this also covers a null argument.
    if ((other instanceof CsvWfVariable) == false) {
      return false;
    }
    final CsvWfVariable rhs = (CsvWfVariable) other;
    // The builder compares each pair with equals, treats two nulls as equal and stops comparing
    // after the first difference, so a field set to null through its setter does not cause an
    // exception here.
    final EqualsBuilder b = new EqualsBuilder();
    // The handler attribute takes part in equality. Two commands with identical element values but
    // a different handler read from the XML are not equal.
    b.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
    b.append(this.name, rhs.name);
    b.append(this.type, rhs.type);
    b.append(this.required, rhs.required);
    b.append(this.visible, rhs.visible);
    b.append(this.mutable, rhs.mutable);
    b.append(this.resetable, rhs.resetable);
    b.append(this.initializeFrom, rhs.initializeFrom);
    b.append(this.copyInto, rhs.copyInto);
    b.append(this.defaultValue, rhs.defaultValue);
    b.append(this.permissionList, rhs.permissionList);
    b.append(this.readOnly, rhs.readOnly);
    b.append(this.displayNames, rhs.displayNames);
    return b.isEquals();
  }

}
