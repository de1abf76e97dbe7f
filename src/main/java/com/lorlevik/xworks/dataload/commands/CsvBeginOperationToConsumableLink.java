/*
 * Holds the strings for one begin-operation-to-consumable link load command so that XStream can
 * write them as a csvBeginOperationToConsumableLink element. The element carries a handler
 * attribute and csv-prefixed child elements. Beyond the parent and child identifiers, it carries
 * defaultUnit, quantity, allocationNumber, scheduled and usageRate, all held as text, so any
 * numeric or yes/no meaning is left to whatever reads the XML. Setters fill the fields in any
 * order, and toString, hashCode and equals all use the same thirteen fields.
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
 * Purpose of this class is to fill out the begin operation to consumable link command string that will be generation in the xml file.
 * 
 */

@XStreamAlias("csvBeginOperationToConsumableLink")
public class CsvBeginOperationToConsumableLink extends BaseDataLoadCommand {
  /**
   * This is an instance field so that XStream serializes it as the handler attribute; without a
   * setter, it stays at this value unless XStream reads one back from XML.
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.beginOperationToConsumableLink";

  /**
   * The empty-string defaults keep every child element in the output, because XStream omits null
   * fields; setting a field to null drops its element.
   */
  @XStreamAlias("csvtypedef")
  private String             typedef               = "";

  @XStreamAlias("csvparentNumber")
  private String             parentNumber          = "";

  @XStreamAlias("csvparentVersion")
  private String             parentVersion         = "";

  @XStreamAlias("csvparentIteration")
  private String             parentIteration       = "";

  @XStreamAlias("csvparentView")
  private String             parentView            = "";

  @XStreamAlias("csvchildNumber")
  private String             childNumber           = "";

  @XStreamAlias("csvdefaultUnit")
  private String             defaultUnit           = "";

  /**
   * Quantity is a string, so "2", "2.5" or "" are all stored and written unchanged; no range or
   * number check is made.
   */
  @XStreamAlias("csvquantity")
  private String             quantity              = "";

  @XStreamAlias("csvallocationNumber")
  private String             allocationNumber      = "";

  @XStreamAlias("csvdescription")
  private String             description           = "";

  /**
   * Scheduled and usageRate are also plain strings with no check on their content.
   */
  @XStreamAlias("csvscheduled")
  private String             scheduled             = "";

  @XStreamAlias("csvusageRate")
  private String             usageRate             = "";

  public String getTypedef() {
    return typedef;
  }

  /**
   * The setter returns the stored argument rather than this, so it cannot be chained, and the
   * argument is not validated.
   */
  public String setTypedef(String typedef) {
    this.typedef = typedef;
    return typedef;
  }

  public String getParentNumber() {
    return parentNumber;
  }

  public String setParentNumber(String parentNumber) {
    this.parentNumber = parentNumber;
    return parentNumber;
  }

  public String getParentVersion() {
    return parentVersion;
  }

  public String setParentVersion(String parentVersion) {
    this.parentVersion = parentVersion;
    return parentVersion;
  }

  public String getParentIteration() {
    return parentIteration;
  }

  public String setParentIteration(String parentIteration) {
    this.parentIteration = parentIteration;
    return parentIteration;
  }

  public String getParentView() {
    return parentView;
  }

  public String setParentView(String parentView) {
    this.parentView = parentView;
    return parentView;
  }

  public String getChildNumber() {
    return childNumber;
  }

  public String setChildNumber(String childNumber) {
    this.childNumber = childNumber;
    return childNumber;
  }

  public String getDefaultUnit() {
    return defaultUnit;
  }

  public String setDefaultUnit(String defaultUnit) {
    this.defaultUnit = defaultUnit;
    return defaultUnit;
  }

  public String getQuantity() {
    return quantity;
  }

  public String setQuantity(String quantity) {
    this.quantity = quantity;
    return quantity;
  }

  public String getAllocationNumber() {
    return allocationNumber;
  }

  public String setAllocationNumber(String allocationNumber) {
    this.allocationNumber = allocationNumber;
    return allocationNumber;
  }

  public String getDescription() {
    return description;
  }

  public String setDescription(String description) {
    this.description = description;
    return description;
  }

  public String getScheduled() {
    return scheduled;
  }

  public String setScheduled(String scheduled) {
    this.scheduled = scheduled;
    return scheduled;
  }

  public String getUsageRate() {
    return usageRate;
  }

  public String setUsageRate(String usageRate) {
    this.usageRate = usageRate;
    return usageRate;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // The result has the form CsvBeginOperationToConsumableLink@hex[name=value,…], with <null> for
    // a null field and nothing after "=" for an empty one.
    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
    builder.append("typedef", typedef);
    builder.append("parentNumber", parentNumber);
    builder.append("parentVersion", parentVersion);
    builder.append("parentIteration", parentIteration);
    builder.append("parentView", parentView);
    builder.append("childNumber", childNumber);
    builder.append("defaultUnit", defaultUnit);
    builder.append("quantity", quantity);
    builder.append("allocationNumber", allocationNumber);
    builder.append("description", description);
    builder.append("scheduled", scheduled);
    builder.append("usageRate", usageRate);
    return builder.toString();
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Starting from 17, each append computes total * 37 + hashCode, or 0 for null, so the order
    // matters; it covers the same thirteen fields as equals.
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(COMMAND_HANDLER);
    builder.append(typedef);
    builder.append(parentNumber);
    builder.append(parentVersion);
    builder.append(parentIteration);
    builder.append(parentView);
    builder.append(childNumber);
    builder.append(defaultUnit);
    builder.append(quantity);
    builder.append(allocationNumber);
    builder.append(description);
    builder.append(scheduled);
    builder.append(usageRate);
    return builder.toHashCode();
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // null and other types return false through the else branch; subclasses pass the instanceof
    // check.
    if (obj instanceof CsvBeginOperationToConsumableLink) {
      CsvBeginOperationToConsumableLink castCommand = (CsvBeginOperationToConsumableLink) obj;
      // Pairs are compared null-safely, and super.equals is never called, so inherited state does
      // not affect the result.
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER, castCommand.COMMAND_HANDLER);
      builder.append(typedef, castCommand.typedef);
      builder.append(parentNumber, castCommand.parentNumber);
      builder.append(parentVersion, castCommand.parentVersion);
      builder.append(parentIteration, castCommand.parentIteration);
      builder.append(parentView, castCommand.parentView);
      builder.append(childNumber, castCommand.childNumber);
      builder.append(defaultUnit, castCommand.defaultUnit);
      builder.append(quantity, castCommand.quantity);
      builder.append(allocationNumber, castCommand.allocationNumber);
      builder.append(description, castCommand.description);
      builder.append(scheduled, castCommand.scheduled);
      builder.append(usageRate, castCommand.usageRate);
      return builder.isEquals();
    } else {
      return false;
    }
  }
}
