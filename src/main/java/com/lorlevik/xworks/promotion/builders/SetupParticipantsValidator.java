/*
 * Validates the participant-selection step of promotion notice creation. It checks that every role
 * configured as required in the notice type's options has at least one principal chosen in the
 * request. It reports a single feedback message that collects one entry for each unfilled role.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.annotation.RoleConfig;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeCreationContext;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeValidator;
import com.lorlevik.xworks.validation.DefaultFeedbackMsg;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.FeedbackMsg;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;

import java.util.List;
import java.util.Map;

import wt.project.Role;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * This class is the validator for select participant wizard step.
 * It fails when a required role has no participant.
 */
public class SetupParticipantsValidator implements PromotionNoticeValidator {

    /**
     * Starts with a default result and attaches one feedback message, so all role failures
     * accumulate in the same message.
     */
    @Override
    public ValidationResult validate(PromotionNoticeCreationContext target) throws WTException {
        ValidationResult validationResult = new DefaultValidationResult();
        FeedbackMsg feedbackMsg = new DefaultFeedbackMsg();
        validationResult.addFeedbackMsg(feedbackMsg);

        NmCommandBean clientData = target.getClientData();
        PromotionNoticeOptions option
                = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);

        // Validation is skipped, returning the default result, when there are no options, no setup
        // roles, or the participant step is disabled.
        if (option == null ||
                option.setupRoles().length == 0 ||
                !(option.enableSelectParticipantStep()))
        {
            return validationResult;
        }

        Map<NmSimpleOid, List<NmOid>> rolePrincipalMap = PromotionNoticeHelper.getRolePrincipalMap(clientData);

        for (RoleConfig roleConfig: option.setupRoles()) {
            // The lookup key is a simple OID carrying only the role's internal name. It must match
            // the keys in the map built from the client data.
            NmSimpleOid roleOid = new NmSimpleOid();
            roleOid.setInternalName(roleConfig.role());

            List<NmOid> users = rolePrincipalMap.get(roleOid);

            // A required role fails when its entry is missing or empty. Each failing role sets the
            // status to FAILURE and adds a message naming that role; optional roles are never
            // checked.
            if (roleConfig.required()
                    && (users == null || users.isEmpty()))
            {
                validationResult.setStatus(ValidationStatus.FAILURE);

                Role role = Role.toRole(roleConfig.role());
                feedbackMsg.addMessage(new WTMessage(promotionResource.class.getName(),
                        "add_a_user_at_least_for_role", new Object[] {role}));
            }
        }

        return validationResult;
    }
}
