/*
 * Holds the nine text fields of one choice-enable command as a bean that XStream writes as a
 * csvBeginChoiceEnable element, the handler string as an attribute and each field as a child
 * element under its csv-prefixed alias. Values, including the container path, are stored as given
 * with no checks. toString, hashCode and equals all read the handler followed by the nine fields
 * in declaration order, so adding a field means adding it to all three to keep equal commands
 * hashing alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginChoiceEnable")
public class CsvBeginChoiceEnable extends BaseDataLoadCommand {

    /**
     * Not final or static, so each serialized command carries it and a document that sets the
     * attribute replaces this default.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginChoiceEnable";
	
    /**
     * Like every field here, it starts as the empty string so that toString and hashCode never see
     * null on a fresh instance.
     */
    @XStreamAlias("csvsourceChoiceName")
	private String sourceChoiceName = ""; 
    @XStreamAlias("csvnumber")
	private String number = ""; 
    @XStreamAlias("csvdescription")
	private String description = ""; 
    @XStreamAlias("csvlocal")
	private String local = ""; 
    @XStreamAlias("csvoptionSet")
	private String optionSet = ""; 
    @XStreamAlias("csvcontainerPath")
	private String containerPath = ""; 
    @XStreamAlias("csvlifecycletemplate")
	private String lifecycletemplate = ""; 
    @XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = ""; 
    @XStreamAlias("csvteamTemplate")
	private String teamTemplate = ""; 

	public String getSourceChoiceName() {
		return sourceChoiceName;
	}
	/**
	 * Stores and then returns the argument, not the earlier value; null is accepted.
	 */
	public String setSourceChoiceName(String sourceChoiceName) {
		this.sourceChoiceName = sourceChoiceName;
		return sourceChoiceName;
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
	public String getLocal() {
		return local;
	}
	public String setLocal(String local) {
		this.local = local;
		return local;
	}
	public String getOptionSet() {
		return optionSet;
	}
	public String setOptionSet(String optionSet) {
		this.optionSet = optionSet;
		return optionSet;
	}
	public String getContainerPath() {
		return containerPath;
	}
	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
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
	public String getTeamTemplate() {
		return teamTemplate;
	}
	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}
	
	@Override
    public String toString() {
        // Appends ten pairs, handler first, then sourceChoiceName through teamTemplate in
        // declaration order, inside brackets after the class name and hex identity hash.
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("sourceChoiceName", this.sourceChoiceName);
		builder.append("number", this.number);
		builder.append("description", this.description);
		builder.append("local", this.local);
		builder.append("optionSet", this.optionSet);
		builder.append("containerPath", this.containerPath);
		builder.append("lifecycletemplate", this.lifecycletemplate);
		builder.append("lifecyclestate", this.lifecyclestate);
		builder.append("teamTemplate", this.teamTemplate);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Starting from 17, each append does total = total*37 + hash, with null or "" adding 0;
        // with all nine fields empty the result is 17*37^10 + h(handler)*37^9, wrapping on int
        // overflow.
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
		builder.append(this.sourceChoiceName);
		builder.append(this.number);
		builder.append(this.description);
		builder.append(this.local);
		builder.append(this.optionSet);
		builder.append(this.containerPath);
		builder.append(this.lifecycletemplate);
		builder.append(this.lifecyclestate);
		builder.append(this.teamTemplate);
         return builder.toHashCode();
     }

	@Override
	public boolean equals(final Object obj) {
	    // Identity shortcut; a null argument fails the instanceof test and returns false.
	    if (this == obj) {
	        return true;
	    }
	    if (obj instanceof CsvBeginChoiceEnable) {
	        final CsvBeginChoiceEnable rhs = (CsvBeginChoiceEnable) obj;
	        final EqualsBuilder builder = new EqualsBuilder();
	        // Checks the same ten values in the same order as hashCode, and isEquals is true only
	        // if every pair matches.
	        builder.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(this.sourceChoiceName, rhs.sourceChoiceName);
			builder.append(this.number, rhs.number);
			builder.append(this.description, rhs.description);
			builder.append(this.local, rhs.local);
			builder.append(this.optionSet, rhs.optionSet);
			builder.append(this.containerPath, rhs.containerPath);
			builder.append(this.lifecycletemplate, rhs.lifecycletemplate);
			builder.append(this.lifecyclestate, rhs.lifecyclestate);
			builder.append(this.teamTemplate, rhs.teamTemplate);
	        return builder.isEquals();
	    } else {
	        return false;
	    }
	}

    
}
