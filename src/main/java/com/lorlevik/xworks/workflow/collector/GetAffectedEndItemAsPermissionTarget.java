/*
 * Gathers the parts named as affected products of a change workflow's primary business object so
 * they can become permission targets. The context's work item leads to the primary business
 * object. Problem reports contribute their problem products, and change requests contribute their
 * subject products. Each product is a part master, and one version of it is looked up and kept
 * only when it supports ad hoc access control. Any other business object type yields an empty set.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.change2.ChangeHelper2;
import wt.change2.WTChangeIssue;
import wt.change2.WTChangeRequest2;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.part.WTPartMaster;
import wt.util.WTException;
import wt.vc.VersionControlHelper;
import wt.workflow.work.WorkItem;

public class GetAffectedEndItemAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        // Insertion-ordered set: a version found twice, in one query or across both branches, is
        // kept once at its first position.
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();
        
        Persistable pbo = WorkflowUtils.getPrimaryBusinessObject(workitem);
        if (pbo instanceof WTChangeIssue) {  // ProblemReport 
            WTChangeIssue pr = (WTChangeIssue)pbo;
            // Entries are cast straight to WTPartMaster, so this query must yield part masters
            // only.
            QueryResult qr = ChangeHelper2.service.getProblemProducts(pr);
            while (qr.hasMoreElements()) {
                WTPartMaster partMaster = (WTPartMaster)qr.nextElement();
                QueryResult versions = VersionControlHelper.service.allVersionsOf(partMaster);
                // Only the first element of the versions result is taken; later elements for the
                // same master are never added.
                if (versions.hasMoreElements()) {
                    Object o = versions.nextElement();
                    if (o instanceof AdHocControlled) {
                        resultObjects.add((AdHocControlled)o);
                    }
                }
            }
        }
        
        if (pbo instanceof WTChangeRequest2) {  // ECR
            WTChangeRequest2 ecr = (WTChangeRequest2)pbo;
            QueryResult qr = ChangeHelper2.service.getSubjectProducts(ecr);
            while (qr.hasMoreElements()) {
                WTPartMaster partMaster = (WTPartMaster)qr.nextElement();
                QueryResult versions = VersionControlHelper.service.allVersionsOf(partMaster);
                if (versions.hasMoreElements()) {
                    Object o = versions.nextElement();
                    if (o instanceof AdHocControlled) {
                        resultObjects.add((AdHocControlled)o);
                    }
                }
            }
        }
        
        return resultObjects;
    }
    

}
