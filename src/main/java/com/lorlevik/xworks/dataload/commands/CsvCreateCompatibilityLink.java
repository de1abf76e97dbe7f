/*
 * Holds the values of one compatibility-link row as a command object, annotated so that XStream
 * maps it to and from XML. The class becomes element csvCreateCompatibilityLink, the handler
 * string becomes an attribute, and each of the seventeen string fields becomes a csv-prefixed
 * child element. Fields start as empty strings, and in code they change only through setters that
 * store any value, null included, and return it. toString, hashCode and equals all walk the same
 * eighteen values, handler first, in the same order, so any two equal commands also hash alike.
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
 * The alias fixes the XML element name, so renaming the Java class leaves existing XML readable,
 * but changing the alias does not.
 */
@XStreamAlias("csvCreateCompatibilityLink")
public class CsvCreateCompatibilityLink  extends BaseDataLoadCommand {

	/**
	 * This is an instance field rather than a constant, so XStream writes it as the handler
	 * attribute and can read a different value back in. Its value also takes part in equals and
	 * hashCode, so two commands with identical row data but different handler values are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.createCompatibilityLink";

	/**
	 * Every field's XML name is its Java name with a csv prefix, and each defaults to "" rather
	 * than null. A freshly built command therefore prints and compares with empty values instead
	 * of nulls.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	@XStreamAlias("csvparentType")
	private String parentType = "";
	@XStreamAlias("csvparentNumber")
	private String parentNumber = "";
	/**
	 * Version, iteration and view are kept as raw strings with no parsing or range check, so a
	 * value such as "A" or "1" is carried exactly as given.
	 */
	@XStreamAlias("csvparentVersion")
	private String parentVersion = "";
	@XStreamAlias("csvparentIteration")
	private String parentIteration = "";
	@XStreamAlias("csvparentView")
	private String parentView = "";
	/**
	 * The child side has only a type and a number, with no version, iteration or view fields to
	 * match the parent side.
	 */
	@XStreamAlias("csvchildType")
	private String childType = "";
	@XStreamAlias("csvchildNumber")
	private String childNumber = "";
	@XStreamAlias("csvcompatibilityType")
	private String compatibilityType = "";
	/**
	 * The eight numbered rate fields are independent elements, csvstepUsageRate1 to
	 * csvstepUsageRate8. None is required or validated, and any left unset stays "".
	 */
	@XStreamAlias("csvstepUsageRate1")
	private String stepUsageRate1 = "";
	@XStreamAlias("csvstepUsageRate2")
	private String stepUsageRate2 = "";
	@XStreamAlias("csvstepUsageRate3")
	private String stepUsageRate3 = "";
	@XStreamAlias("csvstepUsageRate4")
	private String stepUsageRate4 = "";
	@XStreamAlias("csvstepUsageRate5")
	private String stepUsageRate5 = "";
	@XStreamAlias("csvstepUsageRate6")
	private String stepUsageRate6 = "";
	@XStreamAlias("csvstepUsageRate7")
	private String stepUsageRate7 = "";
	@XStreamAlias("csvstepUsageRate8")
	private String stepUsageRate8 = "";

	/**
	 * Get typedef
	 * @returns typedef
	 */
	public String getTypedef() {
		// Returns the stored reference as it is, which can be null if the setter was given null.
		return typedef;
	}
	
	/**
	 * Set typedef
	 * @param typedef
	 * @returns typedef
	 */
	public String setTypedef(String typedef) {
		// Stores the argument without trimming or checking, so null or any other string is
		// accepted.
		this.typedef = typedef;
		// Returning the stored value lets a caller use the result at once: for example,
		// setTypedef("x") returns "x".
		return this.typedef;
	}

	/**
	 * Get parentType
	 * @returns parentType
	 */
	public String getParentType() {
		return parentType;
	}
	
	/**
	 * Set parentType
	 * @param parentType
	 * @returns parentType
	 */
	public String setParentType(String parentType) {
		this.parentType = parentType;
		return this.parentType;
	}

	/**
	 * Get parentNumber
	 * @returns parentNumber
	 */
	public String getParentNumber() {
		return parentNumber;
	}
	
	/**
	 * Set parentNumber
	 * @param parentNumber
	 * @returns parentNumber
	 */
	public String setParentNumber(String parentNumber) {
		this.parentNumber = parentNumber;
		return this.parentNumber;
	}

	/**
	 * Get parentVersion
	 * @returns parentVersion
	 */
	public String getParentVersion() {
		return parentVersion;
	}
	
	/**
	 * Set parentVersion
	 * @param parentVersion
	 * @returns parentVersion
	 */
	public String setParentVersion(String parentVersion) {
		this.parentVersion = parentVersion;
		return this.parentVersion;
	}

	/**
	 * Get parentIteration
	 * @returns parentIteration
	 */
	public String getParentIteration() {
		return parentIteration;
	}
	
	/**
	 * Set parentIteration
	 * @param parentIteration
	 * @returns parentIteration
	 */
	public String setParentIteration(String parentIteration) {
		this.parentIteration = parentIteration;
		return this.parentIteration;
	}

	/**
	 * Get parentView
	 * @returns parentView
	 */
	public String getParentView() {
		return parentView;
	}
	
	/**
	 * Set parentView
	 * @param parentView
	 * @returns parentView
	 */
	public String setParentView(String parentView) {
		this.parentView = parentView;
		return this.parentView;
	}

	/**
	 * Get childType
	 * @returns childType
	 */
	public String getChildType() {
		return childType;
	}
	
	/**
	 * Set childType
	 * @param childType
	 * @returns childType
	 */
	public String setChildType(String childType) {
		this.childType = childType;
		return this.childType;
	}

	/**
	 * Get childNumber
	 * @returns childNumber
	 */
	public String getChildNumber() {
		return childNumber;
	}
	
	/**
	 * Set childNumber
	 * @param childNumber
	 * @returns childNumber
	 */
	public String setChildNumber(String childNumber) {
		this.childNumber = childNumber;
		return this.childNumber;
	}

	/**
	 * Get compatibilityType
	 * @returns compatibilityType
	 */
	public String getCompatibilityType() {
		return compatibilityType;
	}
	
	/**
	 * Set compatibilityType
	 * @param compatibilityType
	 * @returns compatibilityType
	 */
	public String setCompatibilityType(String compatibilityType) {
		this.compatibilityType = compatibilityType;
		return this.compatibilityType;
	}

	/**
	 * Get stepUsageRate1
	 * @returns stepUsageRate1
	 */
	public String getStepUsageRate1() {
		return stepUsageRate1;
	}
	
	/**
	 * Set stepUsageRate1
	 * @param stepUsageRate1
	 * @returns stepUsageRate1
	 */
	public String setStepUsageRate1(String stepUsageRate1) {
		// Each rate setter follows the same pattern: store without checks, then return what was
		// stored.
		this.stepUsageRate1 = stepUsageRate1;
		return this.stepUsageRate1;
	}

	/**
	 * Get stepUsageRate2
	 * @returns stepUsageRate2
	 */
	public String getStepUsageRate2() {
		return stepUsageRate2;
	}
	
	/**
	 * Set stepUsageRate2
	 * @param stepUsageRate2
	 * @returns stepUsageRate2
	 */
	public String setStepUsageRate2(String stepUsageRate2) {
		this.stepUsageRate2 = stepUsageRate2;
		return this.stepUsageRate2;
	}

	/**
	 * Get stepUsageRate3
	 * @returns stepUsageRate3
	 */
	public String getStepUsageRate3() {
		return stepUsageRate3;
	}
	
	/**
	 * Set stepUsageRate3
	 * @param stepUsageRate3
	 * @returns stepUsageRate3
	 */
	public String setStepUsageRate3(String stepUsageRate3) {
		this.stepUsageRate3 = stepUsageRate3;
		return this.stepUsageRate3;
	}

	/**
	 * Get stepUsageRate4
	 * @returns stepUsageRate4
	 */
	public String getStepUsageRate4() {
		return stepUsageRate4;
	}
	
	/**
	 * Set stepUsageRate4
	 * @param stepUsageRate4
	 * @returns stepUsageRate4
	 */
	public String setStepUsageRate4(String stepUsageRate4) {
		this.stepUsageRate4 = stepUsageRate4;
		return this.stepUsageRate4;
	}

	/**
	 * Get stepUsageRate5
	 * @returns stepUsageRate5
	 */
	public String getStepUsageRate5() {
		return stepUsageRate5;
	}
	
	/**
	 * Set stepUsageRate5
	 * @param stepUsageRate5
	 * @returns stepUsageRate5
	 */
	public String setStepUsageRate5(String stepUsageRate5) {
		this.stepUsageRate5 = stepUsageRate5;
		return this.stepUsageRate5;
	}

	/**
	 * Get stepUsageRate6
	 * @returns stepUsageRate6
	 */
	public String getStepUsageRate6() {
		return stepUsageRate6;
	}
	
	/**
	 * Set stepUsageRate6
	 * @param stepUsageRate6
	 * @returns stepUsageRate6
	 */
	public String setStepUsageRate6(String stepUsageRate6) {
		this.stepUsageRate6 = stepUsageRate6;
		return this.stepUsageRate6;
	}

	/**
	 * Get stepUsageRate7
	 * @returns stepUsageRate7
	 */
	public String getStepUsageRate7() {
		return stepUsageRate7;
	}
	
	/**
	 * Set stepUsageRate7
	 * @param stepUsageRate7
	 * @returns stepUsageRate7
	 */
	public String setStepUsageRate7(String stepUsageRate7) {
		this.stepUsageRate7 = stepUsageRate7;
		return this.stepUsageRate7;
	}

	/**
	 * Get stepUsageRate8
	 * @returns stepUsageRate8
	 */
	public String getStepUsageRate8() {
		return stepUsageRate8;
	}
	
	/**
	 * Set stepUsageRate8
	 * @param stepUsageRate8
	 * @returns stepUsageRate8
	 */
	public String setStepUsageRate8(String stepUsageRate8) {
		this.stepUsageRate8 = stepUsageRate8;
		return this.stepUsageRate8;
	}

	/**
	 * Overridden so that logs show the field values rather than only the identity of the object.
	 */
	@Override
	public String toString() {

		// DEFAULT_STYLE gives output like
		// CsvCreateCompatibilityLink@1b6d3586[COMMAND_HANDLER=...,typedef=,parentType=,...]. An
		// empty field shows nothing after "=", and a null field shows <null>.
		ToStringBuilder tsb = new ToStringBuilder(this , ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("typedef", this.typedef);
		tsb.append("parentType", this.parentType);
		tsb.append("parentNumber", this.parentNumber);
		tsb.append("parentVersion", this.parentVersion);
		tsb.append("parentIteration", this.parentIteration);
		tsb.append("parentView", this.parentView);
		tsb.append("childType", this.childType);
		tsb.append("childNumber", this.childNumber);
		tsb.append("compatibilityType", this.compatibilityType);
		// All eight rates are appended in numeric order, matching the order used in hashCode and
		// equals.
		tsb.append("stepUsageRate1", this.stepUsageRate1);
		tsb.append("stepUsageRate2", this.stepUsageRate2);
		tsb.append("stepUsageRate3", this.stepUsageRate3);
		tsb.append("stepUsageRate4", this.stepUsageRate4);
		tsb.append("stepUsageRate5", this.stepUsageRate5);
		tsb.append("stepUsageRate6", this.stepUsageRate6);
		tsb.append("stepUsageRate7", this.stepUsageRate7);
		tsb.append("stepUsageRate8", this.stepUsageRate8);

		return tsb.toString();
	}

	/**
	 * Uses the same eighteen values as equals, so objects that compare equal always produce the
	 * same hash.
	 */
	@Override
	public int hashCode() {

		// The no-argument builder starts at 17 and multiplies by 37 per append. After the first
		// append the total is 17*37 plus that field's hash, and each later append multiplies by 37
		// and adds the next one. Reordering the appends therefore changes hash values without
		// changing equality.
		HashCodeBuilder hcb = new HashCodeBuilder();

		// The handler is hashed like any other field, and a null field is accepted here without an
		// exception.
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.typedef);
		hcb.append(this.parentType);
		hcb.append(this.parentNumber);
		hcb.append(this.parentVersion);
		hcb.append(this.parentIteration);
		hcb.append(this.parentView);
		hcb.append(this.childType);
		hcb.append(this.childNumber);
		hcb.append(this.compatibilityType);
		hcb.append(this.stepUsageRate1);
		hcb.append(this.stepUsageRate2);
		hcb.append(this.stepUsageRate3);
		hcb.append(this.stepUsageRate4);
		hcb.append(this.stepUsageRate5);
		hcb.append(this.stepUsageRate6);
		hcb.append(this.stepUsageRate7);
		hcb.append(this.stepUsageRate8);

		// Returns the accumulated total; no caching is done, so every call recomputes it from the
		// current field values.
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object thatObject) {

		// The identity check skips the eighteen comparisons when an object is compared with
		// itself.
		if ( this == thatObject ) {
			return true;
		} else if ( thatObject instanceof CsvCreateCompatibilityLink ) {

			// The instanceof test has already passed, so the cast cannot fail. A subclass instance
			// also reaches this point.
			CsvCreateCompatibilityLink that = (CsvCreateCompatibilityLink) thatObject;
			// EqualsBuilder compares each pair with equals and treats two nulls as equal. After
			// one pair differs, the result stays false for the remaining appends.
			EqualsBuilder eb = new EqualsBuilder();

			eb.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER);
			eb.append(this.typedef, that.typedef);
			eb.append(this.parentType, that.parentType);
			eb.append(this.parentNumber, that.parentNumber);
			eb.append(this.parentVersion, that.parentVersion);
			eb.append(this.parentIteration, that.parentIteration);
			eb.append(this.parentView, that.parentView);
			eb.append(this.childType, that.childType);
			eb.append(this.childNumber, that.childNumber);
			eb.append(this.compatibilityType, that.compatibilityType);
			eb.append(this.stepUsageRate1, that.stepUsageRate1);
			eb.append(this.stepUsageRate2, that.stepUsageRate2);
			eb.append(this.stepUsageRate3, that.stepUsageRate3);
			eb.append(this.stepUsageRate4, that.stepUsageRate4);
			eb.append(this.stepUsageRate5, that.stepUsageRate5);
			eb.append(this.stepUsageRate6, that.stepUsageRate6);
			eb.append(this.stepUsageRate7, that.stepUsageRate7);
			eb.append(this.stepUsageRate8, that.stepUsageRate8);

			// True only if all eighteen pairs matched.
			return eb.isEquals();
		}

		// Reached for null and for any object that is not this type, so both give false.
		return false;
	}
}
