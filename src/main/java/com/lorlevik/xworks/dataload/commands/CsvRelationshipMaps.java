package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * CsvRelationshipMaps
 * Special Data Loader
 * 
 *
 */
@XStreamAlias(value = "csvRelationshipMaps")
public class CsvRelationshipMaps extends BaseDataLoadCommand {

    /**
     * Attribute handler. It and mapDefinitionId are the only inputs to equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias(value = "handler")		
    private String COMMAND_HANDLER = "wt.dataops.objectcol.LoadBaseCriterionDef.createRelationshipMaps";		
	
	/**
	 * The only data field, read from the element csvmapDefinitionId; nothing here checks its
	 * format.
	 */
	@XStreamAlias(value= "csvmapDefinitionId")
	private String mapDefinitionId ="";  
	public String getMapDefinitionId() {
		return mapDefinitionId;
	} 
	public String setMapDefinitionId(String mapDefinitionId) {
		this.mapDefinitionId = mapDefinitionId;
		return mapDefinitionId;
	}

    /**
     * Identify this CsvRelationshipMaps (print nicely).
     */
    public String toString () {
    		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
    		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
			builder.append("mapDefinitionId", mapDefinitionId);
			return builder.toString();
	}
	
    /**
     * Returns the hash code value for this CsvRelationshipMaps.
     * @return the hash code for this CsvRelationshipMaps.
     */
    @Override
	public int hashCode() {
		// (17*37 + h)*37 + m = 23273 + 37*h + m, where h and m are the two fields' hash codes and
		// a null counts as 0.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(mapDefinitionId);
		return builder.toHashCode();
	}
			
    /**
     * Compares this CsvRelationshipMaps to the specified Object.
     * @param obj - the Object to compare with.
     * @return true if the Objects are the same, false otherwise.
     */
    @Override
	public boolean equals(Object obj) {
		// instanceof admits subclasses; BaseDataLoadCommand state is ignored.
		if (this == obj) {
			return true;
		} else if (obj instanceof CsvRelationshipMaps) {
			CsvRelationshipMaps other = (CsvRelationshipMaps)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(mapDefinitionId, other.mapDefinitionId);
			return builder.isEquals();
		} else {
			return false;
		}
    }
}
