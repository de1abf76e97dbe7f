/*
 * Holds one load command that begins a phase template: a named phase with a state, a phase
 * workflow, a gate workflow and a series selector. XStream aliases bind the class, its handler
 * attribute and these five string elements to XML. The handler and the five values together feed
 * toString, hashCode and equals in one fixed order, and nothing validates them.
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
 * XStream maps the element csvPhaseTemplateBegin to this class, so renaming the alias changes the
 * XML format.
 */
@XStreamAlias(value="csvPhaseTemplateBegin")
public class CsvPhaseTemplateBegin extends BaseDataLoadCommand
{
	/**
	 * Read from and written to the handler attribute. The field is not final, so a value in the
	 * XML replaces this default.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
    private String COMMAND_HANDLER = "wt.lifecycle.LoadLifeCycle.createPhaseTemplateBegin";
    /**
     * The XML element is csvname while the Java field is name. Only the alias decides what the
     * data files must contain.
     */
    @XStreamAlias(value="csvname")
    private String name = "";
    @XStreamAlias(value="csvphaseState")
    private String phaseState = "";
    @XStreamAlias(value="csvphaseWorkflow")
    private String phaseWorkflow = "";
    /**
     * Both workflow names are opaque strings, and an empty value is kept as "" with no lookup or
     * check.
     */
    @XStreamAlias(value="csvgateWorkflow")
    private String gateWorkflow = "";
    @XStreamAlias(value="csvseriesSelector")
    private String seriesSelector = "";

   




	public String getName() {
		return this.name;
	}

	/**
	 * Stores the argument and returns it, as every setter here does. A null is kept unchanged.
	 */
	public String setName( final String name )
	{
		this.name = name;
		return name;
	}




	public String getPhaseState() {
		return this.phaseState;
	}

	public String setPhaseState( final String phaseState )
	{
		this.phaseState = phaseState;
		return phaseState;
	}




	public String getPhaseWorkflow() {
		return this.phaseWorkflow;
	}

	public String setPhaseWorkflow( final String phaseWorkflow )
	{
		this.phaseWorkflow = phaseWorkflow;
		return phaseWorkflow;
	}




	public String getGateWorkflow() {
		return this.gateWorkflow;
	}

	public String setGateWorkflow( final String gateWorkflow )
	{
		this.gateWorkflow = gateWorkflow;
		return gateWorkflow;
	}




	public String getSeriesSelector() {
		return this.seriesSelector;
	}

	public String setSeriesSelector( final String seriesSelector )
	{
		this.seriesSelector = seriesSelector;
		return seriesSelector;
	}


    /**
     * Produces output like
     * CsvPhaseTemplateBegin@hash[COMMAND_HANDLER=...,name=...,...,seriesSelector=], with fields in
     * append order and <null> for nulls.
     */
    public String toString()
    {
        final ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
        builder.append( "COMMAND_HANDLER", COMMAND_HANDLER );
        builder.append( "name", name );
        builder.append( "phaseState", phaseState );
        builder.append( "phaseWorkflow", phaseWorkflow );
        builder.append( "gateWorkflow", gateWorkflow );
        builder.append( "seriesSelector", seriesSelector );
        return builder.toString();
    }

    /**
     * The hash is total * 37 + field hash for each append, starting at 17. Because the order is
     * fixed, phaseWorkflow "A" with gateWorkflow "" hashes differently from the reverse.
     */
    public int hashCode()
    {
        final HashCodeBuilder builder = new HashCodeBuilder( );
        builder.append( COMMAND_HANDLER );
        builder.append( name );
        builder.append( phaseState );
        builder.append( phaseWorkflow );
        builder.append( gateWorkflow );
        builder.append( seriesSelector );
        return builder.toHashCode();
    }

    /**
     * Compares the same six fields as hashCode. EqualsBuilder counts two nulls as equal but null
     * and "" as different, and no superclass state is compared.
     */
    public boolean equals( final Object obj )
    {
        if (this == obj)
        {
            return true; 
        }
        else if (obj instanceof CsvPhaseTemplateBegin)
        {
            final CsvPhaseTemplateBegin other = (CsvPhaseTemplateBegin)obj;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append( COMMAND_HANDLER, other.COMMAND_HANDLER );
            builder.append( this.name, other.name );
            builder.append( this.phaseState, other.phaseState );
            builder.append( this.phaseWorkflow, other.phaseWorkflow );
            builder.append( this.gateWorkflow, other.gateWorkflow );
            builder.append( this.seriesSelector, other.seriesSelector );
            return builder.isEquals();
        }
        else
        {
            return false;
        }
    }
    
}
