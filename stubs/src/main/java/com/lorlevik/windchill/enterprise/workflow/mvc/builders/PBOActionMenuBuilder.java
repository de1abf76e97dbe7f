// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.mvc.builders.PBOActionMenuBuilder: the action menu of a task's primary business object: the subject action model of its type (NmTaskFormTemplatesHelper), shown by "/workitem/pboActionMenu.jsp" with the attributes oid, ContainerOid and actionModelName.
package com.lorlevik.windchill.enterprise.workflow.mvc.builders;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;
import com.lorlevik.netmarkets.workflow.taskformtemplates.NmTaskFormTemplatesHelper;

import wt.fc.Persistable;
import wt.fc.PersistentReference;
import wt.inf.container.WTContained;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

@ComponentBuilder("workflowTask.pboAction")
public class PBOActionMenuBuilder extends AbstractComponentBuilder {

	public static final String VIEW = "/workitem/pboActionMenu.jsp";

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		MultiComponentConfig config = new MultiComponentConfig();
		Object context = params.getContextObject();
		if (!(context instanceof WorkItem)) {
			return config;
		}
		PersistentReference pboRef = ((WorkItem) context).getPrimaryBusinessObject();
		Persistable pbo = pboRef == null ? null : pboRef.getObject();
		if (pbo == null) {
			return config;
		}
		NmHTMLActionModel model = NmTaskFormTemplatesHelper.getSubjectActionModel(pbo.getClass().getName());
		if (model == null || model.getName() == null) {
			return config;
		}
		params.setAttribute("oid", new NmOid(pbo));
		if (pbo instanceof WTContained && ((WTContained) pbo).getContainerReference() != null) {
			String container = ((WTContained) pbo).getContainerReference().toString();
			params.setAttribute("ContainerOid", container.startsWith("OR:") ? container : "OR:" + container);
		}
		params.setAttribute("actionModelName", model.getName());
		config.setView(getView(params));
		return config;
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		return params.getContextObject();
	}

	protected String getView(ComponentParams params) {
		return VIEW;
	}
}
