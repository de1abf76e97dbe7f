/*
 * Describes one equivalence-link load command as a plain data object that XStream maps to and from
 * an XML element named csvCreateEquivalenceLink. A handler string travels as an XML attribute.
 * Thirteen string fields, each starting as an empty string, travel as child elements: parent and
 * child number, version, iteration and view, plus typedef, description, the two contexts and
 * consumable. toString, hashCode and equals all walk the same fourteen fields in the same order,
 * which keeps equal commands hashing alike.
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
 * The alias fixes the XML element name, so renaming the Java class does not change the stored
 * format, but changing this value does.
 */
@XStreamAlias(value="csvCreateEquivalenceLink")
public class CsvCreateEquivalenceLink extends BaseDataLoadCommand  {
	
	/**
	 * Written as the "handler" attribute instead of a child element. The field has no setter and
	 * is not final, so only its initializer or XStream's reflective unmarshalling gives it a
	 * value. It takes part in equals and hashCode, so two commands with different handler
	 * attributes never compare equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String 	COMMAND_HANDLER = "wt.associativity.LoadAssociativityLinks.createEquivalenceLink";
	/**
	 * Each element name is the field name with a "csv" prefix; changing an alias breaks reading of
	 * XML already written with the old name.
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
		@XStreamAlias("csvchildVersion")
		private String childVersion = "";
		@XStreamAlias("csvchildIteration")
		private String childIteration = "";
		@XStreamAlias("csvchildView")
		private String childView = "";
		@XStreamAlias("csvdescription")
		private String description = "";
		@XStreamAlias("csvupstreamContext")
		private String upstreamContext = "";
		@XStreamAlias("csvdownstreamContext")
		private String downstreamContext = "";
		@XStreamAlias("csvconsumable")
		private String consumable = "";
		public String getTypedef() {
			return typedef;
		}
		/**
		 * The setter hands back the value it stored, so a caller can assign and use it in one
		 * expression; like the other setters, it accepts null without a check.
		 */
		public String setTypedef(String typedef) {
			this.typedef = typedef;return typedef;
		}
		public String getParentNumber() {
			return parentNumber;
		}
		public String setParentNumber(String parentNumber) {
			this.parentNumber = parentNumber;return parentNumber;
		}
		public String getParentVersion() {
			return parentVersion;
		}
		public String setParentVersion(String parentVersion) {
			this.parentVersion = parentVersion;return parentVersion;
		}
		public String getParentIteration() {
			return parentIteration;
		}
		public String setParentIteration(String parentIteration) {
			this.parentIteration = parentIteration;return parentIteration;
		}
		public String getParentView() {
			return parentView;
		}
		public String setParentView(String parentView) {
			this.parentView = parentView;return parentView;
		}
		public String getChildNumber() {
			return childNumber;
		}
		public String setChildNumber(String childNumber) {
			this.childNumber = childNumber;return childNumber;
		}
		public String getChildVersion() {
			return childVersion;
		}
		public String setChildVersion(String childVersion) {
			this.childVersion = childVersion;return childVersion;
		}
		public String getChildIteration() {
			return childIteration;
		}
		public String setChildIteration(String childIteration) {
			this.childIteration = childIteration;return childIteration;
		}
		public String getChildView() {
			return childView;
		}
		public String setChildView(String childView) {
			this.childView = childView;return childView;
		}
		public String getDescription() {
			return description;
		}
		public String setDescription(String description) {
			this.description = description;return description;
		}
		public String getUpstreamContext() {
			return upstreamContext;
		}
		public String setUpstreamContext(String upstreamContext) {
			this.upstreamContext = upstreamContext;return upstreamContext;
		}
		public String getDownstreamContext() {
			return downstreamContext;
		}
		public String setDownstreamContext(String downstreamContext) {
			this.downstreamContext = downstreamContext;return downstreamContext;
		}
		public String getConsumable() {
			return consumable;
		}
		public String setConsumable(String consumable) {
			this.consumable = consumable;return consumable;
		}
		@Override
		public String toString() {
			// DEFAULT_STYLE prints the class name, identity hash and bracketed pairs, such as
			// CsvCreateEquivalenceLink@1a2b[COMMAND_HANDLER=...,typedef=,...], and shows a null
			// field as <null>. Only the fields declared in this class are printed, not any state
			// held by BaseDataLoadCommand.
			ToStringBuilder toStringBuilder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
			toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
			toStringBuilder.append("typedef", this.typedef);
			toStringBuilder.append("parentNumber", this.parentNumber);
			toStringBuilder.append("parentVersion", this.parentVersion);
			toStringBuilder.append("parentIteration", this.parentIteration);
			toStringBuilder.append("parentView", this.parentView);
			toStringBuilder.append("childNumber", this.childNumber);
			toStringBuilder.append("childVersion", this.childVersion);
			toStringBuilder.append("childIteration", this.childIteration);
			toStringBuilder.append("childView", this.childView);
			toStringBuilder.append("description", this.description);
			toStringBuilder.append("upstreamContext", this.upstreamContext);
			toStringBuilder.append("downstreamContext", this.downstreamContext);
			toStringBuilder.append("consumable", this.consumable);
			return toStringBuilder.toString();
		}
		@Override
		public int hashCode() {
			// Starts from 17 and, for each field, multiplies the running total by 37 and adds that
			// field's hashCode, with int overflow wrapping. A null field adds nothing after the
			// multiply. The fields must stay in step with those compared in equals.
			HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
			hashCodeBuilder.append(this.COMMAND_HANDLER);
			hashCodeBuilder.append(this.typedef);
			hashCodeBuilder.append(this.parentNumber);
			hashCodeBuilder.append(this.parentVersion);
			hashCodeBuilder.append(this.parentIteration);
			hashCodeBuilder.append(this.parentView);
			hashCodeBuilder.append(this.childNumber);
			hashCodeBuilder.append(this.childVersion);
			hashCodeBuilder.append(this.childIteration);
			hashCodeBuilder.append(this.childView);
			hashCodeBuilder.append(this.description);
			hashCodeBuilder.append(this.upstreamContext);
			hashCodeBuilder.append(this.downstreamContext);
			hashCodeBuilder.append(this.consumable);
			return hashCodeBuilder.toHashCode();
		}
		@Override
		public boolean equals(Object obj) {
			// The same instance is equal to itself without comparing any fields.
			if ( this == obj) return true;
			// instanceof is false for null and for other classes, so both fall through to false. A
			// subclass instance still passes this check.
			if ( obj  instanceof CsvCreateEquivalenceLink) {
			final CsvCreateEquivalenceLink newobj  = (CsvCreateEquivalenceLink) obj;
			EqualsBuilder equalBuilder = new EqualsBuilder();
			equalBuilder.append(this.COMMAND_HANDLER, newobj.COMMAND_HANDLER);
			equalBuilder.append(this.typedef, newobj.typedef);
			equalBuilder.append(this.parentNumber, newobj.parentNumber);
			equalBuilder.append(this.parentVersion, newobj.parentVersion);
			equalBuilder.append(this.parentIteration, newobj.parentIteration);
			equalBuilder.append(this.parentView, newobj.parentView);
			equalBuilder.append(this.childNumber, newobj.childNumber);
			equalBuilder.append(this.childVersion, newobj.childVersion);
			equalBuilder.append(this.childIteration, newobj.childIteration);
			equalBuilder.append(this.childView, newobj.childView);
			equalBuilder.append(this.description, newobj.description);
			equalBuilder.append(this.upstreamContext, newobj.upstreamContext);
			equalBuilder.append(this.downstreamContext, newobj.downstreamContext);
			equalBuilder.append(this.consumable, newobj.consumable);
			// Equal only if all fourteen pairs match by String.equals. Two nulls count as a match,
			// but null and "" do not.
			return equalBuilder.isEquals();
			}
			return false;
		}
	
	
}
