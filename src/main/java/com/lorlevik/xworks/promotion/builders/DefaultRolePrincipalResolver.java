package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.xworks.promotion.validation.PromotionNoticeCreationContext;

import java.util.ArrayList;
import java.util.List;

import wt.org.WTPrincipal;
import wt.project.Role;

/**
 * This is the default implementation that returns empty participant list.
 * 
 *
 */
public class DefaultRolePrincipalResolver implements RolePrincipalResolver {

    /**
     * Returns the participant list of the specified role. 
     *
     * @param creationContext the creation context.
     * @param role the role.
     * @return the participant list of the role.
     */
    @Override
    public List<WTPrincipal> getParticipants(
            PromotionNoticeCreationContext creationContext, Role role) {
        // A new empty list on every call; getRolePrincipalMap then stores the role with no users,
        // and later additions to this list touch no other caller.
        return new ArrayList<WTPrincipal>(1);
    }

}
