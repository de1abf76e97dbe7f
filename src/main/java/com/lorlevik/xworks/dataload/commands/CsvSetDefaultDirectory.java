/*
 * Holds one CsvSetDefaultDirectory load record, a handler attribute and a directory string, as an
 * XStream-mapped bean; toString, hashCode and equals cover both fields.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSetDefaultDirectory")
public class CsvSetDefaultDirectory extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute of the csvSetDefaultDirectory element; with no setter, the
	 * initializer is the only assignment in this class.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadContent.setDefaultDirectory";

	/**
	 * Read and written as the csvdefaultDirectory element; starts as an empty string, not null.
	 */
	@XStreamAlias("csvdefaultDirectory")
	private String defaultDirectory = "";

	public String getDefaultDirectory() {
		return defaultDirectory;
	}

	public String setDefaultDirectory(String defaultDirectory) {
		this.defaultDirectory = defaultDirectory;
		return defaultDirectory;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("defaultDirectory", this.defaultDirectory);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Hash is (17*37+hash of handler)*37+hash of directory, so two records share a hash
		// whenever both strings match.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.defaultDirectory);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		// null fails instanceof and returns false; a subclass instance with equal fields returns
		// true.
		if (obj instanceof CsvSetDefaultDirectory) {
			CsvSetDefaultDirectory rhs = (CsvSetDefaultDirectory)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
			builder.append(this.defaultDirectory,rhs.defaultDirectory);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
