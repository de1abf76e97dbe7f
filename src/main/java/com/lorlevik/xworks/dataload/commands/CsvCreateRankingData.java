/*
 * Holds the seven string values of one ranking-data row and lets XStream map it to the
 * csvCreateRankingData element. Each data field is an element named "csv" plus its field name, and
 * the handler name is an attribute. Nothing is validated or converted: class-name and data fields
 * are kept exactly as given. toString, hashCode and equals share one field order, which must be
 * kept when fields change.
 */
package com.lorlevik.xworks.dataload.commands;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
* Command to create a ranking data entry.
* 
* Data Load Handler: wt.csm.ranking.RankingDataLoader.createRankingData 
 */
 
@XStreamAlias("csvCreateRankingData")
public class CsvCreateRankingData extends com.lorlevik.xworks.dataload.BaseDataLoadCommand {
	/**
	 * Written as the handler attribute; with no setter it stays at this value for constructed
	 * instances, and equals and hashCode include it.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.csm.ranking.RankingDataLoader.createRankingData";
	/**
	 * Unset fields stay "" rather than null. equals counts "" and null as different, yet both
	 * contribute 0 to the hash.
	 */
	@XStreamAlias("csvcontextName")
	private String contextName = "";
	@XStreamAlias("csvrankableClassname")
	private String rankableClassname = "";
	@XStreamAlias("csvpartName")
	private String partName = "";
	@XStreamAlias("csvnodeId")
	private String nodeId = "";
	@XStreamAlias("csvcriterionClassname")
	private String criterionClassname = "";
	@XStreamAlias("csvcriterionData")
	private String criterionData = "";
	@XStreamAlias("csvcriteriaKey")
	private String criteriaKey = "";
	
	public CsvCreateRankingData() {
	}
	
	public String getContextName() {
		return contextName;
	}
	
	/**
	 * Returns the value just stored instead of void; null is accepted.
	 */
	public String setContextName(String contextName) {
		return this.contextName = contextName;
	}
	
	public String getRankableClassname() {
		return rankableClassname;
	}
	
	public String setRankableClassname(String rankableClassname) {
		return this.rankableClassname = rankableClassname;
	}
	
	public String getPartName() {
		return partName;
	}
	
	public String setPartName(String partName) {
		return this.partName = partName;
	}
	
	public String getNodeId() {
		return nodeId;
	}
	
	public String setNodeId(String nodeId) {
		return this.nodeId = nodeId;
	}
	
	public String getCriterionClassname() {
		return criterionClassname;
	}
	
	public String setCriterionClassname(String criterionClassname) {
		return this.criterionClassname = criterionClassname;
	}
	
	public String getCriterionData() {
		return criterionData;
	}
	
	public String setCriterionData(String criterionData) {
		return this.criterionData = criterionData;
	}
	
	public String getCriteriaKey() {
		return criteriaKey;
	}
	
	public String setCriteriaKey(String criteriaKey) {
		return this.criteriaKey = criteriaKey;
	}
	
	/**
	 * The default style opens with the class name and identity hash code, so equal commands print
	 * differently.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER",COMMAND_HANDLER);
		builder.append("contextName",contextName);
		builder.append("rankableClassname",rankableClassname);
		builder.append("partName",partName);
		builder.append("nodeId",nodeId);
		builder.append("criterionClassname",criterionClassname);
		builder.append("criterionData",criterionData);
		builder.append("criteriaKey",criteriaKey);
		return builder.toString();
	}
				
	/**
	 * Eight values are appended. With all seven fields empty, each adds 0, giving (17*37 + handler
	 * hash) times 37 to the 7th power, wrapped to int. Mutating a field while the object is in a
	 * hash-based collection strands it.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(contextName);
		builder.append(rankableClassname);
		builder.append(partName);
		builder.append(nodeId);
		builder.append(criterionClassname);
		builder.append(criterionData);
		builder.append(criteriaKey);
		return builder.toHashCode();
	}
	
	public boolean equals(Object obj) {
		if (this==obj) return true;
		// A subclass instance also passes; BaseDataLoadCommand state is left out of the
		// comparison.
		if (obj instanceof CsvCreateRankingData) {
			CsvCreateRankingData that = (CsvCreateRankingData) obj;
			// EqualsBuilder stops comparing after the first mismatch and treats two nulls as
			// equal.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,that.COMMAND_HANDLER);
			builder.append(this.contextName,that.contextName);
			builder.append(this.rankableClassname,that.rankableClassname);
			builder.append(this.partName,that.partName);
			builder.append(this.nodeId,that.nodeId);
			builder.append(this.criterionClassname,that.criterionClassname);
			builder.append(this.criterionData,that.criterionData);
			builder.append(this.criteriaKey,that.criteriaKey);
			return builder.isEquals();
		}
		else {
			// Also returned for null, since null fails instanceof.
			return false;
		}
	}
}
