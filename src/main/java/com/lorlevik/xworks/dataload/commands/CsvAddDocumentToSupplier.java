/*
 * Carries the four string values of an add-document-to-supplier data-load command (supplier type,
 * organization, document number and document container path) as a bean that XStream maps to the
 * XML element csvAddDocumentToSupplier with a handler attribute. Setters store and return their
 * argument, and getters hand it back unchanged. toString, hashCode and equals each cover the
 * handler and all four fields in the same declaration order, which keeps equality and hashing
 * consistent.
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
 * Add Document
 * 
 */
@XStreamAlias("csvAddDocumentToSupplier")
public class CsvAddDocumentToSupplier extends BaseDataLoadCommand {


  /**
   * Nothing here changes this default handler string. XStream overwrites it with the handler
   * attribute's value when reading XML that has one, and it counts toward equality.
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.supplier.LoadSupplier.addDocumentToSupplier";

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

    // Returns the same argument it stored, without checking it, rather than the value it replaced.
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
   * * Document number
   * 
   */
  @XStreamAlias("csvdocNumber")
  private String docNumber = "";


  /**
   * * Document number
   * 
   * @return String
   */
  public  String getDocNumber() {
    return this.docNumber;

  }

  /**
   * * Document number
   * 
   */
  public  String setDocNumber(String docNumber) {

    this.docNumber = docNumber ;

    return docNumber ;
  }

  /**
   * * Document container path
   * 
   */
  @XStreamAlias("csvdocContainerPath")
  private String docContainerPath = "";


  /**
   * * Document container path
   * 
   * @return String
   */
  public  String getDocContainerPath() {
    return this.docContainerPath;

  }

  /**
   * * Document container path
   * 
   */
  public  String setDocContainerPath(String docContainerPath) {

    this.docContainerPath = docContainerPath ;

    return docContainerPath ;
  }

  @Override
  public String toString() {
    // Output is the class name, an @ sign and the identity hash in hex, then the five name=value
    // pairs in brackets, handler first.
    ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

    builder.append("COMMAND_HANDLER",COMMAND_HANDLER);

    builder.append("SupplierType",SupplierType);

    builder.append("organization",organization);

    builder.append("docNumber",docNumber);

    builder.append("docContainerPath",docContainerPath);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // The running total starts at 17 and is multiplied by 37 before each of the five hashes is
    // added, so reordering the appends changes the number. A field hashed here must stay compared
    // in equals.
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.append(COMMAND_HANDLER);

    builder.append(SupplierType);

    builder.append(organization);

    builder.append(docNumber);

    builder.append(docContainerPath);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Null and non-matching types give false. Otherwise the handler and all four fields must be
    // equal, with two nulls counting as a match.
    if (obj instanceof CsvAddDocumentToSupplier) {
      CsvAddDocumentToSupplier other = (CsvAddDocumentToSupplier)obj;
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
      builder.append(SupplierType,other.SupplierType);
      builder.append(organization,other.organization);
      builder.append(docNumber,other.docNumber);
      builder.append(docContainerPath,other.docContainerPath);
      return builder.isEquals();
    }
    return false;
  }

}
