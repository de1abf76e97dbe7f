/*
 * Carries the parameters of one application robot template as a flat set of strings for the
 * data-load framework, with XStream annotations naming each value in the XML. Its first 20
 * properties match those of CsvWfAdHocActivityTemplateBegin in order and alias, while host,
 * command and synchronous take the place of that class's last five. The handler string, fixed at
 * construction, is an attribute; every other value is a csv-prefixed child element. toString,
 * hashCode and equals walk the same 24 fields in declaration order, so instances with identical
 * text are equal and hash alike.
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
 * Once XStream processes this annotation, this alias is the element name the class maps to;
 * changing it breaks load files that use the old name.
 */
@XStreamAlias("csvWfApplRobotTemplateBegin")
public class CsvWfApplRobotTemplateBegin extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute. No accessor exposes it, yet it is compared and hashed like
	 * any other field, so its text must match for two instances to be equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createApplRobotTemplate";

	/**
	 * Each property is a String defaulting to "" under the alias csv plus the field name. A new
	 * property should also be appended to toString, hashCode and equals, or instances that differ
	 * only in it will compare equal.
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
	 * Stored verbatim; this class neither validates nor trims it.
	 */
	@XStreamAlias("csvhost")
	private String host = "";

	/**
	 * Kept as a single string; nothing here splits it into arguments or checks its contents.
	 */
	@XStreamAlias("csvcommand")
	private String command = "";

	/**
	 * A flag held as text, so values differing only in case are not equal.
	 */
	@XStreamAlias("csvsynchronous")
	private String synchronous = "";

	/**
	 * Returns the stored reference; it is null if the matching setter was given null.
	 */
	public String getXCoordinate() {
		return this.xCoordinate;
	}

	/**
	 * Returns the argument rather than this, so setters cannot be chained; null is stored as is.
	 */
	public String setXCoordinate(String value) {
		this.xCoordinate = value;
		return value;
	}

	public String getYCoordinate() {
		return this.yCoordinate;
	}

	public String setYCoordinate(String value) {
		this.yCoordinate = value;
		return value;
	}

	public String getRouterType() {
		return this.routerType;
	}

	public String setRouterType(String value) {
		this.routerType = value;
		return value;
	}

	public String getRoutingEvents() {
		return this.routingEvents;
	}

	public String setRoutingEvents(String value) {
		this.routingEvents = value;
		return value;
	}

	public String getAutoRoutingExpression() {
		return this.autoRoutingExpression;
	}

	public String setAutoRoutingExpression(String value) {
		this.autoRoutingExpression = value;
		return value;
	}

	public String getUniqueId() {
		return this.uniqueId;
	}

	public String setUniqueId(String value) {
		this.uniqueId = value;
		return value;
	}

	public String getName() {
		return this.name;
	}

	public String setName(String value) {
		this.name = value;
		return value;
	}

	public String getDescription() {
		return this.description;
	}

	public String setDescription(String value) {
		this.description = value;
		return value;
	}

	public String getCategory() {
		return this.category;
	}

	public String setCategory(String value) {
		this.category = value;
		return value;
	}

	public String getInstructions() {
		return this.instructions;
	}

	public String setInstructions(String value) {
		this.instructions = value;
		return value;
	}

	public String getIconName() {
		return this.iconName;
	}

	public String setIconName(String value) {
		this.iconName = value;
		return value;
	}

	public String getDuration() {
		return this.duration;
	}

	public String setDuration(String value) {
		this.duration = value;
		return value;
	}

	public String getProcessDuration() {
		return this.processDuration;
	}

	public String setProcessDuration(String value) {
		this.processDuration = value;
		return value;
	}

	public String getStartDelay() {
		return this.startDelay;
	}

	public String setStartDelay(String value) {
		this.startDelay = value;
		return value;
	}

	public String getStartProcessDelay() {
		return this.startProcessDelay;
	}

	public String setStartProcessDelay(String value) {
		this.startProcessDelay = value;
		return value;
	}

	public String getNotifyBeforeDeadline() {
		return this.notifyBeforeDeadline;
	}

	public String setNotifyBeforeDeadline(String value) {
		this.notifyBeforeDeadline = value;
		return value;
	}

	public String getTimeToDeadline() {
		return this.timeToDeadline;
	}

	public String setTimeToDeadline(String value) {
		this.timeToDeadline = value;
		return value;
	}

	public String getNotifyAfterDeadline() {
		return this.notifyAfterDeadline;
	}

	public String setNotifyAfterDeadline(String value) {
		this.notifyAfterDeadline = value;
		return value;
	}

	public String getTimePastDeadline() {
		return this.timePastDeadline;
	}

	public String setTimePastDeadline(String value) {
		this.timePastDeadline = value;
		return value;
	}

	public String getResponsibleRole() {
		return this.responsibleRole;
	}

	public String setResponsibleRole(String value) {
		this.responsibleRole = value;
		return value;
	}

	public String getHost() {
		return this.host;
	}

	public String setHost(String value) {
		this.host = value;
		return value;
	}

	public String getCommand() {
		return this.command;
	}

	public String setCommand(String value) {
		this.command = value;
		return value;
	}

	public String getSynchronous() {
		return this.synchronous;
	}

	public String setSynchronous(String value) {
		this.synchronous = value;
		return value;
	}

	public String toString() {
		// Prints the full class name, @, the identity hash in hex, then each field as name=value
		// in brackets, with <null> for a null field.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

		builder.append("xCoordinate", this.xCoordinate);

		builder.append("yCoordinate", this.yCoordinate);

		builder.append("routerType", this.routerType);

		builder.append("routingEvents", this.routingEvents);

		builder.append("autoRoutingExpression", this.autoRoutingExpression);

		builder.append("uniqueId", this.uniqueId);

		builder.append("name", this.name);

		builder.append("description", this.description);

		builder.append("category", this.category);

		builder.append("instructions", this.instructions);

		builder.append("iconName", this.iconName);

		builder.append("duration", this.duration);

		builder.append("processDuration", this.processDuration);

		builder.append("startDelay", this.startDelay);

		builder.append("startProcessDelay", this.startProcessDelay);

		builder.append("notifyBeforeDeadline", this.notifyBeforeDeadline);

		builder.append("timeToDeadline", this.timeToDeadline);

		builder.append("notifyAfterDeadline", this.notifyAfterDeadline);

		builder.append("timePastDeadline", this.timePastDeadline);

		builder.append("responsibleRole", this.responsibleRole);

		builder.append("host", this.host);

		builder.append("command", this.command);

		builder.append("synchronous", this.synchronous);

		return builder.toString();
	}

	public int hashCode() {
		// Starts at 17 and, for each append, multiplies by 37 and adds the value's hash; a null
		// field adds 0, so a single null append gives 17 * 37 = 629.
		HashCodeBuilder builder = new HashCodeBuilder();

		// The sequence must stay in step with equals in content, though order affects only the
		// hash value; overflow simply wraps.
		builder.append(this.COMMAND_HANDLER);

		builder.append(this.xCoordinate);

		builder.append(this.yCoordinate);

		builder.append(this.routerType);

		builder.append(this.routingEvents);

		builder.append(this.autoRoutingExpression);

		builder.append(this.uniqueId);

		builder.append(this.name);

		builder.append(this.description);

		builder.append(this.category);

		builder.append(this.instructions);

		builder.append(this.iconName);

		builder.append(this.duration);

		builder.append(this.processDuration);

		builder.append(this.startDelay);

		builder.append(this.startProcessDelay);

		builder.append(this.notifyBeforeDeadline);

		builder.append(this.timeToDeadline);

		builder.append(this.notifyAfterDeadline);

		builder.append(this.timePastDeadline);

		builder.append(this.responsibleRole);

		builder.append(this.host);

		builder.append(this.command);

		builder.append(this.synchronous);

		return builder.toHashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// instanceof rejects null, so equals(null) is false; a subclass instance can still pass
		// this check.
		if (obj instanceof CsvWfApplRobotTemplateBegin) {
			CsvWfApplRobotTemplateBegin other = (CsvWfApplRobotTemplateBegin) obj;

			// Null-safe: two nulls count as equal, and once one pair differs, the remaining
			// appends do not compare.
			EqualsBuilder builder = new EqualsBuilder();

			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

			builder.append(this.xCoordinate, other.xCoordinate);

			builder.append(this.yCoordinate, other.yCoordinate);

			builder.append(this.routerType, other.routerType);

			builder.append(this.routingEvents, other.routingEvents);

			builder.append(this.autoRoutingExpression, other.autoRoutingExpression);

			builder.append(this.uniqueId, other.uniqueId);

			builder.append(this.name, other.name);

			builder.append(this.description, other.description);

			builder.append(this.category, other.category);

			builder.append(this.instructions, other.instructions);

			builder.append(this.iconName, other.iconName);

			builder.append(this.duration, other.duration);

			builder.append(this.processDuration, other.processDuration);

			builder.append(this.startDelay, other.startDelay);

			builder.append(this.startProcessDelay, other.startProcessDelay);

			builder.append(this.notifyBeforeDeadline, other.notifyBeforeDeadline);

			builder.append(this.timeToDeadline, other.timeToDeadline);

			builder.append(this.notifyAfterDeadline, other.notifyAfterDeadline);

			builder.append(this.timePastDeadline, other.timePastDeadline);

			builder.append(this.responsibleRole, other.responsibleRole);

			builder.append(this.host, other.host);

			builder.append(this.command, other.command);

			builder.append(this.synchronous, other.synchronous);

			// True only if all 24 pairs matched, including the handler string.
			return builder.isEquals();
		}
		return false;
	}
}
