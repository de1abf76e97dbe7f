package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Maps to the csvCreateSharedTeamTemplate element. The csv-prefixed aliases on the fields are the
 * element names in the load file, so changing one stops existing files from filling that field.
 */
@XStreamAlias("csvCreateSharedTeamTemplate")
public class CsvCreateSharedTeamTemplate extends BaseDataLoadCommand {
    
    /**
     * This is an instance field, so it travels as the handler attribute. A value in the XML
     * replaces this default and is part of equality and hashing.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.template.LoadContainerTemplate.createSharedTeamTemplate";
    @XStreamAlias("csvname") 
    private String name = "";
    /**
     * Documented as true or false, but stored as free text with no check. "True" and "true" are
     * therefore unequal.
     */
    @XStreamAlias("csvenabled") 
    private String enabled = "";
    /**
     * The path is kept exactly as written; nothing here resolves it or checks that the file
     * exists.
     */
    @XStreamAlias("csvxmlPath") 
    private String xmlPath = "";
    @XStreamAlias("csvparentContainerPath") 
    private String parentContainerPath = "";
    @XStreamAlias("csvdescription") 
    private String description = "";
    
    
    /**
     * Use this method to get the value of the column 'csvname'. This column is referred by the variable 'name'.<br/>
     * Comment:
     *	-Name of the template to be loaded
     */ 
    public String getName() {
        return name;
    }
    
    /**
     * Use this method to set the value of the column 'csvname'. This column is referred by the variable 'name'.<br/>
     * Comment:
     *	-Name of the template to be loaded
     */ 
    public String setName(String name) {
        this.name = name;
        // Returns the argument just stored, not the previous value. A null is accepted and kept.
        return name;
    }

    /**
     * Use this method to get the value of the column 'csvenabled'. This column is referred by the variable 'enabled'.<br/>
     * Comment:
     *	-Enabled status Teams created using this template
     *		i.e, {true | false}.
     */ 
    public String getEnabled() {
        return enabled;
    }
    
    /**
     * Use this method to set the value of the column 'csvenabled'. This column is referred by the variable 'enabled'.<br/>
     * Comment:
     *	-Enabled status Teams created using this template
     *		i.e, {true | false}.
     */ 
    public String setEnabled(String enabled) {
        this.enabled = enabled;
        return enabled;
    }

    /**
     * Use this method to get the value of the column 'csvxmlPath'. This column is referred by the variable 'xmlPath'.<br/>
     * Comment:
     *	-An absolute path to the XML document containing the template configuration information.
     */ 
    public String getXmlPath() {
        return xmlPath;
    }
    
    /**
     * Use this method to set the value of the column 'csvxmlPath'. This column is referred by the variable 'xmlPath'.<br/>
     * Comment:
     *	-An absolute path to the XML document containing the template configuration information.
     */ 
    public String setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
        return xmlPath;
    }

    /**
     * Use this method to get the value of the column 'csvparentContainerPath'. This column is referred by the variable 'parentContainerPath'.<br/>
     * Comment:
     *	-The parent container path where this template can be used to create Teams.
     */ 
    public String getParentContainerPath() {
        return parentContainerPath;
    }
    
    /**
     * Use this method to set the value of the column 'csvparentContainerPath'. This column is referred by the variable 'parentContainerPath'.<br/>
     * Comment:
     *	-The parent container path where this template can be used to create Teams.
     */ 
    public String setParentContainerPath(String parentContainerPath) {
        this.parentContainerPath = parentContainerPath;
        return parentContainerPath;
    }

    /**
     * Use this method to get the value of the column 'csvdescription'. This column is referred by the variable 'description'.
     */ 
    public String getDescription() {
        return description;
    }
    
    /**
     * Use this method to set the value of the column 'csvdescription'. This column is referred by the variable 'description'.
     */ 
    public String setDescription(String description) {
        this.description = description;
        return description;
    }
    
    @Override
    public String toString() {
        // The class name and identity hash come first, so equal templates print differently.
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
        toStringBuilder.append("name", this.name);
        toStringBuilder.append("enabled", this.enabled);
        toStringBuilder.append("xmlPath", this.xmlPath);
        toStringBuilder.append("parentContainerPath", this.parentContainerPath);
        toStringBuilder.append("description", this.description);
        return toStringBuilder.toString();
    }
    
	/**
	 * Hashes the handler and the same five columns that equals compares. Both lists must change
	 * together.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.COMMAND_HANDLER);
        builder.append(this.name);
        builder.append(this.enabled);
        builder.append(this.xmlPath);
        builder.append(this.parentContainerPath);
        builder.append(this.description);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// A null argument fails instanceof and returns false.
		if (!(obj instanceof CsvCreateSharedTeamTemplate)) {
			return false;
		}
		CsvCreateSharedTeamTemplate objFromOtherXml = (CsvCreateSharedTeamTemplate) obj;
		// Only fields declared here are compared, not those of BaseDataLoadCommand. String matches
		// are exact and case-sensitive, and null only equals null.
		EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.COMMAND_HANDLER, objFromOtherXml.COMMAND_HANDLER);
        builder.append(this.name, objFromOtherXml.name);
        builder.append(this.enabled, objFromOtherXml.enabled);
        builder.append(this.xmlPath, objFromOtherXml.xmlPath);
        builder.append(this.parentContainerPath, objFromOtherXml.parentContainerPath);
        builder.append(this.description, objFromOtherXml.description);
		return builder.isEquals();
	}
	

}
