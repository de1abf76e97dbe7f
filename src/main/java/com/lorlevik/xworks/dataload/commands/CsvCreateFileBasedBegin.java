/*
 * Describes a file-based begin load command that XStream reads and writes as a
 * csvCreateFileBasedBegin element. The element carries a handler attribute and a single
 * csvfileName child. equals, hashCode and toString all cover exactly those two values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias(value="csvCreateFileBasedBegin")
public class CsvCreateFileBasedBegin extends BaseDataLoadCommand  {
	
	/**
	 * Serialized as the "handler" attribute. With no setter, it can change only through XStream
	 * reflection, and it counts toward equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String 	COMMAND_HANDLER = "wt.series.LoadFileBasedSeries.createFileBasedBegin";
	@XStreamAlias("csvfileName")
		private String fileName = "";
		public String getFileName() {
			return fileName;
		}
		public String setFileName(String fileName) {
			this.fileName = fileName;return fileName;
		}
		@Override
		public String toString() {
			ToStringBuilder toStringBuilder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
			toStringBuilder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
			toStringBuilder.append("fileName", this.fileName);
			return toStringBuilder.toString();
		}
		@Override
		public int hashCode() {
			// For example, the total is (17*37 + handler.hashCode())*37 + fileName.hashCode(),
			// with int overflow wrapping.
			HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
			hashCodeBuilder.append(this.COMMAND_HANDLER);
			hashCodeBuilder.append(this.fileName);
			return hashCodeBuilder.toHashCode();
		}
		@Override
		public boolean equals(Object obj) {
			if ( this == obj) return true;
			if ( obj  instanceof CsvCreateFileBasedBegin) {
			final CsvCreateFileBasedBegin newobj  = (CsvCreateFileBasedBegin) obj;
			EqualsBuilder equalBuilder = new EqualsBuilder();
			equalBuilder.append(this.COMMAND_HANDLER, newobj.COMMAND_HANDLER);
			// Two commands with the default handler and fileName "a.csv" are equal. A null
			// fileName does not match "".
			equalBuilder.append(this.fileName, newobj.fileName);
			return equalBuilder.isEquals();
			}
			return false;
		}
	
	
}
