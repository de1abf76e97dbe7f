/*
 * Holds the sixteen text values of one resource-to-resource link, mapped by XStream to a
 * csvResourceToResourceLink element, with a handler attribute naming the loader method that adds
 * the link. The values include the assembly part's number, version, iteration, view and two
 * variations, and the constituent part's number, quantity and unit. They also include a type, a
 * component id, inclusion and quantity options, a reference, and an organization name and ID. None
 * of them is parsed or checked here. toString, hashCode and equals all cover the handler and the
 * sixteen values in one shared order.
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
 * Creates a single resource to resource link.
 *
 */
@XStreamAlias("csvResourceToResourceLink")
public class CsvResourceToResourceLink extends BaseDataLoadCommand {
    /**
     * Serialized as the handler attribute rather than as an element. A value supplied in the input
     * overrides this default and is then included in equality and hashing.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.addResourceToResource";


    /**
     * Read from csvtypedef. Every field below follows the same csv-prefixed element naming, for
     * example organizationID from csvorganizationID, and each starts as an empty string on a new
     * bean.
     */
    @XStreamAlias("csvtypedef")
    private String typedef = "";

    @XStreamAlias("csvassemblyPartNumber")
	private String assemblyPartNumber = "";

    @XStreamAlias("csvconstituentPartNumber")
	private String constituentPartNumber = "";

    /**
     * Quantity is kept as text exactly as given, so "2.5" stays a string. Nothing here converts it
     * to a number or checks it against constituentPartUnit.
     */
    @XStreamAlias("csvconstituentPartQty")
	private String constituentPartQty = "";

    @XStreamAlias("csvconstituentPartUnit")
	private String constituentPartUnit = "";

    @XStreamAlias("csvcomponentId")
	private String componentId = "";

    @XStreamAlias("csvinclusionOption")
	private String inclusionOption = "";

    @XStreamAlias("csvquantityOption")
	private String quantityOption = "";

    @XStreamAlias("csvreference")
	private String reference = "";

    /**
     * The assembly version, iteration, view and two variation fields are separate values, and
     * equality needs every one of them to match. Two links with the same assembly number but
     * different iterations are therefore unequal.
     */
    @XStreamAlias("csvassemblyPartVersion")
	private String assemblyPartVersion = "";

    @XStreamAlias("csvassemblyPartIteration")
	private String assemblyPartIteration = "";

    @XStreamAlias("csvassemblyPartView")
	private String assemblyPartView = "";

    @XStreamAlias("csvassemblyPartVariation1")
	private String assemblyPartVariation1 = "";

    @XStreamAlias("csvassemblyPartVariation2")
	private String assemblyPartVariation2 = "";

    /**
     * Both an organization name and an organization ID are carried, and neither is checked against
     * the other here.
     */
    @XStreamAlias("csvorganizationName")
	private String organizationName = "";

    @XStreamAlias("csvorganizationID")
	private String organizationID = "";


	public String getTypedef() {
		return typedef;
	}

	/**
	 * Like every setter in this class, returns the stored value rather than this, so calls cannot
	 * be chained.
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	public String getAssemblyPartNumber() {
		return assemblyPartNumber;
	}

	public String setAssemblyPartNumber(String assemblyPartNumber) {
		this.assemblyPartNumber = assemblyPartNumber;
		return assemblyPartNumber;
	}

	public String getConstituentPartNumber() {
		return constituentPartNumber;
	}

	public String setConstituentPartNumber(String constituentPartNumber) {
		this.constituentPartNumber = constituentPartNumber;
		return constituentPartNumber;
	}

	public String getConstituentPartQty() {
		return constituentPartQty;
	}

	public String setConstituentPartQty(String constituentPartQty) {
		this.constituentPartQty = constituentPartQty;
		return constituentPartQty;
	}

	public String getConstituentPartUnit() {
		return constituentPartUnit;
	}

	public String setConstituentPartUnit(String constituentPartUnit) {
		this.constituentPartUnit = constituentPartUnit;
		return constituentPartUnit;
	}

	public String getComponentId() {
		return componentId;
	}

	public String setComponentId(String componentId) {
		this.componentId = componentId;
		return componentId;
	}

	public String getInclusionOption() {
		return inclusionOption;
	}

	public String setInclusionOption(String inclusionOption) {
		this.inclusionOption = inclusionOption;
		return inclusionOption;
	}

	public String getQuantityOption() {
		return quantityOption;
	}

	public String setQuantityOption(String quantityOption) {
		this.quantityOption = quantityOption;
		return quantityOption;
	}

	public String getReference() {
		return reference;
	}

	public String setReference(String reference) {
		this.reference = reference;
		return reference;
	}

	public String getAssemblyPartVersion() {
		return assemblyPartVersion;
	}

	public String setAssemblyPartVersion(String assemblyPartVersion) {
		this.assemblyPartVersion = assemblyPartVersion;
		return assemblyPartVersion;
	}

	public String getAssemblyPartIteration() {
		return assemblyPartIteration;
	}

	public String setAssemblyPartIteration(String assemblyPartIteration) {
		this.assemblyPartIteration = assemblyPartIteration;
		return assemblyPartIteration;
	}

	public String getAssemblyPartView() {
		return assemblyPartView;
	}

	public String setAssemblyPartView(String assemblyPartView) {
		this.assemblyPartView = assemblyPartView;
		return assemblyPartView;
	}

	public String getAssemblyPartVariation1() {
		return assemblyPartVariation1;
	}

	public String setAssemblyPartVariation1(String assemblyPartVariation1) {
		this.assemblyPartVariation1 = assemblyPartVariation1;
		return assemblyPartVariation1;
	}

	public String getAssemblyPartVariation2() {
		return assemblyPartVariation2;
	}

	public String setAssemblyPartVariation2(String assemblyPartVariation2) {
		this.assemblyPartVariation2 = assemblyPartVariation2;
		return assemblyPartVariation2;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	public String getOrganizationID() {
		return organizationID;
	}

	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}

	/**
	 * Use apache commons to create the toString.
	 */
	public String toString() {
		// Prints seventeen name=value pairs in field order after the class name and identity hash.
		// On a freshly built bean, every pair except COMMAND_HANDLER shows an empty value.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("typedef", typedef);
		tsb.append("assemblyPartNumber", assemblyPartNumber);
		tsb.append("constituentPartNumber", constituentPartNumber);
		tsb.append("constituentPartQty", constituentPartQty);
		tsb.append("constituentPartUnit", constituentPartUnit);
		tsb.append("componentId", componentId);
		tsb.append("inclusionOption", inclusionOption);
		tsb.append("quantityOption", quantityOption);
		tsb.append("reference", reference);
		tsb.append("assemblyPartVersion", assemblyPartVersion);
		tsb.append("assemblyPartIteration", assemblyPartIteration);
		tsb.append("assemblyPartView", assemblyPartView);
		tsb.append("assemblyPartVariation1", assemblyPartVariation1);
		tsb.append("assemblyPartVariation2", assemblyPartVariation2);
		tsb.append("organizationName", organizationName);
		tsb.append("organizationID", organizationID);
    	return tsb.toString();
	}

	/**
	 * Use apache commons to create the hashcode.
	 */
	public int hashCode() {
		// Folds the seventeen values in the same order that equals uses. Two freshly built beans
		// hash alike, because both carry the same handler string and the same empty strings.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(typedef);
		hcb.append(assemblyPartNumber);
		hcb.append(constituentPartNumber);
		hcb.append(constituentPartQty);
		hcb.append(constituentPartUnit);
		hcb.append(componentId);
		hcb.append(inclusionOption);
		hcb.append(quantityOption);
		hcb.append(reference);
		hcb.append(assemblyPartVersion);
		hcb.append(assemblyPartIteration);
		hcb.append(assemblyPartView);
		hcb.append(assemblyPartVariation1);
		hcb.append(assemblyPartVariation2);
		hcb.append(organizationName);
		hcb.append(organizationID);
		return hcb.toHashCode();
	}

	/**
	 * Use apache commons to compare the beans.
	 */
	public boolean equals(Object obj) {
      if (this == obj)
         return true;
      // Null and unrelated types fail here, but a subclass instance passes.
      if (!(obj instanceof CsvResourceToResourceLink))
          return false;

      CsvResourceToResourceLink r = (CsvResourceToResourceLink) obj;
      // Pairs are compared in order and evaluation stops after the first mismatch. Values are
      // compared as strings, not numbers, so links that are identical except for
      // constituentPartQty "1" against "1.0" are unequal.
      EqualsBuilder eb = new EqualsBuilder();
      eb.append(this.COMMAND_HANDLER, r.COMMAND_HANDLER);
      eb.append(this.typedef, r.typedef);
      eb.append(this.assemblyPartNumber, r.assemblyPartNumber);
      eb.append(this.constituentPartNumber, r.constituentPartNumber);
      eb.append(this.constituentPartQty, r.constituentPartQty);
      eb.append(this.constituentPartUnit, r.constituentPartUnit);
      eb.append(this.componentId, r.componentId);
      eb.append(this.inclusionOption, r.inclusionOption);
      eb.append(this.quantityOption, r.quantityOption);
      eb.append(this.reference, r.reference);
      eb.append(this.assemblyPartVersion, r.assemblyPartVersion);
      eb.append(this.assemblyPartIteration, r.assemblyPartIteration);
      eb.append(this.assemblyPartView, r.assemblyPartView);
      eb.append(this.assemblyPartVariation1, r.assemblyPartVariation1);
      eb.append(this.assemblyPartVariation2, r.assemblyPartVariation2);
      eb.append(this.organizationName, r.organizationName);
      eb.append(this.organizationID, r.organizationID);
      // State held by BaseDataLoadCommand is not compared.
      return eb.isEquals();
	}
}
