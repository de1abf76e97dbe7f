/*
 * Holds the column values for one vendor-part load row and maps them to and from XML through
 * XStream annotations. The class becomes the `csvBeginVendorPart` element, the handler name
 * becomes a `handler` attribute on it, and each value field becomes a child element whose name
 * starts with `csv`. Every value field starts as an empty string, so a freshly built command
 * writes all of its elements empty instead of leaving them out. `equals`, `hashCode` and
 * `toString` all walk the same field list in the same order, so equal commands always share a hash
 * code.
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
 * The element name applies only after XStream has processed this class's annotations; otherwise
 * the fully qualified class name is used for both reading and writing.
 */
@XStreamAlias("csvBeginVendorPart")
public class CsvBeginVendorPart extends BaseDataLoadCommand {
    /**
     * There is no getter or setter for the handler. XStream reads and writes the field directly by
     * reflection, so a `handler` attribute in incoming XML replaces this default. Because the
     * field also takes part in `equals` and `hashCode`, two commands with identical column values
     * but different handlers are not equal.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.part.LoadPart.beginCreateVendorPart";

    /**
     * Defaults to an empty string rather than null. XStream leaves null fields out of its output,
     * so an unset column still appears as an empty `csvpartName` element and is still read back as
     * an empty string.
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
     * The two vendor columns are the fields that this command adds beyond the plain part columns;
     * like the others they default to empty strings.
     */
    @XStreamAlias("csvvendorID")
    private String vendorID = "";

    @XStreamAlias("csvvendorName")
    private String vendorName = "";

    @XStreamAlias("csvsecurityLabels")
    private String securityLabels = "";

    @XStreamAlias("csvserviceable")
    private String serviceable = "";

    @XStreamAlias("csvservicekit")
    private String servicekit = "";

    public String getPartName() {
        return partName;
    }

    /**
     * Each setter returns the value it was given rather than void, so a caller can assign and
     * reuse it in one expression. XStream ignores the setters and writes fields directly. Passing
     * null stores null, and that element then disappears from serialized output.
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

    public String getVendorID() {
        return vendorID;
    }

    public String setVendorID(String vendorID) {
        this.vendorID = vendorID;
        return vendorID;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String setVendorName(String vendorName) {
        this.vendorName = vendorName;
        return vendorName;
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

    public String setServicekit(String servicekit) {
        this.servicekit = servicekit;
        return servicekit;
    }

    @Override
    public String toString() {
        // With `DEFAULT_STYLE` the output is the class name, `@`, the identity hash in hex, then
        // `[COMMAND_HANDLER=...,partName=...,...]`. Empty columns show as nothing after `=`, while
        // null columns show as `<null>`.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("partName", partName);
        builder.append("partNumber", partNumber);
        builder.append("type", type);
        builder.append("source", source);
        builder.append("folder", folder);
        builder.append("lifecycle", lifecycle);
        builder.append("view", view);
        builder.append("variation1", variation1);
        builder.append("variation2", variation2);
        builder.append("teamTemplate", teamTemplate);
        builder.append("lifecyclestate", lifecyclestate);
        builder.append("typedef", typedef);
        builder.append("version", version);
        builder.append("iteration", iteration);
        builder.append("vendorID", vendorID);
        builder.append("vendorName", vendorName);
        builder.append("securityLabels", securityLabels);
        builder.append("serviceable", serviceable);
        builder.append("servicekit", servicekit);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // `HashCodeBuilder` starts at 17 and folds in each appended value as total*37 + value
        // hash. Both an empty string and null contribute 0, so a command whose only set column is
        // `partNumber` differs in hash from a fresh one only through that column and the handler.
        HashCodeBuilder builder = new HashCodeBuilder();
        // The field order here must match `equals`. Since all fields are mutable, changing any of
        // them after the command is stored in a hash-based collection leaves it filed under its
        // old hash.
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.partName);
        builder.append(this.partNumber);
        builder.append(this.type);
        builder.append(this.source);
        builder.append(this.folder);
        builder.append(this.lifecycle);
        builder.append(this.view);
        builder.append(this.variation1);
        builder.append(this.variation2);
        builder.append(this.teamTemplate);
        builder.append(this.lifecyclestate);
        builder.append(this.typedef);
        builder.append(this.version);
        builder.append(this.iteration);
        builder.append(this.vendorID);
        builder.append(this.vendorName);
        builder.append(this.securityLabels);
        builder.append(this.serviceable);
        builder.append(this.servicekit);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The `instanceof` check rejects null and any object of another command class, even one
        // with the same field names, before any field is compared.
        if (obj instanceof CsvBeginVendorPart) {
            CsvBeginVendorPart other = (CsvBeginVendorPart) obj;
            // `EqualsBuilder` compares each pair with `equals` and treats two nulls as equal. Only
            // fields declared in this class are compared, so two fresh instances are equal, and
            // calling `setPartNumber("A1")` on one of them makes them unequal.
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.partName, other.partName);
            builder.append(this.partNumber, other.partNumber);
            builder.append(this.type, other.type);
            builder.append(this.source, other.source);
            builder.append(this.folder, other.folder);
            builder.append(this.lifecycle, other.lifecycle);
            builder.append(this.view, other.view);
            builder.append(this.variation1, other.variation1);
            builder.append(this.variation2, other.variation2);
            builder.append(this.teamTemplate, other.teamTemplate);
            builder.append(this.lifecyclestate, other.lifecyclestate);
            builder.append(this.typedef, other.typedef);
            builder.append(this.version, other.version);
            builder.append(this.iteration, other.iteration);
            builder.append(this.vendorID, other.vendorID);
            builder.append(this.vendorName, other.vendorName);
            builder.append(this.securityLabels, other.securityLabels);
            builder.append(this.serviceable, other.serviceable);
            builder.append(this.servicekit, other.servicekit);
            // This is true only if every one of the appended pairs matched.
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
