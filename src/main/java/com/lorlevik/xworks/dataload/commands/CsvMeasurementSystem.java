/*
 * Carries the name, description and name-value-pairs strings of a measurement-system row, plus the
 * handler string as an XML attribute, for XStream to map to and from an element named
 * csvMeasurementSystem. The three data fields start empty. toString, hashCode and equals all cover
 * the same four fields with the handler first.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvMeasurementSystem")
public class CsvMeasurementSystem extends BaseDataLoadCommand {

    // Handler class for creating measurement systems.
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.units.service.UnitsLoader.createMS";
    
    // Name
    @XStreamAlias("csvname")
    private String name = "";
    // Description
    @XStreamAlias("csvdescription")
    private String description = "";
    // Name Value Pairs
    @XStreamAlias("csvnameValuePairs")
    private String nameValuePairs = "";
    
    
    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
    /**
     * @param name
     *            the name to set
     */
    public String setName(String name) {
        // Returns the stored argument. Passing null replaces the empty default, and the field then
        // prints as <null> in toString.
        this.name = name;
        return name;
    }
    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    /**
     * @param description
     *            the description to set
     */
    public String setDescription(String description) {
        this.description = description;
        return description;
    }
    /**
     * @return the nameValuePairs
     */
    public String getNameValuePairs() {
        return nameValuePairs;
    }
    /**
     * @param nameValuePairs
     *            the nameValuePairs to set
     */
    public String setNameValuePairs(String nameValuePairs) {
        // The pairs are kept as one raw string, and this class neither splits nor validates them.
        this.nameValuePairs = nameValuePairs;
        return nameValuePairs;
    }
    
    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("name", name);
        builder.append("description", description);
        builder.append("nameValuePairs", nameValuePairs);
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, so equal systems hash alike; keep the
        // two lists in step when adding a field.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(name);
        builder.append(description);
        builder.append(nameValuePairs);  
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null, or any other command type, fails this test and yields false.
        if (obj instanceof CsvMeasurementSystem) {
            CsvMeasurementSystem rhs = (CsvMeasurementSystem) obj;
            EqualsBuilder builder = new EqualsBuilder();
            // Because the handler is compared too, a system with a different handler string is a
            // different command even when its data is identical.
            builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
            builder.append(name, rhs.name);
            builder.append(description, rhs.description);
            builder.append(nameValuePairs, rhs.nameValuePairs);
            return builder.isEquals();
        }
        return false;
    }


}
