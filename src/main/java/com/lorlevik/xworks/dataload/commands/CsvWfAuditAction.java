/*
 * Holds one audit action entry, an action and its flag as strings, for XStream to read from and
 * write to XML under the csvWfAuditAction element, with the handler name as an attribute. Setters
 * return the value they store. toString, hashCode and equals all cover the handler and both fields
 * in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfAuditAction")
public class CsvWfAuditAction extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addAuditAction";

	@XStreamAlias("csvauditAction")
	private String auditAction = "";
	
	@XStreamAlias("csvauditActionFlag")
	private String auditActionFlag = "";
	
	public String getAuditAction() {
		return auditAction;
	}

	public String setAuditAction(String auditAction) {
		this.auditAction = auditAction;
		return auditAction;
	}
	public String getAuditActionFlag() {
		return auditActionFlag;
	}

	public String setAuditActionFlag(String auditActionFlag) {
		this.auditActionFlag = auditActionFlag;
		return auditActionFlag;
	}
	
	@Override
	public String toString() {
	
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		builder.append("auditAction",auditAction);
		builder.append("auditActionFlag",auditActionFlag);
		
		return builder.toString();
	}
	
	
	@Override
	public int hashCode() {
		// With the default builder the hash is ((17*37 + hash(COMMAND_HANDLER))*37 +
		// hash(auditAction))*37 + hash(auditActionFlag), with null fields adding 0. It uses the
		// same fields as equals, so equal objects always get equal hashes.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(auditAction);
		builder.append(auditActionFlag);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		boolean isEqual = false;
		// A null or differently typed argument fails instanceof and leaves isEqual false.
		if (obj instanceof CsvWfAuditAction) {
			CsvWfAuditAction other = (CsvWfAuditAction) obj;
			
			EqualsBuilder builder = new EqualsBuilder();
			
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(auditAction, other.auditAction);
			builder.append(auditActionFlag, other.auditActionFlag);
			
			isEqual = builder.isEquals();
		}
		return isEqual;
	}
}
