/*
 * Holds the string values for one workflow proxy template command so that XStream can write it as
 * a csvWfProxyTemplateBegin element or read one back. The handler name becomes that element's
 * handler attribute, and each of the twenty-one value fields becomes a csv-prefixed child element.
 * Code fills the fields through the setters. toString, hashCode and equals share one field list
 * and one order, so they stay consistent with each other. The field set matches the process
 * template command except that it ends with subTemplate instead of enabled, folderLocation and
 * dedicatedQueue.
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
 * XStream uses this alias as the element name, so editing it breaks the reading of XML written
 * earlier. The handler field is a per-instance value mapped to an attribute, so an object XStream
 * builds carries the attribute's value, not the initializer's.
 */
@XStreamAlias("csvWfProxyTemplateBegin")
public class CsvWfProxyTemplateBegin extends BaseDataLoadCommand {

	// Command name
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createProxyTemplate";


	/**
	 * Each value field defaults to the empty string. An unset field therefore still produces an
	 * empty element, where XStream would leave a null field out, and the builders see a non-null
	 * value.
	 */
	@XStreamAlias("csvxCoordinate")
	private String xCoordinate = "";
	@XStreamAlias("csvyCoordinate")
	private String yCoordinate = "";
	@XStreamAlias("csvrouterType")
	private String routerType = "";
	@XStreamAlias("csvroutingEvents")
	private String routingEvents = "";
	@XStreamAlias("csvautoRoutingExpression")
	private String autoRoutingExpression = "";
	@XStreamAlias("csvuniqueId")
	private String uniqueId = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvcategory")
	private String category = "";
	@XStreamAlias("csvinstructions")
	private String instructions = "";
	@XStreamAlias("csviconName")
	private String iconName = "";
	@XStreamAlias("csvduration")
	private String duration = "";
	@XStreamAlias("csvprocessDuration")
	private String processDuration = "";
	@XStreamAlias("csvstartDelay")
	private String startDelay = "";
	@XStreamAlias("csvstartProcessDelay")
	private String startProcessDelay = "";
	@XStreamAlias("csvnotifyBeforeDeadline")
	private String notifyBeforeDeadline = "";
	@XStreamAlias("csvtimeToDeadline")
	private String timeToDeadline = "";
	@XStreamAlias("csvnotifyAfterDeadline")
	private String notifyAfterDeadline = "";
	@XStreamAlias("csvtimePastDeadline")
	private String timePastDeadline = "";
	@XStreamAlias("csvresponsibleRole")
	private String responsibleRole = "";
	/**
	 * subTemplate is the only field here that the process template command lacks. It takes part in
	 * toString, hashCode and equals like every other field.
	 */
	@XStreamAlias("csvsubTemplate")
	private String subTemplate = "";

	public String getXCoordinate() {
		return xCoordinate;
	}
	/**
	 * Stores the value and hands the same value back. A null is kept as given and later compares
	 * equal only to another null.
	 */
	public String setXCoordinate(String value) {
		this.xCoordinate = value;
		return value;
	}

	public String getYCoordinate() {
		return yCoordinate;
	}
	public String setYCoordinate(String value) {
		this.yCoordinate = value;
		return value;
	}

	public String getRouterType() {
		return routerType;
	}
	public String setRouterType(String value) {
		this.routerType = value;
		return value;
	}

	public String getRoutingEvents() {
		return routingEvents;
	}
	public String setRoutingEvents(String value) {
		this.routingEvents = value;
		return value;
	}

	public String getAutoRoutingExpression() {
		return autoRoutingExpression;
	}
	public String setAutoRoutingExpression(String value) {
		this.autoRoutingExpression = value;
		return value;
	}

	public String getUniqueId() {
		return uniqueId;
	}
	public String setUniqueId(String value) {
		this.uniqueId = value;
		return value;
	}

	public String getName() {
		return name;
	}
	public String setName(String value) {
		this.name = value;
		return value;
	}

	public String getDescription() {
		return description;
	}
	public String setDescription(String value) {
		this.description = value;
		return value;
	}

	public String getCategory() {
		return category;
	}
	public String setCategory(String value) {
		this.category = value;
		return value;
	}

	public String getInstructions() {
		return instructions;
	}
	public String setInstructions(String value) {
		this.instructions = value;
		return value;
	}

	public String getIconName() {
		return iconName;
	}
	public String setIconName(String value) {
		this.iconName = value;
		return value;
	}

	public String getDuration() {
		return duration;
	}
	public String setDuration(String value) {
		this.duration = value;
		return value;
	}

	public String getProcessDuration() {
		return processDuration;
	}
	public String setProcessDuration(String value) {
		this.processDuration = value;
		return value;
	}

	public String getStartDelay() {
		return startDelay;
	}
	public String setStartDelay(String value) {
		this.startDelay = value;
		return value;
	}

	public String getStartProcessDelay() {
		return startProcessDelay;
	}
	public String setStartProcessDelay(String value) {
		this.startProcessDelay = value;
		return value;
	}

	public String getNotifyBeforeDeadline() {
		return notifyBeforeDeadline;
	}
	public String setNotifyBeforeDeadline(String value) {
		this.notifyBeforeDeadline = value;
		return value;
	}

	public String getTimeToDeadline() {
		return timeToDeadline;
	}
	public String setTimeToDeadline(String value) {
		this.timeToDeadline = value;
		return value;
	}

	public String getNotifyAfterDeadline() {
		return notifyAfterDeadline;
	}
	public String setNotifyAfterDeadline(String value) {
		this.notifyAfterDeadline = value;
		return value;
	}

	public String getTimePastDeadline() {
		return timePastDeadline;
	}
	public String setTimePastDeadline(String value) {
		this.timePastDeadline = value;
		return value;
	}

	public String getResponsibleRole() {
		return responsibleRole;
	}
	public String setResponsibleRole(String value) {
		this.responsibleRole = value;
		return value;
	}

	public String getSubTemplate() {
		return subTemplate;
	}
	public String setSubTemplate(String value) {
		this.subTemplate = value;
		return value;
	}




	/**
	 * Appends the handler and then each value field in declaration order under its Java name, not
	 * the csv alias. A command with only name set to Review prints name=Review, and every other
	 * value field prints with nothing after its equals sign.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("xCoordinate", this.xCoordinate);
		tsb.append("yCoordinate", this.yCoordinate);
		tsb.append("routerType", this.routerType);
		tsb.append("routingEvents", this.routingEvents);
		tsb.append("autoRoutingExpression", this.autoRoutingExpression);
		tsb.append("uniqueId", this.uniqueId);
		tsb.append("name", this.name);
		tsb.append("description", this.description);
		tsb.append("category", this.category);
		tsb.append("instructions", this.instructions);
		tsb.append("iconName", this.iconName);
		tsb.append("duration", this.duration);
		tsb.append("processDuration", this.processDuration);
		tsb.append("startDelay", this.startDelay);
		tsb.append("startProcessDelay", this.startProcessDelay);
		tsb.append("notifyBeforeDeadline", this.notifyBeforeDeadline);
		tsb.append("timeToDeadline", this.timeToDeadline);
		tsb.append("notifyAfterDeadline", this.notifyAfterDeadline);
		tsb.append("timePastDeadline", this.timePastDeadline);
		tsb.append("responsibleRole", this.responsibleRole);
		tsb.append("subTemplate", this.subTemplate);
		return tsb.toString(); 
	}

	/**
	 * The builder begins at 17 and, for each field in turn, multiplies the total by 37 and adds
	 * that field's hash. A null or empty string contributes 0, so a command whose value fields are
	 * all empty hashes from the handler string alone, multiplied up through twenty-one more
	 * rounds.
	 */
	@Override
	public int hashCode() {
    	HashCodeBuilder hcb = new HashCodeBuilder();
    	// The fields and order here must stay the same as in equals. A field hashed here but not
    	// compared there would let equal commands hash differently.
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
   	    hcb.append(subTemplate);
        return hcb.toHashCode();
    }

	@Override
	public boolean equals(Object obj) {
	   // A command compared with itself is equal at once, without touching the fields.
	   if (obj == this) {
	      return true;
	   }
	   // Null fails instanceof and ends in false. A subclass instance passes and is judged only on
	   // the fields this class declares.
	   if (obj instanceof CsvWfProxyTemplateBegin) {
		   CsvWfProxyTemplateBegin compObj = (CsvWfProxyTemplateBegin) obj;
		   // The first differing pair makes the builder skip the rest. Two nulls count as a match,
		   // and null never matches the empty default.
		   EqualsBuilder eb = new EqualsBuilder();
		   eb.append(COMMAND_HANDLER, compObj.COMMAND_HANDLER);
		   eb.append(xCoordinate, compObj.xCoordinate);
		   eb.append(yCoordinate, compObj.yCoordinate);
		   eb.append(routerType, compObj.routerType);
		   eb.append(routingEvents, compObj.routingEvents);
		   eb.append(autoRoutingExpression, compObj.autoRoutingExpression);
		   eb.append(uniqueId, compObj.uniqueId);
		   eb.append(name, compObj.name);
		   eb.append(description, compObj.description);
		   eb.append(category, compObj.category);
		   eb.append(instructions, compObj.instructions);
		   eb.append(iconName, compObj.iconName);
		   eb.append(duration, compObj.duration);
		   eb.append(processDuration, compObj.processDuration);
		   eb.append(startDelay, compObj.startDelay);
		   eb.append(startProcessDelay, compObj.startProcessDelay);
		   eb.append(notifyBeforeDeadline, compObj.notifyBeforeDeadline);
		   eb.append(timeToDeadline, compObj.timeToDeadline);
		   eb.append(notifyAfterDeadline, compObj.notifyAfterDeadline);
		   eb.append(timePastDeadline, compObj.timePastDeadline);
		   eb.append(responsibleRole, compObj.responsibleRole);
		   eb.append(subTemplate, compObj.subTemplate);
		   return eb.isEquals();
	   }
	      // Objects of any other class are never equal, even another command type holding the same
	      // strings.
	      return false;
	}

}
