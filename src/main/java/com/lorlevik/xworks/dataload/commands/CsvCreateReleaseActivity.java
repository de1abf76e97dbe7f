/*
 * Holds, as plain strings, the values for creating a release activity on one versioned object.
 * XStream maps it to a csvCreateReleaseActivity element, with the fixed handler name as an
 * attribute and each data field as a child element. Every field has a getter and a setter that
 * only store and return values. The handler plus the eleven data fields together drive equals,
 * hashCode and toString, so two instances filled from the same input compare equal and hash alike.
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
 * Command for creating an object release activity.
 */
@XStreamAlias("csvCreateReleaseActivity")
public class CsvCreateReleaseActivity extends BaseDataLoadCommand {
	/**
	 * Serialized as an XML attribute named handler rather than as a child element. There is no
	 * setter and nothing in this class reassigns it, yet it is an ordinary instance field, so it
	 * takes part in equals and hashCode like the data fields.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.esi.load.LoadESI.createReleaseActivity";
	/**
	 * Each data field becomes a child element named by its field name with a csv prefix, e.g.
	 * releaseClass is written as csvreleaseClass. Starting from an empty string rather than null
	 * keeps an untouched field in the output, because XStream skips null fields.
	 */
	@XStreamAlias("csvreleaseClass")
	private String releaseClass = "";
	@XStreamAlias("csvobjectClass")
	private String objectClass = "";
	@XStreamAlias("csvobjectNumber")
	private String objectNumber = "";
	@XStreamAlias("csvobjectVersion")
	private String objectVersion = "";
	@XStreamAlias("csvobjectIteration")
	private String objectIteration = "";
	@XStreamAlias("csvobjectView")
	private String objectView = "";
	@XStreamAlias("csvtargetNumber")
	private String targetNumber = "";
	@XStreamAlias("csvpublishDate")
	private String publishDate = "";
	@XStreamAlias("csvpublishAction")
	private String publishAction = "";
	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";
	@XStreamAlias("csvpublishMessage")
	private String publishMessage = "";
	
	public String getReleaseClass() {
		return releaseClass;
	}
	/**
	 * Setters store the argument unchecked and return it rather than this, so calls cannot be
	 * chained. A null argument is kept, drops that element from the XML, and is still handled
	 * null-safely by the builders below.
	 */
	public String setReleaseClass(String releaseClass) {
		this.releaseClass = releaseClass;
		return releaseClass;
	}
	
	public String getObjectClass() {
		return objectClass;
	}
	public String setObjectClass(String objectClass) {
		this.objectClass = objectClass;
		return objectClass;
	}
	
	public String getObjectNumber() {
		return objectNumber;
	}
	public String setObjectNumber(String objectNumber) {
		this.objectNumber = objectNumber;
		return objectNumber;
	}
	
	public String getObjectVersion() {
		return objectVersion;
	}
	public String setObjectVersion(String objectVersion) {
		this.objectVersion = objectVersion;
		return objectVersion;
	}
	
	public String getObjectIteration() {
		return objectIteration;
	}
	public String setObjectIteration(String objectIteration) {
		this.objectIteration = objectIteration;
		return objectIteration;
	}
	
	public String getObjectView() {
		return objectView;
	}
	public String setObjectView(String objectView) {
		this.objectView = objectView;
		return objectView;
	}
	
	public String getTargetNumber() {
		return targetNumber;
	}
	public String setTargetNumber(String targetNumber) {
		this.targetNumber = targetNumber;
		return targetNumber;
	}
	
	public String getPublishDate() {
		return publishDate;
	}
	public String setPublishDate(String publishDate) {
		this.publishDate = publishDate;
		return publishDate;
	}
	
	public String getPublishAction() {
		return publishAction;
	}
	public String setPublishAction(String publishAction) {
		this.publishAction = publishAction;
		return publishAction;
	}
	
	public String getContainerPath() {
		return containerPath;
	}
	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}
	
	public String getPublishMessage() {
		return publishMessage;
	}
	public String setPublishMessage(String publishMessage) {
		this.publishMessage = publishMessage;
		return publishMessage;
	}
	
	/**
	 * DEFAULT_STYLE gives the class name, an identity hash and a bracketed list, e.g.
	 * CsvCreateReleaseActivity@1a2b3c[COMMAND_HANDLER=...,releaseClass=,...]. The labels are Java
	 * field names, not the csv-prefixed XML names.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("releaseClass", releaseClass);
		builder.append("objectClass", objectClass);
		builder.append("objectNumber", objectNumber);
		builder.append("objectVersion", objectVersion);
		builder.append("objectIteration", objectIteration);
		builder.append("objectView", objectView);
		builder.append("targetNumber", targetNumber);
		builder.append("publishDate", publishDate);
		builder.append("publishAction", publishAction);
		builder.append("containerPath", containerPath);
		builder.append("publishMessage", publishMessage);
		return builder.toString();
	}

	/**
	 * Appends exactly the twelve fields that equals compares, which keeps equal objects on equal
	 * hash codes. A field added to the class must be appended here and in equals together.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(releaseClass);
		builder.append(objectClass);
		builder.append(objectNumber);
		builder.append(objectVersion);
		builder.append(objectIteration);
		builder.append(objectView);
		builder.append(targetNumber);
		builder.append(publishDate);
		builder.append(publishAction);
		builder.append(containerPath);
		builder.append(publishMessage);

		return builder.toHashCode();
	}

	/**
	 * The instanceof test rejects null and unrelated types but accepts subclasses. Only fields
	 * declared in this class are compared; whatever BaseDataLoadCommand holds is not consulted.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CsvCreateReleaseActivity)) {
			return false;
		}
		CsvCreateReleaseActivity other = (CsvCreateReleaseActivity) obj;
		// Each pair is compared null-safely with equals, and isEquals turns false once any pair
		// differs, e.g. two commands matching everywhere but publishDate are unequal.
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(releaseClass, other.releaseClass);
		builder.append(objectClass, other.objectClass);
		builder.append(objectNumber, other.objectNumber);
		builder.append(objectVersion, other.objectVersion);
		builder.append(objectIteration, other.objectIteration);
		builder.append(objectView, other.objectView);
		builder.append(targetNumber, other.targetNumber);
		builder.append(publishDate, other.publishDate);
		builder.append(publishAction, other.publishAction);
		builder.append(containerPath, other.containerPath);
		builder.append(publishMessage, other.publishMessage);
		return builder.isEquals();
	}
}
