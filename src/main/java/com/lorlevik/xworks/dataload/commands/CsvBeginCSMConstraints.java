/*
 * Carries the four text fields of one constraint-creation command as a bean that XStream writes as
 * a csvBeginCSMConstraints element, with the handler string as an attribute and each field as a
 * child element under its csv-prefixed alias. toString, hashCode and equals each walk the handler
 * and then the four fields in declaration order, and they must keep the same field list so that
 * equal commands always hash equal.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginCSMConstraints")
public class CsvBeginCSMConstraints extends BaseDataLoadCommand {

    /**
     * Instance field rather than a constant, so it is serialized with each command and a parsed
     * document can set a different handler string.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.csm.constraint.CSMConstraintLoader.beginCreateConstraint";
	
    /**
     * Each field starts as the empty string rather than null, so a fresh command prints as empty
     * values instead of <null> in toString.
     */
    @XStreamAlias("csvstructureClassName")
	private String structureClassName = ""; 
    @XStreamAlias("csvnodeName")
	private String nodeName = ""; 
    @XStreamAlias("csvparentID")
	private String parentID = ""; 
    @XStreamAlias("csvimportOption")
	private String importOption = ""; 

	public String getStructureClassName() {
		return structureClassName;
	}
	public String setStructureClassName(String structureClassName) {
		this.structureClassName = structureClassName;
		return structureClassName;
	}
	public String getNodeName() {
		return nodeName;
	}
	public String setNodeName(String nodeName) {
		this.nodeName = nodeName;
		return nodeName;
	}
	public String getParentID() {
		return parentID;
	}
	public String setParentID(String parentID) {
		this.parentID = parentID;
		return parentID;
	}
	public String getImportOption() {
		return importOption;
	}
	public String setImportOption(String importOption) {
		this.importOption = importOption;
		return importOption;
	}
	
	@Override
    public String toString() {
        // DEFAULT_STYLE prints the class name, @, the identity hash in hex, then name=value pairs
        // in append order, e.g.
        // CsvBeginCSMConstraints@1b6d3586[COMMAND_HANDLER=wt.csm...,structureClassName=,nodeName=,parentID=,importOption=].
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("structureClassName", this.structureClassName);
		builder.append("nodeName", this.nodeName);
		builder.append("parentID", this.parentID);
		builder.append("importOption", this.importOption);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
		builder.append(this.structureClassName);
		builder.append(this.nodeName);
		builder.append(this.parentID);
		builder.append(this.importOption);
         return builder.toHashCode();
     }

	@Override
	public boolean equals(final Object obj) {
	    if (this == obj) {
	        return true;
	    }
	    if (obj instanceof CsvBeginCSMConstraints) {
	        final CsvBeginCSMConstraints rhs = (CsvBeginCSMConstraints) obj;
	        // Each pair is compared with equals, a null matching only another null; after the
	        // first mismatch the builder skips the remaining pairs and isEquals returns false.
	        final EqualsBuilder builder = new EqualsBuilder();
	        builder.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(this.structureClassName, rhs.structureClassName);
			builder.append(this.nodeName, rhs.nodeName);
			builder.append(this.parentID, rhs.parentID);
			builder.append(this.importOption, rhs.importOption);
	        return builder.isEquals();
	    } else {
	        return false;
	    }
	}

    
}
