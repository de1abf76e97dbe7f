/*
 * Carries one access-rule record as plain strings so XStream can write and read it: the class
 * becomes a csvAccessRule element, the handler path an attribute, and each of the eight values a
 * child element whose name is the field name with a csv prefix. Values start empty and change only
 * through the setters. toString, hashCode and equals all walk the handler plus the same eight
 * fields in the same order. A field added later must therefore go into all three, or equal objects
 * may end up with unequal hashes.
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
 * The element and field aliases apply once XStream processes this class's annotations; renaming
 * any alias changes the XML that existing files must match.
 */
@XStreamAlias("csvAccessRule")
public class CsvAccessRule extends BaseDataLoadCommand{
    
    /**
     * An instance field rather than a constant, so it is serialized as the handler attribute and a
     * value read from XML can replace it. Two records with different handlers are therefore
     * unequal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")    
    private String COMMAND_HANDLER = "wt.load.LoadUser.createAccessRule";   
    
    /**
     * Each value field starts as an empty string, not null, so an untouched record prints and
     * compares as empty values.
     */
    @XStreamAlias("csvuser")
    private String user = "";
    @XStreamAlias("csvdomain")
    private String domain = "";
    @XStreamAlias("csvtypeId")
    private String typeId = "";
    @XStreamAlias("csvpermission")
    private String permission = "";
    @XStreamAlias("csvprincipal")
    private String principal = "";
    @XStreamAlias("csvpermissionList")
    private String permissionList = "";
    @XStreamAlias("csvstate")
    private String state = "";
    @XStreamAlias("csvallExceptPrincipal")
    private String allExceptPrincipal = "";

    /**
     * @return the user
     */
    public String getUser() {
        // Getters return the stored reference as is: either the empty default or whatever the
        // setter last received, null included.
        return user;
    }

    /**
     * @param user the user to set
     */
    public String setUser(String user) {
        // Each setter stores the argument without checking and returns that same argument rather
        // than this. Calls therefore cannot be chained, and a null passed in is kept and later
        // hashed as 0.
        this.user = user;
        return user;
    }

    /**
     * @return the domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain the domain to set
     */
    public String setDomain(String domain) {
        this.domain = domain;
        return domain;
    }

    /**
     * @return the typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * @param typeId the typeId to set
     */
    public String setTypeId(String typeId) {
        this.typeId = typeId;
        return typeId;
    }

    /**
     * @return the permission
     */
    public String getPermission() {
        return permission;
    }

    /**
     * @param permission the permission to set
     */
    public String setPermission(String permission) {
        this.permission = permission;
        return permission;
    }

    /**
     * @return the principal
     */
    public String getPrincipal() {
        return principal;
    }

    /**
     * @param principal the principal to set
     */
    public String setPrincipal(String principal) {
        this.principal = principal;
        return principal;
    }

    /**
     * @return the permissionList
     */
    public String getPermissionList() {
        return permissionList;
    }

    /**
     * @param permissionList the permissionList to set
     */
    public String setPermissionList(String permissionList) {
        this.permissionList = permissionList;
        return permissionList;
    }

    /**
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public String setState(String state) {
        this.state = state;
        return state;
    }

    /**
     * @return the allExceptPrincipal
     */
    public String getAllExceptPrincipal() {
        return allExceptPrincipal;
    }

    /**
     * @param allExceptPrincipal the allExceptPrincipal to set
     */
    public String setAllExceptPrincipal(String allExceptPrincipal) {
        this.allExceptPrincipal = allExceptPrincipal;
        return allExceptPrincipal;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // DEFAULT_STYLE prints the class name, an identity hash code and a bracketed name=value
        // list in the order appended here, handler first.
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("user", user);
        tsb.append("domain", domain);
        tsb.append("typeId", typeId);
        tsb.append("permission", permission);
        tsb.append("principal", principal);
        tsb.append("permissionList", permissionList);
        tsb.append("state", state);
        tsb.append("allExceptPrincipal", allExceptPrincipal);
        return tsb.toString();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, for each append, multiplies the running total by 37
        // and adds the value's hashCode, or 0 for null. The order of the nine appends therefore
        // changes the result.
        final HashCodeBuilder hb = new HashCodeBuilder();
        hb.append(COMMAND_HANDLER);
        hb.append(user);
        hb.append(domain);
        hb.append(typeId);
        hb.append(permission);
        hb.append(principal);
        hb.append(permissionList);
        hb.append(state);
        hb.append(allExceptPrincipal);
        return hb.toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // instanceof is false for null and for other command types, so those return false without
        // touching any field.
        if(obj instanceof CsvAccessRule) {
            CsvAccessRule castObj = (CsvAccessRule) obj;
            final EqualsBuilder eb = new EqualsBuilder();
            // EqualsBuilder counts two nulls as equal and null against an empty string as unequal;
            // nothing held by BaseDataLoadCommand takes part in the comparison.
            eb.append(COMMAND_HANDLER, castObj.COMMAND_HANDLER);
            eb.append(user, castObj.user);
            eb.append(domain, castObj.domain);
            eb.append(typeId, castObj.typeId);
            eb.append(permission, castObj.permission);
            eb.append(principal, castObj.principal);
            eb.append(permissionList, castObj.permissionList);
            eb.append(state, castObj.state);
            eb.append(allExceptPrincipal, castObj.allExceptPrincipal);
            return eb.isEquals();
        } else 
            return false;
    }

}
