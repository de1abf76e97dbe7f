package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
* Data load command whose csv fields are passed to the
* <code>LoadConflictResolution.getAllConflictResolutionForContext</code> handler.
*
* @see com.lorlevik.xworks.dataload.BaseDataLoadCommand
*/
@XStreamAlias("csvGetConflictResolution")
public class CsvGetConflictResolution extends BaseDataLoadCommand {
	/**
	 * The handler is an instance field. XStream writes it as the "handler" attribute, and XML
	 * carrying that attribute replaces this default. It also takes part in equals and hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.fedInfra.LoadConflictResolution.getAllConflictResolutionForContext";
	/**
	 * Key and value are stored as separate strings; nothing here checks either one.
	 */
	@XStreamAlias("csvcontextKey")
	private String contextKey = "";
	@XStreamAlias("csvcontextValue")
	private String contextValue = "";

	/**
	 * an empty constructor to instantiate this commands component for the DSL
	 * 
	 */
	public CsvGetConflictResolution() {

	}

	/**
	* getContextKey returns the value of the Java class attribute named 'contextKey' as a String.
	* 
	* 
	* @return the value of this objects and <code>contextKey</code> field.
	*/
	public String getContextKey() {
		return contextKey;
	}

	/**
	* setContextKey stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param contextKey the new value for the <code>contextKey</code> field.
	*/
	public String setContextKey(String contextKey) {
		this.contextKey = contextKey;
		return contextKey;
	}

	/**
	* getContextValue returns the value of the Java class attribute named 'contextValue' as a String.
	* 
	* 
	* @return the value of this objects and <code>contextValue</code> field.
	*/
	public String getContextValue() {
		return contextValue;
	}

	/**
	* setContextValue stores a String representation of the data-model attribute specified in the DSL
	* 
	* 
	* @param contextValue the new value for the <code>contextValue</code> field.
	*/
	public String setContextValue(String contextValue) {
		this.contextValue = contextValue;
		return contextValue;
	}

	/**
	 * String representation of this object
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("contextKey", contextKey);
		builder.append("contextValue", contextValue);
		return builder.toString();
	}

	/**
	 * hashCode of this object
	 */
	@Override
	public int hashCode() {
		// With hashes h, k and v for handler, key and value, the result is ((17*37 + h)*37 + k)*37
		// + v, wrapping on int overflow.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(contextKey);
		builder.append(contextValue);
		return builder.toHashCode();
	}

	/**
	 * equals comparison of this objects attributes versus the attributes of the provided object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof admits subclasses; inherited state is not compared.
		if (obj instanceof CsvGetConflictResolution) {
			CsvGetConflictResolution other = (CsvGetConflictResolution) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.contextKey, other.contextKey);
			builder.append(this.contextValue, other.contextValue);
			return builder.isEquals();
		}
		return false;
	}

}
