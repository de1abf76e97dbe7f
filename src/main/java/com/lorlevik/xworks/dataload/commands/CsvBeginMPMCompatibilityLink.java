/*
 * Holds one compatibility-link record as a plain bean that XStream maps to and from an XML element
 * named csvBeginMPMCompatibilityLink. Each value field becomes a child element whose name carries
 * a csv prefix, and the fixed handler string becomes the handler attribute. Every value is kept as
 * an unparsed String that starts empty, with a get/set pair for all but the handler. toString,
 * hashCode and equals each walk the same eighteen fields in the same order, so a field added to
 * the class has to be added to all three to keep equal objects hashing alike.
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
 * This is a model of the CSV Load MPM Compatibility Link Data File
 */
@XStreamAlias("csvBeginMPMCompatibilityLink")
public class CsvBeginMPMCompatibilityLink extends BaseDataLoadCommand {

    /**
     * XStreamAsAttribute writes this as the handler attribute of the element, not as a child
     * element. It has no getter or setter, so in code its value comes only from this initializer,
     * but reading XML can replace it with whatever the handler attribute holds. It takes part in
     * equals and hashCode, so two records read with different handler attributes never compare
     * equal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.beginMPMCompatibilityLink";

    /**
     * Each field below maps to a child element named by the field name with a csv prefix, e.g.
     * typedef is read and written as csvtypedef. XStream leaves out only null fields, so the
     * empty-string default makes a fresh instance write the element with no text.
     */
    @XStreamAlias("csvtypedef")
    private String typedef = "";

    /**
     * The parent side is given by five values (type, number, version, iteration, view), while the
     * child side below has only type and number. Nothing here checks that they fit together, and
     * any of them may stay empty.
     */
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

    @XStreamAlias("csvchildType")
    private String childType = "";
    
    @XStreamAlias("csvchildNumber")
    private String childNumber = "";

    @XStreamAlias("csvcompatibilityType")
    private String compatibilityType = "";

    /**
     * These are eight separate numbered slots, not a list. Each has its own element name,
     * csvstepUsageRate1 through csvstepUsageRate8, so the XML shape is fixed at eight entries, and
     * none of them is parsed as a number here.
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
     * Field initializers run inside this constructor once super() returns, so an instance built
     * with new has every value field set to the empty string. An instance that XStream creates
     * without calling this constructor may hold null for elements missing from the input, and
     * toString, equals and hashCode all accept null.
     */
    public CsvBeginMPMCompatibilityLink() {
        super();
    }

    public String getTypedef() {
        return this.typedef;
    }
    
    /**
     * Like every setter in the class, it returns the value just stored rather than this, so calls
     * cannot be chained. Null is stored as given.
     */
    public String setTypedef(final String typedef) {
        this.typedef = typedef;
        return this.typedef;
    }

    public String getParentType() {
        return this.parentType;
    }

    public String setParentType(final String parentType) {
        this.parentType = parentType;
        return this.parentType;
    }

    public String getParentNumber() {
        return this.parentNumber;
    }

    public String setParentNumber(final String parentNumber) {
        this.parentNumber = parentNumber;
        return this.parentNumber;
    }

    public String getParentVersion() {
        return this.parentVersion;
    }

    public String setParentVersion(final String parentVersion) {
        this.parentVersion = parentVersion;
        return this.parentVersion;
    }

    public String getParentIteration() {
        return this.parentIteration;
    }

    public String setParentIteration(final String parentIteration) {
        this.parentIteration = parentIteration;
        return this.parentIteration;
    }

    public String getParentView() {
        return this.parentView;
    }

    public String setParentView(final String parentView) {
        this.parentView = parentView;
        return this.parentView;
    }

    public String getChildType() {
        return this.childType;
    }

    public String setChildType(final String childType) {
        this.childType = childType;
        return this.childType;
    }

    public String getChildNumber() {
        return this.childNumber;
    }

    public String setChildNumber(final String childNumber) {
        this.childNumber = childNumber;
        return this.childNumber;
    }

    public String getCompatibilityType() {
        return this.compatibilityType;
    }

    public String setCompatibilityType(final String compatibilityType) {
        this.compatibilityType = compatibilityType;
        return this.compatibilityType;
    }

    public String getStepUsageRate1() {
        return this.stepUsageRate1;
    }

    public String setStepUsageRate1(final String stepUsageRate1) {
        this.stepUsageRate1 = stepUsageRate1;
        return this.stepUsageRate1;
    }

    public String getStepUsageRate2() {
        return this.stepUsageRate2;
    }

    public String setStepUsageRate2(final String stepUsageRate2) {
        this.stepUsageRate2 = stepUsageRate2;
        return this.stepUsageRate2;
    }

    public String getStepUsageRate3() {
        return this.stepUsageRate3;
    }

    public String setStepUsageRate3(final String stepUsageRate3) {
        this.stepUsageRate3 = stepUsageRate3;
        return this.stepUsageRate3;
    }

    public String getStepUsageRate4() {
        return this.stepUsageRate4;
    }

    public String setStepUsageRate4(final String stepUsageRate4) {
        this.stepUsageRate4 = stepUsageRate4;
        return this.stepUsageRate4;
    }

    public String getStepUsageRate5() {
        return this.stepUsageRate5;
    }

    public String setStepUsageRate5(final String stepUsageRate5) {
        this.stepUsageRate5 = stepUsageRate5;
        return this.stepUsageRate5;
    }

    public String getStepUsageRate6() {
        return this.stepUsageRate6;
    }

    public String setStepUsageRate6(final String stepUsageRate6) {
        this.stepUsageRate6 = stepUsageRate6;
        return this.stepUsageRate6;
    }

    public String getStepUsageRate7() {
        return this.stepUsageRate7;
    }

    public String setStepUsageRate7(final String stepUsageRate7) {
        this.stepUsageRate7 = stepUsageRate7;
        return this.stepUsageRate7;
    }

    public String getStepUsageRate8() {
        return this.stepUsageRate8;
    }

    public String setStepUsageRate8(final String stepUsageRate8) {
        this.stepUsageRate8 = stepUsageRate8;
        return this.stepUsageRate8;
    }

    @Override
    public String toString() {

        // DEFAULT_STYLE prints the class name, identity hash and bracketed name=value pairs. Null
        // shows as <null> while an empty string shows nothing after the equals sign, so the two
        // cases can be told apart in logs.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("typedef", this.typedef);
        builder.append("parentType", this.parentType);
        builder.append("parentNumber", this.parentNumber);
        builder.append("parentVersion", this.parentVersion);
        builder.append("parentIteration", this.parentIteration);
        builder.append("parentView", this.parentView);
        builder.append("childType", this.childType);
        builder.append("childNumber", this.childNumber);
        builder.append("compatibilityType", this.compatibilityType);
        builder.append("stepUsageRate1", this.stepUsageRate1);
        builder.append("stepUsageRate2", this.stepUsageRate2);
        builder.append("stepUsageRate3", this.stepUsageRate3);
        builder.append("stepUsageRate4", this.stepUsageRate4);
        builder.append("stepUsageRate5", this.stepUsageRate5);
        builder.append("stepUsageRate6", this.stepUsageRate6);
        builder.append("stepUsageRate7", this.stepUsageRate7);
        builder.append("stepUsageRate8", this.stepUsageRate8);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The no-argument HashCodeBuilder starts at 17 and, for each append, multiplies the
        // running total by 37 before adding the value's hash. A null and an empty string both add
        // 0, so they hash alike even though equals tells them apart. Take two records that differ
        // only in stepUsageRate8, one "" and one "1": "1" adds 49 at the last step, so their codes
        // differ by exactly 49.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.typedef);
        builder.append(this.parentType);
        builder.append(this.parentNumber);
        builder.append(this.parentVersion);
        builder.append(this.parentIteration);
        builder.append(this.parentView);
        builder.append(this.childType);
        builder.append(this.childNumber);
        builder.append(this.compatibilityType);
        builder.append(this.stepUsageRate1);
        builder.append(this.stepUsageRate2);
        builder.append(this.stepUsageRate3);
        builder.append(this.stepUsageRate4);
        builder.append(this.stepUsageRate5);
        builder.append(this.stepUsageRate6);
        builder.append(this.stepUsageRate7);
        builder.append(this.stepUsageRate8);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns at once for the same instance, before any builder is made.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to the final false. Only the
        // eighteen fields declared here are compared, since nothing from BaseDataLoadCommand is
        // consulted.
        if (obj instanceof CsvBeginMPMCompatibilityLink) {
            final CsvBeginMPMCompatibilityLink other = (CsvBeginMPMCompatibilityLink) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            // EqualsBuilder compares each pair with equals, treating two nulls as equal and null
            // against "" as different. After the first mismatch, the remaining appends do nothing.
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.typedef, other.typedef);
            builder.append(this.parentType, other.parentType);
            builder.append(this.parentNumber, other.parentNumber);
            builder.append(this.parentVersion, other.parentVersion);
            builder.append(this.parentIteration, other.parentIteration);
            builder.append(this.parentView, other.parentView);
            builder.append(this.childType, other.childType);
            builder.append(this.childNumber, other.childNumber);
            builder.append(this.compatibilityType, other.compatibilityType);
            builder.append(this.stepUsageRate1, other.stepUsageRate1);
            builder.append(this.stepUsageRate2, other.stepUsageRate2);
            builder.append(this.stepUsageRate3, other.stepUsageRate3);
            builder.append(this.stepUsageRate4, other.stepUsageRate4);
            builder.append(this.stepUsageRate5, other.stepUsageRate5);
            builder.append(this.stepUsageRate6, other.stepUsageRate6);
            builder.append(this.stepUsageRate7, other.stepUsageRate7);
            builder.append(this.stepUsageRate8, other.stepUsageRate8);
            return builder.isEquals();
        }

        return false;
    }
}
