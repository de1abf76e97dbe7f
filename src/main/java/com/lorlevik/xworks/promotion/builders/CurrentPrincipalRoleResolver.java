/*
 * Resolves any role to the session's current user alone: it ignores the creation context and the
 * role and returns a new one-element list holding the session principal.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.xworks.promotion.validation.PromotionNoticeCreationContext;

import java.util.ArrayList;
import java.util.List;

import wt.org.WTPrincipal;
import wt.project.Role;
import wt.session.SessionHelper;
import wt.util.WTException;

public class CurrentPrincipalRoleResolver implements RolePrincipalResolver {

    @Override
    public List<WTPrincipal> getParticipants(PromotionNoticeCreationContext creationContext, Role role)
            throws WTException {
        List<WTPrincipal> users = new ArrayList<WTPrincipal>();
        users.add(SessionHelper.getPrincipal());
        return users;
    }

}
