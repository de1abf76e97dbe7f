// Stand-in for Windchill's com.lorlevik.windchill.enterprise.team.dataUtilities.TeamTreeHandler: the team tree of the
// page object: the roles of its team as root nodes, each role's principals as children.
package com.lorlevik.windchill.enterprise.team.dataUtilities;

import com.lorlevik.core.components.beans.TreeHandlerAdapter;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.team.server.TeamCCHelper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.project.Role;
import wt.team.WTRoleHolder2;
import wt.util.WTException;

public class TeamTreeHandler extends TreeHandlerAdapter {

	@Override
	public List<Object> getRootNodes() throws WTException {
		WTRoleHolder2 team = getTeam();
		return team == null ? new ArrayList<Object>() : new ArrayList<Object>(team.getRoles());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Map<Object, List> getNodes(List parents) throws WTException {
		Map<Object, List> result = new LinkedHashMap<Object, List>();
		WTRoleHolder2 team = getTeam();
		for (Object parent : parents) {
			List<Object> children = new ArrayList<Object>();
			if (team != null && parent instanceof Role) {
				Enumeration<?> principals = team.getPrincipalTarget((Role) parent);
				while (principals.hasMoreElements()) {
					children.add(principals.nextElement());
				}
			}
			result.put(parent, children);
		}
		return result;
	}

	/** The oid of the object whose team is shown: the primary oid, else the page oid, else the action oid. */
	protected NmOid handleNmOid(NmCommandBean clientData) throws WTException {
		if (clientData == null) {
			return null;
		}
		NmOid oid = clientData.getPrimaryOid();
		if (oid == null) {
			oid = clientData.getPageOid();
		}
		if (oid == null) {
			oid = clientData.getActionOid();
		}
		return oid;
	}

	private WTRoleHolder2 getTeam() throws WTException {
		ModelContext context = getModelContext();
		NmOid oid = handleNmOid(context == null ? null : context.getNmCommandBean());
		return oid == null ? null : TeamCCHelper.getTeamFromObject(oid.getRefObject());
	}

}
