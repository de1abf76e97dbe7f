/*
 * Holds one data-load command for an attribute value: a fixed handler attribute plus six string
 * fields bound to XML elements whose aliases are the name with a csv prefix. definition and two
 * value slots sit beside three dependent fields whose aliases use hyphens while the Java names use
 * underscores. Getters and setters read and write each field directly. toString, hashCode and
 * equals all walk the handler and the six fields in one order.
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
 * XStream uses csvOLDIBAValue as the element name for this class.
 */
@XStreamAlias("csvOLDIBAValue")
public class CsvOLDIBAValue extends BaseDataLoadCommand {
	
	/**
	 * This ordinary field is serialized as the handler attribute, read back from it, and compared
	 * in equals.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER="wt.iba.value.service.LoadValue.oldCreateIBAValue";
	
	/**
	 * A fresh instance has every field set to an empty string, so toString and equals never meet
	 * null unless a setter stores one.
	 */
	@XStreamAlias("csvdefinition")
	private String definition="";
	@XStreamAlias("csvvalue1")
	private String value1="";
	@XStreamAlias("csvvalue2")
	private String value2="";
	/**
	 * Java names cannot contain hyphens, so each dependent field takes an underscore. For example,
	 * dependent_definition is read from and written to the element csvdependent-definition. The
	 * alias, not the field name, must match the XML.
	 */
	@XStreamAlias("csvdependent-definition")
	private String dependent_definition="";
	@XStreamAlias("csvdependent-locator")
	private String dependent_locator="";
	@XStreamAlias("csvdependent-identifier")
	private String dependent_identifier="";
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()	{
		// The labels printed are the underscored Java names, such as dependent_locator, not the
		// hyphenated XML aliases.
		ToStringBuilder sb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		sb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		sb.append("definition",this.definition);
		sb.append("value1",this.value1);
		sb.append("value2",this.value2);
		sb.append("dependent_definition",this.dependent_definition);
		sb.append("dependent_locator",this.dependent_locator);
		sb.append("dependent_identifier",this.dependent_identifier);
		return sb.toString();
	}
	
	public String getDefinition()	{
		return definition;
	}
	
	public String setDefinition(String definition)	{
		this.definition=definition;
		return definition;
		}
	
	public String getValue1()	{
		return value1;
	}
	
	/**
	 * value1 and value2 are independent strings. Nothing here requires value2 to be set when
	 * value1 is set.
	 */
	public String setValue1(String value1)	{
		this.value1=value1;
		return value1;
		}
	
	public String getValue2()	{
		return value2;
	}
	
	public String setValue2(String value2)	{
		this.value2=value2;
		return value2;
		}
	
	public String getDependent_definition()	{
		return dependent_definition;
	}
	
	/**
	 * This returns the stored argument. As with the other setters, null is accepted.
	 */
	public String setDependent_definition(String dependent_definition)	{
		this.dependent_definition=dependent_definition;
		return dependent_definition;
		}
	
	public String getDependent_locator()	{
		return dependent_locator;
	}
	
	public String setDependent_locator(String dependent_locator)	{
		this.dependent_locator=dependent_locator;
		return dependent_locator;
		}
	
	public String getDependent_identifier()	{
		return dependent_identifier;
	}
	
	public String setDependent_identifier(String dependent_identifier)	{
		this.dependent_identifier=dependent_identifier;
		return dependent_identifier;
		}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()	{
		// The fields appended here and their order match equals, so two commands that compare
		// equal always hash alike. A null field adds a fixed amount.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.definition);
		builder.append(this.value1);
		builder.append(this.value2);
		builder.append(this.dependent_definition);
		builder.append(this.dependent_locator);
		builder.append(this.dependent_identifier);
		return builder.toHashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)	{
		// most common case - same object
		if (obj == this)
			return true;
		// if obj is null -> result is false
		// if obj is not the same type, handle that special case
		if (!(obj instanceof CsvOLDIBAValue))
		{
			return false;
		}
		// Only the handler and the six fields declared here are compared. A null matches only
		// null, and a subclass instance with matching fields compares equal.
		CsvOLDIBAValue rhs = (CsvOLDIBAValue) obj;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
		builder.append(this.definition,rhs.definition);
		builder.append(this.value1,rhs.value1);
		builder.append(this.value2,rhs.value2);
		builder.append(this.dependent_definition,rhs.dependent_definition);
		builder.append(this.dependent_locator,rhs.dependent_locator);
		builder.append(this.dependent_identifier,rhs.dependent_identifier);
		return builder.isEquals();
	}


}
