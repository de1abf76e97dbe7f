/*
 * Holds eleven text columns of one alias record, running from its type and name through its
 * expression, identity, location and lifecycle settings. XStream annotations bind it to XML: the
 * class alias names the element, the handler is an attribute, and each field is a child element
 * under a csv-prefixed alias. The accessors only store and return strings. toString, hashCode and
 * equals each process the handler and all eleven fields in declaration order, and any new field
 * has to be added to all three to keep them consistent.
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
 * A command object that gets populated from a line of csv input data.
 * The command specified the service class and method to invoke and the data to pass in.
 */

@XStreamAlias( value = "csvBeginAlias" )
public class CsvBeginAlias 
extends BaseDataLoadCommand
{
	//The fully qualified service class and method name to be called.
	@XStreamAsAttribute
	@XStreamAlias( value = "handler" )
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginAlias";

	/**
	 * The alias, not the field name, is what appears in XML. Every field starts as an empty
	 * string, so a column never set reads as "" for an instance built with new.
	 */
	@XStreamAlias( value = "csvtypedef" )
	private String typedef = "";

	@XStreamAlias( value = "csvname" )
	private String name = "";

	/**
	 * The expression is kept as one opaque string, and nothing here parses or validates it.
	 */
	@XStreamAlias( value = "csvexpressionString" )
	private String expressionString = "";

	/**
	 * Version and iteration are separate text fields, with no check that they are numeric or that
	 * they agree.
	 */
	@XStreamAlias( value = "csvversion" )
	private String version = "";

	@XStreamAlias( value = "csviteration" )
	private String iteration = "";

	@XStreamAlias( value = "csvnumber" )
	private String number = "";

	@XStreamAlias( value = "csvdescription" )
	private String description = "";

	/**
	 * Container path and folder are stored exactly as given, with no normalisation of separators
	 * and no existence check.
	 */
	@XStreamAlias( value = "csvcontainerPath" )
	private String containerPath = "";

	@XStreamAlias( value = "csvfolder" )
	private String folder = "";

	/**
	 * Lifecycle template and state are plain text, with no check that the state belongs to the
	 * template.
	 */
	@XStreamAlias( value = "csvlifecycletemplate" )
	private String lifecycletemplate = "";

	@XStreamAlias( value = "csvlifecyclestate" )
	private String lifecyclestate = "";

	public String getTypedef( )
	{
		return this.typedef;
	}

	/**
	 * Like every setter here, it stores the argument unchanged, null included, and returns that
	 * value rather than this.
	 */
	public String setTypedef( String typedef )
	{
		this.typedef = typedef;
		return this.typedef;
	}

	public String getName( )
	{
		return this.name;
	}

	public String setName( String name )
	{
		this.name = name;
		return this.name;
	}

	public String getExpressionString( )
	{
		return this.expressionString;
	}

	public String setExpressionString( String expressionString )
	{
		this.expressionString = expressionString;
		return this.expressionString;
	}

	public String getVersion( )
	{
		return this.version;
	}

	public String setVersion( String version )
	{
		this.version = version;
		return this.version;
	}

	public String getIteration( )
	{
		return this.iteration;
	}

	public String setIteration( String iteration )
	{
		this.iteration = iteration;
		return this.iteration;
	}

	public String getNumber( )
	{
		return this.number;
	}

	public String setNumber( String number )
	{
		this.number = number;
		return this.number;
	}

	public String getDescription( )
	{
		return this.description;
	}

	public String setDescription( String description )
	{
		this.description = description;
		return this.description;
	}

	public String getContainerPath( )
	{
		return this.containerPath;
	}

	public String setContainerPath( String containerPath )
	{
		this.containerPath = containerPath;
		return this.containerPath;
	}

	public String getFolder( )
	{
		return this.folder;
	}

	public String setFolder( String folder )
	{
		this.folder = folder;
		return this.folder;
	}

	public String getLifecycletemplate( )
	{
		return this.lifecycletemplate;
	}

	public String setLifecycletemplate( String lifecycletemplate )
	{
		this.lifecycletemplate = lifecycletemplate;
		return this.lifecycletemplate;
	}

	public String getLifecyclestate( )
	{
		return this.lifecyclestate;
	}

	public String setLifecyclestate( String lifecyclestate )
	{
		this.lifecyclestate = lifecyclestate;
		return this.lifecyclestate;
	}

	@Override
	public String toString()
	{
		// Fields are appended in declaration order, so the printed pairs follow the order of the
		// fields above.
		ToStringBuilder toStringBuilder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toStringBuilder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toStringBuilder.append( "typedef", this.typedef );
		toStringBuilder.append( "name", this.name );
		toStringBuilder.append( "expressionString", this.expressionString );
		toStringBuilder.append( "version", this.version );
		toStringBuilder.append( "iteration", this.iteration );
		toStringBuilder.append( "number", this.number );
		toStringBuilder.append( "description", this.description );
		toStringBuilder.append( "containerPath", this.containerPath );
		toStringBuilder.append( "folder", this.folder );
		toStringBuilder.append( "lifecycletemplate", this.lifecycletemplate );
		toStringBuilder.append( "lifecyclestate", this.lifecyclestate );
		return toStringBuilder.toString();
	}

	@Override
	public int hashCode()
	{
		// Each of the twelve appends multiplies the running total by 37 before adding a field
		// hash. The int arithmetic wraps on overflow, which is harmless for a hash code. Empty and
		// null fields both add 0 at their step.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append( this.COMMAND_HANDLER );
		hashCodeBuilder.append( this.typedef );
		hashCodeBuilder.append( this.name );
		hashCodeBuilder.append( this.expressionString );
		hashCodeBuilder.append( this.version );
		hashCodeBuilder.append( this.iteration );
		hashCodeBuilder.append( this.number );
		hashCodeBuilder.append( this.description );
		hashCodeBuilder.append( this.containerPath );
		hashCodeBuilder.append( this.folder );
		hashCodeBuilder.append( this.lifecycletemplate );
		hashCodeBuilder.append( this.lifecyclestate );
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals( Object object )
	{
		if ( this == object )
		{
			return true;
		}
		// CsvBeginAlias is compared only with its own type or a subclass. Other command types fail
		// this test even when their fields hold the same text.
		if ( object instanceof CsvBeginAlias )
		{
			CsvBeginAlias other = (CsvBeginAlias)object;
			// EqualsBuilder handles null on either side, so fields set to null compare without
			// throwing. It stops comparing after the first differing pair.
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			equalsBuilder.append( this.typedef, other.typedef );
			equalsBuilder.append( this.name, other.name );
			equalsBuilder.append( this.expressionString, other.expressionString );
			equalsBuilder.append( this.version, other.version );
			equalsBuilder.append( this.iteration, other.iteration );
			equalsBuilder.append( this.number, other.number );
			equalsBuilder.append( this.description, other.description );
			equalsBuilder.append( this.containerPath, other.containerPath );
			equalsBuilder.append( this.folder, other.folder );
			equalsBuilder.append( this.lifecycletemplate, other.lifecycletemplate );
			equalsBuilder.append( this.lifecyclestate, other.lifecyclestate );
			return equalsBuilder.isEquals();
		}
	return false;
	}

}
