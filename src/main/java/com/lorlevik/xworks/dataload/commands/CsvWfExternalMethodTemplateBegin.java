/*
 * Carries the handler string plus twenty-four text values as one XStream-mapped command bean.
 * XStream writes it as a csvWfExternalMethodTemplateBegin element, with the handler as an
 * attribute and each value as a csv-prefixed child element. Every value is a plain String that
 * starts empty and is stored exactly as set, with no parsing, trimming or validation. Callers fill
 * the bean through the setters. The same field list, in declaration order, drives toString,
 * hashCode and equals, so a field added to the class must be added to all three to keep equality
 * and hashing consistent.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfExternalMethodTemplateBegin")
public class CsvWfExternalMethodTemplateBegin extends BaseDataLoadCommand {
	/**
	 * An instance field serialized as the handler attribute. It has no accessor here but is
	 * included in toString, hashCode and equals, so two beans with different handler values never
	 * compare equal.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createExternalMethodTemplate";


    /**
     * Held as text, so a value like "120" or "abc" is stored and written unchanged. Nothing here
     * converts it to a number or checks its range.
     */
    @XStreamAlias("csvxCoordinate")
    private String xCoordinate = "";

    /**
     * Linked to xCoordinate only by name; nothing here requires both to be set or checks them
     * together.
     */
    @XStreamAlias("csvyCoordinate")
    private String yCoordinate = "";

    /**
     * routerType, routingEvents and autoRoutingExpression are independent strings. No code here
     * checks that one agrees with another.
     */
    @XStreamAlias("csvrouterType")
    private String routerType = "";

    @XStreamAlias("csvroutingEvents")
    private String routingEvents = "";

    @XStreamAlias("csvautoRoutingExpression")
    private String autoRoutingExpression = "";

    /**
     * Nothing here enforces uniqueness, so two beans may carry the same value. Equality depends on
     * every field, not on this one alone.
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
     * The duration, delay and deadline values from here through timePastDeadline are plain
     * strings. No unit, format or numeric check is applied, and "" is their unset state.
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
     * host, serviceName, methodName and methodReturn are stored as given; nothing in this class
     * resolves or validates them.
     */
    @XStreamAlias("csvhost")
    private String host = "";

    @XStreamAlias("csvserviceName")
    private String serviceName = "";

    @XStreamAlias("csvmethodName")
    private String methodName = "";

    @XStreamAlias("csvmethodReturn")
    private String methodReturn = "";


    /**
    * @return the xCoordinate
    */
    public String getXCoordinate()
    {
        // Returns the stored reference itself. It is "" until a setter runs, and null only if a
        // setter was passed null.
        return this.xCoordinate;
    }

    /**
    * @param xCoordinate the xCoordinate to set
    */
    public String setXCoordinate(String xCoordinate)
    {
        // Because it returns String rather than void, java.beans.Introspector does not see it as a
        // property setter. XStream does not need it, since it reads and writes fields directly.
        // setXCoordinate("40") stores "40" and returns "40".
        this.xCoordinate = xCoordinate;
        return xCoordinate;
    }

    /**
    * @return the yCoordinate
    */
    public String getYCoordinate()
    {
        return this.yCoordinate;
    }

    /**
    * @param yCoordinate the yCoordinate to set
    */
    public String setYCoordinate(String yCoordinate)
    {
        // Like every setter here, it stores whatever it gets, null included. A null then differs
        // from "" in equals and prints as <null> in toString.
        this.yCoordinate = yCoordinate;
        return yCoordinate;
    }

    /**
    * @return the routerType
    */
    public String getRouterType()
    {
        return this.routerType;
    }

    /**
    * @param routerType the routerType to set
    */
    public String setRouterType(String routerType)
    {
        this.routerType = routerType;
        return routerType;
    }

    /**
    * @return the routingEvents
    */
    public String getRoutingEvents()
    {
        return this.routingEvents;
    }

    /**
    * @param routingEvents the routingEvents to set
    */
    public String setRoutingEvents(String routingEvents)
    {
        this.routingEvents = routingEvents;
        return routingEvents;
    }

    /**
    * @return the autoRoutingExpression
    */
    public String getAutoRoutingExpression()
    {
        return this.autoRoutingExpression;
    }

    /**
    * @param autoRoutingExpression the autoRoutingExpression to set
    */
    public String setAutoRoutingExpression(String autoRoutingExpression)
    {
        this.autoRoutingExpression = autoRoutingExpression;
        return autoRoutingExpression;
    }

    /**
    * @return the uniqueId
    */
    public String getUniqueId()
    {
        return this.uniqueId;
    }

    /**
    * @param uniqueId the uniqueId to set
    */
    public String setUniqueId(String uniqueId)
    {
        // Overwrites any earlier value with no check against other beans, so duplicates pass
        // through unnoticed.
        this.uniqueId = uniqueId;
        return uniqueId;
    }

    /**
    * @return the name
    */
    public String getName()
    {
        return this.name;
    }

    /**
    * @param name the name to set
    */
    public String setName(String name)
    {
        this.name = name;
        return name;
    }

    /**
    * @return the description
    */
    public String getDescription()
    {
        return this.description;
    }

    /**
    * @param description the description to set
    */
    public String setDescription(String description)
    {
        this.description = description;
        return description;
    }

    /**
    * @return the category
    */
    public String getCategory()
    {
        return this.category;
    }

    /**
    * @param category the category to set
    */
    public String setCategory(String category)
    {
        this.category = category;
        return category;
    }

    /**
    * @return the instructions
    */
    public String getInstructions()
    {
        return this.instructions;
    }

    /**
    * @param instructions the instructions to set
    */
    public String setInstructions(String instructions)
    {
        this.instructions = instructions;
        return instructions;
    }

    /**
    * @return the iconName
    */
    public String getIconName()
    {
        return this.iconName;
    }

    /**
    * @param iconName the iconName to set
    */
    public String setIconName(String iconName)
    {
        this.iconName = iconName;
        return iconName;
    }

    /**
    * @return the duration
    */
    public String getDuration()
    {
        return this.duration;
    }

    /**
    * @param duration the duration to set
    */
    public String setDuration(String duration)
    {
        // Stores the text unchanged: "2" and " 2" are different values and make otherwise
        // identical beans unequal.
        this.duration = duration;
        return duration;
    }

    /**
    * @return the processDuration
    */
    public String getProcessDuration()
    {
        return this.processDuration;
    }

    /**
    * @param processDuration the processDuration to set
    */
    public String setProcessDuration(String processDuration)
    {
        this.processDuration = processDuration;
        return processDuration;
    }

    /**
    * @return the startDelay
    */
    public String getStartDelay()
    {
        return this.startDelay;
    }

    /**
    * @param startDelay the startDelay to set
    */
    public String setStartDelay(String startDelay)
    {
        this.startDelay = startDelay;
        return startDelay;
    }

    /**
    * @return the startProcessDelay
    */
    public String getStartProcessDelay()
    {
        return this.startProcessDelay;
    }

    /**
    * @param startProcessDelay the startProcessDelay to set
    */
    public String setStartProcessDelay(String startProcessDelay)
    {
        this.startProcessDelay = startProcessDelay;
        return startProcessDelay;
    }

    /**
    * @return the notifyBeforeDeadline
    */
    public String getNotifyBeforeDeadline()
    {
        return this.notifyBeforeDeadline;
    }

    /**
    * @param notifyBeforeDeadline the notifyBeforeDeadline to set
    */
    public String setNotifyBeforeDeadline(String notifyBeforeDeadline)
    {
        this.notifyBeforeDeadline = notifyBeforeDeadline;
        return notifyBeforeDeadline;
    }

    /**
    * @return the timeToDeadline
    */
    public String getTimeToDeadline()
    {
        return this.timeToDeadline;
    }

    /**
    * @param timeToDeadline the timeToDeadline to set
    */
    public String setTimeToDeadline(String timeToDeadline)
    {
        this.timeToDeadline = timeToDeadline;
        return timeToDeadline;
    }

    /**
    * @return the notifyAfterDeadline
    */
    public String getNotifyAfterDeadline()
    {
        return this.notifyAfterDeadline;
    }

    /**
    * @param notifyAfterDeadline the notifyAfterDeadline to set
    */
    public String setNotifyAfterDeadline(String notifyAfterDeadline)
    {
        this.notifyAfterDeadline = notifyAfterDeadline;
        return notifyAfterDeadline;
    }

    /**
    * @return the timePastDeadline
    */
    public String getTimePastDeadline()
    {
        return this.timePastDeadline;
    }

    /**
    * @param timePastDeadline the timePastDeadline to set
    */
    public String setTimePastDeadline(String timePastDeadline)
    {
        this.timePastDeadline = timePastDeadline;
        return timePastDeadline;
    }

    /**
    * @return the responsibleRole
    */
    public String getResponsibleRole()
    {
        return this.responsibleRole;
    }

    /**
    * @param responsibleRole the responsibleRole to set
    */
    public String setResponsibleRole(String responsibleRole)
    {
        // Returns the argument rather than the previous value, so a caller cannot learn from the
        // result what was replaced.
        this.responsibleRole = responsibleRole;
        return responsibleRole;
    }

    /**
    * @return the host
    */
    public String getHost()
    {
        return this.host;
    }

    /**
    * @param host the host to set
    */
    public String setHost(String host)
    {
        this.host = host;
        return host;
    }

    /**
    * @return the serviceName
    */
    public String getServiceName()
    {
        return this.serviceName;
    }

    /**
    * @param serviceName the serviceName to set
    */
    public String setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
        return serviceName;
    }

    /**
    * @return the methodName
    */
    public String getMethodName()
    {
        return this.methodName;
    }

    /**
    * @param methodName the methodName to set
    */
    public String setMethodName(String methodName)
    {
        this.methodName = methodName;
        return methodName;
    }

    /**
    * @return the methodReturn
    */
    public String getMethodReturn()
    {
        return this.methodReturn;
    }

    /**
    * @param methodReturn the methodReturn to set
    */
    public String setMethodReturn(String methodReturn)
    {
        // The last setter in declaration order; its field is likewise the last entry appended in
        // toString, hashCode and equals.
        this.methodReturn = methodReturn;
        return methodReturn;
    }



	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Appends all twenty-five fields in declaration order. A fresh bean prints the handler
		// followed by twenty-four empty entries such as xCoordinate=, which makes unset values
		// easy to spot in logs.
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		toStringBuilder.append("xCoordinate", this.xCoordinate);
		toStringBuilder.append("yCoordinate", this.yCoordinate);
		toStringBuilder.append("routerType", this.routerType);
		toStringBuilder.append("routingEvents", this.routingEvents);
		toStringBuilder.append("autoRoutingExpression", this.autoRoutingExpression);
		toStringBuilder.append("uniqueId", this.uniqueId);
		toStringBuilder.append("name", this.name);
		toStringBuilder.append("description", this.description);
		toStringBuilder.append("category", this.category);
		toStringBuilder.append("instructions", this.instructions);
		toStringBuilder.append("iconName", this.iconName);
		toStringBuilder.append("duration", this.duration);
		toStringBuilder.append("processDuration", this.processDuration);
		toStringBuilder.append("startDelay", this.startDelay);
		toStringBuilder.append("startProcessDelay", this.startProcessDelay);
		toStringBuilder.append("notifyBeforeDeadline", this.notifyBeforeDeadline);
		toStringBuilder.append("timeToDeadline", this.timeToDeadline);
		toStringBuilder.append("notifyAfterDeadline", this.notifyAfterDeadline);
		toStringBuilder.append("timePastDeadline", this.timePastDeadline);
		toStringBuilder.append("responsibleRole", this.responsibleRole);
		toStringBuilder.append("host", this.host);
		toStringBuilder.append("serviceName", this.serviceName);
		toStringBuilder.append("methodName", this.methodName);
		toStringBuilder.append("methodReturn", this.methodReturn);

		return toStringBuilder.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// HashCodeBuilder folds each value into a running total in sequence. Reordering these
		// appends changes every hash, and leaving a field out here while equals still compares it
		// can break nothing. Adding a field to equals without adding it here can still pass for
		// correctness, but adding it here without equals breaks the rule that equal objects hash
		// alike.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(this.COMMAND_HANDLER);
		hashCodeBuilder.append(this.xCoordinate);
		hashCodeBuilder.append(this.yCoordinate);
		hashCodeBuilder.append(this.routerType);
		hashCodeBuilder.append(this.routingEvents);
		hashCodeBuilder.append(this.autoRoutingExpression);
		hashCodeBuilder.append(this.uniqueId);
		hashCodeBuilder.append(this.name);
		hashCodeBuilder.append(this.description);
		hashCodeBuilder.append(this.category);
		hashCodeBuilder.append(this.instructions);
		hashCodeBuilder.append(this.iconName);
		hashCodeBuilder.append(this.duration);
		hashCodeBuilder.append(this.processDuration);
		hashCodeBuilder.append(this.startDelay);
		hashCodeBuilder.append(this.startProcessDelay);
		hashCodeBuilder.append(this.notifyBeforeDeadline);
		hashCodeBuilder.append(this.timeToDeadline);
		hashCodeBuilder.append(this.notifyAfterDeadline);
		hashCodeBuilder.append(this.timePastDeadline);
		hashCodeBuilder.append(this.responsibleRole);
		hashCodeBuilder.append(this.host);
		hashCodeBuilder.append(this.serviceName);
		hashCodeBuilder.append(this.methodName);
		hashCodeBuilder.append(this.methodReturn);
		return hashCodeBuilder.toHashCode();
	}

		/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		// instanceof rejects null, so no separate null test is needed. An instance of a subclass
		// also passes this check.
		if (!(o instanceof CsvWfExternalMethodTemplateBegin))
			return false;

		CsvWfExternalMethodTemplateBegin other = (CsvWfExternalMethodTemplateBegin)o;

		// Compares each field pair with null-safe equality: null matches only null, and "" does
		// not match null. The fields and their order are the same as in hashCode. Fields inherited
		// from BaseDataLoadCommand are not compared.
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		equalsBuilder.append(this.xCoordinate, other.xCoordinate);
		equalsBuilder.append(this.yCoordinate, other.yCoordinate);
		equalsBuilder.append(this.routerType, other.routerType);
		equalsBuilder.append(this.routingEvents, other.routingEvents);
		equalsBuilder.append(this.autoRoutingExpression, other.autoRoutingExpression);
		equalsBuilder.append(this.uniqueId, other.uniqueId);
		equalsBuilder.append(this.name, other.name);
		equalsBuilder.append(this.description, other.description);
		equalsBuilder.append(this.category, other.category);
		equalsBuilder.append(this.instructions, other.instructions);
		equalsBuilder.append(this.iconName, other.iconName);
		equalsBuilder.append(this.duration, other.duration);
		equalsBuilder.append(this.processDuration, other.processDuration);
		equalsBuilder.append(this.startDelay, other.startDelay);
		equalsBuilder.append(this.startProcessDelay, other.startProcessDelay);
		equalsBuilder.append(this.notifyBeforeDeadline, other.notifyBeforeDeadline);
		equalsBuilder.append(this.timeToDeadline, other.timeToDeadline);
		equalsBuilder.append(this.notifyAfterDeadline, other.notifyAfterDeadline);
		equalsBuilder.append(this.timePastDeadline, other.timePastDeadline);
		equalsBuilder.append(this.responsibleRole, other.responsibleRole);
		equalsBuilder.append(this.host, other.host);
		equalsBuilder.append(this.serviceName, other.serviceName);
		equalsBuilder.append(this.methodName, other.methodName);
		equalsBuilder.append(this.methodReturn, other.methodReturn);

		return equalsBuilder.isEquals();
	}
}
