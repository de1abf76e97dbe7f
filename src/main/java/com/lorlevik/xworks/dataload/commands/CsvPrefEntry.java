/*
 * Holds one preference-entry row of name, value, node, user and context as a data-load command.
 * XStream annotations map the class to the csvPrefEntry element, each field to a csv-prefixed
 * child element, and the handler string to an attribute, so the handler is written and read along
 * with the data. Each setter stores its argument and then returns it, so a call can be used
 * inline. toString, hashCode and equals all walk the same list of the handler followed by the five
 * fields, so a new field must be added to all three.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvPrefEntry")
public class CsvPrefEntry extends BaseDataLoadCommand
{
	/**
	 * This is an instance field rather than a constant, so XStream serializes it as the handler
	 * attribute. Because equality includes it, two entries that carry different handlers are
	 * unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.prefs.LoadPrefEntry.createPrefEntry";

	public String getName()
	{
		return name;
	}

	public String setName(String name)
	{
		this.name = name;
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public String setValue(String value)
	{
		this.value = value;
		return value;
	}

	public String getNode()
	{
		return node;
	}

	public String setNode(String node)
	{
		this.node = node;
		return node;
	}

	public String getUser()
	{
		return user;
	}

	public String setUser(String user)
	{
		this.user = user;
		return user;
	}

	public String getContext()
	{
		return context;
	}

	public String setContext(String context)
	{
		this.context = context;
		return context;
	}

	/**
	 * The fields start as empty strings, so an untouched entry compares equal to another untouched
	 * one. A setter given null stores null, and equals treats null as different from "" even
	 * though hashCode counts both as 0.
	 */
	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvvalue")
	private String value = "";

	@XStreamAlias("csvnode")
	private String node = "";

	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvcontext")
	private String context = "";

	public CsvPrefEntry()
	{
	}

	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);

		builder.append("name", name);
		builder.append("value", value);
		builder.append("node", node);
		builder.append("user", user);
		builder.append("context", context);

		return builder.toString();
	}

	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(COMMAND_HANDLER);

		builder.append(name);
		builder.append(value);
		builder.append(node);
		builder.append(user);
		builder.append(context);

		return builder.toHashCode();
	}

	/**
	 * Only the fields declared here are compared, and nothing held by BaseDataLoadCommand plays
	 * any part.
	 */
	public boolean equals(Object rhs)
	{
		if (this == rhs)
			return true;

		else if (rhs instanceof CsvPrefEntry)
		{
			CsvPrefEntry rhs2 = (CsvPrefEntry) rhs;

			EqualsBuilder builder = new EqualsBuilder();

			builder.append(COMMAND_HANDLER, rhs2.COMMAND_HANDLER);

			builder.append(name, rhs2.name);
			builder.append(value, rhs2.value);
			builder.append(node, rhs2.node);
			builder.append(user, rhs2.user);
			builder.append(context, rhs2.context);

			return builder.isEquals();
		}
		else
			return false;
	}
}
