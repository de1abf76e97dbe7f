/*
 * Holds an ordered list of data-load commands that XStream maps to an NmLoader element. Equality
 * and hash code compare the lists element by element in order.
 */
package com.lorlevik.xworks.dataload;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@XStreamAlias("NmLoader")
public class NmLoader {

	/**
	 * Implicit, so XStream writes each command directly under NmLoader with no wrapping list
	 * element.
	 */
	@XStreamImplicit
	private List<DataLoadCommand> commands = new LinkedList<>();

	public void addCommand(DataLoadCommand command) {
		commands.add(command);
	}

	public void clear() {
		commands.clear();
	}

	/**
	 * Returns the live list, so callers can change the commands without going through addCommand
	 * or clear.
	 */
	public List<DataLoadCommand> getCommands() {
		return commands;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(commands);
		return builder.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof NmLoader) {
			NmLoader other = (NmLoader)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.commands, other.commands);
			return builder.isEquals();
		}
		return false;
	}

}
