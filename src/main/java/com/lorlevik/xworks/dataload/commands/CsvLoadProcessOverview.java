package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the "loadProcessOverview" Data Load Command.<br/><br/>
 * 
 * Handled by wt.workflow.definer.LoadWorkflow.loadProcessOverview.
 */


@XStreamAlias("csvLoadProcessOverview")
public class CsvLoadProcessOverview extends BaseDataLoadCommand {
	
	/**
	 * Written as the "handler" attribute. XML can replace this default because the field is not
	 * final.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.loadProcessOverview";
	

	/**
	 * contentLocale is kept as raw text. Nothing here parses or validates it as a locale.
	 */
	@XStreamAlias("csvcontentLocale")
	private String contentLocale  		= "";
	
	@XStreamAlias("csvfileName")
	private String fileName  		= "";
	

	
	/**
     * Getter for the property contentLocale.
     * 
     * @return the contentLocale
     */ 
     public String getContentLocale() {
		return contentLocale;
	}


	/**
     * Setter for the property contentLocale.
     * 
     * @param contentLocale
     */ 
    public String setContentLocale(String contentLocale) {
    	this.contentLocale = contentLocale;
    	return contentLocale;
	}
	
	
    
	/**
    * Getter for the property fileName.
    * 
    * @return the fileName
    */ 
    public String getFileName() {
		return fileName;
	}


	/**
    * Setter for the property fileName.
    * 
    * @param fileName
    */ 
   public String setFileName(String fileName) {
   	this.fileName = fileName;
   	return fileName;
	}
 



	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("contentLocale", contentLocale);
	    builder.append("fileName", fileName);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Result is (17·37 + H)·37² + L·37 + F. Both fields empty gives (629 + H)·1369. Mutating
		// either field while the object is a hash key loses it.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(contentLocale);
		builder.append(fileName);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		if (this == obj) {
			return true;
		}

		// Null returns false here. Only the two fields declared in this class and the handler are
		// compared.
		if (obj instanceof CsvLoadProcessOverview) {
			CsvLoadProcessOverview rhs = (CsvLoadProcessOverview) obj;

			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(contentLocale, rhs.contentLocale);
			builder.append(fileName, rhs.fileName);

			return builder.isEquals();
		}

		return false;

	}

}
