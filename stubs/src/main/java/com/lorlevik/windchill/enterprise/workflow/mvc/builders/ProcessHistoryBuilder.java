// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.mvc.builders.ProcessHistoryBuilder: the routing history table of an object: its workflow processes (WorkflowCommands.getRoutingHistory).
package com.lorlevik.windchill.enterprise.workflow.mvc.builders;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.workflow.WorkflowCommands;

import java.io.IOException;

import wt.fc.collections.WTArrayList;
import wt.util.WTException;
import wt.util.WTProperties;

@ComponentBuilder("enterpriseui.com.ptc.netmarkets.workflow.list")
public class ProcessHistoryBuilder extends AbstractComponentBuilder {

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		ComponentConfigFactory factory = getComponentConfigFactory();
		TableConfig table = factory.newTableConfig();
		table.setId("processHistory");
		table.setLabel("Routing History");
		table.setShowCount(true);
		table.setSelectable(true);
		for (String id : new String[] { "name", "state", "creator", "startTime", "endTime" }) {
			table.addComponent(factory.newColumnConfig(id, true));
		}
		return table;
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws WTException {
		NmOid oid = null;
		if (params instanceof JcaComponentParams) {
			NmCommandBean commandBean = ((JcaComponentParams) params).getHelperBean().getNmCommandBean();
			if (commandBean != null) {
				oid = commandBean.getPageOid() != null ? commandBean.getPageOid() : commandBean.getPrimaryOid();
			}
		}
		if (oid == null && params.getContextObject() != null) {
			oid = NmCommandBean.getOidFromObject(params.getContextObject());
		}
		boolean showSubProcesses;
		try {
			showSubProcesses = WTProperties.getLocalProperties().getProperty("wt.workflow.engine.showSubProcesses", true);
		} catch (IOException e) {
			throw new WTException(e);
		}
		WTArrayList list = new WTArrayList();
		list.addAll(WorkflowCommands.getRoutingHistory(oid, showSubProcesses));
		return list;
	}
}
