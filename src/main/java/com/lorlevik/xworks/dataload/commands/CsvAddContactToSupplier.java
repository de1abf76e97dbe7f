/*
 * Carries the seven string values of an add-contact-to-supplier data-load command as a bean that
 * XStream maps to the XML element csvAddContactToSupplier with a handler attribute. Values go in
 * through the setters in any order and come back unchanged through the getters, and no method
 * validates them. toString, hashCode and equals each cover the handler and all seven fields in
 * declaration order.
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
 * Add Contact
 * 
 */
@XStreamAlias("csvAddContactToSupplier")
public class CsvAddContactToSupplier extends BaseDataLoadCommand {


  /**
   * No method here changes this dotted string. Reading XML through XStream replaces it with the
   * handler attribute's value when that attribute is present, and the handler counts toward
   * equality.
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.supplier.LoadSupplier.addContactToSupplier";

  /**
   * * Supplier type.
   * 
   */
  @XStreamAlias("csvSupplierType")
  private String SupplierType = "";


  /**
   * * Supplier type.
   * 
   * @return String
   */
  public  String getSupplierType() {
    return this.SupplierType;

  }

  /**
   * * Supplier type.
   * 
   */
  public  String setSupplierType(String SupplierType) {

    // Stores the value as given, null included, and returns that same argument rather than the
    // value it replaced. The other setters follow this pattern.
    this.SupplierType = SupplierType ;

    return SupplierType ;
  }

  /**
   * * Organization
   * 
   */
  @XStreamAlias("csvorganization")
  private String organization = "";


  /**
   * * Organization
   * 
   * @return String
   */
  public  String getOrganization() {
    return this.organization;

  }

  /**
   * * Organization
   * 
   */
  public  String setOrganization(String organization) {

    this.organization = organization ;

    return organization ;
  }

  /**
   * * User
   * 
   */
  @XStreamAlias("csvuser")
  private String user = "";


  /**
   * * User
   * 
   * @return String
   */
  public  String getUser() {
    return this.user;

  }

  /**
   * * User
   * 
   */
  public  String setUser(String user) {

    this.user = user ;

    return user ;
  }

  /**
   * * Contact name
   * 
   */
  @XStreamAlias("csvname")
  private String name = "";


  /**
   * * Contact name
   * 
   * @return String
   */
  public  String getName() {
    return this.name;

  }

  /**
   * * Contact name
   * 
   */
  public  String setName(String name) {

    this.name = name ;

    return name ;
  }

  /**
   * * Description
   * 
   */
  @XStreamAlias("csvdescription")
  private String description = "";


  /**
   * * Description
   * 
   * @return String
   */
  public  String getDescription() {
    return this.description;

  }

  /**
   * * Description
   * 
   */
  public  String setDescription(String description) {

    this.description = description ;

    return description ;
  }

  /**
   * * Email
   * 
   */
  @XStreamAlias("csvEmail")
  private String Email = "";


  /**
   * * Email
   * 
   * @return String
   */
  public  String getEmail() {
    return this.Email;

  }

  /**
   * * Email
   * 
   */
  public  String setEmail(String Email) {

    // Email and SupplierType are the only fields here whose names start with a capital, and their
    // aliases keep it (csvEmail, csvSupplierType). XStream matches element names case-sensitively,
    // so input XML must use that exact case.
    this.Email = Email ;

    return Email ;
  }

  /**
   * * Phone
   * 
   */
  @XStreamAlias("csvphone")
  private String phone = "";


  /**
   * * Phone
   * 
   * @return String
   */
  public  String getPhone() {
    return this.phone;

  }

  /**
   * * Phone
   * 
   */
  public  String setPhone(String phone) {

    this.phone = phone ;

    return phone ;
  }

  @Override
  public String toString() {
    // After the class name and identity hash come name=value pairs in declaration order, handler
    // first.
    ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

    builder.append("COMMAND_HANDLER",COMMAND_HANDLER);

    builder.append("SupplierType",SupplierType);

    builder.append("organization",organization);

    builder.append("user",user);

    builder.append("name",name);

    builder.append("description",description);

    builder.append("Email",Email);

    builder.append("phone",phone);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // Starts at 17 and multiplies by 37 before adding each of the eight values, in the same order
    // as equals. A field hashed here must also be compared in equals, or equal beans could get
    // different hashes.
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.append(COMMAND_HANDLER);

    builder.append(SupplierType);

    builder.append(organization);

    builder.append(user);

    builder.append(name);

    builder.append(description);

    builder.append(Email);

    builder.append(phone);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Null and objects of other types give false. Otherwise the handler and all seven fields must
    // match, and base-class state is ignored.
    if (obj instanceof CsvAddContactToSupplier) {
      CsvAddContactToSupplier other = (CsvAddContactToSupplier)obj;
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
      builder.append(SupplierType,other.SupplierType);
      builder.append(organization,other.organization);
      builder.append(user,other.user);
      builder.append(name,other.name);
      builder.append(description,other.description);
      builder.append(Email,other.Email);
      builder.append(phone,other.phone);
      return builder.isEquals();
    }
    return false;
  }

}
