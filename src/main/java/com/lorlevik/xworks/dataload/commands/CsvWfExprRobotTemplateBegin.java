/*
 * Gathers the attributes of one expression-robot template as a data-load command that XStream maps
 * to a csvWfExprRobotTemplateBegin element. The handler string becomes its handler attribute, and
 * twenty-one values become csv-prefixed child elements. The values cover position and routing,
 * identity and text, timing and deadline notices, and role and host, all as unparsed strings. The
 * routing block repeats the first six fields of the connector-template command under the same
 * element names. toString, hashCode and equals each use all twenty-two values in one fixed order.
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
 * Changing this alias changes the element name XStream writes and expects, so XML produced under
 * the current name would no longer map to this class.
 */
@XStreamAlias("csvWfExprRobotTemplateBegin")
public class CsvWfExprRobotTemplateBegin extends BaseDataLoadCommand {
    /**
     * The handler is per-instance and non-final, so XML can override it. Because equals and
     * hashCode include it, two templates with the same data but different handler strings are not
     * equal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")	
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createExprRobotTemplate";
	
	/**
	 * These six position and routing fields use the same csv element names as the
	 * connector-template command, so XML for both shares those child tags.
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

	/**
	 * Name, description, category, instructions and icon name are free text; nothing here trims
	 * them, limits their length or rejects empty values.
	 */
	@XStreamAlias("csvname")
	private String name="";

	@XStreamAlias("csvdescription")
	private String description="";

	@XStreamAlias("csvcategory")
	private String category="";

	@XStreamAlias("csvinstructions")
	private String instructions="";

	@XStreamAlias("csviconName")
	private String iconName="";

	/**
	 * Durations and delays are kept as strings, so "2" and "02" differ to equals and hashCode even
	 * though a consumer might read them as the same number.
	 */
	@XStreamAlias("csvduration")
	private String duration="";

	@XStreamAlias("csvprocessDuration")
	private String processDuration="";

	@XStreamAlias("csvstartDelay")
	private String startDelay="";

	@XStreamAlias("csvstartProcessDelay")
	private String startProcessDelay="";

	/**
	 * Each notify field is stored independently of the time field that follows it, so any
	 * combination of set and empty values can be held.
	 */
	@XStreamAlias("csvnotifyBeforeDeadline")
	private String notifyBeforeDeadline="";

	@XStreamAlias("csvtimeToDeadline")
	private String timeToDeadline="";

	@XStreamAlias("csvnotifyAfterDeadline")
	private String notifyAfterDeadline="";

	@XStreamAlias("csvtimePastDeadline")
	private String timePastDeadline="";

	@XStreamAlias("csvresponsibleRole")
	private String responsibleRole="";

	@XStreamAlias("csvhost")
	private String host="";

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
		// Like every setter here, stores the argument unchanged and returns it, so a call can be
		// used inline as an expression yielding the new value.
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
		// Nothing here checks that this id is unique. Two objects with the same id but any other
		// differing field are unequal.
		return uniqueId;
	  }

  	/**
   	  * @return returns the name
   	  */
  	public String getName() {
		return name;
  	}

	  /**
	   * @param name
	   * @return name
	   */
	  public String setName(String name) {
		// Setting name to null is allowed. toString then prints <null> for it, and the builders
		// treat it as equal only to another null.
		this.name = name;
		return name;
	  }

  	/**
   	  * @return returns the description
   	  */
  	public String getDescription() {
		return description;
  	}

	  /**
	   * @param description
	   * @return description
	   */
	  public String setDescription(String description) {
		this.description = description;
		return description;
	  }

  	/**
   	  * @return returns the category
   	  */
  	public String getCategory() {
		return category;
  	}

	  /**
	   * @param category
	   * @return category
	   */
	  public String setCategory(String category) {
		this.category = category;
		return category;
	  }

  	/**
   	  * @return returns the instructions
   	  */
  	public String getInstructions() {
		return instructions;
  	}

	  /**
	   * @param instructions
	   * @return instructions
	   */
	  public String setInstructions(String instructions) {
		this.instructions = instructions;
		return instructions;
	  }

  	/**
   	  * @return returns the iconName
   	  */
  	public String getIconName() {
		return iconName;
  	}

	  /**
	   * @param iconName
	   * @return iconName
	   */
	  public String setIconName(String iconName) {
		this.iconName = iconName;
		return iconName;
	  }

  	/**
   	  * @return returns the duration
   	  */
  	public String getDuration() {
		return duration;
  	}

	  /**
	   * @param duration
	   * @return duration
	   */
	  public String setDuration(String duration) {
		this.duration = duration;
		return duration;
	  }

  	/**
   	  * @return returns the processDuration
   	  */
  	public String getProcessDuration() {
		return processDuration;
  	}

	  /**
	   * @param processDuration
	   * @return processDuration
	   */
	  public String setProcessDuration(String processDuration) {
		this.processDuration = processDuration;
		return processDuration;
	  }

  	/**
   	  * @return returns the startDelay
   	  */
  	public String getStartDelay() {
		return startDelay;
  	}

	  /**
	   * @param startDelay
	   * @return startDelay
	   */
	  public String setStartDelay(String startDelay) {
		this.startDelay = startDelay;
		return startDelay;
	  }

  	/**
   	  * @return returns the startProcessDelay
   	  */
  	public String getStartProcessDelay() {
		return startProcessDelay;
  	}

	  /**
	   * @param startProcessDelay
	   * @return startProcessDelay
	   */
	  public String setStartProcessDelay(String startProcessDelay) {
		this.startProcessDelay = startProcessDelay;
		return startProcessDelay;
	  }

  	/**
   	  * @return returns the notifyBeforeDeadline
   	  */
  	public String getNotifyBeforeDeadline() {
		return notifyBeforeDeadline;
  	}

	  /**
	   * @param notifyBeforeDeadline
	   * @return notifyBeforeDeadline
	   */
	  public String setNotifyBeforeDeadline(String notifyBeforeDeadline) {
		this.notifyBeforeDeadline = notifyBeforeDeadline;
		return notifyBeforeDeadline;
	  }

  	/**
   	  * @return returns the timeToDeadline
   	  */
  	public String getTimeToDeadline() {
		return timeToDeadline;
  	}

	  /**
	   * @param timeToDeadline
	   * @return timeToDeadline
	   */
	  public String setTimeToDeadline(String timeToDeadline) {
		this.timeToDeadline = timeToDeadline;
		return timeToDeadline;
	  }

  	/**
   	  * @return returns the notifyAfterDeadline
   	  */
  	public String getNotifyAfterDeadline() {
		return notifyAfterDeadline;
  	}

	  /**
	   * @param notifyAfterDeadline
	   * @return notifyAfterDeadline
	   */
	  public String setNotifyAfterDeadline(String notifyAfterDeadline) {
		this.notifyAfterDeadline = notifyAfterDeadline;
		return notifyAfterDeadline;
	  }

  	/**
   	  * @return returns the timePastDeadline
   	  */
  	public String getTimePastDeadline() {
		return timePastDeadline;
  	}

	  /**
	   * @param timePastDeadline
	   * @return timePastDeadline
	   */
	  public String setTimePastDeadline(String timePastDeadline) {
		this.timePastDeadline = timePastDeadline;
		return timePastDeadline;
	  }

  	/**
   	  * @return returns the responsibleRole
   	  */
  	public String getResponsibleRole() {
		return responsibleRole;
  	}

	  /**
	   * @param responsibleRole
	   * @return responsibleRole
	   */
	  public String setResponsibleRole(String responsibleRole) {
		this.responsibleRole = responsibleRole;
		return responsibleRole;
	  }

  	/**
   	  * @return returns the host
   	  */
  	public String getHost() {
		return host;
  	}

	  /**
	   * @param host
	   * @return host
	   */
	  public String setHost(String host) {
		this.host = host;
		return host;
	  }


      /**
       *  Return a String containing the property values of this object
       */
      @Override
      public String toString() {
          // The appended labels are the field names, not the csv-prefixed XML aliases, so log
          // output and serialized XML label the same value differently, for example name versus
          // csvname.
          ToStringBuilder tsb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

  		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
  		tsb.append("xCoordinate", xCoordinate);
  		tsb.append("yCoordinate", yCoordinate);
  		tsb.append("routerType", routerType);
  		tsb.append("routingEvents", routingEvents);
  		tsb.append("autoRoutingExpression", autoRoutingExpression);
  		tsb.append("uniqueId", uniqueId);
  		tsb.append("name", name);
  		tsb.append("description", description);
  		tsb.append("category", category);
  		tsb.append("instructions", instructions);
  		tsb.append("iconName", iconName);
  		tsb.append("duration", duration);
  		tsb.append("processDuration", processDuration);
  		tsb.append("startDelay", startDelay);
  		tsb.append("startProcessDelay", startProcessDelay);
  		tsb.append("notifyBeforeDeadline", notifyBeforeDeadline);
  		tsb.append("timeToDeadline", timeToDeadline);
  		tsb.append("notifyAfterDeadline", notifyAfterDeadline);
  		tsb.append("timePastDeadline", timePastDeadline);
  		tsb.append("responsibleRole", responsibleRole);
  		tsb.append("host", host);

          // Empty fields print as name= and every one of the twenty-two values is listed, so the
          // line grows with long instructions or descriptions.
          return tsb.toString();
      }
      
      @Override
      public int hashCode() {
  		// Twenty-two values fold in with seed 17 and multiplier 37, starting from 629 plus the
  		// handler's hash. Int overflow wraps silently, so the result is often negative.
  		HashCodeBuilder hcb = new HashCodeBuilder();    	
          
    		// This order must stay aligned with equals below, because adding a field to only one
    		// of them would let equal objects hash differently.
    		hcb.append(COMMAND_HANDLER);
    		hcb.append(xCoordinate);
    		hcb.append(yCoordinate);
    		hcb.append(routerType);
    		hcb.append(routingEvents);
    		hcb.append(autoRoutingExpression);
    		hcb.append(uniqueId);
    		hcb.append(name);
    		hcb.append(description);
    		hcb.append(category);
    		hcb.append(instructions);
    		hcb.append(iconName);
    		hcb.append(duration);
    		hcb.append(processDuration);
    		hcb.append(startDelay);
    		hcb.append(startProcessDelay);
    		hcb.append(notifyBeforeDeadline);
    		hcb.append(timeToDeadline);
    		hcb.append(notifyAfterDeadline);
    		hcb.append(timePastDeadline);
    		hcb.append(responsibleRole);
    		hcb.append(host);

  		return hcb.toHashCode();
      }       
      
      @Override
     public boolean equals(final Object obj) {
     	if(this == obj) {
     		// The same reference returns at once, skipping all twenty-two field comparisons.
     		return true;
     	}
     	// Subclass instances pass this check and are compared on these fields alone, while null
     	// and other types return false.
     	if( obj instanceof CsvWfExprRobotTemplateBegin ) {             
     		final CsvWfExprRobotTemplateBegin other = (CsvWfExprRobotTemplateBegin) obj;
     		final EqualsBuilder eb = new EqualsBuilder();
     		
    		// Once a pair differs, EqualsBuilder skips the comparisons in later appends and
    		// isEquals returns false, so the result is true only when all twenty-two pairs match.
    		eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
    		eb.append(xCoordinate, other.xCoordinate);
    		eb.append(yCoordinate, other.yCoordinate);
    		eb.append(routerType, other.routerType);
    		eb.append(routingEvents, other.routingEvents);
    		eb.append(autoRoutingExpression, other.autoRoutingExpression);
    		eb.append(uniqueId, other.uniqueId);
    		eb.append(name, other.name);
    		eb.append(description, other.description);
    		eb.append(category, other.category);
    		eb.append(instructions, other.instructions);
    		eb.append(iconName, other.iconName);
    		eb.append(duration, other.duration);
    		eb.append(processDuration, other.processDuration);
    		eb.append(startDelay, other.startDelay);
    		eb.append(startProcessDelay, other.startProcessDelay);
    		eb.append(notifyBeforeDeadline, other.notifyBeforeDeadline);
    		eb.append(timeToDeadline, other.timeToDeadline);
    		eb.append(notifyAfterDeadline, other.notifyAfterDeadline);
    		eb.append(timePastDeadline, other.timePastDeadline);
    		eb.append(responsibleRole, other.responsibleRole);
    		eb.append(host, other.host);
    		return eb.isEquals();            
     	} else {
     		return false;
     	}
       }     
}
