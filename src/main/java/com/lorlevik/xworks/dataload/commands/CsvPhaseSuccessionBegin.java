/*
 * Represents one load command that defines a phase succession inside a life cycle, meaning a
 * transition from a predecessor phase state to a successor state. XStream aliases tie the class,
 * its handler attribute and four string elements to XML. The same five fields, handler included,
 * drive toString, hashCode and equals, and all values are kept as given, without validation.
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
 * The alias sets the XML element name csvPhaseSuccessionBegin that XStream turns into this class.
 */
@XStreamAlias(value="csvPhaseSuccessionBegin")
public class CsvPhaseSuccessionBegin extends BaseDataLoadCommand
{
	/**
	 * Stored as the handler attribute. A value in the XML overrides this default because the field
	 * is not final, and the class never resolves it.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
    private String COMMAND_HANDLER = "wt.lifecycle.LoadLifeCycle.createPhaseSuccessionBegin";
    /**
     * The life cycle name and the two phase states are plain text. Nothing here checks that the
     * states differ or that they exist.
     */
    @XStreamAlias(value="csvlifeCycleName")
    private String lifeCycleName = "";
    @XStreamAlias(value="csvpredecessorPhaseState")
    private String predecessorPhaseState = "";
    @XStreamAlias(value="csvsuccessorPhaseState")
    private String successorPhaseState = "";
    /**
     * The transition is also a free string, with an empty default, and no value set is enforced.
     */
    @XStreamAlias(value="csvphaseTransition")
    private String phaseTransition = "";

   




	public String getLifeCycleName() {
		return this.lifeCycleName;
	}

	/**
	 * Stores the argument and returns it, following the pattern of every setter in this class. A
	 * null is accepted.
	 */
	public String setLifeCycleName( final String lifeCycleName )
	{
		this.lifeCycleName = lifeCycleName;
		return lifeCycleName;
	}




	public String getPredecessorPhaseState() {
		return this.predecessorPhaseState;
	}

	public String setPredecessorPhaseState( final String predecessorPhaseState )
	{
		this.predecessorPhaseState = predecessorPhaseState;
		return predecessorPhaseState;
	}




	public String getSuccessorPhaseState() {
		return this.successorPhaseState;
	}

	public String setSuccessorPhaseState( final String successorPhaseState )
	{
		this.successorPhaseState = successorPhaseState;
		return successorPhaseState;
	}




	public String getPhaseTransition() {
		return this.phaseTransition;
	}

	public String setPhaseTransition( final String phaseTransition )
	{
		this.phaseTransition = phaseTransition;
		return phaseTransition;
	}


    /**
     * Appends the handler and the four values in order, giving output like
     * CsvPhaseSuccessionBegin@hash[COMMAND_HANDLER=...,lifeCycleName=...,...,phaseTransition=]. A
     * null prints as <null>.
     */
    public String toString()
    {
        final ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
        builder.append( "COMMAND_HANDLER", COMMAND_HANDLER );
        builder.append( "lifeCycleName", lifeCycleName );
        builder.append( "predecessorPhaseState", predecessorPhaseState );
        builder.append( "successorPhaseState", successorPhaseState );
        builder.append( "phaseTransition", phaseTransition );
        return builder.toString();
    }

    /**
     * Starting from 17, each append computes total * 37 + hash. With predecessor and successor
     * states swapped, the hash usually changes because position matters, and an empty field adds
     * 0.
     */
    public int hashCode()
    {
        final HashCodeBuilder builder = new HashCodeBuilder( );
        builder.append( COMMAND_HANDLER );
        builder.append( lifeCycleName );
        builder.append( predecessorPhaseState );
        builder.append( successorPhaseState );
        builder.append( phaseTransition );
        return builder.toHashCode();
    }

    /**
     * Covers the same five fields as hashCode. Two successions with swapped predecessor and
     * successor states are not equal, and instanceof also admits subclasses.
     */
    public boolean equals( final Object obj )
    {
        if (this == obj)
        {
            return true; 
        }
        else if (obj instanceof CsvPhaseSuccessionBegin)
        {
            final CsvPhaseSuccessionBegin other = (CsvPhaseSuccessionBegin)obj;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append( COMMAND_HANDLER, other.COMMAND_HANDLER );
            builder.append( this.lifeCycleName, other.lifeCycleName );
            builder.append( this.predecessorPhaseState, other.predecessorPhaseState );
            builder.append( this.successorPhaseState, other.successorPhaseState );
            builder.append( this.phaseTransition, other.phaseTransition );
            return builder.isEquals();
        }
        else
        {
            return false;
        }
    }
    
}
