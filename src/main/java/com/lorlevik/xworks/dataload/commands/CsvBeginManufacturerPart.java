/*
 * Holds one set of part-load values as plain strings, with XStream annotations mapping each field
 * to a csv-prefixed alias and putting the handler method name in a handler attribute. A new
 * instance carries the handler text and empty strings, and the setters store any value they are
 * given without checks. toString, hashCode and equals all go through the same 20 fields in
 * declaration order, COMMAND_HANDLER included, keeping equal instances on equal hash codes. State
 * from BaseDataLoadCommand is left out of all three.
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
 * Connector for the beginCreateManufacturerPart data load handler.
 * Defines fields and the corresponding CSV column names.
 * Provides getters/setters for the fields.
 */

@XStreamAlias("csvBeginManufacturerPart")
public class CsvBeginManufacturerPart extends BaseDataLoadCommand {
	/**
	 * An instance field, not a static constant, so it is serialized as the handler attribute, can
	 * be overwritten when XML is read back, and takes part in equality. Two commands that differ
	 * only in handler text are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.part.LoadPart.beginCreateManufacturerPart";

	/**
	 * From here each data field is a private String under its own csv-prefixed alias, starting as
	 * the empty string rather than null.
	 */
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

	/**
	 * variation1 and variation2 are independent strings. Each has its own alias, getter and
	 * setter, and is compared on its own, so swapping their values makes the objects unequal.
	 */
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

	@XStreamAlias("csvversion")
	private String version = "";

	@XStreamAlias("csviteration")
	private String iteration = "";

	/**
	 * The manufacturer ID and name are two separate strings. Nothing here checks that they agree
	 * with each other or that either is non-empty.
	 */
	@XStreamAlias("csvmanufacturerID")
	private String manufacturerID = "";

	@XStreamAlias("csvmanufacturerName")
	private String manufacturerName = "";

	@XStreamAlias("csvsecurityLabels")
	private String securityLabels = "";

	@XStreamAlias("csvserviceable")
	private String serviceable = "";

	@XStreamAlias("csvservicekit")
	private String servicekit = "";

	/**
	 * Leaves the handler string and the 19 empty data fields as declared.
	 */
	public CsvBeginManufacturerPart() {
		// parameterless constructor
	}

	public String getPartName() {
		return partName;
	}

	/**
	 * Like every setter here, it returns the stored value rather than this, so calls cannot be
	 * chained. A null argument is stored as is and prints as <null>.
	 */
	public String setPartName(String partName) {
		this.partName = partName;
		return partName;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}

	public String getType() {
		return type;
	}

	public String setType(String type) {
		this.type = type;
		return type;
	}

	public String getSource() {
		return source;
	}

	public String setSource(String source) {
		this.source = source;
		return source;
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

	public String getView() {
		return view;
	}

	public String setView(String view) {
		this.view = view;
		return view;
	}

	public String getVariation1() {
		return variation1;
	}

	public String setVariation1(String variation1) {
		this.variation1 = variation1;
		return variation1;
	}

	public String getVariation2() {
		return variation2;
	}

	public String setVariation2(String variation2) {
		this.variation2 = variation2;
		return variation2;
	}

	public String getTeamTemplate() {
		return teamTemplate;
	}

	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}

	public String getLifecyclestate() {
		return lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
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

	public String getManufacturerID() {
		return manufacturerID;
	}

	public String setManufacturerID(String manufacturerID) {
		this.manufacturerID = manufacturerID;
		return manufacturerID;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
		return manufacturerName;
	}

	public String getSecurityLabels() {
		return securityLabels;
	}

	public String setSecurityLabels(String securityLabels) {
		this.securityLabels = securityLabels;
		return securityLabels;
	}

	public String getServiceable() {
		return serviceable;
	}

	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}

	public String getServicekit() {
		return servicekit;
	}

	/**
	 * The last setter follows the same pattern: it stores and returns the argument unchanged.
	 */
	public String setServicekit(String servicekit) {
		this.servicekit = servicekit;
		return servicekit;
	}

    @Override
    public String toString() {
        // Prints the class name, @, the identity hash in hex, then the 20 fields as name=value
        // pairs in brackets. A field holding an empty string shows as name= with nothing after it.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("partName", partName);
        toStringBuilder.append("partNumber", partNumber);
        toStringBuilder.append("type", type);
        toStringBuilder.append("source", source);
        toStringBuilder.append("folder", folder);
        toStringBuilder.append("lifecycle", lifecycle);
        toStringBuilder.append("view", view);
        toStringBuilder.append("variation1", variation1);
        toStringBuilder.append("variation2", variation2);
        toStringBuilder.append("teamTemplate", teamTemplate);
        toStringBuilder.append("lifecyclestate", lifecyclestate);
        toStringBuilder.append("typedef", typedef);
        toStringBuilder.append("version", version);
        toStringBuilder.append("iteration", iteration);
        toStringBuilder.append("manufacturerID", manufacturerID);
        toStringBuilder.append("manufacturerName", manufacturerName);
        toStringBuilder.append("securityLabels", securityLabels);
        toStringBuilder.append("serviceable", serviceable);
        toStringBuilder.append("servicekit", servicekit);
        return toStringBuilder.toString();
    }


    @Override
    public int hashCode() {
        // Starts from 17 and, per field, multiplies by 37 and adds the field's hashCode, wrapping
        // on int overflow. For a fresh instance all 19 data fields are empty and add 0, so the
        // result is (17*37 + handlerHash) multiplied by 37 nineteen more times. A null field
        // contributes the same 0 as an empty one.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(partName);
        hashCodeBuilder.append(partNumber);
        hashCodeBuilder.append(type);
        hashCodeBuilder.append(source);
        hashCodeBuilder.append(folder);
        hashCodeBuilder.append(lifecycle);
        hashCodeBuilder.append(view);
        hashCodeBuilder.append(variation1);
        hashCodeBuilder.append(variation2);
        hashCodeBuilder.append(teamTemplate);
        hashCodeBuilder.append(lifecyclestate);
        hashCodeBuilder.append(typedef);
        hashCodeBuilder.append(version);
        hashCodeBuilder.append(iteration);
        hashCodeBuilder.append(manufacturerID);
        hashCodeBuilder.append(manufacturerName);
        hashCodeBuilder.append(securityLabels);
        hashCodeBuilder.append(serviceable);
        hashCodeBuilder.append(servicekit);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The same object is equal to itself without field comparison.
        if (this == o) {
            return true;
        }
        // Null and objects of other classes fail this test and reach return false. Subclass
        // instances pass and are compared field by field.
        if (o instanceof CsvBeginManufacturerPart) {
            CsvBeginManufacturerPart b = (CsvBeginManufacturerPart) o;
            // The builder stops comparing once a pair differs. Two nulls count as equal, but a
            // null and an empty string do not.
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(COMMAND_HANDLER, b.COMMAND_HANDLER);
            equalsBuilder.append(partName, b.partName);
            equalsBuilder.append(partNumber, b.partNumber);
            equalsBuilder.append(type, b.type);
            equalsBuilder.append(source, b.source);
            equalsBuilder.append(folder, b.folder);
            equalsBuilder.append(lifecycle, b.lifecycle);
            equalsBuilder.append(view, b.view);
            equalsBuilder.append(variation1, b.variation1);
            equalsBuilder.append(variation2, b.variation2);
            equalsBuilder.append(teamTemplate, b.teamTemplate);
            equalsBuilder.append(lifecyclestate, b.lifecyclestate);
            equalsBuilder.append(typedef, b.typedef);
            equalsBuilder.append(version, b.version);
            equalsBuilder.append(iteration, b.iteration);
            equalsBuilder.append(manufacturerID, b.manufacturerID);
            equalsBuilder.append(manufacturerName, b.manufacturerName);
            equalsBuilder.append(securityLabels, b.securityLabels);
            equalsBuilder.append(serviceable, b.serviceable);
            equalsBuilder.append(servicekit, b.servicekit);
            return equalsBuilder.isEquals();
        }
        // Covers null and every non-matching type, even another command class holding the same
        // strings.
        return false;
    }


}
