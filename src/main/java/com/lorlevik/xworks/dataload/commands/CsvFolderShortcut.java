/*
 * Holds a user, a target and a folder path for a shortcut command, mapped by XStream to a
 * csvFolderShortcut element. The handler attribute carries the default handler string, and the
 * values become csv-prefixed child elements. toString, hashCode and equals read the same four
 * fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvFolderShortcut")
public class CsvFolderShortcut extends BaseDataLoadCommand {
    
    /**
     * An instance field rather than a constant, so XStream writes it and can set it on read; no
     * setter is defined.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.folder.LoadFolder.createFolderShortcut";
    
    @XStreamAlias("csvuser")
    private String user = "";
    
    @XStreamAlias("csvshortcutTarget")
    private String shortcutTarget = "";
    
    @XStreamAlias("csvfolderPath")
    private String folderPath = "";
    
    public String getUser() {
        return user;
    }
    
    /**
     * Returns the value stored rather than this, so calls cannot be chained.
     */
    public String setUser(String user) {
        this.user = user;
        return user;
    }
    
    public String getShortcutTarget() {
        return shortcutTarget;
    }
    
    public String setShortcutTarget(String shortcutTarget) {
        this.shortcutTarget = shortcutTarget;
        return shortcutTarget;
    }
    
    public String getFolderPath() {
        return folderPath;
    }
    
    public String setFolderPath(String folderPath) {
        this.folderPath = folderPath;
        return folderPath;
    }
    
    @Override
    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("user", user);
        tsb.append("shortcutTarget", shortcutTarget);
        tsb.append("folderPath", folderPath);
        return tsb.toString();
    }
    
    @Override
    public int hashCode() {
        // Uses the builder's default constants 17 and 37. Because all four fields start as empty
        // strings, two untouched instances hash the same.
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(COMMAND_HANDLER);
        hcb.append(user);
        hcb.append(shortcutTarget);
        hcb.append(folderPath);
        return hcb.toHashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        // Identity short-circuit; other types and null reach the final false.
        if (o == this)
            return true;
        if (o instanceof CsvFolderShortcut) {
            CsvFolderShortcut pg = (CsvFolderShortcut) o;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(COMMAND_HANDLER, pg.COMMAND_HANDLER);
            eb.append(user, pg.user);
            eb.append(shortcutTarget, pg.shortcutTarget);
            eb.append(folderPath, pg.folderPath);
            return eb.isEquals();
        }
        return false;
    }
}
