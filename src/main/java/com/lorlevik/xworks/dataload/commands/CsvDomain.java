/*
 * Describes one domain to create, as a bean that XStream maps to a csvDomain element with four
 * csv-prefixed child elements and a handler attribute. The setters or XStream fill user, name,
 * description and parentDomainPath. toString, hashCode and equals each cover those four plus the
 * handler, in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@SuppressWarnings("deprecation")
@XStreamAlias("csvDomain")
public class CsvDomain extends BaseDataLoadCommand
{
	@XStreamAsAttribute 
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadUser.createDomain";
	
	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	@XStreamAlias("csvparentDomainPath")
	private String parentDomainPath = "";

	public String getUser()
	{
		return user;
	}

	/**
	 * Returns the argument rather than this. A null is stored as given.
	 */
	public String setUser(String user)
	{
		this.user = user;
		return user;
	}

	public String getName()
	{
		return name;
	}

	public String setName(String name)
	{
		this.name = name;
		return name;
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

	public String getParentDomainPath()
	{
		return parentDomainPath;
	}

	public String setParentDomainPath(String parentDomainPath)
	{
		this.parentDomainPath = parentDomainPath;
		return parentDomainPath;
	}

	@Override
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("name", name);
		builder.append("description", description);
		builder.append("parentDomainPath", parentDomainPath);
		return builder.toString();
	}

	@Override
	public int hashCode() 
	{
		// With all four fields empty and handler hash h, the result is (17*37 + h)*37^4 in
		// wrapping int arithmetic. Setting only name, with hash n, gives (17*37 + h)*37^4 +
		// n*37^2, because two more multiplications by 37 follow the name append.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(name);
		builder.append(description);
		builder.append(parentDomainPath);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj) 
		{
			return true;
		}
		// Only another CsvDomain can match. null and other command types fall to the else branch.
		if (obj instanceof CsvDomain) 
		{
			final CsvDomain other = (CsvDomain) obj;

			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(user, other.user);
			builder.append(name, other.name);
			builder.append(description, other.description);
			builder.append(parentDomainPath, other.parentDomainPath);
			return builder.isEquals();
		} 
		else 
		{
			return false;
		}
	}
}
