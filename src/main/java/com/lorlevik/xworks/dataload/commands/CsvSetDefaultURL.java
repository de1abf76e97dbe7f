/*
 * Holds one CsvSetDefaultURL load record, a handler attribute and a URL string, as an
 * XStream-mapped bean; toString, hashCode and equals each use both fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSetDefaultURL")
public class CsvSetDefaultURL extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute of the csvSetDefaultURL element; it is included in
	 * equality, so a differing handler makes records unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadContent.setDefaultURL";

	/**
	 * Maps to the csvdefaultURL element and starts empty; the setter returns the stored argument.
	 */
	@XStreamAlias("csvdefaultURL")
	private String defaultURL = "";

	public String getDefaultURL() {
		return defaultURL;
	}

	public String setDefaultURL(String defaultURL) {
		this.defaultURL = defaultURL;
		return defaultURL;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("defaultURL", this.defaultURL);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Folds handler, then URL, as total*37+fieldHash starting from 17.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.defaultURL);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		// instanceof rejects null and accepts subclasses, and only the two fields declared here
		// are compared.
		if (obj instanceof CsvSetDefaultURL) {
			CsvSetDefaultURL rhs = (CsvSetDefaultURL)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
			builder.append(this.defaultURL,rhs.defaultURL);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
