/*
 * Holds one load record with four text columns and a fixed handler path. XStream maps it to a
 * csvEditChoice element whose handler attribute carries the path and whose children are csvnumber,
 * csvname, csvdescription and csvchoiceDataValue. The columns default to empty strings, so each
 * child element is written even when never set. The three Object overrides read the same five
 * fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvEditChoice")
public class CsvEditChoice extends BaseDataLoadCommand {
    
    /**
     * Written as the handler attribute. It has no setter but is part of equality, so two records
     * read from XML with different handler attributes are unequal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.editChoice";
    
    @XStreamAlias("csvnumber")
    private String number = "";
    
    @XStreamAlias("csvname")
    private String name = "";
    
    @XStreamAlias("csvdescription")
    private String description = "";
    
    @XStreamAlias("csvchoiceDataValue")
    private String choiceDataValue = "";
    
    public String getNumber() {
        return number;
    }
    
    /**
     * Like every setter in this class, it returns the new value rather than this and stores null
     * without complaint.
     */
    public String setNumber(String number) {
        this.number = number;
        
        return number;
    }
    
    public String getName() {
        return name;
    }
    
    public String setName(String name) {
        this.name = name;
        
        return name;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String setDescription(String description) {
        this.description = description;
        
        return description;
    }
    
    public String getChoiceDataValue() {
        return choiceDataValue;
    }
    
    public String setChoiceDataValue(String choiceDataValue) {
        this.choiceDataValue = choiceDataValue;
        
        return choiceDataValue;
    }
    
    @Override
    public String toString() {
        // Output has the form fully qualified class name, @, hex identity hash, then
        // [COMMAND_HANDLER=...,number=10,...]; a null column prints as <null>.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("number", number);
        builder.append("name", name);
        builder.append("description", description);
        builder.append("choiceDataValue", choiceDataValue);
        
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Folds the five hashes as total = total*37 + hash, starting from 17, with nulls adding
        // zero, in the order equals compares them.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(number);
        builder.append(name);
        builder.append(description);
        builder.append(choiceDataValue);
        
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Admits subclasses and rejects null; state inherited from the base class plays no part in
        // the result.
        if (obj instanceof CsvEditChoice) {
            CsvEditChoice csvEditChoice = (CsvEditChoice) obj;
            EqualsBuilder builder = new EqualsBuilder();
            // Each append is a null-safe equals check, and it is skipped once an earlier pair has
            // failed.
            builder.append(COMMAND_HANDLER, csvEditChoice.COMMAND_HANDLER);
            builder.append(number, csvEditChoice.number);
            builder.append(name, csvEditChoice.name);
            builder.append(description, csvEditChoice.description);
            builder.append(choiceDataValue, csvEditChoice.choiceDataValue);
            
            return builder.isEquals();
        }
        
        return false;
    }
}
