/*
 * Holds the name, user, part number, applicable type and shared flag for one load command as
 * strings, annotated for XStream with csv-prefixed aliases and a handler attribute naming the
 * loader method. Setters store values unchecked. toString, hashCode and equals share the same six
 * fields, handler included, in declaration order.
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
 * Connector for the beginCreateNavCriteria data load handler.
 * Defines fields and the corresponding CSV column names.
 * Provides getters/setters for the fields.
 */

@XStreamAlias("csvBeginNavCriteria")
public class CsvBeginNavCriteria extends BaseDataLoadCommand {
	/**
	 * An instance field, so it is serialized as the handler attribute and counted in equals and
	 * hashCode. Two commands differing only in this text are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginCreateNavCriteria";

	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvpartNumber")
	private String partNumber = "";

	@XStreamAlias("csvapplicableType")
	private String applicableType = "";

	@XStreamAlias("csvsharedToAll")
	private String sharedToAll = "";

	/**
	 * Leaves the handler text in place and the five data fields empty.
	 */
	public CsvBeginNavCriteria() {
		// parameterless constructor
	}

	public String getName() {
		return name;
	}

	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getUser() {
		return user;
	}

	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		return partNumber;
	}

	public String getApplicableType() {
		return applicableType;
	}

	public String setApplicableType(String applicableType) {
		this.applicableType = applicableType;
		return applicableType;
	}

	public String getSharedToAll() {
		return sharedToAll;
	}

	/**
	 * sharedToAll is kept as text, not a boolean, and stored verbatim, so values such as true and
	 * TRUE are different and compare unequal.
	 */
	public String setSharedToAll(String sharedToAll) {
		this.sharedToAll = sharedToAll;
		return sharedToAll;
	}

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("name", name);
        toStringBuilder.append("user", user);
        toStringBuilder.append("partNumber", partNumber);
        toStringBuilder.append("applicableType", applicableType);
        toStringBuilder.append("sharedToAll", sharedToAll);
        return toStringBuilder.toString();
    }


    @Override
    public int hashCode() {
        // Starting from 17, each of the six values is folded in as total*37 + hashCode, with empty
        // strings and nulls both adding 0.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(name);
        hashCodeBuilder.append(user);
        hashCodeBuilder.append(partNumber);
        hashCodeBuilder.append(applicableType);
        hashCodeBuilder.append(sharedToAll);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other types fail here and return false. Subclasses pass and are compared on all
        // six fields.
        if (o instanceof CsvBeginNavCriteria) {
            CsvBeginNavCriteria b = (CsvBeginNavCriteria) o;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(COMMAND_HANDLER, b.COMMAND_HANDLER);
            equalsBuilder.append(name, b.name);
            equalsBuilder.append(user, b.user);
            equalsBuilder.append(partNumber, b.partNumber);
            equalsBuilder.append(applicableType, b.applicableType);
            equalsBuilder.append(sharedToAll, b.sharedToAll);
            return equalsBuilder.isEquals();
        }
        return false;
    }


}
