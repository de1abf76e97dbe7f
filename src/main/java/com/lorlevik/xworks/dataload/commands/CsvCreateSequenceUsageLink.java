package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Each command of this kind is read and written as a csvCreateSequenceUsageLink element. Renaming
 * this alias stops existing load files from mapping onto the class. An object built with new
 * starts with every column set to an empty string.
 */
@XStreamAlias("csvCreateSequenceUsageLink")
public class CsvCreateSequenceUsageLink extends BaseDataLoadCommand {
    
    /**
     * This is an instance field, so it is written out as the handler attribute and read back with
     * each command. A handler attribute in the XML replaces this default. The value also takes
     * part in equals and hashCode, so two commands with the same columns but different handlers
     * are not equal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.sequence.LoadSequence.createSequenceUsageLink";
    /**
     * Each column's element name is the field name with a csv prefix, e.g. field typedef maps to
     * csvtypedef. Renaming a field leaves the file format unchanged, but changing an alias breaks
     * existing files.
     */
    @XStreamAlias("csvtypedef") 
    private String typedef = "";
    @XStreamAlias("csvparentNumber") 
    private String parentNumber = "";
    @XStreamAlias("csvparentVersion") 
    private String parentVersion = "";
    /**
     * The iteration is held as text, so "1" and "01" are different values under equals.
     */
    @XStreamAlias("csvparentIteration") 
    private String parentIteration = "";
    @XStreamAlias("csvparentView") 
    private String parentView = "";
    /**
     * The javadoc lists Sequence or Routing, but nothing here checks it. Any string is stored and
     * compared exactly as given, including its case.
     */
    @XStreamAlias("csvparentType") 
    private String parentType = "";
    @XStreamAlias("csvchildNumber") 
    private String childNumber = "";
    @XStreamAlias("csvseqLinkNumber") 
    private String seqLinkNumber = "";
    /**
     * The category is documented as critical or normal, but it is stored unchecked like every
     * other column.
     */
    @XStreamAlias("csvcategory") 
    private String category = "";
    @XStreamAlias("csvseqBranchingOpLabel") 
    private String seqBranchingOpLabel = "";
    @XStreamAlias("csvseqReturnOpLabel") 
    private String seqReturnOpLabel = "";
    
    
    /**
     * Use this method to get the value of the column 'csvtypedef'. This column is referred by the variable 'typedef'.<br/>
     * Comment:
     *	-The type definition which provides the attributes for Sequence usage (MPMSequenceUsageLink).
     */ 
    public String getTypedef() {
        return typedef;
    }
    
    /**
     * Use this method to set the value of the column 'csvtypedef'. This column is referred by the variable 'typedef'.<br/>
     * Comment:
     *	-The type definition which provides the attributes for Sequence usage (MPMSequenceUsageLink).
     */ 
    public String setTypedef(String typedef) {
        this.typedef = typedef;
        // Returns the argument just stored, not the previous value. A null is accepted and kept,
        // and the builders below treat it as an ordinary value.
        return typedef;
    }

    /**
     * Use this method to get the value of the column 'csvparentNumber'. This column is referred by the variable 'parentNumber'.<br/>
     * Comment:
     *	-The parent's (Routing, possibly Sequence) number.
     */ 
    public String getParentNumber() {
        return parentNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentNumber'. This column is referred by the variable 'parentNumber'.<br/>
     * Comment:
     *	-The parent's (Routing, possibly Sequence) number.
     */ 
    public String setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
        return parentNumber;
    }

    /**
     * Use this method to get the value of the column 'csvparentVersion'. This column is referred by the variable 'parentVersion'.<br/>
     * Comment:
     *	-The version of the parent's (Routing, possibly Sequence) number.
     */ 
    public String getParentVersion() {
        return parentVersion;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentVersion'. This column is referred by the variable 'parentVersion'.<br/>
     * Comment:
     *	-The version of the parent's (Routing, possibly Sequence) number.
     */ 
    public String setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
        return parentVersion;
    }

    /**
     * Use this method to get the value of the column 'csvparentIteration'. This column is referred by the variable 'parentIteration'.<br/>
     * Comment:
     *	-The iteration of the parent's (Routing, possibly Sequence) number.
     *		i.e.,1,2,3...
     */ 
    public String getParentIteration() {
        return parentIteration;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentIteration'. This column is referred by the variable 'parentIteration'.<br/>
     * Comment:
     *	-The iteration of the parent's (Routing, possibly Sequence) number.
     *		i.e.,1,2,3...
     */ 
    public String setParentIteration(String parentIteration) {
        this.parentIteration = parentIteration;
        return parentIteration;
    }

    /**
     * Use this method to get the value of the column 'csvparentView'. This column is referred by the variable 'parentView'.<br/>
     * Comment:
     *	-Defines the View in which child Sequence links are to be created and associated to(for a parent{Sequence | Routing}).
     *	 An example of value for this column is "Design"
     */ 
    public String getParentView() {
        return parentView;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentView'. This column is referred by the variable 'parentView'.<br/>
     * Comment:
     *	-Defines the View in which child Sequence links are to be created and associated to(for a parent{Sequence | Routing}).
     *	 An example of value for this column is "Design"
     */ 
    public String setParentView(String parentView) {
        this.parentView = parentView;
        return parentView;
    }

    /**
     * Use this method to get the value of the column 'csvparentType'. This column is referred by the variable 'parentType'.<br/>
     * Comment:
     *	-Determine whether the parent Object is a Sequence or Routing.
      		i.e, {Sequence | Routing}
     */ 
    public String getParentType() {
        return parentType;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentType'. This column is referred by the variable 'parentType'.<br/>
     * Comment:
     *	-Determine whether the parent Object is a Sequence or Routing.
      		i.e, {Sequence | Routing}
     */ 
    public String setParentType(String parentType) {
        this.parentType = parentType;
        return parentType;
    }

    /**
     * Use this method to get the value of the column 'csvchildNumber'. This column is referred by the variable 'childNumber'.<br/>
     * Comment:
     *	-Specifies the number of the Sequence(or Sequence Quantity ) which is a child of this Sequence.
     */ 
    public String getChildNumber() {
        return childNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvchildNumber'. This column is referred by the variable 'childNumber'.<br/>
     * Comment:
     *	-Specifies the number of the Sequence(or Sequence Quantity ) which is a child of this Sequence.
     */ 
    public String setChildNumber(String childNumber) {
        this.childNumber = childNumber;
        return childNumber;
    }

    /**
     * Use this method to get the value of the column 'csvseqLinkNumber'. This column is referred by the variable 'seqLinkNumber'.<br/>
     * Comment:
     *	-The Sequence Link number (which is a branching OPeration number).
     */ 
    public String getSeqLinkNumber() {
        return seqLinkNumber;
    }
    
    /**
     * Use this method to set the value of the column 'csvseqLinkNumber'. This column is referred by the variable 'seqLinkNumber'.<br/>
     * Comment:
     *	-The Sequence Link number (which is a branching OPeration number).
     */ 
    public String setSeqLinkNumber(String seqLinkNumber) {
        this.seqLinkNumber = seqLinkNumber;
        return seqLinkNumber;
    }

    /**
     * Use this method to get the value of the column 'csvcategory'. This column is referred by the variable 'category'.<br/>
     * Comment:
     *	-Does the Sequence Link represent a primary sequence or standby sequence linked to a sourcing/alternate allocation.
      			i.e. {critical | normal}
     */ 
    public String getCategory() {
        return category;
    }
    
    /**
     * Use this method to set the value of the column 'csvcategory'. This column is referred by the variable 'category'.<br/>
     * Comment:
     *	-Does the Sequence Link represent a primary sequence or standby sequence linked to a sourcing/alternate allocation.
      			i.e. {critical | normal}
     */ 
    public String setCategory(String category) {
        this.category = category;
        return category;
    }

    /**
     * Use this method to get the value of the column 'csvseqBranchingOpLabel'. This column is referred by the variable 'seqBranchingOpLabel'.<br/>
     * Comment:
     *	-The label of the OPeration in the current Sequence at which the new Sequence branches off.
     */ 
    public String getSeqBranchingOpLabel() {
        return seqBranchingOpLabel;
    }
    
    /**
     * Use this method to set the value of the column 'csvseqBranchingOpLabel'. This column is referred by the variable 'seqBranchingOpLabel'.<br/>
     * Comment:
     *	-The label of the OPeration in the current Sequence at which the new Sequence branches off.
     */ 
    public String setSeqBranchingOpLabel(String seqBranchingOpLabel) {
        this.seqBranchingOpLabel = seqBranchingOpLabel;
        return seqBranchingOpLabel;
    }

    /**
     * Use this method to get the value of the column 'csvseqReturnOpLabel'. This column is referred by the variable 'seqReturnOpLabel'.<br/>
     * Comment:
     *	-The label of the OPeration in the parent Sequence at which the new Sequence returns.
     */ 
    public String getSeqReturnOpLabel() {
        return seqReturnOpLabel;
    }
    
    /**
     * Use this method to set the value of the column 'csvseqReturnOpLabel'. This column is referred by the variable 'seqReturnOpLabel'.<br/>
     * Comment:
     *	-The label of the OPeration in the parent Sequence at which the new Sequence returns.
     */ 
    public String setSeqReturnOpLabel(String seqReturnOpLabel) {
        this.seqReturnOpLabel = seqReturnOpLabel;
        return seqReturnOpLabel;
    }
    
    @Override
    public String toString() {
        // DEFAULT_STYLE prints the class name and identity hash before the field list, so two
        // equal commands still print differently.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        toStringBuilder.append("typedef", this.typedef);
        toStringBuilder.append("parentNumber", this.parentNumber);
        toStringBuilder.append("parentVersion", this.parentVersion);
        toStringBuilder.append("parentIteration", this.parentIteration);
        toStringBuilder.append("parentView", this.parentView);
        toStringBuilder.append("parentType", this.parentType);
        toStringBuilder.append("childNumber", this.childNumber);
        toStringBuilder.append("seqLinkNumber", this.seqLinkNumber);
        toStringBuilder.append("category", this.category);
        toStringBuilder.append("seqBranchingOpLabel", this.seqBranchingOpLabel);
        toStringBuilder.append("seqReturnOpLabel", this.seqReturnOpLabel);
        return toStringBuilder.toString();
    }
    
	/**
	 * Hashes the same twelve fields that equals compares, handler first. A column added to the
	 * class has to go into both methods, or equal commands may hash apart.
	 */
	@Override
	public int hashCode() {
		// The builder's default seed and multiplier are fixed, and String hashes are defined by
		// content, so the same field values give the same hash on every run.
		HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.parentNumber);
        builder.append(this.parentVersion);
        builder.append(this.parentIteration);
        builder.append(this.parentView);
        builder.append(this.parentType);
        builder.append(this.childNumber);
        builder.append(this.seqLinkNumber);
        builder.append(this.category);
        builder.append(this.seqBranchingOpLabel);
        builder.append(this.seqReturnOpLabel);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A null argument fails the instanceof test and returns false. Because the check is
		// instanceof, a subclass instance can compare equal on these fields.
		if (!(obj instanceof CsvCreateSequenceUsageLink)) {
			return false;
		}
		CsvCreateSequenceUsageLink objFromOtherXml = (CsvCreateSequenceUsageLink) obj;
		// Only the fields declared in this class are compared. Anything held by
		// BaseDataLoadCommand plays no part in equality.
		EqualsBuilder builder = new EqualsBuilder();
        // String comparisons are exact and case-sensitive. Two nulls match, but null and "" do
        // not.
        builder.append(this.COMMAND_HANDLER, objFromOtherXml.COMMAND_HANDLER);
        builder.append(this.typedef, objFromOtherXml.typedef);
        builder.append(this.parentNumber, objFromOtherXml.parentNumber);
        builder.append(this.parentVersion, objFromOtherXml.parentVersion);
        builder.append(this.parentIteration, objFromOtherXml.parentIteration);
        builder.append(this.parentView, objFromOtherXml.parentView);
        builder.append(this.parentType, objFromOtherXml.parentType);
        builder.append(this.childNumber, objFromOtherXml.childNumber);
        builder.append(this.seqLinkNumber, objFromOtherXml.seqLinkNumber);
        builder.append(this.category, objFromOtherXml.category);
        builder.append(this.seqBranchingOpLabel, objFromOtherXml.seqBranchingOpLabel);
        builder.append(this.seqReturnOpLabel, objFromOtherXml.seqReturnOpLabel);
		return builder.isEquals();
	}
	

}
