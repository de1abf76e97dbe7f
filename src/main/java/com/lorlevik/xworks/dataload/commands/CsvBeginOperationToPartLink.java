/*
 * Holds one begin-operation-to-part-link row as plain string fields so that XStream can read or
 * write it as an XML element. The child elements carry the csv-prefixed names and a handler
 * attribute carries the command handler name. No column is parsed or validated: values go in
 * through the setters or through XStream and come back out through the getters. toString, hashCode
 * and equals all walk the same list, the handler string followed by the thirteen columns in
 * declared order. A new field must be added to all three so that equal objects still hash alike.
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
 * The alias is the XML element name XStream uses for this class instead of its fully qualified
 * name, so XML written under this name stops mapping to the class if the alias changes.
 */
@XStreamAlias("csvBeginOperationToPartLink")
public class CsvBeginOperationToPartLink extends BaseDataLoadCommand {

	/**
	 * XStream writes this value as a handler attribute, not a child element. It is an instance
	 * field with a default, so a value read from XML replaces the default for that object. It also
	 * takes part in equals and hashCode, so two records with identical columns but different
	 * handlers are not equal.
	 */
	@XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.beginOperationToPartLink";


    /**
     * CSV columns:
     *
     * typedef,parentNumber,parentVersion,parentIteration,parentView,
     * childNumber,defaultUnit,quantity,allocationType,cmpIdPath,
     * lineNumberPath,assemblyNumber,description,
     */

	@XStreamAlias("csvtypedef")
	private String typedef  = "";

	/**
	 * Each csv-prefixed alias is the XML element name for its field. The fields follow the column
	 * order listed above, and each starts as the empty string, so a record built with new reports
	 * "" rather than null for a column that was never set.
	 */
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

	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";

	@XStreamAlias("csvquantity")
	private String quantity = "";

	@XStreamAlias("csvallocationType")
	private String allocationType = "";

	@XStreamAlias("csvcmpIdPath")
	private String cmpIdPath = "";

	@XStreamAlias("csvlineNumberPath")
	private String lineNumberPath = "";

	@XStreamAlias("csvassemblyNumber")
	private String assemblyNumber = "";

	@XStreamAlias("csvdescription")
	private String description = "";



	public String getTypedef() {
		return typedef;
	}

	/**
	 * Unlike a void JavaBean setter, each setter here returns the value it was given:
	 * setTypedef("x") stores "x" and returns "x". Null is stored as is, with no check.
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

	public String getDefaultUnit() {
		return defaultUnit;
	}

	public String setDefaultUnit(String inValue) {
		this.defaultUnit = inValue;
		return inValue;
	}

	public String getQuantity() {
		return quantity;
	}

	/**
	 * Quantity stays text, so "2" and "2.0" count as different values in equals and hashCode;
	 * nothing converts it to a number.
	 */
	public String setQuantity(String inValue) {
		this.quantity = inValue;
		return inValue;
	}

	public String getAllocationType() {
		return allocationType;
	}

	public String setAllocationType(String inValue) {
		this.allocationType = inValue;
		return inValue;
	}

	public String getCmpIdPath() {
		return cmpIdPath;
	}

	public String setCmpIdPath(String inValue) {
		this.cmpIdPath = inValue;
		return inValue;
	}

	public String getLineNumberPath() {
		return lineNumberPath;
	}

	public String setLineNumberPath(String inValue) {
		this.lineNumberPath = inValue;
		return inValue;
	}


	public String getAssemblyNumber() {
		return assemblyNumber;
	}

	public String setAssemblyNumber(String inValue) {
		this.assemblyNumber = inValue;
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
		// DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in
		// brackets, for example
		// CsvBeginOperationToPartLink@1b6d3586[COMMAND_HANDLER=...,typedef=,...]; a null field
		// prints as <null>.
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("typedef", this.typedef);
		builder.append("parentNumber", this.parentNumber);
		builder.append("parentVersion", this.parentVersion);
		builder.append("parentIteration", this.parentIteration);
		builder.append("parentView", this.parentView);
		builder.append("childNumber", this.childNumber);
		builder.append("defaultUnit", this.defaultUnit);
		builder.append("quantity", this.quantity);
		builder.append("allocationType", this.allocationType);
		builder.append("cmpIdPath", this.cmpIdPath);
		builder.append("lineNumberPath", this.lineNumberPath);
		builder.append("assemblyNumber", this.assemblyNumber);
		builder.append("description", this.description);

		return builder.toString();
	}

    @Override
    public int hashCode() {
        // HashCodeBuilder accepts nulls, so a field set to null through a setter adds to the hash
        // without throwing.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.parentNumber);
        builder.append(this.parentVersion);
        builder.append(this.parentIteration);
        builder.append(this.parentView);
        builder.append(this.childNumber);
        builder.append(this.defaultUnit);
        builder.append(this.quantity);
        builder.append(this.allocationType);
        builder.append(this.cmpIdPath);
        builder.append(this.lineNumberPath);
        builder.append(this.assemblyNumber);
        builder.append(this.description);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (obj instanceof CsvBeginOperationToPartLink) {
        	CsvBeginOperationToPartLink other = (CsvBeginOperationToPartLink) obj;
            // EqualsBuilder treats two nulls as equal. After the first mismatch, later appends
            // skip their comparison, and isEquals returns the combined result. Two fresh records
            // compare equal until, for example, setQuantity("1") is called on only one of them.
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.typedef, other.typedef);
            builder.append(this.parentNumber, other.parentNumber);
            builder.append(this.parentVersion, other.parentVersion);
            builder.append(this.parentIteration, other.parentIteration);
            builder.append(this.parentView, other.parentView);
            builder.append(this.childNumber, other.childNumber);
            builder.append(this.defaultUnit, other.defaultUnit);
            builder.append(this.quantity, other.quantity);
            builder.append(this.allocationType, other.allocationType);
            builder.append(this.cmpIdPath, other.cmpIdPath);
            builder.append(this.lineNumberPath, other.lineNumberPath);
            builder.append(this.assemblyNumber, other.assemblyNumber);
            builder.append(this.description, other.description);
            return builder.isEquals();
        } else {
            return false;
        }
    }
}
