/*
 * Holds the values of one add-AVL data-load command in eighteen string fields plus a handler
 * string, as a bean that XStream can write to and read from XML. When XStream processes the
 * annotations, the bean becomes element csvAddAVL, the handler becomes its handler attribute, and
 * each field becomes a child element named by its alias. Callers fill the bean through the setters
 * in any order, and no method checks or combines the values. toString, hashCode and equals walk
 * the same nineteen fields in declaration order, so beans holding identical strings compare equal
 * and hash alike.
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
 * XStream uses the element name csvAddAVL only after it has processed this class's annotations;
 * until then it uses the fully qualified class name.
 */
@XStreamAlias("csvAddAVL")
public class CsvAddAVL extends BaseDataLoadCommand {


  /**
   * No method here changes this dotted string. When XStream reads XML that carries a handler
   * attribute, it sets the field reflectively to that value, replacing the default. The handler
   * takes part in equals and hashCode, so two beans that differ only here are not equal.
   */
  @XStreamAsAttribute
  @XStreamAlias("handler")
  private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.axl.LoadAXL.addAVL";

  /**
   * Every data field starts as the empty string, so a freshly constructed bean returns empty
   * values, not null, from its getters and in toString. A setter can still store null; the
   * builders in equals and hashCode accept null and treat two nulls as equal.
   */
  @XStreamAlias("csvOEMPartNumber")
  private String OEMPartNumber = "";


  public  String getOEMPartNumber() {
    return this.OEMPartNumber;

  }

  /**
   * Returns the argument it just stored, not the value it replaced, so setOEMPartNumber(x)
   * evaluates to x. No trimming or checking is done, and every setter in the class works the same
   * way.
   */
  public  String setOEMPartNumber(String OEMPartNumber) {
    this.OEMPartNumber = OEMPartNumber ;

    return OEMPartNumber ;
  }


  @XStreamAlias("csvOEMVersion")
  private String OEMVersion = "";

  public  String getOEMVersion() {
    return this.OEMVersion;

  }

  public  String setOEMVersion(String OEMVersion) {

    this.OEMVersion = OEMVersion ;

    return  OEMVersion ;
  }

  @XStreamAlias("csvOEMIteration")
  private String OEMIteration = "";

  public  String getOEMIteration() {
    return this.OEMIteration;

  }

  public  String setOEMIteration(String OEMIteration) {
    this.OEMIteration = OEMIteration ;

    return  OEMIteration ;
  }

  @XStreamAlias("csvOEMView")
  private String OEMView = "";

  public  String getOEMView() {
    return this.OEMView;

  }

  public  String setOEMView(String OEMView) {
    this.OEMView = OEMView ;

    return OEMView ;
  }


  @XStreamAlias("csvOEMVariation1")
  private String OEMVariation1 = "";

  public  String getOEMVariation1() {
    return this.OEMVariation1;

  }

  public  String setOEMVariation1(String OEMVariation1) {
    this.OEMVariation1 = OEMVariation1 ;

    return  OEMVariation1 ;
  }

  @XStreamAlias("csvOEMVariation2")
  private String OEMVariation2 = "";

  public  String getOEMVariation2() {
    return this.OEMVariation2;

  }

  public  String setOEMVariation2(String OEMVariation2) {
    this.OEMVariation2 = OEMVariation2 ;

    return  OEMVariation2 ;
  }

  @XStreamAlias("csvOEMOrganizationID")
  private String OEMOrganizationID = "";

  public  String getOEMOrganizationID() {
    return this.OEMOrganizationID;

  }

  public  String setOEMOrganizationID(String OEMOrganizationID) {
    this.OEMOrganizationID = OEMOrganizationID ;

    return  OEMOrganizationID ;
  }

  @XStreamAlias("csvOEMOrganizationName")
  private String OEMOrganizationName = "";

  public  String getOEMOrganizationName() {
    return this.OEMOrganizationName;

  }

  public  String setOEMOrganizationName(String OEMOrganizationName) {
    this.OEMOrganizationName = OEMOrganizationName ;

    return  OEMOrganizationName ;
  }

  /**
   * From here on the aliases use a lowercase letter after the csv prefix, as in
   * csvsourcingContext, while the aliases above keep OEM in capitals. XStream matches element
   * names exactly, so input XML must spell each alias as written.
   */
  @XStreamAlias("csvsourcingContext")
  private String sourcingContext = "";

  public  String getSourcingContext() {
    return this.sourcingContext;

  }

  public  String setSourcingContext(String sourcingContext) {
    this.sourcingContext = sourcingContext ;

    return  sourcingContext ;
  }

  @XStreamAlias("csvvendorPartNumber")
  private String vendorPartNumber = "";

  public  String getVendorPartNumber() {
    return this.vendorPartNumber;

  }

  public  String setVendorPartNumber(String vendorPartNumber) {
    this.vendorPartNumber = vendorPartNumber ;

    return  vendorPartNumber ;
  }

  @XStreamAlias("csvvendorName")
  private String vendorName = "";

  public  String getVendorName() {
    return this.vendorName;

  }

  public  String setVendorName(String vendorName) {
    this.vendorName = vendorName ;

    return  vendorName ;
  }

  @XStreamAlias("csvvendorID")
  private String vendorID = "";

  public  String getVendorID() {
    return this.vendorID;

  }

  public  String setVendorID(String vendorID) {
    this.vendorID = vendorID ;

    return vendorID ;
  }

  @XStreamAlias("csvvendorPartContainer")
  private String vendorPartContainer = "";

  public  String getVendorPartContainer() {
    return this.vendorPartContainer;

  }

  public  String setVendorPartContainer(String vendorPartContainer) {
    this.vendorPartContainer = vendorPartContainer ;

    return vendorPartContainer ;
  }

  @XStreamAlias("csvvendorSourcingStatus")
  private String vendorSourcingStatus = "";

  public  String getVendorSourcingStatus() {
    return this.vendorSourcingStatus;

  }

  public  String setVendorSourcingStatus(String vendorSourcingStatus) {
    this.vendorSourcingStatus = vendorSourcingStatus ;

    return vendorSourcingStatus ;
  }

  @XStreamAlias("csvmanufacturerPartNumber")
  private String manufacturerPartNumber = "";

  public  String getManufacturerPartNumber() {
    return this.manufacturerPartNumber;

  }

  public  String setManufacturerPartNumber(String manufacturerPartNumber) {
    this.manufacturerPartNumber = manufacturerPartNumber ;

    return manufacturerPartNumber ;
  }

  @XStreamAlias("csvmanufacturerName")
  private String manufacturerName = "";

  public  String getManufacturerName() {
    return this.manufacturerName;

  }

  public  String setManufacturerName(String manufacturerName) {

    this.manufacturerName = manufacturerName ;

    return manufacturerName ;
  }

  @XStreamAlias("csvmanufacturerID")
  private String manufacturerID = "";

  public  String getManufacturerID() {
    return this.manufacturerID;

  }

  public  String setManufacturerID(String manufacturerID) {
    this.manufacturerID = manufacturerID ;

    return manufacturerID ;
  }

  @XStreamAlias("csvmanufacturerPartContainer")
  private String manufacturerPartContainer = "";

  public  String getManufacturerPartContainer() {
    return this.manufacturerPartContainer;

  }

  public  String setManufacturerPartContainer(String manufacturerPartContainer) {

    this.manufacturerPartContainer = manufacturerPartContainer ;

    return manufacturerPartContainer ;
  }


  @Override
  public String toString() {
    // DEFAULT_STYLE prints the class name, an @ sign and the identity hash in hex, then name=value
    // pairs in brackets in the order appended below, with the handler first.
    ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

    builder.append("COMMAND_HANDLER",COMMAND_HANDLER);

    builder.append("OEMPartNumber",OEMPartNumber);

    builder.append("OEMVersion",OEMVersion);

    builder.append("OEMIteration",OEMIteration);

    builder.append("OEMView",OEMView);

    builder.append("OEMVariation1",OEMVariation1);

    builder.append("OEMVariation2",OEMVariation2);

    builder.append("OEMOrganizationID",OEMOrganizationID);

    builder.append("OEMOrganizationName",OEMOrganizationName);

    builder.append("sourcingContext",sourcingContext);

    builder.append("vendorPartNumber",vendorPartNumber);

    builder.append("vendorName",vendorName);

    builder.append("vendorID",vendorID);

    builder.append("vendorPartContainer",vendorPartContainer);

    builder.append("vendorSourcingStatus",vendorSourcingStatus);

    builder.append("manufacturerPartNumber",manufacturerPartNumber);

    builder.append("manufacturerName",manufacturerName);

    builder.append("manufacturerID",manufacturerID);

    builder.append("manufacturerPartContainer",manufacturerPartContainer);
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // The no-argument HashCodeBuilder starts at 17 and, for each value, multiplies the running
    // total by 37 before adding that value's hash, so the result depends on append order. With two
    // fields hashing to a and b it is (17*37 + a)*37 + b, computed in wrapping int arithmetic. A
    // null field only multiplies. Every field hashed here must also be compared in equals, or
    // beans that equals calls equal could hash differently.
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.append(COMMAND_HANDLER);

    builder.append(OEMPartNumber);

    builder.append(OEMVersion);

    builder.append(OEMIteration);

    builder.append(OEMView);

    builder.append(OEMVariation1);

    builder.append(OEMVariation2);

    builder.append(OEMOrganizationID);

    builder.append(OEMOrganizationName);

    builder.append(sourcingContext);

    builder.append(vendorPartNumber);

    builder.append(vendorName);

    builder.append(vendorID);

    builder.append(vendorPartContainer);

    builder.append(vendorSourcingStatus);

    builder.append(manufacturerPartNumber);

    builder.append(manufacturerName);

    builder.append(manufacturerID);

    builder.append(manufacturerPartContainer);
    return builder.toHashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // A bean is always equal to itself, so the nineteen comparisons are skipped.
    if (this == obj) {
      return true;
    }
    // A null argument or an object of another type falls through to false, while a subclass
    // instance passes and is compared on the fields below only. State held in BaseDataLoadCommand
    // plays no part, because super.equals is never called.
    if (obj instanceof CsvAddAVL) {
      CsvAddAVL other = (CsvAddAVL)obj;
      // EqualsBuilder compares each pair with String equals and stops testing once a pair differs.
      EqualsBuilder builder = new EqualsBuilder();
      builder.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
      builder.append(OEMPartNumber,other.OEMPartNumber);
      builder.append(OEMVersion,other.OEMVersion);
      builder.append(OEMIteration,other.OEMIteration);
      builder.append(OEMView,other.OEMView);
      builder.append(OEMVariation1,other.OEMVariation1);
      builder.append(OEMVariation2,other.OEMVariation2);
      builder.append(OEMOrganizationID,other.OEMOrganizationID);
      builder.append(OEMOrganizationName,other.OEMOrganizationName);
      builder.append(sourcingContext,other.sourcingContext);
      builder.append(vendorPartNumber,other.vendorPartNumber);
      builder.append(vendorName,other.vendorName);
      builder.append(vendorID,other.vendorID);
      builder.append(vendorPartContainer,other.vendorPartContainer);
      builder.append(vendorSourcingStatus,other.vendorSourcingStatus);
      builder.append(manufacturerPartNumber,other.manufacturerPartNumber);
      builder.append(manufacturerName,other.manufacturerName);
      builder.append(manufacturerID,other.manufacturerID);
      builder.append(manufacturerPartContainer,other.manufacturerPartContainer);
      // True only when all nineteen pairs match, the handler included.
      return builder.isEquals();
    }
    return false;
  }

}
