/*
 * Holds the text fields of one connector-template record as a data-load command that XStream maps
 * to and from XML. The class becomes a csvWfConnectorTemplate element, and the handler string
 * becomes its handler attribute. Each field becomes a child element named after the field with a
 * csv prefix. All values stay strings with no parsing or checking, and setters replace them one at
 * a time. toString, hashCode and equals each walk the same eleven values in the same order, so two
 * objects with equal fields, handler included, hash and compare alike.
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
 * This alias applies only when the XStream instance has processed this class's annotations;
 * otherwise the element name is the fully qualified class name.
 */
@XStreamAlias("csvWfConnectorTemplate")
public class CsvWfConnectorTemplate extends BaseDataLoadCommand {
    /**
     * The field is neither final nor static, so each instance writes it to and reads it from the
     * handler attribute, and it takes part in equals and hashCode. A loaded document can therefore
     * carry a handler value other than this default.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")	
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createConnectorTemplate";
	
	/**
	 * Every field starts as an empty string rather than null, so a fresh object prints and
	 * compares with empty values. A setter may still store null, which the Commons Lang builders
	 * below accept.
	 */
	@XStreamAlias("csvxCoordinate")
	private String xCoordinate="";

	@XStreamAlias("csvyCoordinate")
	private String yCoordinate="";

	@XStreamAlias("csvrouterType")
	private String routerType="";

	@XStreamAlias("csvroutingEvents")
	private String routingEvents="";

	@XStreamAlias("csvautoRoutingExpression")
	private String autoRoutingExpression="";

	@XStreamAlias("csvuniqueId")
	private String uniqueId="";

	@XStreamAlias("csvfunction")
	private String function="";

	@XStreamAlias("csvtype")
	private String type="";

	@XStreamAlias("csvthreshold")
	private String threshold="";

	@XStreamAlias("csvterminateActivities")
	private String terminateActivities="";

	/**
	 * @return returns the xCoordinate
	 */
	public String getXCoordinate() {
		return xCoordinate;
	}

	  /**
	   * @param xCoordinate
	   * @return xCoordinate
	   */
	  public String setXCoordinate(String xCoordinate) {
		// Stores the argument as given, null included, and returns that same argument rather than
		// the previous value; every setter in this class follows this pattern.
		this.xCoordinate = xCoordinate;
		return xCoordinate;
	  }

  	/**
   	  * @return returns the yCoordinate
   	  */
  	public String getYCoordinate() {
		return yCoordinate;
  	}

	  /**
	   * @param yCoordinate
	   * @return yCoordinate
	   */
	  public String setYCoordinate(String yCoordinate) {
		this.yCoordinate = yCoordinate;
		return yCoordinate;
	  }

  	/**
   	  * @return returns the routerType
   	  */
  	public String getRouterType() {
		return routerType;
  	}

	  /**
	   * @param routerType
	   * @return routerType
	   */
	  public String setRouterType(String routerType) {
		this.routerType = routerType;
		return routerType;
	  }

  	/**
   	  * @return returns the routingEvents
   	  */
  	public String getRoutingEvents() {
		return routingEvents;
  	}

	  /**
	   * @param routingEvents
	   * @return routingEvents
	   */
	  public String setRoutingEvents(String routingEvents) {
		this.routingEvents = routingEvents;
		return routingEvents;
	  }

  	/**
   	  * @return returns the autoRoutingExpression
   	  */
  	public String getAutoRoutingExpression() {
		return autoRoutingExpression;
  	}

	  /**
	   * @param autoRoutingExpression
	   * @return autoRoutingExpression
	   */
	  public String setAutoRoutingExpression(String autoRoutingExpression) {
		this.autoRoutingExpression = autoRoutingExpression;
		return autoRoutingExpression;
	  }

  	/**
   	  * @return returns the uniqueId
   	  */
  	public String getUniqueId() {
		return uniqueId;
  	}

	  /**
	   * @param uniqueId
	   * @return uniqueId
	   */
	  public String setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
		return uniqueId;
	  }

  	/**
   	  * @return returns the function
   	  */
  	public String getFunction() {
		return function;
  	}

	  /**
	   * @param function
	   * @return function
	   */
	  public String setFunction(String function) {
		this.function = function;
		return function;
	  }

  	/**
   	  * @return returns the type
   	  */
  	public String getType() {
		return type;
  	}

	  /**
	   * @param type
	   * @return type
	   */
	  public String setType(String type) {
		this.type = type;
		return type;
	  }

  	/**
   	  * @return returns the threshold
   	  */
  	public String getThreshold() {
		return threshold;
  	}

	  /**
	   * @param threshold
	   * @return threshold
	   */
	  public String setThreshold(String threshold) {
		this.threshold = threshold;
		return threshold;
	  }

  	/**
   	  * @return returns the terminateActivities
   	  */
  	public String getTerminateActivities() {
		return terminateActivities;
  	}

	  /**
	   * @param terminateActivities
	   * @return terminateActivities
	   */
	  public String setTerminateActivities(String terminateActivities) {
		this.terminateActivities = terminateActivities;
		return terminateActivities;
	  }


      /**
       *  Return a String containing the property values of this object
       */
      @Override
      public String toString() {
          // DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in
          // brackets. For example, a fresh object prints as
          // ...CsvWfConnectorTemplate@1b6d3586[COMMAND_HANDLER=...,xCoordinate=,...].
          ToStringBuilder tsb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

  		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
  		tsb.append("xCoordinate", xCoordinate);
  		tsb.append("yCoordinate", yCoordinate);
  		tsb.append("routerType", routerType);
  		tsb.append("routingEvents", routingEvents);
  		tsb.append("autoRoutingExpression", autoRoutingExpression);
  		tsb.append("uniqueId", uniqueId);
  		tsb.append("function", function);
  		tsb.append("type", type);
  		tsb.append("threshold", threshold);
  		tsb.append("terminateActivities", terminateActivities);

          return tsb.toString();
      }
      
      @Override
      public int hashCode() {
  		// The default builder starts at 17 and multiplies by 37 before adding each value's hash,
  		// and a null field adds 0. Order therefore matters: swapping the xCoordinate and
  		// yCoordinate values usually changes the result.
  		HashCodeBuilder hcb = new HashCodeBuilder();    	
          
    		hcb.append(COMMAND_HANDLER);
    		hcb.append(xCoordinate);
    		hcb.append(yCoordinate);
    		hcb.append(routerType);
    		hcb.append(routingEvents);
    		hcb.append(autoRoutingExpression);
    		hcb.append(uniqueId);
    		hcb.append(function);
    		hcb.append(type);
    		hcb.append(threshold);
    		hcb.append(terminateActivities);

  		return hcb.toHashCode();
      }       
      
      @Override
     public boolean equals(final Object obj) {
     	if(this == obj) {
     		return true;
     	}
     	// instanceof also accepts subclasses and rejects null, so a null argument returns false
     	// through the else branch.
     	if( obj instanceof CsvWfConnectorTemplate ) {             
     		final CsvWfConnectorTemplate other = (CsvWfConnectorTemplate) obj;
     		final EqualsBuilder eb = new EqualsBuilder();
     		
    		// Keep this list matched with hashCode, because a field added to only one of them lets
    		// equal objects hash differently. EqualsBuilder treats two nulls as equal and treats
    		// null against "" as unequal.
    		eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
    		eb.append(xCoordinate, other.xCoordinate);
    		eb.append(yCoordinate, other.yCoordinate);
    		eb.append(routerType, other.routerType);
    		eb.append(routingEvents, other.routingEvents);
    		eb.append(autoRoutingExpression, other.autoRoutingExpression);
    		eb.append(uniqueId, other.uniqueId);
    		eb.append(function, other.function);
    		eb.append(type, other.type);
    		eb.append(threshold, other.threshold);
    		eb.append(terminateActivities, other.terminateActivities);
    		return eb.isEquals();            
     	} else {
     		return false;
     	}
       }     
}
