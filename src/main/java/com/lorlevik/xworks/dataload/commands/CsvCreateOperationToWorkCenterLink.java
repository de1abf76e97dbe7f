/*
 * Holds the text values of one load command: a fixed handler string plus twelve data fields.
 * Besides the parent and child values there is a second number, version, iteration and view group,
 * together with a department field. XStream populates an instance from XML through the
 * annotations, or callers use the setters; the getters return the stored text. No value is checked
 * or converted. toString, hashCode and equals cover the same thirteen fields in the same order, so
 * any new field must be added to all three.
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
 * XStream maps instances to the element csvCreateOperationToWorkCenterLink. Each data field is a
 * child element with a csv prefix, so plantIteration is read from <csvplantIteration>.
 */
@XStreamAlias("csvCreateOperationToWorkCenterLink")
public class CsvCreateOperationToWorkCenterLink extends BaseDataLoadCommand
{
	/**
	 * Written as the handler attribute of the root element. It has no setter, so only the
	 * initializer or reflection, such as XStream unmarshalling, sets it. It is included in
	 * equality, so differing handler text alone makes two commands unequal.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createOperationToWorkCenterLink";
	/**
	 * Data fields start as the empty string rather than null, so a freshly constructed command
	 * prints and compares with empty values. Setting null is allowed, and the builders below then
	 * treat that field as null, not as empty.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "";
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
	 * This group of number, version, iteration and view fields is stored separately from the
	 * parent group. Setting one group never changes the other, and both groups take part in equals
	 * and hashCode.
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
	
	
	public String getTypedef () {
		return typedef;
	}
	
	/**
	 * Each setter here stores the argument unchanged, including null or untrimmed text, and
	 * returns the stored value.
	 */
	public String setTypedef(final String inputTypedef) {
		typedef = inputTypedef;
		return typedef;
	}
	
	public String getParentNumber () {
		return parentNumber;
	}
	
	public String setParentNumber(final String inputParentNumber) {
		parentNumber = inputParentNumber;
		return parentNumber;
	}
	
	public String getParentVersion () {
		return parentVersion;
	}
	
	public String setParentVersion(final String inputParentVersion) {
		parentVersion = inputParentVersion;
		return parentVersion;
	}
	
	public String getParentIteration () {
		return parentIteration;
	}
	
	public String setParentIteration(final String inputParentIteration) {
		parentIteration = inputParentIteration;
		return parentIteration;
	}
	
	public String getParentView () {
		return parentView;
	}
	
	public String setParentView(final String inputParentView) {
		parentView = inputParentView;
		return parentView;
	}
	
	public String getChildNumber () {
		return childNumber;
	}
	
	public String setChildNumber(final String inputChildNumber) {
		childNumber = inputChildNumber;
		return childNumber;
	}
	
	public String getPlantNumber () {
		return plantNumber;
	}
	
	public String setPlantNumber(final String inputPlantNumber) {
		plantNumber = inputPlantNumber;
		return plantNumber;
	}

	public String getPlantVersion () {
		return plantVersion;
	}
	
	public String setPlantVersion(final String inputPlantVersion) {
		plantVersion = inputPlantVersion;
		return plantVersion;
	}

	public String getPlantIteration () {
		return plantIteration;
	}
	
	public String setPlantIteration(final String inputPlantIteration) {
		plantIteration = inputPlantIteration;
		return plantIteration;
	}
	
	public String getPlantView () {
		return plantView;
	}
	
	public String setPlantView(final String inputPlantView) {
		plantView = inputPlantView;
		return plantView;
	}

	public String getDepartment () {
		return department;
	}
	
	public String setDepartment(final String inputDepartment) {
		department = inputDepartment;
		return department;
	}

	public String getDescription () {
		return description;
	}
	
	public String setDescription(final String inputDescription) {
		description = inputDescription;
		return description;
	}
	
	/**
	 * DEFAULT_STYLE output looks like
	 * ...[COMMAND_HANDLER=...,typedef=,parentNumber=A1,...,department=,description=]. Empty fields
	 * show nothing after the equals sign, and null fields show <null>.
	 */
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
			builder.append("childNumber", this.childNumber);
			builder.append("plantNumber", this.plantNumber);
			builder.append("plantVersion", this.plantVersion);
			builder.append("plantIteration", this.plantIteration);
			builder.append("plantView", this.plantView);
			builder.append("department", this.department);
			builder.append("description", this.description);
		return builder.toString();
	}
	
	/**
	 * Folds the thirteen fields, in this order, into HashCodeBuilder with its default seed and
	 * multiplier. The list must match the fields compared in equals so that equal commands hash
	 * alike. Reordering changes only the numeric value. Inherited state is not included.
	 */
	public int hashCode() {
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
	
	/**
	 * The same reference gives true. A null argument, or an object that is neither this type nor a
	 * subclass, gives false.
	 */
	public boolean equals(Object obj)
	{
		if(obj == this)
		{
			return true;
		}
		
		if(obj instanceof CsvCreateOperationToWorkCenterLink)
		{
			// Compares field by field with null-aware equality: null equals null, null differs
			// from the empty string, and any mismatch, for example plantView "" against null,
			// makes the result false.
			CsvCreateOperationToWorkCenterLink inputCommand = (CsvCreateOperationToWorkCenterLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, inputCommand.COMMAND_HANDLER);
			builder.append(this.typedef, inputCommand.typedef);
			builder.append(this.parentNumber, inputCommand.parentNumber);
			builder.append(this.parentVersion, inputCommand.parentVersion);
			builder.append(this.parentIteration, inputCommand.parentIteration);
			builder.append(this.parentView, inputCommand.parentView);
			builder.append(this.childNumber, inputCommand.childNumber);
			builder.append(this.plantNumber, inputCommand.plantNumber);
			builder.append(this.plantVersion, inputCommand.plantVersion);
			builder.append(this.plantIteration, inputCommand.plantIteration);
			builder.append(this.plantView, inputCommand.plantView);
			builder.append(this.department, inputCommand.department);
			builder.append(this.description, inputCommand.description);
			return builder.isEquals();
		}
		
		return false;
	}
}
