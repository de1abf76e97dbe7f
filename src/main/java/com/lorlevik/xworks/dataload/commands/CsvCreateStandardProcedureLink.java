package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps to the csvCreateStandardProcedureLink element. Every field alias carries the csv prefix
 * that names its element in the load file. Objects built with new start with every column empty.
 */
@XStreamAlias("csvCreateStandardProcedureLink")
public class CsvCreateStandardProcedureLink extends BaseDataLoadCommand {
    
    /**
     * This is an instance field, so it is written as the handler attribute. A value read from the
     * XML replaces this default and takes part in equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.createStandardProcedureLink";
    @XStreamAlias("csvtypedef") 
    private String typedef = "";
    @XStreamAlias("csvparentNumber") 
    private String parentNumber = "";
    @XStreamAlias("csvparentVersion") 
    private String parentVersion = "";
    /**
     * The iteration is held as text, so "1" and "01" are not equal.
     */
    @XStreamAlias("csvparentIteration") 
    private String parentIteration = "";
    @XStreamAlias("csvparentView") 
    private String parentView = "";
    /**
     * Documented as Procedure, Operation or ProcessPlan, but not validated here. The string is
     * stored and compared exactly as supplied.
     */
    @XStreamAlias("csvparentType") 
    private String parentType = "";
    @XStreamAlias("csvchildNumber") 
    private String childNumber = "";
    /**
     * The label is optional per its javadoc. A command built with new and never given a label
     * holds "", which matches any other empty label in equals.
     */
    @XStreamAlias("csvopLabel") 
    private String opLabel = "";
    
    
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
        // Returns the argument just stored, not the previous value. A null is kept as is.
        return typedef;
    }

    /**
     * Use this method to get the value of the column 'csvparentNumber'. This column is referred by the variable 'parentNumber'.<br/>
     * Comment:
     *	-The parent's number. This could be a Procedure, Operation or Process Plan.
     */ 
    public String getParentNumber() {
        return parentNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentNumber'. This column is referred by the variable 'parentNumber'.<br/>
     * Comment:
     *	-The parent's number. This could be a Procedure, Operation or Process Plan.
     */ 
    public String setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
        return parentNumber;
    }

    /**
     * Use this method to get the value of the column 'csvparentVersion'. This column is referred by the variable 'parentVersion'.<br/>
     * Comment:
     *	-The version of the parent's number.
     */ 
    public String getParentVersion() {
        return parentVersion;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentVersion'. This column is referred by the variable 'parentVersion'.<br/>
     * Comment:
     *	-The version of the parent's number.
     */ 
    public String setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
        return parentVersion;
    }

    /**
     * Use this method to get the value of the column 'csvparentIteration'. This column is referred by the variable 'parentIteration'.<br/>
     * Comment:
     *	-The iteration of the parent's number.
     *		i.e.,1,2,3...
     */ 
    public String getParentIteration() {
        return parentIteration;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentIteration'. This column is referred by the variable 'parentIteration'.<br/>
     * Comment:
     *	-The iteration of the parent's number.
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
     * Use this method to get the value of the column 'csvparentType'. This column is referred by the variable 'parentType'.<br/>
     * Comment:
     *	-The type of the parent object.
     *		i.e., {Procedure | Operation | ProcessPlan}.
     */ 
    public String getParentType() {
        return parentType;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentType'. This column is referred by the variable 'parentType'.<br/>
     * Comment:
     *	-The type of the parent object.
     *		i.e., {Procedure | Operation | ProcessPlan}.
     */ 
    public String setParentType(String parentType) {
        this.parentType = parentType;
        return parentType;
    }

    /**
     * Use this method to get the value of the column 'csvchildNumber'. This column is referred by the variable 'childNumber'.<br/>
     * Comment:
     *	-The number of the child procedure.
     */ 
    public String getChildNumber() {
        return childNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvchildNumber'. This column is referred by the variable 'childNumber'.<br/>
     * Comment:
     *	-The number of the child procedure.
     */ 
    public String setChildNumber(String childNumber) {
        this.childNumber = childNumber;
        return childNumber;
    }

    /**
     * Use this method to get the value of the column 'csvopLabel'. This column is referred by the variable 'opLabel'.<br/>
     * Comment:
     *	-An optional op label. This can be used to associate Standard Procedure links with branching OPerations in a parent Sequence.
     */ 
    public String getOpLabel() {
        return opLabel;
    }
    
    /**
     * Use this method to set the value of the column 'csvopLabel'. This column is referred by the variable 'opLabel'.<br/>
     * Comment:
     *	-An optional op label. This can be used to associate Standard Procedure links with branching OPerations in a parent Sequence.
     */ 
    public String setOpLabel(String opLabel) {
        this.opLabel = opLabel;
        return opLabel;
    }
    
    @Override
    public String toString() {
        // DEFAULT_STYLE puts the class name and identity hash ahead of the fields, so the text
        // differs for equal commands.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        toStringBuilder.append("typedef", this.typedef);
        toStringBuilder.append("parentNumber", this.parentNumber);
        toStringBuilder.append("parentVersion", this.parentVersion);
        toStringBuilder.append("parentIteration", this.parentIteration);
        toStringBuilder.append("parentView", this.parentView);
        toStringBuilder.append("parentType", this.parentType);
        toStringBuilder.append("childNumber", this.childNumber);
        toStringBuilder.append("opLabel", this.opLabel);
        return toStringBuilder.toString();
    }
    
	/**
	 * Hashes the handler plus the same eight columns that equals compares. A new column must be
	 * added to both methods to keep equal commands hashing alike.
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
        builder.append(this.parentType);
        builder.append(this.childNumber);
        builder.append(this.opLabel);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A null argument fails instanceof and returns false. A subclass instance can still match
		// on these fields.
		if (!(obj instanceof CsvCreateStandardProcedureLink)) {
			return false;
		}
		CsvCreateStandardProcedureLink objFromOtherXml = (CsvCreateStandardProcedureLink) obj;
		// Equality covers only the fields declared in this class; BaseDataLoadCommand state is
		// ignored. Strings compare exactly and case-sensitively.
		EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.COMMAND_HANDLER, objFromOtherXml.COMMAND_HANDLER);
        builder.append(this.typedef, objFromOtherXml.typedef);
        builder.append(this.parentNumber, objFromOtherXml.parentNumber);
        builder.append(this.parentVersion, objFromOtherXml.parentVersion);
        builder.append(this.parentIteration, objFromOtherXml.parentIteration);
        builder.append(this.parentView, objFromOtherXml.parentView);
        builder.append(this.parentType, objFromOtherXml.parentType);
        builder.append(this.childNumber, objFromOtherXml.childNumber);
        builder.append(this.opLabel, objFromOtherXml.opLabel);
		return builder.isEquals();
	}
	

}
