/*
 * Holds one workflow synch robot template record as a data-load command whose every setting is
 * kept as raw text, for conversion to and from XML with XStream. Each value starts as an empty
 * string and changes only through its setter; no value is parsed or checked here. The fixed
 * handler string travels with the record as an attribute of the root element. toString, hashCode
 * and equals all walk the same field list in the same order, so a field added to the class has to
 * be added to all three and given an XStream alias.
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
 * When XStream processes this class's annotations, the root element is written and read as
 * csvWfSynchRobotTemplateBegin instead of the fully qualified class name.
 */
@XStreamAlias("csvWfSynchRobotTemplateBegin")
public class CsvWfSynchRobotTemplateBegin extends BaseDataLoadCommand {

	/**
	 * Written as a handler attribute on the root element rather than as a child element. No setter
	 * exists for it, so within this class it keeps its initial value unless deserialization
	 * replaces it, and it still takes part in equals and hashCode.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createSynchRobotTemplate";
	
	/**
	 * Every data field starts as an empty string, not null. XStream leaves null fields out of its
	 * output, so a fresh command writes every csv element with empty text instead of dropping it.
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
	
	/**
	 * Durations, delays and deadline values are kept as text exactly as supplied; nothing here
	 * converts them to numbers or checks their range.
	 */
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
	
	@XStreamAlias("csvhost")
	private String host = "";
	
	@XStreamAlias("csveventKey")
	private String eventKey = "";
	
	@XStreamAlias("csvtargetClass")
	private String targetClass = "";
	
	/**
	 * Like every other field, this one is compared as plain text in equals, so values that differ
	 * only in case or spacing count as different.
	 */
	@XStreamAlias("csvsynchType")
	private String synchType = "";
	
	@XStreamAlias("csvtargetVariableName")
	private String targetVariableName = "";

	public String getXCoordinate() {
		return xCoordinate;
	}

	/**
	 * Returns the value just stored, not this, so setter calls cannot be chained;
	 * setXCoordinate("10") stores and returns "10". A null argument is accepted and stored as
	 * given.
	 */
	public String setXCoordinate(String xCoordinate) {
		this.xCoordinate = xCoordinate;
		return xCoordinate;
	}

	public String getYCoordinate() {
		return yCoordinate;
	}

	public String setYCoordinate(String yCoordinate) {
		this.yCoordinate = yCoordinate;
		return yCoordinate;
	}

	public String getRouterType() {
		return routerType;
	}

	public String setRouterType(String routerType) {
		this.routerType = routerType;
		return routerType;
	}

	public String getRoutingEvents() {
		return routingEvents;
	}

	public String setRoutingEvents(String routingEvents) {
		this.routingEvents = routingEvents;
		return routingEvents;
	}

	public String getAutoRoutingExpression() {
		return autoRoutingExpression;
	}

	public String setAutoRoutingExpression(String autoRoutingExpression) {
		this.autoRoutingExpression = autoRoutingExpression;
		return autoRoutingExpression;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
		return uniqueId;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name is stored without trimming or validation; passing null replaces the empty-string
	 * default with null, which toString then prints as <null>.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getCategory() {
		return category;
	}

	public String setCategory(String category) {
		this.category = category;
		return category;
	}

	public String getInstructions() {
		return instructions;
	}

	public String setInstructions(String instructions) {
		this.instructions = instructions;
		return instructions;
	}

	public String getIconName() {
		return iconName;
	}

	public String setIconName(String iconName) {
		this.iconName = iconName;
		return iconName;
	}

	public String getDuration() {
		return duration;
	}

	public String setDuration(String duration) {
		this.duration = duration;
		return duration;
	}

	public String getProcessDuration() {
		return processDuration;
	}

	public String setProcessDuration(String processDuration) {
		this.processDuration = processDuration;
		return processDuration;
	}

	public String getStartDelay() {
		return startDelay;
	}

	public String setStartDelay(String startDelay) {
		this.startDelay = startDelay;
		return startDelay;
	}

	public String getStartProcessDelay() {
		return startProcessDelay;
	}

	public String setStartProcessDelay(String startProcessDelay) {
		this.startProcessDelay = startProcessDelay;
		return startProcessDelay;
	}

	public String getNotifyBeforeDeadline() {
		return notifyBeforeDeadline;
	}

	public String setNotifyBeforeDeadline(String notifyBeforeDeadline) {
		this.notifyBeforeDeadline = notifyBeforeDeadline;
		return notifyBeforeDeadline;
	}

	public String getTimeToDeadline() {
		return timeToDeadline;
	}

	public String setTimeToDeadline(String timeToDeadline) {
		this.timeToDeadline = timeToDeadline;
		return timeToDeadline;
	}

	public String getNotifyAfterDeadline() {
		return notifyAfterDeadline;
	}

	public String setNotifyAfterDeadline(String notifyAfterDeadline) {
		this.notifyAfterDeadline = notifyAfterDeadline;
		return notifyAfterDeadline;
	}

	public String getTimePastDeadline() {
		return timePastDeadline;
	}

	public String setTimePastDeadline(String timePastDeadline) {
		this.timePastDeadline = timePastDeadline;
		return timePastDeadline;
	}

	public String getResponsibleRole() {
		return responsibleRole;
	}

	public String setResponsibleRole(String responsibleRole) {
		this.responsibleRole = responsibleRole;
		return responsibleRole;
	}

	public String getHost() {
		return host;
	}

	public String setHost(String host) {
		this.host = host;
		return host;
	}

	public String getEventKey() {
		return eventKey;
	}

	public String setEventKey(String eventKey) {
		this.eventKey = eventKey;
		return eventKey;
	}

	public String getTargetClass() {
		return targetClass;
	}

	public String setTargetClass(String targetClass) {
		this.targetClass = targetClass;
		return targetClass;
	}

	public String getSynchType() {
		return synchType;
	}

	public String setSynchType(String synchType) {
		this.synchType = synchType;
		return synchType;
	}

	public String getTargetVariableName() {
		return targetVariableName;
	}

	/**
	 * Last setter in the field list; like the others it returns its argument, so a caller can
	 * assign and reuse the value in one expression.
	 */
	public String setTargetVariableName(String targetVariableName) {
		this.targetVariableName = targetVariableName;
		return targetVariableName;
	}
	
	/**
	 * DEFAULT_STYLE output has the form
	 * ClassName@hexIdentityHash[COMMAND_HANDLER=...,xCoordinate=,...], with fields in the order
	 * appended here; empty strings appear as nothing after the equals sign and null fields as
	 * <null>. Fields inherited from BaseDataLoadCommand are not printed.
	 */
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
		tsb.append("host", this.host);
		tsb.append("eventKey", this.eventKey);
		tsb.append("targetClass", this.targetClass);
		tsb.append("synchType", this.synchType);
		tsb.append("targetVariableName", this.targetVariableName);
		return tsb.toString();
	}
	
	/**
	 * HashCodeBuilder starts from 17 and multiplies by 37 before adding each value, so the result
	 * depends on the append order; a null field adds nothing beyond the multiply. The fields must
	 * match those compared in equals, or equal commands could hash differently in sets and maps.
	 */
	public int hashCode() {
		 HashCodeBuilder hcb = new HashCodeBuilder();
		 hcb.append(this.COMMAND_HANDLER);
		 hcb.append(this.xCoordinate);
		 hcb.append(this.yCoordinate);
		 hcb.append(this.routerType);
		 hcb.append(this.routingEvents);
		 hcb.append(this.autoRoutingExpression);
		 hcb.append(this.uniqueId);
		 hcb.append(this.name);
		 hcb.append(this.description);
		 hcb.append(this.category);
		 hcb.append(this.instructions);
		 hcb.append(this.iconName);
		 hcb.append(this.duration);
		 hcb.append(this.processDuration);
		 hcb.append(this.startDelay);
		 hcb.append(this.startProcessDelay);
		 hcb.append(this.notifyBeforeDeadline);
		 hcb.append(this.timeToDeadline);
		 hcb.append(this.notifyAfterDeadline);
		 hcb.append(this.timePastDeadline);
		 hcb.append(this.responsibleRole);
		 hcb.append(this.host);
		 hcb.append(this.eventKey);
		 hcb.append(this.targetClass);
		 hcb.append(this.synchType);
		 hcb.append(this.targetVariableName);
		 return hcb.toHashCode();
	}
	
	public boolean equals(Object obj) {
		// Same instance: equal without comparing any fields.
		if (obj == this){
			return true;
		}
		// instanceof is false for null, so equals(null) falls through to false; a subclass
		// instance passes this check and is compared on these fields alone.
		if (obj instanceof CsvWfSynchRobotTemplateBegin) {
			CsvWfSynchRobotTemplateBegin command = (CsvWfSynchRobotTemplateBegin) obj;
			// Each append compares one pair with equals and stops comparing once a pair differs;
			// two null values count as equal. Only fields declared in this class, including the
			// handler, are compared.
			EqualsBuilder eb = new EqualsBuilder();
			eb.append(this.COMMAND_HANDLER, command.COMMAND_HANDLER);
			eb.append(this.xCoordinate, command.xCoordinate);
			eb.append(this.yCoordinate, command.yCoordinate);
			eb.append(this.routerType, command.routerType);
			eb.append(this.routingEvents, command.routingEvents);
			eb.append(this.autoRoutingExpression, command.autoRoutingExpression);
			eb.append(this.uniqueId, command.uniqueId);
			eb.append(this.name, command.name);
			eb.append(this.description, command.description);
			eb.append(this.category, command.category);
			eb.append(this.instructions, command.instructions);
			eb.append(this.iconName, command.iconName);
			eb.append(this.duration, command.duration);
			eb.append(this.processDuration, command.processDuration);
			eb.append(this.startDelay, command.startDelay);
			eb.append(this.startProcessDelay, command.startProcessDelay);
			eb.append(this.notifyBeforeDeadline, command.notifyBeforeDeadline);
			eb.append(this.timeToDeadline, command.timeToDeadline);
			eb.append(this.notifyAfterDeadline, command.notifyAfterDeadline);
			eb.append(this.timePastDeadline, command.timePastDeadline);
			eb.append(this.responsibleRole, command.responsibleRole);
			eb.append(this.host, command.host);
			eb.append(this.eventKey, command.eventKey);
			eb.append(this.targetClass, command.targetClass);
			eb.append(this.synchType, command.synchType);
			eb.append(this.targetVariableName, command.targetVariableName);
			return eb.isEquals();
		}
		// Any object of another type is never equal, even with matching text.
		return false;
	}
}
