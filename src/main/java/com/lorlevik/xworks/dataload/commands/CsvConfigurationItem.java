/*
 * Holds one configuration-item row as an XStream-mapped bean. It maps to element
 * csvConfigurationItem, uses attribute handler for the loader method, and uses csv-prefixed child
 * elements for name, description, effectivity type, folder, lifecycle, team template and lifecycle
 * state. Setters store and return their argument. The three Object overrides share one list of
 * eight fields in one order, so equal rows hash alike.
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
 * This class encapsulates parameters required for creating configuration item.
 * It relies on OOTB CSV loader 'wt.effectivity.LoadEffectivity.createConfigurationItem' for data-load operations.
 */
@XStreamAlias(value = "csvConfigurationItem")
public class CsvConfigurationItem extends BaseDataLoadCommand {

  /**
   * Plain instance field, not a constant: an XML handler attribute can replace it, and it counts
   * toward equals and hashCode.
   */
  @XStreamAsAttribute
  @XStreamAlias(value = "handler")
  private String COMMAND_HANDLER = "wt.effectivity.LoadEffectivity.createConfigurationItem";

  /**
   * All data fields start as the empty string, so a command built with new and left unset shows
   * blanks in toString rather than null.
   */
  @XStreamAlias(value = "csvname")
  private String name = StringUtils.EMPTY;

  @XStreamAlias(value = "csvdescription")
  private String description = StringUtils.EMPTY;

  @XStreamAlias(value = "csveffectivityType")
  private String effectivityType = StringUtils.EMPTY;

  @XStreamAlias(value = "csvfolder")
  private String folder = StringUtils.EMPTY;

  @XStreamAlias(value = "csvlifecycle")
  private String lifecycle = StringUtils.EMPTY;

  @XStreamAlias(value = "csvteamTemplate")
  private String teamTemplate = StringUtils.EMPTY;

  @XStreamAlias(value = "csvlifecyclestate")
  private String lifecyclestate = StringUtils.EMPTY;

  public String getName() {
    return name;
  }

  /**
   * Returns the value just stored. A null argument is kept as null and still handled by equals and
   * hashCode, since the builders treat two nulls as equal and hash null as 0.
   */
  public String setName(String name) {
    this.name = name;
    return this.name;
  }

  public String getDescription() {
    return description;
  }

  public String setDescription(String description) {
    this.description = description;
    return this.description;
  }

  public String getEffectivityType() {
    return effectivityType;
  }

  public String setEffectivityType(String effectivityType) {
    this.effectivityType = effectivityType;
    return this.effectivityType;
  }

  public String getFolder() {
    return folder;
  }

  public String setFolder(String folder) {
    this.folder = folder;
    return this.folder;
  }

  public String getLifecycle() {
    return lifecycle;
  }

  public String setLifecycle(String lifecycle) {
    this.lifecycle = lifecycle;
    return this.lifecycle;
  }

  public String getTeamTemplate() {
    return teamTemplate;
  }

  public String setTeamTemplate(String teamTemplate) {
    this.teamTemplate = teamTemplate;
    return this.teamTemplate;
  }

  public String getLifecyclestate() {
    return lifecyclestate;
  }

  public String setLifecyclestate(String lifecyclestate) {
    this.lifecyclestate = lifecyclestate;
    return this.lifecyclestate;
  }
  
  @Override
  public String toString() {
    // Produces CsvConfigurationItem@ followed by the identity hash in hex and the eight name=value
    // pairs in brackets; superclass state is not printed.
    final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    builder.append("name", this.name);
    builder.append("description", this.description);
    builder.append("effectivityType", this.effectivityType);
    builder.append("folder", this.folder);
    builder.append("lifecycle", this.lifecycle);
    builder.append("teamTemplate", this.teamTemplate);
    builder.append("lifecyclestate", this.lifecyclestate);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // Starting from 17, each append turns the running total into total*37 plus the field hash, so
    // the appends must stay in step with the fields compared in equals.
    final HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(this.COMMAND_HANDLER);
    builder.append(this.name);
    builder.append(this.description);
    builder.append(this.effectivityType);
    builder.append(this.folder);
    builder.append(this.lifecycle);
    builder.append(this.teamTemplate);
    builder.append(this.lifecyclestate);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // A null or foreign-typed argument fails this test and yields false. Otherwise every field
    // pair is compared, and the first mismatch decides the result.
    if (obj instanceof CsvConfigurationItem) {
      final CsvConfigurationItem command = (CsvConfigurationItem) obj;
      final EqualsBuilder builder = new EqualsBuilder();
      builder.append(this.COMMAND_HANDLER, command.COMMAND_HANDLER);
      builder.append(this.name, command.name);
      builder.append(this.description, command.description);
      builder.append(this.effectivityType, command.effectivityType);
      builder.append(this.folder, command.folder);
      builder.append(this.lifecycle, command.lifecycle);
      builder.append(this.teamTemplate, command.teamTemplate);
      builder.append(this.lifecyclestate, command.lifecyclestate);
      return builder.isEquals();
    }
    return false;
  }
}
