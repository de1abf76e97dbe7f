/*
 * Holds the thirteen string columns of a meeting-begin row, such as type, topic, host, date, time
 * and duration, along with the handler string serialized as an XML attribute, for XStream to map
 * to the element csvMeetingBegin. Date, time and duration stay raw text, and nothing here parses
 * or checks their format. Each field starts empty, and its setter stores and returns the new
 * value. toString, hashCode and equals all list the same fourteen fields in the same order, so
 * equality means every string, handler included, matches.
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
 * XStream maps an element with this name to the class once its annotations are processed.
 */
@XStreamAlias("csvMeetingBegin")
public class CsvMeetingBegin extends BaseDataLoadCommand {

    // Handler class for beginning the creation of a meeting.
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.meeting.MeetingLoader.beginCreateMeeting";
    
    //MeetingType
    @XStreamAlias("csvMeetingType")
    private String MeetingType = "";
    //MeetingTopic
    @XStreamAlias("csvMeetingTopic")
    private String MeetingTopic = "";
    // Host
    @XStreamAlias("csvHost")
    private String Host = "";
    // Date
    @XStreamAlias("csvDate")
    private String Date = "";
    // Time
    @XStreamAlias("csvTime")
    private String Time = ""; 
    //Duration
    @XStreamAlias("csvDuration")
    private String Duration = "";
    //TeleconferencePhoneNum
    @XStreamAlias("csvTeleconferencePhoneNum")
    private String TeleconferencePhoneNum ="";
    //TeleconferenceInfo
    @XStreamAlias("csvTeleconferenceInfo")
    private String TeleconferenceInfo ="";
    //MeetingLocation
    @XStreamAlias("csvMeetingLocation")
    private String MeetingLocation ="";
    //MeetingPass
    @XStreamAlias("csvMeetingPass")
    private String MeetingPass ="";
    //TextMinutes
    @XStreamAlias("csvTextMinutes")
    private String TextMinutes ="";
    //TextAgenda
    @XStreamAlias("csvTextAgenda")
    private String TextAgenda ="";
    //MeetingStatus
    @XStreamAlias("csvMeetingStatus")
    private String MeetingStatus ="";
    
   
    public String getMeetingType() {
        return MeetingType;
    }
    public String setMeetingType(String MeetingType) {
        // The parameter shares the field's name, so the this. qualifier is what makes the
        // assignment reach the field; without it only the parameter would be reassigned. The same
        // holds in every setter below.
        this.MeetingType = MeetingType;
        return MeetingType;
    }
    public String getMeetingTopic() {
        return MeetingTopic;
    }
    public String setMeetingTopic(String MeetingTopic) {
        this.MeetingTopic = MeetingTopic;
        return MeetingTopic;
    }
    public String getHost() {
        return Host;
    }
    public String setHost(String Host) {
        this.Host = Host;
        return Host;
    }
    /**
     * The field is named Date and holds a String, and a variable obscures a type of the same
     * simple name. Inside this class an expression starting with Date. or Time. therefore resolves
     * to these String fields, so any such library type needs its full name here.
     */
    public String getDate() {
        return Date;
    }
    public String setDate(String Date) {
        this.Date = Date;
        return Date;
    }
    /**
     * Returned exactly as read, with no time zone or format applied.
     */
    public String getTime() {
        return Time;
    }
    public String setTime(String Time) {
        this.Time = Time;
        return Time;
    }
    /**
     * Duration is plain text too; its units and format are left to whatever consumes the command.
     */
    public String getDuration() {
        return Duration;
    }
    public String setDuration(String Duration) {
        this.Duration = Duration;
        return Duration;
    }
    public String getTeleconferencePhoneNum() {
        return TeleconferencePhoneNum;
    }
    public String setTeleconferencePhoneNum(String TeleconferencePhoneNum) {
        this.TeleconferencePhoneNum = TeleconferencePhoneNum;
        return TeleconferencePhoneNum;
    }
    public String getTeleconferenceInfo() {
        return TeleconferenceInfo;
    }
    public String setTeleconferenceInfo(String TeleconferenceInfo) {
        this.TeleconferenceInfo = TeleconferenceInfo;
        return TeleconferenceInfo;
    }
    public String getMeetingLocation() {
        return MeetingLocation;
    }
    public String setMeetingLocation(String MeetingLocation) {
        this.MeetingLocation = MeetingLocation;
        return MeetingLocation;
    }
    public String getMeetingPass() {
        return MeetingPass;
    }
    public String setMeetingPass(String MeetingPass) {
        this.MeetingPass = MeetingPass;
        return MeetingPass;
    }
    public String getTextMinutes() {
        return TextMinutes;
    }
    public String setTextMinutes(String TextMinutes) {
        this.TextMinutes = TextMinutes;
        return TextMinutes;
    }
    public String getTextAgenda() {
        return TextAgenda;
    }
    public String setTextAgenda(String TextAgenda) {
        this.TextAgenda = TextAgenda;
        return TextAgenda;
    }
    public String getMeetingStatus() {
        return MeetingStatus;
    }
    public String setMeetingStatus(String MeetingStatus) {
        this.MeetingStatus = MeetingStatus;
        return MeetingStatus;
    }
   
    @Override
    public String toString() {
        // DEFAULT_STYLE output starts with the fully qualified class name and identity hash, then
        // lists the fields in brackets, for example
        // [COMMAND_HANDLER=wt.meeting...,MeetingType=,MeetingTopic=Review,...]. Empty fields show
        // nothing after the equals sign.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("MeetingType", MeetingType);
        builder.append("MeetingTopic", MeetingTopic);
        builder.append("Host", Host);
        builder.append("Date", Date);
        // The fields after this point keep the label-then-value pattern, so the printed order
        // matches the declaration order.
        builder.append("Time", Time); 
        //Duration
        builder.append("Duration",Duration);
        //TeleconferencePhoneNum
        builder.append("TeleconferencePhoneNum",TeleconferencePhoneNum);
        //TeleconferenceInfo
        builder.append("TeleconferenceInfo",TeleconferenceInfo);
        //MeetingLocation
        builder.append("MeetingLocation",MeetingLocation);
        //MeetingPass
        builder.append("MeetingPass",MeetingPass);
        //TextMinutes
        builder.append("TextMinutes",TextMinutes);
        //TextAgenda
        builder.append("TextAgenda",TextAgenda);
        //MeetingStatus
        builder.append("MeetingStatus",MeetingStatus);
        
        
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Uses HashCodeBuilder's default seed and multiplier and folds in the fields in the order
        // equals checks them. A null field contributes 0 rather than failing.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(MeetingType);
        builder.append(MeetingTopic);
        builder.append(Host);
        builder.append(Date);
        builder.append(Time);  
        //Duration
        builder.append(Duration);
        //TeleconferencePhoneNum
        builder.append(TeleconferencePhoneNum);
        //TeleconferenceInfo
        builder.append(TeleconferenceInfo);
        //MeetingLocation
        builder.append(MeetingLocation);
        //MeetingPass
        builder.append(MeetingPass);
        //TextMinutes
        builder.append(TextMinutes);
        //TextAgenda
        builder.append(TextAgenda);
        //MeetingStatus
        builder.append(MeetingStatus);
        // Any field added to equals must also be appended here, or equal meetings could hash
        // differently.
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or another command type fails instanceof and falls to the final false,
        // while a subclass instance can pass.
        if (obj instanceof CsvMeetingBegin) {
        	CsvMeetingBegin rhs = (CsvMeetingBegin) obj;
            EqualsBuilder builder = new EqualsBuilder();
            // EqualsBuilder stops comparing at the first differing pair, so later fields are
            // checked only while all earlier ones match.
            builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
            builder.append(MeetingType, rhs.MeetingType);
            builder.append(MeetingTopic, rhs.MeetingTopic);
            builder.append(Host, rhs.Host);
            builder.append(Date, rhs.Date);
            builder.append(Time, rhs.Time); 
            //Duration
            builder.append(Duration, rhs.Duration);
            //TeleconferencePhoneNum
            builder.append(TeleconferencePhoneNum, rhs.TeleconferencePhoneNum);
            //TeleconferenceInfo
            builder.append(TeleconferenceInfo,rhs.TeleconferenceInfo);
            //MeetingLocation
            builder.append(MeetingLocation,rhs.MeetingLocation);
            //MeetingPass
            builder.append(MeetingPass,rhs.MeetingPass);
            //TextMinutes
            builder.append(TextMinutes,rhs.TextMinutes);
            //TextAgenda
            builder.append(TextAgenda,rhs.TextAgenda);
            //MeetingStatus
            builder.append(MeetingStatus,rhs.MeetingStatus);
            // True only when each of the fourteen pairs matched, with two nulls counting as a
            // match.
            return builder.isEquals();
        }
        return false;
    }



}
