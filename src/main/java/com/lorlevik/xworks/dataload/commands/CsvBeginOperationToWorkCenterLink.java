/*
 * Holds one begin-operation-to-work-center-link row for XStream. It pairs the parent's number,
 * version, iteration and view with a second group of plant number, version, iteration and view,
 * plus department and description. Each value is plain text set through the setters or by XStream.
 * toString, hashCode and equals each cover the handler string and the twelve columns in one fixed
 * order, so any new field belongs in all three.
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
 * XML that names this class by its alias stops mapping to it if the alias text changes.
 */
@XStreamAlias("csvBeginOperationToWorkCenterLink")
public class CsvBeginOperationToWorkCenterLink extends BaseDataLoadCommand {

	/**
	 * Same handler-attribute pattern as the other commands, with its own default value. The value
	 * is per instance, can be replaced when XML is read, and is part of equality.
	 */
	@XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.beginOperationToWorkCenterLink";
	

    /**
     * CSV columns:
     *
     * typedef,parentNumber,parentVersion,parentIteration,parentView,
     * childNumber,plantNumber,plantVersion,plantIteration,plantView,
     * department,description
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

	@XStreamAlias("csvchildNumber")
	private String childNumber = "";

	/**
	 * The four plant columns mirror the parent's number, version, iteration and view for a second
	 * object. Each is an independent string, and this class requires none of them to be filled.
	 */
	@XStreamAlias("csvplantNumber")
	private String plantNumber = "";

	@XStreamAlias("csvplantVersion")
	private String plantVersion = "";

	@XStreamAlias("csvplantIteration")
	private String plantIteration = "";

	@XStreamAlias("csvplantView")
	private String plantView = "";

	@XStreamAlias("csvdepartment")
	private String department = "";

	@XStreamAlias("csvdescription")
	private String description = "";


	public String getTypedef() {
		return typedef;
	}

	/**
	 * Like every setter in this class, it stores the argument unchanged, null included, and hands
	 * the same reference back to the caller.
	 */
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

	public String getChildNumber() {
		return childNumber;
	}

	public String setChildNumber(String inValue) {
		this.childNumber = inValue;
		return inValue;
	}

	public String getPlantNumber() {
		return plantNumber;
	}

	public String setPlantNumber(String inValue) {
		this.plantNumber = inValue;
		return inValue;
	}

	public String getPlantVersion() {
		return plantVersion;
	}

	public String setPlantVersion(String inValue) {
		this.plantVersion = inValue;
		return inValue;
	}

	public String getPlantIteration() {
		return plantIteration;
	}

	public String setPlantIteration(String inValue) {
		this.plantIteration = inValue;
		return inValue;
	}

	public String getPlantView() {
		return plantView;
	}

	public String setPlantView(String inValue) {
		this.plantView = inValue;
		return inValue;
	}

	public String getDepartment() {
		return department;
	}

	public String setDepartment(String inValue) {
		this.department = inValue;
		return inValue;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String inValue) {
		this.description = inValue;
		return inValue;
	}


	@Override
	public String toString() {
		// An unset column prints as name= with nothing after the equals sign, which tells a
		// default "" apart from a null shown as <null>.
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("typedef", this.typedef);
		builder.append("parentNumber", this.parentNumber);
		builder.append("parentVersion", this.parentVersion);
		builder.append("parentIteration", this.parentIteration);
		builder.append("parentView", this.parentView);
		builder.append("childNumber", this.childNumber);
		builder.append("plantNumber", this.plantNumber);
		builder.append("plantVersion", this.plantVersion);
		builder.append("plantIteration", this.plantIteration);
		builder.append("plantView", this.plantView);
		builder.append("department", this.department);
		builder.append("description", this.description);

		return builder.toString();
	}

    @Override
    public int hashCode() {
        // Append order changes the hash value but not equality; the contract only needs the same
        // set of fields here and in equals.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.parentNumber);
        builder.append(this.parentVersion);
        builder.append(this.parentIteration);
        builder.append(this.parentView);
        builder.append(this.childNumber);
        builder.append(this.plantNumber);
        builder.append(this.plantVersion);
        builder.append(this.plantIteration);
        builder.append(this.plantView);
        builder.append(this.department);
        builder.append(this.description);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails this test and goes to the false branch.
        if (obj instanceof CsvBeginOperationToWorkCenterLink) {
        	CsvBeginOperationToWorkCenterLink other = (CsvBeginOperationToWorkCenterLink) obj;
            // Each pair is compared with String.equals, so case and spaces matter: plantView "A"
            // against "a " makes the records unequal.
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.typedef, other.typedef);
            builder.append(this.parentNumber, other.parentNumber);
            builder.append(this.parentVersion, other.parentVersion);
            builder.append(this.parentIteration, other.parentIteration);
            builder.append(this.parentView, other.parentView);
            builder.append(this.childNumber, other.childNumber);
            builder.append(this.plantNumber, other.plantNumber);
            builder.append(this.plantVersion, other.plantVersion);
            builder.append(this.plantIteration, other.plantIteration);
            builder.append(this.plantView, other.plantView);
            builder.append(this.department, other.department);
            builder.append(this.description, other.description);
            return builder.isEquals();
        } else {
            return false;
        }
    }
}
