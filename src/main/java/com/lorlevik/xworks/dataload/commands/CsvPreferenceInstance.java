/*
 * Holds one preference-instance row for the data loader. It carries the preference name, the
 * target container's class, name, organization and parent path, the user and client name, the
 * value, and lock and lockOnly settings. XStream maps the class to csvPreferenceInstance, each
 * field to a csv-prefixed child element and the handler string to an attribute. Setters assign and
 * return their argument, and everything is kept as text, including lock and lockOnly. toString,
 * hashCode and equals visit the handler first and then the ten fields in one shared order, so they
 * must change together.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvPreferenceInstance")
public class CsvPreferenceInstance extends BaseDataLoadCommand
{
	/**
	 * Serialized as the handler attribute on each instance and compared in equals, so a row read
	 * back with a different handler is a different command.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.preference.LoadPreference.createPreferenceInstance";

	public String getName()
	{
		return name;
	}

	public String setName(String name)
	{
		this.name = name;
		return name;
	}

	public String getContainerClass()
	{
		return containerClass;
	}

	public String setContainerClass(String containerClass)
	{
		this.containerClass = containerClass;
		return containerClass;
	}

	public String getContainerName()
	{
		return containerName;
	}

	public String setContainerName(String containerName)
	{
		this.containerName = containerName;
		return containerName;
	}

	public String getOrganization()
	{
		return organization;
	}

	public String setOrganization(String organization)
	{
		this.organization = organization;
		return organization;
	}

	public String getParentContainerPath()
	{
		return parentContainerPath;
	}

	public String setParentContainerPath(String parentContainerPath)
	{
		this.parentContainerPath = parentContainerPath;
		return parentContainerPath;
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

	public String getClientName()
	{
		return clientName;
	}

	public String setClientName(String clientName)
	{
		this.clientName = clientName;
		return clientName;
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

	public String getLock()
	{
		return lock;
	}

	public String setLock(String lock)
	{
		this.lock = lock;
		return lock;
	}

	public String getLockOnly()
	{
		return lockOnly;
	}

	public String setLockOnly(String lockOnly)
	{
		this.lockOnly = lockOnly;
		return lockOnly;
	}

	/**
	 * Each field defaults to "" so an unfilled row still holds non-null text for every column.
	 * lock and lockOnly are stored as given, with no conversion to a boolean.
	 */
	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvcontainerClass")
	private String containerClass = "";

	@XStreamAlias("csvcontainerName")
	private String containerName = "";

	@XStreamAlias("csvorganization")
	private String organization = "";

	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath = "";

	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvclientName")
	private String clientName = "";

	@XStreamAlias("csvvalue")
	private String value = "";

	@XStreamAlias("csvlock")
	private String lock = "";

	@XStreamAlias("csvlockOnly")
	private String lockOnly = "";

	public CsvPreferenceInstance()
	{
	}

	/**
	 * Prints the class name and identity hash, then bracketed label=value pairs in field order.
	 * For example, a row whose only set field is value "x" shows value=x with every other field
	 * empty.
	 */
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);

		builder.append("name", name);
		builder.append("containerClass", containerClass);
		builder.append("containerName", containerName);
		builder.append("organization", organization);
		builder.append("parentContainerPath", parentContainerPath);
		builder.append("user", user);
		builder.append("clientName", clientName);
		builder.append("value", value);
		builder.append("lock", lock);
		builder.append("lockOnly", lockOnly);

		return builder.toString();
	}

	/**
	 * Each append multiplies the running total by 37 and adds the value's hash, starting from 17.
	 * Because "" and null both add 0, they hash alike even though equals tells them apart.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(COMMAND_HANDLER);

		builder.append(name);
		builder.append(containerClass);
		builder.append(containerName);
		builder.append(organization);
		builder.append(parentContainerPath);
		builder.append(user);
		builder.append(clientName);
		builder.append(value);
		builder.append(lock);
		builder.append(lockOnly);

		return builder.toHashCode();
	}

	/**
	 * A subclass instance passes the instanceof test and is then judged only on the eleven values
	 * compared here. Two nulls match; null against "" fails.
	 */
	public boolean equals(Object rhs)
	{
		if (this == rhs)
			return true;

		else if (rhs instanceof CsvPreferenceInstance)
		{
			CsvPreferenceInstance rhs2 = (CsvPreferenceInstance) rhs;

			EqualsBuilder builder = new EqualsBuilder();

			builder.append(COMMAND_HANDLER, rhs2.COMMAND_HANDLER);

			builder.append(name, rhs2.name);
			builder.append(containerClass, rhs2.containerClass);
			builder.append(containerName, rhs2.containerName);
			builder.append(organization, rhs2.organization);
			builder.append(parentContainerPath, rhs2.parentContainerPath);
			builder.append(user, rhs2.user);
			builder.append(clientName, rhs2.clientName);
			builder.append(value, rhs2.value);
			builder.append(lock, rhs2.lock);
			builder.append(lockOnly, rhs2.lockOnly);

			return builder.isEquals();
		}
		else
			return false;
	}
}
