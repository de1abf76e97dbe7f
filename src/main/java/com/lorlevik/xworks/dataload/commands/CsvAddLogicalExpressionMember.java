/*
 * Holds one add-logical-expression-member load command as a value object that XStream maps to and
 * from XML. The class becomes a csvAddLogicalExpressionMember element, the handler string becomes
 * an attribute, and the four member and container fields become child elements with a csv prefix.
 * Callers fill the fields through the setters. equals, hashCode and toString all read the same
 * five fields, handler included, so the three stay consistent.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddLogicalExpressionMember")
public class CsvAddLogicalExpressionMember extends BaseDataLoadCommand {
    public CsvAddLogicalExpressionMember() {
        super();
    }
                    
    /**
     * Written as the handler attribute rather than a child element. No method in this class
     * assigns it, so an instance made by the constructor keeps this dotted class-and-method
     * string.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.addLogicalExpressionMember";
        
    /**
     * Every field starts as the empty string, so an instance that is built and never set has no
     * null fields.
     */
    @XStreamAlias("csvmemberName")
    private String memberName = "";
    
    @XStreamAlias("csvmemberNumber")
    private String memberNumber = "";
    
    @XStreamAlias("csvmemberClass")
    private String memberClass = "";
    
    @XStreamAlias("csvcontainerPath")
    private String containerPath = "";
    
    public String getMemberName() {
		return memberName;
	}
	
	/**
	 * Returns the value it stored instead of void, so a call can sit inside an expression; every
	 * setter in this class works the same way.
	 */
	public String setMemberName(String memberName) {
		this.memberName = memberName;
		return memberName;
	}
    
    public String getMemberNumber() {
		return memberNumber;
	}
	
	public String setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
		return memberNumber;
	}
	
	public String getMemberClass() {
		return memberClass;
	}
	
	public String setMemberClass(String memberClass) {
		this.memberClass = memberClass;
		return memberClass;
	}
	
	public String getContainerPath() {
		return containerPath;
	}
	
	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}
	
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("memberName", memberName);
		builder.append("memberNumber", memberNumber);
		builder.append("memberClass", memberClass);
		builder.append("containerPath", containerPath);
		return builder.toString();
	}
	
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(memberName);
		builder.append(memberNumber);
		builder.append(memberClass);
		builder.append(containerPath);
		return builder.toHashCode();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		// The instanceof test rejects null and other command types, which fall through to false.
		// Matching objects are compared field by field, so two commands that differ only in
		// containerPath are not equal.
		if (obj instanceof CsvAddLogicalExpressionMember) {
			CsvAddLogicalExpressionMember other = (CsvAddLogicalExpressionMember)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(memberName, other.memberName);
			builder.append(memberNumber, other.memberNumber);
			builder.append(memberClass, other.memberClass);
			builder.append(containerPath, other.containerPath);
			return builder.isEquals();
		}

		return false;
	}
}
