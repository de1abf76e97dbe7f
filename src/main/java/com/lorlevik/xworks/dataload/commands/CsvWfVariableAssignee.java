package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps the xml element - &lt;csvWfVariableAssignee&gt; to a Java object -
 * {@link CsvWfVariableAssignee}.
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
@XStreamAlias("csvWfVariableAssignee")
public class CsvWfVariableAssignee extends BaseDataLoadCommand {

  /**
   * Value of the xml attribute - handler in &lt;csvWfVariableAssignee&gt;
   * 
   * @see XStreamAsAttribute
   * @see XStreamAlias
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER =
    "wt.workflow.definer.LoadWorkflow.addVariableAssignee";

  /**
   * Value of the xml element - csvvariableAssignee in &lt;csvWfVariableAssignee&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvvariableAssignee")
  private String variableAssignee = "";

  /**
   * Value of the xml element - csvrequired in &lt;csvWfVariableAssignee&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvrequired")
  private String required = "";

  /**
   * Value of the xml element - csvcompletionPolicyType in
   * &lt;csvWfVariableAssignee&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvcompletionPolicyType")
  private String completionPolicyType = "";

  /**
   * Value of the xml element - csvcompletionPolicyValue in
   * &lt;csvWfVariableAssignee&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvcompletionPolicyValue")
  private String completionPolicyValue = "";

  public String getVariableAssignee() {
    return this.variableAssignee;
  }

  /**
   * Like the other setters here, returns the stored value instead of void. A null argument is kept
   * as null.
   */
  public String setVariableAssignee(final String variableAssignee) {
    return this.variableAssignee = variableAssignee;
  }

  public String getRequired() {
    return this.required;
  }

  public String setRequired(final String required) {
    return this.required = required;
  }

  public String getCompletionPolicyType() {
    return this.completionPolicyType;
  }

  public String setCompletionPolicyType(final String completionPolicyType) {
    return this.completionPolicyType = completionPolicyType;
  }

  public String getCompletionPolicyValue() {
    return this.completionPolicyValue;
  }

  public String setCompletionPolicyValue(final String completionPolicyValue) {
    return this.completionPolicyValue = completionPolicyValue;
  }

  /**
   * Prints the handler together with the four element values, so the output shows which handler a
   * parsed element carries.
   */
  @Override
  public String toString() {
    final ToStringBuilder b = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    b.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    b.append("variableAssignee", this.variableAssignee);
    b.append("required", this.required);
    b.append("completionPolicyType", this.completionPolicyType);
    b.append("completionPolicyValue", this.completionPolicyValue);
    return b.toString();
  }

  /**
   * Uses exactly the fields equals compares, so equal objects hash alike; changing any field
   * through a setter changes the result.
   */
  @Override
  public int hashCode() {
    final HashCodeBuilder b = new HashCodeBuilder();
    b.append(this.COMMAND_HANDLER);
    b.append(this.variableAssignee);
    b.append(this.required);
    b.append(this.completionPolicyType);
    b.append(this.completionPolicyValue);
    return b.toHashCode();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also rejects null, so no separate null check is needed.
    if ((other instanceof CsvWfVariableAssignee) == false) {
      return false;
    }
    final CsvWfVariableAssignee rhs = (CsvWfVariableAssignee) other;
    final EqualsBuilder b = new EqualsBuilder();
    // Equality includes the handler attribute as well as the four element values. Null fields
    // compare equal to each other rather than throwing.
    b.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
    b.append(this.variableAssignee, rhs.variableAssignee);
    b.append(this.required, rhs.required);
    b.append(this.completionPolicyType, rhs.completionPolicyType);
    b.append(this.completionPolicyValue, rhs.completionPolicyValue);
    return b.isEquals();
  }
}
