/*
 * Holds two string values, an option set and a filter mode, together with a handler attribute
 * naming the loader method, and maps them through XStream aliases. toString, hashCode and equals
 * all cover these three fields in the same order.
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
 * Connector for the beginCreateNavFilter data load handler.
 * Defines fields and the corresponding CSV column names.
 * Provides getters/setters for the fields.
 */

@XStreamAlias("csvBeginNavFilter")
public class CsvBeginNavFilter extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute and compared like the data fields, so a different
	 * handler text makes two otherwise identical commands unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginCreateNavFilter";

	@XStreamAlias("csvoptionSet")
	private String optionSet = "";

	@XStreamAlias("csvfilterMode")
	private String filterMode = "";

	public CsvBeginNavFilter() {
		// parameterless constructor
	}

	public String getOptionSet() {
		return optionSet;
	}

	public String setOptionSet(String optionSet) {
		this.optionSet = optionSet;
		return optionSet;
	}

	public String getFilterMode() {
		return filterMode;
	}

	public String setFilterMode(String filterMode) {
		this.filterMode = filterMode;
		return filterMode;
	}

    @Override
    public String toString() {
        // For a fresh instance this yields the class name, @, a hex identity hash and
        // [COMMAND_HANDLER=<handler string>,optionSet=,filterMode=].
        ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        toStringBuilder.append("optionSet", optionSet);
        toStringBuilder.append("filterMode", filterMode);
        return toStringBuilder.toString();
    }


    @Override
    public int hashCode() {
        // With both data fields empty the result is (17*37 + handlerHash)*37*37, wrapping on int
        // overflow. A null in either field gives the same value as an empty string, although
        // equals treats the two as different.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.append(COMMAND_HANDLER);
        hashCodeBuilder.append(optionSet);
        hashCodeBuilder.append(filterMode);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other classes return false below. Subclass instances are compared on the three
        // fields.
        if (o instanceof CsvBeginNavFilter) {
            CsvBeginNavFilter b = (CsvBeginNavFilter) o;
            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(COMMAND_HANDLER, b.COMMAND_HANDLER);
            equalsBuilder.append(optionSet, b.optionSet);
            equalsBuilder.append(filterMode, b.filterMode);
            return equalsBuilder.isEquals();
        }
        return false;
    }


}
