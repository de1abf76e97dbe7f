/*
 * Holds one problem-report row for the data loader, made of the report's name, number, description
 * and lifecycle state, all as plain text. XStream maps the class to the csvProblemReport element,
 * each field to a csv-prefixed child and the command handler string to a handler attribute, so the
 * handler is carried inside the serialized data. Each setter stores its argument and returns it.
 * toString, hashCode and equals visit the handler and then the four fields in the same order,
 * which keeps equal reports hashing alike. A new field therefore belongs in all three.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvProblemReport")
public class CsvProblemReport extends BaseDataLoadCommand
{
	/**
	 * An instance field, so it is written as the handler attribute and read back per object.
	 * equals and hashCode include it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.change2.LoadChange.problemReport";

	public String getProblemReportName()
	{
		return problemReportName;
	}

	public String setProblemReportName(String problemReportName)
	{
		this.problemReportName = problemReportName;
		return problemReportName;
	}

	public String getProblemReportNumber()
	{
		return problemReportNumber;
	}

	public String setProblemReportNumber(String problemReportNumber)
	{
		this.problemReportNumber = problemReportNumber;
		return problemReportNumber;
	}

	public String getProblemReportDescription()
	{
		return problemReportDescription;
	}

	public String setProblemReportDescription(String problemReportDescription)
	{
		this.problemReportDescription = problemReportDescription;
		return problemReportDescription;
	}

	public String getLifecyclestate()
	{
		return lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate)
	{
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	/**
	 * Defaults of "" mean an unfilled report has non-null text in every field. The number is held
	 * as a string, so leading zeros or other characters survive unchanged.
	 */
	@XStreamAlias("csvproblemReportName")
	private String problemReportName = "";

	@XStreamAlias("csvproblemReportNumber")
	private String problemReportNumber = "";

	@XStreamAlias("csvproblemReportDescription")
	private String problemReportDescription = "";

	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";

	public CsvProblemReport()
	{
	}

	/**
	 * Gives the class name and identity hash, then bracketed label=value pairs. For example, a
	 * report with only the number "42" set shows problemReportNumber=42 and the other three fields
	 * empty.
	 */
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);

		builder.append("problemReportName", problemReportName);
		builder.append("problemReportNumber", problemReportNumber);
		builder.append("problemReportDescription", problemReportDescription);
		builder.append("lifecyclestate", lifecyclestate);

		return builder.toString();
	}

	public int hashCode()
	{
		HashCodeBuilder builder = new HashCodeBuilder();

		builder.append(COMMAND_HANDLER);

		builder.append(problemReportName);
		builder.append(problemReportNumber);
		builder.append(problemReportDescription);
		builder.append(lifecyclestate);

		return builder.toHashCode();
	}

	/**
	 * Returns true immediately for the same reference and false for anything that is not a
	 * CsvProblemReport. Otherwise all five values must match pairwise, with null and "" counted as
	 * different.
	 */
	public boolean equals(Object rhs)
	{
		if (this == rhs)
			return true;

		else if (rhs instanceof CsvProblemReport)
		{
			CsvProblemReport rhs2 = (CsvProblemReport) rhs;

			EqualsBuilder builder = new EqualsBuilder();

			builder.append(COMMAND_HANDLER, rhs2.COMMAND_HANDLER);

			builder.append(problemReportName, rhs2.problemReportName);
			builder.append(problemReportNumber, rhs2.problemReportNumber);
			builder.append(problemReportDescription, rhs2.problemReportDescription);
			builder.append(lifecyclestate, rhs2.lifecyclestate);

			return builder.isEquals();
		}
		else
			return false;
	}
}
