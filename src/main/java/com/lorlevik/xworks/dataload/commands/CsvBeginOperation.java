/*
 * Holds the values of one begin-operation load command as plain strings so that XStream can write
 * them as a csvBeginOperation XML element. The handler name goes out as an attribute, and each
 * other field goes out as a csv-prefixed child element. Callers create an instance, fill it
 * through the setters in any order and then serialize it; no method checks, trims or converts a
 * value. toString, hashCode and equals each walk the same twenty fields, so two commands with
 * equal strings compare equal and hash alike.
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
 * 
 * Purpose of this class is to fill out the begin operation command string that will be generation in the xml file.
 * 
 */

@XStreamAlias("csvBeginOperation")
public class CsvBeginOperation extends BaseDataLoadCommand {
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.beginOperation";

  /**
   * Every field starts as an empty string rather than null because XStream leaves null fields out,
   * so an unset user still produces an empty csvuser element. Passing null to a setter removes
   * that element from the output.
   */
  @XStreamAlias("csvuser")
  private String             user                  = "";

  @XStreamAlias("csvname")
  private String             name                  = "";

  @XStreamAlias("csvnumber")
  private String             number                = "";

  @XStreamAlias("csvcategory")
  private String             category              = "";

  @XStreamAlias("csvdescription")
  private String             description           = "";

  @XStreamAlias("csvdefaultUnit")
  private String             defaultUnit           = "";

  @XStreamAlias("csvfolder")
  private String             folder                = "";

  @XStreamAlias("csvlifecycle")
  private String             lifecycle             = "";

  @XStreamAlias("csvview")
  private String             view                  = "";

  @XStreamAlias("csvteamTemplate")
  private String             teamTemplate          = "";

  @XStreamAlias("csvlifecyclestate")
  private String             lifecyclestate        = "";

  @XStreamAlias("csvtypedef")
  private String             typedef               = "";

  @XStreamAlias("csvparentContainerPath")
  private String             parentContainerPath   = "";

  /**
   * Version and iteration are free text here; nothing checks that they form a valid pair, so
   * values such as "A" and "3" are written exactly as given.
   */
  @XStreamAlias("csvversion")
  private String             version               = "";

  @XStreamAlias("csviteration")
  private String             iteration             = "";

  @XStreamAlias("csvorganizationName")
  private String             organizationName      = "";

  @XStreamAlias("csvorganizationID")
  private String             organizationID        = "";

  /**
   * Timestamps are stored as strings, so their format is whatever the caller passes; no parsing or
   * time-zone handling happens in this class.
   */
  @XStreamAlias("csvcreateTimestamp")
  private String             createTimestamp       = "";

  @XStreamAlias("csvmodifyTimestamp")
  private String             modifyTimestamp       = "";

  public String getUser() {
    return user;
  }

  /**
   * Each setter returns the value it just stored, not this, so calls cannot be chained. For
   * example, setName("X") stores "X" and returns "X".
   */
  public String setUser(String user) {
    this.user = user;
    return user;
  }

  public String getName() {
    return name;
  }

  public String setName(String name) {
    this.name = name;
    return name;
  }

  public String getNumber() {
    return number;
  }

  public String setNumber(String number) {
    this.number = number;
    return number;
  }

  public String getCategory() {
    return category;
  }

  public String setCategory(String category) {
    this.category = category;
    return category;
  }

  public String getDescription() {
    return description;
  }

  public String setDescription(String description) {
    this.description = description;
    return description;
  }

  public String getDefaultUnit() {
    return defaultUnit;
  }

  public String setDefaultUnit(String defaultUnit) {
    this.defaultUnit = defaultUnit;
    return defaultUnit;
  }

  public String getFolder() {
    return folder;
  }

  public String setFolder(String folder) {
    this.folder = folder;
    return folder;
  }

  public String getLifecycle() {
    return lifecycle;
  }

  public String setLifecycle(String lifecycle) {
    this.lifecycle = lifecycle;
    return lifecycle;
  }

  public String getView() {
    return view;
  }

  public String setView(String view) {
    this.view = view;
    return view;
  }

  public String getTeamTemplate() {
    return teamTemplate;
  }

  public String setTeamTemplate(String teamTemplate) {
    this.teamTemplate = teamTemplate;
    return teamTemplate;
  }

  public String getLifecyclestate() {
    return lifecyclestate;
  }

  public String setLifecyclestate(String lifecyclestate) {
    this.lifecyclestate = lifecyclestate;
    return lifecyclestate;
  }

  public String getTypedef() {
    return typedef;
  }

  public String setTypedef(String typedef) {
    this.typedef = typedef;
    return typedef;
  }

  public String getParentContainerPath() {
    return parentContainerPath;
  }

  public String setParentContainerPath(String parentContainerPath) {
    this.parentContainerPath = parentContainerPath;
    return parentContainerPath;
  }

  public String getVersion() {
    return version;
  }

  public String setVersion(String version) {
    this.version = version;
    return version;
  }

  public String getIteration() {
    return iteration;
  }

  public String setIteration(String iteration) {
    this.iteration = iteration;
    return iteration;
  }

  public String getOrganizationName() {
    return organizationName;
  }

  public String setOrganizationName(String organizationName) {
    this.organizationName = organizationName;
    return organizationName;
  }

  public String getOrganizationID() {
    return organizationID;
  }

  public String setOrganizationID(String organizationID) {
    this.organizationID = organizationID;
    return organizationID;
  }

  public String getCreateTimestamp() {
    return createTimestamp;
  }

  public String setCreateTimestamp(String createTimestamp) {
    this.createTimestamp = createTimestamp;
    return createTimestamp;
  }

  public String getModifyTimestamp() {
    return modifyTimestamp;
  }

  public String setModifyTimestamp(String modifyTimestamp) {
    this.modifyTimestamp = modifyTimestamp;
    return modifyTimestamp;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // DEFAULT_STYLE prints the class name, "@" and the identity hash in hex, then name=value pairs
    // in brackets, as in CsvBeginOperation@…[COMMAND_HANDLER=…,user=,…]. An empty field shows
    // nothing after "=", and a null shows <null>.
    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
    builder.append("user", user);
    builder.append("name", name);
    builder.append("number", number);
    builder.append("category", category);
    builder.append("description", description);
    builder.append("defaultUnit", defaultUnit);
    builder.append("folder", folder);
    builder.append("lifecycle", lifecycle);
    builder.append("view", view);
    builder.append("teamTemplate", teamTemplate);
    builder.append("lifecyclestate", lifecyclestate);
    builder.append("typedef", typedef);
    builder.append("parentContainerPath", parentContainerPath);
    builder.append("version", version);
    builder.append("iteration", iteration);
    builder.append("organizationName", organizationName);
    builder.append("organizationID", organizationID);
    builder.append("createTimestamp", createTimestamp);
    builder.append("modifyTimestamp", modifyTimestamp);
    return builder.toString();
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // HashCodeBuilder starts at 17 and, for each appended value, multiplies the total by 37 and
    // adds that value's hashCode, or 0 for null. Append order changes the result, and the field
    // set must match equals so that equal commands hash alike.
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(COMMAND_HANDLER);
    builder.append(user);
    builder.append(name);
    builder.append(number);
    builder.append(category);
    builder.append(description);
    builder.append(defaultUnit);
    builder.append(folder);
    builder.append(lifecycle);
    builder.append(view);
    builder.append(teamTemplate);
    builder.append(lifecyclestate);
    builder.append(typedef);
    builder.append(parentContainerPath);
    builder.append(version);
    builder.append(iteration);
    builder.append(organizationName);
    builder.append(organizationID);
    builder.append(createTimestamp);
    builder.append(modifyTimestamp);
    return builder.toHashCode();
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // The same reference returns true before any field comparison.
    if (this == obj) {
      return true;
    }
    // instanceof rejects null, so equals(null) returns false without a cast; it also accepts
    // subclasses of this type.
    if (obj instanceof CsvBeginOperation) {
      CsvBeginOperation castCommand = (CsvBeginOperation) obj;
      // EqualsBuilder treats two nulls as equal and a null against a non-null as unequal. Only
      // fields declared here are compared, and super.equals is never called, so any state held in
      // BaseDataLoadCommand plays no part.
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER, castCommand.COMMAND_HANDLER);
      builder.append(user, castCommand.user);
      builder.append(name, castCommand.name);
      builder.append(number, castCommand.number);
      builder.append(category, castCommand.category);
      builder.append(description, castCommand.description);
      builder.append(defaultUnit, castCommand.defaultUnit);
      builder.append(folder, castCommand.folder);
      builder.append(lifecycle, castCommand.lifecycle);
      builder.append(view, castCommand.view);
      builder.append(teamTemplate, castCommand.teamTemplate);
      builder.append(lifecyclestate, castCommand.lifecyclestate);
      builder.append(typedef, castCommand.typedef);
      builder.append(parentContainerPath, castCommand.parentContainerPath);
      builder.append(version, castCommand.version);
      builder.append(iteration, castCommand.iteration);
      builder.append(organizationName, castCommand.organizationName);
      builder.append(organizationID, castCommand.organizationID);
      builder.append(createTimestamp, castCommand.createTimestamp);
      builder.append(modifyTimestamp, castCommand.modifyTimestamp);
      // This is true only if all twenty pairs matched; after the first mismatch, EqualsBuilder
      // skips the remaining appends.
      return builder.isEquals();
    } else {
      return false;
    }
  }
}
