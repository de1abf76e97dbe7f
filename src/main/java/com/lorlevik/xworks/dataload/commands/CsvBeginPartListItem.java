/*
 * Holds the twenty-one string fields of one begin-part-list-item load command, mapped by XStream
 * to a csvBeginPartListItem element with the handler path as an attribute and the other fields as
 * csv-prefixed children. The class only stores what setters or unmarshalling put in; it neither
 * parses numbers nor relates the parent-prefixed fields to childNumber. toString, hashCode and
 * equals each list the handler and all twenty data fields in the same order, and a change to one
 * list has to be made in the other two so equal items keep equal hash codes.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginPartListItem")
public class CsvBeginPartListItem extends BaseDataLoadCommand {

	/**
	 * Appears as an attribute, not a child element, in XStream output. No setter exists, so only
	 * its initializer or a handler attribute read during unmarshalling sets it, and equals
	 * compares it like any data field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.arbortext.windchill.partlist.LoadPartList.beginPartListItem";
	
	/**
	 * Empty-string defaults mean every csv element is written even when never set, since XStream
	 * leaves out only null fields; a null passed to a setter removes that element.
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
	
	@XStreamAlias("csvitemNumber")
	private String itemNumber = "";
	
	/**
	 * lineNumber, itemNumber and itemSequenceNumber are three independent strings; nothing here
	 * keeps them consistent with one another or checks that they hold digits.
	 */
	@XStreamAlias("csvlineNumber")
	private String lineNumber = "";
	
	@XStreamAlias("csvitemSequenceNumber")
	private String itemSequenceNumber = "";
	
	@XStreamAlias("csvindenture")
	private String indenture = "";
	
	/**
	 * Quantity is text, not a number, so values such as 2 and 2.0 are different strings and make
	 * otherwise equal items unequal.
	 */
	@XStreamAlias("csvquantity")
	private String quantity = "";
	
	@XStreamAlias("csvserviceable")
	private String serviceable = "";
	
	@XStreamAlias("csvillustrated")
	private String illustrated = "";
	
	@XStreamAlias("csvremarks")
	private String remarks = "";
	
	/**
	 * instanceIds and componentIds each hold one string however many ids it lists; this class does
	 * no splitting, so order and separators inside it affect equals.
	 */
	@XStreamAlias("csvinstanceIds")
	private String instanceIds = "";
	
	@XStreamAlias("csvcomponentIds")
	private String componentIds = "";
	
	@XStreamAlias("csvstructureId")
	private String structureId = "";
	
	@XStreamAlias("csvgraphicRef")
	private String graphicRef = "";
	
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	
	/**
	 * typedef is declared last here, and toString, hashCode and equals likewise append it last,
	 * keeping all three in declaration order.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "";

	public String getParentNumber() {
		return parentNumber;
	}

	/**
	 * Returns the value it stored, not this, so calls cannot be chained, and null is stored as
	 * given.
	 */
	public String setParentNumber(String parentNumber) {
		this.parentNumber = parentNumber;
		return parentNumber;
	}

	public String getParentVersion() {
		return parentVersion;
	}

	public String setParentVersion(String parentVersion) {
		this.parentVersion = parentVersion;
		return parentVersion;
	}

	public String getParentIteration() {
		return parentIteration;
	}

	public String setParentIteration(String parentIteration) {
		this.parentIteration = parentIteration;
		return parentIteration;
	}

	public String getParentView() {
		return parentView;
	}

	public String setParentView(String parentView) {
		this.parentView = parentView;
		return parentView;
	}

	public String getChildNumber() {
		return childNumber;
	}

	public String setChildNumber(String childNumber) {
		this.childNumber = childNumber;
		return childNumber;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return itemNumber;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public String setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
		return lineNumber;
	}

	public String getItemSequenceNumber() {
		return itemSequenceNumber;
	}

	public String setItemSequenceNumber(String itemSequenceNumber) {
		this.itemSequenceNumber = itemSequenceNumber;
		return itemSequenceNumber;
	}

	public String getIndenture() {
		return indenture;
	}

	public String setIndenture(String indenture) {
		this.indenture = indenture;
		return indenture;
	}

	public String getQuantity() {
		return quantity;
	}

	public String setQuantity(String quantity) {
		this.quantity = quantity;
		return quantity;
	}

	public String getServiceable() {
		return serviceable;
	}

	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}

	public String getIllustrated() {
		return illustrated;
	}

	public String setIllustrated(String illustrated) {
		this.illustrated = illustrated;
		return illustrated;
	}

	public String getRemarks() {
		return remarks;
	}

	public String setRemarks(String remarks) {
		this.remarks = remarks;
		return remarks;
	}

	public String getInstanceIds() {
		return instanceIds;
	}

	public String setInstanceIds(String instanceIds) {
		this.instanceIds = instanceIds;
		return instanceIds;
	}

	public String getComponentIds() {
		return componentIds;
	}

	public String setComponentIds(String componentIds) {
		this.componentIds = componentIds;
		return componentIds;
	}

	public String getStructureId() {
		return structureId;
	}

	public String setStructureId(String structureId) {
		this.structureId = structureId;
		return structureId;
	}

	public String getGraphicRef() {
		return graphicRef;
	}

	public String setGraphicRef(String graphicRef) {
		this.graphicRef = graphicRef;
		return graphicRef;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	public String getOrganizationID() {
		return organizationID;
	}

	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Output follows declaration order after the handler, in the form
		// fully-qualified-name@hex-identity-hash[COMMAND_HANDLER=...,parentNumber=...,...,typedef=...].
		// The identity hash is tied to the instance, so equal items usually print differently and
		// this string is unsuitable for comparing them.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		builder.append("COMMAND_HANDLER",COMMAND_HANDLER);
		builder.append("parentNumber",parentNumber);
		builder.append("parentVersion",parentVersion);
		builder.append("parentIteration",parentIteration);
		builder.append("parentView",parentView);
		builder.append("childNumber",childNumber);
		builder.append("itemNumber",itemNumber);
		builder.append("lineNumber",lineNumber);
		builder.append("itemSequenceNumber",itemSequenceNumber);
		builder.append("indenture",indenture);
		builder.append("quantity",quantity);
		builder.append("serviceable",serviceable);
		builder.append("illustrated",illustrated);
		builder.append("remarks",remarks);
		builder.append("instanceIds",instanceIds);
		builder.append("componentIds",componentIds);
		builder.append("structureId",structureId);
		builder.append("graphicRef",graphicRef);
		builder.append("organizationName",organizationName);
		builder.append("organizationID",organizationID);
		builder.append("typedef",typedef);
		
		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Each append computes total = total*37 + fieldHash from a start of 17, with null counting
		// as zero. For two fields with hashes a and b that is (17*37+a)*37+b, so swapping two
		// lines changes the result.
		HashCodeBuilder builder = new HashCodeBuilder();
		
		builder.append(COMMAND_HANDLER);
		builder.append(parentNumber);
		builder.append(parentVersion);
		builder.append(parentIteration);
		builder.append(parentView);
		builder.append(childNumber);
		builder.append(itemNumber);
		builder.append(lineNumber);
		builder.append(itemSequenceNumber);
		builder.append(indenture);
		builder.append(quantity);
		builder.append(serviceable);
		builder.append(illustrated);
		builder.append(remarks);
		builder.append(instanceIds);
		builder.append(componentIds);
		builder.append(structureId);
		builder.append(graphicRef);
		builder.append(organizationName);
		builder.append(organizationID);
		builder.append(typedef);
		
		return builder.toHashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		// An identical reference returns true at once; instanceof yields false for null and other
		// types and accepts subclasses, which then compare on these fields alone.
		if (this == obj)
			return true;
		else if (obj instanceof CsvBeginPartListItem) {
			CsvBeginPartListItem other = (CsvBeginPartListItem) obj;
			
			// The builder ignores later pairs after the first mismatch and treats two nulls as
			// equal, so the first differing field decides the result.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER,other.COMMAND_HANDLER);
			builder.append(parentNumber,other.parentNumber);
			builder.append(parentVersion,other.parentVersion);
			builder.append(parentIteration,other.parentIteration);
			builder.append(parentView,other.parentView);
			builder.append(childNumber,other.childNumber);
			builder.append(itemNumber,other.itemNumber);
			builder.append(lineNumber,other.lineNumber);
			builder.append(itemSequenceNumber,other.itemSequenceNumber);
			builder.append(indenture,other.indenture);
			builder.append(quantity,other.quantity);
			builder.append(serviceable,other.serviceable);
			builder.append(illustrated,other.illustrated);
			builder.append(remarks,other.remarks);
			builder.append(instanceIds,other.instanceIds);
			builder.append(componentIds,other.componentIds);
			builder.append(structureId,other.structureId);
			builder.append(graphicRef,other.graphicRef);
			builder.append(organizationName,other.organizationName);
			builder.append(organizationID,other.organizationID);
			builder.append(typedef,other.typedef);
			
			return builder.isEquals();
		}
		return false;
	}
}
