/*
 * Holds the text values of one load command: a fixed handler string plus thirteen data fields,
 * including four beyond the parent, child, unit, quantity and description values. XStream fills an
 * instance from XML through the annotations, or callers use the setters; other code reads it back
 * through the getters. Nothing here validates or converts a value. toString, hashCode and equals
 * each list the same fourteen fields in the same order. Adding a field therefore means changing
 * all three, plus its accessor pair and alias, or equality and hashing drift apart.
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
 * XStream uses csvCreateOperationToPartLink as the root element name. Each data field maps to a
 * child element named with a csv prefix, so lineNumberPath is read from and written to
 * <csvlineNumberPath>.
 */
@XStreamAlias("csvCreateOperationToPartLink")
public class CsvCreateOperationToPartLink extends BaseDataLoadCommand
{
	/**
	 * Serialized as the handler attribute on the root element. It has no setter, so outside the
	 * initializer only reflection such as XStream unmarshalling can replace it. Because equals
	 * compares it, two commands with the same data but different handler text are not equal.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.operation.LoadOperation.createOperationToPartLink";
	/**
	 * Each data field defaults to the empty string, so an unpopulated command prints and compares
	 * with empty values rather than null. A setter called with null stores null, which equals and
	 * hashCode treat as distinct from empty.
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
	@XStreamAlias("csvdefaultUnit")
	private String defaultUnit = "";
	@XStreamAlias("csvquantity")
	private String quantity = "";
	/**
	 * Like the other fields, these are free text. No method checks a path format, a number or an
	 * allowed set of allocation values, so whatever the XML or a setter supplies is kept
	 * unchanged.
	 */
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
	
	
	public String getTypedef () {
		return typedef;
	}
	
	/**
	 * Every setter in this class assigns the argument without trimming or null checks and returns
	 * the value just stored, which lets a caller chain the result into another call.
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

	public String getDefaultUnit () {
		return defaultUnit;
	}
	
	public String setDefaultUnit(final String inputdefaultUnit) {
		defaultUnit = inputdefaultUnit;
		return defaultUnit;
	}
	
	public String getQuantity () {
		return quantity;
	}
	
	public String setQuantity(final String inputQuantity) {
		quantity = inputQuantity;
		return quantity;
	}

	public String getAllocationType () {
		return allocationType;
	}
	
	public String setAllocationType(final String inputAllocationType) {
		allocationType = inputAllocationType;
		return allocationType;
	}

	public String getCmpIdPath () {
		return cmpIdPath;
	}
	
	public String setCmpIdPath(final String inputCmpIdPath) {
		cmpIdPath = inputCmpIdPath;
		return cmpIdPath;
	}

	public String getLineNumberPath () {
		return lineNumberPath;
	}
	
	public String setLineNumberPath(final String inputLineNumberPath) {
		lineNumberPath = inputLineNumberPath;
		return lineNumberPath;
	}

	public String getAssemblyNumber () {
		return assemblyNumber;
	}
	
	public String setAssemblyNumber(final String inputAssemblyNumber) {
		assemblyNumber = inputAssemblyNumber;
		return assemblyNumber;
	}

	public String getDescription () {
		return description;
	}
	
	public String setDescription(final String inputDescription) {
		description = inputDescription;
		return description;
	}
	
	/**
	 * DEFAULT_STYLE gives the class name, an identity hash and the fields in brackets, e.g.
	 * ...[COMMAND_HANDLER=...,typedef=,parentNumber=A1,...,description=]. An empty field prints as
	 * nothing after the equals sign, and a null prints as <null>.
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
			builder.append("defaultUnit", this.defaultUnit);
			builder.append("quantity", this.quantity);
			builder.append("allocationType", this.allocationType);
			builder.append("cmpIdPath", this.cmpIdPath);
			builder.append("lineNumberPath", this.lineNumberPath);
			builder.append("assemblyNumber", this.assemblyNumber);
			builder.append("description", this.description);
		return builder.toString();
	}
	
	/**
	 * Uses HashCodeBuilder's default seed and multiplier, folding in each field in order. The
	 * field list must stay identical to the one in equals for equal objects to share a hash.
	 * Changing the order only changes the numeric result. Superclass state is not part of the
	 * hash.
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
		builder.append(this.defaultUnit);
		builder.append(this.quantity);
		builder.append(this.allocationType);
		builder.append(this.cmpIdPath);
		builder.append(this.lineNumberPath);
		builder.append(this.assemblyNumber);
		builder.append(this.description);
		
		return builder.toHashCode();
	}
	
	/**
	 * The same reference returns true immediately. A null argument fails instanceof and returns
	 * false.
	 */
	public boolean equals(Object obj)
	{
		if(obj == this)
		{
			return true;
		}
		
		// Subclass instances also pass this check. Every field pair is then compared with
		// null-aware equality, so null matches null but differs from the empty string, and a
		// single differing field, such as quantity "2" against "2.0", makes the result false.
		if(obj instanceof CsvCreateOperationToPartLink)
		{
			CsvCreateOperationToPartLink inputCommand = (CsvCreateOperationToPartLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, inputCommand.COMMAND_HANDLER);
			builder.append(this.typedef, inputCommand.typedef);
			builder.append(this.parentNumber, inputCommand.parentNumber);
			builder.append(this.parentVersion, inputCommand.parentVersion);
			builder.append(this.parentIteration, inputCommand.parentIteration);
			builder.append(this.parentView, inputCommand.parentView);
			builder.append(this.childNumber, inputCommand.childNumber);
			builder.append(this.defaultUnit, inputCommand.defaultUnit);
			builder.append(this.quantity, inputCommand.quantity);
			builder.append(this.allocationType, inputCommand.allocationType);
			builder.append(this.cmpIdPath, inputCommand.cmpIdPath);
			builder.append(this.lineNumberPath, inputCommand.lineNumberPath);
			builder.append(this.assemblyNumber, inputCommand.assemblyNumber);
			builder.append(this.description, inputCommand.description);
			return builder.isEquals();
		}
		
		return false;
	}
}
