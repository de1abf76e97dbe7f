package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/** Instance variable mapping for CsvBeginNavigationCriteria. */
@XStreamAlias(value="csvBeginNavigationCriteria")
public class CsvBeginNavigationCriteria extends BaseDataLoadCommand {
	
	/** The command handler. */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String COMMAND_HANDLER = "wt.filter.LoadFilter.beginCreateNavigationCriteria";
	
	/** name Field for csv. */
	@XStreamAlias(value="csvname")
	private String name = "";
	
	/** user Field for csv. */
	@XStreamAlias(value="csvuser")
	private String user = "";
	
	/** partNumber Field for csv. */
	@XStreamAlias(value="csvpartNumber")
	private String partNumber = "";
	
	/** Empty Constructor for CsvBeginNavigationCriteria */
	public CsvBeginNavigationCriteria() {
	}
	
	/** getName.
	 * @return the name. */ 
	public String getName() {
		return name;
	}

	/** setName.
	 * @param aName - new name for name. */
	public String setName(final String aName) {
		// Returns the argument, not the old value. Null replaces the empty-string default.
		name = aName;
		return aName;
	}
	
	/** getUser.
	 * @return the user. */ 
	public String getUser() {
		return user;
	}

	/** setUser.
	 * @param aUser - new user for user. */
	public String setUser(final String aUser) {
		user = aUser;
		return aUser;
	}
	
	/** getPartNumber.
	 * @return the partNumber. */ 
	public String getPartNumber() {
		return partNumber;
	}

	/** setPartNumber.
	 * @param aPartNumber - new partNumber for partNumber. */
	public String setPartNumber(final String aPartNumber) {
		partNumber = aPartNumber;
		return aPartNumber;
	}
	
	@Override
	public String toString() {
		final ToStringBuilder builder =
				new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	
		// Fields print in declaration order with the handler first, and null fields show as
		// <null>.
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", name);
		builder.append("user", user);
		builder.append("partNumber", partNumber);
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// Hashes the same four fields, in the same order, that equals compares. The value is
		// ((((17*37 + h(handler))*37 + h(name))*37 + h(user))*37 + h(partNumber)), where h is the
		// field's hashCode and a null field adds 0.
		final HashCodeBuilder builder = new HashCodeBuilder();
	
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(user);
		builder.append(partNumber);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		if (o instanceof CsvBeginNavigationCriteria) {
			final CsvBeginNavigationCriteria rhs = (CsvBeginNavigationCriteria) o;
	
			final EqualsBuilder builder = new EqualsBuilder();
	
			// The handler value is compared too, so two commands with equal data but a different
			// handler attribute are not equal.
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(name, rhs.name);
			builder.append(user, rhs.user);
			builder.append(partNumber, rhs.partNumber);
	
			return builder.isEquals();
		}

		return false;
	}
}
