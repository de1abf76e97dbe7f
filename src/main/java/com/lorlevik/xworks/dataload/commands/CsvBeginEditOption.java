/*
 * Describes one load command as an XStream-mapped bean with the handler as an attribute and nine
 * string fields as csv-prefixed child elements. The fields are filled through the setters and read
 * back through the getters. toString, hashCode and equals each cover the handler plus all nine
 * fields in the same order, so any field added later must be added to each of the three methods
 * together.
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
 * The handler value defaults per instance to the string below, is written as the handler attribute
 * and has no setter.
 */
@XStreamAlias("csvBeginEditOption")
public class CsvBeginEditOption extends BaseDataLoadCommand {
   // ATTRIBUTES

	@XStreamAsAttribute()
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginEditOption";
	/**
	 * Each alias is csv plus the field name, so the field number maps to the element csvnumber.
	 */
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvoptionDataType")
	private String optionDataType = "";
	/**
	 * QoMName and OverrideDisplayUnits keep their capitals in the field, the getter and setter
	 * stems and the alias alike, so their elements are csvQoMName and csvOverrideDisplayUnits.
	 */
	@XStreamAlias("csvQoMName")
	private String QoMName = "";
	@XStreamAlias("csvOverrideDisplayUnits")
	private String OverrideDisplayUnits = "";
	/**
	 * requiredOption and singleChoiceSelection are held as text rather than booleans. Values are
	 * stored as given, and nothing here checks them.
	 */
	@XStreamAlias("csvrequiredOption")
	private String requiredOption = "";
	@XStreamAlias("csvsingleChoiceSelection")
	private String singleChoiceSelection = "";

	// OPERATIONS

	public String getNumber() {
		return number;
	}

	/**
	 * Returns the argument rather than this, so setters cannot be chained. A null is stored as
	 * given.
	 */
	public String setNumber(String number) {
		this.number = number;
		return number;
	}
	public String getName() {
		return name;
	}

	public String setName(String name) {
		this.name = name;
		return name;
	}
	public String getContainerPath() {
		return containerPath;
	}

	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}
	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	public String getOptionDataType() {
		return optionDataType;
	}

	public String setOptionDataType(String optionDataType) {
		this.optionDataType = optionDataType;
		return optionDataType;
	}
	public String getQoMName() {
		return QoMName;
	}

	/**
	 * The parameter shares the field's name, so the this. prefix is what makes the assignment
	 * reach the field.
	 */
	public String setQoMName(String QoMName) {
		this.QoMName = QoMName;
		return QoMName;
	}
	public String getOverrideDisplayUnits() {
		return OverrideDisplayUnits;
	}

	public String setOverrideDisplayUnits(String OverrideDisplayUnits) {
		this.OverrideDisplayUnits = OverrideDisplayUnits;
		return OverrideDisplayUnits;
	}
	public String getRequiredOption() {
		return requiredOption;
	}

	public String setRequiredOption(String requiredOption) {
		this.requiredOption = requiredOption;
		return requiredOption;
	}
	public String getSingleChoiceSelection() {
		return singleChoiceSelection;
	}

	public String setSingleChoiceSelection(String singleChoiceSelection) {
		this.singleChoiceSelection = singleChoiceSelection;
		return singleChoiceSelection;
	}

	@Override
	public String toString( ) {
		// Output starts with the class name and identity hash, then lists the handler and the nine
		// fields as name=value pairs, with <null> for unset-to-null fields.
		ToStringBuilder tsb = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("number", this.number);
		tsb.append("name", this.name);
		tsb.append("containerPath", this.containerPath);
		tsb.append("description", this.description);
		tsb.append("optionDataType", this.optionDataType);
		tsb.append("QoMName", this.QoMName);
		tsb.append("OverrideDisplayUnits", this.OverrideDisplayUnits);
		tsb.append("requiredOption", this.requiredOption);
		tsb.append("singleChoiceSelection", this.singleChoiceSelection);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// With ten values, the result is 17 * 37^10 plus each value's hash times 37 raised to the
		// number of values after it. For example, the handler's hash is multiplied by 37^9 and
		// singleChoiceSelection's by 37^0.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.number);
		hcb.append(this.name);
		hcb.append(this.containerPath);
		hcb.append(this.description);
		hcb.append(this.optionDataType);
		hcb.append(this.QoMName);
		hcb.append(this.OverrideDisplayUnits);
		hcb.append(this.requiredOption);
		hcb.append(this.singleChoiceSelection);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if( this == obj ) {
			return true;
		}

		// A null argument fails instanceof, so the method returns false.
		if( obj instanceof CsvBeginEditOption ) {
			CsvBeginEditOption cmp = (CsvBeginEditOption) obj;
			EqualsBuilder eb = new EqualsBuilder();

			// Reads the same ten values as hashCode. After the first unequal pair, the remaining
			// appends are skipped.
			eb.append(this.COMMAND_HANDLER, cmp.COMMAND_HANDLER);
			eb.append(this.number, cmp.number);
			eb.append(this.name, cmp.name);
			eb.append(this.containerPath, cmp.containerPath);
			eb.append(this.description, cmp.description);
			eb.append(this.optionDataType, cmp.optionDataType);
			eb.append(this.QoMName, cmp.QoMName);
			eb.append(this.OverrideDisplayUnits, cmp.OverrideDisplayUnits);
			eb.append(this.requiredOption, cmp.requiredOption);
			eb.append(this.singleChoiceSelection, cmp.singleChoiceSelection);
			return eb.isEquals();
		}
		else {
			return false;
		}
	}
}
