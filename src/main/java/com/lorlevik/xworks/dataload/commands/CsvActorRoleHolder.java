/*
 * Carries one actor-role assignment, the role to assign and the assigned actor role, so XStream
 * can write and read it as a csvActorRoleHolder element. The handler becomes an attribute and the
 * two values become csv-prefixed child elements. The handler and both fields feed toString,
 * hashCode and equals in the same order, which keeps equal objects on equal hashes.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvActorRoleHolder")
public class CsvActorRoleHolder extends BaseDataLoadCommand{

    /**
     * Held per instance and serialized, so a handler read from XML replaces this default and takes
     * part in equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.project.LoadProject.createActorRoleHolder";

    /**
     * Both fields start empty rather than null; the setters store any value, null included,
     * without checking.
     */
    @XStreamAlias("csvroleToAssign")
    private String roleToAssign = "";
    @XStreamAlias("csvassignedActorRole")
    private String assignedActorRole = "";
    
    /**
     * @return Role To assign
     */
    public String getRoleToAssign() {
        return roleToAssign;
    }

    /**
     * @param roleToAssign  Role to assign 
     * @return The assigned role
     */
    public String setRoleToAssign(String roleToAssign) {
        // Returns the stored argument, not this, so setter calls cannot be chained.
        this.roleToAssign = roleToAssign;
        return roleToAssign;
    }

    /**
     * @return the assigned actor role
     */
    public String getAssignedActorRole() {
        return assignedActorRole;
    }

    /**
     * @param assignedActorRole the Assigned role
     * @return the actor role
     */
    public String setAssignedActorRole(String assignedActorRole) {
        this.assignedActorRole = assignedActorRole;
        return assignedActorRole;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("roleToAssign", roleToAssign);
        tsb.append("assignedActorRole", assignedActorRole);
        return tsb.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Three appends give ((17*37 + h1)*37 + h2)*37 + h3, with h the field's String.hashCode,
        // or 0 for null.
        final HashCodeBuilder hb = new HashCodeBuilder();
        hb.append(COMMAND_HANDLER);
        hb.append(roleToAssign);
        hb.append(assignedActorRole);
        return hb.toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // Neither this class nor CsvActorRoleHolder2 extends the other. A CsvActorRoleHolder2 with
        // identical values therefore fails this instanceof and never equals this type.
        if(obj instanceof CsvActorRoleHolder) {
            CsvActorRoleHolder castObj = (CsvActorRoleHolder) obj;
            final EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, castObj.COMMAND_HANDLER);
            eb.append(roleToAssign, castObj.roleToAssign);
            eb.append(assignedActorRole, castObj.assignedActorRole);
            return eb.isEquals();
        }else
            return false;
    }

}
