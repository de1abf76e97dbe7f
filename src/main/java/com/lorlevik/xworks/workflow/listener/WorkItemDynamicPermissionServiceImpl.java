/*
 * Grants and revokes per-work-item ad hoc access on objects selected by the work item's activity
 * node definition. A grant resolves the template and node ids, collects targets from collector
 * classes and from related object groups whose declarations match the work item's role, and merges
 * the permissions per object. It then adds them under an ad hoc key combined with the work item
 * id. A revoke does not recompute any targets. It finds the objects through stored ACL entries
 * whose owner string is the key, a dot and the work item id. Both operations switch access
 * enforcement off and restore the previous setting in finally.
 */
package com.lorlevik.xworks.workflow.listener;

import com.lorlevik.wvs.server.util.PublishUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.annotation.AccessPermissionEnum;
import com.lorlevik.xworks.workflow.annotation.PermissionToCollectedObject;
import com.lorlevik.xworks.workflow.annotation.PermissionToRelatedObject;
import com.lorlevik.xworks.workflow.collector.PermissionTargetCollectionContext;
import com.lorlevik.xworks.workflow.collector.PermissionTargetObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.GroupMemberType;
import com.lorlevik.xworks.workflow.relatedobject.ObjectGroupMember;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupFilter;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.TemplateAndNodeIdParser;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import wt.access.AccessControlServerHelper;
import wt.access.AccessPermissionSet;
import wt.access.AdHocAccessKey;
import wt.access.AdHocControlled;
import wt.access.WTAclEntry;
import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.PersistenceServerHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTSet;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.representation.Representable;
import wt.representation.Representation;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.workflow.work.WorkItem;

/**
 * The three collaborators are injected through setters. grantPermission needs the id parser and
 * the template service, and it needs the group service when a related-object declaration matches.
 * revokeAllPermission uses none of them.
 */
public class WorkItemDynamicPermissionServiceImpl implements WorkItemDynamicPermissionService {
    /**
     * getAllGrantedObjects looks for ACL entries whose owner is this key, a dot and the work item
     * id. For work item id 12345, that is "80.12345".
     */
    public static final String WORKITEM_ADHOC_CONTROLLED_KEY = "80";
    
    /**
     * Accumulates the union of the permissions granted to one target object across every
     * declaration that selected it.
     */
    static class PermissionTargetInfo {
        AdHocControlled target;
        AccessPermissionSet permissions = new AccessPermissionSet();
        
        PermissionTargetInfo(AdHocControlled target) {
            this.target = target;
        }
    }
    
    private WorkflowTemplateInfoService templateInfoService;
    private TemplateAndNodeIdParser idParser;
    private RelatedObjectGroupService relatedObjectGroupService;
    
    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService templateInfoService) {
        this.templateInfoService = templateInfoService;
    }
    
    public void setTemplateAndNodeIdParser(TemplateAndNodeIdParser parser) {
        this.idParser = parser;
    }
    
    public void setRelatedObjectGroupService(RelatedObjectGroupService relatedObjectGroupService) {
        this.relatedObjectGroupService = relatedObjectGroupService;
    }
    
    @Override
    public void grantPermission(WorkItem workitem, WTPrincipalReference user) throws WTException {
        // setAccessEnforced returns the previous setting. Restoring it in finally keeps the
        // session's enforcement unchanged even when a collector or the save throws.
        boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
        try {
            Collection<PermissionTargetInfo> targetObjects = getPermissionTargetInfo(workitem);
            long workitemId = workitem.getPersistInfo().getObjectIdentifier().getId();
            AdHocAccessKey accessKey = AdHocAccessKey.toAdHocAccessKey(WORKITEM_ADHOC_CONTROLLED_KEY);
            
            for (PermissionTargetInfo permissionInfo : targetObjects) {
                // Each target receives one addPermissions call with its merged set and is then
                // saved. An empty target collection changes nothing.
                AccessControlServerHelper.manager.addPermissions(permissionInfo.target, user, permissionInfo.permissions, accessKey, workitemId);
                PersistenceServerHelper.manager.update(permissionInfo.target, false);
            }
        } finally {
            SessionServerHelper.manager.setAccessEnforced(accessEnforced);
        }
        
    }
    
    @Override
    public void revokeAllPermission(WorkItem workitem) throws WTException {
        boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
        try {
            long workitemId = workitem.getPersistInfo().getObjectIdentifier().getId();
            AdHocAccessKey accessKey = AdHocAccessKey.toAdHocAccessKey(WORKITEM_ADHOC_CONTROLLED_KEY);
            // Targets come from the stored ACL entries, so revocation still reaches every object
            // granted earlier even if the template, the role or the collectors would now select
            // different objects.
            Collection<AdHocControlled> targets = getAllGrantedObjects(workitemId);
            for (AdHocControlled target : targets) {
                // removePermissions takes a WTSet, so each target is wrapped in a one-element set
                // and saved on its own.
                WTSet set = new WTHashSet();
                set.add(target);
                AccessControlServerHelper.manager.removePermissions(set, accessKey, workitemId);
                PersistenceServerHelper.manager.update(target, false);
            }
        } finally {
            SessionServerHelper.manager.setAccessEnforced(accessEnforced);
        }
    }
    
    /**
     * Returns each distinct object that holds an ACL entry owned by this work item. Entries with
     * no ACL reference, or whose object is not AdHocControlled, are skipped. The HashSet merges an
     * object that has several entries.
     */
    private Collection<AdHocControlled> getAllGrantedObjects(long workItemId) throws WTException {
        HashSet<AdHocControlled> result = new HashSet<>();
        QuerySpec qs = new QuerySpec();
        int idx = qs.appendClassList(WTAclEntry.class, true);
        String owner = WORKITEM_ADHOC_CONTROLLED_KEY + "." + workItemId;
        qs.appendWhere(new SearchCondition(WTAclEntry.class, "owner", "=", owner), new int[]{idx});
        try {
            qs.setQuerySet(false);
        } catch (WTPropertyVetoException e) {
            throw new WTException(e);
        }
        
        QueryResult qr = PersistenceServerHelper.manager.query(qs);
        while (qr.hasMoreElements()) {
            WTAclEntry aclEntry = (WTAclEntry) qr.nextElement();
            ObjectReference ref = aclEntry.getAclReference();
            if (ref != null) {
                Persistable obj = ref.getObject();
                if (obj instanceof AdHocControlled) {
                    result.add((AdHocControlled)obj);
                }
            }
        }
        
        return result;
    }
    
    private Collection<PermissionTargetInfo> getPermissionTargetInfo(WorkItem workitem) throws WTException {
        String templateId = idParser.getTemplateId(workitem);
        String nodeId = idParser.getNodeId(workitem);

        // Work items whose template or node id cannot be parsed get no grants.
        if (templateId==null || nodeId==null) {
            return Collections.emptySet(); // nothing to do
        }
        
        WorkflowTemplateInfo templateInfo = templateInfoService.getWorkflowTemplateInfoById(templateId);
        ActivityNodeInfo nodeInfo = templateInfo.getActivityNodeInfo(nodeId);
        
        // The map is keyed by ObjectIdentifier, so the same object selected by several
        // declarations is stored once. For example, READ from a collected declaration and MODIFY
        // from a related declaration on the same document end up in one PermissionTargetInfo
        // holding both.
        Map<ObjectIdentifier, PermissionTargetInfo> targetObjects = new HashMap<>();
        Role role = workitem.getRole();
        PermissionToCollectedObject[] permissionToCollectedObjects = nodeInfo.getActivityNodeDef().permissionToCollectedObject();
        for (PermissionToCollectedObject p : permissionToCollectedObjects) {
            // A declaration applies when its role matches the work item's role string exactly, or
            // when it is "_ANY_ROLE_".
            if (role.toString().equals(p.role()) 
                    || "_ANY_ROLE_".equals(p.role())) {
                Class<? extends PermissionTargetObjectCollector> clazz = p.permissionTargetObjectCollector();
                PermissionTargetObjectCollector collector = XWorksHelper.getObjectInstance(clazz);
                Collection<AdHocControlled> targets = collector.collectObjects(new PermissionTargetCollectionContext(workitem, p.options()));
                // A collector that returns null is treated the same as one that returns no
                // objects.
                if (targets != null) {
                    for (AdHocControlled target : targets) {
                        PermissionTargetInfo info = targetObjects.get(target.getPersistInfo().getObjectIdentifier());
                        if (info == null) {
                            info = new PermissionTargetInfo(target);
                            targetObjects.put(target.getPersistInfo().getObjectIdentifier(), info);
                        }
                        
                        for (AccessPermissionEnum permission : p.permissions()) {
                            info.permissions.add(permission.toAccessPermission());
                        }
                    }
                }
            }
        }
        
        // Related-object declarations use the same role test and merge into the same map as the
        // collected ones.
        PermissionToRelatedObject[] permissionToRelatedObjects = nodeInfo.getActivityNodeDef().permissionToRelatedObject();
        for (PermissionToRelatedObject p : permissionToRelatedObjects) {
            if (role.toString().equals(p.role()) 
                    || "_ANY_ROLE_".equals(p.role())) {
                Collection<AdHocControlled> targets = getRelatedObjectAsPermissionTargets(workitem, nodeInfo, p);
                for (AdHocControlled target : targets) {
                    PermissionTargetInfo info = targetObjects.get(target.getPersistInfo().getObjectIdentifier());
                    if (info == null) {
                        info = new PermissionTargetInfo(target);
                        targetObjects.put(target.getPersistInfo().getObjectIdentifier(), info);
                    }
                    for (AccessPermissionEnum permission : p.permissions()) {
                        info.permissions.add(permission.toAccessPermission());
                    }
                }
            }
        }
        
        return targetObjects.values();
    }

    /**
     * Resolves the group's members. When the declaration asks for it, they are passed through the
     * filter class configured on the node definition. Members that are not AdHocControlled are
     * dropped. With withRepresentation, every Representation of a Representable member that is
     * itself AdHocControlled is added as well. Duplicates collapse in the HashSet.
     */
    private Collection<AdHocControlled> getRelatedObjectAsPermissionTargets(WorkItem workitem,
            ActivityNodeInfo nodeInfo, PermissionToRelatedObject p) throws WTException {
        WorkItemContext workItemContext = new WorkItemContext(workitem, nodeInfo);
        RelatedObjectGroup group = relatedObjectGroupService.getRelatedObjectGroup(workitem, p.groupId(), true);
        List<ObjectGroupMember> allMembers = relatedObjectGroupService.getMembers(group, GroupMemberType.ALL);
        
        List<? extends ObjectGroupMember> filteredMembers = null;
        if (p.useRelatedObjectGroupFilter()) {
            Class<? extends RelatedObjectGroupFilter> filterClass = nodeInfo.getActivityNodeDef().relatedObjectFilter();
            RelatedObjectGroupFilter filter = XWorksHelper.getObjectInstance(filterClass);
            filteredMembers = filter.excludeObject(workItemContext,  group, allMembers);
        } else {
            filteredMembers = allMembers;
        }

        HashSet<AdHocControlled> members = new HashSet<>();
        for (ObjectGroupMember m : filteredMembers) {
            Persistable obj = m.getObject();
            if (obj instanceof AdHocControlled) {
                members.add((AdHocControlled)obj);
            }
        }
        
        
        if (p.withRepresentation()) {
            HashSet<AdHocControlled> resultSet = new HashSet<>();
            for (AdHocControlled obj : members) {
                resultSet.add(obj);
                if (obj instanceof Representable) {
                    QueryResult qr = PublishUtils.getRepresentations((Representable)obj);
                    // getRepresentations may return null, and that case is treated as no
                    // representations.
                    while (qr!=null && qr.hasMoreElements()) {
                        Representation representation = (Representation)qr.nextElement();
                        if (representation instanceof AdHocControlled) {
                            resultSet.add((AdHocControlled) representation);
                        }
                    }
                }
            }
            return resultSet;
        }
        
        return members;
    }
}
