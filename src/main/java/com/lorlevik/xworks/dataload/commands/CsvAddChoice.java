package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * dlt option create
 * 
 */
@XStreamAlias("csvAddChoice")
public class CsvAddChoice extends BaseDataLoadCommand {


  /**
   * Serialized as the handler attribute. Because it is an instance field, it is also compared in
   * equals and hashCode.
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.addChoice";

  /**
   * * Internal name of the choice
   * 
   */
  @XStreamAlias("csvname")
  private String name = "";


  /**
   * * Internal name of the choice
   * 
   * @return String
   */
  public  String getName() {
    return this.name;

  }

  /**
   * * Internal name of the choice
   * 
   */
  public  String setName(String name) {

    // Returns the given name instead of this. A null name is stored and later compared as null.
    this.name = name ;

    return name ;
  }

  /**
   * * File path in which the choice must be created
   * 
   */
  @XStreamAlias("csvcontainerPath")
  private String containerPath = "";


  /**
   * * File path in which the choice must be created
   * 
   * @return String
   */
  public  String getContainerPath() {
    return this.containerPath;

  }

  /**
   * * File path in which the choice must be created
   * 
   */
  public  String setContainerPath(String containerPath) {

    this.containerPath = containerPath ;

    return containerPath ;
  }

  /**
   * * Effectivity start date of the choice
   * 
   */
  @XStreamAlias("csvstartDate")
  private String startDate = "";


  /**
   * * Effectivity start date of the choice
   * 
   * @return String
   */
  public  String getStartDate() {
    return this.startDate;

  }

  /**
   * * Effectivity start date of the choice
   * 
   */
  public  String setStartDate(String startDate) {

    // Kept as plain text. No date format is checked here, and nothing ties it to endDate.
    this.startDate = startDate ;

    return startDate ;
  }

  /**
   * * Effectivity end date of the choice
   * 
   */
  @XStreamAlias("csvendDate")
  private String endDate = "";


  /**
   * * Effectivity end date of the choice
   * 
   * @return String
   */
  public  String getEndDate() {
    return this.endDate;

  }

  /**
   * * Effectivity end date of the choice
   * 
   */
  public  String setEndDate(String endDate) {

    this.endDate = endDate ;

    return endDate ;
  }

  @Override
  public String toString() {
    ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

    builder.append("COMMAND_HANDLER",COMMAND_HANDLER);

    builder.append("name",name);

    builder.append("containerPath",containerPath);

    builder.append("startDate",startDate);

    builder.append("endDate",endDate);
    return builder.toString();
  }

  /**
   * Covers the same five values as equals, handler included. Keep the two lists in step when
   * adding a field.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.append(COMMAND_HANDLER);

    builder.append(name);

    builder.append(containerPath);

    builder.append(startDate);

    builder.append(endDate);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Fields inherited from BaseDataLoadCommand are left out of the comparison.
    if (obj instanceof CsvAddChoice) {
      CsvAddChoice other = (CsvAddChoice)obj;
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
      builder.append(name,other.name);
      builder.append(containerPath,other.containerPath);
      builder.append(startDate,other.startDate);
      builder.append(endDate,other.endDate);
      return builder.isEquals();
    }
    return false;
  }

}
