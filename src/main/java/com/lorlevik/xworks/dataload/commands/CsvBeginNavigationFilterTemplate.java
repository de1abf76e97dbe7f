package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/** Instance variable mapping for CsvBeginNavigationFilterTemplate. */
@XStreamAlias(value="csvBeginNavigationFilterTemplate")
public class CsvBeginNavigationFilterTemplate extends BaseDataLoadCommand {
	
	/** The command handler. */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String COMMAND_HANDLER = "wt.filter.LoadFilter.beginCreateNFT";
	
	/** name Field for csv. */
	@XStreamAlias(value="csvname")
	private String name = "";
	
	/** type Field for csv. */
	@XStreamAlias(value="csvtype")
	private String type = "";
	
	/** description Field for csv. */
	@XStreamAlias(value="csvdescription")
	private String description = "";
	
	/** supportExclusion Field for csv. */
	@XStreamAlias(value="csvsupportExclusion")
	private String supportExclusion = "";
	
	/** supportPartIba Field for csv. */
	@XStreamAlias(value="csvsupportPartIba")
	private String supportPartIba = "";
	
	/** Empty Constructor for CsvBeginNavigationFilterTemplate */
	public CsvBeginNavigationFilterTemplate() {
	}
	
	/** getName.
	 * @return the name. */ 
	public String getName() {
		return name;
	}

	/** setName.
	 * @param aName - new name for name. */
	public String setName(final String aName) {
		// Returns the argument rather than the previous value. No value is parsed or checked here,
		// including supportExclusion and supportPartIba, which are plain strings.
		name = aName;
		return aName;
	}
	
	/** getType.
	 * @return the type. */ 
	public String getType() {
		return type;
	}

	/** setType.
	 * @param aType - new type for type. */
	public String setType(final String aType) {
		type = aType;
		return aType;
	}
	
	/** getDescription.
	 * @return the description. */ 
	public String getDescription() {
		return description;
	}

	/** setDescription.
	 * @param aDescription - new description for description. */
	public String setDescription(final String aDescription) {
		description = aDescription;
		return aDescription;
	}
	
	/** getSupportExclusion.
	 * @return the supportExclusion. */ 
	public String getSupportExclusion() {
		return supportExclusion;
	}

	/** setSupportExclusion.
	 * @param aSupportExclusion - new supportExclusion for supportExclusion. */
	public String setSupportExclusion(final String aSupportExclusion) {
		supportExclusion = aSupportExclusion;
		return aSupportExclusion;
	}
	
	/** getSupportPartIba.
	 * @return the supportPartIba. */ 
	public String getSupportPartIba() {
		return supportPartIba;
	}

	/** setSupportPartIba.
	 * @param aSupportPartIba - new supportPartIba for supportPartIba. */
	public String setSupportPartIba(final String aSupportPartIba) {
		supportPartIba = aSupportPartIba;
		return aSupportPartIba;
	}
	
	@Override
	public String toString() {
		final ToStringBuilder builder =
				new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	
		// Output has the form ClassName@hex[COMMAND_HANDLER=...,name=...,...] in declaration
		// order, with the full class name and nulls printed as <null>.
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("type", type);
		builder.append("description", description);
		builder.append("supportExclusion", supportExclusion);
		builder.append("supportPartIba", supportPartIba);
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Appends the same six fields as equals, in the same order. Adding a field to one without
		// the other breaks the rule that equal objects share a hash code.
		final HashCodeBuilder builder = new HashCodeBuilder();
	
		// The first step gives 17*37 + h(COMMAND_HANDLER) = 629 + h(COMMAND_HANDLER). Each later
		// field multiplies the running total by 37 first, wrapping on int overflow.
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(type);
		builder.append(description);
		builder.append(supportExclusion);
		builder.append(supportPartIba);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		// Matches subclasses as well. Null fails the check and returns false.
		if (o instanceof CsvBeginNavigationFilterTemplate) {
			final CsvBeginNavigationFilterTemplate rhs = (CsvBeginNavigationFilterTemplate) o;
	
			final EqualsBuilder builder = new EqualsBuilder();
	
			// Two nulls compare equal, and once a pair differs the later appends are skipped.
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(name, rhs.name);
			builder.append(type, rhs.type);
			builder.append(description, rhs.description);
			builder.append(supportExclusion, rhs.supportExclusion);
			builder.append(supportPartIba, rhs.supportPartIba);
	
			return builder.isEquals();
		}

		return false;
	}
}
