/*
 * Holds one workflow actor assignee row as a bean that XStream maps to a csvWfActorAssignee
 * element. The handler name is written as an attribute, and the actor, the required value and the
 * completion policy type and value become aliased child elements. The required value and policy
 * value are plain strings, so nothing here checks their form. Setters replace the empty-string
 * defaults and return what they store, and toString, hashCode and equals each walk all five fields
 * in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfActorAssignee")
public class CsvWfActorAssignee extends BaseDataLoadCommand {

    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addActorAssignee";

    @XStreamAlias("csvactor")
    private String actor = "";

    /**
     * Kept as text, so "true" and "TRUE" are different values for equals and hashCode.
     */
    @XStreamAlias("csvrequired")
    private String required = "";

    @XStreamAlias("csvcompletionPolicyType")
    private String completionPolicyType = "";

    @XStreamAlias("csvcompletionPolicyValue")
    private String completionPolicyValue = "";


    public String getActor() {
        return actor;
    }

    public String setActor(String actor) {
        this.actor = actor;
        return actor;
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

    /**
     * Returns the stored argument, not this, and does not look at completionPolicyType.
     */
    public String setCompletionPolicyValue(String completionPolicyValue) {
        this.completionPolicyValue = completionPolicyValue;
        return completionPolicyValue;
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("actor", actor);
        builder.append("required", required);
        builder.append("completionPolicyType", completionPolicyType);
        builder.append("completionPolicyValue", completionPolicyValue);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // With all four value fields empty, the result is 17*37^5 plus 37^4 times the handler
        // name's hash, taken modulo int overflow, since each empty string only multiplies the
        // total by 37.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(actor);
        builder.append(required);
        builder.append(completionPolicyType);
        builder.append(completionPolicyValue);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // EqualsBuilder stops comparing after the first mismatch, so once one field differs, the
        // later fields are not examined.
        if (obj instanceof CsvWfActorAssignee) {
            final CsvWfActorAssignee other = (CsvWfActorAssignee) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(actor, other.actor);
            builder.append(required, other.required);
            builder.append(completionPolicyType, other.completionPolicyType);
            builder.append(completionPolicyValue, other.completionPolicyValue);
            return builder.isEquals();
        }
        else {
          return false;
        }

    }


}
