// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.StandardNmActionService: in-memory registry of actions (by type and name) and action models (by name); actions registered in service.properties (type NmAction, selector <type>.<action>) are known too, as are the host's own actions that callers name.
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.core.components.forms.DefaultFormProcessorController;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.services.ServiceDelegates;
import wt.util.WTException;

public class StandardNmActionService implements NmActionService {

	private final Map<String, NmAction> actions = new ConcurrentHashMap<String, NmAction>();
	private final Map<String, NmHTMLActionModel> models = new ConcurrentHashMap<String, NmHTMLActionModel>();

	/** Holds the host's out-of-the-box actions (its actions XML) that callers look up by name. */
	public StandardNmActionService() {
		registerAction(new NmAction("object", "view"));
		registerAction(new NmAction("work", "addUsersToRole"));
	}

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
		if (registered == null && ServiceDelegates.getClassName(NmAction.class, key(objectType, actionName)) != null) {
			registered = new NmAction(objectType, actionName);
		}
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

	/**
	 * Stand-in host API: runs the command of an action as the host does when the action is launched, for the form data.
	 * Commands come from service.properties (actions XML): {@code NmAction/<type>.<action>=<class>#<method>} is a static
	 * action method taking the command bean; {@code =<class>} is the form processor of a wizard, run by the
	 * DefaultFormProcessorController; {@code =} (nothing) is an action without a command (its page does the work).
	 */
	public FormResult execute(String objectType, String actionName, NmCommandBean commandBean) throws WTException {
		String command = ServiceDelegates.getClassName(NmAction.class, key(objectType, actionName));
		if (command == null || command.isEmpty()) {
			throw new WTException("No command for action " + key(objectType, actionName));
		}
		int hash = command.indexOf('#');
		if (hash < 0) {
			commandBean.setActionClass(command);
			return new DefaultFormProcessorController().execute(commandBean);
		}
		commandBean.setActionClass(command.substring(0, hash));
		commandBean.setActionMethod(command.substring(hash + 1));
		try {
			Method method = Class.forName(commandBean.getActionClass()).getMethod(commandBean.getActionMethod(),
					NmCommandBean.class);
			return (FormResult) method.invoke(null, commandBean);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof WTException ? (WTException) e.getCause() : new WTException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new WTException(e);
		}
	}

	public void registerAction(NmAction action) {
		actions.put(key(action.getType(), action.getAction()), action);
	}

	public void registerActionModel(NmHTMLActionModel model) {
		models.put(model.getName(), model);
	}
}
