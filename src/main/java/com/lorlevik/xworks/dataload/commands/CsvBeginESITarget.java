/*
 * Describes one load command as an XStream-mapped bean. Here the field names drop the csv prefix
 * and only the aliases carry it, so each Java name and its XML element differ by that prefix. The
 * handler attribute and eight string fields flow through the setters, getters and the three Object
 * methods in one shared order. hashCode stays consistent with equals because both read exactly the
 * same nine values.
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
 * The handler default is stored per instance and written as the handler attribute. It has no
 * setter.
 */
@XStreamAlias("csvBeginESITarget")
public class CsvBeginESITarget extends BaseDataLoadCommand {
   // ATTRIBUTES

	@XStreamAsAttribute()
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.esi.load.LoadESI.beginCreateESITarget";
	/**
	 * Each alias adds csv in front of the field name; for example, number is carried as the
	 * element csvnumber.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	/**
	 * Stored as text; nothing here checks that it is a well-formed URI.
	 */
	@XStreamAlias("csvtaskURI")
	private String taskURI = "";
	/**
	 * Kept as a string rather than a boolean, so any text, including a null passed to the setter,
	 * is stored as given.
	 */
	@XStreamAlias("csvdefaultForContext")
	private String defaultForContext = "";
	@XStreamAlias("csvstatus")
	private String status = "";
	@XStreamAlias("csvresponseMetaInfoPath")
	private String responseMetaInfoPath = "";

	// OPERATIONS

	public String getTypedef() {
		return typedef;
	}

	/**
	 * Returns the argument rather than this, so setters cannot be chained.
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}
	public String getNumber() {
		return number;
	}

	public String setNumber(String number) {
		this.number = number;
		return number;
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
	public String getTaskURI() {
		return taskURI;
	}

	public String setTaskURI(String taskURI) {
		this.taskURI = taskURI;
		return taskURI;
	}
	public String getDefaultForContext() {
		return defaultForContext;
	}

	public String setDefaultForContext(String defaultForContext) {
		this.defaultForContext = defaultForContext;
		return defaultForContext;
	}
	public String getStatus() {
		return status;
	}

	public String setStatus(String status) {
		this.status = status;
		return status;
	}
	public String getResponseMetaInfoPath() {
		return responseMetaInfoPath;
	}

	public String setResponseMetaInfoPath(String responseMetaInfoPath) {
		this.responseMetaInfoPath = responseMetaInfoPath;
		return responseMetaInfoPath;
	}

	@Override
	public String toString( ) {
		// Appends the handler first and then the fields in declaration order, giving output like
		// CsvBeginESITarget@hex[COMMAND_HANDLER=...,typedef=...].
		ToStringBuilder tsb = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("typedef", this.typedef);
		tsb.append("number", this.number);
		tsb.append("name", this.name);
		tsb.append("description", this.description);
		tsb.append("taskURI", this.taskURI);
		tsb.append("defaultForContext", this.defaultForContext);
		tsb.append("status", this.status);
		tsb.append("responseMetaInfoPath", this.responseMetaInfoPath);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The builder starts from 17 and computes total * 37 + hash for each of the nine values in
		// turn. Reordering the appends changes the value but keeps it consistent with equals.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.typedef);
		hcb.append(this.number);
		hcb.append(this.name);
		hcb.append(this.description);
		hcb.append(this.taskURI);
		hcb.append(this.defaultForContext);
		hcb.append(this.status);
		hcb.append(this.responseMetaInfoPath);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if( this == obj ) {
			return true;
		}

		// A null argument fails this instanceof test and the method returns false.
		if( obj instanceof CsvBeginESITarget ) {
			CsvBeginESITarget cmp = (CsvBeginESITarget) obj;
			EqualsBuilder eb = new EqualsBuilder();

			// Compares the same nine values that hashCode reads, so equal commands always produce
			// the same hash.
			eb.append(this.COMMAND_HANDLER, cmp.COMMAND_HANDLER);
			eb.append(this.typedef, cmp.typedef);
			eb.append(this.number, cmp.number);
			eb.append(this.name, cmp.name);
			eb.append(this.description, cmp.description);
			eb.append(this.taskURI, cmp.taskURI);
			eb.append(this.defaultForContext, cmp.defaultForContext);
			eb.append(this.status, cmp.status);
			eb.append(this.responseMetaInfoPath, cmp.responseMetaInfoPath);
			return eb.isEquals();
		}
		else {
			return false;
		}
	}
}
