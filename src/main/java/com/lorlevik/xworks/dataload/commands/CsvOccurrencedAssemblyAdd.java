/*
 * Holds the values of one csvOccurrencedAssemblyAdd command as plain strings, for XStream to fill
 * from XML or to write back to it. The class alias names the element and each field alias names a
 * child element. The handler string travels as an attribute of that element. Setters store
 * whatever they are given, while toString, hashCode and equals each walk the same twenty fields in
 * the same order. A field added to the class must therefore go into all three methods, or equal
 * commands could print or hash differently.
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
 * 
 * This code provides parsing capability for CSV based adds of components to
 * Assemblies.
 * 
 * <p>
 * 
 * Example XML content:
 * 
 * 
 * 
 * <csvOccurrencedAssemblyAdd handler="wt.part.LoadPart.addPartToOccurrencedAssembly">
 * 
 *  <csvassemblyPartNumber>ASSY00001234.1</csvassemblyPartNumber>
 *  <csvassemblyPartVersion></csvassemblyPartVersion>
 *  <csvconstituentPartNumber></csvconstituentPartNumber>
 *  <csvconstituentPartQty></csvconstituentPartQty>
 *  <csvconstituentPartUnit></csvconstituentPartUnit>
 *  <csvcomponentId></csvcomponentId>
 *  <csvinclusionOption></csvinclusionOption>
 *  <csvquantityOption></csvquantityOption>
 *  <csvreference></csvreference>
 *  <csvlineNumber></csvlineNumber>
 *  <csvfindNumber></csvfindNumber>
 *  <csvoccurrenceLocation></csvoccurrenceLocation>
 *  <csvreferenceDesignator></csvreferenceDesignator>
 *  <csvassemblyPartIteration>13</csvassemblyPartIteration>
 *  <csvassemblyPartView></csvassemblyPartView>
 *  <csvassemblyPartVariation1></csvassemblyPartVariation1>
 *  <csvassemblyPartVariation2></csvassemblyPartVariation2>
 *  <csvorganizationName></csvorganizationName>
 *  <csvorganizationID></csvorganizationID>
 * </csvOccurrencedAssemblyAdd>
 * 
 * </p>
 * 
 */

@XStreamAlias(value = "csvOccurrencedAssemblyAdd")
public class CsvOccurrencedAssemblyAdd extends BaseDataLoadCommand
{
    /**
     * Carried as the handler attribute rather than as a child element, so XStream writes it beside
     * the element name and sets it from that attribute when reading. It is not final and has no
     * getter or setter, so its initial value holds only until XML supplies another. equals and
     * hashCode both include it, so two commands with matching data but different handler strings
     * are unequal.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")
    private String COMMAND_HANDLER = "wt.part.LoadPart.addPartToOccurrencedAssembly";

    /**
     * Like every data field below, it starts as an empty string on an object made with new, and
     * XStream maps it to the child element named in its alias. No field is parsed or trimmed, so
     * the part number ASSY00001234.1 from the example above stays one string, dot and suffix
     * included.
     */
    @XStreamAlias(value = "csvassemblyPartNumber")
    private String assemblyPartNumber = "";
    @XStreamAlias(value = "csvassemblyPartVersion")
    private String assemblyPartVersion = "";

    @XStreamAlias(value = "csvconstituentPartNumber")
    private String constituentPartNumber = "";
    /**
     * Kept as text rather than a number, so comparisons go by characters: a command with quantity
     * 1 and one with quantity 1.0 compare as different.
     */
    @XStreamAlias(value = "csvconstituentPartQty")
    private String constituentPartQty = "";
    @XStreamAlias(value = "csvconstituentPartUnit")
    private String constituentPartUnit = "";
    @XStreamAlias(value = "csvcomponentId")
    private String componentId = "";
    @XStreamAlias(value = "csvinclusionOption")
    private String inclusionOption = "";
    @XStreamAlias(value = "csvquantityOption")
    private String quantityOption = "";
    @XStreamAlias(value = "csvreference")
    private String reference = "";
    @XStreamAlias(value = "csvlineNumber")
    private String lineNumber = "";
    @XStreamAlias(value = "csvfindNumber")
    private String findNumber = "";

    @XStreamAlias(value = "csvoccurrenceLocation")
    private String occurrenceLocation = "";

    @XStreamAlias(value = "csvreferenceDesignator")
    private String referenceDesignator = "";
   
    /**
     * The example above gives this as 13; it stays the string 13, so 13 and 013 count as different
     * values.
     */
    @XStreamAlias(value = "csvassemblyPartIteration")
    private String assemblyPartIteration = "";

    @XStreamAlias(value = "csvassemblyPartView")
    private String assemblyPartView = "";
  
    @XStreamAlias(value = "csvassemblyPartVariation1")
    private String assemblyPartVariation1 = "";

    @XStreamAlias(value = "csvassemblyPartVariation2")
    private String assemblyPartVariation2 = "";

    @XStreamAlias(value = "csvorganizationName")
    private String organizationName = "";

    @XStreamAlias(value = "csvorganizationID")
    private String organizationID = "";

   public String getAssemblyPartNumber()
    {
        return assemblyPartNumber;
    }
   /**
    * Every setter in this class follows this pattern. It stores the argument as given, with no
    * null check, trimming or validation, and returns that same argument rather than the value it
    * replaced. Passing null therefore leaves null in the field, which toString shows as <null> and
    * which equals treats as different from the empty default.
    */
   public String setAssemblyPartNumber(String assemblyPartNumber)
    {
        this.assemblyPartNumber = assemblyPartNumber;
        return assemblyPartNumber;
    }
   public String getAssemblyPartVersion()
    {
        return assemblyPartVersion;
    }
   public  String setAssemblyPartVersion(String assemblyPartVersion)
    {
        this.assemblyPartVersion = assemblyPartVersion;
        return assemblyPartVersion;
    }
    public String getConstituentPartNumber()
    {
        return constituentPartNumber;
    }
    public String setConstituentPartNumber(String constituentPartNumber) {
		this.constituentPartNumber = constituentPartNumber;
		return constituentPartNumber;
	}
    public String getConstituentPartQty()
    {
        return constituentPartQty;
    }
    public String setConstituentPartQty(String constituentPartQty) {
		this.constituentPartQty = constituentPartQty;
		return constituentPartQty;
	}
    public String getConstituentPartUnit()
    {
        return constituentPartUnit;
    }
    public String setConstituentPartUnit(String constituentPartUnit) {
		this.constituentPartUnit = constituentPartUnit;
		return constituentPartUnit;
	}
    public String getComponentId()
    {
        return componentId;
    }
    public String setComponentId(String componentId) {
		this.componentId = componentId;
		return componentId;
	}
    public String getInclusionOption()
    {
        return inclusionOption;
    }
    public String setInclusionOption(String inclusionOption) {
		this.inclusionOption = inclusionOption;
		return inclusionOption;
	}
    public String getQuantityOption()
    {
        return quantityOption;
    }
    public String setQuantityOption(String quantityOption) {
		this.quantityOption = quantityOption;
		return quantityOption;
	}
    public String getReference()
    {
        return reference;
    }
    public String setReference(String reference) {
		this.reference = reference;
		return reference;
	}
    public String getLineNumber()
    {
        return lineNumber;
    }
    public String setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
		return lineNumber;
	}
    public String getFindNumber()
    {
        return findNumber;
    }
    public String setFindNumber(String findNumber) {
		this.findNumber = findNumber;
		return findNumber;
	}
    public String getOccurrenceLocation()
    {
        return occurrenceLocation;
    }
    public String setOccurrenceLocation(String occurrenceLocation) {
		this.occurrenceLocation = occurrenceLocation;
		return occurrenceLocation;
	}
    public String getReferenceDesignator()
    {
        return referenceDesignator;
    }
    public String setReferenceDesignator(String referenceDesignator) {
		this.referenceDesignator = referenceDesignator;
		return referenceDesignator;
	}
    public String getAssemblyPartIteration()
    {
        return assemblyPartIteration;
    }
    public String setAssemblyPartIteration(String assemblyPartIteration) {
		this.assemblyPartIteration = assemblyPartIteration;
		return assemblyPartIteration;
	}
    public String getAssemblyPartView()
    {
        return assemblyPartView;
    }
    public String setAssemblyPartView(String assemblyPartView) {
		this.assemblyPartView = assemblyPartView;
		return assemblyPartView;
	}
    public String getAssemblyPartVariation1()
    {
        return assemblyPartVariation1;
    }
    public String setAssemblyPartVariation1(String assemblyPartVariation1) {
		this.assemblyPartVariation1 = assemblyPartVariation1;
		return assemblyPartVariation1;
	}
    public String getAssemblyPartVariation2()
    {
        return assemblyPartVariation2;
    }
    public String setAssemblyPartVariation2(String assemblyPartVariation2) {
		this.assemblyPartVariation2 = assemblyPartVariation2;
		return assemblyPartVariation2;
	}
    public String getOrganizationName()
    {
        return organizationName;
    }
    public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}
    public String getOrganizationID()
    {
        return organizationID;
    }
    public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}   
    /**
     * DEFAULT_STYLE yields the fully qualified class name, an @ and the identity hash in hex, then
     * the pairs in brackets. An example is
     * com.lorlevik.xworks.dataload.commands.CsvOccurrencedAssemblyAdd@1b6d3586[COMMAND_HANDLER=wt.part.LoadPart.addPartToOccurrencedAssembly,assemblyPartNumber=ASSY00001234.1,...].
     * Empty fields print nothing after the equals sign and null ones print <null>. Because the
     * identity hash is part of the text, equal commands usually print differently.
     */
    @Override
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("assemblyPartNumber", assemblyPartNumber);
		builder.append("assemblyPartVersion", assemblyPartVersion);		
		builder.append("constituentPartNumber", constituentPartNumber);
		builder.append("constituentPartQty", constituentPartQty);
		builder.append("constituentPartUnit", constituentPartUnit);
		builder.append("componentId", componentId);
		builder.append("inclusionOption", inclusionOption);
		builder.append("quantityOption", quantityOption);
		builder.append("reference", reference);
		builder.append("lineNumber", lineNumber);
		builder.append("findNumber", findNumber);
		builder.append("occurrenceLocation", occurrenceLocation);
		builder.append("referenceDesignator", referenceDesignator);
		builder.append("assemblyPartIteration", assemblyPartIteration);
		builder.append("assemblyPartView", assemblyPartView);
		builder.append("assemblyPartVariation1", assemblyPartVariation1);
		builder.append("assemblyPartVariation2", assemblyPartVariation2);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		return builder.toString();
	}
	
	/**
	 * The no-argument HashCodeBuilder starts at 17. For each value it multiplies the total by 37
	 * and adds that value's hashCode, or 0 for null, with int overflow wrapping. The empty string
	 * also hashes to 0, so on a new command each of the nineteen empty data fields only multiplies
	 * the total by 37, and the handler string alone varies the result. Null and empty fields
	 * therefore hash alike, which is allowed because equals still tells them apart.
	 */
	@Override
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(assemblyPartNumber);
		builder.append(assemblyPartVersion);
		builder.append(constituentPartNumber);
		builder.append(constituentPartQty);
		builder.append(constituentPartUnit);
		builder.append(componentId);
		builder.append(inclusionOption);
		builder.append(quantityOption);
		builder.append(reference);
		builder.append(lineNumber);
		builder.append(findNumber);
		builder.append(occurrenceLocation);
		builder.append(referenceDesignator);
		builder.append(assemblyPartIteration);
		builder.append(assemblyPartView);
		builder.append(assemblyPartVariation1);
		builder.append(assemblyPartVariation2);
		builder.append(organizationName);
		builder.append(organizationID);
		return builder.toHashCode();
	}
	
	/**
	 * Compares the same twenty fields as hashCode, so equal commands always share a hash code.
	 * Each pair is compared by String.equals after null checks, so case and whitespace matter: ABC
	 * against abc, or a value with a trailing space, makes the commands unequal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Same instance, so the twenty field comparisons are skipped.
		if (this == obj) {
			return true;
		}
		// Fails for null, since instanceof is false for null. CsvOccurrencedAssemblyAddLoad also
		// fails here: though it carries the same fields, it extends BaseDataLoadCommand and not
		// this class, so it is never equal to one of these.
		if (obj instanceof CsvOccurrencedAssemblyAdd) {
			CsvOccurrencedAssemblyAdd other = (CsvOccurrencedAssemblyAdd) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(assemblyPartNumber, other.assemblyPartNumber);
			builder.append(assemblyPartVersion, other.assemblyPartVersion);
			builder.append(constituentPartNumber, other.constituentPartNumber);
			builder.append(constituentPartQty, other.constituentPartQty);
			builder.append(constituentPartUnit, other.constituentPartUnit);
			builder.append(componentId, other.componentId);
			builder.append(inclusionOption, other.inclusionOption);
			builder.append(quantityOption, other.quantityOption);
			builder.append(reference, other.reference);
			builder.append(lineNumber, other.lineNumber);
			builder.append(findNumber, other.findNumber);
			builder.append(occurrenceLocation, other.occurrenceLocation);
			builder.append(referenceDesignator, other.referenceDesignator);
			builder.append(assemblyPartIteration, other.assemblyPartIteration);
			builder.append(assemblyPartView, other.assemblyPartView);
			builder.append(assemblyPartVariation1, other.assemblyPartVariation1);
			builder.append(assemblyPartVariation2, other.assemblyPartVariation2);
			builder.append(organizationName, other.organizationName);
			builder.append(organizationID, other.organizationID);
			// True only if every pair matched; once one pair differs, EqualsBuilder skips the
			// remaining comparisons.
			return builder.isEquals();
		} else {
			return false;
		}
	}
}
