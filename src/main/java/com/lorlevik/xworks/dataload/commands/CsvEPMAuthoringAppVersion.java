/*
 * Records an authoring application version as a bean that XStream maps to a
 * csvEPMAuthoringAppVersion element. authoringApp, versionNumber and versionName become
 * csv-prefixed child elements, and the handler becomes an attribute. Unlike the other commands
 * shown, it has no user field. toString, hashCode and equals cover the handler and the three
 * fields in one order.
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
@XStreamAlias("csvEPMAuthoringAppVersion")
public class CsvEPMAuthoringAppVersion extends BaseDataLoadCommand
{
	@XStreamAsAttribute 
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.epm.LoadAuthoringAppVersion.createAuthoringAppVersions";
	
	@XStreamAlias("csvauthoringApp")
	private String authoringApp = "";

	@XStreamAlias("csvversionNumber")
	private String versionNumber = "";

	@XStreamAlias("csvversionName")
	private String versionName = "";

	public String getAuthoringApp()
	{
		return authoringApp;
	}

	/**
	 * Returns the given value, not this, so calls cannot be chained. A null is stored unchanged.
	 */
	public String setAuthoringApp(String authoringApp)
	{
		this.authoringApp = authoringApp;
		return authoringApp;
	}

	public String getVersionNumber()
	{
		return versionNumber;
	}

	public String setVersionNumber(String versionNumber)
	{
		this.versionNumber = versionNumber;
		return versionNumber;
	}

	public String getVersionName()
	{
		return versionName;
	}

	public String setVersionName(String versionName)
	{
		this.versionName = versionName;
		return versionName;
	}

	@Override
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("authoringApp", authoringApp);
		builder.append("versionNumber", versionNumber);
		builder.append("versionName", versionName);
		return builder.toString();
	}

	@Override
	public int hashCode() 
	{
		// Three empty fields after the handler leave (17*37 + h)*37^3. Any non-empty field adds
		// its own hash times a power of 37 fixed by its position: 37^2 for authoringApp, 37 for
		// versionNumber and 1 for versionName.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(authoringApp);
		builder.append(versionNumber);
		builder.append(versionName);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj) 
		{
			return true;
		}
		if (obj instanceof CsvEPMAuthoringAppVersion) 
		{
			final CsvEPMAuthoringAppVersion other = (CsvEPMAuthoringAppVersion) obj;

			// Two records with the same app and versionNumber but different versionName differ
			// only at the last append, so isEquals returns false.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(authoringApp, other.authoringApp);
			builder.append(versionNumber, other.versionNumber);
			builder.append(versionName, other.versionName);
			return builder.isEquals();
		} 
		else 
		{
			return false;
		}
	}	
}
