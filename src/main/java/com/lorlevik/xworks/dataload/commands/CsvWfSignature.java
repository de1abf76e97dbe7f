/*
 * Holds a single signature string that XStream maps to a csvWfSignature element. The handler
 * string becomes an attribute and the signature a csvsignature child element. The setter stores
 * and returns its argument, and the Object methods cover both the handler and the signature.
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
 * Data-load command handled by LoadWorkflow.addSignature.
 */
@XStreamAlias("csvWfSignature")
public class CsvWfSignature extends BaseDataLoadCommand
{
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addSignature";

	@XStreamAlias("csvsignature")
	private String signature = "";

	/**
	 * @return signature.
	 */
	public String getSignature()
	{
		return signature;
	}

	/**
	 * @param signature: the signature.
	 * @return signature.
	 */
	public String setSignature( String signature )
	{
		this.signature = signature;
		return signature;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		ToStringBuilder b = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		b.append( "COMMAND_HANDLER", COMMAND_HANDLER );
		b.append( "signature", signature );

		return b.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// With HashCodeBuilder's constants 17 and 37, the result is (17*37 +
		// handler.hashCode())*37 + signature.hashCode(). With the default empty signature this is
		// (629 + handler.hashCode())*37, computed in int arithmetic that may wrap around.
		HashCodeBuilder b = new HashCodeBuilder();
		b.append( COMMAND_HANDLER );
		b.append( signature );

		return b.toHashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		if( !( o instanceof CsvWfSignature ) )
		{
			return false;
		}

		CsvWfSignature that = ( CsvWfSignature )o;

		EqualsBuilder b = new EqualsBuilder();
		b.append( COMMAND_HANDLER, that.COMMAND_HANDLER );
		b.append( signature, that.signature );

		return b.isEquals();
	}

}
