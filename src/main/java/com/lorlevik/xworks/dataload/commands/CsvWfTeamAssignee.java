/*
 * Holds one team-assignee record as a data-load command, with four text settings and a fixed
 * handler that XStream writes as an attribute of the root element. Values change only through
 * setters, which store and return their argument unchecked. toString, hashCode and equals walk the
 * same five fields in the same order and ignore any state inherited from BaseDataLoadCommand.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfTeamAssignee")
public class CsvWfTeamAssignee extends BaseDataLoadCommand {

	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addTeamAssignee";
	
	/**
	 * Fields default to empty strings so XStream writes an empty element for each rather than
	 * omitting it.
	 */
	@XStreamAlias("csvteamAssignee")
	private String teamAssignee = "";
	
	@XStreamAlias("csvrequired")
	private String required = "";
	
	@XStreamAlias("csvcompletionPolicyType")
	private String completionPolicyType = "";
	
	@XStreamAlias("csvcompletionPolicyValue")
	private String completionPolicyValue = "";

	public String getTeamAssignee() {
		return teamAssignee;
	}

	/**
	 * Returns the stored argument rather than this; null is accepted as is.
	 */
	public String setTeamAssignee(String teamAssignee) {
		this.teamAssignee = teamAssignee;
		return teamAssignee;
	}

	public String getRequired() {
		return required;
	}

	public String setRequired(String required) {
		this.required = required;
		return required;
	}

	public String getCompletionPolicyType() {
		return completionPolicyType;
	}

	public String setCompletionPolicyType(String completionPolicyType) {
		this.completionPolicyType = completionPolicyType;
		return completionPolicyType;
	}

	public String getCompletionPolicyValue() {
		return completionPolicyValue;
	}

	public String setCompletionPolicyValue(String completionPolicyValue) {
		this.completionPolicyValue = completionPolicyValue;
		return completionPolicyValue;
	}
	
	
	/**
	 * Output looks like CsvWfTeamAssignee@hexHash[COMMAND_HANDLER=...,teamAssignee=,...]; null
	 * fields show as <null>.
	 */
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("teamAssignee", this.teamAssignee);
		tsb.append("required", this.required);
		tsb.append("completionPolicyType", this.completionPolicyType);
		tsb.append("completionPolicyValue", this.completionPolicyValue);
		return tsb.toString();
	}
	
	/**
	 * Seeded with 17 and a multiplier of 37, so field order changes the result; it must cover the
	 * same fields as equals.
	 */
	public int hashCode() {
		 HashCodeBuilder hcb = new HashCodeBuilder();
		 hcb.append(this.COMMAND_HANDLER);
		 hcb.append(this.teamAssignee);
		 hcb.append(this.required);
		 hcb.append(this.completionPolicyType);
		 hcb.append(this.completionPolicyValue);
		 return hcb.toHashCode();
	}
	
	/**
	 * Identity is checked first; null or a non-matching type returns false, and every field,
	 * including the handler, must match as text.
	 */
	public boolean equals(Object obj) {
		if (obj == this){
			return true;
		}
		if (obj instanceof CsvWfTeamAssignee) {
			CsvWfTeamAssignee command = (CsvWfTeamAssignee) obj;
			EqualsBuilder eb = new EqualsBuilder();
			eb.append(this.COMMAND_HANDLER, command.COMMAND_HANDLER);
			eb.append(this.teamAssignee, command.teamAssignee);
			eb.append(this.required, command.required);
			eb.append(this.completionPolicyType, command.completionPolicyType);
			eb.append(this.completionPolicyValue, command.completionPolicyValue);
			return eb.isEquals();
		}
		return false;
	}

}
