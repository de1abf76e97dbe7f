/*
 * Holds the two string values of an add-creator data-load command, a user name or DN and a
 * container class name, as a bean that XStream maps to the XML element csvAddCreator with a
 * handler attribute. Setters store and return their argument unchanged, and toString, hashCode and
 * equals all cover the handler and both fields.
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
 * This task associate a user to be a creator of a container
 * 
 */
@XStreamAlias("csvAddCreator")
public class CsvAddCreator extends BaseDataLoadCommand {


  /**
   * No setter exists for this handler string. XStream replaces it when it reads XML that carries a
   * handler attribute.
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.addCreator";

  /**
   * * User name to create a container
   * 
   */
  @XStreamAlias("csvuserNameOrDN")
  private String userNameOrDN = "";


  /**
   * * User name to create a container
   * 
   * @return String
   */
  public  String getUserNameOrDN() {
    return this.userNameOrDN;

  }

  /**
   * * User name to create a container
   * 
   */
  public  String setUserNameOrDN(String userNameOrDN) {

    // Stores the argument without checks, null included, and returns that same argument rather
    // than the previous value.
    this.userNameOrDN = userNameOrDN ;

    return userNameOrDN ;
  }

  /**
   * * Container class name
   * 
   */
  @XStreamAlias("csvcontainerClassName")
  private String containerClassName = "";


  /**
   * * Container class name
   * 
   * @return String
   */
  public  String getContainerClassName() {
    return this.containerClassName;

  }

  /**
   * * Container class name
   * 
   */
  public  String setContainerClassName(String containerClassName) {

    this.containerClassName = containerClassName ;

    return containerClassName ;
  }

  @Override
  public String toString() {
    ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

    builder.append("COMMAND_HANDLER",COMMAND_HANDLER);

    builder.append("userNameOrDN",userNameOrDN);

    builder.append("containerClassName",containerClassName);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // With the builder's defaults the result is ((17*37 + h)*37 + u)*37 + c in wrapping int
    // arithmetic, where h, u and c are the hashes of the handler, userNameOrDN and
    // containerClassName. A null field contributes 0 at its step.
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.append(COMMAND_HANDLER);

    builder.append(userNameOrDN);

    builder.append(containerClassName);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // A null argument or an object of any other type returns false.
    if (obj instanceof CsvAddCreator) {
      CsvAddCreator other = (CsvAddCreator)obj;
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
      builder.append(userNameOrDN,other.userNameOrDN);
      builder.append(containerClassName,other.containerClassName);
      return builder.isEquals();
    }
    return false;
  }

}
