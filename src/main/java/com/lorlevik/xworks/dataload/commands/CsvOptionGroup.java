/*
 * Holds the two text values of one csvOptionGroup command, a name and an option type definition,
 * for XStream to read from or write to XML. The handler name is carried as an attribute of the
 * element. The setters store and return their argument unchanged, nulls included. toString,
 * hashCode and equals each use the handler string and both fields, so all three must change
 * together if a field is added.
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
 * 
 * This code provides parsing capability for CSV input Loading CsvOptionGroups.
 * 
 * <csvOptionGroup
 * handler =
"com.lorlevik.windchill.option.load.Loader.createGroup"
 * >
 * 
 * 
 * <csvname>GROUPNAME</csvname>
 * <csvoptionTypeDef>OPTIONTYPEDEFINITION</csvoptionTypeDef>
 * 
 * </csvOptionGroup>
 * 
 */

@XStreamAlias(value = "csvOptionGroup")
public class CsvOptionGroup extends BaseDataLoadCommand
{
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.createGroup";

	@XStreamAlias(value = "csvname")
	private String name = "";
	@XStreamAlias(value = "csvoptionTypeDef")
	private String optionTypeDef = "";


	public String getName()
	{
		return name;
	}
	public String setName(String name)
	{
		this.name = name;
		return name;
	}
	public String getOptionTypeDef()
	{
		return optionTypeDef;
	}
	public String setOptionTypeDef(String optionTypeDef)
	{
		this.optionTypeDef = optionTypeDef;
		return optionTypeDef;
	}
	
	@Override
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("optionTypeDef", optionTypeDef);		
		return builder.toString();
	}

	/**
	 * For a new group both fields are empty strings, whose hash is 0. The result is therefore 17
	 * times 37 plus the handler hash, times 37 twice, with int wraparound; only the handler varies
	 * it until a name or definition is set.
	 */
	@Override
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(optionTypeDef);	
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj instanceof CsvOptionGroup)
		{
			CsvOptionGroup other = (CsvOptionGroup) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);

			builder.append(name, other.name);
			builder.append(optionTypeDef, other.optionTypeDef);
			return builder.isEquals();
		}
		else
		{
			return false;
		}
	}

}
