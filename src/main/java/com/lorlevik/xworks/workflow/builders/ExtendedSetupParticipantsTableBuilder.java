/*
 * Overrides the registered setup-participants table builder so that the table uses the xworks
 * action model when the work item behind the request has activity-node template info. Table data
 * always comes from ExtendedSetupParticipantsTreeHandler, which filters and relabels the role
 * rows.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.netmarkets.util.misc.NmContextItem;
import com.lorlevik.netmarkets.workflow.mvc.builders.SetupParticipantsTableBuilder;
import com.lorlevik.netmarkets.workflow.mvc.treeHandler.SetupParticipantsTreeHandler;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

@ComponentBuilder("workflow.setupParticipantsComponent")
@OverrideComponentBuilder
public class ExtendedSetupParticipantsTableBuilder extends SetupParticipantsTableBuilder {

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		ComponentConfig config = super.buildComponentConfig(params);
		JcaComponentParams jcaParams = (JcaComponentParams) params;
		NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();

		// The work item is taken from the primary oid; when that resolves to null, the oid of the
		// first item in the element context is used instead.
		NmOid oid = clientData.getPrimaryOid();
		WorkItem wi = (WorkItem) oid.getRefObject();

		if (wi == null) {
			NmContext nmCtx = clientData.getElementContext();
			oid = ((NmContextItem) nmCtx.getContextItems().get(0)).getOid();
			wi = (WorkItem) oid.getRefObject();
		}

		// Without a work item or its template info, the inherited config is returned unchanged,
		// including its stock action model.
		if (wi == null)
			return config;

		WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
		ActivityNodeInfo nodeDef = service.getActivityNodeInfo(wi);
		if (nodeDef == null)
			return config;

		config.setActionModel("xworks_setup_partcipants_table_actions");

		return config;
	}

	/**
	 * Ignores config and params; the handler reads its command bean later through getModelContext.
	 */
	@Override
	public SetupParticipantsTreeHandler buildComponentData(ComponentConfig config, ComponentParams params)
			throws WTException {
		return new ExtendedSetupParticipantsTreeHandler();
	}

}
