/*
 * Wraps two text values and a handler string as a command bean that XStream maps to a
 * csvWfIgnoreUnresolvedRoleAction XML element. The handler is written as an attribute, and the two
 * values as csv-prefixed child elements. Both values start empty and change only through their
 * setters. toString, hashCode and equals all work over the same three fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfIgnoreUnresolvedRoleAction")
public class CsvWfIgnoreUnresolvedRoleAction extends BaseDataLoadCommand {
	/**
	 * An instance field emitted as the handler attribute. It has no accessor, but it is compared,
	 * hashed and printed along with the two values.
	 */
	@XStreamAlias("handler")
	@XStreamAsAttribute
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addIgnoreUnresolvedRoleAction";


    /**
     * Starts as "" rather than null, so a fresh bean serializes an empty element and compares
     * unequal to one whose value was set to null.
     */
    @XStreamAlias("csvignoreUnresolvedRoleAction")
    private String ignoreUnresolvedRoleAction = "";

    /**
     * Held as a String, not a boolean, so "true", "TRUE", "yes" or "" are all kept exactly as
     * given, with no conversion here.
     */
    @XStreamAlias("csvignoreUnresolvedRoleActionFlag")
    private String ignoreUnresolvedRoleActionFlag = "";


    /**
    * @return the ignoreUnresolvedRoleAction
    */
    public String getIgnoreUnresolvedRoleAction()
    {
        return this.ignoreUnresolvedRoleAction;
    }

    /**
    * @param ignoreUnresolvedRoleAction the ignoreUnresolvedRoleAction to set
    */
    public String setIgnoreUnresolvedRoleAction(String ignoreUnresolvedRoleAction)
    {
        // Returns the argument, not this, so setters cannot be chained:
        // setIgnoreUnresolvedRoleAction("x") returns "x".
        this.ignoreUnresolvedRoleAction = ignoreUnresolvedRoleAction;
        return ignoreUnresolvedRoleAction;
    }

    /**
    * @return the ignoreUnresolvedRoleActionFlag
    */
    public String getIgnoreUnresolvedRoleActionFlag()
    {
        return this.ignoreUnresolvedRoleActionFlag;
    }

    /**
    * @param ignoreUnresolvedRoleActionFlag the ignoreUnresolvedRoleActionFlag to set
    */
    public String setIgnoreUnresolvedRoleActionFlag(String ignoreUnresolvedRoleActionFlag)
    {
        // Stores the flag text unchanged; nothing here checks it against the other value.
        this.ignoreUnresolvedRoleActionFlag = ignoreUnresolvedRoleActionFlag;
        return ignoreUnresolvedRoleActionFlag;
    }



	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// For a fresh bean this prints
		// CsvWfIgnoreUnresolvedRoleAction@<hash>[COMMAND_HANDLER=…addIgnoreUnresolvedRoleAction,ignoreUnresolvedRoleAction=,ignoreUnresolvedRoleActionFlag=].
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		toStringBuilder.append("ignoreUnresolvedRoleAction", this.ignoreUnresolvedRoleAction);
		toStringBuilder.append("ignoreUnresolvedRoleActionFlag", this.ignoreUnresolvedRoleActionFlag);

		return toStringBuilder.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Appends the same three fields, in the same order, that equals compares, so beans that
		// are equal produce the same hash.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(this.COMMAND_HANDLER);
		hashCodeBuilder.append(this.ignoreUnresolvedRoleAction);
		hashCodeBuilder.append(this.ignoreUnresolvedRoleActionFlag);
		return hashCodeBuilder.toHashCode();
	}

		/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		// The same-reference shortcut skips the field comparison. instanceof below also returns
		// false for null.
		if (this == o)
			return true;

		if (!(o instanceof CsvWfIgnoreUnresolvedRoleAction))
			return false;

		CsvWfIgnoreUnresolvedRoleAction other = (CsvWfIgnoreUnresolvedRoleAction)o;

		// Compares only the three fields declared here, with null matching only null. Inherited
		// BaseDataLoadCommand state plays no part.
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		equalsBuilder.append(this.ignoreUnresolvedRoleAction, other.ignoreUnresolvedRoleAction);
		equalsBuilder.append(this.ignoreUnresolvedRoleActionFlag, other.ignoreUnresolvedRoleActionFlag);

		return equalsBuilder.isEquals();
	}
}
