// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.StandardNmActionService: in-memory registry of actions (by type and name) and action models (by name).
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.util.WTException;

public class StandardNmActionService implements NmActionService {

	private final Map<String, NmAction> actions = new ConcurrentHashMap<String, NmAction>();
	private final Map<String, NmHTMLActionModel> models = new ConcurrentHashMap<String, NmHTMLActionModel>();

	public static StandardNmActionService newStandardNmActionService() {
		return new StandardNmActionService();
	}

	private static String key(String type, String name) {
		return type + "." + name;
	}

	public NmAction getAction(String objectType, String actionName, Locale locale, NmCommandBean commandBean)
			throws WTException {
		return getAction(objectType, actionName, locale, commandBean, null);
	}

	public NmAction getAction(String objectType, String actionName, Locale locale, NmCommandBean commandBean,
			NmObject contextObject) throws WTException {
		NmAction registered = actions.get(key(objectType, actionName));
		if (registered == null) {
			return null;
		}
		NmAction action = registered.copy();
		if (contextObject != null) {
			action.setContextObject(contextObject.getOid());
		}
		return action;
	}

	@SuppressWarnings("unchecked")
	public NmHTMLActionModel getActionsMenuActionModel(String modelName, NmObject contextObject, Locale locale,
			NmCommandBean commandBean) throws WTException {
		NmHTMLActionModel registered = models.get(modelName);
		if (registered == null) {
			return null;
		}
		NmHTMLActionModel model = registered.copy();
		if (contextObject != null) {
			setContext(model, contextObject);
		}
		return model;
	}

	private static void setContext(NmHTMLActionModel model, NmObject contextObject) {
		for (Object o : new ArrayList<Object>(model.getActions())) {
			if (o instanceof NmAction) {
				((NmAction) o).setContextObject(contextObject.getOid());
			} else if (o instanceof NmHTMLActionModel) {
				setContext((NmHTMLActionModel) o, contextObject);
			}
		}
	}

	public void registerAction(NmAction action) {
		actions.put(key(action.getType(), action.getAction()), action);
	}

	public void registerActionModel(NmHTMLActionModel model) {
		models.put(model.getName(), model);
	}
}
