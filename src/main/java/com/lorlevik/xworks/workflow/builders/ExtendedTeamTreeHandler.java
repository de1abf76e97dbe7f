/*
 * Changes which object the team tree is built for: when the request carries non-blank
 * viewProcessTeam and contextObjectOid parameters, the oid parsed from contextObjectOid replaces
 * the one the inherited handler chose.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.team.dataUtilities.TeamTreeHandler;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

public class ExtendedTeamTreeHandler extends TeamTreeHandler {
	@Override
	protected NmOid handleNmOid(NmCommandBean clientData) throws WTException {
		// The inherited oid is still computed and is kept when either parameter is blank.
		NmOid oid = super.handleNmOid(clientData);

		String viewProcessTeam = clientData.getTextParameter("viewProcessTeam");
		String contextObjectOidStr = clientData.getTextParameter("contextObjectOid");

		if (StringUtils.isNotBlank(viewProcessTeam) && StringUtils.isNotBlank(contextObjectOidStr)) {
			oid = NmOid.newNmOid(contextObjectOidStr);
		}
		return oid;
	}

}
