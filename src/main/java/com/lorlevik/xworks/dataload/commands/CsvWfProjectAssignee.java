/*
 * Carries the four string values for a workflow project assignee command and is mapped by XStream
 * to a csvWfProjectAssignee element. That element holds the handler name as an attribute and each
 * value as a csv-prefixed child element. toString, hashCode and equals all cover the same five
 * fields in the same order, which keeps equal commands hashing alike.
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
 * Changing this alias or the handler attribute alias changes the XML that XStream reads and
 * writes. Renaming the class does not.
 */
@XStreamAlias("csvWfProjectAssignee")
public class CsvWfProjectAssignee extends BaseDataLoadCommand {

	// Command name
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addProjectAssignee";


	/**
	 * Defaults are empty strings, so an unset value is still written as an empty element and never
	 * reaches the builders as null unless a setter stores null.
	 */
	@XStreamAlias("csvprojectAssignee")
	private String projectAssignee = "";
	@XStreamAlias("csvrequired")
	private String required = "";
	@XStreamAlias("csvcompletionPolicyType")
	private String completionPolicyType = "";
	@XStreamAlias("csvcompletionPolicyValue")
	private String completionPolicyValue = "";

	public String getProjectAssignee() {
		return projectAssignee;
	}
	/**
	 * Returns the stored value rather than void, so the call can be chained into an expression.
	 */
	public String setProjectAssignee(String value) {
		this.projectAssignee = value;
		return value;
	}

	public String getRequired() {
		return required;
	}
	public String setRequired(String value) {
		this.required = value;
		return value;
	}

	public String getCompletionPolicyType() {
		return completionPolicyType;
	}
	public String setCompletionPolicyType(String value) {
		this.completionPolicyType = value;
		return value;
	}

	public String getCompletionPolicyValue() {
		return completionPolicyValue;
	}
	public String setCompletionPolicyValue(String value) {
		this.completionPolicyValue = value;
		return value;
	}




	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("projectAssignee", this.projectAssignee);
		tsb.append("required", this.required);
		tsb.append("completionPolicyType", this.completionPolicyType);
		tsb.append("completionPolicyValue", this.completionPolicyValue);
		return tsb.toString(); 
	}

	@Override
	public int hashCode() {
    	// Starts at 17 and multiplies by 37 before adding each field's hash. A new field must be
    	// appended here and in equals together.
    	HashCodeBuilder hcb = new HashCodeBuilder();
    	hcb.append(COMMAND_HANDLER);
   	    hcb.append(projectAssignee);
   	    hcb.append(required);
   	    hcb.append(completionPolicyType);
   	    hcb.append(completionPolicyValue);
        return hcb.toHashCode();
    }

	@Override
	public boolean equals(Object obj) {
	   if (obj == this) {
	      return true;
	   }
	   // A null argument fails instanceof and returns false. Field pairs are then compared with
	   // null-tolerant equality.
	   if (obj instanceof CsvWfProjectAssignee) {
		   CsvWfProjectAssignee compObj = (CsvWfProjectAssignee) obj;
		   EqualsBuilder eb = new EqualsBuilder();
		   eb.append(COMMAND_HANDLER, compObj.COMMAND_HANDLER);
		   eb.append(projectAssignee, compObj.projectAssignee);
		   eb.append(required, compObj.required);
		   eb.append(completionPolicyType, compObj.completionPolicyType);
		   eb.append(completionPolicyValue, compObj.completionPolicyValue);
		   return eb.isEquals();
	   }
	      return false;
	}

}
