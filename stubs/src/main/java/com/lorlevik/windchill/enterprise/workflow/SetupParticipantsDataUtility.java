// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.SetupParticipantsDataUtility: the columns of the set-up-participants tree: a role row (NmSimpleOid) shows its name and the "add users to role" action, a principal row (NmOid) its name.
package com.lorlevik.windchill.enterprise.workflow;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;

import wt.org.WTPrincipal;
import wt.session.SessionHelper;
import wt.util.WTException;

public class SetupParticipantsDataUtility extends AbstractDataUtility {

	public static final String NAME = "name";
	public static final String ADD_USERS_TO_ROLE = "addUsersToRole";

	@Override
	public Object getDataValue(String componentId, Object datum, ModelContext modelContext) throws WTException {
		if (datum instanceof NmSimpleOid) {
			NmSimpleOid role = (NmSimpleOid) datum;
			if (NAME.equals(componentId)) {
				return role.getDisplayType() != null ? role.getDisplayType() : role.getInternalName();
			}
			if (ADD_USERS_TO_ROLE.equals(componentId)) {
				NmAction action = NmActionServiceHelper.service.getAction("work", ADD_USERS_TO_ROLE, SessionHelper.getLocale(),
						modelContext == null ? null : modelContext.getNmCommandBean());
				action.addParam("role", role.getInternalName());
				return action;
			}
			return "";
		}
		if (datum instanceof NmOid && NAME.equals(componentId)) {
			Object object = ((NmOid) datum).getRefObject();
			return object instanceof WTPrincipal ? ((WTPrincipal) object).getName() : String.valueOf(object);
		}
		return "";
	}
}
