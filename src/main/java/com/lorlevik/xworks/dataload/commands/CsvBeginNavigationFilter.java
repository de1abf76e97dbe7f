/*
 * Maps one CSV field, nftname, for a data-load command that XStream reads and writes as the
 * element csvBeginNavigationFilter, with the handler string held as an XML attribute. The handler
 * and nftname together decide toString, hashCode and equals, so two commands match only when both
 * strings match.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/** Instance variable mapping for CsvBeginNavigationFilter. */
@XStreamAlias(value="csvBeginNavigationFilter")
public class CsvBeginNavigationFilter extends BaseDataLoadCommand {
	
	/** The command handler. */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String COMMAND_HANDLER = "wt.filter.LoadFilter.beginCreateNavigationFilter";
	
	/** nftname Field for csv. */
	@XStreamAlias(value="csvnftname")
	private String nftname = "";
	
	/** Empty Constructor for CsvBeginNavigationFilter */
	public CsvBeginNavigationFilter() {
	}
	
	/** getNftname.
	 * @return the nftname. */ 
	public String getNftname() {
		return nftname;
	}

	/** setNftname.
	 * @param aNftname - new nftname for nftname. */
	public String setNftname(final String aNftname) {
		nftname = aNftname;
		// Returns the value just stored, not the old one; null is stored unchanged.
		return aNftname;
	}
	
	@Override
	public String toString() {
		final ToStringBuilder builder =
				new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("nftname", nftname);
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		final HashCodeBuilder builder = new HashCodeBuilder();
	
		// Uses the same two fields as equals, so equal commands always get equal hash codes;
		// HashCodeBuilder accepts null fields.
		builder.append(COMMAND_HANDLER);
		builder.append(nftname);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		// Null and other types fail this test and return false; a subclass instance can still
		// match.
		if (o instanceof CsvBeginNavigationFilter) {
			final CsvBeginNavigationFilter rhs = (CsvBeginNavigationFilter) o;
	
			final EqualsBuilder builder = new EqualsBuilder();
	
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(nftname, rhs.nftname);
	
			return builder.isEquals();
		}

		return false;
	}
}
