package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the "LoadCognosReportSpec" Data Load Command.<br/><br/>
 * 
 * Handled by com.lorlevik.windchill.enterprise.report.ReportHelper.loadCognosReports.
 */


@XStreamAlias("csvLoadCognosReportSpec")
public class CsvLoadCognosReportSpec extends BaseDataLoadCommand {
	
	/**
	 * Written as the "handler" attribute. Because it is not final, a handler attribute in XML
	 * overrides this default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.enterprise.report.ReportHelper.loadCognosReports";
	

	/**
	 * Element and field names start with a capital A. XML names are case-sensitive, so incoming
	 * data must match exactly.
	 */
	@XStreamAlias("csvAssembly")
	private String Assembly  		= "";
	

	
	/**
     * Getter for the property Assembly.
     * 
     * @return the Assembly
     */ 
     public String getAssembly() {
		return Assembly;
	}


	/**
     * Setter for the property Assembly.
     * 
     * @param Assembly
     */ 
    public String setAssembly(String Assembly) {
    	this.Assembly = Assembly;
    	return Assembly;
	}
	

	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("Assembly", Assembly);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Result is (17·37 + H)·37 + A = 23273 + 37·H + A. An empty Assembly adds 0, the same as
		// null.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(Assembly);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		// Null returns false through the instanceof test below.
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvLoadCognosReportSpec) {
			CsvLoadCognosReportSpec rhs = (CsvLoadCognosReportSpec) obj;

			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(Assembly, rhs.Assembly);

			return builder.isEquals();
		}

		return false;

	}

}
