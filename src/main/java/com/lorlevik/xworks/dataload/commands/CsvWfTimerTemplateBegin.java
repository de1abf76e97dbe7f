/*
 * Describes one timer-template load command as flat string fields that XStream maps to and from an
 * XML element named csvWfTimerTemplateBegin. The fixed handler string becomes the handler
 * attribute, and every other field becomes a child element named csv plus the field name. XStream
 * works on the fields themselves, while code filling a command in Java goes through the setters.
 * toString, hashCode and equals all walk the same 24 fields in the same order, so commands holding
 * equal values print alike, hash alike and compare equal.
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
 * The element name applies only after XStream has processed this class's annotations; without that
 * step it uses the fully qualified class name, and renaming the alias stops XML already written
 * from mapping to this type.
 */
@XStreamAlias("csvWfTimerTemplateBegin")
public class CsvWfTimerTemplateBegin extends BaseDataLoadCommand {

	/**
	 * Written as an attribute named handler rather than a child element. It is not final and has
	 * no accessor, so it keeps this initializer unless XStream reads a different handler attribute
	 * into it. Because equals and hashCode include it, a command read that way never equals one
	 * left at the default.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createTimerTemplate";

	/**
	 * Each data field starts as the empty string rather than null. XStream leaves null fields out
	 * when writing, so this default still yields an empty csvxCoordinate element, and the same
	 * holds for every field below.
	 */
	@XStreamAlias(value = "csvxCoordinate")
	private String xCoordinate = "";


	@XStreamAlias(value = "csvyCoordinate")
	private String yCoordinate = "";


	@XStreamAlias(value = "csvrouterType")
	private String routerType = "";


	@XStreamAlias(value = "csvroutingEvents")
	private String routingEvents = "";


	@XStreamAlias(value = "csvautoRoutingExpression")
	private String autoRoutingExpression = "";

	
	@XStreamAlias(value = "csvuniqueId")
	private String uniqueId = "";


	@XStreamAlias(value = "csvname")
	private String name = "";


	@XStreamAlias(value = "csvdescription")
	private String description = "";


	@XStreamAlias(value = "csvcategory")
	private String category = "";


	@XStreamAlias(value = "csvinstructions")
	private String instructions = "";


	@XStreamAlias(value = "csviconName")
	private String iconName = "";


	@XStreamAlias(value = "csvduration")
	private String duration = "";


	@XStreamAlias(value = "csvprocessDuration")
	private String processDuration = "";


	@XStreamAlias(value = "csvstartDelay")
	private String startDelay = "";


	@XStreamAlias(value = "csvstartProcessDelay")
	private String startProcessDelay = "";


	@XStreamAlias(value = "csvnotifyBeforeDeadline")
	private String notifyBeforeDeadline = "";


	@XStreamAlias(value = "csvtimeToDeadline")
	private String timeToDeadline = "";


	@XStreamAlias(value = "csvnotifyAfterDeadline")
	private String notifyAfterDeadline = "";


	@XStreamAlias(value = "csvtimePastDeadline")
	private String timePastDeadline = "";


	@XStreamAlias(value = "csvresponsibleRole")
	private String responsibleRole = "";


	@XStreamAlias(value = "csvhost")
	private String host = "";


	/**
	 * timerDelay and timerProcessDelay are the only fields that set this command apart from
	 * CsvWfURLRobotTemplateBegin, which shares the other 21 data fields and has taskURL and
	 * taskResponseVariable in place of these two.
	 */
	@XStreamAlias(value = "csvtimerDelay")
	private String timerDelay = "";


	@XStreamAlias(value = "csvtimerProcessDelay")
	private String timerProcessDelay = "";
	

	/**
	 * Getter names capitalize the field's first letter, so xCoordinate is read through
	 * getXCoordinate; each getter returns the stored string, which is empty until set.
	 */
	public String getXCoordinate() {
		
		return xCoordinate;
	}

	
	/**
	 * Setters store the argument unchanged, with no trimming, validation or null check, and return
	 * the value just stored instead of void. Passing null leaves the field null, which drops its
	 * element from XStream output; equals and hashCode accept null, and two commands both holding
	 * null there still compare equal.
	 */
	public String setXCoordinate(String val) {
		xCoordinate = val;
		return xCoordinate;
	}

	public String getYCoordinate() {
		
		return yCoordinate;
	}

	
	public String setYCoordinate(String val) {
		yCoordinate = val;
		return yCoordinate;
	}

	public String getRouterType() {
		
		return routerType;
	}

	
	public String setRouterType(String val) {
		routerType = val;
		return routerType;
	}

	public String getRoutingEvents() {
		
		return routingEvents;
	}

	
	public String setRoutingEvents(String val) {
		routingEvents = val;
		return routingEvents;
	}

	public String getAutoRoutingExpression() {
		
		return autoRoutingExpression;
	}

	
	public String setAutoRoutingExpression(String val) {
		autoRoutingExpression = val;
		return autoRoutingExpression;
	}

	public String getUniqueId() {
		
		return uniqueId;
	}

	
	public String setUniqueId(String val) {
		uniqueId = val;
		return uniqueId;
	}

	public String getName() {
		
		return name;
	}

	
	public String setName(String val) {
		name = val;
		return name;
	}

	public String getDescription() {
		
		return description;
	}

	
	public String setDescription(String val) {
		description = val;
		return description;
	}

	public String getCategory() {
		
		return category;
	}

	
	public String setCategory(String val) {
		category = val;
		return category;
	}

	public String getInstructions() {
		
		return instructions;
	}

	
	public String setInstructions(String val) {
		instructions = val;
		return instructions;
	}

	public String getIconName() {
		
		return iconName;
	}

	
	public String setIconName(String val) {
		iconName = val;
		return iconName;
	}

	public String getDuration() {
		
		return duration;
	}

	
	public String setDuration(String val) {
		duration = val;
		return duration;
	}

	public String getProcessDuration() {
		
		return processDuration;
	}

	
	public String setProcessDuration(String val) {
		processDuration = val;
		return processDuration;
	}

	public String getStartDelay() {
		
		return startDelay;
	}

	
	public String setStartDelay(String val) {
		startDelay = val;
		return startDelay;
	}

	public String getStartProcessDelay() {
		
		return startProcessDelay;
	}

	
	public String setStartProcessDelay(String val) {
		startProcessDelay = val;
		return startProcessDelay;
	}

	public String getNotifyBeforeDeadline() {
		
		return notifyBeforeDeadline;
	}

	
	public String setNotifyBeforeDeadline(String val) {
		notifyBeforeDeadline = val;
		return notifyBeforeDeadline;
	}

	public String getTimeToDeadline() {
		
		return timeToDeadline;
	}

	
	public String setTimeToDeadline(String val) {
		timeToDeadline = val;
		return timeToDeadline;
	}

	public String getNotifyAfterDeadline() {
		
		return notifyAfterDeadline;
	}

	
	public String setNotifyAfterDeadline(String val) {
		notifyAfterDeadline = val;
		return notifyAfterDeadline;
	}

	public String getTimePastDeadline() {
		
		return timePastDeadline;
	}

	
	public String setTimePastDeadline(String val) {
		timePastDeadline = val;
		return timePastDeadline;
	}

	public String getResponsibleRole() {
		
		return responsibleRole;
	}

	
	public String setResponsibleRole(String val) {
		responsibleRole = val;
		return responsibleRole;
	}

	public String getHost() {
		
		return host;
	}

	
	public String setHost(String val) {
		host = val;
		return host;
	}

	public String getTimerDelay() {
		
		return timerDelay;
	}

	
	public String setTimerDelay(String val) {
		timerDelay = val;
		return timerDelay;
	}

	public String getTimerProcessDelay() {
		
		return timerProcessDelay;
	}

	
	public String setTimerProcessDelay(String val) {
		timerProcessDelay = val;
		return timerProcessDelay;
	}


	/**
	 * Built with commons-lang's default style, the text is the class name, an @, the identity hash
	 * code in hex, then bracketed name=value pairs. A fresh instance shows each data field with
	 * nothing after the equals sign, and a null field prints as <null>.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("xCoordinate", xCoordinate);
		builder.append("yCoordinate", yCoordinate);
		builder.append("routerType", routerType);
		builder.append("routingEvents", routingEvents);
		builder.append("autoRoutingExpression", autoRoutingExpression);
		builder.append("uniqueId", uniqueId);
		builder.append("name", name);
		builder.append("description", description);
		builder.append("category", category);
		builder.append("instructions", instructions);
		builder.append("iconName", iconName);
		builder.append("duration", duration);
		builder.append("processDuration", processDuration);
		builder.append("startDelay", startDelay);
		builder.append("startProcessDelay", startProcessDelay);
		builder.append("notifyBeforeDeadline", notifyBeforeDeadline);
		builder.append("timeToDeadline", timeToDeadline);
		builder.append("notifyAfterDeadline", notifyAfterDeadline);
		builder.append("timePastDeadline", timePastDeadline);
		builder.append("responsibleRole", responsibleRole);
		builder.append("host", host);
		builder.append("timerDelay", timerDelay);
		builder.append("timerProcessDelay", timerProcessDelay);
		return builder.toString();
	}

	/**
	 * Folds the same 24 fields as equals, in the same order, into HashCodeBuilder's running total.
	 * The total starts at 17 and is multiplied by 37 before each field's hash is added, and a null
	 * field adds nothing. Every field can change through a setter, so a command used as a HashMap
	 * key or HashSet member must not be altered there, or later lookups search the wrong bucket.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(xCoordinate);
		builder.append(yCoordinate);
		builder.append(routerType);
		builder.append(routingEvents);
		builder.append(autoRoutingExpression);
		builder.append(uniqueId);
		builder.append(name);
		builder.append(description);
		builder.append(category);
		builder.append(instructions);
		builder.append(iconName);
		builder.append(duration);
		builder.append(processDuration);
		builder.append(startDelay);
		builder.append(startProcessDelay);
		builder.append(notifyBeforeDeadline);
		builder.append(timeToDeadline);
		builder.append(notifyAfterDeadline);
		builder.append(timePastDeadline);
		builder.append(responsibleRole);
		builder.append(host);
		builder.append(timerDelay);
		builder.append(timerProcessDelay);
		return builder.toHashCode();
	}

	/**
	 * Returns true at once for the same reference. The instanceof test rejects null and other
	 * types but lets subclass instances through. Each field pair is then compared with
	 * String.equals through EqualsBuilder, where two nulls match, and state held by
	 * BaseDataLoadCommand is not compared. Example: two fresh instances are equal, but after
	 * setName("A") on one of them the name pair fails and isEquals returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!( obj instanceof CsvWfTimerTemplateBegin)) {
			return false;
		}
		CsvWfTimerTemplateBegin rhs = (CsvWfTimerTemplateBegin) obj;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		builder.append(xCoordinate, rhs.xCoordinate);
		builder.append(yCoordinate, rhs.yCoordinate);
		builder.append(routerType, rhs.routerType);
		builder.append(routingEvents, rhs.routingEvents);
		builder.append(autoRoutingExpression, rhs.autoRoutingExpression);
		builder.append(uniqueId, rhs.uniqueId);
		builder.append(name, rhs.name);
		builder.append(description, rhs.description);
		builder.append(category, rhs.category);
		builder.append(instructions, rhs.instructions);
		builder.append(iconName, rhs.iconName);
		builder.append(duration, rhs.duration);
		builder.append(processDuration, rhs.processDuration);
		builder.append(startDelay, rhs.startDelay);
		builder.append(startProcessDelay, rhs.startProcessDelay);
		builder.append(notifyBeforeDeadline, rhs.notifyBeforeDeadline);
		builder.append(timeToDeadline, rhs.timeToDeadline);
		builder.append(notifyAfterDeadline, rhs.notifyAfterDeadline);
		builder.append(timePastDeadline, rhs.timePastDeadline);
		builder.append(responsibleRole, rhs.responsibleRole);
		builder.append(host, rhs.host);
		builder.append(timerDelay, rhs.timerDelay);
		builder.append(timerProcessDelay, rhs.timerProcessDelay);
		return builder.isEquals();
	}

}
