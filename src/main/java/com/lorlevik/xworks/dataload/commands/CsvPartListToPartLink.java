/*
 * Holds the values of one load command that links a part list to a part, and maps them to and from
 * XML through XStream annotations. The class alias gives the element name, the handler attribute
 * carries a dotted class-and-method path, and each child element fills one string field. The same
 * nine fields drive toString, hashCode and equals, so a field added to or removed from one of them
 * must change in all three.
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
 * XStream reads and writes this class under the element name csvPartListToPartLink, so changing
 * the alias changes which XML elements become this type.
 */
@XStreamAlias(value="csvPartListToPartLink")
public class CsvPartListToPartLink extends BaseDataLoadCommand
{
	/**
	 * Written as the handler attribute of the element, not as a child element. The field is not
	 * final, so a handler value read from XML replaces this default path, and nothing in this
	 * class checks the path.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
    private String COMMAND_HANDLER = "com.lorlevik.arbortext.windchill.partlist.LoadPartList.createPartListToPartLink";
    /**
     * Each value is a child element named with a csv prefix. The Java field can be renamed without
     * changing the XML, but the alias cannot.
     */
    @XStreamAlias(value="csvpartListNumber")
    private String partListNumber = "";
    @XStreamAlias(value="csvpartListVersion")
    private String partListVersion = "";
    @XStreamAlias(value="csvpartListIteration")
    private String partListIteration = "";
    @XStreamAlias(value="csvpartListView")
    private String partListView = "";
    @XStreamAlias(value="csvpartNumber")
    private String partNumber = "";
    @XStreamAlias(value="csvpartVersion")
    private String partVersion = "";
    @XStreamAlias(value="csvpartIteration")
    private String partIteration = "";
    @XStreamAlias(value="csvpartView")
    private String partView = "";

   




	public String getPartListNumber() {
		return this.partListNumber;
	}

	/**
	 * Stores the argument and returns that same value, so the call can sit inside an expression. A
	 * null is kept as it is.
	 */
	public String setPartListNumber( final String partListNumber )
	{
		this.partListNumber = partListNumber;
		return partListNumber;
	}




	public String getPartListVersion() {
		return this.partListVersion;
	}

	public String setPartListVersion( final String partListVersion )
	{
		this.partListVersion = partListVersion;
		return partListVersion;
	}




	public String getPartListIteration() {
		return this.partListIteration;
	}

	public String setPartListIteration( final String partListIteration )
	{
		this.partListIteration = partListIteration;
		return partListIteration;
	}




	public String getPartListView() {
		return this.partListView;
	}

	public String setPartListView( final String partListView )
	{
		this.partListView = partListView;
		return partListView;
	}




	public String getPartNumber() {
		return this.partNumber;
	}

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




	public String getPartView() {
		return this.partView;
	}

	public String setPartView( final String partView )
	{
		this.partView = partView;
		return partView;
	}


    /**
     * DEFAULT_STYLE gives output like
     * CsvPartListToPartLink@1b6d3586[COMMAND_HANDLER=...,partListNumber=PL-10,...] in append
     * order, and a null field prints as <null>.
     */
    public String toString()
    {
        final ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
        builder.append( "COMMAND_HANDLER", COMMAND_HANDLER );
        builder.append( "partListNumber", partListNumber );
        builder.append( "partListVersion", partListVersion );
        builder.append( "partListIteration", partListIteration );
        builder.append( "partListView", partListView );
        builder.append( "partNumber", partNumber );
        builder.append( "partVersion", partVersion );
        builder.append( "partIteration", partIteration );
        builder.append( "partView", partView );
        return builder.toString();
    }

    /**
     * HashCodeBuilder starts at 17 and, for each append, multiplies the total by 37 and adds that
     * field's hash, so the order of the appends matters. An empty string hashes to 0, and so does
     * null here, so an empty partView makes the last step total * 37 + 0.
     */
    public int hashCode()
    {
        final HashCodeBuilder builder = new HashCodeBuilder( );
        builder.append( COMMAND_HANDLER );
        builder.append( partListNumber );
        builder.append( partListVersion );
        builder.append( partListIteration );
        builder.append( partListView );
        builder.append( partNumber );
        builder.append( partVersion );
        builder.append( partIteration );
        builder.append( partView );
        return builder.toHashCode();
    }

    /**
     * Compares the same nine fields that hashCode uses, so equal objects hash alike. No state from
     * BaseDataLoadCommand is compared, and instanceof also lets subclass instances through.
     */
    public boolean equals( final Object obj )
    {
        if (this == obj)
        {
            return true; 
        }
        else if (obj instanceof CsvPartListToPartLink)
        {
            final CsvPartListToPartLink other = (CsvPartListToPartLink)obj;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append( COMMAND_HANDLER, other.COMMAND_HANDLER );
            builder.append( this.partListNumber, other.partListNumber );
            builder.append( this.partListVersion, other.partListVersion );
            builder.append( this.partListIteration, other.partListIteration );
            builder.append( this.partListView, other.partListView );
            builder.append( this.partNumber, other.partNumber );
            builder.append( this.partVersion, other.partVersion );
            builder.append( this.partIteration, other.partIteration );
            builder.append( this.partView, other.partView );
            // Returns true only if every pair matched. EqualsBuilder counts two nulls as equal,
            // but null and an empty string as different.
            return builder.isEquals();
        }
        else
        {
            return false;
        }
    }
    
}
