// Stand-in for Windchill's com.lorlevik.windchill.enterprise.work.tab.WorkflowTaskPageTabDelegate: supplies the tabs of a task page: the default tab set given at init (a copy), with each action's validation status settled.
package com.lorlevik.windchill.enterprise.work.tab;

import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;

import java.util.ArrayList;
import java.util.List;

import wt.util.WTException;

public class WorkflowTaskPageTabDelegate {

	private NmHTMLActionModel defaultTabSet;
	private Object datum;
	private String objectType;
	private String keyForTabSetQuery;
	private NmCommandBean commandBean;

	public void init(NmHTMLActionModel defaultTabSet, Object datum, String objectType, String keyForTabSetQuery,
			NmCommandBean commandBean) throws WTException {
		this.defaultTabSet = defaultTabSet;
		this.datum = datum;
		this.objectType = objectType;
		this.keyForTabSetQuery = keyForTabSetQuery;
		this.commandBean = commandBean;
	}

	/** A copy of the default tab set. */
	public NmHTMLActionModel getDefaultAndDynamicTabs() throws WTException {
		return defaultTabSet == null ? new NmHTMLActionModel() : defaultTabSet.copy();
	}

	/** The actions with their validation status settled (ENABLED unless already set). */
	protected List<NmAction> validateActions(List<NmAction> actions) throws WTException {
		List<NmAction> result = new ArrayList<NmAction>();
		if (actions == null) {
			return result;
		}
		for (NmAction action : actions) {
			if (action.getValidationStatus() == null) {
				action.setValidationStatus(UIValidationStatus.ENABLED);
			}
			result.add(action);
		}
		return result;
	}

	public NmCommandBean getCommandBean() {
		return commandBean;
	}

	public Object getDatum() {
		return datum;
	}

	public String getObjectType() {
		return objectType;
	}

	public String getKeyForTabSetQuery() {
		return keyForTabSetQuery;
	}
}
