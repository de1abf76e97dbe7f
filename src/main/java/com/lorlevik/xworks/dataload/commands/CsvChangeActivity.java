/*
 * Holds the name, number, description and lifecycle state of one change activity as strings for a
 * csvChangeActivity element. XStream writes the fixed handler string as the handler attribute and
 * each column as a csv-prefixed child element. Setters store and return their argument, and
 * toString, hashCode and equals cover the handler plus the four columns in declaration order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvChangeActivity")
public class CsvChangeActivity extends BaseDataLoadCommand{
	/**
	 * There is no setter, so the constructed value stays unless XStream fills it from a handler
	 * attribute. Its hash is the first value folded into hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.change2.LoadChange.createChangeActivity"; 

	@XStreamAlias("csvchangeActivityName")
	private String changeActivityName = "";
	public String getChangeActivityName() {
		return this.changeActivityName;
	} 
	// Name of the change activity.
	public String setChangeActivityName(String changeActivityName) {
		this.changeActivityName = changeActivityName;
		return changeActivityName;
	}
		
	/**
	 * Held as text and compared exactly, so "CA-7" and "ca-7" are different activities.
	 */
	@XStreamAlias("csvchangeActivityNumber")
	private String changeActivityNumber = "";
	public String getChangeActivityNumber() {
		return this.changeActivityNumber;
	} 
	// Number of the change activity.
	public String setChangeActivityNumber(String changeActivityNumber) {
		this.changeActivityNumber = changeActivityNumber;
		return changeActivityNumber;
	}
		
	@XStreamAlias("csvchangeActivityDescription")
	private String changeActivityDescription = "";
	public String getChangeActivityDescription() {
		return this.changeActivityDescription;
	} 
	// Description for the change activity.
	public String setChangeActivityDescription(String changeActivityDescription) {
		this.changeActivityDescription = changeActivityDescription;
		return changeActivityDescription;
	}
		
	/**
	 * Stored as written; nothing here checks it against any lifecycle.
	 */
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	public String getLifecyclestate() {
		return this.lifecyclestate;
	} 
	// The internal (not display) name of a state of the lifecycle.
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}
		
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("changeActivityName", changeActivityName);
		builder.append("changeActivityNumber", changeActivityNumber);
		builder.append("changeActivityDescription", changeActivityDescription);
		builder.append("lifecyclestate", lifecyclestate);
		return builder.toString();
	}

	/**
	 * With the handler's String hash H and all four columns empty, each empty string adds 0, so
	 * the result is (17*37 + H)*37^4 = (629 + H)*1874161 in wrapping int arithmetic.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(changeActivityName);
		builder.append(changeActivityNumber);
		builder.append(changeActivityDescription);
		builder.append(lifecyclestate);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument fails instanceof and returns false; state from BaseDataLoadCommand is
		// never compared.
		if (obj instanceof CsvChangeActivity) {
			CsvChangeActivity other = (CsvChangeActivity) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(changeActivityName, other.changeActivityName);
			builder.append(changeActivityNumber, other.changeActivityNumber);
			builder.append(changeActivityDescription, other.changeActivityDescription);
			builder.append(lifecyclestate, other.lifecyclestate);
			return builder.isEquals();
		}
		return false;
	}
}
