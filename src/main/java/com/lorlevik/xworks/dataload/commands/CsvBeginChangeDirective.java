/*
 * Stores the eleven text fields of one change-directive creation command as a bean that XStream
 * writes as a csvBeginChangeDirective element, the handler string as an attribute and every field
 * as a child element under its csv-prefixed alias. All values, including the need date and
 * timestamps, are kept as plain strings with no parsing or checks here. toString, hashCode and
 * equals read the handler and then all eleven fields in the same order, so a field added to the
 * class must be added to all three methods or equal commands could hash differently.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginChangeDirective")
public class CsvBeginChangeDirective extends BaseDataLoadCommand {

    /**
     * Not static or final, so it is written out with every instance and a parsed document carrying
     * the attribute replaces this default.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.change2.LoadChangeDirective.beginCreateWTChangeDirective";
	
    /**
     * Each field defaults to the empty string, never null, so toString and hashCode see "" until a
     * setter stores something else.
     */
    @XStreamAlias("csvchgDirectiveNumber")
	private String chgDirectiveNumber = ""; 
    @XStreamAlias("csvtypedef")
	private String typedef = ""; 
    @XStreamAlias("csvdescription")
	private String description = ""; 
    @XStreamAlias("csvneedDate")
	private String needDate = ""; 
    @XStreamAlias("csvfolder")
	private String folder = ""; 
    @XStreamAlias("csvlifecycle")
	private String lifecycle = ""; 
    @XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = ""; 
    @XStreamAlias("csvteamTemplate")
	private String teamTemplate = ""; 
    /**
     * Held as free text; nothing in this class checks or converts the timestamp format.
     */
    @XStreamAlias("csvcreateTimestamp")
	private String createTimestamp = ""; 
    @XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp = ""; 
    @XStreamAlias("csvuser")
	private String user = ""; 

	public String getChgDirectiveNumber() {
		return chgDirectiveNumber;
	}
	/**
	 * Returns the value just stored rather than the previous one; null is stored without
	 * complaint, and equals then only matches another null.
	 */
	public String setChgDirectiveNumber(String chgDirectiveNumber) {
		this.chgDirectiveNumber = chgDirectiveNumber;
		return chgDirectiveNumber;
	}
	public String getTypedef() {
		return typedef;
	}
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}
	public String getDescription() {
		return description;
	}
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	public String getNeedDate() {
		return needDate;
	}
	public String setNeedDate(String needDate) {
		this.needDate = needDate;
		return needDate;
	}
	public String getFolder() {
		return folder;
	}
	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}
	public String getLifecycle() {
		return lifecycle;
	}
	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}
	public String getLifecyclestate() {
		return lifecyclestate;
	}
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}
	public String getTeamTemplate() {
		return teamTemplate;
	}
	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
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
	public String getUser() {
		return user;
	}
	public String setUser(String user) {
		this.user = user;
		return user;
	}
	
	@Override
    public String toString() {
        // Appends the handler first and then the fields in declaration order, giving one bracketed
        // list of twelve name=value pairs after the class name and identity hash.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("chgDirectiveNumber", this.chgDirectiveNumber);
		builder.append("typedef", this.typedef);
		builder.append("description", this.description);
		builder.append("needDate", this.needDate);
		builder.append("folder", this.folder);
		builder.append("lifecycle", this.lifecycle);
		builder.append("lifecyclestate", this.lifecyclestate);
		builder.append("teamTemplate", this.teamTemplate);
		builder.append("createTimestamp", this.createTimestamp);
		builder.append("modifyTimestamp", this.modifyTimestamp);
		builder.append("user", this.user);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Starts from 17 and for each append multiplies the total by 37 and adds the value's hash,
        // so order matters: the first field's hash ends up scaled by 37 eleven times and the last
        // field's not at all, and swapping two appends changes the result.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
		builder.append(this.chgDirectiveNumber);
		builder.append(this.typedef);
		builder.append(this.description);
		builder.append(this.needDate);
		builder.append(this.folder);
		builder.append(this.lifecycle);
		builder.append(this.lifecyclestate);
		builder.append(this.teamTemplate);
		builder.append(this.createTimestamp);
		builder.append(this.modifyTimestamp);
		builder.append(this.user);
         return builder.toHashCode();
     }

	@Override
	public boolean equals(final Object obj) {
	    // A null argument fails the instanceof test below, so equals(null) returns false without
	    // dereferencing anything.
	    if (this == obj) {
	        return true;
	    }
	    if (obj instanceof CsvBeginChangeDirective) {
	        final CsvBeginChangeDirective rhs = (CsvBeginChangeDirective) obj;
	        final EqualsBuilder builder = new EqualsBuilder();
	        // Compares the same twelve values that hashCode mixes in; the two lists must stay in
	        // step so equal commands always produce equal hash codes.
	        builder.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(this.chgDirectiveNumber, rhs.chgDirectiveNumber);
			builder.append(this.typedef, rhs.typedef);
			builder.append(this.description, rhs.description);
			builder.append(this.needDate, rhs.needDate);
			builder.append(this.folder, rhs.folder);
			builder.append(this.lifecycle, rhs.lifecycle);
			builder.append(this.lifecyclestate, rhs.lifecyclestate);
			builder.append(this.teamTemplate, rhs.teamTemplate);
			builder.append(this.createTimestamp, rhs.createTimestamp);
			builder.append(this.modifyTimestamp, rhs.modifyTimestamp);
			builder.append(this.user, rhs.user);
	        return builder.isEquals();
	    } else {
	        return false;
	    }
	}

    
}
