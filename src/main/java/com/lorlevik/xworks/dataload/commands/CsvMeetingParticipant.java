/*
 * Describes a participant row, a type string and a name string, plus the handler string written as
 * an XML attribute, for XStream to map to the element csvMeetingParticipant. Both data fields
 * start empty. toString, hashCode and equals cover the handler and both fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvMeetingParticipant")
public class CsvMeetingParticipant extends BaseDataLoadCommand {
	// Handler class for linking a participant to a meeting.
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.meeting.MeetingLoader.linkMeetingParticipant";
	//Participant type
    @XStreamAlias("csvParticipantType")
    private String ParticipantType = "";
    //Participant name
    @XStreamAlias("csvParticipantName")
    private String ParticipantName = "";
    
    public String getParticipantType() {
        return ParticipantType;
    }
    /**
     * Returns what it stored. The this. qualifier is needed because the parameter shadows the
     * field of the same name.
     */
    public String setParticipantType(String ParticipantType) {
        this.ParticipantType = ParticipantType;
        return ParticipantType;
    }
    public String getParticipantName() {
        return ParticipantName;
    }
    public String setParticipantName(String ParticipantName) {
        this.ParticipantName = ParticipantName;
        return ParticipantName;
    }
    
    @Override
    public String toString() {
        // A fresh instance prints the class name, identity hash and three pairs, ending
        // [COMMAND_HANDLER=wt.meeting.MeetingLoader.linkMeetingParticipant,ParticipantType=,ParticipantName=].
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("ParticipantType", ParticipantType);
        builder.append("ParticipantName", ParticipantName);
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps equal participants on
        // equal hashes.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(ParticipantType);
        builder.append(ParticipantName);
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other command types fail this test and return false.
        if (obj instanceof CsvMeetingParticipant) {
        	CsvMeetingParticipant rhs = (CsvMeetingParticipant) obj;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
            builder.append(ParticipantType, rhs.ParticipantType);
            builder.append(ParticipantName, rhs.ParticipantName);
            return builder.isEquals();
        }
        return false;
    }

}
