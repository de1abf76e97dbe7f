/*
 * Holds one standard-group record as a bean that XStream maps to and from an element named
 * csvBeginMPMMfgStandardGroup. It carries the same value fields as CsvBeginMPMMfgProcess apart
 * from category and longDescription, plus its own fixed handler attribute. Values are unparsed
 * Strings that start empty. toString, hashCode and equals share one sixteen-field list in the same
 * order, which keeps equal records hashing alike.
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
 * This is a model of the CSV Load MPM Manufacturing Standard Group Data File
 */
@XStreamAlias("csvBeginMPMMfgStandardGroup")
public class CsvBeginMPMMfgStandardGroup extends BaseDataLoadCommand {

    /**
     * XStreamAsAttribute puts this on the element as its handler attribute. It has no accessor, so
     * its value comes from this initializer unless an incoming handler attribute replaces it, and
     * equals compares it like any other field.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.mfgprocess.LoadMfgStandardGroup.beginMfgStandardGroup";

    /**
     * Every value field is written as a child element named csv plus the field name, e.g.
     * teamTemplate becomes csvteamTemplate. The empty-string default makes the element appear with
     * no text, whereas null would drop it from the output.
     */
    @XStreamAlias("csvuser")
    private String user = "";

    @XStreamAlias("csvname")
    private String name = "";

    @XStreamAlias("csvnumber")
    private String number = "";

    @XStreamAlias("csvdescription")
    private String description = "";

    @XStreamAlias("csvview")
    private String view = "";

    @XStreamAlias("csvfolder")
    private String folder = "";

    @XStreamAlias("csvlifecycle")
    private String lifecycle = "";

    @XStreamAlias("csvlifecyclestate")
    private String lifecyclestate = "";

    @XStreamAlias("csvteamTemplate")
    private String teamTemplate = "";

    @XStreamAlias("csvtypedef")
    private String typedef = "";

    @XStreamAlias("csvparentContainerPath")
    private String parentContainerPath = "";

    @XStreamAlias("csvversion")
    private String version = "";

    @XStreamAlias("csviteration")
    private String iteration = "";

    /**
     * Creation and modification times are free text. No date format is parsed or checked, so they
     * compare and print exactly as stored.
     */
    @XStreamAlias("csvcreateTimestamp")
    private String createTimestamp = "";

    @XStreamAlias("csvmodifyTimestamp")
    private String modifyTimestamp = "";

    /**
     * Field initializers run here after super(), so instances made with new start with every value
     * field empty. Instances that XStream builds without this constructor can keep null where the
     * XML lacks an element.
     */
    public CsvBeginMPMMfgStandardGroup() {
        super();
    }

    public String getUser() {
        return this.user;
    }

    /**
     * Returns the value just stored, not this, and stores null unchanged. All setters in the class
     * follow this pattern.
     */
    public String setUser(final String user) {
        this.user = user;
        return this.user;
    }

    public String getName() {
        return this.name;
    }

    public String setName(final String name) {
        this.name = name;
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String setNumber(final String number) {
        this.number = number;
        return this.number;
    }

    public String getDescription() {
        return this.description;
    }

    public String setDescription(final String description) {
        this.description = description;
        return this.description;
    }

    public String getView() {
        return this.view;
    }

    public String setView(final String view) {
        this.view = view;
        return this.view;
    }

    public String getFolder() {
        return this.folder;
    }

    public String setFolder(final String folder) {
        this.folder = folder;
        return this.folder;
    }

    public String getLifecycle() {
        return this.lifecycle;
    }

    public String setLifecycle(final String lifecycle) {
        this.lifecycle = lifecycle;
        return this.lifecycle;
    }

    public String getLifecyclestate() {
        return this.lifecyclestate;
    }

    public String setLifecyclestate(final String lifecyclestate) {
        this.lifecyclestate = lifecyclestate;
        return this.lifecyclestate;
    }

    public String getTeamTemplate() {
        return this.teamTemplate;
    }

    public String setTeamTemplate(final String teamTemplate) {
        this.teamTemplate = teamTemplate;
        return this.teamTemplate;
    }

    public String getTypedef() {
        return this.typedef;
    }

    public String setTypedef(final String typedef) {
        this.typedef = typedef;
        return this.typedef;
    }

    public String getParentContainerPath() {
        return this.parentContainerPath;
    }

    public String setParentContainerPath(final String parentContainerPath) {
        this.parentContainerPath = parentContainerPath;
        return this.parentContainerPath;
    }

    public String getVersion() {
        return this.version;
    }

    public String setVersion(final String version) {
        this.version = version;
        return this.version;
    }

    public String getIteration() {
        return this.iteration;
    }

    public String setIteration(final String iteration) {
        this.iteration = iteration;
        return this.iteration;
    }

    public String getCreateTimestamp() {
        return this.createTimestamp;
    }

    public String setCreateTimestamp(final String createTimestamp) {
        this.createTimestamp = createTimestamp;
        return this.createTimestamp;
    }

    public String getModifyTimestamp() {
        return this.modifyTimestamp;
    }

    public String setModifyTimestamp(final String modifyTimestamp) {
        this.modifyTimestamp = modifyTimestamp;
        return this.modifyTimestamp;
    }

    @Override
    public String toString() {

        // Prints the class name and identity hash, then each name=value pair in declaration order,
        // with null shown as <null>.
        final ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        builder.append("user", this.user);
        builder.append("name", this.name);
        builder.append("number", this.number);
        builder.append("description", this.description);
        builder.append("view", this.view);
        builder.append("folder", this.folder);
        builder.append("lifecycle", this.lifecycle);
        builder.append("lifecyclestate", this.lifecyclestate);
        builder.append("teamTemplate", this.teamTemplate);
        builder.append("typedef", this.typedef);
        builder.append("parentContainerPath", this.parentContainerPath);
        builder.append("version", this.version);
        builder.append("iteration", this.iteration);
        builder.append("createTimestamp", this.createTimestamp);
        builder.append("modifyTimestamp", this.modifyTimestamp);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The builder begins at 17 and applies total*37+hash for each append in order, with null
        // and "" both adding 0. Reordering these lines changes the resulting codes but not
        // equality.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.user);
        builder.append(this.name);
        builder.append(this.number);
        builder.append(this.description);
        builder.append(this.view);
        builder.append(this.folder);
        builder.append(this.lifecycle);
        builder.append(this.lifecyclestate);
        builder.append(this.teamTemplate);
        builder.append(this.typedef);
        builder.append(this.parentContainerPath);
        builder.append(this.version);
        builder.append(this.iteration);
        builder.append(this.createTimestamp);
        builder.append(this.modifyTimestamp);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A failed instanceof, null included, drops to the final false. Only the fields declared
        // in this class are compared.
        if (obj instanceof CsvBeginMPMMfgStandardGroup) {
            final CsvBeginMPMMfgStandardGroup other = (CsvBeginMPMMfgStandardGroup) obj;
            final EqualsBuilder builder = new EqualsBuilder();
            // Each pair is checked with equals, two nulls match, and a single mismatch makes the
            // rest of the appends no-ops. The pairs must stay identical to those in hashCode.
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.user, other.user);
            builder.append(this.name, other.name);
            builder.append(this.number, other.number);
            builder.append(this.description, other.description);
            builder.append(this.view, other.view);
            builder.append(this.folder, other.folder);
            builder.append(this.lifecycle, other.lifecycle);
            builder.append(this.lifecyclestate, other.lifecyclestate);
            builder.append(this.teamTemplate, other.teamTemplate);
            builder.append(this.typedef, other.typedef);
            builder.append(this.parentContainerPath, other.parentContainerPath);
            builder.append(this.version, other.version);
            builder.append(this.iteration, other.iteration);
            builder.append(this.createTimestamp, other.createTimestamp);
            builder.append(this.modifyTimestamp, other.modifyTimestamp);
            return builder.isEquals();
        }

        // Reached for null and for objects of any other type.
        return false;
    }
}
