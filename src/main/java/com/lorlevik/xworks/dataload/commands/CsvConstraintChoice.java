/*
 * Holds one constraint-choice row for XStream, mapping the class to element csvConstraintChoice,
 * the loader method to attribute handler, and the name and container path to csv-prefixed
 * elements. toString, hashCode and equals share these three fields.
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
 * This class encapsulates parameters required for creating Constraint Choice.
 * It relies on OOTB CSV loader 'com.lorlevik.windchill.option.load.Loader.constraintChoice' for data-load operations.
 */
@XStreamAlias(value = "csvConstraintChoice")
public class CsvConstraintChoice extends BaseDataLoadCommand {

  /**
   * Instance field rather than a constant, so a handler attribute in XML can override it, and it
   * takes part in equality.
   */
  @XStreamAsAttribute
  @XStreamAlias(value = "handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.constraintChoice";

  /**
   * Both data fields default to the empty string when the command is built with new.
   */
  @XStreamAlias(value = "csvname")
  private String name = StringUtils.EMPTY;

  @XStreamAlias(value = "csvcontainerPath")
  private String containerPath = StringUtils.EMPTY;

 public String getName() {
    return name;
  }

  public String setName(String name) {
    this.name = name;
    return this.name;
  }

 public String getContainerPath() {
    return containerPath;
  }

  public String setContainerPath(String containerPath) {
    this.containerPath = containerPath;
    return this.containerPath;
  }

  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    builder.append("name", this.name);
    builder.append("containerPath", this.containerPath);
   return builder.toString();
  }

  @Override
  public int hashCode() {
    // With both data fields empty, each hashing to 0, the result is ((17*37 + h)*37 + 0)*37 + 0 in
    // wrapping int arithmetic, where h is the handler string's hash. Only the handler and the
    // order of appends shape it.
    final HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(this.COMMAND_HANDLER);
    builder.append(this.name);
    builder.append(this.containerPath);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Null and other types fail the instanceof test and return false; a subclass with matching
    // fields compares equal.
    if (obj instanceof CsvConstraintChoice) {
      final CsvConstraintChoice command = (CsvConstraintChoice) obj;
      final EqualsBuilder builder = new EqualsBuilder();
      builder.append(this.COMMAND_HANDLER, command.COMMAND_HANDLER);
      builder.append(this.name, command.name);
      builder.append(this.containerPath, command.containerPath);
     return builder.isEquals();
    }
    return false;
  }
}
