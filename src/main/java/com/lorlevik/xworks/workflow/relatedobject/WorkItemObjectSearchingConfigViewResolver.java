/*
 * Resolves the object-searching configuration for a related object group of a work item. It can
 * start from the current request or from a search result table id. Both paths take the group id
 * out of a table id through WebUtils and find the group definition, either through the work item's
 * activity node or through the workflow template found by its template id. They then copy its
 * searching config, instruction, supported types and default types into a
 * DefaultObjectSearchingConfigView.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.DefaultObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class WorkItemObjectSearchingConfigViewResolver implements ObjectSearchingConfigViewResolver {

	@Override
	public ObjectSearchingConfigView getObjectSearchingConfigView(NmCommandBean clientData) throws WTException {
		String oid = clientData.getTextParameter("oid");

		Object obj = null;
		// The page oid takes precedence over the oid text parameter. If neither yields an object,
		// a ConfigurationException is raised; otherwise the object is cast to WorkItem.
		if(clientData.getPageOid() != null) {
			obj = clientData.getPageOid().getRefObject();
		} else if(oid != null) {
			obj = NmOid.newNmOid(oid).getRefObject();
		}

		if(obj == null) {
			throw new ConfigurationException("Cannot get WorkItem from NmCommandBean!");
		}

		WorkItem workitem = (WorkItem)obj;
		// The tableID parameter names the group table; only its group id part is used here.
		String groupTableId = clientData.getTextParameter("tableID");
		String groupId = WebUtils.getGroupId(groupTableId);

		ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
		RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);
		
        DefaultObjectSearchingConfigView configView = new DefaultObjectSearchingConfigView(
        		groupDef.objectSearchingConfig(), 
        		groupDef.instruction(), 
        		groupDef.supportedTypes(),
        		groupDef.defaultTypes());
		return configView;
	}

	@Override
	public String getSearchingResultTableIdSuffix(NmCommandBean clientData) {
		String tableId = clientData.getTextParameter("tableID");
		String templateId = WebUtils.getTemplateId(tableId);
		String groupId = WebUtils.getGroupId(tableId);
		// A table id without a group id is rejected. Otherwise template id "tpl" and group id
		// "grp" give the suffix "tpl.grp".
		if(groupId == null) {
			throw new ConfigurationException("Cannot get group id by table id " + tableId);
		}
		
		return templateId + "." + groupId;
	}

	@Override
	public ObjectSearchingConfigView getObjectSearchingConfigView(String searchResultTableId) throws WTException {
        // With no work item available, the group definition comes from the workflow template
        // looked up by its id instead of from an activity node.
        String templateId = WebUtils.getTemplateId(searchResultTableId);
        String groupId = WebUtils.getGroupId(searchResultTableId);
        if(groupId == null) {
        	throw new ConfigurationException("Cannot get group id by table id " + searchResultTableId);
        }

        WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(templateId);
        RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(groupId);

        DefaultObjectSearchingConfigView configView = new DefaultObjectSearchingConfigView(
        		groupDef.objectSearchingConfig(), 
        		groupDef.instruction(), 
        		groupDef.supportedTypes(),
        		groupDef.defaultTypes());
		return configView;
	}

}
