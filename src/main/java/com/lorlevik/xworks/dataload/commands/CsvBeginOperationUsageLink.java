/*
 * Holds one begin-operation-usage-link row for XStream: the parent's number, version, iteration,
 * view and type, a child number, and an operation label. Like the other commands, every field
 * defaults to "" and every setter returns its argument. toString, hashCode and equals cover the
 * handler plus the eight columns in declared order.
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
 * The element name XStream maps to this class; existing XML depends on it staying unchanged.
 */
@XStreamAlias("csvBeginOperationUsageLink")
public class CsvBeginOperationUsageLink extends BaseDataLoadCommand {

	/**
	 * The handler attribute's default, included in equality, so rows that differ only here are not
	 * equal.
	 */
	@XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.beginOperationUsageLink";

    /**
     * CSV columns:
     *
     * typedef,parentNumber,parentVersion,parentIteration,parentView,
     * parentType,childNumber,opLabel,
     */
	

	@XStreamAlias("csvtypedef")
	private String typedef  = "";

	@XStreamAlias("csvparentNumber")
	private String parentNumber = "";

	@XStreamAlias("csvparentVersion")
	private String parentVersion = "";

	@XStreamAlias("csvparentIteration")
	private String parentIteration = "";

	@XStreamAlias("csvparentView")
	private String parentView = "";

	/**
	 * parentType is the one parent column this command has that the other link commands lack. It
	 * is kept as text and not checked against any set of types.
	 */
	@XStreamAlias("csvparentType")
	private String parentType = "";
	

	@XStreamAlias("csvchildNumber")
	private String childNumber = "";
	

	/**
	 * opLabel is the last column and, like the rest, is matched exactly in equals.
	 */
	@XStreamAlias("csvopLabel")
	private String opLabel = "";

	
	
	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String inValue) {
		this.typedef = inValue;
		return inValue;
	}

	public String getParentNumber() {
		return parentNumber;
	}

	public String setParentNumber(String inValue) {
		this.parentNumber = inValue;
		return inValue;
	}

	public String getParentVersion() {
		return parentVersion;
	}

	public String setParentVersion(String inValue) {
		this.parentVersion = inValue;
		return inValue;
	}

	public String getParentIteration() {
		return parentIteration;
	}

	public String setParentIteration(String inValue) {
		this.parentIteration = inValue;
		return inValue;
	}

	public String getParentView() {
		return parentView;
	}

	public String setParentView(String inValue) {
		this.parentView = inValue;
		return inValue;
	}

	public String getParentType() {
		return parentType;
	}

	public String setParentType(String inValue) {
		this.parentType = inValue;
		return inValue;
	}

	public String getChildNumber() {
		return childNumber;
	}

	public String setChildNumber(String inValue) {
		this.childNumber = inValue;
		return inValue;
	}

	public String getOpLabel() {
		return opLabel;
	}

	/**
	 * Returns the stored value, so a caller can set and use it in one expression, for example
	 * String label = cmd.setOpLabel(x).
	 */
	public String setOpLabel(String inValue) {
		this.opLabel = inValue;
		return inValue;
	}
	
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("typedef", this.typedef);
		builder.append("parentNumber", this.parentNumber);
		builder.append("parentVersion", this.parentVersion);
		builder.append("parentIteration", this.parentIteration);
		builder.append("parentView", this.parentView);
		builder.append("parentType", this.parentType);
		builder.append("childNumber", this.childNumber);
		builder.append("opLabel", this.opLabel);
		

		return builder.toString();
	}

    @Override
    public int hashCode() {
        // Nine values go into the hash, the handler and eight columns, matching the set compared
        // in equals.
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
        // Null and objects of other types fail this test and give false.
        if (obj instanceof CsvBeginOperationUsageLink) {
        	CsvBeginOperationUsageLink other = (CsvBeginOperationUsageLink) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.typedef, other.typedef);
            builder.append(this.parentNumber, other.parentNumber);
            builder.append(this.parentVersion, other.parentVersion);
            builder.append(this.parentIteration, other.parentIteration);
            builder.append(this.parentView, other.parentView);
            builder.append(this.parentType, other.parentType);
            builder.append(this.childNumber, other.childNumber);
            builder.append(this.opLabel, other.opLabel);
           
            return builder.isEquals();
        } else {
            return false;
        }
    }
    
}
