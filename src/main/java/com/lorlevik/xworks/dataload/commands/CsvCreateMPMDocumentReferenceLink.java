/*
 * Describes a load command for an MPM document reference link that XStream binds to a
 * csvCreateMPMDocumentReferenceLink element. A handler attribute comes with six csv-prefixed child
 * elements: the parent's type, number, version, iteration and view, and a child number, all
 * starting as empty strings. toString, hashCode and equals each run over those seven values in one
 * fixed order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias(value="csvCreateMPMDocumentReferenceLink")
public class CsvCreateMPMDocumentReferenceLink extends BaseDataLoadCommand  {
	
	/**
	 * Marshalled as the "handler" XML attribute. It has no setter, and it is part of the equality
	 * and hash fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String 	COMMAND_HANDLER = "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.createMPMDocumentReferenceLink";
	@XStreamAlias("csvparentType")
		private String parentType = "";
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
		public String getParentType() {
			return parentType;
		}
		/**
		 * Stores and returns the given value unchanged. Null is accepted and later prints as
		 * <null>.
		 */
		public String setParentType(String parentType) {
			this.parentType = parentType;return parentType;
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
		@Override
		public String toString() {
			// Output lists only the seven fields declared here, in declaration order, after the
			// class name and identity hash.
			ToStringBuilder toStringBuilder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
			toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
			toStringBuilder.append("parentType", this.parentType);
			toStringBuilder.append("parentNumber", this.parentNumber);
			toStringBuilder.append("parentVersion", this.parentVersion);
			toStringBuilder.append("parentIteration", this.parentIteration);
			toStringBuilder.append("parentView", this.parentView);
			toStringBuilder.append("childNumber", this.childNumber);
			return toStringBuilder.toString();
		}
		@Override
		public int hashCode() {
			// Each append does total = total*37 + field hash, starting from 17. A null field
			// contributes only the multiply.
			HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
			hashCodeBuilder.append(this.COMMAND_HANDLER);
			hashCodeBuilder.append(this.parentType);
			hashCodeBuilder.append(this.parentNumber);
			hashCodeBuilder.append(this.parentVersion);
			hashCodeBuilder.append(this.parentIteration);
			hashCodeBuilder.append(this.parentView);
			hashCodeBuilder.append(this.childNumber);
			return hashCodeBuilder.toHashCode();
		}
		@Override
		public boolean equals(Object obj) {
			if ( this == obj) return true;
			// A match needs the same class or a subclass, plus all seven fields equal under
			// String.equals, where two nulls count as equal.
			if ( obj  instanceof CsvCreateMPMDocumentReferenceLink) {
			final CsvCreateMPMDocumentReferenceLink newobj  = (CsvCreateMPMDocumentReferenceLink) obj;
			EqualsBuilder equalBuilder = new EqualsBuilder();
			equalBuilder.append(this.COMMAND_HANDLER, newobj.COMMAND_HANDLER);
			equalBuilder.append(this.parentType, newobj.parentType);
			equalBuilder.append(this.parentNumber, newobj.parentNumber);
			equalBuilder.append(this.parentVersion, newobj.parentVersion);
			equalBuilder.append(this.parentIteration, newobj.parentIteration);
			equalBuilder.append(this.parentView, newobj.parentView);
			equalBuilder.append(this.childNumber, newobj.childNumber);
			return equalBuilder.isEquals();
			}
			return false;
		}
	
	
}
