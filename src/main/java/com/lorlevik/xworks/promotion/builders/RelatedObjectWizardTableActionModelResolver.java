/*
 * Always names the same toolbar action model for the related object wizard table, whatever the
 * component params hold.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.xworks.workflow.ActionModelResolver;

public class RelatedObjectWizardTableActionModelResolver implements
        ActionModelResolver {

    @Override
    public String getActionModelName(ComponentParams params) {
        return "promotionNotice_relatedObjectTable_toolbar";
    }

}
