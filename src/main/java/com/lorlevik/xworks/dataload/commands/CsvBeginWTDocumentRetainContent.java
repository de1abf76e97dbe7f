/*
 * Carries the column values for one document load row that is bound to the
 * `csvBeginWTDocumentRetainContent` element, with a `handler` attribute and fifteen `csv`-prefixed
 * child elements. Its columns are the same as those of `CsvBeginWTDocument`; what differs is the
 * element alias, the default handler and the class type itself. Value fields default to empty
 * strings. `equals`, `hashCode` and `toString` go through the handler and then every value field
 * in the same order.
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
 * XStream picks this class when reading this element only if it has processed this class's
 * annotations. Because the alias differs from the plain document command, the same columns map to
 * a different class depending on the element name.
 */
@XStreamAlias("csvBeginWTDocumentRetainContent")
public class CsvBeginWTDocumentRetainContent extends BaseDataLoadCommand {
    /**
     * XStream reads and writes this field directly by reflection, and there is no accessor for it.
     * A `handler` attribute in incoming XML replaces the default, and the value takes part in
     * equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.doc.LoadDoc.beginCreateWTDocumentRetainContent";

    /**
     * Starts as an empty string so that the field is never null unless a caller sets null. An
     * unset name is still serialized as an empty `csvname` element rather than being left out.
     */
    @XStreamAlias("csvname")
    private String name = "";

    @XStreamAlias("csvtitle")
    private String title = "";

    @XStreamAlias("csvnumber")
    private String number = "";

    @XStreamAlias("csvtype")
    private String type = "";

    @XStreamAlias("csvdescription")
    private String description = "";

    @XStreamAlias("csvdepartment")
    private String department = "";

    @XStreamAlias("csvsaveIn")
    private String saveIn = "";

    @XStreamAlias("csvteamTemplate")
    private String teamTemplate = "";

    @XStreamAlias("csvdomain")
    private String domain = "";

    @XStreamAlias("csvlifecycletemplate")
    private String lifecycletemplate = "";

    @XStreamAlias("csvlifecyclestate")
    private String lifecyclestate = "";

    @XStreamAlias("csvtypedef")
    private String typedef = "";

    @XStreamAlias("csvversion")
    private String version = "";

    @XStreamAlias("csviteration")
    private String iteration = "";

    @XStreamAlias("csvsecurityLabels")
    private String securityLabels = "";

    public String getName() {
        return name;
    }

    /**
     * Returns its own argument rather than void. XStream fills the field without calling this, so
     * the setter runs only for Java callers.
     */
    public String setName(String name) {
        this.name = name;
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String setTitle(String title) {
        this.title = title;
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String setNumber(String number) {
        this.number = number;
        return number;
    }

    public String getType() {
        return type;
    }

    public String setType(String type) {
        this.type = type;
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String setDescription(String description) {
        this.description = description;
        return description;
    }

    public String getDepartment() {
        return department;
    }

    public String setDepartment(String department) {
        this.department = department;
        return department;
    }

    public String getSaveIn() {
        return saveIn;
    }

    public String setSaveIn(String saveIn) {
        this.saveIn = saveIn;
        return saveIn;
    }

    public String getTeamTemplate() {
        return teamTemplate;
    }

    public String setTeamTemplate(String teamTemplate) {
        this.teamTemplate = teamTemplate;
        return teamTemplate;
    }

    public String getDomain() {
        return domain;
    }

    public String setDomain(String domain) {
        this.domain = domain;
        return domain;
    }

    public String getLifecycletemplate() {
        return lifecycletemplate;
    }

    public String setLifecycletemplate(String lifecycletemplate) {
        this.lifecycletemplate = lifecycletemplate;
        return lifecycletemplate;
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

    public String getSecurityLabels() {
        return securityLabels;
    }

    public String setSecurityLabels(String securityLabels) {
        this.securityLabels = securityLabels;
        return securityLabels;
    }

    @Override
    public String toString() {
        // Formats as the class name, `@`, the identity hash and a bracketed `field=value` list. An
        // empty column prints nothing after `=` and a null prints `<null>`, which makes the two
        // cases easy to tell apart in logs.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("name", name);
        builder.append("title", title);
        builder.append("number", number);
        builder.append("type", type);
        builder.append("description", description);
        builder.append("department", department);
        builder.append("saveIn", saveIn);
        builder.append("teamTemplate", teamTemplate);
        builder.append("domain", domain);
        builder.append("lifecycletemplate", lifecycletemplate);
        builder.append("lifecyclestate", lifecyclestate);
        builder.append("typedef", typedef);
        builder.append("version", version);
        builder.append("iteration", iteration);
        builder.append("securityLabels", securityLabels);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Computed as 17, then total*37 + hash for each of the sixteen values in order, with nulls
        // and empty strings contributing 0. Any change to a field after insertion into a
        // hash-based set or map changes this value.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.name);
        builder.append(this.title);
        builder.append(this.number);
        builder.append(this.type);
        builder.append(this.description);
        builder.append(this.department);
        builder.append(this.saveIn);
        builder.append(this.teamTemplate);
        builder.append(this.domain);
        builder.append(this.lifecycletemplate);
        builder.append(this.lifecyclestate);
        builder.append(this.typedef);
        builder.append(this.version);
        builder.append(this.iteration);
        builder.append(this.securityLabels);
        return builder.toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Neither this class nor `CsvBeginWTDocument` extends the other, so an instance of that
        // class is rejected here even when every column and handler value matches.
        if (obj instanceof CsvBeginWTDocumentRetainContent) {
            CsvBeginWTDocumentRetainContent other = (CsvBeginWTDocumentRetainContent) obj;
            // Compares pairs with `equals` and treats null as equal to null. Fields inherited from
            // `BaseDataLoadCommand` are not included.
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(this.name, other.name);
            builder.append(this.title, other.title);
            builder.append(this.number, other.number);
            builder.append(this.type, other.type);
            builder.append(this.description, other.description);
            builder.append(this.department, other.department);
            builder.append(this.saveIn, other.saveIn);
            builder.append(this.teamTemplate, other.teamTemplate);
            builder.append(this.domain, other.domain);
            builder.append(this.lifecycletemplate, other.lifecycletemplate);
            builder.append(this.lifecyclestate, other.lifecyclestate);
            builder.append(this.typedef, other.typedef);
            builder.append(this.version, other.version);
            builder.append(this.iteration, other.iteration);
            // The result is true only if all of the handler and column pairs matched.
            builder.append(this.securityLabels, other.securityLabels);
            return builder.isEquals();
        } else {
            return false;
        }
    }

}
