/*
 * Adjusts the roles and the resource pool offered when setting up participants on a work item,
 * driven by the template info of the work item's activity node. getRootNodes passes the inherited
 * root nodes through filterRoles. filterRoles and configResourcePool are static and take the
 * command bean directly. Both locate the work item from the primary oid and fall back to the first
 * element-context item. When no work item can be found, both leave their input's content
 * unaltered.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.netmarkets.util.misc.NmContextItem;
import com.lorlevik.netmarkets.workflow.mvc.treeHandler.SetupParticipantsTreeHandler;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.SetupParticipantsRoleFilter;
import com.lorlevik.xworks.workflow.annotation.ResourcePoolConfig;
import com.lorlevik.xworks.workflow.annotation.ResourcePoolOption;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import wt.project.Role;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.workflow.work.WorkItem;

public class ExtendedSetupParticipantsTreeHandler extends SetupParticipantsTreeHandler {

	@Override
	public List getRootNodes() throws WTException {
		List parentNodes = super.getRootNodes();
		if (parentNodes == null)
			return null;

		NmCommandBean clientData = getModelContext().getNmCommandBean();
		return filterRoles(clientData, parentNodes);
	}

	/**
	 * Keeps only NmSimpleOid nodes, so any other node type is dropped once template info exists.
	 * For each role, every ResourcePoolConfig whose role equals the internal name sets the display
	 * type to its localized description when that description is non-blank; when two configs
	 * match, the later non-blank one wins. That display type is what the data utility's
	 * description column then shows. The template's role filter makes the final choice.
	 */
	public static List filterRoles(NmCommandBean clientData, List parentNodes) throws WTException {
		List<NmSimpleOid> roles = new ArrayList<NmSimpleOid>();
		// Unlike getRootNodes, which returns null for a null list, this method returns an empty
		// list.
		if (parentNodes == null)
			return roles;

		NmOid oid = clientData.getPrimaryOid();
		WorkItem wi = (WorkItem) oid.getRefObject();

		if (wi == null) {
			NmContext nmCtx = clientData.getElementContext();
			oid = ((NmContextItem) nmCtx.getContextItems().get(0)).getOid();
			wi = (WorkItem) oid.getRefObject();
		}

		if (wi == null)
			return parentNodes;

		WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
		ActivityNodeInfo nodeDef = service.getActivityNodeInfo(wi);
		if (nodeDef == null)
			return parentNodes;

		for (Object obj : parentNodes) {
			if (obj instanceof NmSimpleOid) {
				NmSimpleOid roleOid = (NmSimpleOid) obj;

				ResourcePoolConfig[] resourcePoolConfigs = nodeDef.getActivityNodeDef().resourcePoolConfigs();
				for (ResourcePoolConfig resourceConfig : resourcePoolConfigs) {
					if (resourceConfig.role().equals(roleOid.getInternalName())) {
						ResourceBundleKey resourceKey = resourceConfig.description();
						String description = WTMessage.getLocalizedMessage(resourceKey.resourceBundle(),
								resourceKey.key(), null, SessionHelper.getLocale());
						if (StringUtils.isNotBlank(description))
							roleOid.setDisplayType(description);
					}
				}

				roles.add(roleOid);
			}
		}

		// A new filter instance is created from the template's setupParticipantsRoleFilter value
		// on every call, so no filter state carries over between calls.
		SetupParticipantsRoleFilter filter = (SetupParticipantsRoleFilter) ObjectUtils
				.createNewInstance(nodeDef.getActivityNodeDef().setupParticipantsRoleFilter());
		roles = filter.getFilteredRoles(clientData, wi, roles);

		return roles;
	}

	/**
	 * Returns a copy of the resource pool without each role whose config option is ALL_USER,
	 * keeping the remaining entries in their original order. For example, a pool of three roles,
	 * one of which is configured ALL_USER, comes back with the other two. A null pool yields null,
	 * and when there is no work item the same map instance is returned.
	 */
	public static LinkedHashMap<Role, String> configResourcePool(NmCommandBean clientData,
			LinkedHashMap<Role, String> resourcePool) throws WTException {

		if (resourcePool == null)
			return null;

		NmOid oid = clientData.getPrimaryOid();
		WorkItem wi = (WorkItem) oid.getRefObject();

		if (wi == null) {
			NmContext nmCtx = clientData.getElementContext();
			oid = ((NmContextItem) nmCtx.getContextItems().get(0)).getOid();
			wi = (WorkItem) oid.getRefObject();
		}

		if (wi == null)
			return resourcePool;

		// The map is copied before the template lookup, so the removals below never touch the
		// caller's map.
		LinkedHashMap<Role, String> resultMap = new LinkedHashMap<Role, String>();
		resultMap.putAll(resourcePool);

		WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
		ActivityNodeInfo nodeDef = service.getActivityNodeInfo(wi);
		if (nodeDef == null)
			return resultMap;

		ResourcePoolConfig[] resourcePoolConfigs = nodeDef.getActivityNodeDef().resourcePoolConfigs();
		for (ResourcePoolConfig config : resourcePoolConfigs) {
			if (config.option() == ResourcePoolOption.ALL_USER)
				resultMap.remove(Role.toRole(config.role()));
		}
		return resultMap;
	}

}
