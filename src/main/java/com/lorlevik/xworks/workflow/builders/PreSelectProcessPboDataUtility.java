/*
 * A boolean data utility that returns true for the row whose object matches the oid stored in the
 * command bean map under "selectedProcessPbo".
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.dataUtilities.AbstractBooleanValueDataUtility;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.fc.Persistable;
import wt.util.WTException;

public class PreSelectProcessPboDataUtility extends AbstractBooleanValueDataUtility {

	@Override
	public boolean getBooleanAttributeValue(String component_id, Object datum, ModelContext modelContext)
			throws WTException {
		NmCommandBean commandBean = modelContext.getNmCommandBean();
		NmOid procOid = null;
		boolean result = false;
		// Returns false when the map is null or lacks the key. Otherwise it returns true only when
		// the stored oid equals the datum's oid.
		if (commandBean.getMap() != null && commandBean.getMap().containsKey("selectedProcessPbo")) {
			procOid = (NmOid) commandBean.getMap().get("selectedProcessPbo");
			if (contains(procOid, datum)) {
				result = true;
			}
		}
		return result;
	}

	private boolean contains(NmOid procOid, Object datum) throws WTException {
		// The datum must be a Persistable so that an oid can be built from it for the comparison.
		NmOid doid = new NmOid((Persistable) datum);
		return procOid.equals(doid);
	}
}
