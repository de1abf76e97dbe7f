package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps to the csvCreateSharedTeam element, and each field's csv-prefixed alias is its element name
 * in the load file. An object built with new holds an empty string in every column.
 */
@XStreamAlias("csvCreateSharedTeam")
public class CsvCreateSharedTeam extends BaseDataLoadCommand {
    
    /**
     * This is an instance field, so it is serialized as the handler attribute. A value read from
     * the XML replaces this default and counts in equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.team.ix.LoadSharedTeam.createSharedTeam";
    @XStreamAlias("csvsharedTeamName") 
    private String sharedTeamName = "";
    @XStreamAlias("csvsharedTeamDescription") 
    private String sharedTeamDescription = "";
    @XStreamAlias("csvsharedTeamOwner") 
    private String sharedTeamOwner = "";
    @XStreamAlias("csvsharedTeamInvitation") 
    private String sharedTeamInvitation = "";
    /**
     * The enabled and extendable flags are kept as text rather than booleans, so "true" and "TRUE"
     * are different values under equals.
     */
    @XStreamAlias("csvsharedTeamEnabled") 
    private String sharedTeamEnabled = "";
    @XStreamAlias("csvsharedTeamExtendable") 
    private String sharedTeamExtendable = "";
    
    
    /**
     * Use this method to get the value of the column 'csvsharedTeamName'. This column is referred by the variable 'sharedTeamName'.
     */ 
    public String getSharedTeamName() {
        return sharedTeamName;
    }
    
    /**
     * Use this method to set the value of the column 'csvsharedTeamName'. This column is referred by the variable 'sharedTeamName'.
     */ 
    public String setSharedTeamName(String sharedTeamName) {
        this.sharedTeamName = sharedTeamName;
        // Returns the argument just stored rather than the previous value. A null is stored as is.
        return sharedTeamName;
    }

    /**
     * Use this method to get the value of the column 'csvsharedTeamDescription'. This column is referred by the variable 'sharedTeamDescription'.
     */ 
    public String getSharedTeamDescription() {
        return sharedTeamDescription;
    }
    
    /**
     * Use this method to set the value of the column 'csvsharedTeamDescription'. This column is referred by the variable 'sharedTeamDescription'.
     */ 
    public String setSharedTeamDescription(String sharedTeamDescription) {
        this.sharedTeamDescription = sharedTeamDescription;
        return sharedTeamDescription;
    }

    /**
     * Use this method to get the value of the column 'csvsharedTeamOwner'. This column is referred by the variable 'sharedTeamOwner'.
     */ 
    public String getSharedTeamOwner() {
        return sharedTeamOwner;
    }
    
    /**
     * Use this method to set the value of the column 'csvsharedTeamOwner'. This column is referred by the variable 'sharedTeamOwner'.
     */ 
    public String setSharedTeamOwner(String sharedTeamOwner) {
        this.sharedTeamOwner = sharedTeamOwner;
        return sharedTeamOwner;
    }

    /**
     * Use this method to get the value of the column 'csvsharedTeamInvitation'. This column is referred by the variable 'sharedTeamInvitation'.
     */ 
    public String getSharedTeamInvitation() {
        return sharedTeamInvitation;
    }
    
    /**
     * Use this method to set the value of the column 'csvsharedTeamInvitation'. This column is referred by the variable 'sharedTeamInvitation'.
     */ 
    public String setSharedTeamInvitation(String sharedTeamInvitation) {
        this.sharedTeamInvitation = sharedTeamInvitation;
        return sharedTeamInvitation;
    }

    /**
     * Use this method to get the value of the column 'csvsharedTeamEnabled'. This column is referred by the variable 'sharedTeamEnabled'.
     */ 
    public String getSharedTeamEnabled() {
        return sharedTeamEnabled;
    }
    
    /**
     * Use this method to set the value of the column 'csvsharedTeamEnabled'. This column is referred by the variable 'sharedTeamEnabled'.
     */ 
    public String setSharedTeamEnabled(String sharedTeamEnabled) {
        this.sharedTeamEnabled = sharedTeamEnabled;
        return sharedTeamEnabled;
    }

    /**
     * Use this method to get the value of the column 'csvsharedTeamExtendable'. This column is referred by the variable 'sharedTeamExtendable'.
     */ 
    public String getSharedTeamExtendable() {
        return sharedTeamExtendable;
    }
    
    /**
     * Use this method to set the value of the column 'csvsharedTeamExtendable'. This column is referred by the variable 'sharedTeamExtendable'.
     */ 
    public String setSharedTeamExtendable(String sharedTeamExtendable) {
        this.sharedTeamExtendable = sharedTeamExtendable;
        return sharedTeamExtendable;
    }
    
    @Override
    public String toString() {
        // The output begins with the class name and identity hash, so it differs between equal
        // instances.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        toStringBuilder.append("sharedTeamName", this.sharedTeamName);
        toStringBuilder.append("sharedTeamDescription", this.sharedTeamDescription);
        toStringBuilder.append("sharedTeamOwner", this.sharedTeamOwner);
        toStringBuilder.append("sharedTeamInvitation", this.sharedTeamInvitation);
        toStringBuilder.append("sharedTeamEnabled", this.sharedTeamEnabled);
        toStringBuilder.append("sharedTeamExtendable", this.sharedTeamExtendable);
        return toStringBuilder.toString();
    }
    
	/**
	 * Covers the same seven fields as equals. Keep the two lists in step when adding a column, or
	 * equal commands may get different hashes.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.sharedTeamName);
        builder.append(this.sharedTeamDescription);
        builder.append(this.sharedTeamOwner);
        builder.append(this.sharedTeamInvitation);
        builder.append(this.sharedTeamEnabled);
        builder.append(this.sharedTeamExtendable);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A null argument fails instanceof and yields false.
		if (!(obj instanceof CsvCreateSharedTeam)) {
			return false;
		}
		CsvCreateSharedTeam objFromOtherXml = (CsvCreateSharedTeam) obj;
		// Fields of BaseDataLoadCommand are not compared; only the handler and the six columns
		// decide equality. Strings must match exactly, case included.
		EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.COMMAND_HANDLER, objFromOtherXml.COMMAND_HANDLER);
        builder.append(this.sharedTeamName, objFromOtherXml.sharedTeamName);
        builder.append(this.sharedTeamDescription, objFromOtherXml.sharedTeamDescription);
        builder.append(this.sharedTeamOwner, objFromOtherXml.sharedTeamOwner);
        builder.append(this.sharedTeamInvitation, objFromOtherXml.sharedTeamInvitation);
        builder.append(this.sharedTeamEnabled, objFromOtherXml.sharedTeamEnabled);
        builder.append(this.sharedTeamExtendable, objFromOtherXml.sharedTeamExtendable);
		return builder.isEquals();
	}
	

}
