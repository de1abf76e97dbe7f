/*
 * Carries the values for one load command that attaches a representation to a part, and binds them
 * to XML through XStream aliases. The part is picked by number, version, iteration, view and the
 * two variation fields, and an organization name or ID can go with them. The remaining fields
 * describe the representation itself. All fifteen values, the handler path among them, are plain
 * strings with no parsing or checks, and toString, hashCode and equals each walk the full set in
 * the same order.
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
 * The alias csvPartRepresentation is the XML element name that XStream maps to this class, and it
 * must match the data files being read.
 */
@XStreamAlias(value="csvPartRepresentation")
public class CsvPartRepresentation extends BaseDataLoadCommand
{
	/**
	 * Serialized as the handler attribute. A handler attribute in the XML overwrites this default
	 * because the field is not final, and the value is only stored, never checked here.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
    private String COMMAND_HANDLER = "wt.part.LoadPart.createPartRepresentation";
    /**
     * These three fields, together with partView and the variation fields further down, are
     * written as child elements with a csv prefix. Renaming a field leaves the XML unchanged,
     * while editing an alias changes it.
     */
    @XStreamAlias(value="csvpartNumber")
    private String partNumber = "";
    @XStreamAlias(value="csvpartVersion")
    private String partVersion = "";
    @XStreamAlias(value="csvpartIteration")
    private String partIteration = "";
    /**
     * The representation values are kept exactly as given, with no path resolution, so a relative
     * directory stays relative until a consumer handles it.
     */
    @XStreamAlias(value="csvrepDirectory")
    private String repDirectory = "";
    @XStreamAlias(value="csvrepName")
    private String repName = "";
    @XStreamAlias(value="csvrepDescription")
    private String repDescription = "";
    /**
     * Flags such as repDefault, repCreateThumbnail and repStoreEdz stay as text. A value like
     * "true" is never turned into a boolean in this class, so any spelling is accepted.
     */
    @XStreamAlias(value="csvrepDefault")
    private String repDefault = "";
    @XStreamAlias(value="csvrepCreateThumbnail")
    private String repCreateThumbnail = "";
    @XStreamAlias(value="csvrepStoreEdz")
    private String repStoreEdz = "";
    @XStreamAlias(value="csvpartView")
    private String partView = "";
    @XStreamAlias(value="csvpartVariation1")
    private String partVariation1 = "";
    @XStreamAlias(value="csvpartVariation2")
    private String partVariation2 = "";
    /**
     * Name and ID are independent fields. Nothing here requires one, both or neither, and an empty
     * string is the starting value for each.
     */
    @XStreamAlias(value="csvorganizationName")
    private String organizationName = "";
    @XStreamAlias(value="csvorganizationID")
    private String organizationID = "";

   




	public String getPartNumber() {
		return this.partNumber;
	}

	/**
	 * Every setter in this class stores its argument and returns that same argument instead of
	 * void. A null passes straight through.
	 */
	public String setPartNumber( final String partNumber )
	{
		this.partNumber = partNumber;
		return partNumber;
	}




	public String getPartVersion() {
		return this.partVersion;
	}

	public String setPartVersion( final String partVersion )
	{
		this.partVersion = partVersion;
		return partVersion;
	}




	public String getPartIteration() {
		return this.partIteration;
	}

	public String setPartIteration( final String partIteration )
	{
		this.partIteration = partIteration;
		return partIteration;
	}




	public String getRepDirectory() {
		return this.repDirectory;
	}

	public String setRepDirectory( final String repDirectory )
	{
		this.repDirectory = repDirectory;
		return repDirectory;
	}




	public String getRepName() {
		return this.repName;
	}

	public String setRepName( final String repName )
	{
		this.repName = repName;
		return repName;
	}




	public String getRepDescription() {
		return this.repDescription;
	}

	public String setRepDescription( final String repDescription )
	{
		this.repDescription = repDescription;
		return repDescription;
	}




	public String getRepDefault() {
		return this.repDefault;
	}

	public String setRepDefault( final String repDefault )
	{
		this.repDefault = repDefault;
		return repDefault;
	}




	public String getRepCreateThumbnail() {
		return this.repCreateThumbnail;
	}

	public String setRepCreateThumbnail( final String repCreateThumbnail )
	{
		this.repCreateThumbnail = repCreateThumbnail;
		return repCreateThumbnail;
	}




	public String getRepStoreEdz() {
		return this.repStoreEdz;
	}

	public String setRepStoreEdz( final String repStoreEdz )
	{
		this.repStoreEdz = repStoreEdz;
		return repStoreEdz;
	}




	public String getPartView() {
		return this.partView;
	}

	public String setPartView( final String partView )
	{
		this.partView = partView;
		return partView;
	}




	public String getPartVariation1() {
		return this.partVariation1;
	}

	public String setPartVariation1( final String partVariation1 )
	{
		this.partVariation1 = partVariation1;
		return partVariation1;
	}




	public String getPartVariation2() {
		return this.partVariation2;
	}

	public String setPartVariation2( final String partVariation2 )
	{
		this.partVariation2 = partVariation2;
		return partVariation2;
	}




	public String getOrganizationName() {
		return this.organizationName;
	}

	public String setOrganizationName( final String organizationName )
	{
		this.organizationName = organizationName;
		return organizationName;
	}




	public String getOrganizationID() {
		return this.organizationID;
	}

	public String setOrganizationID( final String organizationID )
	{
		this.organizationID = organizationID;
		return organizationID;
	}


    /**
     * Appends all fifteen fields in declaration order. The DEFAULT_STYLE output looks like
     * CsvPartRepresentation@hash[COMMAND_HANDLER=...,partNumber=...,...,organizationID=], with
     * <null> for null fields and nothing after = for empty ones.
     */
    public String toString()
    {
        final ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
        builder.append( "COMMAND_HANDLER", COMMAND_HANDLER );
        builder.append( "partNumber", partNumber );
        builder.append( "partVersion", partVersion );
        builder.append( "partIteration", partIteration );
        builder.append( "repDirectory", repDirectory );
        builder.append( "repName", repName );
        builder.append( "repDescription", repDescription );
        builder.append( "repDefault", repDefault );
        builder.append( "repCreateThumbnail", repCreateThumbnail );
        builder.append( "repStoreEdz", repStoreEdz );
        builder.append( "partView", partView );
        builder.append( "partVariation1", partVariation1 );
        builder.append( "partVariation2", partVariation2 );
        builder.append( "organizationName", organizationName );
        builder.append( "organizationID", organizationID );
        return builder.toString();
    }

    /**
     * Each append computes total = total * 37 + field hash, starting from 17. With partNumber "A"
     * (hash 65) as the second value, the step after the handler is handlerTotal * 37 + 65. The
     * empty and null fields add 0, so an instance with every field empty differs from a fresh one
     * only through the handler.
     */
    public int hashCode()
    {
        final HashCodeBuilder builder = new HashCodeBuilder( );
        builder.append( COMMAND_HANDLER );
        builder.append( partNumber );
        builder.append( partVersion );
        builder.append( partIteration );
        builder.append( repDirectory );
        builder.append( repName );
        builder.append( repDescription );
        builder.append( repDefault );
        builder.append( repCreateThumbnail );
        builder.append( repStoreEdz );
        builder.append( partView );
        builder.append( partVariation1 );
        builder.append( partVariation2 );
        builder.append( organizationName );
        builder.append( organizationID );
        return builder.toHashCode();
    }

    /**
     * Keeps the same field set as hashCode, so any field added to one must go into the other and
     * into toString as well. Superclass state takes no part.
     */
    public boolean equals( final Object obj )
    {
        if (this == obj)
        {
            return true; 
        }
        else if (obj instanceof CsvPartRepresentation)
        {
            final CsvPartRepresentation other = (CsvPartRepresentation)obj;
            final EqualsBuilder builder = new EqualsBuilder();
            // The handler is compared too, so two instances with identical part and representation
            // data but different handler attributes are not equal.
            builder.append( COMMAND_HANDLER, other.COMMAND_HANDLER );
            builder.append( this.partNumber, other.partNumber );
            builder.append( this.partVersion, other.partVersion );
            builder.append( this.partIteration, other.partIteration );
            builder.append( this.repDirectory, other.repDirectory );
            builder.append( this.repName, other.repName );
            builder.append( this.repDescription, other.repDescription );
            builder.append( this.repDefault, other.repDefault );
            builder.append( this.repCreateThumbnail, other.repCreateThumbnail );
            builder.append( this.repStoreEdz, other.repStoreEdz );
            builder.append( this.partView, other.partView );
            builder.append( this.partVariation1, other.partVariation1 );
            builder.append( this.partVariation2, other.partVariation2 );
            builder.append( this.organizationName, other.organizationName );
            builder.append( this.organizationID, other.organizationID );
            // EqualsBuilder stops comparing once a pair differs, and the result is true only when
            // all fifteen pairs matched. Two nulls count as equal, but null against "" does not.
            return builder.isEquals();
        }
        else
        {
            return false;
        }
    }
    
}
