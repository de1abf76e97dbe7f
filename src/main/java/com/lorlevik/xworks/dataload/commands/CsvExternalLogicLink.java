/*
 * Models a three-value link command as strings that XStream writes as a csvExternalLogicLink
 * element. The handler string becomes an attribute and the assembly, constituent and reference
 * values become csv-prefixed child elements. The setters fill the fields, and toString, hashCode
 * and equals all read the same four fields, so identical input yields equal objects with equal
 * hashes.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvExternalLogicLink")
public class CsvExternalLogicLink extends BaseDataLoadCommand {
    
    /**
     * Non-static, so it is serialized with each instance as the handler attribute; the class has
     * no accessor for it.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.generic.LoadGeneric.createExternalLogicLink";
    
    @XStreamAlias("csvassemblyPartNumber")
    private String assemblyPartNumber = "";
    
    @XStreamAlias("csvconstituentPartNumber")
    private String constituentPartNumber = "";
    
    @XStreamAlias("csvreference")
    private String reference = "";
    
    public String getAssemblyPartNumber() {
        return assemblyPartNumber;
    }
    
    /**
     * Stores and returns the argument, so setAssemblyPartNumber("A-1") returns "A-1", not this.
     */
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
    
    public String getReference() {
        return reference;
    }
    
    public String setReference(String reference) {
        this.reference = reference;
        return reference;
    }
    
    @Override
    public String toString() {
        // For a fresh instance the output lists the handler value and three empty fields, such as
        // assemblyPartNumber= with nothing after it.
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("assemblyPartNumber", assemblyPartNumber);
        tsb.append("constituentPartNumber", constituentPartNumber);
        tsb.append("reference", reference);
        return tsb.toString();
    }
    
    @Override
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(COMMAND_HANDLER);
        hcb.append(assemblyPartNumber);
        hcb.append(constituentPartNumber);
        hcb.append(reference);
        return hcb.toHashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // EqualsBuilder compares each pair null-safely, so a null and an empty string differ while
        // two nulls match.
        if (o instanceof CsvExternalLogicLink) {
            CsvExternalLogicLink pg = (CsvExternalLogicLink) o;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, pg.COMMAND_HANDLER);
            eb.append(assemblyPartNumber, pg.assemblyPartNumber);
            eb.append(constituentPartNumber, pg.constituentPartNumber);
            eb.append(reference, pg.reference);
            return eb.isEquals();
        }
        return false;
    }
}
