/*
 * Carries one workflow activity template record as a bean that XStream reads from and writes to
 * XML. Each value is kept as a string under a csv-prefixed element name. Every property has a
 * getter, and a setter that stores the value and returns it. toString, hashCode and equals each
 * walk the same fields in the same order, starting with the handler name. Nothing here parses,
 * validates or acts on the values; the class only holds them and defines identity over all of
 * them. It has the twenty data fields found in CsvWfBlockTemplateBegin, followed by task,
 * notification, project and signing fields.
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
 * The alias is the XML element name XStream uses for the whole object, so renaming it stops files
 * that use the old element name from being read as this class.
 */
@XStreamAlias("csvWfAssignedActivityTemplateBegin")
public class CsvWfAssignedActivityTemplateBegin extends BaseDataLoadCommand {

	/**
	 * Serialized as a handler attribute on the element rather than as a child element. It is named
	 * like a constant, but it is a non-static, non-final instance field, and that is what lets
	 * XStream write and read it; XStream does not serialize static fields. No shown code changes
	 * it, so instances only differ here if a deserialized document supplies another value. It
	 * takes part in equals and hashCode like any other field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createAssignedActivityTemplate";

	/**
	 * Coordinates are held as strings like every other field, and nothing here checks that they
	 * are numeric. With the empty-string default, an object built with new never returns null from
	 * a getter unless a setter has stored null.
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
	 * Duration, delay and deadline values stay as raw text; any units or format come from the
	 * input, not from this class.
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
	
	/**
	 * This field and the four after it are the ones this record adds to the fields it shares with
	 * CsvWfBlockTemplateBegin.
	 */
	@XStreamAlias("csvtask")
	private String task = "";
	
	@XStreamAlias("csvsendNotification")
	private String sendNotification = "";
	
	@XStreamAlias("csvlocalProject")
	private String localProject = "";
	
	@XStreamAlias("csvvariableProject")
	private String variableProject = "";
	
	@XStreamAlias("csvsigningRequired")
	private String signingRequired = "";
	

	public String getXCoordinate() {
		return xCoordinate;
	}

	/**
	 * Every setter in this class stores the argument and returns that same argument rather than
	 * this, so calls cannot be chained. A null argument is stored and returned as is.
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
	public String getTask() {
		return task;
	}

	public String setTask(String task) {
		this.task = task;
		return task;
	}
	public String getSendNotification() {
		return sendNotification;
	}

	public String setSendNotification(String sendNotification) {
		this.sendNotification = sendNotification;
		return sendNotification;
	}
	public String getLocalProject() {
		return localProject;
	}

	public String setLocalProject(String localProject) {
		this.localProject = localProject;
		return localProject;
	}
	public String getVariableProject() {
		return variableProject;
	}

	public String setVariableProject(String variableProject) {
		this.variableProject = variableProject;
		return variableProject;
	}
	public String getSigningRequired() {
		return signingRequired;
	}

	public String setSigningRequired(String signingRequired) {
		this.signingRequired = signingRequired;
		return signingRequired;
	}
	
	/**
	 * Lists every field in declaration order, handler first, so the output shows exactly what
	 * equals compares.
	 */
	@Override
	public String toString() {
	
		// DEFAULT_STYLE prints the full class name, an identity hash code and the fields in
		// brackets, for example ClassName@1a2b3c[COMMAND_HANDLER=...,xCoordinate=,...]. A null
		// field shows as <null>, which tells it apart from the empty default. Because the identity
		// hash is included, two equal objects still print differently.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		builder.append("xCoordinate",xCoordinate);
		builder.append("yCoordinate",yCoordinate);
		builder.append("routerType",routerType);
		builder.append("routingEvents",routingEvents);
		builder.append("autoRoutingExpression",autoRoutingExpression);
		builder.append("uniqueId",uniqueId);
		builder.append("name",name);
		builder.append("description",description);
		builder.append("category",category);
		builder.append("instructions",instructions);
		builder.append("iconName",iconName);
		builder.append("duration",duration);
		builder.append("processDuration",processDuration);
		builder.append("startDelay",startDelay);
		builder.append("startProcessDelay",startProcessDelay);
		builder.append("notifyBeforeDeadline",notifyBeforeDeadline);
		builder.append("timeToDeadline",timeToDeadline);
		builder.append("notifyAfterDeadline",notifyAfterDeadline);
		builder.append("timePastDeadline",timePastDeadline);
		builder.append("responsibleRole",responsibleRole);
		builder.append("task",task);
		builder.append("sendNotification",sendNotification);
		builder.append("localProject",localProject);
		builder.append("variableProject",variableProject);
		builder.append("signingRequired",signingRequired);
		
		return builder.toString();
	}
	
	
	/**
	 * Combines the same fields that equals compares, in the same order, so equal objects always
	 * get the same hash. Any field added to equals must also be added here, or that contract
	 * breaks.
	 */
	@Override
	public int hashCode() {
		// The no-argument builder starts at 17; for each append it multiplies the running total by
		// 37 and adds the field's hash, with null adding 0. With two fields a and b the result
		// would be (17*37 + hash(a))*37 + hash(b), so order matters and swapping two appends
		// changes the value.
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
		builder.append(task);
		builder.append(sendNotification);
		builder.append(localProject);
		builder.append(variableProject);
		builder.append(signingRequired);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		// The same-reference shortcut skips building a comparison when an object is compared with
		// itself.
		if (this == obj) {
			return true;
		}
		boolean isEqual = false;
		// instanceof is false for null, so equals(null) returns false. It also accepts subclasses,
		// so a subclass instance can compare equal to an instance of this class when all the
		// fields match.
		if (obj instanceof CsvWfAssignedActivityTemplateBegin) {
			CsvWfAssignedActivityTemplateBegin other = (CsvWfAssignedActivityTemplateBegin) obj;
			
			// EqualsBuilder treats two nulls as equal and a null against a non-null as unequal.
			// Once one pair differs, the later appends are skipped, so the first mismatching field
			// decides the result.
			EqualsBuilder builder = new EqualsBuilder();
			
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(xCoordinate, other.xCoordinate);
			builder.append(yCoordinate, other.yCoordinate);
			builder.append(routerType, other.routerType);
			builder.append(routingEvents, other.routingEvents);
			builder.append(autoRoutingExpression, other.autoRoutingExpression);
			builder.append(uniqueId, other.uniqueId);
			builder.append(name, other.name);
			builder.append(description, other.description);
			builder.append(category, other.category);
			builder.append(instructions, other.instructions);
			builder.append(iconName, other.iconName);
			builder.append(duration, other.duration);
			builder.append(processDuration, other.processDuration);
			builder.append(startDelay, other.startDelay);
			builder.append(startProcessDelay, other.startProcessDelay);
			builder.append(notifyBeforeDeadline, other.notifyBeforeDeadline);
			builder.append(timeToDeadline, other.timeToDeadline);
			builder.append(notifyAfterDeadline, other.notifyAfterDeadline);
			builder.append(timePastDeadline, other.timePastDeadline);
			builder.append(responsibleRole, other.responsibleRole);
			builder.append(task, other.task);
			builder.append(sendNotification, other.sendNotification);
			builder.append(localProject, other.localProject);
			builder.append(variableProject, other.variableProject);
			builder.append(signingRequired, other.signingRequired);
			
			// For any object that is not of this type, isEqual stays false without any field being
			// compared.
			isEqual = builder.isEquals();
		}
		return isEqual;
	}
}
