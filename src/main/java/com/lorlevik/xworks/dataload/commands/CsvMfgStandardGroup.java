/*
 * Holds one manufacturing standard group record as fifteen string data fields plus a handler name,
 * mapped by XStream to an XML command element whose children carry the csv-prefixed aliases. It
 * has the same fields as the process command except category and longDescription. The handler is
 * written as an attribute rather than a child element. Values go in and out only through the plain
 * accessors, and toString, hashCode and equals each list the handler and the same fifteen fields
 * in one order.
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
 * When XStream processes the annotations, this name tags the element in place of the class name,
 * so it must stay distinct from the aliases used by the other command classes for a read to map
 * back to this type.
 */
@XStreamAlias("csvMfgStandardGroup")
public class CsvMfgStandardGroup extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.mfgprocess.LoadMfgStandardGroup.createMfgStandardGroup";
	
	/** 
	 * csvuser - Mfg Standard Group user
	 */
	@XStreamAlias("csvuser")
	private String user="";
	/** 
	 * csvname - Mfg Standard Group name
	 */
	@XStreamAlias("csvname")
	private String name="";
	/** 
	 * csvnumber - Mfg Standard Group number
	 */
	@XStreamAlias("csvnumber")
	private String number="";
	/** 
	 * csvdescription - Mfg Standard Group description
	 */
	@XStreamAlias("csvdescription")
	private String description="";
	/** 
	 * csvview - Mfg Standard Group view
	 */
	@XStreamAlias("csvview")
	private String view="";
	/** 
	 * csvfolder - Mfg Standard Group folder
	 */
	@XStreamAlias("csvfolder")
	private String folder="";
	/** 
	 * csvlifecycle - Mfg Standard Group lifecycle
	 */
	@XStreamAlias("csvlifecycle")
	private String lifecycle="";
	/** 
	 * csvlifecyclestate - Mfg Standard Group lifecyclestate
	 */
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate="";
	/** 
	 * csvteamTemplate - Mfg Standard Group teamTemplate
	 */
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate="";
	/** 
	 * csvtypedef - Mfg Standard Group typedef
	 */
	@XStreamAlias("csvtypedef")
	private String typedef="";
	/** 
	 * csvparentContainerPath - Mfg Standard Group parentContainerPath
	 */
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath="";
	/** 
	 * csvversion - Mfg Standard Group version
	 */
	@XStreamAlias("csvversion")
	private String version="";
	/** 
	 * csviteration - Mfg Standard Group iteration
	 */
	@XStreamAlias("csviteration")
	private String iteration="";
	/** 
	 * csvcreateTimestamp - Mfg Standard Group createTimestamp
	 */
	@XStreamAlias("csvcreateTimestamp")
	private String createTimestamp="";
	/** 
	 * csvmodifyTimestamp - Mfg Standard Group modifyTimestamp
	 */
	@XStreamAlias("csvmodifyTimestamp")
	private String modifyTimestamp="";

	public String getUser() {
		return user;
	}

	/**
	 * Stores the argument and hands the same value back, not this; null is accepted and kept, and
	 * each setter in this class works the same way.
	 */
	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getName() {
		return name;
	}

	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String setNumber(String number) {
		this.number = number;
		return number;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getView() {
		return view;
	}

	public String setView(String view) {
		this.view = view;
		return view;
	}

	public String getFolder() {
		return folder;
	}

	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}

	public String getLifecycle() {
		return lifecycle;
	}

	public String setLifecycle(String lifecycle) {
		this.lifecycle = lifecycle;
		return lifecycle;
	}

	public String getLifecyclestate() {
		return lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	public String getTeamTemplate() {
		return teamTemplate;
	}

	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	public String getParentContainerPath() {
		return parentContainerPath;
	}

	public String setParentContainerPath(String parentContainerPath) {
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
	}

	public String getVersion() {
		return version;
	}

	public String setVersion(String version) {
		this.version = version;
		return version;
	}

	public String getIteration() {
		return iteration;
	}

	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
	}

	public String getCreateTimestamp() {
		return createTimestamp;
	}

	public String setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
		return createTimestamp;
	}

	public String getModifyTimestamp() {
		return modifyTimestamp;
	}

	public String setModifyTimestamp(String modifyTimestamp) {
		this.modifyTimestamp = modifyTimestamp;
		return modifyTimestamp;
	}

	/**
	 * Prints the class name, an identity hash and each field as name=value in declaration order,
	 * for example [COMMAND_HANDLER=...,user=,name=G1,number=,...], with <null> for null fields.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("user", this.user);
		tsb.append("name", this.name);
		tsb.append("number", this.number);
		tsb.append("description", this.description);
		tsb.append("view", this.view);
		tsb.append("folder", this.folder);
		tsb.append("lifecycle", this.lifecycle);
		tsb.append("lifecyclestate", this.lifecyclestate);
		tsb.append("teamTemplate", this.teamTemplate);
		tsb.append("typedef", this.typedef);
		tsb.append("parentContainerPath", this.parentContainerPath);
		tsb.append("version", this.version);
		tsb.append("iteration", this.iteration);
		tsb.append("createTimestamp", this.createTimestamp);
		tsb.append("modifyTimestamp", this.modifyTimestamp);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Starts at 17; each append multiplies by 37 and adds the field's String hash, or nothing
		// for null. With handler hash H and all fifteen data fields empty, the code is
		// (17*37+H)*37^15 with int overflow, so both the set of appended fields and their order
		// must stay in step with equals.
		HashCodeBuilder hcb= new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.user);
		hcb.append(this.name);
		hcb.append(this.number);
		hcb.append(this.description);
		hcb.append(this.view);
		hcb.append(this.folder);
		hcb.append(this.lifecycle);
		hcb.append(this.lifecyclestate);
		hcb.append(this.teamTemplate);
		hcb.append(this.typedef);
		hcb.append(this.parentContainerPath);
		hcb.append(this.version);
		hcb.append(this.iteration);
		hcb.append(this.createTimestamp);
		hcb.append(this.modifyTimestamp);

		return hcb.toHashCode();
	}

	/**
	 * Compares the handler and the fifteen declared fields only; base-class state is not compared
	 * here.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// This check also rejects null; an instance of another command class, even one with
		// identical field values, never equals this one.
		if (!(o instanceof CsvMfgStandardGroup)) {
			return false;
		}
		CsvMfgStandardGroup rhs = (CsvMfgStandardGroup) o;
		// The builder remembers the first mismatch and skips the comparisons after it; two nulls
		// match each other, but a null does not match an empty string.
		EqualsBuilder eb = new EqualsBuilder();
		eb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
		eb.append(this.user, rhs.user);
		eb.append(this.name, rhs.name);
		eb.append(this.number, rhs.number);
		eb.append(this.description, rhs.description);
		eb.append(this.view, rhs.view);
		eb.append(this.folder, rhs.folder);
		eb.append(this.lifecycle, rhs.lifecycle);
		eb.append(this.lifecyclestate, rhs.lifecyclestate);
		eb.append(this.teamTemplate, rhs.teamTemplate);
		eb.append(this.typedef, rhs.typedef);
		eb.append(this.parentContainerPath, rhs.parentContainerPath);
		eb.append(this.version, rhs.version);
		eb.append(this.iteration, rhs.iteration);
		eb.append(this.createTimestamp, rhs.createTimestamp);
		eb.append(this.modifyTimestamp, rhs.modifyTimestamp);

		// Yields true only when every appended pair matched.
		return eb.isEquals();
	}

}
