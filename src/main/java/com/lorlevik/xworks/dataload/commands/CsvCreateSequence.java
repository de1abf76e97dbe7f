/*
 * Holds the text values of one sequence-creation load row as a bean that XStream maps to and from
 * XML under the element csvCreateSequence, with the handler name as an attribute and each value as
 * a csv-prefixed child element. The fields cover identity (name, number, version, iteration),
 * placement (folder, parentContainerPath, view), lifecycle, team template, type, organization and
 * timestamps, all kept as unparsed strings. They are filled through the setters, or directly by
 * XStream on read. equals, hashCode and toString each cover the same nineteen fields in one order.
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
 * Base implementation for create sequence; 
 */
@XStreamAlias("csvCreateSequence")
public class CsvCreateSequence extends BaseDataLoadCommand
{
    /**
     * An ordinary instance field, so it is written as the handler attribute and, like the other
     * fields, can be replaced by the value in the XML being read. It also takes part in equality.
     */
    @XStreamAsAttribute()
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.processplan.sequence.LoadSequence.createSequence";
    
    /**
     * Every field defaults to the empty string, so getters on a fresh bean never return null and
     * all child elements are written even when unset.
     */
    @XStreamAlias("csvuser")
    private String user = "";
    @XStreamAlias("csvname")
    private String name = "";
    @XStreamAlias("csvnumber")
    private String number = "";
    @XStreamAlias("csvdescription")
    private String description = "";
    @XStreamAlias("csvdefaultUnit")
    private String defaultUnit = "";
    @XStreamAlias("csvfolder")
    private String folder = "";
    @XStreamAlias("csvlifecycle")
    private String lifecycle = "";
    @XStreamAlias("csvview")
    private String view = "";
    @XStreamAlias("csvteamTemplate")
    private String teamTemplate = "";
    @XStreamAlias("csvlifecyclestate")
    private String lifecyclestate = "";
    @XStreamAlias("csvtypedef")
    private String typedef = "";
    /**
     * Stored verbatim. No path syntax is checked here, so any validation happens wherever the
     * value is consumed.
     */
    @XStreamAlias("csvparentContainerPath")
    private String parentContainerPath = "";
    @XStreamAlias("csvversion")
    private String version = "";
    @XStreamAlias("csviteration")
    private String iteration = "";
    @XStreamAlias("csvorganizationName")
    private String organizationName = "";
    /**
     * Name and ID are independent fields. Nothing here keeps them consistent with each other, and
     * either may be left empty.
     */
    @XStreamAlias("csvorganizationID")
    private String organizationID = "";
    /**
     * The timestamps are plain strings, so no date parsing or format check happens in this class,
     * and a malformed value is carried through unchanged.
     */
    @XStreamAlias("csvcreateTimestamp")
    private String createTimestamp = "";
    @XStreamAlias("csvmodifyTimestamp")
    private String modifyTimestamp = ""; 

    

    public String getUser() {
        return user;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression. Null is
     * accepted.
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
    
    public String getDefaultUnit() {
        return defaultUnit;
    }

    public String setDefaultUnit(String defaultUnit) {
        this.defaultUnit = defaultUnit;
		return defaultUnit;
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

	/**
	 * The lowercase "s" in lifecyclestate is carried into the accessor names and the alias, so
	 * callers and XML must use this exact spelling.
	 */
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
	 * Determine the string representation of this object
	 * 
	 * @return Descriptive string of this object
	 */
	public String toString()
	{
		// The default style includes the full class name and identity hash before the bracketed
		// field list, so the text differs between equal instances and is not usable as a key.
		ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("user", user);
        builder.append("name", name);
        builder.append("number", number);
        builder.append("description", description);
        builder.append("defaultUnit", defaultUnit);
        builder.append("folder", folder);
        builder.append("lifecycle", lifecycle);
        builder.append("view", view);
        builder.append("teamTemplate", teamTemplate);
        builder.append("lifecyclestate", lifecyclestate);
        builder.append("typedef", typedef);
        builder.append("parentContainerPath", parentContainerPath);
        builder.append("version", version);
        builder.append("iteration", iteration);
        builder.append("organizationName", organizationName);
        builder.append("organizationID", organizationID);
        builder.append("createTimestamp", createTimestamp);
        builder.append("modifyTimestamp", modifyTimestamp);
        return builder.toString();
	}
	

	/**
	 * Calculate a hash code value for the calling object
	 * 
	 * @return Hash code value
	 */
	public int hashCode()
	{
        // The builder starts from its default seed and, for each appended field in turn,
        // multiplies by its constant and adds the field's hash, with null adding zero. Reordering
        // these lines changes every hash, and the list must match the one in equals.
        HashCodeBuilder builder = new HashCodeBuilder( );
        builder.append(COMMAND_HANDLER);
        builder.append(user);
        builder.append(name);
        builder.append(number);
        builder.append(description);
        builder.append(defaultUnit);
        builder.append(folder);
        builder.append(lifecycle);
        builder.append(view);
        builder.append(teamTemplate);
        builder.append(lifecyclestate);
        builder.append(typedef);
        builder.append(parentContainerPath);
        builder.append(version);
        builder.append(iteration);
        builder.append(organizationName);
        builder.append(organizationID);
        builder.append(createTimestamp);
        builder.append(modifyTimestamp);
        return builder.toHashCode( );
	}

	/**
	 * Compare this object with the given object for equivalence
	 *
	 * @param obj The object used for comparison
	 *
	 * @return True if the calling object is equivalent to the given object
	 */
	public boolean equals(Object obj)
	{
        // The same reference short-circuits to true without touching any field.
        if ( this == obj )
            return true;

        // A null argument fails instanceof and returns false. A subclass instance passes, and only
        // the fields declared in this class are compared.
        if (obj instanceof CsvCreateSequence)
        {
        	CsvCreateSequence other = (CsvCreateSequence)obj;

        	// Comparison halts at the first differing pair. Strings are compared by value, so an
        	// empty field and a null field are not equal.
        	EqualsBuilder builder = new EqualsBuilder ();
        	builder.append (COMMAND_HANDLER, other.COMMAND_HANDLER);
            builder.append(user, other.user);
            builder.append(name, other.name);
            builder.append(number, other.number);
            builder.append(description, other.description);
            builder.append(defaultUnit, other.defaultUnit);
            builder.append(folder, other.folder);
            builder.append(lifecycle, other.lifecycle);
            builder.append(view, other.view);
            builder.append(teamTemplate, other.teamTemplate);
            builder.append(lifecyclestate, other.lifecyclestate);
            builder.append(typedef, other.typedef);
            builder.append(parentContainerPath, other.parentContainerPath);
            builder.append(version, other.version);
            builder.append(iteration, other.iteration);
            builder.append(organizationName, other.organizationName);
            builder.append(organizationID, other.organizationID);
            builder.append(createTimestamp, other.createTimestamp);
            builder.append(modifyTimestamp, other.modifyTimestamp);
        	return builder.isEquals ();
        }
        else
            return false;
	}
}
