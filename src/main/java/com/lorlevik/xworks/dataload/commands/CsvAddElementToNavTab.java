/*
 * Holds the eight string values of one add-element-to-navigation-tab load command, seven column
 * fields plus a handler string, and maps them to XML through XStream annotations. The element name
 * is csvAddElementToNavTab and each child element carries a csv prefix. Callers fill the fields
 * through the setters or through XStream and read them back through the getters; no call order is
 * required. toString, hashCode and equals all walk the same fields in the same order, so two
 * commands built with identical values compare equal and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddElementToNavTab")
public class CsvAddElementToNavTab extends BaseDataLoadCommand {

    /**
     * Written as the handler attribute of the element rather than as a child element, and its
     * default is a dotted class-and-method path. It has no setter, so from outside only
     * reflection, as XStream uses, can change it. It still takes part in equals, hashCode and
     * toString like the column fields.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.csm.navigation.NavigationLoader.addElementToNavTab";
    /**
     * Each column field starts as the empty string, so a command that is constructed and never
     * filled prints and compares with empty values instead of null. EqualsBuilder treats "" and
     * null as different values.
     */
    @XStreamAlias("csvtargetTab")
    private String targetTab = "";
    @XStreamAlias("csvtype")
    private String type = "";
    @XStreamAlias("csvdefinition")
    private String definition = "";
    @XStreamAlias("csvtbNot")
    private String tbNot = "";
    @XStreamAlias("csvvisible")
    private String visible = "";
    @XStreamAlias("csvenforced")
    private String enforced = "";
    @XStreamAlias("csvorder")
    private String order = "";

    public CsvAddElementToNavTab() {
    }

    public String getTargetTab() {
        return targetTab;
    }

    /**
     * Stores the value and hands back the same argument instead of returning void. Null is
     * accepted and stored as is, which then makes this object unequal to one holding the empty
     * string.
     */
    public String setTargetTab(final String targetTab) {
        this.targetTab = targetTab;
        return targetTab;
    }

    public String getType() {
        return type;
    }

    public String setType(final String type) {
        this.type = type;
        return type;
    }

    public String getDefinition() {
        return definition;
    }

    public String setDefinition(final String definition) {
        this.definition = definition;
        return definition;
    }

    public String getTbNot() {
        return tbNot;
    }

    public String setTbNot(final String tbNot) {
        this.tbNot = tbNot;
        return tbNot;
    }

    public String getVisible() {
        return visible;
    }

    public String setVisible(final String visible) {
        this.visible = visible;
        return visible;
    }

    public String getEnforced() {
        return enforced;
    }

    public String setEnforced(final String enforced) {
        this.enforced = enforced;
        return enforced;
    }

    public String getOrder() {
        return order;
    }

    public String setOrder(final String order) {
        this.order = order;
        return order;
    }

    @Override
    public String toString() {
        // DEFAULT_STYLE gives the class name, an at sign, the identity hash in hex and a bracketed
        // list, for example
        // CsvAddElementToNavTab@1b6d3586[COMMAND_HANDLER=...,targetTab=Main,...,order=3]. Null
        // fields print as <null>.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);

        builder.append("targetTab", this.targetTab);
        builder.append("type", this.type);
        builder.append("definition", this.definition);
        builder.append("tbNot", this.tbNot);
        builder.append("visible", this.visible);
        builder.append("enforced", this.enforced);
        builder.append("order", this.order);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts from 17 and, on each append, multiplies the running total by 37
        // and adds the field's hash, with 0 used for null. The append order therefore matters:
        // swapping the type and definition values generally gives a different hash.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);

        builder.append(this.targetTab);
        builder.append(this.type);
        builder.append(this.definition);
        builder.append(this.tbNot);
        builder.append(this.visible);
        builder.append(this.enforced);
        builder.append(this.order);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and yields false. Subclass instances pass the check and
        // are compared on these fields alone.
        if (obj instanceof CsvAddElementToNavTab) {
            final CsvAddElementToNavTab other = (CsvAddElementToNavTab) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            // Compares exactly the fields that hashCode mixes in, which keeps equal objects at
            // equal hash codes. Adding a field to one of the two methods and not the other would
            // break that contract.
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);

            builder.append(this.targetTab, other.targetTab);
            builder.append(this.type, other.type);
            builder.append(this.definition, other.definition);
            builder.append(this.tbNot, other.tbNot);
            builder.append(this.visible, other.visible);
            builder.append(this.enforced, other.enforced);
            builder.append(this.order, other.order);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
