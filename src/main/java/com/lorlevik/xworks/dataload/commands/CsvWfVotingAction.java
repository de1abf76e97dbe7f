package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps the xml element - &lt;csvWfVotingAction&gt; to a Java object -
 * {@link CsvWfVotingAction}.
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
@XStreamAlias("csvWfVotingAction")
public class CsvWfVotingAction extends BaseDataLoadCommand {

  /**
   * Value of the xml attribute - handler in &lt;csvWfVotingAction&gt;
   * 
   * @see XStreamAsAttribute
   * @see XStreamAlias
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER =
    "wt.workflow.definer.LoadWorkflow.addVotingAction";

  /**
   * Value of the xml element - csvvotingAction in &lt;csvWfVotingAction&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvvotingAction")
  private String votingAction = "";

  /**
   * Value of the xml element - csvvotingActionFlag in &lt;csvWfVotingAction&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvvotingActionFlag")
  private String votingActionFlag = "";

  public String getVotingAction() {
    return this.votingAction;
  }

  /**
   * Returns the value just assigned instead of void. A null argument replaces the empty default.
   */
  public String setVotingAction(final String votingAction) {
    return this.votingAction = votingAction;
  }

  public String getVotingActionFlag() {
    return this.votingActionFlag;
  }

  public String setVotingActionFlag(final String votingActionFlag) {
    return this.votingActionFlag = votingActionFlag;
  }

  @Override
  public String toString() {
    final ToStringBuilder b = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    b.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    b.append("votingAction", this.votingAction);
    b.append("votingActionFlag", this.votingActionFlag);
    return b.toString();
  }

  /**
   * Hashes the same three fields equals compares, handler included, so the two methods stay
   * consistent.
   */
  @Override
  public int hashCode() {
    final HashCodeBuilder b = new HashCodeBuilder();
    b.append(this.COMMAND_HANDLER);
    b.append(this.votingAction);
    b.append(this.votingActionFlag);
    return b.toHashCode();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so a null argument returns false here.
    if ((other instanceof CsvWfVotingAction) == false) {
      return false;
    }
    final CsvWfVotingAction rhs = (CsvWfVotingAction) other;
    final EqualsBuilder b = new EqualsBuilder();
    // The handler attribute is compared too. Objects that differ only in handler are not equal.
    b.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
    b.append(this.votingAction, rhs.votingAction);
    b.append(this.votingActionFlag, rhs.votingActionFlag);
    return b.isEquals();
  }

}
