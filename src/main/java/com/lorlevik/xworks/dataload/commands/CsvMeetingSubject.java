/*
 * Holds the class, number and version strings that name a subject object for a meeting row, plus
 * the handler string as an XML attribute, for XStream to map to the element csvMeetingSubject. The
 * three fields start empty and are stored as given. toString, hashCode and equals all walk the
 * handler and those three fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvMeetingSubject")
public class CsvMeetingSubject extends BaseDataLoadCommand {
	
	// Handler class for linking a subject object to a meeting.
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.meeting.MeetingLoader.linkMeetingSubject";
    //SubjectObjectClass
    @XStreamAlias("csvSubjectObjectClass")
    private String SubjectObjectClass = "";
    //SubjectObjectNumber
    @XStreamAlias("csvSubjectObjectNumber")
    private String SubjectObjectNumber = "";
    //SubjectObjectVersion
    @XStreamAlias("csvSubjectObjectVersion")
    private String SubjectObjectVersion = "";
    
    public String getSubjectObjectClass() {
        return SubjectObjectClass;
    }
    /**
     * Stores the class name as plain text; nothing here loads it or checks that such a class
     * exists.
     */
    public String setSubjectObjectClass(String SubjectObjectClass) {
        this.SubjectObjectClass = SubjectObjectClass;
        return SubjectObjectClass;
    }
    public String getSubjectObjectNumber() {
        return SubjectObjectNumber;
    }
    public String setSubjectObjectNumber(String SubjectObjectNumber) {
        this.SubjectObjectNumber = SubjectObjectNumber;
        return SubjectObjectNumber;
    }
    public String getSubjectObjectVersion() {
        return SubjectObjectVersion;
    }
    /**
     * The version is text as well, so values such as A and A.1 are kept exactly as given, with no
     * ordering between them.
     */
    public String setSubjectObjectVersion(String SubjectObjectVersion) {
        this.SubjectObjectVersion = SubjectObjectVersion;
        return SubjectObjectVersion;
    }
    
    @Override
    public String toString() {
        // A fresh instance prints the handler followed by SubjectObjectClass=,
        // SubjectObjectNumber= and SubjectObjectVersion= with empty values.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("SubjectObjectClass", SubjectObjectClass);
        builder.append("SubjectObjectNumber", SubjectObjectNumber);
        builder.append("SubjectObjectVersion", SubjectObjectVersion);
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Uses the same four fields as equals, in the same order; adding a field to one without
        // the other breaks the hash contract.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(SubjectObjectClass);
        builder.append(SubjectObjectNumber);
        builder.append(SubjectObjectVersion);
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other command types before the cast, so neither can throw
        // here.
        if (obj instanceof CsvMeetingSubject) {
        	CsvMeetingSubject rhs = (CsvMeetingSubject) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
            builder.append(SubjectObjectClass, rhs.SubjectObjectClass);
            builder.append(SubjectObjectNumber, rhs.SubjectObjectNumber);
            builder.append(SubjectObjectVersion, rhs.SubjectObjectVersion);
            // True only if the handler and all three subject strings matched, with two nulls
            // counting as equal.
            return builder.isEquals();
        }
        return false;
    }

}
