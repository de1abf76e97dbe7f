package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * XStream uses this alias as the XML element name. Changing it means existing documents no longer
 * match this class.
 */
@XStreamAlias("csvVendorPart")
public class CsvVendorPart extends BaseDataLoadCommand {

	/**
	 * Serialized as a "handler" attribute and holds a class and method as one dotted string. As a
	 * plain instance field, it can be overwritten by XML input, and it is compared in equals and
	 * hashCode like any other field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.part.LoadPart.createVendorPart";

	/**
	 * Each XML element name is the field name prefixed with "csv". The empty-string defaults apply
	 * only to objects created with new.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvpartName")
	private String partName = "";
	@XStreamAlias("csvpartNumber")
	private String partNumber = "";
	@XStreamAlias("csvtype")
	private String type = "";
	@XStreamAlias("csvsource")
	private String source = "";
	@XStreamAlias("csvfolder")
	private String folder = "";
	@XStreamAlias("csvlifecycle")
	private String lifecycle = "";
	@XStreamAlias("csvview")
	private String view = "";
	@XStreamAlias("csvvariation1")
	private String variation1 = "";
	@XStreamAlias("csvvariation2")
	private String variation2 = "";
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	/**
	 * Version and iteration are kept as text and compared as text, so "1" and "01" make unequal
	 * objects.
	 */
	@XStreamAlias("csvversion")
	private String version = "";
	@XStreamAlias("csviteration")
	private String iteration = "";
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";
	@XStreamAlias("csvvendorID")
	private String vendorID = "";
	@XStreamAlias("csvvendorName")
	private String vendorName = "";
	@XStreamAlias("csvsecurityLabels")
	private String securityLabels = "";
	/**
	 * Held as a String, not a boolean, so "true" and "TRUE" are different values for equals and
	 * hashCode.
	 */
	@XStreamAlias("csvserviceable")
	private String serviceable = "";
	@XStreamAlias("csvservicekit")
	private String servicekit = "";

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param user
	 *        the user to set
	 */
	public String setUser(String user) {
		this.user = user;
		// Returns the argument, not this, so calls cannot be chained.
		return user;
	}

	/**
	 * @return the partName
	 */
	public String getPartName() {
		return partName;
	}

	/**
	 * @param partName
	 *        the partName to set
	 */
	public String setPartName(String partName) {
		this.partName = partName;
		return partName;
	}

	/**
	 * @return the partNumber
	 */
	public String getPartNumber() {
		return partNumber;
	}

	/**
	 * @param partNumber
	 *        the partNumber to set
	 */
	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *        the type to set
	 */
	public String setType(String type) {
		this.type = type;
		return type;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source
	 *        the source to set
	 */
	public String setSource(String source) {
		this.source = source;
		return source;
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
	 * @return the view
	 */
	public String getView() {
		return view;
	}

	/**
	 * @param view
	 *        the view to set
	 */
	public String setView(String view) {
		this.view = view;
		return view;
	}

	/**
	 * @return the variation1
	 */
	public String getVariation1() {
		return variation1;
	}

	/**
	 * @param variation1
	 *        the variation1 to set
	 */
	public String setVariation1(String variation1) {
		this.variation1 = variation1;
		return variation1;
	}

	/**
	 * @return the variation2
	 */
	public String getVariation2() {
		return variation2;
	}

	/**
	 * @param variation2
	 *        the variation2 to set
	 */
	public String setVariation2(String variation2) {
		this.variation2 = variation2;
		return variation2;
	}

	/**
	 * @return the teamTemplate
	 */
	public String getTeamTemplate() {
		return teamTemplate;
	}

	/**
	 * @param teamTemplate
	 *        the teamTemplate to set
	 */
	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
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
	 * @return the typedef
	 */
	public String getTypedef() {
		return typedef;
	}

	/**
	 * @param typedef
	 *        the typedef to set
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *        the version to set
	 */
	public String setVersion(String version) {
		this.version = version;
		return version;
	}

	/**
	 * @return the iteration
	 */
	public String getIteration() {
		return iteration;
	}

	/**
	 * @param iteration
	 *        the iteration to set
	 */
	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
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
	 * @return the vendorID
	 */
	public String getVendorID() {
		return vendorID;
	}

	/**
	 * @param vendorID
	 *        the vendorID to set
	 */
	public String setVendorID(String vendorID) {
		this.vendorID = vendorID;
		return vendorID;
	}

	/**
	 * @return the vendorName
	 */
	public String getVendorName() {
		return vendorName;
	}

	/**
	 * @param vendorName
	 *        the vendorName to set
	 */
	public String setVendorName(String vendorName) {
		this.vendorName = vendorName;
		return vendorName;
	}

	/**
	 * @return the securityLabels
	 */
	public String getSecurityLabels() {
		return securityLabels;
	}

	/**
	 * @param securityLabels
	 *        the securityLabels to set
	 */
	public String setSecurityLabels(String securityLabels) {
		this.securityLabels = securityLabels;
		return securityLabels;
	}

	/**
	 * @return the serviceable
	 */
	public String getServiceable() {
		return serviceable;
	}

	/**
	 * @param serviceable
	 *        the serviceable to set
	 */
	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}

	/**
	 * @return the servicekit
	 */
	public String getServicekit() {
		return servicekit;
	}

	/**
	 * @param servicekit
	 *        the servicekit to set
	 */
	public String setServicekit(String servicekit) {
		this.servicekit = servicekit;
		return servicekit;
	}

	@Override
	public String toString() {
		// Lists the handler plus all twenty-one data fields. DEFAULT_STYLE adds the identity hash
		// code, so equal instances print differently.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("user", user);
		tsb.append("partName", partName);
		tsb.append("partNumber", partNumber);
		tsb.append("type", type);
		tsb.append("source", source);
		tsb.append("folder", folder);
		tsb.append("lifecycle", lifecycle);
		tsb.append("view", view);
		tsb.append("variation1", variation1);
		tsb.append("variation2", variation2);
		tsb.append("teamTemplate", teamTemplate);
		tsb.append("lifecyclestate", lifecyclestate);
		tsb.append("typedef", typedef);
		tsb.append("version", version);
		tsb.append("iteration", iteration);
		tsb.append("parentContainerPath", parentContainerPath);
		tsb.append("vendorID", vendorID);
		tsb.append("vendorName", vendorName);
		tsb.append("securityLabels", securityLabels);
		tsb.append("serviceable", serviceable);
		tsb.append("servicekit", servicekit);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Appends the handler and twenty-one fields, the same set and order used by toString and
		// equals. A new field left out of this method and equals is ignored for equality. A field
		// left out of only one of them breaks the rule that equal objects share a hash code.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(user);
		hcb.append(partName);
		hcb.append(partNumber);
		hcb.append(type);
		hcb.append(source);
		hcb.append(folder);
		hcb.append(lifecycle);
		hcb.append(view);
		hcb.append(variation1);
		hcb.append(variation2);
		hcb.append(teamTemplate);
		hcb.append(lifecyclestate);
		hcb.append(typedef);
		hcb.append(version);
		hcb.append(iteration);
		hcb.append(parentContainerPath);
		hcb.append(vendorID);
		hcb.append(vendorName);
		hcb.append(securityLabels);
		hcb.append(serviceable);
		hcb.append(servicekit);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Null yields false here. An instance of a subclass passes the check.
		if (obj instanceof CsvVendorPart) {
			CsvVendorPart rhs = (CsvVendorPart) obj;
			EqualsBuilder eqb = new EqualsBuilder();
			// Each field uses String.equals, so comparison is exact and case-sensitive, and null
			// differs from the empty default.
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.user, rhs.user);
			eqb.append(this.partName, rhs.partName);
			eqb.append(this.partNumber, rhs.partNumber);
			eqb.append(this.type, rhs.type);
			eqb.append(this.source, rhs.source);
			eqb.append(this.folder, rhs.folder);
			eqb.append(this.lifecycle, rhs.lifecycle);
			eqb.append(this.view, rhs.view);
			eqb.append(this.variation1, rhs.variation1);
			eqb.append(this.variation2, rhs.variation2);
			eqb.append(this.teamTemplate, rhs.teamTemplate);
			eqb.append(this.lifecyclestate, rhs.lifecyclestate);
			eqb.append(this.typedef, rhs.typedef);
			eqb.append(this.version, rhs.version);
			eqb.append(this.iteration, rhs.iteration);
			eqb.append(this.parentContainerPath, rhs.parentContainerPath);
			eqb.append(this.vendorID, rhs.vendorID);
			eqb.append(this.vendorName, rhs.vendorName);
			eqb.append(this.securityLabels, rhs.securityLabels);
			eqb.append(this.serviceable, rhs.serviceable);
			eqb.append(this.servicekit, rhs.servicekit);
			return eqb.isEquals();
		} else {
			return false;
		}
	}
}
