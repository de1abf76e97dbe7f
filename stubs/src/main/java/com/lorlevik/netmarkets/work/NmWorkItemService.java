// Stand-in for Windchill's com.lorlevik.netmarkets.work.NmWorkItemService: completes a work item from a command bean (reached through ServiceFactory.getService).
package com.lorlevik.netmarkets.work;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.HashMap;

import wt.util.WTException;

public interface NmWorkItemService {

	/** Completes the work item named by the bean (or by the map's "oid"); the map's other entries are added to the bean's map. */
	FormResult complete(NmCommandBean commandBean, HashMap<String, Object> parameters) throws WTException;
}
