package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps to the csvCreateStandardUsageLink element. This link carries a childType column instead of
 * a parentType column. Objects built with new start with every column empty.
 */
@XStreamAlias("csvCreateStandardUsageLink")
public class CsvCreateStandardUsageLink extends BaseDataLoadCommand {
    
    /**
     * This is an instance field, so it is serialized as the handler attribute. A handler read from
     * the XML replaces this default and counts in equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.mfgprocess.LoadMfgStandardGroup.createStandardUsageLink";
    @XStreamAlias("csvtypedef") 
    private String typedef = "";
    @XStreamAlias("csvparentNumber") 
    private String parentNumber = "";
    @XStreamAlias("csvparentVersion") 
    private String parentVersion = "";
    /**
     * The iteration is held as text, so "1" and "01" are different values.
     */
    @XStreamAlias("csvparentIteration") 
    private String parentIteration = "";
    @XStreamAlias("csvparentView") 
    private String parentView = "";
    /**
     * The documented values mix a spaced form (Standard Procedure) with joined ones
     * (StandardProcedureLink). The string is stored unchecked and compared exactly, so spacing and
     * case must match what the load file supplies.
     */
    @XStreamAlias("csvchildType") 
    private String childType = "";
    @XStreamAlias("csvchildNumber") 
    private String childNumber = "";
    
    
    /**
     * Use this method to get the value of the column 'csvtypedef'. This column is referred by the variable 'typedef'.
     */ 
    public String getTypedef() {
        return typedef;
    }
    
    /**
     * Use this method to set the value of the column 'csvtypedef'. This column is referred by the variable 'typedef'.
     */ 
    public String setTypedef(String typedef) {
        this.typedef = typedef;
        // Returns the argument just stored, not the previous value. A null is accepted and kept.
        return typedef;
    }

    /**
     * Use this method to get the value of the column 'csvparentNumber'. This column is referred by the variable 'parentNumber'.<br/>
     * Comment:
     *	-The parent's (Standard Group) number.
     */ 
    public String getParentNumber() {
        return parentNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentNumber'. This column is referred by the variable 'parentNumber'.<br/>
     * Comment:
     *	-The parent's (Standard Group) number.
     */ 
    public String setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
        return parentNumber;
    }

    /**
     * Use this method to get the value of the column 'csvparentVersion'. This column is referred by the variable 'parentVersion'.<br/>
     * Comment:
     *	-The version of the parent's (Standard Group) number.
     */ 
    public String getParentVersion() {
        return parentVersion;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentVersion'. This column is referred by the variable 'parentVersion'.<br/>
     * Comment:
     *	-The version of the parent's (Standard Group) number.
     */ 
    public String setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
        return parentVersion;
    }

    /**
     * Use this method to get the value of the column 'csvparentIteration'. This column is referred by the variable 'parentIteration'.<br/>
     * Comment:
     *	-The iteration of the parent's (Standard Group) number.
     *		i.e.,1,2,3...
     */ 
    public String getParentIteration() {
        return parentIteration;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentIteration'. This column is referred by the variable 'parentIteration'.<br/>
     * Comment:
     *	-The iteration of the parent's (Standard Group) number.
     *		i.e.,1,2,3...
     */ 
    public String setParentIteration(String parentIteration) {
        this.parentIteration = parentIteration;
        return parentIteration;
    }

    /**
     * Use this method to get the value of the column 'csvparentView'. This column is referred by the variable 'parentView'.
     */ 
    public String getParentView() {
        return parentView;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentView'. This column is referred by the variable 'parentView'.
     */ 
    public String setParentView(String parentView) {
        this.parentView = parentView;
        return parentView;
    }

    /**
     * Use this method to get the value of the column 'csvchildType'. This column is referred by the variable 'childType'.<br/>
     * Comment:
     *	-The type of the child object. i.e., {Standard Procedure | StandardProcedureLink | Plant | ProcessPlant | Procedure | ProcessPlan}
     * @return childType
     */ 
    public String getChildType() {
        return childType;
    }
    
    /**
     * Use this method to set the value of the column 'csvchildType'. This column is referred by the variable 'childType'.<br/>
     * Comment:
     *	-The type of the child object. i.e., {Standard Procedure | StandardProcedureLink | Plant | ProcessPlant | Procedure | ProcessPlan}
     * @return childType
     */ 
    public String setChildType(String childType) {
        this.childType = childType;
        return childType;
    }

    /**
     * Use this method to get the value of the column 'csvchildNumber'. This column is referred by the variable 'childNumber'.<br/>
     * Comment:
     *	-The number of the child object
     * @return childNumber
     */ 
    public String getChildNumber() {
        return childNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvchildNumber'. This column is referred by the variable 'childNumber'.<br/>
     * Comment:
     *	-The number of the child object
     * @return childNumber
     */ 
    public String setChildNumber(String childNumber) {
        this.childNumber = childNumber;
        return childNumber;
    }
    
    @Override
    public String toString() {
        // The class name and identity hash are printed before the fields, so equal commands give
        // different text.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        toStringBuilder.append("typedef", this.typedef);
        toStringBuilder.append("parentNumber", this.parentNumber);
        toStringBuilder.append("parentVersion", this.parentVersion);
        toStringBuilder.append("parentIteration", this.parentIteration);
        toStringBuilder.append("parentView", this.parentView);
        toStringBuilder.append("childType", this.childType);
        toStringBuilder.append("childNumber", this.childNumber);
        return toStringBuilder.toString();
    }
    
	/**
	 * Hashes the handler and the same seven columns that equals compares. A column added later
	 * must go into both methods.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.parentNumber);
        builder.append(this.parentVersion);
        builder.append(this.parentIteration);
        builder.append(this.parentView);
        builder.append(this.childType);
        builder.append(this.childNumber);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A null argument fails instanceof and yields false.
		if (!(obj instanceof CsvCreateStandardUsageLink)) {
			return false;
		}
		CsvCreateStandardUsageLink objFromOtherXml = (CsvCreateStandardUsageLink) obj;
		// Only fields declared here decide equality; BaseDataLoadCommand state is not compared.
		// String matches are exact, and null equals only null.
		EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.COMMAND_HANDLER, objFromOtherXml.COMMAND_HANDLER);
        builder.append(this.typedef, objFromOtherXml.typedef);
        builder.append(this.parentNumber, objFromOtherXml.parentNumber);
        builder.append(this.parentVersion, objFromOtherXml.parentVersion);
        builder.append(this.parentIteration, objFromOtherXml.parentIteration);
        builder.append(this.parentView, objFromOtherXml.parentView);
        builder.append(this.childType, objFromOtherXml.childType);
        builder.append(this.childNumber, objFromOtherXml.childNumber);
		return builder.isEquals();
	}
	

}
