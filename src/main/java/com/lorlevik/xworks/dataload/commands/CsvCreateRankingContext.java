/*
 * Holds the name, description and criteriaMap strings of one ranking-context row and lets XStream
 * map it to the csvCreateRankingContext element, with the handler name as an attribute. Accessors
 * store values unchanged, and toString, hashCode and equals all use the handler plus these three
 * fields in one order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
* Command to create a ranking context.
* 
* Data Load Handler: wt.csm.ranking.RankingContextLoader.createRankingContext 
 */
 
@XStreamAlias("csvCreateRankingContext")
public class CsvCreateRankingContext extends com.lorlevik.xworks.dataload.BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute; it has no setter but is still part of equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.csm.ranking.RankingContextLoader.createRankingContext";
	/**
	 * Defaults are empty strings, not null; equals tells the two apart.
	 */
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvcriteriaMap")
	private String criteriaMap = "";
	
	public CsvCreateRankingContext() {
	}
	
	public String getName() {
		return name;
	}
	
	public String setName(String name) {
		return this.name = name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String setDescription(String description) {
		return this.description = description;
	}
	
	public String getCriteriaMap() {
		return criteriaMap;
	}
	
	public String setCriteriaMap(String criteriaMap) {
		return this.criteriaMap = criteriaMap;
	}
	
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER",COMMAND_HANDLER);
		builder.append("name",name);
		builder.append("description",description);
		builder.append("criteriaMap",criteriaMap);
		return builder.toString();
	}
				
	/**
	 * For a fresh instance the three empty strings each add 0, so the result is (17*37 + handler
	 * hash) times 37 cubed, wrapped to int.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(name);
		builder.append(description);
		builder.append(criteriaMap);
		return builder.toHashCode();
	}
	
	public boolean equals(Object obj) {
		if (this==obj) return true;
		// Subclass instances pass this check, and base-class state is not compared.
		if (obj instanceof CsvCreateRankingContext) {
			CsvCreateRankingContext that = (CsvCreateRankingContext) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,that.COMMAND_HANDLER);
			builder.append(this.name,that.name);
			builder.append(this.description,that.description);
			builder.append(this.criteriaMap,that.criteriaMap);
			return builder.isEquals();
		}
		else {
			// Reached for null too, because null is never an instance of any class.
			return false;
		}
	}
}
