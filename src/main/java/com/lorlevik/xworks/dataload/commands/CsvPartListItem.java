/*
 * Holds one part-list item command as a bean that XStream maps to a csvPartListItem element, with
 * a fixed handler attribute and csv-prefixed child elements. The fields name a parent by number,
 * version, iteration and view, a child by number, and the item's own numbering, quantity, flags,
 * identifiers, graphic reference, organization and type. Every value, including the ones that look
 * numeric, is kept as an unparsed string, so equality is textual: a quantity of 1 and one of 01
 * make two different items. toString, hashCode and equals walk the handler and all twenty data
 * fields in declaration order.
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
 * With annotations processed by XStream, this alias sets the element name written for an item
 * command.
 */
@XStreamAlias(value = "csvPartListItem")
public class CsvPartListItem extends BaseDataLoadCommand {

	/**
	 * Serialized as the handler attribute of the element; no setter is offered, and the value
	 * takes part in equality and hashing alongside the data fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.arbortext.windchill.partlist.LoadPartList.createPartListItem";

	/**
	 * The four parent fields together describe the parent; this class never checks that they are
	 * set together, and equals compares each one separately.
	 */
	@XStreamAlias(value = "csvparentNumber")
	private String parentNumber = "";

	@XStreamAlias(value = "csvparentVersion")
	private String parentVersion = "";

	@XStreamAlias(value = "csvparentIteration")
	private String parentIteration = "";

	@XStreamAlias(value = "csvparentView")
	private String parentView = "";

	/**
	 * The child is named by number alone, with no version, iteration or view fields beside it,
	 * unlike the parent.
	 */
	@XStreamAlias(value = "csvchildNumber")
	private String childNumber = "";

	@XStreamAlias(value = "csvitemNumber")
	private String itemNumber = "";

	@XStreamAlias(value = "csvlineNumber")
	private String lineNumber = "";

	@XStreamAlias(value = "csvitemSequenceNumber")
	private String itemSequenceNumber = "";

	@XStreamAlias(value = "csvindenture")
	private String indenture = "";

	/**
	 * Quantity, indenture and the several number fields stay text; no range or numeric check
	 * happens, so an empty string or a value like 2.5 is stored as given.
	 */
	@XStreamAlias(value = "csvquantity")
	private String quantity = "";

	@XStreamAlias(value = "csvserviceable")
	private String serviceable = "";

	@XStreamAlias(value = "csvillustrated")
	private String illustrated = "";

	@XStreamAlias(value = "csvremarks")
	private String remarks = "";

	/**
	 * Although the name is plural, the value is one string; this class does no splitting, so any
	 * separator convention belongs to whatever reads the field.
	 */
	@XStreamAlias(value = "csvinstanceIds")
	private String instanceIds = "";

	@XStreamAlias(value = "csvcomponentIds")
	private String componentIds = "";

	@XStreamAlias(value = "csvstructureId")
	private String structureId = "";

	@XStreamAlias(value = "csvgraphicRef")
	private String graphicRef = "";

	@XStreamAlias(value = "csvorganizationName")
	private String organizationName = "";

	@XStreamAlias(value = "csvorganizationID")
	private String organizationID = "";

	/**
	 * Declared last and likewise appended last in toString, hashCode and equals; a new field
	 * should be added to all three methods to keep them in step.
	 */
	@XStreamAlias(value = "csvtypedef")
	private String typedef = "";

	/**
	 * @return the parentNumber
	 */
	public String getParentNumber() {
		return parentNumber;
	}

	/**
	 * @param parentNumber
	 *            the parentNumber to set
	 */
	public String setParentNumber(String parentNumber) {
		// No check links this value to the other parent fields; each setter changes only its own
		// field.
		this.parentNumber = parentNumber;
		// Hands back the argument it stored, not the value it replaced.
		return parentNumber;
	}

	/**
	 * @return the parentVersion
	 */
	public String getParentVersion() {
		return parentVersion;
	}

	/**
	 * @param parentVersion
	 *            the parentVersion to set
	 */
	public String setParentVersion(String parentVersion) {
		this.parentVersion = parentVersion;
		return parentVersion;
	}

	/**
	 * @return the parentIteration
	 */
	public String getParentIteration() {
		return parentIteration;
	}

	/**
	 * @param parentIteration
	 *            the parentIteration to set
	 */
	public String setParentIteration(String parentIteration) {
		this.parentIteration = parentIteration;
		return parentIteration;
	}

	/**
	 * @return the parentView
	 */
	public String getParentView() {
		return parentView;
	}

	/**
	 * @param parentView
	 *            the parentView to set
	 */
	public String setParentView(String parentView) {
		this.parentView = parentView;
		return parentView;
	}

	/**
	 * @return the childNumber
	 */
	public String getChildNumber() {
		return childNumber;
	}

	/**
	 * @param childNumber
	 *            the childNumber to set
	 */
	public String setChildNumber(String childNumber) {
		this.childNumber = childNumber;
		return childNumber;
	}

	/**
	 * @return the itemNumber
	 */
	public String getItemNumber() {
		return itemNumber;
	}

	/**
	 * @param itemNumber
	 *            the itemNumber to set
	 */
	public String setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return itemNumber;
	}

	/**
	 * @return the lineNumber
	 */
	public String getLineNumber() {
		return lineNumber;
	}

	/**
	 * @param lineNumber
	 *            the lineNumber to set
	 */
	public String setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
		return lineNumber;
	}

	/**
	 * @return the itemSequenceNumber
	 */
	public String getItemSequenceNumber() {
		return itemSequenceNumber;
	}

	/**
	 * @param itemSequenceNumber
	 *            the itemSequenceNumber to set
	 */
	public String setItemSequenceNumber(String itemSequenceNumber) {
		this.itemSequenceNumber = itemSequenceNumber;
		return itemSequenceNumber;
	}

	/**
	 * @return the indenture
	 */
	public String getIndenture() {
		return indenture;
	}

	/**
	 * @param indenture
	 *            the indenture to set
	 */
	public String setIndenture(String indenture) {
		this.indenture = indenture;
		return indenture;
	}

	/**
	 * @return the quantity
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity
	 *            the quantity to set
	 */
	public String setQuantity(String quantity) {
		// Stored verbatim, so 2 and 2.0 remain distinct values for equals and hashCode.
		this.quantity = quantity;
		return quantity;
	}

	/**
	 * @return the serviceable
	 */
	public String getServiceable() {
		return serviceable;
	}

	/**
	 * @param serviceable
	 *            the serviceable to set
	 */
	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}

	/**
	 * @return the illustrated
	 */
	public String getIllustrated() {
		return illustrated;
	}

	/**
	 * @param illustrated
	 *            the illustrated to set
	 */
	public String setIllustrated(String illustrated) {
		this.illustrated = illustrated;
		return illustrated;
	}

	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks
	 *            the remarks to set
	 */
	public String setRemarks(String remarks) {
		this.remarks = remarks;
		return remarks;
	}

	/**
	 * @return the instanceIds
	 */
	public String getInstanceIds() {
		return instanceIds;
	}

	/**
	 * @param instanceIds
	 *            the instanceIds to set
	 */
	public String setInstanceIds(String instanceIds) {
		this.instanceIds = instanceIds;
		return instanceIds;
	}

	/**
	 * @return the componentIds
	 */
	public String getComponentIds() {
		return componentIds;
	}

	/**
	 * @param componentIds
	 *            the componentIds to set
	 */
	public String setComponentIds(String componentIds) {
		this.componentIds = componentIds;
		return componentIds;
	}

	/**
	 * @return the structureId
	 */
	public String getStructureId() {
		return structureId;
	}

	/**
	 * @param structureId
	 *            the structureId to set
	 */
	public String setStructureId(String structureId) {
		this.structureId = structureId;
		return structureId;
	}

	/**
	 * @return the graphicRef
	 */
	public String getGraphicRef() {
		return graphicRef;
	}

	/**
	 * @param graphicRef
	 *            the graphicRef to set
	 */
	public String setGraphicRef(String graphicRef) {
		this.graphicRef = graphicRef;
		return graphicRef;
	}

	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}

	/**
	 * @param organizationName
	 *            the organizationName to set
	 */
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	/**
	 * @return the organizationID
	 */
	public String getOrganizationID() {
		return organizationID;
	}

	/**
	 * @param organizationID
	 *            the organizationID to set
	 */
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}

	/**
	 * @return the typedef
	 */
	public String getTypedef() {
		return typedef;
	}

	/**
	 * @param typedef
	 *            the typedef to set
	 */
	public String setTypedef(String typedef) {
		// Like the other setters, accepts null, which then prints as <null> in toString.
		this.typedef = typedef;
		return typedef;
	}

	@Override
	public String toString() {
		// Produces ClassName@hexIdentity followed by every field in brackets; the handler comes
		// first, then the fields in the order they are declared.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("parentNumber", this.parentNumber);
		tsb.append("parentVersion", this.parentVersion);
		tsb.append("parentIteration", this.parentIteration);
		tsb.append("parentView", this.parentView);
		tsb.append("childNumber", this.childNumber);
		tsb.append("itemNumber", this.itemNumber);
		tsb.append("lineNumber", this.lineNumber);
		tsb.append("itemSequenceNumber", this.itemSequenceNumber);
		tsb.append("indenture", this.indenture);
		tsb.append("quantity", this.quantity);
		tsb.append("serviceable", this.serviceable);
		tsb.append("illustrated", this.illustrated);
		tsb.append("remarks", this.remarks);
		tsb.append("instanceIds", this.instanceIds);
		tsb.append("componentIds", this.componentIds);
		tsb.append("structureId", this.structureId);
		tsb.append("graphicRef", this.graphicRef);
		tsb.append("organizationName", this.organizationName);
		tsb.append("organizationID", this.organizationID);
		tsb.append("typedef", this.typedef);

		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Follows the same 17 and 37 scheme as the other commands, so the append order below
		// decides the result; reordering lines changes every hash even when no value changes.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.parentNumber);
		hcb.append(this.parentVersion);
		hcb.append(this.parentIteration);
		hcb.append(this.parentView);
		hcb.append(this.childNumber);
		hcb.append(this.itemNumber);
		hcb.append(this.lineNumber);
		hcb.append(this.itemSequenceNumber);
		hcb.append(this.indenture);
		hcb.append(this.quantity);
		hcb.append(this.serviceable);
		hcb.append(this.illustrated);
		hcb.append(this.remarks);
		hcb.append(this.instanceIds);
		hcb.append(this.componentIds);
		hcb.append(this.structureId);
		hcb.append(this.graphicRef);
		hcb.append(this.organizationName);
		hcb.append(this.organizationID);
		hcb.append(this.typedef);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object arg) {
		// The identity shortcut returns true before any field is examined.
		if (this == arg)
			return true;

		// Null and objects of other types reach the final return false; subclass instances pass
		// this test.
		if (arg instanceof CsvPartListItem) {
			CsvPartListItem input = (CsvPartListItem) arg;

			// Each append compares one pair with equals and stops comparing after the first
			// mismatch, with two nulls counted as equal.
			EqualsBuilder eb = new EqualsBuilder();

			// The handler is compared first; two commands whose handlers differ never compare
			// equal, whatever their fields hold.
			eb.append(this.COMMAND_HANDLER, input.COMMAND_HANDLER);
			eb.append(this.parentNumber, input.parentNumber);
			eb.append(this.parentVersion, input.parentVersion);
			eb.append(this.parentIteration, input.parentIteration);
			eb.append(this.parentView, input.parentView);
			eb.append(this.childNumber, input.childNumber);
			eb.append(this.itemNumber, input.itemNumber);
			eb.append(this.lineNumber, input.lineNumber);
			eb.append(this.itemSequenceNumber, input.itemSequenceNumber);
			eb.append(this.indenture, input.indenture);
			eb.append(this.quantity, input.quantity);
			eb.append(this.serviceable, input.serviceable);
			eb.append(this.illustrated, input.illustrated);
			eb.append(this.remarks, input.remarks);
			eb.append(this.instanceIds, input.instanceIds);
			eb.append(this.componentIds, input.componentIds);
			eb.append(this.structureId, input.structureId);
			eb.append(this.graphicRef, input.graphicRef);
			eb.append(this.organizationName, input.organizationName);
			eb.append(this.organizationID, input.organizationID);
			eb.append(this.typedef, input.typedef);

			// Only the fields of this class decide the result; superclass state is not consulted.
			return eb.isEquals();
		}

		return false;
	}

}
