package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps the xml element - &lt;csvcsvUpdateTableView&gt; to a Java object -
 * {@link CsvcsvUpdateTableView}.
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
@XStreamAlias("csvcsvUpdateTableView")
public class CsvcsvUpdateTableView extends BaseDataLoadCommand {

  /**
   * Value of the xml attribute - handler in
   * &lt;csvcsvUpdateTableView&gt;
   * 
   * @see XStreamAsAttribute
   * @see XStreamAlias
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "csvTableID";

  /**
   * Value of the xml element - csvcsvViewName in &lt;csvcsvUpdateTableView&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvcsvViewName")
  private String csvViewName = "";

  /**
   * Value of the xml element - csvcsvObjectType in &lt;csvcsvUpdateTableView&gt;
   * 
   * @see XStreamAlias
   */
  @XStreamAlias("csvcsvObjectType")
  private String csvObjectType = "";

  /**
   * Holds the csvcsvViewName element; the Java property name drops one csv prefix, so the XML name
   * and the accessor name differ.
   */
  public String getCsvViewName() {
    return this.csvViewName;
  }

  /**
   * Returns the stored value rather than void. A null argument replaces the empty default.
   */
  public String setCsvViewName(final String csvViewName) {
    return this.csvViewName = csvViewName;
  }

  public String getCsvObjectType() {
    return this.csvObjectType;
  }

  public String setCsvObjectType(final String csvObjectType) {
    return this.csvObjectType = csvObjectType;
  }

  @Override
  public String toString() {
    final ToStringBuilder b = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    b.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
    b.append("csvViewName", this.csvViewName);
    b.append("csvObjectType", this.csvObjectType);
    return b.toString();
  }

  /**
   * Covers the same three fields as equals, with COMMAND_HANDLER included; its value is
   * "csvTableID" unless the XML supplies a handler attribute.
   */
  @Override
  public int hashCode() {
    final HashCodeBuilder b = new HashCodeBuilder();
    b.append(this.COMMAND_HANDLER);
    b.append(this.csvViewName);
    b.append(this.csvObjectType);
    return b.toHashCode();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if ((other instanceof CsvcsvUpdateTableView) == false) {
      return false;
    }
    final CsvcsvUpdateTableView rhs = (CsvcsvUpdateTableView) other;
    final EqualsBuilder b = new EqualsBuilder();
    // The handler takes part in equality along with both element values.
    b.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
    b.append(this.csvViewName, rhs.csvViewName);
    b.append(this.csvObjectType, rhs.csvObjectType);
    return b.isEquals();
  }

}
