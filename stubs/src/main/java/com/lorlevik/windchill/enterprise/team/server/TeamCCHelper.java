// Stand-in for Windchill's com.lorlevik.windchill.enterprise.team.server.TeamCCHelper: finds the team of an object.
package com.lorlevik.windchill.enterprise.team.server;

import com.lorlevik.netmarkets.model.NmOid;

import wt.team.TeamManaged;
import wt.team.TeamReference;
import wt.team.WTRoleHolder2;
import wt.util.WTException;

public class TeamCCHelper {

	/** The object itself when it is a team, else the team of a team-managed object; null when it has none. */
	public static WTRoleHolder2 getTeamFromObject(Object object) throws WTException {
		Object target = object instanceof NmOid ? ((NmOid) object).getRefObject() : object;
		if (target instanceof WTRoleHolder2) {
			return (WTRoleHolder2) target;
		}
		if (target instanceof TeamManaged) {
			TeamReference reference = ((TeamManaged) target).getTeamId();
			Object team = reference == null ? null : reference.getObject();
			return team instanceof WTRoleHolder2 ? (WTRoleHolder2) team : null;
		}
		return null;
	}
}
