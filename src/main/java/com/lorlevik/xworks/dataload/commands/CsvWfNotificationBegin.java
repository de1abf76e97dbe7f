/*
 * Wraps four string settings and a handler string as a data-load command that XStream maps to a
 * csvWfNotificationBegin element, with the handler as an attribute and the settings as
 * csv-prefixed child elements. Setters return the stored value, and toString, hashCode and equals
 * walk the handler and the four fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfNotificationBegin")
public class CsvWfNotificationBegin extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createNotification";
	/**
	 * Subject and body are free text with no length limit here; toString prints them in full, so a
	 * long body gives a long string.
	 */
	@XStreamAlias("csvsubject")
	private String subject = "";
	@XStreamAlias("csvbody")
	private String body = "";
	/**
	 * Uses the same csvxCoordinate and csvyCoordinate element names as
	 * CsvWfInternalMethodTemplateBegin, and the values stay unparsed strings.
	 */
	@XStreamAlias("csvxCoordinate")
	private String xCoordinate = "";
	@XStreamAlias("csvyCoordinate")
	private String yCoordinate = "";
		
	public String getSubject() {
		return subject;
	}

	/**
	 * Returns the stored value, not this, so setters here cannot be chained.
	 */
	public String setSubject(String subject) {
		this.subject = subject;
		return this.subject;
	}

	public String getBody() {
		return body;
	}

	public String setBody(String body) {
		this.body = body;
		return this.body;
	}

	public String getXCoordinate() {
		return xCoordinate;
	}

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

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);		

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("subject", this.subject);
		tsb.append("body", this.body);
		tsb.append("xCoordinate", this.xCoordinate);
		tsb.append("yCoordinate", this.yCoordinate);
		return tsb.toString();
	}
	
	/**
	 * Fields are appended in the same order as in equals, so two instances that are equal under
	 * equals always produce the same hash.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.subject);
		hcb.append(this.body);
		hcb.append(this.xCoordinate);
		hcb.append(this.yCoordinate);
		return hcb.toHashCode();
	}	
	
	/**
	 * Same reference returns true, and null or a foreign type returns false. Otherwise the
	 * handler, subject, body and both coordinates must all match exactly, with case counting.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}		
	    if (o instanceof CsvWfNotificationBegin) {
	    	CsvWfNotificationBegin rhs = (CsvWfNotificationBegin) o;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.subject, rhs.subject);
			eqb.append(this.body, rhs.body);
			eqb.append(this.xCoordinate, rhs.xCoordinate);
			eqb.append(this.yCoordinate, rhs.yCoordinate);
			return eqb.isEquals();
		}
		else {
			return false;
		}
	}
}
