/*
 * Holds, as strings, the values for creating a report definition, and lets XStream write it as a
 * csvCreateReport element. The values cover name, container path, description, input page,
 * resource bundle, UI context, a readiness flag, a SOAP class and method, and a template located
 * by name and container path. The fixed handler name travels as an attribute and each data field
 * as a csv-prefixed child element. Accessors only store and return values, and the handler plus
 * the eleven data fields drive equals, hashCode and toString.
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
 * Command for creating a report.
 */
@XStreamAlias("csvCreateReport")
public class CsvCreateReport extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute. Its value names a different handler from the release
	 * activity commands, and it is part of equality like every other field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.enterprise.report.LoadReport.createReport";
	/**
	 * All fields start as empty strings, so an unset field still yields an empty element instead
	 * of being dropped as XStream does with null.
	 */
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvinputPage")
	private String inputPage = "";
	@XStreamAlias("csvresourceBundle")
	private String resourceBundle = "";
	@XStreamAlias("csvuiContext")
	private String uiContext = "";
	/**
	 * Kept as text like every other field. No conversion to boolean happens here, so whatever
	 * string is set, e.g. true or yes, is written out unchanged.
	 */
	@XStreamAlias("csvreadyForUse")
	private String readyForUse = "";
	@XStreamAlias("csvsoapClass")
	private String soapClass = "";
	@XStreamAlias("csvsoapMethod")
	private String soapMethod = "";
	/**
	 * The template is identified by this name together with reportTemplateContainerPath. Nothing
	 * here requires the two to be set together.
	 */
	@XStreamAlias("csvreportTemplateName")
	private String reportTemplateName = "";
	@XStreamAlias("csvreportTemplateContainerPath")
	private String reportTemplateContainerPath = "";

	public String getName() {
		return name;
	}
	/**
	 * Setters assign and echo the argument without checks. Returning the value rather than this
	 * rules out chained calls.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}
	
	public String getContainerPath() {
		return containerPath;
	}
	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}
	
	public String getDescription() {
		return description;
	}
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	
	public String getInputPage() {
		return inputPage;
	}
	public String setInputPage(String inputPage) {
		this.inputPage = inputPage;
		return inputPage;
	}
	
	public String getResourceBundle() {
		return resourceBundle;
	}
	public String setResourceBundle(String resourceBundle) {
		this.resourceBundle = resourceBundle;
		return resourceBundle;
	}
	
	public String getUiContext() {
		return uiContext;
	}
	public String setUiContext(String uiContext) {
		this.uiContext = uiContext;
		return uiContext;
	}
	
	public String getReadyForUse() {
		return readyForUse;
	}
	public String setReadyForUse(String readyForUse) {
		this.readyForUse = readyForUse;
		return readyForUse;
	}
	
	public String getSoapClass() {
		return soapClass;
	}
	public String setSoapClass(String soapClass) {
		this.soapClass = soapClass;
		return soapClass;
	}
	
	public String getSoapMethod() {
		return soapMethod;
	}
	public String setSoapMethod(String soapMethod) {
		this.soapMethod = soapMethod;
		return soapMethod;
	}
	
	public String getReportTemplateName() {
		return reportTemplateName;
	}
	public String setReportTemplateName(String reportTemplateName) {
		this.reportTemplateName = reportTemplateName;
		return reportTemplateName;
	}
	
	public String getReportTemplateContainerPath() {
		return reportTemplateContainerPath;
	}
	public String setReportTemplateContainerPath(String reportTemplateContainerPath) {
		this.reportTemplateContainerPath = reportTemplateContainerPath;
		return reportTemplateContainerPath;
	}
	
	/**
	 * Produces CsvCreateReport@1a2b3c[COMMAND_HANDLER=...,name=...,...] using Java field names,
	 * not the csvname-style aliases.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("containerPath", containerPath);
		builder.append("description", description);
		builder.append("inputPage", inputPage);
		builder.append("resourceBundle", resourceBundle);
		builder.append("uiContext", uiContext);
		builder.append("readyForUse", readyForUse);
		builder.append("soapClass", soapClass);
		builder.append("soapMethod", soapMethod);
		builder.append("reportTemplateName", reportTemplateName);
		builder.append("reportTemplateContainerPath", reportTemplateContainerPath);
		return builder.toString();
	}

	/**
	 * Covers the same twelve fields as equals, so equal reports hash alike. A field added to the
	 * class has to be appended here and in equals to keep that.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(containerPath);
		builder.append(description);
		builder.append(inputPage);
		builder.append(resourceBundle);
		builder.append(uiContext);
		builder.append(readyForUse);
		builder.append(soapClass);
		builder.append(soapMethod);
		builder.append(reportTemplateName);
		builder.append(reportTemplateContainerPath);

		return builder.toHashCode();
	}

	/**
	 * The instanceof test excludes null and accepts subclasses, and only the fields declared here
	 * are compared. For example, two reports equal in everything but description are unequal.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CsvCreateReport)) {
			return false;
		}
		CsvCreateReport other = (CsvCreateReport) obj;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(name, other.name);
		builder.append(containerPath, other.containerPath);
		builder.append(description, other.description);
		builder.append(inputPage, other.inputPage);
		builder.append(resourceBundle, other.resourceBundle);
		builder.append(uiContext, other.uiContext);
		builder.append(readyForUse, other.readyForUse);
		builder.append(soapClass, other.soapClass);
		builder.append(soapMethod, other.soapMethod);
		builder.append(reportTemplateName, other.reportTemplateName);
		builder.append(reportTemplateContainerPath, other.reportTemplateContainerPath);
		return builder.isEquals();
	}
}
