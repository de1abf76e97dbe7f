/*
 * Describes one shortcut-creation command as an XStream-mapped bean. The class maps to a
 * csvShortcut element with a handler attribute and csvuser, csvshortcutTarget and csvfolderPath
 * child elements. Values enter through the setters or through XStream, and toString, hashCode and
 * equals each walk the same four fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvShortcut")
public class CsvShortcut extends BaseDataLoadCommand {
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.folder.LoadFolder.createShortcut";

	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvshortcutTarget")
	private String shortcutTarget = "";

	@XStreamAlias("csvfolderPath")
	private String folderPath = "";

	public String getUser() {
		return user;
	}

	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getShortcutTarget() {
		return shortcutTarget;
	}

	public String setShortcutTarget(String shortcutTarget) {
		this.shortcutTarget = shortcutTarget;
		return shortcutTarget;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public String setFolderPath(String folderPath) {
		this.folderPath = folderPath;
		return folderPath;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("shortcutTarget", shortcutTarget);
		builder.append("folderPath", folderPath);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Starts from the builder's default seed 17 and multiplier 37 and folds in each value as
		// total*37 + value hash, with null adding 0. For example, with only the handler set and
		// the other three fields null, the result is (17*37 + h)*37*37*37, where h is the
		// handler's hash.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(shortcutTarget);
		builder.append(folderPath);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument fails the instanceof test and yields false. Instances of subclasses pass
		// the test and are compared on these four fields.
		if (obj instanceof CsvShortcut) {
			final CsvShortcut other = (CsvShortcut) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(user, other.user);
			builder.append(shortcutTarget, other.shortcutTarget);
			builder.append(folderPath, other.folderPath);

			return builder.isEquals();
		} else {
			return false;
		}
	}
}
