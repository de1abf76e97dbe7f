/*
 * Returns the team attached to the workflow process that owns the context's work item, refreshed
 * from the database, as the only permission target. Unlike the other collectors it ignores the
 * primary business object and starts from the process.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.fc.PersistenceHelper;
import wt.team.Team;
import wt.team.TeamReference;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

public class GetTeamInstanceAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();
        WfProcess process = WorkflowUtils.getWfPrcess(workitem);
        
        TeamReference teamRef = process.getTeamId();
        // A process without a team reference, or one whose reference resolves to no object, leads
        // to an empty set.
        if (teamRef != null) {
            Team team = (Team)teamRef.getObject();
            if (team != null) {
                team = (Team)PersistenceHelper.manager.refresh(team);
                ((Set) resultObjects).add(team);
            }
        }
        
        return resultObjects;
    }
    

}
