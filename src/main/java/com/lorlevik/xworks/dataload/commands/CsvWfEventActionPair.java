/*
 * Represents one event/action pair as a data-load command that XStream maps to a
 * csvWfEventActionPair element. The handler string becomes an attribute, and the event and action
 * become csvevent and csvaction children. Both values are stored as plain strings without checks,
 * and equals and hashCode are based on the handler plus both values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfEventActionPair")
public class CsvWfEventActionPair extends BaseDataLoadCommand {
    @XStreamAsAttribute
    @XStreamAlias("handler")	
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addEventActionPair";
	
	/**
	 * Both fields default to the empty string, so an object built without setters holds "" rather
	 * than null in each.
	 */
	@XStreamAlias("csvevent")
	private String event="";

	@XStreamAlias("csvaction")
	private String action="";

	/**
	 * @return returns the event
	 */
	public String getEvent() {
		return event;
	}

	  /**
	   * @param event
	   * @return event
	   */
	  public String setEvent(String event) {
		this.event = event;
		return event;
	  }

  	/**
   	  * @return returns the action
   	  */
  	public String getAction() {
		return action;
  	}

	  /**
	   * @param action
	   * @return action
	   */
	  public String setAction(String action) {
		this.action = action;
		return action;
	  }


      /**
       *  Return a String containing the property values of this object
       */
      @Override
      public String toString() {
          ToStringBuilder tsb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

  		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
  		tsb.append("event", event);
  		tsb.append("action", action);

          return tsb.toString();
      }
      
      @Override
      public int hashCode() {
  		HashCodeBuilder hcb = new HashCodeBuilder();    	
          
    		// Values are folded in the order handler, event, action, so swapping the event and
    		// action values generally yields a different hash.
    		hcb.append(COMMAND_HANDLER);
    		hcb.append(event);
    		hcb.append(action);

  		return hcb.toHashCode();
      }       
      
      @Override
     public boolean equals(final Object obj) {
     	if(this == obj) {
     		return true;
     	}
     	if( obj instanceof CsvWfEventActionPair ) {             
     		final CsvWfEventActionPair other = (CsvWfEventActionPair) obj;
     		final EqualsBuilder eb = new EqualsBuilder();
     		
    		// Matches hashCode field for field, so equal pairs always hash the same.
    		eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
    		eb.append(event, other.event);
    		eb.append(action, other.action);
    		return eb.isEquals();            
     	} else {
     		return false;
     	}
       }     
}
