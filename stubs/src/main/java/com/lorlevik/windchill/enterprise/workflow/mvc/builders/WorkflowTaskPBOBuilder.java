// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.mvc.builders.WorkflowTaskPBOBuilder: the task page's subject panel: the primary business object of the work item, shown by "/workitem/pbo.jsp".
package com.lorlevik.windchill.enterprise.workflow.mvc.builders;

import com.lorlevik.core.components.util.OidHelper;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.netmarkets.model.NmOid;

import wt.fc.PersistentReference;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

@ComponentBuilder("workflowTask.pbo")
public class WorkflowTaskPBOBuilder extends AbstractComponentBuilder {

	public static final String VIEW = "/workitem/pbo.jsp";

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		MultiComponentConfig config = new MultiComponentConfig();
		NmOid pboOid = getPBOOid(params);
		if (pboOid != null) {
			params.setAttribute("pboOid", pboOid);
			config.setView(getView(params));
		}
		return config;
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		NmOid oid = getPBOOid(params);
		return oid == null ? null : oid.getRefObject();
	}

	/** The primary business object of the context work item (the context object otherwise). */
	protected NmOid getPBOOid(ComponentParams params) throws WTException {
		Object context = params.getContextObject();
		if (context instanceof WorkItem) {
			PersistentReference pbo = ((WorkItem) context).getPrimaryBusinessObject();
			context = pbo == null ? null : pbo.getObject();
		}
		return context == null ? null : OidHelper.getNmOid(context);
	}

	protected String getView(ComponentParams params) {
		return VIEW;
	}
}
