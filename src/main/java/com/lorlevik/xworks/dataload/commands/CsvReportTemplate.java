/*
 * Holds the eleven text values of one report-template record as a bean mapped by XStream to a
 * csvReportTemplate element, plus a handler attribute naming the loader method to call. Each value
 * is read and written through its own getter and setter pair, and nothing here validates or
 * combines the values. toString, hashCode and equals all walk the same twelve fields, handler
 * included, in one fixed order, so beans built from identical input compare equal and hash alike.
 * A bean made with new starts with every value empty rather than null.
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
 * Creates a single report template.
 *
 */
@XStreamAlias("csvReportTemplate")
public class CsvReportTemplate extends BaseDataLoadCommand {
	/**
	 * Written and read as the XML attribute handler, not as a child element. Because it is a
	 * non-final instance field, a value supplied in the input replaces this default, and that
	 * value then takes part in equality and hashing.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.query.template.LoadReportTemplate.createReportTemplate";

    /**
     * Each value field maps to a child element named after the field with a csv prefix, so folder
     * is read from csvfolder and xslType from csvxslType. Renaming an alias changes the input
     * format that is accepted.
     */
    @XStreamAlias("csvfolder")
    private String folder = "";

    @XStreamAlias("csvname")
    private String name = "";

    @XStreamAlias("csvdescription")
    private String description = "";

    @XStreamAlias("csvxml")
    private String xml = "";

    @XStreamAlias("csvxslType")
    private String xslType = "";

    @XStreamAlias("csvservice")
    private String service = "";

    @XStreamAlias("csvcontainerPath")
    private String containerPath = "";

    @XStreamAlias("csvurl1")
    private String url1 = "";

    @XStreamAlias("csvurl2")
    private String url2 = "";

    @XStreamAlias("csvinputPage")
    private String inputPage = "";

    @XStreamAlias("csvresourceBundle")
    private String resourceBundle = "";


	public String getFolder() {
		return folder;
	}

	/**
	 * Every setter here returns the value it was given rather than this, so calls cannot be
	 * chained. Null is accepted and stored, and equals and hashCode handle it without failing.
	 */
	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}

	public String getName() {
		return name;
	}

	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getXml() {
		return xml;
	}

	public String setXml(String xml) {
		this.xml = xml;
		return xml;
	}

	public String getXslType() {
		return xslType;
	}

	public String setXslType(String xslType) {
		this.xslType = xslType;
		return xslType;
	}

	public String getService() {
		return service;
	}

	public String setService(String service) {
		this.service = service;
		return service;
	}

	public String getContainerPath() {
		return containerPath;
	}

	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}

	public String getUrl1() {
		return url1;
	}

	public String setUrl1(String url1) {
		this.url1 = url1;
		return url1;
	}

	public String getUrl2() {
		return url2;
	}

	public String setUrl2(String url2) {
		this.url2 = url2;
		return url2;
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

	/**
	 * Use apache commons to create the toString.
	 */
	public String toString() {
		// DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in
		// brackets, for example
		// CsvReportTemplate@1a2b[COMMAND_HANDLER=...,folder=,name=Parts,...]. An empty field shows
		// nothing after its equals sign.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("folder", folder);
		tsb.append("name", name);
		tsb.append("description", description);
		tsb.append("xml", xml);
		tsb.append("xslType", xslType);
		tsb.append("service", service);
		tsb.append("containerPath", containerPath);
		tsb.append("url1", url1);
		tsb.append("url2", url2);
		tsb.append("inputPage", inputPage);
		tsb.append("resourceBundle", resourceBundle);
    	return tsb.toString();
	}

	/**
	 * Use apache commons to create the hashcode.
	 */
	public int hashCode() {
		// Fields are appended in the same order that equals compares them. A field added to one
		// method must also be added to the other, or equal beans could hash differently.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(folder);
		hcb.append(name);
		hcb.append(description);
		hcb.append(xml);
		hcb.append(xslType);
		hcb.append(service);
		hcb.append(containerPath);
		hcb.append(url1);
		hcb.append(url2);
		hcb.append(inputPage);
		hcb.append(resourceBundle);
		return hcb.toHashCode();
	}

	/**
	 * Use apache commons to compare the beans.
	 */
	public boolean equals(Object obj) {
      // The same reference is equal without any field being compared.
      if (this == obj)
         return true;
      // Also rejects null, since instanceof is false for null. An instance of a subclass passes
      // this check.
      if (!(obj instanceof CsvReportTemplate))
          return false;

      CsvReportTemplate c = (CsvReportTemplate) obj;
      // Each pair is compared with equals, and two nulls count as equal. Once one pair differs,
      // the remaining pairs are skipped; for example, beans that differ only in url2 yield false.
      EqualsBuilder eb = new EqualsBuilder();
      eb.append(this.COMMAND_HANDLER, c.COMMAND_HANDLER);
      eb.append(this.folder, c.folder);
      eb.append(this.name, c.name);
      eb.append(this.description, c.description);
      eb.append(this.xml, c.xml);
      eb.append(this.xslType, c.xslType);
      eb.append(this.service, c.service);
      eb.append(this.containerPath, c.containerPath);
      eb.append(this.url1, c.url1);
      eb.append(this.url2, c.url2);
      eb.append(this.inputPage, c.inputPage);
      eb.append(this.resourceBundle, c.resourceBundle);
      // Only the fields declared in this class are compared, so any state held by
      // BaseDataLoadCommand has no effect on the result.
      return eb.isEquals();
	}
}
