/*
 * Gathers the changeable objects a change object affects, for use as permission targets. The
 * primary business object of the context's work item is checked against four change types. Problem
 * reports and change requests use their changeables, while change activities and change orders use
 * their changeables-before. Results from whichever branches match are merged in first-seen order,
 * keeping only objects that support ad hoc access control. Any other object type gives an empty
 * set.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.change2.ChangeHelper2;
import wt.change2.WTChangeActivity2;
import wt.change2.WTChangeIssue;
import wt.change2.WTChangeOrder2;
import wt.change2.WTChangeRequest2;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class GetAffectedObjectsAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        // LinkedHashSet keeps first-seen order and drops repeats, so an object listed more than
        // once appears once.
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();
        
        Persistable pbo = WorkflowUtils.getPrimaryBusinessObject(workitem);
        if (pbo instanceof WTChangeIssue) {  // ProblemReport 
            WTChangeIssue pr = (WTChangeIssue)pbo;
            QueryResult result = ChangeHelper2.service.getChangeables(pr);
            while (result.hasMoreElements()) {
                Object o = result.nextElement();
                // Objects that cannot carry ad hoc access rules are skipped silently instead of
                // failing the cast.
                if (o instanceof AdHocControlled) {
                    resultObjects.add((AdHocControlled)o);
                }
            }
        }
        
        if (pbo instanceof WTChangeRequest2) {  // ECR
            WTChangeRequest2 ecr = (WTChangeRequest2)pbo;
            QueryResult result = ChangeHelper2.service.getChangeables(ecr);
            while (result.hasMoreElements()) {
                Object o = result.nextElement();
                if (o instanceof AdHocControlled) {
                    resultObjects.add((AdHocControlled)o);
                }
            }
        }
        
        if (pbo instanceof WTChangeActivity2) { // ECA
            WTChangeActivity2 eca = (WTChangeActivity2)pbo;
            // Activities and orders are read through getChangeablesBefore, the affected side,
            // whereas the resulting-objects collector reads getChangeablesAfter.
            QueryResult result = ChangeHelper2.service.getChangeablesBefore(eca);
            while (result.hasMoreElements()) {
                Object o = result.nextElement();
                if (o instanceof AdHocControlled) {
                    resultObjects.add((AdHocControlled)o);
                }
            }
        }
        
        if (pbo instanceof WTChangeOrder2) {  // ECO
            WTChangeOrder2 eco = (WTChangeOrder2)pbo;
            QueryResult result = ChangeHelper2.service.getChangeablesBefore(eco);
            while (result.hasMoreElements()) {
                Object o = result.nextElement();
                if (o instanceof AdHocControlled) {
                    resultObjects.add((AdHocControlled)o);
                }
            }
        }
        

        return resultObjects;
    }
    

}
