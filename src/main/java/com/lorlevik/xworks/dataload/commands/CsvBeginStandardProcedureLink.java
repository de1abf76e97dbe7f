/*
 * Carries the fields of a begin-standard-procedure-link data-load command, which XStream maps to
 * the element csvBeginStandardProcedureLink. The handler string becomes an attribute, and the
 * eight data strings become child elements under their csv-prefixed aliases. The getters and
 * setters are the only way to read or change the data fields from outside. The value-based
 * toString, hashCode and equals each cover all nine fields, so equality depends only on field
 * contents, not identity.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias(value = "csvBeginStandardProcedureLink")
public class CsvBeginStandardProcedureLink extends BaseDataLoadCommand
{

    /**
     * Stored per instance and emitted as the handler attribute. It has no accessor, but it is
     * still appended in toString and compared in equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String                COMMAND_HANDLER          = "com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.beginStandardProcedureLink";
    /**
     * Like every data field here, it defaults to the empty string rather than null, so
     * serialization writes an empty csvtypedef element when the field is never set.
     */
    @XStreamAlias("csvtypedef")
    private String                typedef                  = "";

    @XStreamAlias("csvparentNumber")
    private String                parentNumber             = "";

    @XStreamAlias("csvparentVersion")
    private String                parentVersion            = "";

    @XStreamAlias("csvparentIteration")
    private String                parentIteration          = "";

    @XStreamAlias("csvparentView")
    private String                parentView               = "";

    @XStreamAlias("csvparentType")
    private String                parentType               = "";

    @XStreamAlias("csvchildNumber")
    private String                childNumber               = "";

    /**
     * The one field this command has beyond the parent and child identifiers, written as the
     * csvopLabel element.
     */
    @XStreamAlias("csvopLabel")
    private String                opLabel           = "";


    public String getTypedef()
    {
        return typedef;
    }

    public String setTypedef(String typedef)
    {
        this.typedef = typedef;
        return typedef;
    }

    public String getParentNumber()
    {
        return parentNumber;
    }

    /**
     * Stores the argument and returns that same argument rather than this. Null is accepted and
     * kept.
     */
    public String setParentNumber(String parentNumber)
    {
        this.parentNumber = parentNumber;
        return parentNumber;
    }

    public String getParentVersion()
    {
        return parentVersion;
    }

    public String setParentVersion(String parentVersion)
    {
        this.parentVersion = parentVersion;
        return parentVersion;
    }

    public String getParentIteration()
    {
        return parentIteration;
    }

    public String setParentIteration(String parentIteration)
    {
        this.parentIteration = parentIteration;
        return parentIteration;
    }

    public String getParentView()
    {
        return parentView;
    }

    public String setParentView(String parentView)
    {
        this.parentView = parentView;
        return parentView;
    }

    public String getParentType()
    {
        return parentType;
    }

    public String setParentType(String parentType)
    {
        this.parentType = parentType;
        return parentType;
    }

    public String getChildNumber()
    {
        return childNumber;
    }

    public String setChildNumber(String childNumber)
    {
        this.childNumber = childNumber;
        return childNumber;
    }

    public String getOpLabel()
    {
        return opLabel;
    }

    public String setOpLabel(String opLabel)
    {
        this.opLabel = opLabel;
        return opLabel;
    }

    /**
     * Renders ClassName@identityHash[name=value,...] in the default commons-lang style, listing
     * the handler first and opLabel last. Empty fields show as name= with nothing after the equals
     * sign.
     */
    @Override
    public String toString()
    {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("typedef", typedef);
        toStringBuilder.append("parentNumber", parentNumber);
        toStringBuilder.append("parentVersion", parentVersion);
        toStringBuilder.append("parentIteration", parentIteration);
        toStringBuilder.append("parentView", parentView);
        toStringBuilder.append("parentType", parentType);
        toStringBuilder.append("childNumber", childNumber);
        toStringBuilder.append("opLabel", opLabel);
        return toStringBuilder.toString();
    }

    /**
     * Builds the hash from exactly the nine fields equals checks. That keeps equal commands in the
     * same hash bucket, and a field added to one method must be added to the other.
     */
    @Override
    public int hashCode()
    {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(typedef);
        hashCodeBuilder.append(parentNumber);
        hashCodeBuilder.append(parentVersion);
        hashCodeBuilder.append(parentIteration);
        hashCodeBuilder.append(parentView);
        hashCodeBuilder.append(parentType);
        hashCodeBuilder.append(childNumber);
        hashCodeBuilder.append(opLabel);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // A null argument fails this test and returns false. A subclass instance passes and is
        // judged on these fields alone.
        if (obj instanceof CsvBeginStandardProcedureLink) {
            CsvBeginStandardProcedureLink other = (CsvBeginStandardProcedureLink)obj;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            // Pairs are compared with Object.equals, where null matches only null, so the handler
            // attribute read back from XML must match exactly for two commands to be equal.
            equalsBuilder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
            equalsBuilder.append(typedef, other.typedef);
            equalsBuilder.append(parentNumber, other.parentNumber);
            equalsBuilder.append(parentVersion, other.parentVersion);
            equalsBuilder.append(parentIteration, other.parentIteration);
            equalsBuilder.append(parentView, other.parentView);
            equalsBuilder.append(parentType, other.parentType);
            equalsBuilder.append(childNumber, other.childNumber);
            equalsBuilder.append(opLabel, other.opLabel);
            return equalsBuilder.isEquals();
        }
        return false;
    }
}
