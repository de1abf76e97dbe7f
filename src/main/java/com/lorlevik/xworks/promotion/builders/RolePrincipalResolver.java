/*
 * Supplies the principals that fill a given role when a promotion notice is created, using the
 * creation context.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.xworks.promotion.validation.PromotionNoticeCreationContext;

import java.util.List;

import wt.org.WTPrincipal;
import wt.project.Role;
import wt.util.WTException;

public interface RolePrincipalResolver {
    List<WTPrincipal> getParticipants(PromotionNoticeCreationContext param, Role role) throws WTException;
}
