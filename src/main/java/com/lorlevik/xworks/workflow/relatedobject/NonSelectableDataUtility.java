/*
 * Supplies the boolean for the nonSelectableColumn of a related-object table: it looks up a
 * per-table map of row statuses stored in the command bean's map and returns true for rows that
 * are not selectable.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.dataUtilities.AbstractBooleanValueDataUtility;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;

import java.util.Map;

import wt.fc.Persistable;
import wt.util.WTException;

public class NonSelectableDataUtility extends AbstractBooleanValueDataUtility {
	
	public boolean getBooleanAttributeValue(String component_id, Object datum, ModelContext mc) throws WTException {
		if ("nonSelectableColumn".equals(component_id)) {
			NmCommandBean clientData = mc.getNmCommandBean();
			
			if (clientData == null) {
				return false;
			}
			
			if (mc == null || mc.getParentDescriptor() == null) {
				return false;
			}
			
			// The key is the parent descriptor id plus "~RelatedObjectSeedStatus", e.g. relTable
			// gives relTable~RelatedObjectSeedStatus; without that map the call fails.
			String mapKey = mc.getParentDescriptor().getId() + "~" + "RelatedObjectSeedStatus";
			@SuppressWarnings("unchecked")
			Map<Persistable, RelatedObjectRowStatus> seedStatusMap = (Map<Persistable, RelatedObjectRowStatus>) clientData.getMap().get(mapKey);
			
			if (seedStatusMap == null) {
				throw new ConfigurationException("Cannot get RelatedObjectSeedStatus map from NmCommandBean.getMap()!");
			}
					
			RelatedObjectRowStatus rowStatus = seedStatusMap.get(datum);
			
			// A row missing from the map counts as not selectable.
			if (rowStatus == null) {
				return true;
			}
			
			if (rowStatus.isSelectable()) {
				return false;
			} else {
				return true;
			}
		}
		
		// Any other column id also yields true.
		return true;
	}

}
