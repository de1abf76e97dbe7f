/*
 * Describes one add-nav-tab load command for XStream. The class maps to a csvAddNavTab element,
 * the handler string to an attribute, and the tab label and reference definition to csv-prefixed
 * child elements. The setters fill the two data fields, and equals, hashCode and toString each
 * read the handler followed by both fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddNavTab")
public class CsvAddNavTab extends BaseDataLoadCommand {
    public CsvAddNavTab() {
        super();
    }
                    
    /**
     * Nothing in the class assigns this after its initializer, so a constructed instance keeps
     * this value; it still takes part in equality and hashing.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.csm.navigation.NavigationLoader.addNavTab";
        
    @XStreamAlias("csvnewTabLabel")
    private String newTabLabel = "";
    
    @XStreamAlias("csvrefDefinition")
    private String refDefinition = "";
    
    public String getNewTabLabel() {
		return newTabLabel;
	}
	
	public String setNewTabLabel(String newTabLabel) {
		this.newTabLabel = newTabLabel;
		return newTabLabel;
	}
	
	public String getRefDefinition() {
		return refDefinition;
	}
	
	public String setRefDefinition(String refDefinition) {
		this.refDefinition = refDefinition;
		return refDefinition;
	}
	
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("newTabLabel", newTabLabel);
		builder.append("refDefinition", refDefinition);
		return builder.toString();
	}
	
	/**
	 * Appends the fields in the same order equals compares them, so equal commands get equal
	 * hashes. Swapping different values between newTabLabel and refDefinition generally changes
	 * the hash.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(newTabLabel);
		builder.append(refDefinition);
		return builder.toHashCode();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		if (obj instanceof CsvAddNavTab) {
			CsvAddNavTab other = (CsvAddNavTab)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(newTabLabel, other.newTabLabel);
			builder.append(refDefinition, other.refDefinition);
			return builder.isEquals();
		}

		return false;
	}
}
