/*
 * Holds one site-view-preference load record that XStream maps from a csvSiteViewPreference
 * element, with the handler string as an attribute and the view as a csvview child element. The
 * printed form, the hash and equality all cover the same two fields, handler included, so two
 * records with the same view but different handler attributes are not equal.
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
 * Insert Site View Preference into the system
 *
 */
@XStreamAlias("csvSiteViewPreference")
public class CsvSiteViewPreference extends BaseDataLoadCommand {
	/**
	 * This field is not final, so a handler attribute in the XML replaces this default when
	 * XStream reads the element.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.setSiteDefaultView";
	@XStreamAlias("csvview")
	private String view = "";
	
	public String getView() {
		return view; 
	}
	
	/**
	 * Stores the argument without any check and returns it, so null is accepted.
	 */
	public String setView(String ivView) {
		view = ivView;
		return view;
	}
	
	public String toString(){
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("view", view);
		return toStringBuilder.toString();
	}
	/**
	 * HashCodeBuilder starts at 17 and multiplies by 37 for each field, so the result is (17*37 +
	 * handler hash)*37 + view hash. A null field adds nothing before the next multiply.
	 */
	public int hashCode(){
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(view);
		return hashCodeBuilder.toHashCode();
	}

	public boolean equals(Object obj){
		if(this == obj) {return true;}
		if(obj instanceof CsvSiteViewPreference){
			CsvSiteViewPreference command = (CsvSiteViewPreference) obj;
			EqualsBuilder blder = new EqualsBuilder();
			blder.append(COMMAND_HANDLER, command.COMMAND_HANDLER);
			blder.append(view, command.view);
			return blder.isEquals();
		}else{
			return false;}
	}
}
