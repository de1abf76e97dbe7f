/*
 * Describes one preference definition row for the data loader. It carries thirteen text fields
 * covering naming, visibility, category, descriptions, the default value, client options and
 * install-based show or hide conditions. XStream maps the class to the csvPreferenceDefinition
 * element, each field to a csv-prefixed child and the command handler string to a handler
 * attribute. Every setter stores its argument and returns it unchanged. toString, hashCode and
 * equals traverse the handler and then the thirteen fields in one fixed order. When a field is
 * added or removed, all three must be updated together so that equal objects keep equal hashes. No
 * field is checked or converted here, so any string, including null, is accepted.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvPreferenceDefinition")
public class CsvPreferenceDefinition extends BaseDataLoadCommand
{
	/**
	 * The handler attribute set on the element. It is separate from the handler field further
	 * down, which is a csv child element with its own getter and setter.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.preference.LoadPreference.createPreferenceDefinition";

	public String getName()
	{
		return name;
	}

	public String setName(String name)
	{
		this.name = name;
		return name;
	}

	public String getVisibility()
	{
		return visibility;
	}

	public String setVisibility(String visibility)
	{
		this.visibility = visibility;
		return visibility;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public String setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
		return categoryName;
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

	public String getLongDescription()
	{
		return longDescription;
	}

	public String setLongDescription(String longDescription)
	{
		this.longDescription = longDescription;
		return longDescription;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public String setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
		return defaultValue;
	}

	/**
	 * Reads and writes the csvhandler element value, not the COMMAND_HANDLER attribute, so
	 * changing it leaves the command's own handler attribute untouched.
	 */
	public String getHandler()
	{
		return handler;
	}

	public String setHandler(String handler)
	{
		this.handler = handler;
		return handler;
	}

	public String getClientOverride()
	{
		return clientOverride;
	}

	public String setClientOverride(String clientOverride)
	{
		this.clientOverride = clientOverride;
		return clientOverride;
	}

	public String getClientDelegate()
	{
		return clientDelegate;
	}

	public String setClientDelegate(String clientDelegate)
	{
		this.clientDelegate = clientDelegate;
		return clientDelegate;
	}

	public String getClientData()
	{
		return clientData;
	}

	public String setClientData(String clientData)
	{
		this.clientData = clientData;
		return clientData;
	}

	public String getShowIfInstalled()
	{
		return showIfInstalled;
	}

	public String setShowIfInstalled(String showIfInstalled)
	{
		this.showIfInstalled = showIfInstalled;
		return showIfInstalled;
	}

	public String getHideIfInstalled()
	{
		return hideIfInstalled;
	}

	public String setHideIfInstalled(String hideIfInstalled)
	{
		this.hideIfInstalled = hideIfInstalled;
		return hideIfInstalled;
	}

	/**
	 * All thirteen fields default to "" so a new definition compares equal to any other untouched
	 * one. Values are kept as raw text, with no trimming or parsing of visibility, defaultValue or
	 * the install flags.
	 */
	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvvisibility")
	private String visibility = "";

	@XStreamAlias("csvcategoryName")
	private String categoryName = "";

	@XStreamAlias("csvdisplayName")
	private String displayName = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	@XStreamAlias("csvlongDescription")
	private String longDescription = "";

	@XStreamAlias("csvdefaultValue")
	private String defaultValue = "";

	/**
	 * Aliased to csvhandler so that it does not collide with the class's handler attribute name.
	 */
	@XStreamAlias("csvhandler")
	private String handler = "";

	@XStreamAlias("csvclientOverride")
	private String clientOverride = "";

	@XStreamAlias("csvclientDelegate")
	private String clientDelegate = "";

	@XStreamAlias("csvclientData")
	private String clientData = "";

	@XStreamAlias("csvshowIfInstalled")
	private String showIfInstalled = "";

	@XStreamAlias("csvhideIfInstalled")
	private String hideIfInstalled = "";

	public CsvPreferenceDefinition()
	{
	}

	/**
	 * DEFAULT_STYLE yields the class name, an at sign and the identity hash, then each label=value
	 * pair in brackets. An untouched definition shows the handler followed by thirteen empty
	 * values such as name= and visibility=.
	 */
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);

		builder.append("name", name);
		builder.append("visibility", visibility);
		builder.append("categoryName", categoryName);
		builder.append("displayName", displayName);
		builder.append("description", description);
		builder.append("longDescription", longDescription);
		builder.append("defaultValue", defaultValue);
		builder.append("handler", handler);
		builder.append("clientOverride", clientOverride);
		builder.append("clientDelegate", clientDelegate);
		builder.append("clientData", clientData);
		builder.append("showIfInstalled", showIfInstalled);
		builder.append("hideIfInstalled", hideIfInstalled);

		return builder.toString();
	}

	/**
	 * HashCodeBuilder starts at 17 and multiplies by 37 on each append before adding the value's
	 * hash. With every csv field empty, each of the thirteen appends only multiplies by 37. The
	 * result is then (17*37 + handlerHash) * 37^13, wrapped to 32 bits.
	 */
	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(COMMAND_HANDLER);

		builder.append(name);
		builder.append(visibility);
		builder.append(categoryName);
		builder.append(displayName);
		builder.append(description);
		builder.append(longDescription);
		builder.append(defaultValue);
		builder.append(handler);
		builder.append(clientOverride);
		builder.append(clientDelegate);
		builder.append(clientData);
		builder.append(showIfInstalled);
		builder.append(hideIfInstalled);

		return builder.toHashCode();
	}

	/**
	 * Compares the handler and all thirteen fields pairwise, and any single mismatch makes the
	 * result false. Two nulls match, while null and "" do not.
	 */
	public boolean equals(Object rhs)
	{
		if (this == rhs)
			return true;

		else if (rhs instanceof CsvPreferenceDefinition)
		{
			CsvPreferenceDefinition rhs2 = (CsvPreferenceDefinition) rhs;

			EqualsBuilder builder = new EqualsBuilder();

			builder.append(COMMAND_HANDLER, rhs2.COMMAND_HANDLER);

			builder.append(name, rhs2.name);
			builder.append(visibility, rhs2.visibility);
			builder.append(categoryName, rhs2.categoryName);
			builder.append(displayName, rhs2.displayName);
			builder.append(description, rhs2.description);
			builder.append(longDescription, rhs2.longDescription);
			builder.append(defaultValue, rhs2.defaultValue);
			builder.append(handler, rhs2.handler);
			builder.append(clientOverride, rhs2.clientOverride);
			builder.append(clientDelegate, rhs2.clientDelegate);
			builder.append(clientData, rhs2.clientData);
			builder.append(showIfInstalled, rhs2.showIfInstalled);
			builder.append(hideIfInstalled, rhs2.hideIfInstalled);

			return builder.isEquals();
		}
		else
			return false;
	}
}
