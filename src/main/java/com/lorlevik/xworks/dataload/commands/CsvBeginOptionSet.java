/*
 * Carries the string fields of one begin-option-set load command, and XStream reads or writes it
 * as a csvBeginOptionSet element, with the handler path as an attribute and each other field as a
 * csv-prefixed child. toString, hashCode and equals all walk the same eight fields in the same
 * order, so a new field must be added to all three to keep equal objects hashing alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginOptionSet")
public class CsvBeginOptionSet extends BaseDataLoadCommand {

	/**
	 * Marshalled as the handler attribute. It has no setter, so it keeps this value unless XStream
	 * unmarshalling overwrites it, and since equals includes it, commands read with different
	 * handlers are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginCreateOptionSet";

	/**
	 * The empty-string default keeps the element in marshalled output, because XStream skips null
	 * fields; a setter passed null makes the element disappear.
	 */
	@XStreamAlias("csvname")
	private String name = "";

	@XStreamAlias("csvtypedef")
	private String typedef = "";

	@XStreamAlias("csvdescription")
	private String description = "";

	@XStreamAlias("csvsupportExclusionOptionChoices")
	private String supportExclusionOptionChoices = "";

	@XStreamAlias("csvsupportItemOptionChoices")
	private String supportItemOptionChoices = "";

	@XStreamAlias("csvsupportEffectivityOnOptionChoices")
	private String supportEffectivityOnOptionChoices = "";

	@XStreamAlias("csvreferenceOptionPoolRulesAutomatically")
	private String referenceOptionPoolRulesAutomatically = "";

	public String getName() {
		return name;
	}

	/**
	 * Returns the stored value, not this, so calls cannot be chained; every setter in this class
	 * does the same.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getSupportExclusionOptionChoices() {
		return supportExclusionOptionChoices;
	}

	public String setSupportExclusionOptionChoices(String supportExclusionOptionChoices) {
		this.supportExclusionOptionChoices = supportExclusionOptionChoices;
		return supportExclusionOptionChoices;
	}

	public String getSupportItemOptionChoices() {
		return supportItemOptionChoices;
	}

	public String setSupportItemOptionChoices(String supportItemOptionChoices) {
		this.supportItemOptionChoices = supportItemOptionChoices;
		return supportItemOptionChoices;
	}

	public String getSupportEffectivityOnOptionChoices() {
		return supportEffectivityOnOptionChoices;
	}

	public String setSupportEffectivityOnOptionChoices(String supportEffectivityOnOptionChoices) {
		this.supportEffectivityOnOptionChoices = supportEffectivityOnOptionChoices;
		return supportEffectivityOnOptionChoices;
	}

	public String getReferenceOptionPoolRulesAutomatically() {
		return referenceOptionPoolRulesAutomatically;
	}

	public String setReferenceOptionPoolRulesAutomatically(String referenceOptionPoolRulesAutomatically) {
		this.referenceOptionPoolRulesAutomatically = referenceOptionPoolRulesAutomatically;
		return referenceOptionPoolRulesAutomatically;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The default style yields the fully qualified class name, @, a hex identity hash and the
		// fields in brackets, for example ...CsvBeginOptionSet@...[COMMAND_HANDLER=...,name=,...]
		// before any setter runs.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("typedef", typedef);
		builder.append("description", description);
		builder.append("supportExclusionOptionChoices", supportExclusionOptionChoices);
		builder.append("supportItemOptionChoices", supportItemOptionChoices);
		builder.append("supportEffectivityOnOptionChoices", supportEffectivityOnOptionChoices);
		builder.append("referenceOptionPoolRulesAutomatically", referenceOptionPoolRulesAutomatically);

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Seeds at 17 and multiplies by 37 before adding each field's hash, with null adding zero,
		// so one field with hash h gives 17*37+h = 629+h; order matters and mirrors equals.
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(typedef);
		builder.append(description);
		builder.append(supportExclusionOptionChoices);
		builder.append(supportItemOptionChoices);
		builder.append(supportEffectivityOnOptionChoices);
		builder.append(referenceOptionPoolRulesAutomatically);

		return builder.toHashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, and it admits subclasses, which are then compared on these
		// fields only.
		if (this == obj)
			return true;
		else if (obj instanceof CsvBeginOptionSet) {
			CsvBeginOptionSet other = (CsvBeginOptionSet) obj;
			// Two nulls count as equal here, so cleared fields compare without throwing.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(name, other.name);
			builder.append(typedef, other.typedef);
			builder.append(description, other.description);
			builder.append(supportExclusionOptionChoices, other.supportExclusionOptionChoices);
			builder.append(supportItemOptionChoices, other.supportItemOptionChoices);
			builder.append(supportEffectivityOnOptionChoices, other.supportEffectivityOnOptionChoices);
			builder.append(referenceOptionPoolRulesAutomatically, other.referenceOptionPoolRulesAutomatically);
			return builder.isEquals();
		}
		return false;
	}

}
