// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmActionService: the registry of UI actions and action models.
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.Locale;

import wt.util.WTException;

public interface NmActionService {

	/** A copy of the action registered for the type and name, or null. */
	NmAction getAction(String objectType, String actionName, Locale locale, NmCommandBean commandBean)
			throws WTException;

	/** Like {@link #getAction(String, String, Locale, NmCommandBean)}, with the object as context. */
	NmAction getAction(String objectType, String actionName, Locale locale, NmCommandBean commandBean,
			NmObject contextObject) throws WTException;

	/** A copy of the named action model with the object as context of its actions, or null. */
	NmHTMLActionModel getActionsMenuActionModel(String modelName, NmObject contextObject, Locale locale,
			NmCommandBean commandBean) throws WTException;

	void registerAction(NmAction action);

	void registerActionModel(NmHTMLActionModel model);
}
