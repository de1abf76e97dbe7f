/*
 * Holds four string values of one data-load command and uses XStream annotations to turn it into
 * XML: element csvChangeRequest, a handler attribute, and one csv-prefixed child element per
 * value. Values enter through setters, and toString, hashCode and equals all use the same five
 * fields, so two requests read from identical XML compare equal and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChangeRequest")
public class CsvChangeRequest extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute, not an element. Without a setter it changes only when
	 * XStream reads it from input, and equals treats a changed value as a difference.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.change2.LoadChange.createChangeRequest";
	
	/**
	 * Every value starts empty rather than null, so an unset value still appears in the XML as an
	 * empty element.
	 */
	@XStreamAlias("csvchangeRequestName")
	private String changeRequestName = "";

	@XStreamAlias("csvchangeRequestNumber")
	private String changeRequestNumber = "";

	@XStreamAlias("csvchangeRequestDescription")
	private String changeRequestDescription = "";

	/**
	 * Uses the same element name csvlifecyclestate as the change notice command; field aliases
	 * apply per class, so there is no conflict.
	 */
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	
	public String getChangeRequestName() {
		return this.changeRequestName;
	}

	/**
	 * Setters hand back the value they stored rather than this, so they cannot be chained.
	 */
	public String setChangeRequestName(String changeRequestName) {
		this.changeRequestName = changeRequestName;
		return changeRequestName;
	}

	public String getChangeRequestNumber() {
		return this.changeRequestNumber;
	}		
	public String setChangeRequestNumber(String changeRequestNumber) {
		this.changeRequestNumber = changeRequestNumber;
		return changeRequestNumber;
	}	

	public String getChangeRequestDescription() {
		return this.changeRequestDescription;
	}		
	public String setChangeRequestDescription(String changeRequestDescription) {
		this.changeRequestDescription = changeRequestDescription;
		return changeRequestDescription;
	}	
	
	public String getLifecyclestate() {
		return this.lifecyclestate;
	}		
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}	
	
	@Override
	public String toString() {
		// A fresh instance prints as the full class name, @, hex identity hash, then
		// [COMMAND_HANDLER=wt.change2.LoadChange.createChangeRequest,changeRequestName=,changeRequestNumber=,changeRequestDescription=,lifecyclestate=].
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("changeRequestName", changeRequestName);
        builder.append("changeRequestNumber", changeRequestNumber);
        builder.append("changeRequestDescription", changeRequestDescription);
        builder.append("lifecyclestate", lifecyclestate);
        return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares; keep the two lists in step when adding
		// a field.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.changeRequestName);
		builder.append(this.changeRequestNumber);
		builder.append(this.changeRequestDescription);
		builder.append(this.lifecyclestate);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) 
			return true;
		if(obj instanceof CsvChangeRequest) {
			final CsvChangeRequest another = (CsvChangeRequest) obj;
			// EqualsBuilder treats null on both sides as equal and stops checking after the first
			// differing pair.
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, another.COMMAND_HANDLER);
			builder.append(this.changeRequestName, another.changeRequestName);
			builder.append(this.changeRequestNumber, another.changeRequestNumber);
			builder.append(this.changeRequestDescription, another.changeRequestDescription);
			builder.append(this.lifecyclestate, another.lifecyclestate);
			return builder.isEquals();
		}
		return false;
	}
}
