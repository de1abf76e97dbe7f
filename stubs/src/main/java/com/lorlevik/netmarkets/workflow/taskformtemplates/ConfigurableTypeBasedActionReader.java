// Stand-in for Windchill's com.lorlevik.netmarkets.workflow.taskformtemplates.ConfigurableTypeBasedActionReader: decides whether a task-page action "<objectType>.<actionName>" applies to the task's subject: the wt.properties entry of that key lists the class names it applies to (no entry: applies to all).
package com.lorlevik.netmarkets.workflow.taskformtemplates;

import com.lorlevik.core.ui.validation.UIValidationStatus;

import java.io.IOException;

import org.apache.log4j.Logger;

import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.util.WTProperties;
import wt.util.WTRuntimeException;
import wt.workflow.work.WorkItem;

public class ConfigurableTypeBasedActionReader {

	private static final Logger logger = Logger.getLogger(ConfigurableTypeBasedActionReader.class);

	public static UIValidationStatus isActionValid(String propertyKey, WTReference contextObject) {
		String types;
		try {
			types = WTProperties.getLocalProperties().getProperty(propertyKey);
		} catch (IOException e) {
			logger.warn("Cannot read wt.properties", e);
			return UIValidationStatus.ENABLED;
		}
		if (types == null || types.trim().isEmpty()) {
			return UIValidationStatus.ENABLED;
		}
		Persistable subject = subjectOf(contextObject);
		if (subject == null) {
			return UIValidationStatus.HIDDEN;
		}
		for (String type : types.split(",")) {
			String name = type.trim();
			if (name.isEmpty()) {
				continue;
			}
			try {
				if (Class.forName(name).isInstance(subject)) {
					return UIValidationStatus.ENABLED;
				}
			} catch (ClassNotFoundException e) {
				if (name.equals(subject.getClass().getSimpleName())) {
					return UIValidationStatus.ENABLED;
				}
			}
		}
		return UIValidationStatus.HIDDEN;
	}

	/** The primary business object of a work item, else the object itself. */
	private static Persistable subjectOf(WTReference reference) {
		if (reference == null) {
			return null;
		}
		try {
			Persistable object = reference.getObject();
			if (object instanceof WorkItem && ((WorkItem) object).getPrimaryBusinessObject() != null) {
				return ((WorkItem) object).getPrimaryBusinessObject().getObject();
			}
			return object;
		} catch (WTRuntimeException e) {
			return null;
		}
	}
}
