/*
 * Runs an InfoEngine query task once per requested object type and merges the results. For each
 * type, search builds a fresh task, fills it from the search criteria through prepareTask, lets
 * addExtraParams add more, then sets the external type name and, where the matching supported type
 * excludes subtypes, a typesToExcludeSubtypes parameter. Results from all tasks are deduplicated
 * in first-seen order and returned as a list of Element. Subclasses can change the task file
 * through createQueryTask or add parameters through addExtraParams.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.infoengine.SAK.Task;
import com.infoengine.object.factory.Element;
import com.infoengine.object.factory.Group;
import com.infoengine.util.IEException;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.annotation.SupportedType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

/**
 * This class is based on InfoEngine task.
 *
 */
public class InfoEngineTaskObjectSearchExecutor extends BaseObjectSearchExecutor {

	@Override
	public Object search(ComponentParams params) throws WTException {
		try {
			NmCommandBean clientData = getNmCommandBean(params);
			ObjectSearchingConfigView searchingConfigView = getObjectSearchingConfigView(clientData);
			SupportedType[] supportedTypes = searchingConfigView.supportedTypes();
			
			Collection<String> objectTypes = getSearchObjectTypes(clientData);
			// A LinkedHashSet drops elements equal to ones already collected while keeping arrival
			// order; e.g. types A then B both returning X gives X once, in A's position.
			LinkedHashSet<Element> resultSet = new LinkedHashSet<Element>();
			
			for (String objectType : objectTypes) {
				// A new task per type keeps the objectType and exclusion parameters of one
				// iteration out of the next.
				Task task = createQueryTask(clientData);
				prepareTask(clientData, task);
				addExtraParams(clientData, task);
				
				// objectType should be the external type, i.e., com.pdm.test
				String externalType = ObjectTypeUtils.getExternalTypeName(objectType);

				task.addParam("objectType", externalType);
				
				// note: even if objectType parameter is "wt.part.WTPart", query task will also return "com.pdm.test".
				// so if needed, we need to add parameter typesToExcludeSubtypes for the query task.
				for (SupportedType type : supportedTypes) {
					// Only an exact type-name match counts, so a requested type with no matching
					// supported entry keeps its subtypes in the results.
					if (type.type().equals(objectType) && !type.includeSubType()) {
						task.addParam("typesToExcludeSubtypes", objectType);
					}
				}
				
				task.invoke();
				// The task is expected to put its hits in a group named resultObjects.
				Group group = task.getGroup("resultObjects");
				
				resultSet.addAll(group.getElementList());
			}
			
			List<Element> resultList = new ArrayList<Element>(resultSet.size());
			resultList.addAll(resultSet);
			
			return resultList;
		} catch (IEException | IOException e) {
			throw new WTException(e);
		}
	}
	
	/**
	 * Extension point; the default task file is xworks/searchObjects.xml.
	 */
	protected Task createQueryTask(NmCommandBean clientData) {
		return new Task("xworks/searchObjects.xml");
	}
	
	protected Task prepareTask(NmCommandBean clientData, Task task) {
		Map<String, String> searchCriteria = getSearchCriteria(clientData);
		String baseWhereClause = searchCriteria.get("baseWhereClause");
		
		// baseWhereClause is sent only when non-blank; every other criterion is passed as found,
		// which may be null.
		if (StringUtils.isNotBlank(baseWhereClause)) {
			task.addParam("baseWhereClause", baseWhereClause);
		}
		task.addParam("containerRef", searchCriteria.get("containerRef"));
		task.addParam("name", searchCriteria.get("name"));
		task.addParam("number", searchCriteria.get("number"));
		task.addParam("state", searchCriteria.get("state"));
		task.addParam("revision", searchCriteria.get("revision"));
		task.addParam("creator", searchCriteria.get("creator"));
		task.addParam("modifier", searchCriteria.get("modifier"));
		task.addParam("createOn_FromDate", searchCriteria.get("createOn_FromDate"));
		task.addParam("createOn_ToDate", searchCriteria.get("createOn_ToDate"));
		task.addParam("lastModified_FromDate", searchCriteria.get("lastModified_FromDate"));
		task.addParam("lastModified_ToDate", searchCriteria.get("lastModified_ToDate"));
		
		return task;
	}
	
	/**
	 * Hook called after prepareTask and before objectType is set; empty by default.
	 */
	protected void addExtraParams(NmCommandBean clientData, Task ieTask) {
	}
}
