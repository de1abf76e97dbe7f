/*
 * Declares the operations on related object groups and their members, with no behaviour of its
 * own. Groups are looked up from a work item, process, assigned activity, object reference or
 * Persistable, and most single-group lookups take a group id plus an insert flag. Members are read
 * either as Persistable objects or as ObjectGroupMember records, filtered by GroupMemberType and
 * optionally excluding one object. Most changing operations return a list of member records. Every
 * method except isSupportedType declares WTException.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;

import java.util.Collection;
import java.util.List;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.lifecycle.LifeCycleManaged;
import wt.lifecycle.State;
import wt.type.Typed;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

public interface RelatedObjectGroupService {

	List<Persistable> getMemberObjects(RelatedObjectGroup relateObjectGroup, GroupMemberType memberType) throws WTException;

	List<ObjectGroupMember> getMembers(RelatedObjectGroup relateObjectGroup, GroupMemberType memberType) throws WTException;

	/**
	 * One clean overload takes only the group; the other at the end also narrows the work to a
	 * member type.
	 */
	List<ObjectGroupMember> clean(RelatedObjectGroup relateObjectGroup) throws WTException;

	List<RelatedObjectGroup> getRelatedObjectGroups(WfProcess process) throws WTException;

	List<RelatedObjectGroup> getRelatedObjectGroups(Persistable object) throws WTException;

	RelatedObjectGroup getRelatedObjectGroup(WorkItem workItem, String groupId, boolean insert) throws WTException;

	/**
	 * This is the only single-group lookup without an insert flag.
	 */
	RelatedObjectGroup getRelatedObjectGroup(Persistable object, String groupId) throws WTException;

	RelatedObjectGroup getRelatedObjectGroup(WfProcess process, String groupId, boolean insert) throws WTException;

	RelatedObjectGroup getRelatedObjectGroup(WfAssignedActivity activity, String groupId, boolean insert) throws WTException;

	/**
	 * Deprecated, and the only lookup that also takes a subgroup id.
	 */
	@Deprecated
	RelatedObjectGroup getRelatedObjectGroup(Persistable object, String groupId, String subGroupId, boolean insert) throws WTException;

	RelatedObjectGroup getRelatedObjectGroup(ObjectReference objectRef, String groupId, boolean insert) throws WTException;

	List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable member) throws WTException;

	List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable member, String templateId, String groupId) throws WTException;

	/**
	 * For seed members the seed status comes from a boolean flag; for non-seed members a seed
	 * object is passed with the objects instead.
	 */
	List<ObjectGroupMember> addSeedMembers(RelatedObjectGroup group, Collection<? extends Persistable> objects, boolean seedObject) throws WTException;

	List<ObjectGroupMember> addNonSeedMembers(RelatedObjectGroup group, Persistable seedObject, Collection<? extends Persistable> objects) throws WTException;

	List<ObjectGroupMember> recollectAssociatedObject(RelatedObjectGroup group) throws WTException;

	List<ObjectGroupMember> recollectAssociatedObject(RelatedObjectGroup group, List<? extends Persistable> seedObjects) throws WTException;

	/**
	 * removeMembers works from Persistable objects, while removeMember takes an existing member
	 * record; both carry the seed flag.
	 */
	List<ObjectGroupMember> removeMembers(RelatedObjectGroup group, Collection<? extends Persistable> objects, boolean seedObject) throws WTException;

	List<ObjectGroupMember> removeMember(RelatedObjectGroup group, ObjectGroupMember part, boolean seedObject) throws WTException;

	boolean isSupportedType(RelatedObjectGroupDefView groupDef, Object target);

	List<ObjectGroupMember> refreshRelateObjectGroup(RelatedObjectGroup group, boolean seedObject) throws WTException;

	List<ObjectGroupMember> clean(RelatedObjectGroup group, GroupMemberType memberType) throws WTException;

	/**
	 * Only the change to non-seed takes an object to exclude; the change to seed takes the member
	 * list alone.
	 */
	List<ObjectGroupMember> changeStatusToNonSeed(RelatedObjectGroup group, List<? extends ObjectGroupMember> objects, Persistable excludeObject) throws WTException;

	List<ObjectGroupMember> changeStatusToSeed(RelatedObjectGroup group, List<? extends ObjectGroupMember> objects) throws WTException;

	/**
	 * These overloads match the earlier getMemberObjects and getMembers, adding one object to
	 * leave out of the result.
	 */
	List<Persistable> getMemberObjects(RelatedObjectGroup group, Persistable excludeObject, GroupMemberType memberType) throws WTException;

	List<ObjectGroupMember> getMembers(RelatedObjectGroup group, Persistable excludeObject, GroupMemberType memberType) throws WTException;

	/**
	 * Each overload adds a filter: first a type name, then lifecycle states, then a scope type and
	 * view name; once states are given, the result type narrows from Typed to LifeCycleManaged.
	 */
	List<Typed> getAssociatedPrimaryBusinessObjects(Persistable object, String typeName) throws WTException;

	List<LifeCycleManaged> getAssociatedPrimaryBusinessObjects(Persistable object, String typeName, Collection<State> states) throws WTException;

	List<LifeCycleManaged> getAssociatedPrimaryBusinessObjects(Persistable object, String typeName, Collection<State> states, String scopeTypeName, String scopeViewName) throws WTException;

	List<Persistable> getAssociatedPrimaryBusinessObjects(Persistable object) throws WTException;

	ObjectGroupMember getMember(RelatedObjectGroup group, Persistable roleObject) throws WTException;

	/**
	 * cloneGroup has an includeInvalid flag, and copy takes only the source and target groups.
	 */
	void cloneGroup(RelatedObjectGroup sourceGroup, RelatedObjectGroup targetGroup, boolean includeInvalid) throws WTException;

	void copy(RelatedObjectGroup sourceGroup, RelatedObjectGroup targetGroup) throws WTException;
}
