/*
 * Holds one configuration-category load record, mapped by XStream from a
 * csvSystemConfigurationCollectorCategory element. The handler is an attribute, and the MBean
 * name, display name, description, editable flag and plugin class names are child elements
 * prefixed with csv. All five are strings that start empty. The editable flag is not parsed as a
 * boolean, and the plugin class names are not split or resolved here, so both stay raw text.
 * toString, hashCode and equals all list the handler and the five fields in one order.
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
 * 
 * Creates a configuration category
 *
 */
@XStreamAlias("csvSystemConfigurationCollectorCategory")
public class CsvSystemConfigurationCollectorCategory extends BaseDataLoadCommand {
	/**
	 * This field is not final, so a handler attribute on the element overwrites this default when
	 * XStream reads it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.customersupport.categorypersist.CategoryLoad.createCategory";
	@XStreamAlias("csvcategoryMbeanName")
	private String categoryMbeanName = "";
	@XStreamAlias("csvcategoryDisplayName")
	private String categoryDisplayName = "";
	@XStreamAlias("csvcategoryDescription")
	private String categoryDescription = "";
	/**
	 * Kept as text, so "true", "TRUE" and "yes" are three different values to equals and hashCode.
	 */
	@XStreamAlias("csvcategoryEditable")
	private String categoryEditable = "";
	/**
	 * Held as a single string, stored and compared as one value, character by character.
	 */
	@XStreamAlias("csvpluginClassNames")
	private String pluginClassNames = "";
	
	
	public String getCategoryMbeanName() {
	    return categoryMbeanName; 
	}
   
	/**
	 * Each setter stores its argument without checks and returns it, so null is accepted and shows
	 * up later as <null> in toString.
	 */
	public String setCategoryMbeanName(String inCategoryMbeanName) {
		categoryMbeanName = inCategoryMbeanName;
		return categoryMbeanName;
	}
  
	public String getCategoryDisplayName() {
	    return categoryDisplayName; 
	}
   
	public String setCategoryDisplayName(String inCategoryDisplayName) {
		categoryDisplayName = inCategoryDisplayName;
		return categoryDisplayName;
	}
  
	public String getCategoryDescription() {
	    return categoryDescription; 
	}
   
	public String setCategoryDescription(String inCategoryDescription) {
		categoryDescription = inCategoryDescription;
		return categoryDescription;
	}
  
	public String getCategoryEditable() {
	    return categoryEditable; 
	}
   
	public String setCategoryEditable(String inCategoryEditable) {
		categoryEditable = inCategoryEditable;
		return categoryEditable;
	}
  
	public String getPluginClassNames() {
	    return pluginClassNames; 
	}
   
	public String setPluginClassNames(String inPluginClassNames) {
		pluginClassNames = inPluginClassNames;
		return pluginClassNames;
	}
	
	public String toString(){
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("categoryMbeanName", categoryMbeanName);
		toStringBuilder.append("categoryDisplayName", categoryDisplayName);
		toStringBuilder.append("categoryDescription", categoryDescription);
		toStringBuilder.append("categoryEditable", categoryEditable);
		toStringBuilder.append("pluginClassNames", pluginClassNames);
		return toStringBuilder.toString();
	}
	/**
	 * Six values are folded in, starting from 17 and multiplying by 37 each step. Reordering them
	 * changes the number but keeps equal records hashing alike, as long as the set of fields
	 * matches equals.
	 */
	public int hashCode(){
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(categoryMbeanName);
		hashCodeBuilder.append(categoryDisplayName);
		hashCodeBuilder.append(categoryDescription);
		hashCodeBuilder.append(categoryEditable);
		hashCodeBuilder.append(pluginClassNames);
		return hashCodeBuilder.toHashCode();
	}

	/**
	 * Only an instance of this class or a subclass can match. Every field, including the raw-text
	 * editable flag, must match exactly.
	 */
	public boolean equals(Object obj){
		if(this == obj) {return true;}
		if(obj instanceof CsvSystemConfigurationCollectorCategory){
			CsvSystemConfigurationCollectorCategory command = (CsvSystemConfigurationCollectorCategory) obj;
			EqualsBuilder blder = new EqualsBuilder();
			blder.append(COMMAND_HANDLER, command.COMMAND_HANDLER);
			blder.append(categoryMbeanName, command.categoryMbeanName);
			blder.append(categoryDisplayName, command.categoryDisplayName);
			blder.append(categoryDescription, command.categoryDescription);
			blder.append(categoryEditable, command.categoryEditable);
			blder.append(pluginClassNames, command.pluginClassNames);
			return blder.isEquals();
		}else{
			return false;}
	}	
	
	
}
