/*
 * Manages groups of related objects that belong to a workflow process or to a primary business
 * object, and the seed and non-seed members of each group. Lookups resolve a work item, activity
 * or object reference to its parent WfProcess and query the DB service. They fall back on the
 * business object and template id, fill in a missing process id, and can create the group with
 * events before and after the save. Member operations check that groups and members are SAVED,
 * then run an underscore-prefixed worker inside a TransactionUtils callback. A non-seed is tied to
 * its seed through a shared sub-group id, and collectors named in the group definition supply the
 * seeds and the objects associated with each seed.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.listener.XWorksEventService;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.windchill.util.RevisionControlledUtils;
import com.lorlevik.xworks.windchill.util.TransactionCallback;
import com.lorlevik.xworks.windchill.util.TransactionUtils;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.PersistentState;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.lifecycle.LifeCycleManaged;
import wt.lifecycle.State;
import wt.services.ManagerServiceFactory;
import wt.session.SessionServerHelper;
import wt.type.Typed;
import wt.type.TypedUtilityServiceHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.vc.Iterated;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

/**
 * Depends on three collaborators set through setters and on an event service looked up when the
 * instance is built. Each worker reaches the DB service and store manager through their getters,
 * so a subclass can override those getters to swap them.
 */
public class RelatedObjectGroupServiceImpl implements RelatedObjectGroupService {

	/**
	 * Handles all group and member queries and row changes, including adding, removing, re-seeding
	 * and sub-group id generation. It stays null until setRelatedObjectGroupDBService is called,
	 * so every public method needs it set first.
	 */
	protected RelatedObjectGroupDBService relatedObjectGroupDBService;
	protected WorkflowTemplateInfoService workflowTemplateInfoService;
	/**
	 * Saves RelatedObjectGroup instances. It is used when a group is created and when a found
	 * group is given the process id it was missing.
	 */
	protected XmlObjectStoreManager storeManager;
	/**
	 * Taken from ManagerServiceFactory when this object is constructed rather than injected, so
	 * the manager must already be registered at that point. It receives the insert events sent
	 * around each group creation.
	 */
	protected XWorksEventService eventService = (XWorksEventService) ManagerServiceFactory.getDefault().getManager(XWorksEventService.class);

	public void setXmlObjectStoreManager(XmlObjectStoreManager storeManager) {
		this.storeManager = storeManager;
	}

	public void setRelatedObjectGroupDBService(
			RelatedObjectGroupDBService relatedObjectGroupDBService) {
		this.relatedObjectGroupDBService = relatedObjectGroupDBService;
	}

	public RelatedObjectGroupDBService getRelatedObjectGroupDBService() {
		return relatedObjectGroupDBService;
	}

	public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService workflowTemplateInfoService) {
		this.workflowTemplateInfoService = workflowTemplateInfoService;
	}

	public WorkflowTemplateInfoService getWorkflowTemplateInfoService() {
		return workflowTemplateInfoService;
	}

	public XmlObjectStoreManager getStoreManager() {
		return storeManager;
	}

	@Override
	public boolean isSupportedType(RelatedObjectGroupDefView groupDef, Object object) {
		Assert.notNull(groupDef, "RelatedObjectGroupDefView cannot be null!");
		Assert.notNull(groupDef, "object cannot be null!");
		try {
			String persistedType = TypedUtilityServiceHelper.service.getPersistedType(object);
			boolean supported = false;
			for (SupportedType supportedType : groupDef.supportedTypes()) {
				String persistedTypeA = TypedUtilityServiceHelper.service.getPersistedType(supportedType.type());
				// A configured type with no persisted type is treated as a configuration error and
				// throws at once, even when a later entry would have matched.
				if (persistedTypeA == null) {
					throw new ConfigurationException("Invalid supported type:" + supportedType.type() + " in RelatedObjectGroupDef " + groupDef);
				}
				// With includeSubType the object may be the type or any descendant. Otherwise the
				// persisted type strings must be equal. For example, a child of type B fails an
				// exact entry for B but passes an entry for B that has includeSubType set.
				if (supportedType.includeSubType()) {
					if (TypedUtilityServiceHelper.service.isInstanceOf(persistedType, persistedTypeA)) {
						supported = true;
						break;
					}
				} else {
					supported = persistedTypeA.equals(persistedType);
					if (supported)
						break;
				}
			}
			return supported;
		} catch (RemoteException | WTException e) {
			throw new ConfigurationException(e);
		}
	}

	@Override
	public List<RelatedObjectGroup> getRelatedObjectGroups(Persistable primaryBusinessObject) throws WTException {
		Assert.notNull(primaryBusinessObject, "primaryBusinessObject cannot be null!");
		// setAccessEnforced returns the previous setting, which the finally block restores. Nested
		// calls in this class therefore leave enforcement as they found it, including when an
		// exception is thrown.
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			if (primaryBusinessObject instanceof WfProcess) {
				return getRelatedObjectGroups((WfProcess) primaryBusinessObject);
			} else {
				return getRelatedObjectGroupDBService().getRelatedObjectGroup(null, primaryBusinessObject, null, null);
			}
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	@Override
	public List<RelatedObjectGroup> getRelatedObjectGroups(WfProcess process) throws WTException {
		Assert.notNull(process, "WfProcess cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			return getRelatedObjectGroupDBService().getRelatedObjectGroup(process, null, null, null);
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(WorkItem workitem, String groupId, boolean autoCreate) throws WTException {
		Assert.notNull(workitem, "WorkItem cannot be null!");
		Assert.notNull(groupId, "groupId cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			WfAssignedActivity activity = (WfAssignedActivity) workitem.getSource().getObject();
			WfProcess process = activity.getParentProcess();
			return getRelatedObjectGroup(process, groupId, autoCreate);

		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(ObjectReference objectedRef, String groupId, boolean autoCreate) throws WTException {
		Assert.notNull(objectedRef, "ObjectReference cannot be null!");
		Assert.notNull(groupId, "groupId cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			Persistable obj = objectedRef.getObject();
			if (obj instanceof WorkItem) {
				return getRelatedObjectGroup((WorkItem) obj, groupId, autoCreate);
			} else if (obj instanceof WfAssignedActivity) {
				return getRelatedObjectGroup((WfAssignedActivity) obj, groupId, autoCreate);
			} else if (obj instanceof WfProcess) {
				return getRelatedObjectGroup((WfProcess) obj, groupId, autoCreate);
			}
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
		throw new ConfigurationException("Unsupported ObjectReference referenced type:" + objectedRef.getReferencedClass());
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(WfAssignedActivity activity, String groupId, boolean autoCreate) throws WTException {
		Assert.notNull(activity, "WfAssignedActivity cannot be null!");
		Assert.notNull(groupId, "groupId cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			WfProcess process = activity.getParentProcess();
			return getRelatedObjectGroup(process, groupId, autoCreate);
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(final WfProcess process, final String groupId, final boolean autoCreate) throws WTException {
		Assert.notNull(process, "WfProcess cannot be null!");
		Assert.notNull(groupId, "groupId cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			return TransactionUtils.callTransactionCallback(new TransactionCallback<RelatedObjectGroup>() {
				@Override
				public RelatedObjectGroup executeInTranaction() throws WTException {
					return _getRelatedObjectGroup(process, groupId, autoCreate);
				}
			});
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	/**
	 * Tries the group stored for this process first, then the group stored for the process's
	 * business object under the same template and group id. A found group with process id 0 is
	 * given this process's id and saved again. If nothing is found and autoCreate is set, a new
	 * group is built and created. Otherwise null is returned.
	 */
	protected RelatedObjectGroup _getRelatedObjectGroup(WfProcess process, String groupId, boolean autoCreate) throws WTException {
		RelatedObjectGroup group = getRelatedObjectGroupDBService().getRelatedObjectGroup(process, groupId);
		WorkflowTemplateInfo templateInfo = getWorkflowTemplateInfoService().getWorkflowTemplateInfoByWfProcess(process);
		// The template info is required here. The group id is passed to the definition lookup
		// before any group is read or created.
		Assert.notNull(templateInfo, "Cannot get WorkflowTemplateInfo by WfProcess " + process);
		templateInfo.getRelatedObjectGroupDefView(groupId);// Called for its side effect; the result is not used

		if (group == null) {
			// try to find using pbo
			WTReference pboRef = process.getBusinessObjectReference(new ReferenceFactory());
			// A process with no business object skips this fallback, so only a group already keyed
			// by the process can be found.
			if (pboRef != null) {
				Persistable pbo = (Persistable) pboRef.getObject();
				group = getRelatedObjectGroupDBService().getRelatedObjectGroup(pbo, templateInfo.getTemplateId(), groupId);
			}
		}

		// A process id of 0 marks a group stored before any process was linked, such as one
		// created by the template-based overload when no matching process existed yet. The first
		// process-based lookup then claims it.
		if (group != null && group.getProcessId() == 0) {
			group.setProcessId(process.getPersistInfo().getObjectIdentifier().getId());
			try {
				// The save result replaces the local reference, so the caller gets the stored
				// copy. Store failures are rethrown unchecked as WTRuntimeException.
				group = (RelatedObjectGroup) getStoreManager().save(group);
			} catch (XmlObjectStoreException e) {
				throw new WTRuntimeException(e);
			}
		}

		if (group == null && autoCreate) {
			// The business object reference is read again here and may be null. It is passed to
			// the factory as it is, together with the process and the template id.
			WTReference pboRef = process.getBusinessObjectReference(new ReferenceFactory());
			RelatedObjectGroup newInstance = RelatedObjectGroup.newRelatedObjectGroup(pboRef, process, templateInfo.getTemplateId(), groupId);
			group = createRelatedObjectGroup(newInstance);
		}
		return group;
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(Persistable primaryBusinessObject, String groupId) throws WTException {
		Assert.notNull(primaryBusinessObject, "primaryBusinessObject cannot be null!");
		Assert.notNull(groupId, "groupId cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			List<RelatedObjectGroup> result = getRelatedObjectGroupDBService().getRelatedObjectGroup(null, primaryBusinessObject, null,
					groupId);
			if (result.isEmpty()) {
				return null;
			} else if (result.size() == 1) {
				return result.get(0);
			}
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
		throw new ConfigurationException("More then one RelatedObjectGroup returned by primaryBusinessObject:" + primaryBusinessObject
				+ ", groupId:" + groupId);
	}

	@Override
	public RelatedObjectGroup getRelatedObjectGroup(final Persistable primaryBusinessObject, final String templateId, final String groupId,
			final boolean autoCreate) throws WTException {
		Assert.notNull(primaryBusinessObject, "primaryBusinessObject cannot be null!");
		Assert.notNull(templateId, "templateId cannot be null!");
		Assert.notNull(groupId, "groupId cannot be null!");
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			return TransactionUtils.callTransactionCallback(new TransactionCallback<RelatedObjectGroup>() {
				@Override
				public RelatedObjectGroup executeInTranaction() throws WTException {
					return _getRelatedObjectGroup(primaryBusinessObject, templateId, groupId, autoCreate);
				}
			});
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}

	protected RelatedObjectGroup _getRelatedObjectGroup(Persistable primaryBusinessObject, String templateId, String groupId,
			boolean autoCreate) throws WTException {
		WorkflowTemplateInfo templateInfo = getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(templateId);
		templateInfo.getRelatedObjectGroupDefView(groupId);// Called for its side effect; the result is not used
		RelatedObjectGroup group = getRelatedObjectGroupDBService().getRelatedObjectGroup(primaryBusinessObject, templateId, groupId);
		if (group != null && group.getProcessId() == 0) {
			// try to find the target process
			QueryResult qr = WfEngineHelper.service.getAssociatedProcesses(primaryBusinessObject, null, null);
			// Processes with no template info are skipped. The match compares template ids with
			// equals, so templateId must be non-null, which the public method asserts.
			while (qr.hasMoreElements()) {
				WfProcess wfProcess = (WfProcess) qr.nextElement();
				WorkflowTemplateInfo templateInfoOfProcess = getWorkflowTemplateInfoService().getWorkflowTemplateInfoByWfProcess(wfProcess);
				if (templateInfoOfProcess != null && templateInfoOfProcess.getTemplateId().equals(templateId)) {
					group.setProcessId(PersistenceHelper.getObjectIdentifier(wfProcess).getId());
					group = (RelatedObjectGroup) getStoreManager().save(group);
					return group;
				}
			}
		}

		if (group == null && autoCreate) {
			WfProcess process = null;
			// Finds the first associated process with the same template id, as in the linking scan
			// above. If none matches, process stays null and is passed that way to the factory.
			QueryResult qr = WfEngineHelper.service.getAssociatedProcesses(primaryBusinessObject, null, null);
			while (qr.hasMoreElements()) {
				WfProcess wfProcess = (WfProcess) qr.nextElement();
				WorkflowTemplateInfo templateInfoOfProcess = getWorkflowTemplateInfoService().getWorkflowTemplateInfoByWfProcess(wfProcess);
				if (templateInfoOfProcess != null && templateInfoOfProcess.getTemplateId().equals(templateId)) {
					process = wfProcess;
					break;
				}
			}
			RelatedObjectGroup newInstance = RelatedObjectGroup.newRelatedObjectGroup(primaryBusinessObject, process, templateId, groupId);
			group = createRelatedObjectGroup(newInstance);
		}
		return group;
	}

	private RelatedObjectGroup createRelatedObjectGroup(RelatedObjectGroup newInstance) throws WTException {
		// Notify listeners before the group is saved
		RelatedObjectGroupEvent event = new RelatedObjectGroupEvent("PRE_INSERT_GROUP", newInstance, null);
		eventService.dispatchRelatedObjectGroupEvent(event);

		newInstance = (RelatedObjectGroup) getStoreManager().save(newInstance);

		// Notify the group has been inserted
		event = new RelatedObjectGroupEvent("POST_INSERT_GROUP", newInstance, null);
		eventService.dispatchRelatedObjectGroupEvent(event);

		return newInstance;
	}

	@Override
	public List<Persistable> getAssociatedPrimaryBusinessObjects(Persistable member) throws WTException {
		Assert.notNull(member, "member cannot be null!");
		List<Persistable> pbos = new LinkedList<Persistable>();
		boolean accessForced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			List<RelatedObjectGroup> relatedObjectGroups = this.getMemberOfRelatedObjectGroup(member);
			for (RelatedObjectGroup group : relatedObjectGroups) {
				Persistable obj = group.getPrimaryBusinessObject();
				pbos.add(obj);
			}
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessForced);
		}

		// The result is copied into a second list after access enforcement has been restored.
		List<Persistable> result = new LinkedList<Persistable>();
		for (Persistable p : pbos) {
			result.add(p);
		}
		return result;
	}

	@Override
	public List<Typed> getAssociatedPrimaryBusinessObjects(Persistable member, String pboInternalTypeName) throws WTException {
		Assert.notNull(member, "member cannot be null!");
		Assert.notNull(pboInternalTypeName, "pboInternalTypeName cannot be null!");
		List<Persistable> pbos = getAssociatedPrimaryBusinessObjects(member);
		List<Typed> result = new LinkedList<Typed>();
		for (Persistable obj : pbos) {
			if (obj instanceof Typed && ObjectTypeUtils.isInstance(pboInternalTypeName, (Typed) obj)) {
				result.add((Typed) obj);
			}
		}
		return result;
	}

	@Override
	public List<LifeCycleManaged> getAssociatedPrimaryBusinessObjects(Persistable member, String pboInternalTypeName, Collection<State> states)
			throws WTException {
		Assert.notNull(member, "member cannot be null!");
		Assert.notNull(pboInternalTypeName, "pboInternalTypeName cannot be null!");
		List<Typed> pbos = getAssociatedPrimaryBusinessObjects(member, pboInternalTypeName);

		List<LifeCycleManaged> result = new LinkedList<LifeCycleManaged>();

		for (Typed obj : pbos) {

			if (obj instanceof LifeCycleManaged) {
				LifeCycleManaged lifeCycleManaged = (LifeCycleManaged) obj;
				if (states == null || states.isEmpty() || states.contains(lifeCycleManaged.getLifeCycleState())) {
					result.add(lifeCycleManaged);
				}
			}
		}

		return result;
	}

	@Override
	public List<LifeCycleManaged> getAssociatedPrimaryBusinessObjects(Persistable member, String pboInternalTypeName, Collection<State> states,
			String templateId, String groupId) throws WTException {
		Assert.notNull(member, "member cannot be null!");
		Assert.notNull(pboInternalTypeName, "pboInternalTypeName cannot be null!");

		List<Persistable> pbos = new LinkedList<Persistable>();

		boolean accessForced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			List<RelatedObjectGroup> relatedObjectGroups = this.getMemberOfRelatedObjectGroup(member, templateId, groupId);
			for (RelatedObjectGroup group : relatedObjectGroups) {
				Persistable obj = group.getPrimaryBusinessObject();
				pbos.add(obj);
			}
		} finally {
			SessionServerHelper.manager.setAccessEnforced(accessForced);
		}

		List<LifeCycleManaged> result = new LinkedList<LifeCycleManaged>();

		for (Persistable obj : pbos) {
			if (obj instanceof LifeCycleManaged) {
				LifeCycleManaged lifeCycleManaged = (LifeCycleManaged) obj;

				boolean stateMatched = false;
				if (states == null || states.isEmpty() || states.contains(lifeCycleManaged.getLifeCycleState())) {
					stateMatched = true;
				}
				boolean typeMatched = false;
				if (lifeCycleManaged instanceof Typed
						&& ObjectTypeUtils.isInstance(pboInternalTypeName, (Typed) lifeCycleManaged)) {
					typeMatched = true;
				}
				if (stateMatched && typeMatched) {
					result.add(lifeCycleManaged);
				}
			}
		}

		return result;
	}

	@Override
	public List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable member) throws WTException {
		Assert.notNull(member, "member cannot be null!");
		return getRelatedObjectGroupDBService().getMemberOfRelatedObjectGroup(member);
	}

	@Override
	public List<RelatedObjectGroup> getMemberOfRelatedObjectGroup(Persistable member, String templateId, String groupId) throws WTException {
		Assert.notNull(member, "member cannot be null!");
		return getRelatedObjectGroupDBService().getMemberOfRelatedObjectGroup(member, templateId, groupId);
	}

	@Override
	public List<ObjectGroupMember> addSeedMembers(final RelatedObjectGroup group, final Collection<? extends Persistable> seeds,
			final boolean useObjectCollector) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(seeds, "Seeds cannot be null!");
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _addSeedMembers(group, seeds, useObjectCollector);
			}
		});
	}

	/**
	 * Handles seeds one at a time and reuses the members set as a one-element or collector-result
	 * buffer, clearing it before each addMembers call. A working copy among the seeds throws
	 * immediately, and seeds already added in this call stay added unless the transaction is
	 * undone.
	 */
	protected List<ObjectGroupMember> _addSeedMembers(RelatedObjectGroup group, Collection<? extends Persistable> seeds,
			boolean useObjectCollector) throws WTException {
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		LinkedHashSet<Persistable> members = new LinkedHashSet<Persistable>();
		for (Persistable seed : seeds) {
			if (RevisionControlledUtils.isWorkingCopy(seed)) {
				throw new ConfigurationException("Cannot add Working Copy as member to RelatedObjectGroup:"
						+ seed.getPersistInfo().getObjectIdentifier());
			}
			// check if the seed is already exist in the group
			RelatedObjectGroupMember existMember = getRelatedObjectGroupDBService().getMember(group, seed);
			// Worked cases: if X is already in the group as a non-seed under another seed, it is
			// skipped entirely and stays non-seed. If X is already a seed, it is not added again,
			// but its collectors still run when requested. If X is new, it is added as a seed
			// whose seed is itself.
			if (existMember != null) {
				if (!existMember.isSeed()) {
					continue;
				}
			} else {
				members.clear();
				members.add(seed);
				result.addAll(getRelatedObjectGroupDBService().addMembers(group, members, true, seed));
			}
			if (useObjectCollector) {
				members.clear();
				// The template and group definition are looked up again for every seed, using the
				// ids stored on the group.
				WorkflowTemplateInfo templateInfo = this.workflowTemplateInfoService.getWorkflowTemplateInfoById(group.getTemplateId());
				RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(group.getGroupId());
				List<Persistable> collectedObjects = invokeAssociatedObjectCollectors(groupDef, group, seed);
				// Collected objects are added as non-seed members tied to this seed. An empty
				// collection adds nothing.
				if (collectedObjects != null && !collectedObjects.isEmpty()) {
					members.addAll(collectedObjects);
					result.addAll(getRelatedObjectGroupDBService().addMembers(group, members, false, seed));
				}
			}
		}
		return result;
	}

	@Override
	public List<ObjectGroupMember> addNonSeedMembers(RelatedObjectGroup group, Persistable seed, Collection<? extends Persistable> nonSeedMembers)
			throws WTException {
		validatePersisted(group);
		Assert.notNull(seed, "seed cannot be null");
		Assert.notNull(nonSeedMembers, "nonSeedMembers cannot be null");
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _addNonSeedMembers(group, seed, nonSeedMembers);
			}
		});
	}

	protected List<ObjectGroupMember> _addNonSeedMembers(RelatedObjectGroup group, Persistable seed,
			Collection<? extends Persistable> nonSeedMembers) throws WTException {
		ObjectGroupMember seedMember = getMember(group, seed);
		if (seedMember != null && seedMember.isSeed()) {
			List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
			result.addAll(getRelatedObjectGroupDBService().addMembers(group, nonSeedMembers, false, seed));
			return result;
		}
		throw new ConfigurationException("Specified seed object is not exist in group or not a seed object!");
	}

	@Override
	public void cloneGroup(final RelatedObjectGroup source, final RelatedObjectGroup target, final boolean copyAnnotation) throws WTException {
		validatePersisted(source);
		validatePersisted(target);
		if (source.equals(target)) {
			throw new ConfigurationException("source and target cannot be same!");
		}
		TransactionUtils.callTransactionCallback(new TransactionCallback<String>() {
			@Override
			public String executeInTranaction() throws WTException {
				_cloneGroup(source, target, copyAnnotation);
				return null;
			}
		});
	}

	protected void _cloneGroup(RelatedObjectGroup source, RelatedObjectGroup target, boolean copyAnnotation) throws WTException {
		// Empties the target first, through clean's own transaction callback, so that only the
		// source's members remain afterwards.
		clean(target);

		// getMembers already drops members whose object is gone, along with every member in the
		// sub-group of a deleted seed, so none of these reach the target.
		List<ObjectGroupMember> members = getMembers(source, GroupMemberType.ALL);
		for (ObjectGroupMember member : members) {
			if (!(member instanceof RelatedObjectGroupMember)) {
				continue;
			}
			RelatedObjectGroupMember newMember = (RelatedObjectGroupMember) member;
			// Each fetched member object is changed in place and reused. Its identifier id is set
			// to -1 and its parent group id to the target's id, while its sub-group id and seed
			// flag stay as they were.
			newMember.getIdentifier().setId(-1);
			newMember.setParentGroupId(target.getIdentifier().getId());
			if (!copyAnnotation) {
				newMember.clearAnnotations();
			}
			getRelatedObjectGroupDBService().addMember(target, newMember);
		}
	}

	@Override
	public void copy(final RelatedObjectGroup source, final RelatedObjectGroup target) throws WTException {
		validatePersisted(source);
		validatePersisted(target);
		if (source.equals(target)) {
			throw new ConfigurationException("source and target can not be same!");
		}
		TransactionUtils.callTransactionCallback(new TransactionCallback<String>() {
			@Override
			public String executeInTranaction() throws WTException {
				_copy(source, target);
				return null;
			}
		});
	}

	protected void _copy(RelatedObjectGroup source, RelatedObjectGroup target) throws WTException {
		// The snapshot of target members is taken once, before anything is added, and every match
		// uses the version-aware isContains. An object whose branch is already in the target is
		// therefore skipped even when it is another version.
		List<ObjectGroupMember> membersOfTarget = getMembers(target, GroupMemberType.ALL);

		List<ObjectGroupMember> seedOfSource = getMembers(source, GroupMemberType.SEED);
		// Seeds are copied before non-seeds, so the seed a non-seed refers to is already in the
		// target when the second loop looks it up.
		for (ObjectGroupMember seedToCopy : seedOfSource) {
			Persistable objectToCopy = seedToCopy.getObject();
			if (isContains(membersOfTarget, objectToCopy)) {
				continue;
			}
			Set<Persistable> members = new HashSet<Persistable>();
			members.add(objectToCopy);
			// Each seed is added with a null seed argument.
			getRelatedObjectGroupDBService().addMembers(target, members, true, null);
		}

		List<ObjectGroupMember> nonSeedOfSource = getMembers(source, GroupMemberType.NON_SEED);
		for (ObjectGroupMember nonSeedToCopy : nonSeedOfSource) {
			Persistable objectToCopy = nonSeedToCopy.getObject();
			if (isContains(membersOfTarget, objectToCopy)) {
				continue;
			}
			Set<Persistable> members = new HashSet<Persistable>();
			members.add(objectToCopy);
			// Finds the target member that matches the non-seed's seed object. If that member is a
			// seed, the object joins it as a non-seed. Otherwise it is added as a seed of its own.
			// For example, if the target already held S as a non-seed, S is skipped in the first
			// loop and N, whose seed is S, becomes a seed.
			RelatedObjectGroupMember seedMemberInTarget = getRelatedObjectGroupDBService().getMember(target,
					nonSeedToCopy.getSeedObject());
			if (seedMemberInTarget.isSeed()) {
				getRelatedObjectGroupDBService().addMembers(target, members, false, nonSeedToCopy.getSeedObject());
			} else {
				getRelatedObjectGroupDBService().addMembers(target, members, true, null);
			}
		}
	}

	@Override
	public List<ObjectGroupMember> getMembers(RelatedObjectGroup group, GroupMemberType memberType) throws WTException {
		return this.getMembers(group, null, memberType);
	}

	@Override
	public List<ObjectGroupMember> getMembers(final RelatedObjectGroup group, final Persistable seedObject, final GroupMemberType memberType)
			throws WTException {
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _getMembers(group, seedObject, memberType);
			}
		});
	}

	/**
	 * A non-null seedObject limits the read to the sub-group id that the DB service generates for
	 * that seed. Members whose object is gone are deleted from the table as they are read. Each
	 * returned member is then given its seed object, and every sub-group whose seed was deleted is
	 * dropped from the result.
	 */
	protected List<ObjectGroupMember> _getMembers(RelatedObjectGroup group, Persistable seedObject, GroupMemberType memberType)
			throws WTException {
		String subGroupId = null;
		if (seedObject != null) {
			subGroupId = getRelatedObjectGroupDBService().generateSubGroupId(seedObject);
		}

		List<RelatedObjectGroupMember> members = getRelatedObjectGroupDBService().getMembers(group, subGroupId, memberType);
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		Set<String> deletedSeeds = new HashSet<String>();
		Map<String, Persistable> subGroupIdToSeedMap = new HashMap<String, Persistable>();
		for (RelatedObjectGroupMember member : members) {
			Persistable object = member.getObject();
			if (object == null) {// The referenced object has been deleted
				// Remove it from table
				getRelatedObjectGroupDBService().removeMembers(group, member, true);
				if (member.isSeed()) {
					deletedSeeds.add(member.getSubGroupId());
				}
				continue;
			}
			result.add(member);
			if (member.isSeed()) {
				// Create a map from subGroupId to seed object
				subGroupIdToSeedMap.put(member.getSubGroupId(), object);
			}
		}

		// Set seed object to member
		for (ObjectGroupMember m : result) {
			RelatedObjectGroupMember member = (RelatedObjectGroupMember) m;
			if (member.isSeed()) {
				member.setSeedObject(member.getObject());
			} else {
				// The seed comes from the map of seeds read in this same call. A non-seed whose
				// sub-group seed was not among the fetched members gets null.
				member.setSeedObject(subGroupIdToSeedMap.get(member.getSubGroupId()));
			}
		}

		// For example, if seed S of sub-group g was deleted, non-seeds N1 and N2 in g are left out
		// of the result, although only S's row was deleted above.
		for (String deletedSeed : deletedSeeds) {
			Iterator<ObjectGroupMember> it = result.iterator();
			while (it.hasNext()) {
				ObjectGroupMember member = it.next();
				if (deletedSeed.equals(member.getSubGroupId())) {
					it.remove();
				}
			}
		}
		return result;
	}

	@Override
	public List<Persistable> getMemberObjects(RelatedObjectGroup group, GroupMemberType memberType) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(memberType, "GroupMemberType cannot be null!");
		validatePersisted(group);
		return _getMemberObjects(group, null, memberType);
	}

	@Override
	public List<Persistable> getMemberObjects(RelatedObjectGroup group, Persistable seedObject, GroupMemberType memberType) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(seedObject, "seedObject cannot be null!");
		Assert.notNull(memberType, "GroupMemberType cannot be null!");
		validatePersisted(group);
		return _getMemberObjects(group, seedObject, memberType);
	}

	private List<Persistable> _getMemberObjects(RelatedObjectGroup group, Persistable seedObject, GroupMemberType memberType)
			throws WTException {
		List<ObjectGroupMember> members = getMembers(group, seedObject, memberType);

		return getMemberObjects(members);
	}

	/**
	 * Plain conversion with no filtering. When it is given raw DB members, as in the recollection
	 * worker, an entry can be null for a deleted object.
	 */
	private List<Persistable> getMemberObjects(List<? extends ObjectGroupMember> members) throws WTException {
		List<Persistable> result = new ArrayList<Persistable>();
		for (ObjectGroupMember member : members) {
			result.add(member.getObject());
		}
		return result;
	}

	@Override
	public ObjectGroupMember getMember(RelatedObjectGroup group, Persistable memberObject) throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(memberObject, "memberObject cannot be null!");
		validatePersisted(group);
		return getRelatedObjectGroupDBService().getMember(group, memberObject);
	}

	@Override
	public List<ObjectGroupMember> changeStatusToSeed(final RelatedObjectGroup group, final List<? extends ObjectGroupMember> members)
			throws WTException {
		Assert.notNull(group, "RelatedObjectGroup cannot be null!");
		Assert.notNull(members, "members cannot be null!");
		validateGroupAndMemebers(group, members);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _changeStatusToSeed(group, members);
			}
		});
	}

	protected List<ObjectGroupMember> _changeStatusToSeed(RelatedObjectGroup group, List<? extends ObjectGroupMember> members)
			throws WTException {
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		for (ObjectGroupMember member : members) {
			result.add(getRelatedObjectGroupDBService().changeToSeed((RelatedObjectGroupMember) member));
		}
		return result;
	}

	@Override
	public List<ObjectGroupMember> changeStatusToNonSeed(final RelatedObjectGroup group, final List<? extends ObjectGroupMember> members,
			final Persistable seedObject) throws WTException {
		validateGroupAndMemebers(group, members);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _changeStatusToNonSeed(group, members, seedObject);
			}
		});

	}

	protected List<ObjectGroupMember> _changeStatusToNonSeed(RelatedObjectGroup group, List<? extends ObjectGroupMember> members,
			Persistable seedObject) throws WTException {
		List<RelatedObjectGroupMember> allGroupMembers = getRelatedObjectGroupDBService().getMembers(group);
		// Check if the seedObject exist
		if (!isContains(allGroupMembers, seedObject)) {
			throw new ConfigurationException("seedObject is not a member of group!");
		}

		// Check if there have any member is the same version of seedObject
		for (ObjectGroupMember m : members) {
			// Matching is by branch for versioned objects, so a member holding another version of
			// the seed also counts as the seed.
			if (this.isReferencedObject((RelatedObjectGroupMember) m, seedObject)) {
				throw new ConfigurationException("Cannot change seedObject to non-seed status!");
			}
		}

		// Set the same version of seedObject in the group, if there is any, to seed status
		for (RelatedObjectGroupMember m : allGroupMembers) {
			if (this.isReferencedObject(m, seedObject) && !m.isSeed()) {
				getRelatedObjectGroupDBService().changeToSeed(m);
			}
		}

		// Now change the input members to non-seed
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		for (ObjectGroupMember m : members) {
			result.add(getRelatedObjectGroupDBService().changeToNonSeed((RelatedObjectGroupMember) m, seedObject));
		}
		return result;
	}

	@Override
	public List<ObjectGroupMember> removeMembers(final RelatedObjectGroup group, final Collection<? extends Persistable> membersToRemove,
			final boolean removeSeedOnly) throws WTException {
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _removeMembers(group, membersToRemove, removeSeedOnly);
			}
		});
	}

	protected List<ObjectGroupMember> _removeMembers(RelatedObjectGroup group, Collection<? extends Persistable> membersToRemove,
			boolean removeSeedOnly) throws WTException {
		// The seed-only mode removes whole sub-groups of matched seeds. The other mode removes
		// each matched member and promotes the orphaned non-seeds.
		if (removeSeedOnly) {
			return this.removeSeedMembers(group, membersToRemove);
		} else {
			return this.removeSeedAndNonSeedMembers(group, membersToRemove);
		}
	}

	@Override
	public List<ObjectGroupMember> removeMember(final RelatedObjectGroup group, ObjectGroupMember member, final boolean removeSeedOnly)
			throws WTException {
		validatePersisted(group);
		validatePersisted(member);
		if (member.getParentGroupId() != group.getIdentifier().getId()) {
			throw new ConfigurationException("Specified member is not a member of group!");
		}

		if (member.isSeed()) {
			HashSet<Persistable> membersToRemove = new HashSet<Persistable>();
			membersToRemove.add(member.getObject());
			return this.removeMembers(group, membersToRemove, removeSeedOnly);
		} else {
			List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();

			result.addAll(getRelatedObjectGroupDBService().removeMembers(group, (RelatedObjectGroupMember) member, false));
			return result;
		}
	}

	/**
	 * Stops at the first member that is not SAVED or whose parent group id differs from the
	 * group's identifier id, and that member is named in the exception.
	 */
	protected void validateGroupAndMemebers(RelatedObjectGroup group, List<? extends ObjectGroupMember> members) {
		Assert.notNull(group, "RelatedObjectGroup group cannot be null!");
		Assert.notNull(members, "ObjectGroupMember members cannot be null!");
		validatePersisted(group);
		for (ObjectGroupMember member : members) {
			validatePersisted(member);
			if (member.getParentGroupId() != group.getIdentifier().getId()) {
				throw new ConfigurationException("ObjectGroupMember member:" + member + " is not a member of group:" + group);

			}
		}
	}

	protected void validatePersisted(XmlObject xmlObject) {
		// Accepts only objects whose identifier state is SAVED, so new instances not yet stored
		// are rejected with a ConfigurationException. A null object fails the assertion first.
		Assert.notNull(xmlObject, "xmlObject group cannot be null!");
		if (xmlObject.getIdentifier().getState() != PersistentState.SAVED) {
			throw new ConfigurationException(xmlObject.getIdentifier().toString() + " is not SAVED XmlObject!");
		}
	}

	protected List<ObjectGroupMember> removeSeedMembers(final RelatedObjectGroup group, final Collection<? extends Persistable> membersToRemove)
			throws WTException {
		validatePersisted(group);
		List<RelatedObjectGroupMember> seedMembers = getRelatedObjectGroupDBService().getMembers(group, GroupMemberType.SEED);

		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		for (RelatedObjectGroupMember seed : seedMembers) {
			if (isContains(membersToRemove, seed)) {
				result.addAll(getRelatedObjectGroupDBService().removeMembersBySubGroupId(group, seed.getSubGroupId(), GroupMemberType.ALL));
			}
		}
		return result;
	}

	protected List<ObjectGroupMember> removeSeedAndNonSeedMembers(final RelatedObjectGroup group,
			final Collection<? extends Persistable> membersToRemove) throws WTException {
		validatePersisted(group);
		List<RelatedObjectGroupMember> allMembers = getRelatedObjectGroupDBService().getMembers(group, GroupMemberType.ALL);
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		Set<String> removedSeed = new HashSet<String>();
		Iterator<RelatedObjectGroupMember> it = allMembers.iterator();
		while (it.hasNext()) {
			RelatedObjectGroupMember member = it.next();
			if (isContains(membersToRemove, member)) {
				if (member.isSeed()) {
					removedSeed.add(member.getSubGroupId());
				}
				result.addAll(getRelatedObjectGroupDBService().removeMembers(group, member, false));
				it.remove();
			}
		}
		for (RelatedObjectGroupMember member : allMembers) {
			if (removedSeed.contains(member.getSubGroupId())) {
				getRelatedObjectGroupDBService().changeToSeed(member);
			}
		}
		return result;
	}

	@Override
	public List<ObjectGroupMember> clean(RelatedObjectGroup group) throws WTException {
		validatePersisted(group);
		return clean(group, GroupMemberType.ALL);
	}

	@Override
	public List<ObjectGroupMember> clean(final RelatedObjectGroup group, final GroupMemberType memberType) throws WTException {
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _clean(group, memberType);
			}
		});
	}

	protected List<ObjectGroupMember> _clean(RelatedObjectGroup group, GroupMemberType memberType) throws WTException {
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		result.addAll(getRelatedObjectGroupDBService().removeMembers(group, memberType));
		return result;
	}

	/**
	 * For versioned objects, any version or iteration on the same branch matches: the class name
	 * must be equal and the branch identifier must equal the member's branch id. For other
	 * objects, the class name and the persisted id must both match.
	 */
	protected boolean isReferencedObject(RelatedObjectGroupMember member, Persistable object) {
		if (object instanceof Iterated) {
			Iterated iterated = (Iterated) object;
			// Version Object
			if (iterated.getClass().getName().equals(member.getClassname()) && iterated.getBranchIdentifier() == member.getBranchId()) {
				return true;
			}
		} else if (object.getClass().getName().equals(member.getClassname()) && object.getPersistInfo().getObjectIdentifier().getId() == member.getIda2a2()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true on the first object that refers to the member's row. The member is cast to
	 * RelatedObjectGroupMember, so other implementations are not accepted.
	 */
	protected boolean isContains(Collection<? extends Persistable> members, ObjectGroupMember member) {
		for (Persistable m : members) {
			// Object is not the same, but version object might be the same
			if (this.isReferencedObject((RelatedObjectGroupMember) member, m)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Mirror of the overload above: it scans member rows for one that refers to the given object,
	 * with the same cast on each member.
	 */
	protected boolean isContains(Collection<? extends ObjectGroupMember> members, Persistable member) {
		for (ObjectGroupMember m : members) {
			// Object is not the same, but version object might be the same
			if (this.isReferencedObject((RelatedObjectGroupMember) m, member)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List<ObjectGroupMember> recollectAssociatedObject(final RelatedObjectGroup group) throws WTException {
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _recollectRelateObjectGroup(group);
			}
		});

	}

	protected List<ObjectGroupMember> _recollectRelateObjectGroup(RelatedObjectGroup group) throws WTException {
		// The seed objects are read through getMembers, which clears deleted members first, and
		// are then passed to the list-based recollection, which opens its own transaction
		// callback.
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		// Only recollect the associated object for SEED
		List<Persistable> seeds = this.getMemberObjects(group, GroupMemberType.SEED);
		result.addAll(this.recollectAssociatedObject(group, seeds));
		return result;
	}

	@Override
	public List<ObjectGroupMember> recollectAssociatedObject(final RelatedObjectGroup group, final List<? extends Persistable> seedsToRefresh)
			throws WTException {
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _recollectRelateObjectGroup(group, seedsToRefresh);
			}
		});
	}

	protected List<ObjectGroupMember> _recollectRelateObjectGroup(RelatedObjectGroup group, List<? extends Persistable> seedsToRefresh)
			throws WTException {
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		// Only recollect the associated object for SEED
		List<? extends ObjectGroupMember> seedMembers = this.getMembers(group, GroupMemberType.SEED);
		for (ObjectGroupMember seed : seedMembers) {
			Persistable seedObject = seed.getObject();
			// Membership in seedsToRefresh is tested with RevisionControlledUtils.isContainIn
			// rather than equals. The same test is used for both differences computed below.
			if (!RevisionControlledUtils.isContainIn(seedObject, seedsToRefresh)) {
				continue;
			}
			WorkflowTemplateInfo templateInfo = this.workflowTemplateInfoService.getWorkflowTemplateInfoById(group.getTemplateId());
			RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(group.getGroupId());
			List<Persistable> collectedObjects = invokeAssociatedObjectCollectors(groupDef, group, seed.getObject());
			// find the this seed's non seed member
			List<RelatedObjectGroupMember> allNonSeedMembers = getRelatedObjectGroupDBService().getMembers(group, seed.getSubGroupId(),
					GroupMemberType.NON_SEED);
			List<Persistable> allNonSeedObjects = this.getMemberObjects(allNonSeedMembers);
			List<RelatedObjectGroupMember> membersToRemove = new ArrayList<RelatedObjectGroupMember>();
			List<Persistable> objectsToAdd = new ArrayList<Persistable>();
			// Find out the objects to remove
			for (RelatedObjectGroupMember nonSeedMember : allNonSeedMembers) {
				Persistable nonSeedObject = nonSeedMember.getObject();
				if (!RevisionControlledUtils.isContainIn(nonSeedObject, collectedObjects)) {
					membersToRemove.add(nonSeedMember);
				}
			}
			// Find out the objects to add
			for (Persistable newCollectedObj : collectedObjects) {
				if (!RevisionControlledUtils.isContainIn(newCollectedObj, allNonSeedObjects)) {
					objectsToAdd.add(newCollectedObj);
				}
			}
			for (RelatedObjectGroupMember memberToRemove : membersToRemove) {
				// Passes false as the last argument, as the member removals requested by callers
				// do.
				getRelatedObjectGroupDBService().removeMembers(group, memberToRemove, false);
			}
			if (objectsToAdd != null && !objectsToAdd.isEmpty()) {
				result.addAll(getRelatedObjectGroupDBService().addMembers(group, objectsToAdd, false, seed.getObject()));
			}
		}
		return result;
	}

	protected List<Persistable> invokeAssociatedObjectCollectors(RelatedObjectGroupDefView groupDef, RelatedObjectGroup group, Persistable seed)
			throws WTException {
		Set<Persistable> set = new LinkedHashSet<Persistable>();
		Class<? extends AssociatedObjectCollector>[] classes = groupDef.associatedObjectCollectors();
		for (Class<? extends AssociatedObjectCollector> clazz : classes) {
			AssociatedObjectCollector collector = (AssociatedObjectCollector) XWorksHelper.getObjectInstance(clazz);
			RelatedObjectCollectionContext collectionContext = new RelatedObjectCollectionContext(groupDef, group, seed);
			Collection<Persistable> collectedObjects = collector.collectObjects(collectionContext);
			if (collectedObjects != null) {
				// Validation runs on one collector's result at a time, so a duplicate inside one
				// collection throws, while the same object returned by two collectors is merged
				// silently.
				validateCollectionResult(seed, collectedObjects, clazz);
				set.addAll(collectedObjects);
			}
		}
		List<Persistable> result = new ArrayList<Persistable>();
		result.addAll(set);
		return result;
	}

	protected void validateCollectionResult(Persistable seed, Collection<? extends Persistable> collectedObjects,
			Class<? extends AssociatedObjectCollector> collectorClass) {
		Set<ObjectIdentifier> oids = new HashSet<ObjectIdentifier>();
		for (Persistable collectedObject : collectedObjects) {
			if (collectedObject == null) {
				continue;
			}
			ObjectIdentifier oid = collectedObject.getPersistInfo().getObjectIdentifier();
			if (seed.equals(collectedObject)) {
				throw new ConfigurationException("Seed Object returned by AssociatedObjectCollector :" + collectorClass);
			}
			if (seed instanceof Iterated && collectedObject instanceof Iterated
					&& ((Iterated) seed).getBranchIdentifier() == ((Iterated) collectedObject).getBranchIdentifier()) {
				throw new ConfigurationException("Same version object for seed object returned by AssociatedObjectCollector :" + collectorClass
						+ ", collected object:" + oid);
			}
			if (oids.contains(oid)) {
				throw new ConfigurationException("Same collected objects returned by AssociatedObjectCollector :" + collectorClass
						+ ", collected object:" + oid);
			}
			if (RevisionControlledUtils.isWorkingCopy(collectedObject)) {
				throw new ConfigurationException("Some Working Copy returned by AssociatedObjectCollector :" + collectorClass
						+ ", collected object:" + oid);
			}
			oids.add(oid);
		}
	}

	@Override
	public List<ObjectGroupMember> refreshRelateObjectGroup(final RelatedObjectGroup group, final boolean useAssociatedObjectCollectorForSeeds)
			throws WTException {
		validatePersisted(group);
		return TransactionUtils.callTransactionCallback(new TransactionCallback<List<ObjectGroupMember>>() {
			@Override
			public List<ObjectGroupMember> executeInTranaction() throws WTException {
				return _refreshRelateObjectGroup(group, useAssociatedObjectCollectorForSeeds);
			}
		});

	}

	protected List<ObjectGroupMember> _refreshRelateObjectGroup(RelatedObjectGroup group, boolean useAssociatedObjectCollectorForSeeds)
			throws WTException {
		WorkflowTemplateInfo templateInfo = this.workflowTemplateInfoService.getWorkflowTemplateInfoById(group.getTemplateId());
		RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(group.getGroupId());
		Set<Persistable> collectedSeedObjects = new LinkedHashSet<Persistable>();
		// All initialize collectors share one context, and the ordered set merges their results
		// and drops duplicate objects.
		RelatedObjectGroupInitializeCollector.RelatedObjectGroupInitializeContext collectionContext = new RelatedObjectGroupInitializeCollector.RelatedObjectGroupInitializeContext(
				groupDef, group);
		for (Class<? extends RelatedObjectGroupInitializeCollector> clazz : groupDef.initializeCollectors()) {
			RelatedObjectGroupInitializeCollector collector = ObjectUtils.createNewInstance(clazz);
			collectedSeedObjects.addAll(collector.collectObjects(collectionContext));
		}

		// Both the seed list and its objects are read before any removal. A removed seed cannot be
		// re-added below, because it is absent from the collected set.
		List<? extends ObjectGroupMember> seedMembers = getMembers(group, GroupMemberType.SEED);
		List<Persistable> seedObjects = getMemberObjects(seedMembers);
		List<Persistable> seedObjectToAdd = new ArrayList<Persistable>();
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();
		for (ObjectGroupMember seedMember : seedMembers) {
			Persistable seed = seedMember.getObject();
			if (!RevisionControlledUtils.isContainIn(seed, collectedSeedObjects)) {
				this.getRelatedObjectGroupDBService().removeMembersBySubGroupId(group, seedMember.getSubGroupId(), GroupMemberType.ALL);
				continue;
			}
			if (useAssociatedObjectCollectorForSeeds) {
				List<Persistable> seedsToRefresh = new ArrayList<Persistable>();
				seedsToRefresh.add(seed);
				result.addAll(this.recollectAssociatedObject(group, seedsToRefresh));
			}
		}

		// Find out seed to add
		for (Persistable newCollectedSeed : collectedSeedObjects) {
			if (!RevisionControlledUtils.isContainIn(newCollectedSeed, seedObjects)) {
				seedObjectToAdd.add(newCollectedSeed);
			}
		}

		if (!seedObjectToAdd.isEmpty()) {
			// The flag decides whether the new seeds also get their associated objects collected.
			// addSeedMembers opens a nested transaction callback for this step.
			result.addAll(addSeedMembers(group, seedObjectToAdd, useAssociatedObjectCollectorForSeeds));
		}
		return result;
	}
}
