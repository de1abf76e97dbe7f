/*
 * Collects the objects listed on a promotion notice when that notice is the primary business
 * object of the context's work item. Item lookup is handed to PromotionNoticeUtils. The items are
 * stored in the returned set in the order that collection yields them. Any other object type gives
 * an empty set.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.fc.Persistable;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class GetPromotionObjectsAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();
        
        Persistable pbo = WorkflowUtils.getPrimaryBusinessObject(workitem);
        if (pbo instanceof PromotionNotice) { // Promotion Notice
            PromotionNotice pn = (PromotionNotice)pbo;
            Collection<Promotable> prmotables = PromotionNoticeUtils.getPromotionNoticeItems(pn);
            for (final Promotable p : prmotables) {
                // Since every element is declared Promotable, this test only drops null entries.
                if (p instanceof Promotable) {
                    ((Set) resultObjects).add(p);
                }
            }
            
        }
        
        return resultObjects;
    }
    

}
