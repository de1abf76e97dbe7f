/*
 * Holds one process overview row as strings and maps it through XStream to a
 * csvCreateProcessOverview element. The handler becomes an attribute, and the content ID, locale
 * and file name become csv-prefixed child elements. The equals and hashCode methods compare all
 * four values in one order, and toString prints them.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateProcessOverview")
public class CsvCreateProcessOverview extends BaseDataLoadCommand {

	/**
	 * Serialized as the handler attribute. There is no setter, so only the initializer gives it a
	 * value here.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.createProcessOverview";
	
	@XStreamAlias("csvcontentID")
	private String contentID = "";
	
	/**
	 * The locale is stored as raw text, not as a Locale object, so spellings such as "en_US" and
	 * "en-US" make two commands unequal.
	 */
	@XStreamAlias("csvcontentLocale")
	private String contentLocale = "";

	/**
	 * The file name is kept as given; nothing here checks that the file exists.
	 */
	@XStreamAlias("csvfileName")
	private String fileName = "";
	
	public CsvCreateProcessOverview() {

	}

	public String getContentID() {
		return contentID;
	}

	/**
	 * Returns the value just assigned rather than this.
	 */
	public String setContentID(String contentID) {
		this.contentID = contentID;
		return contentID;
	}

	public String getContentLocale() {
		return contentLocale;
	}

	public String setContentLocale(String contentLocale) {
		this.contentLocale = contentLocale;
		return contentLocale;
	}

	public String getFileName() {
		return fileName;
	}
	
	public String setFileName(String fileName) {
		this.fileName = fileName;
		return fileName;
	}
	
	@Override
	public String toString() {
		// The output starts with the class name and identity hash, so it differs between equal
		// instances.
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("contentID", contentID);
		toStringBuilder.append("contentLocale", contentLocale);
		toStringBuilder.append("fileName", fileName);
		return toStringBuilder.toString();
	}
	
	@Override
	public int hashCode() {
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(contentID);
		hashCodeBuilder.append(contentLocale);
		hashCodeBuilder.append(fileName);
		return hashCodeBuilder.toHashCode();
	}
	
	@Override
	public boolean equals(Object anotherObject) {
		boolean returned = false;
		if (this == anotherObject) {
			// Identity returns early. Otherwise all four fields must match, with null equal only
			// to null.
			returned = true;
		} else if (anotherObject instanceof CsvCreateProcessOverview) {
			CsvCreateProcessOverview aCsvCreateProcessOverview = (CsvCreateProcessOverview) anotherObject;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append(COMMAND_HANDLER, aCsvCreateProcessOverview.COMMAND_HANDLER);
			equalsBuilder.append(contentID, aCsvCreateProcessOverview.contentID);
			equalsBuilder.append(contentLocale, aCsvCreateProcessOverview.contentLocale);
			equalsBuilder.append(fileName, aCsvCreateProcessOverview.fileName);
			returned = equalsBuilder.isEquals();
		}
		return returned;
	}
}
