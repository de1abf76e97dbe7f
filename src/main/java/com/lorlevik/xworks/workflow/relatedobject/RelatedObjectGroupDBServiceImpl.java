/*
 * Stores and queries related object groups and their members in the XML object store, keyed on
 * Windchill business objects. Each member row holds its parent group id and class name. It also
 * holds the branch id for iterated objects or the object id otherwise, and a subGroupId derived
 * from its seed object, so a seed and the objects collected under it share one subgroup. Queries
 * build column filters on those fields and cast the store's results. Adding or removing a single
 * member dispatches pre and post events around the store write, and every bulk add or remove goes
 * through those single-member methods. The store manager and template info service arrive through
 * setters and must be set before use.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.windchill.listener.XWorksEventService;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.PersistentState;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.search.AttributeOrderBy;
import com.lorlevik.xworks.xmlobject.search.BaseXmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.search.ColumnFilter;
import com.lorlevik.xworks.xmlobject.search.XmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.services.ManagerServiceFactory;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.vc.Iterated;
import wt.workflow.engine.WfProcess;

public class RelatedObjectGroupDBServiceImpl implements RelatedObjectGroupDBService {
	/**
	 * Looked up from the Windchill manager service factory when the instance is created, so the
	 * event service must already be registered at that point.
	 */
	private XWorksEventService eventService = (XWorksEventService) ManagerServiceFactory
			.getDefault().getManager(XWorksEventService.class);
	private WorkflowTemplateInfoService workflowTemplateInfoService;
	private XmlObjectStoreManager storeManager;

	public void setWorkflowTemplateInfoService(
			WorkflowTemplateInfoService workflowTemplateInfoService) {
		this.workflowTemplateInfoService = workflowTemplateInfoService;
	}

	public void setXmlObjectStoreManager(XmlObjectStoreManager storeManager) {
		this.storeManager = storeManager;
	}
	
	public XmlObjectStoreManager getStoreManager() {
		return storeManager;
	}
	
	public WorkflowTemplateInfoService getWorkflowTemplateInfoService() {
		return workflowTemplateInfoService;
	}
	
	@Override
	public RelatedObjectGroupMember addMember(RelatedObjectGroup group, RelatedObjectGroupMember member) throws WTException {
		// Only unsaved members are accepted; a loaded member passed here would otherwise be saved
		// again as a new row.
		if(member.getIdentifier().getState()!=PersistentState.NON_PERSISTED){
			throw new ConfigurationException("Cannot add a SAVED RelatedObjectGroupMember into group!");
		}
		// Seeds and non-seeds both need a subGroupId here, because subgroup lookups and removals
		// filter on it.
		if(StringUtils.isBlank(member.getSubGroupId())){
			throw new ConfigurationException("subGroupId must be set for a non-seed member!");
		}
		// The parent id is set before validateStatus so validation sees the member already tied to
		// this group.
		member.setParentGroupId(group.getIdentifier().getId());
		member.validateStatus();
		Persistable object=member.getObject();
		// Both events carry the member's business object as target, not the member record; the
		// post event fires only if the save returns without throwing.
		RelatedObjectGroupEvent event=new RelatedObjectGroupEvent(RelatedObjectGroupEvent.PRE_ADD_MEMBER, group, object);
		eventService.dispatchRelatedObjectGroupEvent(event);
		member=(RelatedObjectGroupMember) getStoreManager().save(member);
		event=new RelatedObjectGroupEvent(RelatedObjectGroupEvent.POST_ADD_MEMBER, group, object);
		eventService.dispatchRelatedObjectGroupEvent(event);
		return member;
	}

	@Override
	public List<RelatedObjectGroupMember> addMembers(RelatedObjectGroup group, Collection<? extends Persistable> membersToAdd,
			boolean asSeed, Persistable seedObject) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(membersToAdd, "members cannot be null!");
		if(!asSeed){
			// A non-seed member needs a seed to derive its subGroupId from, so seedObject is
			// required only when asSeed is false.
			Assert.notNull(seedObject, "seedObject cannot be null if seed is false!");
		}
		ArrayList<RelatedObjectGroupMember> result=new ArrayList<RelatedObjectGroupMember>();
		for(Persistable object:membersToAdd){
			RelatedObjectGroupMember groupMember=getMember(group, object);
			if(groupMember!=null){
				if(asSeed){
					groupMember.setSeedObject(object);
					groupMember.setObject(object);
				}else{
					groupMember.setSeedObject(seedObject);
					groupMember.setObject(object);
				}
			}else{
				// The subgroup is keyed on the seed: a seed object keys on itself, a collected
				// object on seedObject, so both land in the same subgroup as the seed member.
				String subGroupId=null;
				if(!asSeed){
					subGroupId=generateSubGroupId(seedObject);
				}else{
					subGroupId=generateSubGroupId(object);
				}
				groupMember=RelatedObjectGroupMember.newRelatedObjectGroupMember(group, object, asSeed, subGroupId);
				if(!asSeed){
					groupMember.setSeedObject(seedObject);
				}
				groupMember.setObject(object);
				result.add(addMember(group, groupMember));
			}
		}
		return result;
	}

	@Override
	public RelatedObjectGroupMember changeToNonSeed(
			RelatedObjectGroupMember member, Persistable seedObject) throws WTException {
		Assert.notNull(member, "RelatedObjectGroupMember cannot be null!");
		Assert.notNull(seedObject, "seedObject cannot be null!");
		// The new subGroupId comes from seedObject, not from the member's own object, so the
		// member joins the seed's subgroup.
		member.setSeed(false);
		member.setSubGroupId(generateSubGroupId(seedObject));
		member.setSeedObject(seedObject);
		return (RelatedObjectGroupMember)getStoreManager().save(member);
	}

	@Override
	public RelatedObjectGroupMember changeToSeed(RelatedObjectGroupMember member)
			throws WTException {
		Assert.notNull(member, "RelatedObjectGroupMember cannot be null!");
		member.setSeed(true);
		Persistable obj=member.getObject();
		member.setSubGroupId(generateSubGroupId(obj));
		member.setSeedObject(obj);
		return (RelatedObjectGroupMember)getStoreManager().save(member);
	}

	@Override
	public String generateSubGroupId(Persistable seed) {
		String subGroupId=null;
        if (seed instanceof Iterated) {
            subGroupId = "VR:" + seed.getClass().getName() + ":" + ((Iterated) seed).getBranchIdentifier();
        } else {
            subGroupId = "OR:" + seed.getClass().getName() + ":" + seed.getPersistInfo().getObjectIdentifier().getId();
        }
        return subGroupId;
	}

	@Override
	public RelatedObjectGroupMember getMember(RelatedObjectGroup group,
			Persistable object) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(object, "Persistable cannot be null!");
		long branchIdOrIda2a2=0L;
		boolean isBranch = false;
		// Iterated objects are matched by branch id so any iteration of the same branch finds the
		// same member; others are matched by their object id.
		if (object instanceof Iterated) {
			branchIdOrIda2a2 = ((Iterated) object).getBranchIdentifier();
			isBranch = true;
		} else {
			branchIdOrIda2a2 = object.getPersistInfo().getObjectIdentifier().getId();
		}
		return getRelatedObjectGroupMember(group.getIdentifier().getId(), object.getClass().getName(), branchIdOrIda2a2, isBranch);
	}

	/**
	 * Returns the single member matching group, class and id, or null when none; more than one
	 * match throws, since each object is expected at most once per group.
	 */
	private RelatedObjectGroupMember getRelatedObjectGroupMember(long groupId,
			String className, long branchIdOrIda2a2, boolean isBranchId) throws WTException {
		XmlSearchCriteria<RelatedObjectGroupMember> criteria = new BaseXmlSearchCriteria<RelatedObjectGroupMember>(
				RelatedObjectGroupMember.class);
		criteria.addFilter(new ColumnFilter(
				"parentGroupId", "=", groupId));
		criteria.addFilter(new ColumnFilter("classname",
				"=", className));
		// The flag decides which column holds the id, branchId or ida2a2, matching how getMember
		// chose it.
		if (isBranchId) {
			criteria.addFilter(new ColumnFilter("branchId",
					"=", branchIdOrIda2a2));
		} else {
			criteria.addFilter(new ColumnFilter("ida2a2", "=",
					branchIdOrIda2a2));
		}
		List<XmlObject> result = getStoreManager().search(criteria,
				StoreOptions.LoadOption.ONLY_ROOT);
		if(result.isEmpty()){
			return null;
		}else if(result.size()==1){
			return (RelatedObjectGroupMember) result.get(0);
		}
		throw new ConfigurationException(
				"More than one RelatedObjectGroupMember returned, groupId="+groupId
				+",className="+className
				+",branchIdOrIda2a2="+branchIdOrIda2a2
				+",isBranchId="+isBranchId);
	}

	@Override
	public List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable member) throws WTException {
		Assert.notNull(member,"member cannot be null!");
		String classname=member.getClass().getName();
        long oid = member.getPersistInfo().getObjectIdentifier().getId();
        long branchId = 0L;
        
		if (member instanceof Iterated) {
			Iterated iteration = (Iterated) member;
			branchId = iteration.getBranchIdentifier();
		}
		XmlSearchCriteria<RelatedObjectGroupMember> criteria = new BaseXmlSearchCriteria<RelatedObjectGroupMember>(
				RelatedObjectGroupMember.class);
		criteria.addFilter(new ColumnFilter(
				"classname", "=", classname));
		// Uses branchId whenever the object reports a nonzero branch identifier; a non-iterated
		// object, or a branch id of 0, falls back to the object id column.
		if (branchId != 0) {
			criteria.addFilter(new ColumnFilter("branchId",
					"=", branchId));
		} else {
			criteria.addFilter(new ColumnFilter("ida2a2", "=",
					oid));
		}
		List<XmlObject> groupMembers=getStoreManager().search(criteria, StoreOptions.LoadOption.ONLY_ROOT);
		// A LinkedHashSet drops duplicate parent ids while keeping the order the search returned
		// them, so each group is loaded once.
		Set<Long> groupIds=new LinkedHashSet<Long>();
		for(XmlObject xmlObject:groupMembers){
			RelatedObjectGroupMember groupMember=(RelatedObjectGroupMember) xmlObject;
			groupIds.add(groupMember.getParentGroupId());
		}
		List<RelatedObjectGroup> result=new LinkedList<RelatedObjectGroup>();
		for(Long groupOid:groupIds){
			// Each group is loaded with its own store call, one per distinct parent id.
			RelatedObjectGroup group=(RelatedObjectGroup) getStoreManager().load(new XmlObjectIdentifier(RelatedObjectGroup.class.getName(), groupOid));
			result.add(group);
		}
		return result;
	}

	@Override
	public List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable member,
			String templateId, String groupId) throws WTException {
		List<RelatedObjectGroup> groups=getMemberOfRelatedObjectGroup(member);
		List<RelatedObjectGroup> result=new LinkedList<RelatedObjectGroup>();
		for(RelatedObjectGroup group:groups){
			boolean templateIdEquals=false;
			if(StringUtils.isBlank(templateId) || StringUtils.equals(templateId, group.getTemplateId())){
				templateIdEquals=true;
			}
			boolean groupIdEquals=false;
			if(StringUtils.isBlank(groupId) || StringUtils.equals(groupId, group.getGroupId())){
				groupIdEquals=true;
			}
			if(templateIdEquals && groupIdEquals){
				result.add(group);
			}
		}
		return result;
	}

	@Override
	public List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group)
			throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		return _getMembers(group, null, GroupMemberType.ALL);
	}

	@Override
	public List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group,
			GroupMemberType memberType) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(memberType, "memberType cannot be null!");
		return _getMembers(group, null, memberType);
	}

	@Override
	public List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group,
			String subGroupId) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		return _getMembers(group, subGroupId, GroupMemberType.ALL);
	}
	
	@Override
	public List<RelatedObjectGroupMember> getMembers(RelatedObjectGroup group,
			String subGroupId, GroupMemberType memberType) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(memberType, "memberType cannot be null!");
		return _getMembers(group, subGroupId, memberType);
	}
	
	/**
	 * Shared query behind all getMembers overloads. ALL adds no seed filter and a blank subGroupId
	 * adds no subgroup filter, so the widest call returns every member of the group.
	 */
	private List<RelatedObjectGroupMember> _getMembers(RelatedObjectGroup group, String subGroupId, GroupMemberType memberType) throws WTException{
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(memberType, "GroupMemberType cannot be null!");
		XmlSearchCriteria<RelatedObjectGroupMember> criteria = new BaseXmlSearchCriteria<RelatedObjectGroupMember>(
				RelatedObjectGroupMember.class);
		criteria.addFilter(new ColumnFilter(
				"parentGroupId", "=", group.getIdentifier().getId()));
		switch(memberType){
		case SEED:
			criteria.addFilter(new ColumnFilter("seed", "=", true));
			break;
		case NON_SEED:
			criteria.addFilter(new ColumnFilter("seed", "=", false));
			break;
		default:
			break;
		}
		if(StringUtils.isNotBlank(subGroupId)){
			criteria.addFilter(new ColumnFilter("subGroupId",
					"=", subGroupId));
		}
		// Results are ordered by subGroupId, then by seed with the opposite direction flag, which
		// keeps each subgroup's rows together.
		AttributeOrderBy orderBy=new AttributeOrderBy();
		orderBy.addOrderBy("subGroupId", true);
		orderBy.addOrderBy("seed", false);
		List<XmlObject> result = getStoreManager().search(criteria, orderBy,
				StoreOptions.LoadOption.ONLY_ROOT);
		List<RelatedObjectGroupMember> members=new ArrayList<RelatedObjectGroupMember>();
		for(XmlObject xmlObject:result){
			members.add((RelatedObjectGroupMember) xmlObject);
		}
		return members;
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(
			Persistable primaryBusinessObject, String templateId, String groupId)
			throws WTException {
		Assert.notNull(primaryBusinessObject, "primaryBusinessObject cannot be null!");
		Assert.notBlank(groupId, "related object group id cannot be null or blank!");
		List<RelatedObjectGroup> result=getRelatedObjectGroup(null,primaryBusinessObject,templateId,groupId);
		if(result.size()==1){
			return result.get(0);
		}else if(result.size()>1){
			throw new ConfigurationException("More than one RelatedObjectGroups returned, "
					+"pbo="+primaryBusinessObject.getPersistInfo().getObjectIdentifier()
					+", templateId="+templateId
					+". groupId="+groupId);
		}
		return null;
	}

	@Override
	public List<RelatedObjectGroup> getRelatedObjectGroup(WfProcess process,
			Persistable primaryBusinessObject, String templateId, String groupId)
			throws WTException {
		XmlSearchCriteria<RelatedObjectGroup> criteria = new BaseXmlSearchCriteria<RelatedObjectGroup>(
				RelatedObjectGroup.class);
		if (process != null) {
			long processId = process.getPersistInfo().getObjectIdentifier().getId();
			criteria.addFilter(new ColumnFilter(
					"processId", "=", processId));
			// Only a null templateId triggers the lookup from the process's workflow template; a
			// blank but non-null value skips both the lookup and the templateId filter.
			if (templateId == null) {
				WorkflowTemplateInfo templateInfo = getWorkflowTemplateInfoService()
						.getWorkflowTemplateInfoByWfProcess(process);
				Assert.notNull(templateInfo,
						"Cannot get WorkflowTemplateInfo by WfProcess "
								+ process);
				templateId=templateInfo.getTemplateId();
				templateInfo.getRelatedObjectGroupDefView(groupId);
			}
		}
		if(primaryBusinessObject!=null){
			String pboClassName=primaryBusinessObject.getClass().getName();
			long pboId=primaryBusinessObject.getPersistInfo().getObjectIdentifier().getId();
			long pboBranchId=0L;
			if(primaryBusinessObject instanceof Iterated){
				Iterated iteration=(Iterated)primaryBusinessObject;
				pboBranchId=iteration.getBranchIdentifier();
			}
			criteria.addFilter(new ColumnFilter("pboClassName", "=", pboClassName));
			// As with members, an iterated business object with a nonzero branch id is matched by
			// branch, so groups keyed on any of its iterations are found.
			if(pboBranchId!=0){
				criteria.addFilter(new ColumnFilter("pboBranchId", "=", pboBranchId));
			}else{
				criteria.addFilter(new ColumnFilter("pboId", "=", pboId));
			}
		}
		if(StringUtils.isNotBlank(templateId)){
			criteria.addFilter(new ColumnFilter("templateId", "=", templateId));
		}
		if(StringUtils.isNotBlank(groupId)){
			criteria.addFilter(new ColumnFilter("groupId", "=", groupId));
		}
		AttributeOrderBy orderBy=new AttributeOrderBy();
		orderBy.addOrderBy("templateId", true);
		orderBy.addOrderBy("groupId", true);
		List<XmlObject> result = getStoreManager().search(criteria, orderBy,
				StoreOptions.LoadOption.ONLY_ROOT);
		List<RelatedObjectGroup> groups=new ArrayList<RelatedObjectGroup>();
		for(XmlObject xmlObject:result){
			groups.add((RelatedObjectGroup) xmlObject);
		}
		return groups;
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(WfProcess process,
			String groupId) throws WTException {
		Assert.notNull(process, "WfProcess cannot be null!");
		Assert.notBlank(groupId, "related object group id cannot be null or blank!");
		List<RelatedObjectGroup> result=getRelatedObjectGroup(process,null,null,groupId);
		if(result.size()==1){
			return result.get(0);
		}else if(result.size()>1){
			throw new ConfigurationException("More than one RelatedObjectGroups returned, "
					+"WfProcess="+process.getPersistInfo().getObjectIdentifier()
					+", groupId="+groupId);
		}
		return null;
	}

	@Override
	public RelatedObjectGroupMember removeMember(RelatedObjectGroup group,
			RelatedObjectGroupMember member) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(member, "RelatedObjectGroupMember cannot be null!");
		// Rejects a member whose parent group id differs from this group's id, so events are never
		// sent for the wrong group.
		if(member.getParentGroupId()!=group.getIdentifier().getId()){
			throw new ConfigurationException(
					"Specified member is not member of group!");
		}
		// The target is read before deletion so both events name the same business object.
		Persistable eventTarget=member.getObject();
		try {
			RelatedObjectGroupEvent event=new RelatedObjectGroupEvent(RelatedObjectGroupEvent.PRE_REMOVE_MEMBER, group, eventTarget);
			eventService.dispatchRelatedObjectGroupEvent(event);
			member=(RelatedObjectGroupMember)getStoreManager().delete(member);
			event=new RelatedObjectGroupEvent(RelatedObjectGroupEvent.POST_REMOVE_MEMBER, group, eventTarget);
			eventService.dispatchRelatedObjectGroupEvent(event);
		} catch (XmlObjectStoreException e) {
			// Store failures are rethrown unchecked; if the delete fails, the post-remove event is
			// not sent.
			throw new WTRuntimeException(e);
		}
		return member;
	}

	@Override
	public List<RelatedObjectGroupMember> removeMembers(RelatedObjectGroup group,
			GroupMemberType memberType) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(memberType, "memberType cannot be null or blank!");
		// Loads every member of the group and filters by seed flag in memory; each removal
		// dispatches its own pre and post events.
		List<RelatedObjectGroupMember> members=getMembers(group);
		List<RelatedObjectGroupMember> result=new ArrayList<RelatedObjectGroupMember>();
		for(RelatedObjectGroupMember member:members){
			boolean shouldBeRemove=false;
			if(member.isSeed() && (memberType==GroupMemberType.SEED || memberType==GroupMemberType.ALL)){
				shouldBeRemove=true;
			}
			if(!member.isSeed() && (memberType==GroupMemberType.NON_SEED || memberType==GroupMemberType.ALL)){
				shouldBeRemove=true;
			}
			if(shouldBeRemove){
				result.add(removeMember(group, member));
			}
		}
		return result;
	}

	@Override
	public List<RelatedObjectGroupMember> removeMembers(RelatedObjectGroup group,
			RelatedObjectGroupMember member, boolean removeCollectedMembers)
			throws WTException {
		Assert.notNull(member, "RelatedObjectGroupMember cannot be null!");
		// Removing a seed with removeCollectedMembers set clears its whole subgroup, seed
		// included; otherwise only the given member is removed.
		if(member.isSeed() && removeCollectedMembers){
			return _removeMembers(group, member.getSubGroupId(), GroupMemberType.ALL);
		}else{
			List<RelatedObjectGroupMember> result=new ArrayList<RelatedObjectGroupMember>();
			result.add(removeMember(group, member));
			return result;
		}
	}

	@Override
	public List<RelatedObjectGroupMember> removeMembersBySeed(
			RelatedObjectGroup group, Collection<Persistable> seeds, GroupMemberType memberType)
			throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(seeds, "seeds cannot be null or blank!");
		Assert.notNull(memberType, "memberType cannot be null or blank!");
		List<RelatedObjectGroupMember> result=new ArrayList<RelatedObjectGroupMember>();
		for(Persistable seed:seeds){
			if(seed==null){
				continue;
			}
			String subGroupId=generateSubGroupId(seed);
			result.addAll(removeMembersBySubGroupId(group, subGroupId, memberType));
		}
		return result;
	}

	@Override
	public List<RelatedObjectGroupMember> removeMembersBySubGroupId(
			RelatedObjectGroup group, String subGroupId, GroupMemberType memberType)
			throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		// A blank subGroupId is refused here because _removeMembers would treat it as no filter
		// and remove across the whole group.
		Assert.notBlank(subGroupId, "subGroupId cannot be null or blank!");
		Assert.notNull(memberType, "memberType cannot be null or blank!");
		return _removeMembers(group, subGroupId, memberType);
	}
	
	/**
	 * With a blank subGroupId this removes matching members from every subgroup of the group.
	 */
	private List<RelatedObjectGroupMember> _removeMembers(RelatedObjectGroup group, String subGroupId, GroupMemberType memberType) throws WTException{
		List<RelatedObjectGroupMember> result=new ArrayList<RelatedObjectGroupMember>();
		List<RelatedObjectGroupMember> members=getMembers(group, subGroupId);
		for(RelatedObjectGroupMember member:members){
			boolean shouldBeRemove=false;
			if(member.isSeed() && (memberType==GroupMemberType.ALL || memberType==GroupMemberType.SEED)){
				shouldBeRemove=true;
			}
			if(!member.isSeed() && (memberType==GroupMemberType.ALL || memberType==GroupMemberType.NON_SEED)){
				shouldBeRemove=true;
			}
			if(shouldBeRemove){
				result.add(removeMember(group, member));
			}
		}
		return result;
	}
}
