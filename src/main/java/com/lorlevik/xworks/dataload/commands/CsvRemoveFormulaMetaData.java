/*
 * Carries the arguments of one formula-metadata removal row as a bean that XStream maps to a
 * csvRemoveFormulaMetaData element. The handler string goes out as a handler attribute and each of
 * the five data fields as a child element named by its alias. All fields start as empty Strings.
 * toString, hashCode and equals each cover the same six fields in one order.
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
* Data Load Command Object to Remove FormulaMetaData 
* Command Handler: com.lorlevik.windchill.mpml.formula.LoadFormula.removeFormulaMetaDataFromFormulaSet
* Source Header: com.lorlevik.windchill.mpml.formula.LoadFormula
*/ 

@XStreamAlias("csvRemoveFormulaMetaData") 
public class CsvRemoveFormulaMetaData extends BaseDataLoadCommand 
{ 
    /**
     * Handler method as a string, serialized as an attribute. With no setter it changes only
     * through deserialization or reflection, and a changed value makes equals fail against a
     * default instance.
     */
    @XStreamAsAttribute 
    @XStreamAlias("handler") 
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.formula.LoadFormula.removeFormulaMetaDataFromFormulaSet"; 

    /**
     * Each alias is csv followed by the field name with its lower-case first letter, the exact
     * spelling the XML must use.
     */
    @XStreamAlias("csvformulaSetName")
    private String formulaSetName = "";

    @XStreamAlias("csvformulaMetaDataName")
    private String formulaMetaDataName = "";

    @XStreamAlias("csvattributeName")
    private String attributeName = "";

    @XStreamAlias("csvorganizationName")
    private String organizationName = "";

    @XStreamAlias("csvorganizationID")
    private String organizationID = "";

    /**
     * Sets nothing, and the field initializers provide the empty strings. An instance created by
     * XStream without running them can hold null for omitted elements.
     */
    public CsvRemoveFormulaMetaData() 
    { 
        // do nothing 
    } 

    /** 
    * options: csvformulaSetName
    * <br><i>Formula Set Name</i>
    */
    public String getFormulaSetName() 
    { 
        return this.formulaSetName; 
    } 

    /**
     * Returns the stored value, the result of the assignment expression. Null is accepted and
     * replaces the empty default.
     */
    public String setFormulaSetName(final String formulaSetName) 
    { 
        return this.formulaSetName = formulaSetName; 
    } 

    /** 
    * options: csvformulaMetaDataName
    * <br><i>Formula Metadata Name</i>
    */
    public String getFormulaMetaDataName() 
    { 
        return this.formulaMetaDataName; 
    } 

    public String setFormulaMetaDataName(final String formulaMetaDataName) 
    { 
        return this.formulaMetaDataName = formulaMetaDataName; 
    } 

    /** 
    * options: csvattributeName
    * <br><i>Attribute Name</i>
    */
    public String getAttributeName() 
    { 
        return this.attributeName; 
    } 

    public String setAttributeName(final String attributeName) 
    { 
        return this.attributeName = attributeName; 
    } 

    /** 
    * options: csvorganizationName
    * <br><i>Organization Name</i>
    */
    public String getOrganizationName() 
    { 
        return this.organizationName; 
    } 

    public String setOrganizationName(final String organizationName) 
    { 
        return this.organizationName = organizationName; 
    } 

    /** 
    * options: csvorganizationID
    * <br><i>Organization ID</i>
    */
    public String getOrganizationID() 
    { 
        return this.organizationID; 
    } 

    public String setOrganizationID(final String organizationID) 
    { 
        return this.organizationID = organizationID; 
    } 


    @Override 
    public String toString() 
    { 
        // Prints the fully qualified class name, @, the hex identity hash, then the six labelled
        // values in brackets in append order, with null shown as <null>.
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE); 
        
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER); 
        tsb.append("formulaSetName", this.formulaSetName); 
        tsb.append("formulaMetaDataName", this.formulaMetaDataName); 
        tsb.append("attributeName", this.attributeName); 
        tsb.append("organizationName", this.organizationName); 
        tsb.append("organizationID", this.organizationID); 

        return tsb.toString(); 
    } 

    @Override 
    public int hashCode() 
    { 
        // Starts at 17 and folds in each value as total times 37 plus its hashCode. With all five
        // data fields empty, the result is 629 plus the handler's hash, multiplied by 37 five
        // times.
        final HashCodeBuilder hcb = new HashCodeBuilder(); 
        
        hcb.append(this.COMMAND_HANDLER); 
        hcb.append(this.formulaSetName); 
        hcb.append(this.formulaMetaDataName); 
        hcb.append(this.attributeName); 
        hcb.append(this.organizationName); 
        hcb.append(this.organizationID); 

        return hcb.toHashCode(); 
    } 

    @Override 
    public boolean equals(final Object obj) 
    { 
        if (this == obj) 
        { 
            return true; 
        } 
        else if (obj instanceof CsvRemoveFormulaMetaData) 
        { 
            // Null fails instanceof and lands in the final false branch; subclass instances pass
            // and are compared on these six fields only.
            final CsvRemoveFormulaMetaData other = (CsvRemoveFormulaMetaData) obj; 
            // The builder compares pair by pair with equals, counts two nulls as equal, and
            // ignores later pairs once one differs.
            final EqualsBuilder eb = new EqualsBuilder(); 

            eb.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER); 
            eb.append(this.formulaSetName, other.formulaSetName); 
            eb.append(this.formulaMetaDataName, other.formulaMetaDataName); 
            eb.append(this.attributeName, other.attributeName); 
            eb.append(this.organizationName, other.organizationName); 
            eb.append(this.organizationID, other.organizationID); 

            return eb.isEquals(); 
        } 
        else 
        { 
            return false; 
        } 
    } 
}
