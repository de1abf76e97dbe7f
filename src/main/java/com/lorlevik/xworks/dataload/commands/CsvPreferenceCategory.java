/*
 * Carries one preference-category row (name, parent name, display name and description) as a
 * data-load command. XStream maps the class to the csvPreferenceCategory element, puts each field
 * in a csv-prefixed child and writes the handler string as an attribute. The getters and setters
 * are plain accessors, and each setter returns what it stored. toString, hashCode and equals each
 * visit the handler first and then the four fields in declaration order, so a new field has to be
 * added in all three places.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvPreferenceCategory")
public class CsvPreferenceCategory extends BaseDataLoadCommand
{
	/**
	 * Kept as a serialized value on each instance. A category read back with a different handler
	 * attribute will not equal one built here.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.preference.LoadPreference.createPreferenceCategory";

	public String getName()
	{
		return name;
	}

	public String setName(String name)
	{
		this.name = name;
		return name;
	}

	public String getParentName()
	{
		return parentName;
	}

	public String setParentName(String parentName)
	{
		this.parentName = parentName;
		return parentName;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String setDisplayName(String displayName)
	{
		this.displayName = displayName;
		return displayName;
	}

	public String getDescription()
	{
		return description;
	}

	public String setDescription(String description)
	{
		this.description = description;
		return description;
	}

	/**
	 * Because of the empty-string defaults, a new category compares equal to any other untouched
	 * one until a setter changes a field.
	 */
	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvparentName")
	private String parentName = "";

	@XStreamAlias("csvdisplayName")
	private String displayName = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	public CsvPreferenceCategory()
	{
	}

	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);

		builder.append("name", name);
		builder.append("parentName", parentName);
		builder.append("displayName", displayName);
		builder.append("description", description);

		return builder.toString();
	}

	/**
	 * Order matters here: each append multiplies the running total by 37 before adding the next
	 * hash. Swapping the values of name and parentName therefore generally changes the result.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(COMMAND_HANDLER);

		builder.append(name);
		builder.append(parentName);
		builder.append(displayName);
		builder.append(description);

		return builder.toHashCode();
	}

	public boolean equals(Object rhs)
	{
		if (this == rhs)
			return true;

		else if (rhs instanceof CsvPreferenceCategory)
		{
			CsvPreferenceCategory rhs2 = (CsvPreferenceCategory) rhs;

			EqualsBuilder builder = new EqualsBuilder();

			builder.append(COMMAND_HANDLER, rhs2.COMMAND_HANDLER);

			builder.append(name, rhs2.name);
			builder.append(parentName, rhs2.parentName);
			builder.append(displayName, rhs2.displayName);
			builder.append(description, rhs2.description);

			return builder.isEquals();
		}
		else
			return false;
	}
}
