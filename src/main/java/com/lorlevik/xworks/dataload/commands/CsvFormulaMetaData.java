/*
 * Describes one formula record as eleven string values plus a handler string, which XStream maps
 * to a csvFormulaMetaData element with the handler as an attribute and every value as a
 * csv-prefixed child element. Nothing here parses or validates them; the two timestamp fields, for
 * instance, keep plain text exactly as it was set or read. toString, hashCode and equals all cover
 * the same twelve fields, handler included, so they agree with one another.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvFormulaMetaData")
public class CsvFormulaMetaData extends BaseDataLoadCommand {
    
    /**
     * Unlike the value fields, it has no getter or setter. As a non-static field it is serialized
     * and deserialized with the instance, so a document can supply a different handler.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.formula.LoadFormula.createFormulaMetaData";
    
    /**
     * Starts empty, as do the other value fields, so a new instance serializes all eleven child
     * elements with empty content.
     */
    @XStreamAlias("csvuser")
    private String user = "";
    
    @XStreamAlias("csvname")
    private String name = "";
    
    @XStreamAlias("csvdescription")
    private String description = "";
    
    @XStreamAlias("csvtype")
    private String type = "";
    
    @XStreamAlias("csvformulaClassName")
    private String formulaClassName = "";
    
    @XStreamAlias("csvfolder")
    private String folder = "";
    
    @XStreamAlias("csvparentContainerPath")
    private String parentContainerPath = "";
    
    @XStreamAlias("csvorganizationName")
    private String organizationName = "";
    
    @XStreamAlias("csvorganizationID")
    private String organizationID = "";
    
    /**
     * Stored as a string, so no date format is enforced; any text, including an empty string, is
     * accepted and compared character by character in equals.
     */
    @XStreamAlias("csvcreateTimestamp")
    private String createTimestamp = "";
    
    @XStreamAlias("csvmodifyTimestamp")
    private String modifyTimestamp = "";
    
    public String getUser() {
        return user;
    }
    
    /**
     * Every setter in this class returns the argument it stored, so setUser("u") returns "u". A
     * null argument replaces the empty default with null.
     */
    public String setUser(String user) {
        this.user = user;
        return user;
    }
    
    public String getName() {
        return name;
    }
    
    public String setName(String name) {
        this.name = name;
        return name;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String setDescription(String description) {
        this.description = description;
        return description;
    }
    
    public String getType() {
        return type;
    }
    
    public String setType(String type) {
        this.type = type;
        return type;
    }
    
    public String getFormulaClassName() {
        return formulaClassName;
    }
    
    public String setFormulaClassName(String formulaClassName) {
        this.formulaClassName = formulaClassName;
        return formulaClassName;
    }
    
    public String getFolder() {
        return folder;
    }
    
    public String setFolder(String folder) {
        this.folder = folder;
        return folder;
    }
    
    public String getParentContainerPath() {
        return parentContainerPath;
    }
    
    public String setParentContainerPath(String parentContainerPath) {
        this.parentContainerPath = parentContainerPath;
        return parentContainerPath;
    }
    
    public String getOrganizationName() {
        return organizationName;
    }
    
    public String setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
        return organizationName;
    }
    
    public String getOrganizationID() {
        return organizationID;
    }
    
    public String setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
        return organizationID;
    }
    
    public String getCreateTimestamp() {
        return createTimestamp;
    }
    
    public String setCreateTimestamp(String createTimestamp) {
        this.createTimestamp = createTimestamp;
        return createTimestamp;
    }
    
    public String getModifyTimestamp() {
        return modifyTimestamp;
    }
    
    public String setModifyTimestamp(String modifyTimestamp) {
        this.modifyTimestamp = modifyTimestamp;
        return modifyTimestamp;
    }
    
    @Override
    public String toString() {
        // Output lists the twelve fields in declaration order after the class name and identity
        // hash. Because of the identity hash, two instances give different strings even when
        // equals holds.
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("user", user);
        tsb.append("name", name);
        tsb.append("description", description);
        tsb.append("type", type);
        tsb.append("formulaClassName", formulaClassName);
        tsb.append("folder", folder);
        tsb.append("parentContainerPath", parentContainerPath);
        tsb.append("organizationName", organizationName);
        tsb.append("organizationID", organizationID);
        tsb.append("createTimestamp", createTimestamp);
        tsb.append("modifyTimestamp", modifyTimestamp);
        return tsb.toString();
    }
    
    @Override
    public int hashCode() {
        // Twelve appends in the same order as equals; changing one list without the other would
        // let equal objects hash differently.
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(COMMAND_HANDLER);
        hcb.append(user);
        hcb.append(name);
        hcb.append(description);
        hcb.append(type);
        hcb.append(formulaClassName);
        hcb.append(folder);
        hcb.append(parentContainerPath);
        hcb.append(organizationName);
        hcb.append(organizationID);
        hcb.append(createTimestamp);
        hcb.append(modifyTimestamp);
        return hcb.toHashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // Subclass instances pass this check too, and then only the fields declared here are
        // compared.
        if (o instanceof CsvFormulaMetaData) {
            CsvFormulaMetaData pg = (CsvFormulaMetaData) o;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, pg.COMMAND_HANDLER);
            eb.append(user, pg.user);
            eb.append(name, pg.name);
            eb.append(description, pg.description);
            eb.append(type, pg.type);
            eb.append(formulaClassName, pg.formulaClassName);
            eb.append(folder, pg.folder);
            eb.append(parentContainerPath, pg.parentContainerPath);
            eb.append(organizationName, pg.organizationName);
            eb.append(organizationID, pg.organizationID);
            eb.append(createTimestamp, pg.createTimestamp);
            // Two records that differ only in modifyTimestamp are unequal, since every field
            // counts.
            eb.append(modifyTimestamp, pg.modifyTimestamp);
            return eb.isEquals();
        }
        return false;
    }
}
