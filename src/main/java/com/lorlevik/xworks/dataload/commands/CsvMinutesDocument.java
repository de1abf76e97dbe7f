/*
 * Describes a meeting-minutes document reference by number and version, as an XML command element
 * whose handler attribute names a loader method. The two data fields are read from or written to
 * csvMinutesDocumentNumber and csvMinutesDocumentVersion children. toString, hashCode and equals
 * all cover the handler and both fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvMinutesDocument")
public class CsvMinutesDocument extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.meeting.MeetingLoader.linkMeetingMinutes";
	
	/** 
	 * csvMinutesDocumentNumber - CsvMinutesDocument MinutesDocumentNumber
	 */
	@XStreamAlias("csvMinutesDocumentNumber")
	private String MinutesDocumentNumber="";
	/** 
	 * csvMinutesDocumentVersion - CsvMinutesDocument MinutesDocumentVersion
	 */
	@XStreamAlias("csvMinutesDocumentVersion")
	private String MinutesDocumentVersion="";

	public String getMinutesDocumentNumber() {
		return MinutesDocumentNumber;
	}

	/**
	 * Returns the stored value rather than this; a null argument replaces the empty-string
	 * default.
	 */
	public String setMinutesDocumentNumber(String MinutesDocumentNumber) {
		this.MinutesDocumentNumber = MinutesDocumentNumber;
		return MinutesDocumentNumber;
	}

	public String getMinutesDocumentVersion() {
		return MinutesDocumentVersion;
	}

	public String setMinutesDocumentVersion(String MinutesDocumentVersion) {
		this.MinutesDocumentVersion = MinutesDocumentVersion;
		return MinutesDocumentVersion;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("MinutesDocumentNumber", this.MinutesDocumentNumber);
		tsb.append("MinutesDocumentVersion", this.MinutesDocumentVersion);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 37 before adding each String hash, with null adding 0.
		// With handler hash H and both fields empty, the result is ((17*37+H)*37)*37, that is
		// (629+H)*1369 in int arithmetic.
		HashCodeBuilder hcb= new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.MinutesDocumentNumber);
		hcb.append(this.MinutesDocumentVersion);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false before any field is read.
		if (!(o instanceof CsvMinutesDocument)) {
			return false;
		}
		CsvMinutesDocument rhs = (CsvMinutesDocument) o;
		// All three pairs must match. Two nulls count as equal, but null and "" do not, though
		// both hash the same.
		EqualsBuilder eb = new EqualsBuilder();
		eb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		eb.append(this.MinutesDocumentNumber, rhs.MinutesDocumentNumber);
		eb.append(this.MinutesDocumentVersion, rhs.MinutesDocumentVersion);

		return eb.isEquals();
	}

}
