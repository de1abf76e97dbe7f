/*
 * Decides whether each toolbar action of the related-objects wizard table is shown or enabled,
 * based on the promotion notice options read from the request criteria. The action's component ID
 * is matched against fixed action names, and most actions are enabled only when options exist and
 * list the matching user operation.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.workflow.annotation.UserOperation;

import org.apache.log4j.Logger;

/**
 * This class is the validation filter for related object table step's action value.
 */
public class RelatedObjectsWizardTableActionValidationFilter extends DefaultSimpleValidationFilter {

    private static final Logger logger = Logger.getLogger(RelatedObjectsWizardTableActionValidationFilter.class.getName());

    /**
     * Component IDs of the table actions; preValidateAction compares these against the validation
     * key's component ID.
     */
    private static final String ADD_RELATED_OBJECT = "addRelatedObject";
    private static final String PASTE_RELATED_OBJECT = "pasteRelatedObject";
    private static final String REMOVE_RELATED_OBJECT = "removeRelatedObject";
    private static final String COPY_RELATED_OBJECT = "copyRelatedObject";
    private static final String COLLECT_RELATED_OBJECT = "collectRelatedObject";
    private static final String CREATE_PART = "createPart";
    private static final String CREATE_DOCUMENT = "createDocument";

    /**
     * Returns ENABLED for a matched and permitted action and HIDDEN otherwise. For example,
     * "removeRelatedObject" is enabled only when the options exist and their allowed operations
     * include REMOVE. Unknown IDs, or missing options, leave the action hidden.
     */
    @Override
    public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria) {

        //Actions stay HIDDEN unless explicitly enabled below.
        UIValidationStatus status = UIValidationStatus.HIDDEN;
        try {
            // A null result here hides every action except copy, because the other branches all
            // check that option is not null.
            PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(criteria);

            if (ADD_RELATED_OBJECT.equals(key.getComponentID())
                    && option != null
                    && isOperationAllowed(option, UserOperation.ADD)
            ) {
                return UIValidationStatus.ENABLED;
            } else if (REMOVE_RELATED_OBJECT.equals(key.getComponentID())
                    && option != null
                    && isOperationAllowed(option, UserOperation.REMOVE)
            ) {
                return UIValidationStatus.ENABLED;
            } else if (COPY_RELATED_OBJECT.equals(key.getComponentID())) {
                status = UIValidationStatus.ENABLED;
                return status;
            } else if (PASTE_RELATED_OBJECT.equals(key.getComponentID())
                    && option != null
                    && isOperationAllowed(option, UserOperation.PASTE)
            ) {
                return UIValidationStatus.ENABLED;
            } else if (COLLECT_RELATED_OBJECT.equals(key.getComponentID())
                    && option != null
                    && isOperationAllowed(option, UserOperation.COLLECT)
            ) {
                return UIValidationStatus.ENABLED;
            } else if (CREATE_PART.equals(key.getComponentID())
                    && option != null
                    && isOperationAllowed(option, UserOperation.NEW_PART)
            ) {
                return UIValidationStatus.ENABLED;
            } else if (CREATE_DOCUMENT.equals(key.getComponentID())
                    && option != null
                    && isOperationAllowed(option, UserOperation.NEW_DOCUMENT)
            ) {
                return UIValidationStatus.ENABLED;
            }

        } catch (Exception e) {
            logger.error("Exception when validate Related Object action of workitem ", e);
        }
        return status;
    }

    /**
     * Scans the configured allowed operations linearly; an empty array means no operation is
     * allowed.
     */
    private boolean isOperationAllowed(PromotionNoticeOptions option, UserOperation operation)
    {
        for (UserOperation op : option.allowedRelatedObjectOperations()) {
            if (op.equals(operation)) {
                return true;
            }
        }
        return false;
    }
}
