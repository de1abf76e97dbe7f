/*
 * Holds the single template name for a task-form-template load record, mapped by XStream from a
 * csvTaskFormTemplate element. The handler is an attribute and the name is a csvTemplateName child
 * element. The name and the handler are its only state, and toString, hashCode and equals each use
 * both.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

//Class to hold Task Form Template

@XStreamAlias( "csvTaskFormTemplate" )
public class CsvTaskFormTemplate extends BaseDataLoadCommand
{
	/**
	 * This field is not final, so a handler attribute in the XML replaces this default and is then
	 * compared by equals.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.saveTaskFormTemplate";
	
	/**
	 * The alias, not the field name, sets the XML element, so csvTemplateName must appear in the
	 * input with exactly this case.
	 */
	@XStreamAlias("csvTemplateName")
	private String TemplateName = "";
	
	 public String getTemplateName()
	    {
	        return TemplateName; 
	    }
	 
	    /**
	     * Stores the name without checks and returns it, so an empty or null name is accepted.
	     */
	    public String setTemplateName( String inTemplateName )
	    {
	    	TemplateName = inTemplateName;
	        return TemplateName;
	    }
    
	// Default Override methods
		public String toString()
	    {
			 ToStringBuilder toStringBuilder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
			 toStringBuilder.append( "COMMAND_HANDLER", COMMAND_HANDLER );
			 toStringBuilder.append( "TemplateName", TemplateName );
			 return toStringBuilder.toString();
	    }

	    /**
	     * The result is (17*37 + handler hash)*37 + name hash. A null name only multiplies by 37
	     * and adds nothing.
	     */
	    public int hashCode()
	    {
	        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
	        hashCodeBuilder.append( COMMAND_HANDLER );
	        hashCodeBuilder.append( TemplateName );
	        return hashCodeBuilder.toHashCode();
	    }

	    

		/**
		 * The handler is compared before the name. EqualsBuilder treats two null names as equal,
		 * and the result is false for any object that is not this type.
		 */
		public boolean equals( Object obj )
	    {
	        if ( this == obj )
	        {
	            return true;
	        }

	        if ( obj instanceof CsvTaskFormTemplate )
	        {
	            CsvTaskFormTemplate command = (CsvTaskFormTemplate)obj;

	            EqualsBuilder equalsBuilder = new EqualsBuilder();
	            equalsBuilder.append( COMMAND_HANDLER, command.COMMAND_HANDLER );
	            equalsBuilder.append( TemplateName, command.TemplateName );
	           

	            return equalsBuilder.isEquals();
	        }
	        else
	        {
	            return false;
	        }
	    }
}
