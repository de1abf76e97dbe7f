/*
 * Holds a single report name for one data-load command and lets XStream map it to the element
 * given by the class alias. The handler goes out as an attribute and the name as the csvReportName
 * child. equals, hashCode and toString use just those two values.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvDeleteCognosReport")
public class CsvDeleteCognosReport extends BaseDataLoadCommand 
{

	/**
	 * Serialized as the handler attribute and has no setter, yet it takes part in equality and
	 * hashing.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.enterprise.report.ReportHelper.deleteCognosReports";
	
	public CsvDeleteCognosReport() {
		super();
	}

	/**
	 * Renaming this field leaves the XML name unchanged because of the alias, and the toString
	 * label is a separate literal.
	 */
	@XStreamAlias("csvReportName")
	private String ReportName = "";
	
	public String getReportName() {
		return ReportName;
	}

	public String setReportName(String ReportName) {
		this.ReportName = ReportName;
		return ReportName;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("ReportName", ReportName);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(ReportName);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		// instanceof rejects null and other types before the cast.
		if(!(that instanceof CsvDeleteCognosReport)) {return false;}
		CsvDeleteCognosReport thatObj = (CsvDeleteCognosReport)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.ReportName, thatObj.ReportName);
		return builder.isEquals();
	}	
}
