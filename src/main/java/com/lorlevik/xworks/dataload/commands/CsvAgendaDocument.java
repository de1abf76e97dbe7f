/*
 * Holds one csvAgendaDocument element as an XStream-mapped bean: a handler attribute naming a
 * fully qualified method, plus a document number and version written as child elements. toString,
 * hashCode and equals all read the same three fields in the same order, so they must stay in step
 * when a field is added or removed.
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
 * This class holds the contents of the <b>csvAgendaDocument</b> element.
 */
@XStreamAlias("csvAgendaDocument")
public class CsvAgendaDocument extends BaseDataLoadCommand {

    /**
     * Serialized as the handler attribute. No setter exists, so only XStream can replace this
     * default when it reads the attribute from XML.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.meeting.MeetingLoader.linkMeetingAgenda";

    /**
     * The capitalised field names are used unchanged as the toString labels, while the XML uses
     * the csv-prefixed aliases.
     */
    @XStreamAlias("csvAgendaDocumentNumber")
    private String AgendaDocumentNumber = "";

    @XStreamAlias("csvAgendaDocumentVersion")
    private String AgendaDocumentVersion = "";

    public CsvAgendaDocument() {
    }

    public String getAgendaDocumentNumber() {
        return AgendaDocumentNumber;
    }

    /**
     * Returns the stored value rather than void. Null is accepted and kept as is.
     */
    public String setAgendaDocumentNumber(String AgendaDocumentNumber) {
        return this.AgendaDocumentNumber = AgendaDocumentNumber;
    }

    public String getAgendaDocumentVersion() {
        return AgendaDocumentVersion;
    }

    public String setAgendaDocumentVersion(String AgendaDocumentVersion) {
        return this.AgendaDocumentVersion = AgendaDocumentVersion;
    }

    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        tsb.append("AgendaDocumentNumber",this.AgendaDocumentNumber);
        tsb.append("AgendaDocumentVersion", this.AgendaDocumentVersion);
        return tsb.toString();
    }

    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(this.COMMAND_HANDLER);
        hcb.append(this.AgendaDocumentNumber);
        hcb.append(this.AgendaDocumentVersion);
        return hcb.toHashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An instanceof test, not a class comparison, so subclasses can compare equal; the handler
        // string takes part in the comparison.
        if (other instanceof CsvAgendaDocument) {
            CsvAgendaDocument otherCsvAgendaDocument = (CsvAgendaDocument) other;
            EqualsBuilder eb = new EqualsBuilder();
            eb.append(this.COMMAND_HANDLER, otherCsvAgendaDocument.COMMAND_HANDLER);
            eb.append(this.AgendaDocumentNumber, otherCsvAgendaDocument.AgendaDocumentNumber);
            eb.append(this.AgendaDocumentVersion, otherCsvAgendaDocument.AgendaDocumentVersion);
            return eb.isEquals();
        } else {
            return false;
        }
    }

}
