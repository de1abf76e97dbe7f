/*
 * Wraps one set of string settings as a data-load command that XStream maps to and from an XML
 * element named csvWfInternalMethodTemplateBegin. Each field becomes a csv-prefixed child element,
 * and the handler string is written as an attribute. Every field starts as an empty string and is
 * read and written through accessor pairs, and each setter returns the value it stored rather than
 * the object. toString, hashCode and equals walk the same field list in the same order, handler
 * first, so they stay consistent only if a new field is added to all three.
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
 * The class alias fixes the XML element name, so renaming the Java class leaves the serialized
 * form unchanged, but editing the alias string stops old XML from being read. Equality, hashing
 * and text output use only the fields declared here and never consult BaseDataLoadCommand.
 */
@XStreamAlias("csvWfInternalMethodTemplateBegin")
public class CsvWfInternalMethodTemplateBegin extends BaseDataLoadCommand {

	/**
	 * Written as an attribute named handler on the element rather than as a child element. No
	 * method here changes it, but XStream sets fields reflectively when reading, so a handler
	 * attribute in the input replaces this initial string and then counts in equals and hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createInternalMethodTemplate";
	/**
	 * Coordinates are kept as raw text; nothing here parses or range-checks them, and they are
	 * compared character for character.
	 */
	@XStreamAlias("csvxCoordinate")
	private String xCoordinate = "";
	@XStreamAlias("csvyCoordinate")
	private String yCoordinate = "";
	/**
	 * Router and routing values are stored verbatim, with no validation of allowed values in this
	 * class.
	 */
	@XStreamAlias("csvrouterType")
	private String routerType = "";
	@XStreamAlias("csvroutingEvents")
	private String routingEvents = "";
	@XStreamAlias("csvautoRoutingExpression")
	private String autoRoutingExpression = "";
	/**
	 * Uniqueness is not enforced here: two instances may carry the same value, and equals still
	 * compares every other field as well.
	 */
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
	 * Duration, delay and deadline fields are strings, not numbers, so 10 and 010 count as
	 * different values for equals and hashCode.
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
	@XStreamAlias("csvserviceName")
	private String serviceName = "";
	@XStreamAlias("csvmethodName")
	private String methodName = "";
	@XStreamAlias("csvmethodReturn")
	private String methodReturn = "";
		
	public String getXCoordinate() {
		return xCoordinate;
	}

	/**
	 * Returns the value just stored, not this, so setters cannot be chained; setXCoordinate("5")
	 * returns "5". A null argument is stored as is, and toString, hashCode and equals all accept
	 * null fields. Every setter below follows this pattern.
	 */
	public String setXCoordinate(String xCoordinate) {
		this.xCoordinate = xCoordinate;
		return this.xCoordinate;
	}

	public String getYCoordinate() {
		return yCoordinate;
	}

	public String setYCoordinate(String yCoordinate) {
		this.yCoordinate = yCoordinate;
		return this.yCoordinate;
	}
	
	public String getRouterType() {
		return routerType;
	}

	public String setRouterType(String routerType) {
		this.routerType = routerType;
		return this.routerType;
	}

	public String getRoutingEvents() {
		return routingEvents;
	}

	public String setRoutingEvents(String routingEvents) {
		this.routingEvents = routingEvents;
		return this.routingEvents;
	}

	public String getAutoRoutingExpression() {
		return autoRoutingExpression;
	}

	public String setAutoRoutingExpression(String autoRoutingExpression) {
		this.autoRoutingExpression = autoRoutingExpression;
		return this.autoRoutingExpression;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
		return this.uniqueId;
	}
	
	public String getName() {
		return name;
	}

	public String setName(String name) {
		this.name = name;
		return this.name;
	}
	
	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return this.description;
	}
	
	public String getCategory() {
		return category;
	}

	public String setCategory(String category) {
		this.category = category;
		return this.category;
	}
	
	public String getInstructions() {
		return instructions;
	}

	public String setInstructions(String instructions) {
		this.instructions = instructions;
		return this.instructions;
	}
	
	public String getIconName() {
		return iconName;
	}

	public String setIconName(String iconName) {
		this.iconName = iconName;
		return this.iconName;
	}
	
	public String getDuration() {
		return duration;
	}

	public String setDuration(String duration) {
		this.duration = duration;
		return this.duration;
	}
	
	public String getProcessDuration() {
		return processDuration;
	}

	public String setProcessDuration(String processDuration) {
		this.processDuration = processDuration;
		return this.processDuration;
	}
		
	public String getStartDelay() {
		return startDelay;
	}

	public String setStartDelay(String startDelay) {
		this.startDelay = startDelay;
		return this.startDelay;
	}
	
	public String getStartProcessDelay() {
		return startProcessDelay;
	}

	public String setStartProcessDelay(String startProcessDelay) {
		this.startProcessDelay = startProcessDelay;
		return this.startProcessDelay;
	}
	
	public String getNotifyBeforeDeadline() {
		return notifyBeforeDeadline;
	}

	public String setNotifyBeforeDeadline(String notifyBeforeDeadline) {
		this.notifyBeforeDeadline = notifyBeforeDeadline;
		return this.notifyBeforeDeadline;
	}
	
	public String getTimeToDeadline() {
		return timeToDeadline;
	}

	public String setTimeToDeadline(String timeToDeadline) {
		this.timeToDeadline = timeToDeadline;
		return this.timeToDeadline;
	}
	
	public String getNotifyAfterDeadline() {
		return notifyAfterDeadline;
	}

	public String setNotifyAfterDeadline(String notifyAfterDeadline) {
		this.notifyAfterDeadline = notifyAfterDeadline;
		return this.notifyAfterDeadline;
	}
	
	public String getTimePastDeadline() {
		return timePastDeadline;
	}

	public String setTimePastDeadline(String timePastDeadline) {
		this.timePastDeadline = timePastDeadline;
		return this.timePastDeadline;
	}
	
	public String getResponsibleRole() {
		return responsibleRole;
	}

	public String setResponsibleRole(String responsibleRole) {
		this.responsibleRole = responsibleRole;
		return this.responsibleRole;
	}
	
	public String getHost() {
		return host;
	}

	public String setHost(String host) {
		this.host = host;
		return this.host;
	}
	
	public String getServiceName() {
		return serviceName;
	}

	public String setServiceName(String serviceName) {
		this.serviceName = serviceName;
		return this.serviceName;
	}
	
	public String getMethodName() {
		return methodName;
	}

	public String setMethodName(String methodName) {
		this.methodName = methodName;
		return this.methodName;
	}
	
	public String getMethodReturn() {
		return methodReturn;
	}

	public String setMethodReturn(String methodReturn) {
		this.methodReturn = methodReturn;
		return this.methodReturn;
	}
	
	/**
	 * DEFAULT_STYLE produces the fully qualified class name, @, the identity hash in hex, then
	 * name=value pairs in square brackets; null fields print as <null>, and long texts such as
	 * instructions print in full.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);		

		// Labels are literal strings, so renaming a field leaves its label here unchanged unless
		// this text is edited too.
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
		tsb.append("serviceName", this.serviceName);
		tsb.append("methodName", this.methodName);
		tsb.append("methodReturn", this.methodReturn);
		return tsb.toString();
	}
	
	/**
	 * HashCodeBuilder starts at 17 and, for each append, multiplies the running total by 37 and
	 * adds the field's hash, or 0 for null, so order matters. With two fields hashing to 1 and 2
	 * the result is (17*37+1)*37+2 = 23312, but with the values swapped it is (17*37+2)*37+1 =
	 * 23348. Any field compared in equals must also be appended here so equal objects keep equal
	 * hashes.
	 */
	@Override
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
		hcb.append(this.serviceName);
		hcb.append(this.methodName);
		hcb.append(this.methodReturn);
		return hcb.toHashCode();
	}	
	
	/**
	 * Returns true at once for the same reference, and false for null or any object that is not of
	 * this type. Otherwise it compares all 25 fields pairwise, and EqualsBuilder treats two nulls
	 * as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}		
	    // instanceof also accepts subclasses, so a subclass instance with the same field values
	    // compares equal to an instance of this class.
	    if (o instanceof CsvWfInternalMethodTemplateBegin) {
	    	// The private fields of rhs can be read directly because the access happens inside the
	    	// same class.
	    	CsvWfInternalMethodTemplateBegin rhs = (CsvWfInternalMethodTemplateBegin) o;
			EqualsBuilder eqb = new EqualsBuilder();
			// Each pair is compared with String.equals, which is case-sensitive, so values that
			// differ only in case make the objects unequal.
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.xCoordinate, rhs.xCoordinate);
			eqb.append(this.yCoordinate, rhs.yCoordinate);
			eqb.append(this.routerType, rhs.routerType);
			eqb.append(this.routingEvents, rhs.routingEvents);
			eqb.append(this.autoRoutingExpression, rhs.autoRoutingExpression);
			eqb.append(this.uniqueId, rhs.uniqueId);
			eqb.append(this.name, rhs.name);
			eqb.append(this.description, rhs.description);
			eqb.append(this.category, rhs.category);
			eqb.append(this.instructions, rhs.instructions);
			eqb.append(this.iconName, rhs.iconName);
			eqb.append(this.duration, rhs.duration);
			eqb.append(this.processDuration, rhs.processDuration);
			eqb.append(this.startDelay, rhs.startDelay);
			eqb.append(this.startProcessDelay, rhs.startProcessDelay);
			eqb.append(this.notifyBeforeDeadline, rhs.notifyBeforeDeadline);
			eqb.append(this.timeToDeadline, rhs.timeToDeadline);
			eqb.append(this.notifyAfterDeadline, rhs.notifyAfterDeadline);
			eqb.append(this.timePastDeadline, rhs.timePastDeadline);
			eqb.append(this.responsibleRole, rhs.responsibleRole);
			eqb.append(this.host, rhs.host);
			eqb.append(this.serviceName, rhs.serviceName);
			eqb.append(this.methodName, rhs.methodName);
			eqb.append(this.methodReturn, rhs.methodReturn);
			// Once one pair has differed, EqualsBuilder skips the later appends, and isEquals
			// reports false.
			return eqb.isEquals();
		}
		else {
			return false;
		}
	}
}
