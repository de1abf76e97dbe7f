/*
 * Shows the related object group tab only when the page object has at least one related object
 * group, and hides it otherwise.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;

import java.util.List;

import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class RelatedObjectGroupTabValidator extends DefaultSimpleValidationFilter {

    @Override
    public UIValidationStatus preValidateAction(UIValidationKey key,
            UIValidationCriteria criteria) {
        UIValidationStatus status = UIValidationStatus.HIDDEN;
        WTReference wtRef = criteria.getPageObject();
        // Without a page object there is nothing to look up, so the tab stays hidden.
        if (wtRef == null){
            return status;
        }
        Persistable contextObject = wtRef.getObject();
        List<RelatedObjectGroup> groups = null;
        try {
            groups = XWorksHelper.getRelatedObjectGroupService().getRelatedObjectGroups(contextObject);
        } catch (WTException e) {
            // preValidateAction cannot declare WTException, so lookup failures are rethrown
            // unchecked and surface as errors rather than hiding the tab.
            throw new WTRuntimeException(e);
        }
        
        // A null group list and an empty one are treated alike.
        if (groups == null || groups.isEmpty()){
            return UIValidationStatus.HIDDEN;
        } 
        return UIValidationStatus.ENABLED;
    }
  
    

}
