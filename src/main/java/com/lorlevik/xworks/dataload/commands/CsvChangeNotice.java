/*
 * Holds four string values of one data-load command, and XStream annotations map them to XML:
 * element csvChangeNotice, a handler attribute, and one csv-prefixed child element per value.
 * Setters store values and the three overrides read all five fields, handler included, so output,
 * hashing and equality stay consistent with one another.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChangeNotice")
public class CsvChangeNotice  extends BaseDataLoadCommand {
	/**
	 * Goes out as an attribute named handler. With no setter, only deserialized input can replace
	 * this initializer, and a replaced value makes the command unequal to one built in code.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.change2.LoadChange.createChangeNotice";
	
	/**
	 * Empty-string defaults keep each value non-null until a setter passes null, so the overrides
	 * below never see null from a freshly built instance.
	 */
	@XStreamAlias("csvchangeNoticeName")
	private String changeNoticeName = "";

	@XStreamAlias("csvchangeNoticeNumber")
	private String changeNoticeNumber = "";

	@XStreamAlias("csvchangeNoticeDescription")
	private String changeNoticeDescription = "";

	/**
	 * The child element name csvlifecyclestate is also used by the change request command; XStream
	 * resolves it per class, so the two do not clash.
	 */
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";

	
	public String getChangeNoticeName() {
		return this.changeNoticeName;
	}

	/**
	 * Returns the stored argument rather than this, so these setters do not support chaining.
	 */
	public String setChangeNoticeName(String changeNoticeName) {
		this.changeNoticeName = changeNoticeName;
		return changeNoticeName;
	}

	public String getChangeNoticeNumber() {
		return this.changeNoticeNumber;
	}		
	public String setChangeNoticeNumber(String changeNoticeNumber) {
		this.changeNoticeNumber = changeNoticeNumber;
		return changeNoticeNumber;
	}	

	public String getChangeNoticeDescription() {
		return this.changeNoticeDescription;
	}		
	public String setChangeNoticeDescription(String changeNoticeDescription) {
		this.changeNoticeDescription = changeNoticeDescription;
		return changeNoticeDescription;
	}	
	
	public String getLifecyclestate() {
		return this.lifecyclestate;
	}
	
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}
	@Override
	public String toString() {
		// For an instance built with only the name set to N, this yields the full class name, @,
		// hex identity hash, then
		// [COMMAND_HANDLER=wt.change2.LoadChange.createChangeNotice,changeNoticeName=N,changeNoticeNumber=,changeNoticeDescription=,lifecyclestate=].
		final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("changeNoticeName", changeNoticeName);
        builder.append("changeNoticeNumber", changeNoticeNumber);
        builder.append("changeNoticeDescription", changeNoticeDescription);
        builder.append("lifecyclestate", lifecyclestate);
        return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Must list exactly the fields equals compares, in any fixed order, so that equal commands
		// keep equal hash codes in sets and maps.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.changeNoticeName);
		builder.append(this.changeNoticeNumber);
		builder.append(this.changeNoticeDescription);
		builder.append(this.lifecyclestate);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference returns at once; instanceof rejects null and other command types but
		// admits subclasses.
		if(this == obj) 
			return true;
		if(obj instanceof CsvChangeNotice) {
			final CsvChangeNotice another = (CsvChangeNotice) obj;
			final EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, another.COMMAND_HANDLER);
			builder.append(this.changeNoticeName, another.changeNoticeName);
			builder.append(this.changeNoticeNumber, another.changeNoticeNumber);
			builder.append(this.changeNoticeDescription, another.changeNoticeDescription);
			builder.append(this.lifecyclestate, another.lifecyclestate);
			return builder.isEquals();
		}
		return false;
	}
	
}
