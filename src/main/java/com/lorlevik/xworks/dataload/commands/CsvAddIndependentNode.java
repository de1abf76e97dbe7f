/*
 * Wraps a single column value plus a handler string so XStream can read and write it as the
 * csvAddIndependentNode element. The value is kept as one unparsed string. toString, hashCode and
 * equals use both fields in the same order, so two commands with the same handler and node value
 * are equal and hash alike.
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
 * Data load command that adds independent navigation nodes.
 *
 * <pre>
 * &lt;csvAddIndependentNode&gt;
 *          &lt;csvindependentNodes&gt;independentNodes&lt;/csvindependentNodes&gt;
 * &lt;/csvAddIndependentNode&gt;
 * </pre>
 */
@XStreamAlias("csvAddIndependentNode")
public class CsvAddIndependentNode extends BaseDataLoadCommand {

    /** Fully qualified handler method */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.csm.navigation.NavigationLoader.addIndependentNode";
    /**
     * Starts as "" so an unfilled command prints and compares with an empty value instead of null.
     */
    @XStreamAlias("csvindependentNodes")
    private String independentNodes = "";

    public CsvAddIndependentNode() {
    }

    public String getIndependentNodes() {
        return this.independentNodes;
    }

    /**
     * Returns the stored argument instead of void. Null is stored unchanged and then differs from
     * "" in equals.
     */
    public String setIndependentNodes(final String independentNodes) {
        this.independentNodes = independentNodes;
        return independentNodes;
    }

    @Override
    public String toString() {
        // Yields CsvAddIndependentNode@<identity hash>[COMMAND_HANDLER=...,independentNodes=...];
        // the identity hash differs even between equal objects.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

        builder.append("independentNodes", this.independentNodes);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();
        // From a start of 17 the result is (17 * 37 + h(handler)) * 37 + h(independentNodes), with
        // null treated as 0.
        builder.append(this.COMMAND_HANDLER);

        builder.append(this.independentNodes);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other types fail instanceof and yield false. Subclass instances are compared on
        // these two fields alone.
        if (obj instanceof CsvAddIndependentNode) {
            final CsvAddIndependentNode other = (CsvAddIndependentNode) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

            builder.append(this.independentNodes, other.independentNodes);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
