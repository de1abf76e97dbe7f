/*
 * Carries one tooling record of a data load as plain string fields and lets XStream turn it into,
 * or read it from, a csvBeginMPMTooling element. It mirrors the skill command field for field,
 * plus a source value that sits right after number in every field list. The handler string is
 * written as an attribute and the remaining fields as csv-prefixed child elements. toString,
 * hashCode and equals walk the same twenty-two fields in the same order, which keeps equality and
 * hashing consistent.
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
 * The alias takes effect only once the XStream instance has processed this class's annotations.
 * Until then, elements are named with the fully qualified class name.
 */
@XStreamAlias(value = "csvBeginMPMTooling")
public class CsvBeginMPMTooling extends BaseDataLoadCommand {

    /**
     * Because this is a non-static field, XStream writes it out as the handler attribute and fills
     * it from that attribute on reading. Its value then takes part in equality: a tooling whose
     * handler attribute differs from another's is not equal to it.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.beginTooling";
    
   /**
    * The end user.
    */
    @XStreamAlias("csvuser")
    private String user = "";
      
   /**
    * Name of Tooling.
    */
    @XStreamAlias(value = "csvname")
    private String name = "";
    
   /**
    * Number of Tooling.
    */
    @XStreamAlias(value = "csvnumber")
    private String number = "";
    
   /**
    * Source of Tooling.
    */
    @XStreamAlias(value = "csvsource")
    private String source = "";
    
   /**
    * ToolingDefaultUnit.
    */
    @XStreamAlias(value = "csvdefaultUnit")
    private String defaultUnit = "";
    
   /**
    * ToolingCategory.
    */
    @XStreamAlias(value = "csvcategory")
    private String category = "";
    
   /**
    * ToolingUsage.
    */
    @XStreamAlias(value = "csvusage")
    private String usage = "";
    
   /**
    * Path to the location in the container where this object will be saved.
    */
    @XStreamAlias(value = "csvfolder")
    private String folder = "";
    
   /**
    * The name of the lifecycle template.
    */
    @XStreamAlias(value = "csvlifecycle")
    private String lifecycle = "";
    
   /**
    * The name of the view.
    */
    @XStreamAlias(value = "csvview")
    private String view = "";
    
   /**
    * The name of the TeamTemplate.
    */
    @XStreamAlias(value = "csvteamTemplate")
    private String teamTemplate = "";
    
   /**
    * The name of the lifecycle state.
    */
    @XStreamAlias(value = "csvlifecyclestate")
    private String lifecyclestate = "";
    
   /**
    * The Tooling Part type definition to be used.
    */
    @XStreamAlias(value = "csvtypedef")
    private String typedef = "";
    
   /**
    * The path to the container.
    */
    @XStreamAlias(value = "csvparentContainerPath")
    private String parentContainerPath = "";
    
   /**
    * The version of the Tooling.
    */
    @XStreamAlias(value = "csvversion")
    private String version = "";
    
   /**
    * The iteration of the Tooling.
    */
    @XStreamAlias(value = "csviteration")
    private String iteration = "";
    
   /**
    * The name of the Organization.
    */
    @XStreamAlias(value = "csvorganizationName")
    private String organizationName = "";
    
   /**
    * The ID of the Organization.
    */
    @XStreamAlias(value = "csvorganizationID")
    private String organizationID = "";
    
   /**
    * The creation timestamp.
    */
    @XStreamAlias(value = "csvcreateTimestamp")
    private String createTimestamp = "";
    
   /**
    * The modified timestamp.
    */
    @XStreamAlias(value = "csvmodifyTimestamp")
    private String modifyTimestamp = "";
    
   /**
    * Description of Tooling.
    */
    @XStreamAlias(value = "csvdescription")
    private String description = "";
    

    public String getUser() {
        return user;
    }

    /**
     * Hands back the value just stored instead of this object, so setters cannot be chained. A
     * null is accepted as is, which makes XStream omit the element, while the empty-string default
     * gives an empty element.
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

    /**
     * Number and name are stored with no trimming, length check or uniqueness check; every setter
     * here stores its argument unchanged.
     */
    public String setNumber(String number) {
        this.number = number;
        return number;
    }

    public String getSource() {
        return source;
    }

    /**
     * source is the one field this command has beyond the skill command. It is stored as given,
     * and XStream reads and writes it through the csvsource element.
     */
    public String setSource(String source) {
        this.source = source;
        return source;
    }

    public String getDefaultUnit() {
        return defaultUnit;
    }

    public String setDefaultUnit(String defaultUnit) {
        this.defaultUnit = defaultUnit;
        return defaultUnit;
    }

    public String getCategory() {
        return category;
    }

    public String setCategory(String category) {
        this.category = category;
        return category;
    }

    public String getUsage() {
        return usage;
    }

    public String setUsage(String usage) {
        this.usage = usage;
        return usage;
    }

    public String getFolder() {
        return folder;
    }

    /**
     * The folder string is kept apart from parentContainerPath, and nothing here joins or checks
     * the two.
     */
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

    /**
     * The type definition is stored as a bare string; nothing in this class checks that it names
     * an existing type.
     */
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

    /**
     * Version and iteration are independent strings with no format check and no link between them.
     */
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

    public String getOrganizationName() {
        return organizationName;
    }

    public String setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
        return organizationName;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
        return organizationID;
    }

    public String getCreateTimestamp() {
        return createTimestamp;
    }

    /**
     * Timestamps are held as raw text, with no date parsing.
     */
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

    public String getDescription() {
        return description;
    }

    public String setDescription(String description) {
        this.description = description;
        return description;
    }


    /**
     * Uses commons-lang's default style: fully qualified class name, @, identity hash in hex, then
     * name=value pairs in brackets. For example,
     * CsvBeginMPMTooling@7852e922[COMMAND_HANDLER=...,user=,name=...,source=...]. Empty values
     * show as nothing after the equals sign, and nulls show as <null>.
     */
    public String toString() {
        ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

        tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
        tsb.append("user", user);
        tsb.append("name", name);
        tsb.append("number", number);
        // source is printed between number and defaultUnit, matching its place in hashCode and
        // equals.
        tsb.append("source", source);
        tsb.append("defaultUnit", defaultUnit);
        tsb.append("category", category);
        tsb.append("usage", usage);
        tsb.append("folder", folder);
        tsb.append("lifecycle", lifecycle);
        tsb.append("view", view);
        tsb.append("teamTemplate", teamTemplate);
        tsb.append("lifecyclestate", lifecyclestate);
        tsb.append("typedef", typedef);
        tsb.append("parentContainerPath", parentContainerPath);
        tsb.append("version", version);
        tsb.append("iteration", iteration);
        tsb.append("organizationName", organizationName);
        tsb.append("organizationID", organizationID);
        tsb.append("createTimestamp", createTimestamp);
        tsb.append("modifyTimestamp", modifyTimestamp);
        tsb.append("description", description);

        return tsb.toString();
    }

    /**
     * HashCodeBuilder begins at 17 and for each field computes total = total * 37 +
     * field.hashCode(), adding 0 for null. Empty strings hash to 0, so for a new object only the
     * handler counts: the result is (17 * 37 + handlerHash) times 37 to the twenty-first power,
     * wrapped to int. Changing any field through a setter changes this value, so an object must
     * not be changed while it is a key in a hash-based collection.
     */
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();

        hcb.append(COMMAND_HANDLER);
        hcb.append(user);
        hcb.append(name);
        hcb.append(number);
        // Moving source to another position would change the hash values but not their
        // correctness. What matters is that hashCode never uses a field that equals does not
        // compare.
        hcb.append(source);
        hcb.append(defaultUnit);
        hcb.append(category);
        hcb.append(usage);
        hcb.append(folder);
        hcb.append(lifecycle);
        hcb.append(view);
        hcb.append(teamTemplate);
        hcb.append(lifecyclestate);
        hcb.append(typedef);
        hcb.append(parentContainerPath);
        hcb.append(version);
        hcb.append(iteration);
        hcb.append(organizationName);
        hcb.append(organizationID);
        hcb.append(createTimestamp);
        hcb.append(modifyTimestamp);
        hcb.append(description);

        // The running total wraps on int overflow without error, so negative hash values are
        // normal.
        return hcb.toHashCode();
    }

    /**
     * Returns true at once for the same reference. Returns false for null, since instanceof is
     * false for it, or for any non-tooling object; an instance of a subclass passes the type
     * check.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CsvBeginMPMTooling)) return false;

        CsvBeginMPMTooling rhs = (CsvBeginMPMTooling) other;

        EqualsBuilder eb = new EqualsBuilder();
        // Private fields of rhs are reachable because Java checks private access per class. Each
        // pair is compared with equals, and two nulls count as a match.
        eb.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
        eb.append(user, rhs.user);
        eb.append(name, rhs.name);
        eb.append(number, rhs.number);
        eb.append(source, rhs.source);
        eb.append(defaultUnit, rhs.defaultUnit);
        eb.append(category, rhs.category);
        eb.append(usage, rhs.usage);
        eb.append(folder, rhs.folder);
        eb.append(lifecycle, rhs.lifecycle);
        eb.append(view, rhs.view);
        eb.append(teamTemplate, rhs.teamTemplate);
        eb.append(lifecyclestate, rhs.lifecyclestate);
        eb.append(typedef, rhs.typedef);
        eb.append(parentContainerPath, rhs.parentContainerPath);
        eb.append(version, rhs.version);
        eb.append(iteration, rhs.iteration);
        eb.append(organizationName, rhs.organizationName);
        eb.append(organizationID, rhs.organizationID);
        eb.append(createTimestamp, rhs.createTimestamp);
        eb.append(modifyTimestamp, rhs.modifyTimestamp);
        eb.append(description, rhs.description);

        // EqualsBuilder stops comparing after the first mismatch. The result is true only when all
        // twenty-two strings match exactly, including case.
        return eb.isEquals();
    }

}
