/*
 * Holds the seven text values of one requirement record, mapped by XStream to a csvRequirement
 * element with a handler attribute naming the import method to call. Values go in and out only
 * through getter and setter pairs. toString, hashCode and equals each cover the handler and all
 * seven values in one fixed order, so beans with identical content compare equal and hash alike.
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
 * Creates a single requirement.
 *
 */
@XStreamAlias("csvRequirement")
public class CsvRequirement extends BaseDataLoadCommand {
    /**
     * Serialized as the handler attribute. A value supplied in the input replaces this default and
     * then counts toward equality.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.enterprise.requirement.handler.ReqlImportHandler.createRequirement";

    /**
     * Element names are the field names with a csv prefix, so number maps to csvnumber. A new bean
     * starts with empty strings, not null.
     */
    @XStreamAlias("csvnumber")
    private String number = "";

    @XStreamAlias("csvuser")
    private String user = "";

    @XStreamAlias("csvname")
    private String name = "";

    @XStreamAlias("csvdescription")
    private String description = "";

    @XStreamAlias("csvpriority")
    private String priority = "";

    @XStreamAlias("csvsofttype")
    private String softtype = "";

    @XStreamAlias("csvfolder")
    private String folder = "";

	public String getNumber() {
		return number;
	}

	/**
	 * Like every setter in this class, returns the argument rather than this. Null is stored as
	 * given.
	 */
	public String setNumber(String number) {
		this.number = number;
		return number;
	}

	public String getUser() {
		return user;
	}

	public String setUser(String user) {
		this.user = user;
		return user;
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

	public String getPriority() {
		return priority;
	}

	public String setPriority(String priority) {
		this.priority = priority;
		return priority;
	}

	public String getSofttype() {
		return softtype;
	}

	public String setSofttype(String softtype) {
		this.softtype = softtype;
		return softtype;
	}

	public String getFolder() {
		return folder;
	}

	public String setFolder(String folder) {
		this.folder = folder;
		return folder;
	}


	/**
	 * Use apache commons to create the toString.
	 */
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("number", number);
		tsb.append("user", user);
		tsb.append("name", name);
		tsb.append("description", description);
		tsb.append("priority", priority);
		tsb.append("softtype", softtype);
		tsb.append("folder", folder);
    	return tsb.toString();
	}

	/**
	 * Use apache commons to create the hashcode.
	 */
	public int hashCode() {
		// Fields are appended in the same order that equals compares them. Keep both lists in step
		// when adding a field.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(number);
		hcb.append(user);
		hcb.append(name);
		hcb.append(description);
		hcb.append(priority);
		hcb.append(softtype);
		hcb.append(folder);
		return hcb.toHashCode();
	}

	/**
	 * Use apache commons to compare the beans.
	 */
	public boolean equals(Object obj) {
      if (this == obj)
         return true;
      // Null fails instanceof, so equals(null) returns false.
      if (!(obj instanceof CsvRequirement))
          return false;

      CsvRequirement d = (CsvRequirement) obj;
      // A difference in any one field makes isEquals false; for example, priority "High" against
      // "Low" gives false. Nulls on both sides count as equal. State held by BaseDataLoadCommand
      // is not compared.
      EqualsBuilder eb = new EqualsBuilder();
      eb.append(this.COMMAND_HANDLER, d.COMMAND_HANDLER);
      eb.append(this.number, d.number);
      eb.append(this.user, d.user);
      eb.append(this.name, d.name);
      eb.append(this.description, d.description);
      eb.append(this.priority, d.priority);
      eb.append(this.softtype, d.softtype);
      eb.append(this.folder, d.folder);
      return eb.isEquals();
	}

}
