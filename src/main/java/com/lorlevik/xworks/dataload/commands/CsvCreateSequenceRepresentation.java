/*
 * Holds the text values of one sequence-representation load row as a bean that XStream maps to and
 * from XML under the element csvCreateSequenceRepresentation. Its field set matches
 * CsvCreateResourceRepresentation, so XStream tells the two apart only by element alias, and the
 * default handler string also differs. Values come in through the setters, or are set directly by
 * XStream when reading. equals, hashCode and toString use the same eleven fields in the same
 * order.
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
 * Base implementation for creating sequence representation
 */
@XStreamAlias("csvCreateSequenceRepresentation")
public class CsvCreateSequenceRepresentation extends BaseDataLoadCommand
{
    /**
     * Written as the handler attribute rather than a child element. Because it is not final, a
     * handler value in incoming XML overrides this default and then affects equality.
     */
    @XStreamAsAttribute()
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.sequence.LoadSequence.createSequenceRepresentation";
    
    /**
     * Empty-string defaults mean an unset field still produces its element on output, and getters
     * return "" rather than null.
     */
    @XStreamAlias("csvparentNumber")
    private String parentNumber ="";
    @XStreamAlias("csvparentVersion")
    private String parentVersion ="";
    @XStreamAlias("csvparentIteration")
    private String parentIteration ="";
    @XStreamAlias("csvparentView")
    private String parentView ="";
    /**
     * Each csv-prefixed alias is the XML contract, so changing an alias string stops older XML
     * from mapping onto this field.
     */
    @XStreamAlias("csvrepDirectory")
    private String repDirectory ="";
    @XStreamAlias("csvrepName")
    private String repName ="";
    @XStreamAlias("csvrepDescription")
    private String repDescription ="";
    @XStreamAlias("csvrepDefault")
    private String repDefault ="";
    @XStreamAlias("csvrepCreateThumbnail")
    private String repCreateThumbnail ="";
    @XStreamAlias("csvrepStoreEdz")
    private String repStoreEdz ="";
    

    

    

    public String getParentNumber() {
        return parentNumber;
    }

    /**
     * Returns its argument after storing it, null included, which allows chained or inline use.
     */
    public String setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
		return parentNumber;
    }

    public String getParentVersion() {
        return parentVersion;
    }

    public String setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
		return parentVersion;
    }
    
    public String getParentIteration() {
        return parentIteration;
    }

    public String setParentIteration(String parentIteration) {
        this.parentIteration = parentIteration;
		return parentIteration;
    }
    
    public String getParentView() {
        return parentView;
    }

    public String setParentView(String parentView) {
        this.parentView = parentView;
		return parentView;
    }
    
    public String getRepDirectory() {
        return repDirectory;
    }

    public String setRepDirectory(String repDirectory) {
        this.repDirectory = repDirectory;
		return repDirectory;
    }
    
    public String getRepName() {
        return repName;
    }

    public String setRepName(String repName) {
        this.repName = repName;
		return repName;
    }
    
    public String getRepDescription() {
        return repDescription;
    }

    public String setRepDescription(String repDescription) {
        this.repDescription = repDescription;
		return repDescription;
    }
    
	public String getRepDefault() {
		return repDefault;
	}

	public String setRepDefault(String repDefault) {
		this.repDefault = repDefault;
		return repDefault;
	}

    public String getRepCreateThumbnail() {
        return repCreateThumbnail;
    }

    public String setRepCreateThumbnail(String repCreateThumbnail) {
        this.repCreateThumbnail = repCreateThumbnail;
		return repCreateThumbnail;
    }

    public String getRepStoreEdz() {
        return repStoreEdz;
    }

    public String setRepStoreEdz(String repStoreEdz) {
        this.repStoreEdz = repStoreEdz;
		return repStoreEdz;
    }
    
    
	/**
	 * Determine the string representation of this object
	 * 
	 * @return Descriptive string of this object
	 */
	public String toString()
	{
        // The output starts with the full class name and identity hash, followed by name=value
        // pairs, so equal beans yield different strings.
        ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("parentNumber", parentNumber);
        builder.append("parentVersion", parentVersion);
        builder.append("parentIteration", parentIteration);
        builder.append("parentView", parentView);
        builder.append("repDirectory", repDirectory);
        builder.append("repName", repName);
        builder.append("repDescription", repDescription);
        builder.append("repDefault", repDefault);
        builder.append("repCreateThumbnail", repCreateThumbnail);
        builder.append("repStoreEdz", repStoreEdz);
        return builder.toString();
	}
	
	/**
	 * Calculate a hash code value for the calling object
	 * 
	 * @return Hash code value
	 */
	public int hashCode()
	{
        // The hash is built from the same fields that equals compares, with null contributing
        // zero, and its value depends on the order of these appends.
        HashCodeBuilder builder = new HashCodeBuilder( );
        builder.append(COMMAND_HANDLER);
        builder.append(parentNumber);
        builder.append(parentVersion);
        builder.append(parentIteration);
        builder.append(parentView);
        builder.append(repDirectory);
        builder.append(repName);
        builder.append(repDescription);
        builder.append(repDefault);
        builder.append(repCreateThumbnail);
        builder.append(repStoreEdz);
        return builder.toHashCode( );
	}

	/**
	 * Compare this object with the given object for equivalence
	 *
	 * @param obj The object used for comparison
	 *
	 * @return True if the calling object is equivalent to the given object
	 */
	public boolean equals(Object obj)
	{
        if ( this == obj )
            return true;

        // instanceof rejects null, so equals(null) is false. Fields inherited from
        // BaseDataLoadCommand are not compared.
        if (obj instanceof CsvCreateSequenceRepresentation)
        {
        	CsvCreateSequenceRepresentation other = (CsvCreateSequenceRepresentation)obj;

        	// The builder skips the remaining comparisons once a pair differs, and treats "" and
        	// null as unequal.
        	EqualsBuilder builder = new EqualsBuilder ();
        	builder.append (COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(parentNumber, other.parentNumber);
            builder.append(parentVersion, other.parentVersion);
            builder.append(parentIteration, other.parentIteration);
            builder.append(parentView, other.parentView);
            builder.append(repDirectory, other.repDirectory);
            builder.append(repName, other.repName);
            builder.append(repDescription, other.repDescription);
            builder.append(repDefault, other.repDefault);
            builder.append(repCreateThumbnail, other.repCreateThumbnail);
            builder.append(repStoreEdz, other.repStoreEdz);
        	return builder.isEquals ();
        }
        else
            return false;
	}
}
