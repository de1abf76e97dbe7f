// Stand-in for Windchill's com.lorlevik.netmarkets.workflow.taskformtemplates.NmTaskFormTemplatesHelper: the action model shown for a task's subject of a type: named by wt.properties entry "wt.workflow.taskform.subjectActionModel.<type>" (the type or its nearest parent type in "a|b|c" form).
package com.lorlevik.netmarkets.workflow.taskformtemplates;

import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;

import java.io.IOException;

import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTProperties;

public class NmTaskFormTemplatesHelper {

	public static final String SUBJECT_ACTION_MODEL_PREFIX = "wt.workflow.taskform.subjectActionModel.";

	public static NmHTMLActionModel getSubjectActionModel(String fullTypeName) throws WTException {
		if (fullTypeName == null) {
			return null;
		}
		WTProperties properties;
		try {
			properties = WTProperties.getLocalProperties();
		} catch (IOException e) {
			throw new WTException(e);
		}
		String type = fullTypeName;
		while (type.length() > 0) {
			String modelName = properties.getProperty(SUBJECT_ACTION_MODEL_PREFIX + type);
			if (modelName != null && !modelName.trim().isEmpty()) {
				NmHTMLActionModel model = NmActionServiceHelper.service.getActionsMenuActionModel(modelName.trim(), null,
						SessionHelper.getLocale(), null);
				return model != null ? model : new NmHTMLActionModel(modelName.trim());
			}
			int bar = type.lastIndexOf('|');
			type = bar < 0 ? "" : type.substring(0, bar);
		}
		return null;
	}
}
