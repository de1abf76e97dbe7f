/*
 * Holds the text values of one load command: a fixed handler string plus eight data fields, with a
 * parent type and an opLabel value in place of quantity, unit and description. XStream fills an
 * instance from XML through the annotations, or callers use the setters, and the getters return
 * the stored text unchanged. toString, hashCode and equals cover the same nine fields in the same
 * order. Two commands with identical text everywhere are therefore equal and share a hash.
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
 * XStream uses csvCreateOperationUsageLink as the element name. Each data field is a child element
 * with a csv prefix, so opLabel maps to <csvopLabel>.
 */
@XStreamAlias("csvCreateOperationUsageLink")
public class CsvCreateOperationUsageLink extends BaseDataLoadCommand
{
	/**
	 * Serialized as the handler attribute of the root element. Without a setter, only the
	 * initializer or reflection such as XStream unmarshalling sets it. Equality compares it like
	 * any data field.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createOperationUsageLink";
	/**
	 * Data fields default to the empty string, so an unfilled command has no nulls. A setter can
	 * still store null, which equals and hashCode treat as different from empty.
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
	@XStreamAlias("csvparentType")
	private String parentType = "";
	@XStreamAlias("csvchildNumber")
	private String childNumber = "";
	@XStreamAlias("csvopLabel")
	private String opLabel = "";
	
	
	public String getTypedef () {
		return typedef;
	}
	
	/**
	 * Every setter here assigns the argument as given and returns the stored value. There is no
	 * trimming, null check or format check.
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
	
	public String getParentType () {
		return parentType;
	}
	
	public String setParentType(final String inputParentType) {
		parentType = inputParentType;
		return parentType;
	}
	
	public String getChildNumber () {
		return childNumber;
	}
	
	public String setChildNumber(final String inputChildNumber) {
		childNumber = inputChildNumber;
		return childNumber;
	}

	public String getOpLabel () {
		return opLabel;
	}
	
	public String setOpLabel(final String inputOpLabel) {
		opLabel = inputOpLabel;
		return opLabel;
	}

	
	/**
	 * DEFAULT_STYLE prints the class name, an identity hash and the fields in brackets. An empty
	 * field appears as opLabel= and a null field as opLabel=<null>.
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
			builder.append("parentType", this.parentType);
			builder.append("childNumber", this.childNumber);
			builder.append("opLabel", this.opLabel);
		return builder.toString();
	}
	
	/**
	 * Folds the nine fields into HashCodeBuilder's default seed and multiplier in this order. The
	 * list must stay in step with equals so that equal commands hash alike. Superclass state is
	 * not included.
	 */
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
	
	/**
	 * The same reference returns true at once. A null argument fails instanceof and returns false.
	 */
	public boolean equals(Object obj)
	{
		if(obj == this)
		{
			return true;
		}
		
		if(obj instanceof CsvCreateOperationUsageLink)
		{
			// Each field pair is compared with null-aware equality, so null matches only null. One
			// mismatch, such as parentType "A" against "a", makes the result false, because the
			// comparison is case-sensitive.
			CsvCreateOperationUsageLink inputCommand = (CsvCreateOperationUsageLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, inputCommand.COMMAND_HANDLER);
			builder.append(this.typedef, inputCommand.typedef);
			builder.append(this.parentNumber, inputCommand.parentNumber);
			builder.append(this.parentVersion, inputCommand.parentVersion);
			builder.append(this.parentIteration, inputCommand.parentIteration);
			builder.append(this.parentView, inputCommand.parentView);
			builder.append(this.parentType, inputCommand.parentType);
			builder.append(this.childNumber, inputCommand.childNumber);
			builder.append(this.opLabel, inputCommand.opLabel);
			return builder.isEquals();
		}
		
		return false;
	}
}
