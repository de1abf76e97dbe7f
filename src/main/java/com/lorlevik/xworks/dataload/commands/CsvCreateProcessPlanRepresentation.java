/*
 * Holds ten string values of one process-plan representation row and lets XStream map it to the
 * csvCreateProcessPlanRepresentation element. Each data field becomes an element named "csv" plus
 * the field name, and the handler name is written as an attribute. The accessors store and return
 * values unchanged, with no parsing or checks. toString, hashCode and equals walk the handler and
 * the same ten fields in one order, so all three must change together when a field is added.
 */
package com.lorlevik.xworks.dataload.commands;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
* Command to create a process plan representation.
* 
* Data Load Handler: com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.createProcessPlanRepresentation 
 */
 
@XStreamAlias("csvCreateProcessPlanRepresentation")
public class CsvCreateProcessPlanRepresentation extends com.lorlevik.xworks.dataload.BaseDataLoadCommand {
	/**
	 * Written as the handler attribute. With no setter, instances built by the constructor keep
	 * this value, and it is compared in equals like any field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.createProcessPlanRepresentation";
	/**
	 * Empty-string defaults keep unset fields non-null. equals treats "" and null as different,
	 * even though both add 0 to the hash.
	 */
	@XStreamAlias("csvparentNumber")
	private String parentNumber = "";
	@XStreamAlias("csvparentVersion")
	private String parentVersion = "";
	@XStreamAlias("csvparentIteration")
	private String parentIteration = "";
	@XStreamAlias("csvparentView")
	private String parentView = "";
	@XStreamAlias("csvrepDirectory")
	private String repDirectory = "";
	@XStreamAlias("csvrepName")
	private String repName = "";
	@XStreamAlias("csvrepDescription")
	private String repDescription = "";
	@XStreamAlias("csvrepDefault")
	private String repDefault = "";
	@XStreamAlias("csvrepCreateThumbnail")
	private String repCreateThumbnail = "";
	@XStreamAlias("csvrepStoreEdz")
	private String repStoreEdz = "";
	
	public CsvCreateProcessPlanRepresentation() {
	}
	
	public String getParentNumber() {
		return parentNumber;
	}
	
	/**
	 * Returns the stored value rather than void; null is stored unchanged.
	 */
	public String setParentNumber(String parentNumber) {
		return this.parentNumber = parentNumber;
	}
	
	public String getParentVersion() {
		return parentVersion;
	}
	
	public String setParentVersion(String parentVersion) {
		return this.parentVersion = parentVersion;
	}
	
	public String getParentIteration() {
		return parentIteration;
	}
	
	public String setParentIteration(String parentIteration) {
		return this.parentIteration = parentIteration;
	}
	
	public String getParentView() {
		return parentView;
	}
	
	public String setParentView(String parentView) {
		return this.parentView = parentView;
	}
	
	public String getRepDirectory() {
		return repDirectory;
	}
	
	public String setRepDirectory(String repDirectory) {
		return this.repDirectory = repDirectory;
	}
	
	public String getRepName() {
		return repName;
	}
	
	public String setRepName(String repName) {
		return this.repName = repName;
	}
	
	public String getRepDescription() {
		return repDescription;
	}
	
	public String setRepDescription(String repDescription) {
		return this.repDescription = repDescription;
	}
	
	public String getRepDefault() {
		return repDefault;
	}
	
	public String setRepDefault(String repDefault) {
		return this.repDefault = repDefault;
	}
	
	public String getRepCreateThumbnail() {
		return repCreateThumbnail;
	}
	
	public String setRepCreateThumbnail(String repCreateThumbnail) {
		return this.repCreateThumbnail = repCreateThumbnail;
	}
	
	public String getRepStoreEdz() {
		return repStoreEdz;
	}
	
	public String setRepStoreEdz(String repStoreEdz) {
		return this.repStoreEdz = repStoreEdz;
	}
	
	/**
	 * The default style puts the class name and identity hash code first, so the string differs
	 * between equal instances.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER",COMMAND_HANDLER);
		builder.append("parentNumber",parentNumber);
		builder.append("parentVersion",parentVersion);
		builder.append("parentIteration",parentIteration);
		builder.append("parentView",parentView);
		builder.append("repDirectory",repDirectory);
		builder.append("repName",repName);
		builder.append("repDescription",repDescription);
		builder.append("repDefault",repDefault);
		builder.append("repCreateThumbnail",repCreateThumbnail);
		builder.append("repStoreEdz",repStoreEdz);
		return builder.toString();
	}
				
	/**
	 * Eleven values are appended. A fresh instance, whose ten empty strings each add 0, hashes to
	 * (17*37 + handler hash) times 37 to the 10th power, wrapped to int. Changing a field while
	 * the object sits in a hash-based collection strands it there.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(parentNumber);
		builder.append(parentVersion);
		builder.append(parentIteration);
		builder.append(parentView);
		builder.append(repDirectory);
		builder.append(repName);
		builder.append(repDescription);
		builder.append(repDefault);
		builder.append(repCreateThumbnail);
		builder.append(repStoreEdz);
		return builder.toHashCode();
	}
	
	public boolean equals(Object obj) {
		if (this==obj) return true;
		// Subclass instances also pass, and fields held by BaseDataLoadCommand are never compared.
		if (obj instanceof CsvCreateProcessPlanRepresentation) {
			CsvCreateProcessPlanRepresentation that = (CsvCreateProcessPlanRepresentation) obj;
			// After the first differing pair, EqualsBuilder skips the remaining appends; null
			// pairs are compared null-safely.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,that.COMMAND_HANDLER);
			builder.append(this.parentNumber,that.parentNumber);
			builder.append(this.parentVersion,that.parentVersion);
			builder.append(this.parentIteration,that.parentIteration);
			builder.append(this.parentView,that.parentView);
			builder.append(this.repDirectory,that.repDirectory);
			builder.append(this.repName,that.repName);
			builder.append(this.repDescription,that.repDescription);
			builder.append(this.repDefault,that.repDefault);
			builder.append(this.repCreateThumbnail,that.repCreateThumbnail);
			builder.append(this.repStoreEdz,that.repStoreEdz);
			return builder.isEquals();
		}
		else {
			// Also covers null, since null fails every instanceof test.
			return false;
		}
	}
}
