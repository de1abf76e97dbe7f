package com.lorlevik.xworks.workflow.relatedobject;

import java.util.Collection;
import java.util.List;

import wt.fc.Persistable;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;

/**
 * Persistence operations for RelatedObjectGroup and its RelatedObjectGroupMember entries: looking
 * up groups by PBO, process, template and group id, and adding, reading and removing members.
 */
public interface RelatedObjectGroupDBService {

    /**
     * Return List of RelatedObjectGroup in which the given obj is either a member or leader.(RelatedObjectGroupMember.getSeed)
     * 
     * @param obj
     *            Persistable object
     * @return List of RelatedObjectGroup
     * @throws WTException
     */
    List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable obj) throws WTException;

    /**
     * Overload that also takes a template id and a group id.
     */
    List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable obj, String templateId,
            String groupId) throws WTException;


    RelatedObjectGroup getRelatedObjectGroup(Persistable pbo, String templateId, String groupId) throws WTException;


    /**
     * Unlike the three-argument overload above, this one also takes a WfProcess and returns a List
     * rather than a single group.
     */
    List<RelatedObjectGroup> getRelatedObjectGroup(WfProcess wfprocess,
            Persistable primaryBusinessObject, String templateId, String groupId)
            throws WTException;


    /**
     * get&create RelatedObjectGroup for PBO
     * 
     * @param process
     * @param templateId
     * @return RelatedObjectGroup or null if process or pbo is null
     * @throws WTException
     */
    RelatedObjectGroup getRelatedObjectGroup(WfProcess process, String templateId)
            throws WTException;

    /**
     * update or add a RelatedObjectGroupMember into RelatedObjectGroup
     * 
     * @param group
     * @param member
     * @throws WTException
     */
    RelatedObjectGroupMember addMember(RelatedObjectGroup group, RelatedObjectGroupMember member)
            throws WTException;


    /**
     * @param group
     * @param type
     * @return List of member of relatedobject group ,return empty list if none.
     * @throws WTException 
     */
    List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group, GroupMemberType type) throws WTException;

    /**
     * @param group
     * @return list of RelatedObjectGroupMember,return empty list if no member
     * @throws WTException 
     */
    List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group) throws WTException;

    /**
     * @param group
     * @param subGroupId
     * @param type
     * @return list of RelatedObjectGroupMember ,return empty list if no member
     * @throws WTException 
     */
    List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group, String subGroupId, GroupMemberType type) throws WTException;

    /**
     * @param group
     * @param subGroupId
     * @return list of RelatedObjectGroupMember ,return empty list if no member
     * @throws WTException
     */
    List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group, String subGroupId) throws WTException;

    /**
     * add one or more members into RelatedObjectGroup
     * 
     * @param group
     * @param seeds
     * @param reCreate
     * @param pbo
     * @throws WTException
     */
    List<RelatedObjectGroupMember> addMembers(RelatedObjectGroup group, Collection<? extends Persistable> seeds, boolean reCreate, Persistable pbo) throws WTException;

    RelatedObjectGroupMember getMember(RelatedObjectGroup group, Persistable seed) throws WTException;

    /**
     * Takes only the seed, so the result can depend on nothing but the seed.
     */
    String generateSubGroupId(Persistable seed);

    RelatedObjectGroupMember changeToSeed(RelatedObjectGroupMember member) throws WTException;

    /**
     * Unlike changeToSeed, this needs the parent object the member is placed under.
     */
    RelatedObjectGroupMember changeToNonSeed(RelatedObjectGroupMember member, Persistable parent) throws WTException;

    RelatedObjectGroupMember removeMember(RelatedObjectGroup group, RelatedObjectGroupMember member) throws WTException;

    /**
     * removeSeed decides whether the seed member itself is removed along with the others.
     */
    List<RelatedObjectGroupMember> removeMembers(RelatedObjectGroup group, RelatedObjectGroupMember member, boolean removeSeed) throws WTException;

    List<RelatedObjectGroupMember> removeMembers(RelatedObjectGroup group, GroupMemberType type) throws WTException;

    List<RelatedObjectGroupMember> removeMembersBySubGroupId(RelatedObjectGroup group, String subGroupId, GroupMemberType type) throws WTException;

    List<RelatedObjectGroupMember> removeMembersBySeed(RelatedObjectGroup group, Collection<Persistable> seeds, GroupMemberType type) throws WTException;
}
