/*
 * Describes one variant-spec load record as an XStream-mapped bean. The class alias names the
 * element, the handler string is written as an attribute, and each of nine string properties maps
 * to a child element named after the property with a "csv" prefix. Properties start as empty
 * strings and change only through the paired accessors. toString, hashCode and equals all cover
 * the handler plus every property, so two records compare equal when all ten strings match.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvVariantSpec")
public class CsvVariantSpec extends BaseDataLoadCommand {

	/**
	 * This is a non-static instance field so that XStream serializes it, as the attribute handler.
	 * No accessor changes it after construction, yet equals and hashCode still compare it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.wpcfg.load.LoadHelper.createVariantSpec";

	/**
	 * Each property defaults to an empty string rather than null. The setters still accept null,
	 * and EqualsBuilder and HashCodeBuilder handle null fields without throwing.
	 */
	@XStreamAlias("csvbatchInputFilePath")
	private String batchInputFilePath = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvfolder")
	private String folder = "";
	@XStreamAlias("csvlifecycle")
	private String lifecycle = "";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	@XStreamAlias("csvorganizationName")
	private String organizationName = "";
	@XStreamAlias("csvorganizationID")
	private String organizationID = "";
	@XStreamAlias("csvbaselinenumber")
	private String baselinenumber = "";

	/**
	 * @return the batchInputFilePath
	 */
	public String getBatchInputFilePath() {
		return batchInputFilePath;
	}

	/**
	 * @param batchInputFilePath
	 *        the batchInputFilePath to set
	 */
	public String setBatchInputFilePath(String batchInputFilePath) {
		// Returns the argument just stored, not the previous value, and every setter below follows
		// the same pattern.
		this.batchInputFilePath = batchInputFilePath;
		return batchInputFilePath;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *        the description to set
	 */
	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	/**
	 * @return the folder
	 */
	public String getFolder() {
		return folder;
	}

	/**
	 * @param folder
	 *        the folder to set
	 */
	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}

	/**
	 * @return the lifecycle
	 */
	public String getLifecycle() {
		return lifecycle;
	}

	/**
	 * @param lifecycle
	 *        the lifecycle to set
	 */
	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}

	/**
	 * @return the lifecyclestate
	 */
	public String getLifecyclestate() {
		return lifecyclestate;
	}

	/**
	 * @param lifecyclestate
	 *        the lifecyclestate to set
	 */
	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	/**
	 * @return the parentContainerPath
	 */
	public String getParentContainerPath() {
		return parentContainerPath;
	}

	/**
	 * @param parentContainerPath
	 *        the parentContainerPath to set
	 */
	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
	}

	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}

	/**
	 * @param organizationName
	 *        the organizationName to set
	 */
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}

	/**
	 * @return the organizationID
	 */
	public String getOrganizationID() {
		return organizationID;
	}

	/**
	 * @param organizationID
	 *        the organizationID to set
	 */
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}

	/**
	 * @return the baselinenumber
	 */
	public String getBaselinenumber() {
		return baselinenumber;
	}

	/**
	 * @param baselinenumber
	 *        the baselinenumber to set
	 */
	public String setBaselinenumber(String baselinenumber) {
		this.baselinenumber = baselinenumber;
		return baselinenumber;
	}

	/**
	 * DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in append
	 * order, so two equal instances print differently only in that hash.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("batchInputFilePath", batchInputFilePath);
		tsb.append("description", description);
		tsb.append("folder", folder);
		tsb.append("lifecycle", lifecycle);
		tsb.append("lifecyclestate", lifecyclestate);
		tsb.append("parentContainerPath", parentContainerPath);
		tsb.append("organizationName", organizationName);
		tsb.append("organizationID", organizationID);
		tsb.append("baselinenumber", baselinenumber);
		return tsb.toString();
	}

	/**
	 * This must append the same fields as equals so that equal records hash alike. Starting from
	 * 17, each append sets the total to total*37 plus the field's hash, and a null field adds 0,
	 * so reordering changes the number but not correctness.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(batchInputFilePath);
		hcb.append(description);
		hcb.append(folder);
		hcb.append(lifecycle);
		hcb.append(lifecyclestate);
		hcb.append(parentContainerPath);
		hcb.append(organizationName);
		hcb.append(organizationID);
		hcb.append(baselinenumber);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The identity shortcut skips all ten field comparisons.
		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) takes the false branch. Subclass instances
		// also pass this test and are compared on these ten fields alone.
		if (obj instanceof CsvVariantSpec) {
			CsvVariantSpec rhs = (CsvVariantSpec) obj;
			// EqualsBuilder stops comparing after the first mismatch and treats two null strings
			// as equal.
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.batchInputFilePath, rhs.batchInputFilePath);
			eqb.append(this.description, rhs.description);
			eqb.append(this.folder, rhs.folder);
			eqb.append(this.lifecycle, rhs.lifecycle);
			eqb.append(this.lifecyclestate, rhs.lifecyclestate);
			eqb.append(this.parentContainerPath, rhs.parentContainerPath);
			eqb.append(this.organizationName, rhs.organizationName);
			eqb.append(this.organizationID, rhs.organizationID);
			eqb.append(this.baselinenumber, rhs.baselinenumber);
			return eqb.isEquals();
		} else {
			return false;
		}
	}
}
