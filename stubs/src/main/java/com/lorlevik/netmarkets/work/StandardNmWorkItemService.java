// Stand-in for Windchill's com.lorlevik.netmarkets.work.StandardNmWorkItemService: the service behind NmWorkItemService (register it in wt.properties: wt.services.service.<n>=com.lorlevik.netmarkets.work.NmWorkItemService/com.lorlevik.netmarkets.work.StandardNmWorkItemService).
package com.lorlevik.netmarkets.work;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.HashMap;
import java.util.Map;

import wt.services.StandardManager;
import wt.util.WTException;

public class StandardNmWorkItemService extends StandardManager implements NmWorkItemService {

	private static final long serialVersionUID = 1L;

	public static StandardNmWorkItemService newStandardNmWorkItemService() throws WTException {
		StandardNmWorkItemService service = new StandardNmWorkItemService();
		service.initialize();
		return service;
	}

	@Override
	@SuppressWarnings("unchecked")
	public FormResult complete(NmCommandBean commandBean, HashMap<String, Object> parameters) throws WTException {
		NmCommandBean bean = commandBean != null ? commandBean : NmCommandBean.getNmCommandBean(parameters);
		if (parameters != null) {
			for (Map.Entry<String, Object> entry : parameters.entrySet()) {
				if (!bean.getMap().containsKey(entry.getKey()) && bean.getTextParameter(entry.getKey()) == null) {
					bean.getMap().put(entry.getKey(), entry.getValue());
				}
			}
		}
		return NmWorkItemCommands.complete(bean);
	}
}
