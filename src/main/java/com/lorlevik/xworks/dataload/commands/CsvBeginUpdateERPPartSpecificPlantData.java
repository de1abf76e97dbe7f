/*
 * Holds one begin-update ERP part-specific plant data command for XStream, under the element name
 * csvBeginUpdateERPPartSpecificPlantData. The handler string is serialized as an attribute, and
 * seven string fields are serialized as child elements whose aliases carry a doubled csv prefix.
 * Values enter through the setters or through deserialization and leave through the getters.
 * toString, hashCode and equals share one list of eight fields, so content alone decides equality.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias(value = "csvBeginUpdateERPPartSpecificPlantData")
public class CsvBeginUpdateERPPartSpecificPlantData extends BaseDataLoadCommand
{

    /**
     * Emitted as the handler attribute and, with no setter, fixed by this initializer for objects
     * built in code. It is still one of the eight fields compared and hashed.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String                COMMAND_HANDLER          = "wt.esi.LoadERPPartSpecificPlantData.beginUpdateERPPartSpecificPlantData";
    /**
     * The Java field is csvtypedef, but its alias adds a second prefix, so the XML element is
     * csvcsvtypedef. The other data fields follow the same pattern, and changing an alias changes
     * the element name that existing XML must use.
     */
    @XStreamAlias("csvcsvtypedef")
    private String                csvtypedef               = "";
    @XStreamAlias("csvcsvuser")
    private String                csvuser                  = "";
    @XStreamAlias("csvcsvpartNumber")
    private String                csvpartNumber            = "";
    @XStreamAlias("csvcsverpMaterialRevisionLabel")
    private String                csverpMaterialRevisionLabel = "";
    @XStreamAlias("csvcsvview")
    private String                csvview                  = "";
    @XStreamAlias("csvcsvstorageLocation")
    private String                csvstorageLocation       = "";
    /**
     * Kept as a plain string; no date parsing or format check happens in this class, so any text,
     * including the empty default, is stored and serialized as given.
     */
    @XStreamAlias("csvcsvmodifyTimestamp")
    private String                csvmodifyTimestamp       = "";


    public String getCsvtypedef()
    {
        return csvtypedef;
    }

    /**
     * Returns the stored argument instead of this, so setter calls cannot be chained. A null
     * argument replaces the empty-string default with null.
     */
    public String setCsvtypedef(String csvtypedef)
    {
        this.csvtypedef = csvtypedef;
        return csvtypedef;
    }

    public String getCsvuser()
    {
        return csvuser;
    }

    public String setCsvuser(String csvuser)
    {
        this.csvuser = csvuser;
        return csvuser;
    }

    public String getCsvpartNumber()
    {
        return csvpartNumber;
    }

    public String setCsvpartNumber(String csvpartNumber)
    {
        this.csvpartNumber = csvpartNumber;
        return csvpartNumber;
    }

    public String getCsverpMaterialRevisionLabel()
    {
        return csverpMaterialRevisionLabel;
    }

    public String setCsverpMaterialRevisionLabel(String csverpMaterialRevisionLabel)
    {
        this.csverpMaterialRevisionLabel = csverpMaterialRevisionLabel;
        return csverpMaterialRevisionLabel;
    }

    public String getCsvview()
    {
        return csvview;
    }

    public String setCsvview(String csvview)
    {
        this.csvview = csvview;
        return csvview;
    }

    public String getCsvstorageLocation()
    {
        return csvstorageLocation;
    }

    public String setCsvstorageLocation(String csvstorageLocation)
    {
        this.csvstorageLocation = csvstorageLocation;
        return csvstorageLocation;
    }

    public String getCsvmodifyTimestamp()
    {
        return csvmodifyTimestamp;
    }

    public String setCsvmodifyTimestamp(String csvmodifyTimestamp)
    {
        this.csvmodifyTimestamp = csvmodifyTimestamp;
        return csvmodifyTimestamp;
    }

    /**
     * Produces default-style commons-lang text listing the handler and the seven csv fields in
     * declaration order, with null values shown as <null>.
     */
    @Override
    public String toString()
    {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("csvtypedef", csvtypedef);
        toStringBuilder.append("csvuser", csvuser);
        toStringBuilder.append("csvpartNumber", csvpartNumber);
        toStringBuilder.append("csverpMaterialRevisionLabel", csverpMaterialRevisionLabel);
        toStringBuilder.append("csvview", csvview);
        toStringBuilder.append("csvstorageLocation", csvstorageLocation);
        toStringBuilder.append("csvmodifyTimestamp", csvmodifyTimestamp);
        return toStringBuilder.toString();
    }

    /**
     * Appends the same eight fields in the same order as equals. Two commands that differ only in,
     * say, csvstorageLocation therefore usually hash differently and never compare equal.
     */
    @Override
    public int hashCode()
    {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(csvtypedef);
        hashCodeBuilder.append(csvuser);
        hashCodeBuilder.append(csvpartNumber);
        hashCodeBuilder.append(csverpMaterialRevisionLabel);
        hashCodeBuilder.append(csvview);
        hashCodeBuilder.append(csvstorageLocation);
        hashCodeBuilder.append(csvmodifyTimestamp);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Returns false for null or any other type. A subclass instance is accepted and compared
        // on these eight fields only.
        if (obj instanceof CsvBeginUpdateERPPartSpecificPlantData) {
            CsvBeginUpdateERPPartSpecificPlantData other = (CsvBeginUpdateERPPartSpecificPlantData)obj;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            equalsBuilder.append(csvtypedef, other.csvtypedef);
            equalsBuilder.append(csvuser, other.csvuser);
            equalsBuilder.append(csvpartNumber, other.csvpartNumber);
            equalsBuilder.append(csverpMaterialRevisionLabel, other.csverpMaterialRevisionLabel);
            equalsBuilder.append(csvview, other.csvview);
            equalsBuilder.append(csvstorageLocation, other.csvstorageLocation);
            equalsBuilder.append(csvmodifyTimestamp, other.csvmodifyTimestamp);
            // isEquals stays true only while every appended pair has matched; the first mismatch
            // fixes the result at false.
            return equalsBuilder.isEquals();
        }
        return false;
    }
}
