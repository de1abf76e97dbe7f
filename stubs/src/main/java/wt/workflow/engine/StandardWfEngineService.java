// Stand-in for Windchill's wt.workflow.engine.StandardWfEngineService: the in-memory workflow engine: creates and starts processes from templates, runs their nodes (assigned activities get work items, expression robots run, synchronization robots wait for custom events), routes completed activities along the template links, closes a process when no activity is open, and dispatches WfEngineServiceEvents on each state change.
package wt.workflow.engine;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

import wt.events.KeyedEvent;
import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.ObjectVector;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.PersistenceManagerEvent;
import wt.fc.PersistentReference;
import wt.fc.QueryResult;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.query.QuerySpec;
import wt.services.ManagerServiceFactory;
import wt.session.SessionHelper;
import wt.team.TeamManaged;
import wt.team.TeamReference;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.util.WTRuntimeException;
import wt.workflow.definer.UserEventVector;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfDefinerHelper;
import wt.workflow.definer.WfExprRobotTemplate;
import wt.workflow.definer.WfProcessDefinition;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.definer.WfSynchRobotTemplate;
import wt.workflow.definer.WfTemplateObject;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkItemLink;

/**
 * Runs workflow processes synchronously inside each call. startProcess activates the template's
 * start nodes, or its first node when it has no start links. activate turns a node into an
 * activity: an assigned activity gets work items, an expression robot runs its expression, a
 * synchronization robot waits for emitCustomObjectEvent, and any other node completes at once.
 * completeActivity follows the links whose event matched, so a single call can run a whole chain
 * of nodes before it returns. Each lookup scans every saved object of a type, sorted by id, and
 * closeIfDone closes the process once no activity is open.
 */
public class StandardWfEngineService implements WfEngineService, WfEngineServiceSvr {

	private static final Logger logger = Logger.getLogger(StandardWfEngineService.class);

	public static final String PRIMARY_BUSINESS_OBJECT = "primaryBusinessObject";

	private static final StandardWfEngineService INSTANCE = new StandardWfEngineService();

	public static StandardWfEngineService getInstance() {
		return INSTANCE;
	}

	// ---- WfEngineService

	@Override
	public WfProcess createProcess(WfProcessDefinition definition, Object team, WTContainerRef containerRef)
			throws WTException {
		WfProcessTemplate template = toTemplate(definition, containerRef);
		WfProcess process = new WfProcess();
		try {
			process.setName(template.getName());
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		process.setDescription(template.getDescription());
		process.setTemplate(ObjectReference.newObjectReference(template));
		process.setContainerReference(containerRef != null ? containerRef : template.getContainerReference());
		process.setCreator(SessionHelper.manager.getPrincipalReference());
		ProcessData data = new ProcessData();
		for (Map.Entry<String, Object> variable : template.getVariables().entrySet()) {
			data.setValue(variable.getKey(), variable.getValue());
		}
		process.setContext(data);
		if (team instanceof TeamReference) {
			process.setTeamId((TeamReference) team);
		} else if (team instanceof TeamManaged) {
			process.setTeamId(((TeamManaged) team).getTeamId());
		}
		process.setState(WfState.OPEN_NOT_RUNNING_NOT_STARTED);
		process = save(process);
		if (team instanceof Persistable) {
			process = setPrimaryBusinessObject(process, team);
		}
		return process;
	}

	@Override
	public WfProcess startProcess(WfProcess process, ProcessData processData, long priority) throws WTException {
		if (process == null) {
			throw new WTException("Process is null");
		}
		if (!WfState.OPEN_NOT_RUNNING_NOT_STARTED.equals(process.getState())) {
			throw new WTException("Process " + process.getName() + " is already started: " + process.getState());
		}
		if (processData != null) {
			process.setContext(processData);
		}
		process.setPriority(priority);
		WfState old = process.getState();
		process.setState(WfState.OPEN_RUNNING);
		process.setStartTime(now());
		process = save(process);
		dispatch(new WfEngineServiceEvent(WfEventAuditType.PROCESS_STATE_CHANGED, process, old, null));
		WfProcessTemplate template = templateOf(process);
		List<WfProcessTemplate.Link> starts = template.getLinksFrom(null);
		if (starts.isEmpty() && !template.getNodes().isEmpty()) {
			activate(process, template.getNodes().get(0));
		}
		for (WfProcessTemplate.Link link : starts) {
			activate(refresh(process), node(link.getTo()));
		}
		process = refresh(process);
		closeIfDone(process);
		return refresh(process);
	}

	@Override
	public QueryResult getAssociatedProcesses(Persistable object, WfState state, WTContainerRef containerRef)
			throws WTException {
		ObjectVector result = new ObjectVector();
		if (object == null) {
			return new QueryResult(result);
		}
		ReferenceFactory factory = new ReferenceFactory();
		String refString = factory.getReferenceString(object);
		ObjectIdentifier id = object.getPersistInfo().getObjectIdentifier();
		for (WfProcess process : all(WfProcess.class)) {
			String pbo = process.getBusinessObjReference();
			if (pbo == null) {
				continue;
			}
			boolean same = pbo.equals(refString);
			if (!same && id != null) {
				Persistable target = resolve(factory, pbo);
				same = target != null && id.equals(target.getPersistInfo().getObjectIdentifier());
			}
			if (!same) {
				continue;
			}
			if (state != null && (process.getState() == null || !process.getState().isA(state))) {
				continue;
			}
			if (containerRef != null && !containerRef.equals(process.getContainerReference())) {
				continue;
			}
			result.addElement(process);
		}
		return new QueryResult(result);
	}

	@Override
	public void deleteProcess(WfProcess process) throws WTException {
		if (process == null) {
			return;
		}
		List<WorkItem> items = getWorkItems(process);
		if (!items.isEmpty()) {
			dispatchRemove(items);
		}
		List<ObjectIdentifier> itemIds = new ArrayList<ObjectIdentifier>();
		for (WorkItem item : items) {
			itemIds.add(item.getPersistInfo().getObjectIdentifier());
		}
		for (WorkItemLink link : all(WorkItemLink.class)) {
			if (link.getWorkItemRef() != null && itemIds.contains(link.getWorkItemRef().getKey())) {
				PersistenceHelper.manager.delete(link);
			}
		}
		for (WorkItem item : items) {
			PersistenceHelper.manager.delete(item);
		}
		for (WfVotingEventAudit audit : getVotingEventAudits(process)) {
			PersistenceHelper.manager.delete(audit);
		}
		for (WfActivity activity : getActivities(process)) {
			PersistenceHelper.manager.delete(activity);
		}
		PersistenceHelper.manager.delete(process);
	}

	// ---- WfEngineServiceSvr

	@Override
	public WfProcess setPrimaryBusinessObject(WfProcess process, Object primaryBusinessObject) throws WTException {
		Persistable pbo = primaryBusinessObject instanceof WTReference ? ((WTReference) primaryBusinessObject).getObject()
				: (Persistable) primaryBusinessObject;
		if (pbo == null) {
			process.setBusinessObjReference(null);
		} else {
			process.setBusinessObjReference(new ReferenceFactory().getReferenceString(pbo));
			if (process.getTeamId() == null && pbo instanceof TeamManaged) {
				process.setTeamId(((TeamManaged) pbo).getTeamId());
			}
			process.getContext().setValue(PRIMARY_BUSINESS_OBJECT, pbo);
		}
		return save(process);
	}

	@Override
	public void emitCustomObjectEvent(String eventKey, Object target, Hashtable valueMap) throws WTException {
		Persistable object = target instanceof WTReference ? ((WTReference) target).getObject() : (Persistable) target;
		ObjectIdentifier targetId = object == null ? null : object.getPersistInfo().getObjectIdentifier();
		for (WfRobotActivity robot : all(WfRobotActivity.class)) {
			if (eventKey == null || !eventKey.equals(robot.getWaitingEventKey()) || !robot.getState().isOpen()) {
				continue;
			}
			WfProcess process = robot.getParentProcess();
			Persistable pbo = primaryBusinessObjectOf(process);
			ObjectIdentifier pboId = pbo == null ? null : pbo.getPersistInfo().getObjectIdentifier();
			if (targetId != null && !targetId.equals(pboId)) {
				continue;
			}
			if (valueMap != null && !valueMap.isEmpty()) {
				for (Object key : valueMap.keySet()) {
					process.getContext().setValue(String.valueOf(key), valueMap.get(key));
				}
				save(process);
			}
			robot.setWaitingEventKey(null);
			completeActivity(save(robot), new Vector<String>());
		}
	}

	// ---- engine operations

	/** The activities of the process, in creation order. */
	public List<WfActivity> getActivities(WfProcess process) throws WTException {
		List<WfActivity> result = new ArrayList<WfActivity>();
		ObjectIdentifier id = process.getPersistInfo().getObjectIdentifier();
		for (WfActivity activity : all(WfActivity.class)) {
			ObjectReference parent = activity.getParentProcessRef();
			if (parent != null && id != null && id.equals(parent.getKey())) {
				result.add(activity);
			}
		}
		return result;
	}

	/** The work items of the activity (all rounds), in creation order. */
	public List<WorkItem> getWorkItems(WfActivity activity) throws WTException {
		List<WorkItem> result = new ArrayList<WorkItem>();
		ObjectIdentifier id = activity.getPersistInfo().getObjectIdentifier();
		for (WorkItem item : all(WorkItem.class)) {
			if (item.getSource() != null && id != null && id.equals(item.getSource().getKey())) {
				result.add(item);
			}
		}
		return result;
	}

	/** The work items of all activities of the process. */
	public List<WorkItem> getWorkItems(WfProcess process) throws WTException {
		List<WorkItem> result = new ArrayList<WorkItem>();
		for (WfActivity activity : getActivities(process)) {
			result.addAll(getWorkItems(activity));
		}
		return result;
	}

	/** The voting audits (completed work items) of the process, in completion order. */
	public List<WfVotingEventAudit> getVotingEventAudits(WfProcess process) throws WTException {
		List<WfVotingEventAudit> result = new ArrayList<WfVotingEventAudit>();
		ObjectIdentifier id = process.getPersistInfo().getObjectIdentifier();
		for (WfVotingEventAudit audit : all(WfVotingEventAudit.class)) {
			if (audit.getProcessRef() != null && id != null && id.equals(audit.getProcessRef().getKey())) {
				result.add(audit);
			}
		}
		return result;
	}

	/** The primary business object of the process, or null. */
	public Persistable primaryBusinessObjectOf(WfProcess process) throws WTException {
		if (process == null || process.getBusinessObjReference() == null) {
			return null;
		}
		return resolve(new ReferenceFactory(), process.getBusinessObjReference());
	}

	/** Called when a work item of the activity is completed: when none of the current round is open, the activity completes. */
	public void workItemCompleted(WfAssignedActivity activity) throws WTException {
		activity = refresh(activity);
		if (!activity.getState().isOpen()) {
			return;
		}
		Vector<String> events = new Vector<String>();
		for (WorkItem item : getWorkItems(activity)) {
			if (item.getRound() != activity.getRound()) {
				continue;
			}
			if (!item.isComplete()) {
				return;
			}
			for (String event : item.getEventList()) {
				if (!events.contains(event)) {
					events.add(event);
				}
			}
		}
		WfTemplateObject template = (WfTemplateObject) activity.getTemplate().getObject();
		if (template instanceof WfAssignedActivityTemplate
				&& ((WfAssignedActivityTemplate) template).getRoutingExpression() != null) {
			Object[] context = { ObjectReference.newObjectReference(activity),
					primaryBusinessObjectOf(activity.getParentProcess()) };
			Object routed = WfExpressionRunner.run(template.getPersistInfo().getObjectIdentifier().getId(),
					((WfAssignedActivityTemplate) template).getRoutingExpression(), context);
			events = toEvents(routed);
		}
		completeActivity(activity, events);
	}

	/** Closes the activity with the routing events, dispatches the state change and starts the nodes linked to it. */
	public void completeActivity(WfActivity activity, Vector<String> events) throws WTException {
		WfState old = activity.getState();
		activity.setState(WfState.CLOSED_COMPLETED_EXECUTED);
		activity.setEndTime(now());
		activity = save(activity);
		UserEventVector routed = new UserEventVector(events == null ? new Vector<String>() : events);
		dispatch(new WfEngineServiceEvent(WfEventAuditType.ACTIVITY_STATE_CHANGED, activity, old, routed));
		WfProcess process = activity.getParentProcess();
		if (process == null || !process.getState().isOpen()) {
			return;
		}
		WfProcessTemplate template = templateOf(process);
		ObjectIdentifier nodeId = activity.getTemplate().getKey();
		for (WfProcessTemplate.Link link : template.getLinksFrom(nodeId)) {
			if (link.getEvent() == null || routed.contains(link.getEvent())) {
				activate(refresh(process), node(link.getTo()));
			}
		}
		closeIfDone(refresh(process));
	}

	// ---- nodes

	private void activate(WfProcess process, WfTemplateObject node) throws WTException {
		if (!process.getState().isOpen()) {
			return;
		}
		if (node instanceof WfAssignedActivityTemplate) {
			startAssignedActivity(process, (WfAssignedActivityTemplate) node);
		} else if (node instanceof WfExprRobotTemplate) {
			runExpressionRobot(process, (WfExprRobotTemplate) node);
		} else if (node instanceof WfSynchRobotTemplate) {
			WfRobotActivity robot = (WfRobotActivity) startActivity(process, node, new WfRobotActivity());
			robot.setWaitingEventKey(((WfSynchRobotTemplate) node).getEventKey());
			save(robot);
		} else {
			completeActivity(startActivity(process, node, new WfRobotActivity()), new Vector<String>());
		}
	}

	/** Starts (or starts again) the activity of the node; {@code fresh} is used when the node has none yet. */
	private WfActivity startActivity(WfProcess process, WfTemplateObject node, WfActivity fresh) throws WTException {
		WfActivity activity = findActivity(process, node);
		if (activity != null && activity.getState().isOpen()) {
			return activity;
		}
		if (activity == null) {
			activity = fresh;
			try {
				activity.setName(node.getName());
			} catch (WTPropertyVetoException e) {
				throw new WTException(e);
			}
			activity.setDescription(node.getDescription());
			activity.setTemplate(ObjectReference.newObjectReference(node));
			activity.setParentProcessRef(ObjectReference.newObjectReference(process));
			activity.setContainerReference(process.getContainerReference());
		}
		WfState old = activity.getState();
		activity.setRound(activity.getRound() + 1);
		activity.setState(WfState.OPEN_RUNNING);
		activity.setStartTime(now());
		activity.setEndTime(null);
		activity = save(activity);
		dispatch(new WfEngineServiceEvent(WfEventAuditType.ACTIVITY_STATE_CHANGED, activity, old, null));
		return activity;
	}

	private void startAssignedActivity(WfProcess process, WfAssignedActivityTemplate node) throws WTException {
		WfActivity existing = findActivity(process, node);
		if (existing != null && existing.getState().isOpen()) {
			return;
		}
		WfAssignedActivity activity = (WfAssignedActivity) startActivity(process, node, new WfAssignedActivity());
		activity.setUserEventList(new UserEventVector(node.getUserEventList()));
		activity = save(activity);
		PersistentReference pboRef = null;
		Persistable pbo = primaryBusinessObjectOf(process);
		if (pbo != null) {
			pboRef = PersistentReference.newPersistentReference(pbo);
		}
		for (Object[] assignee : assignees(process, node)) {
			WorkItem item = new WorkItem();
			item.setSource(ObjectReference.newObjectReference(activity));
			item.setRole((Role) assignee[0]);
			item.setOwner((WTPrincipalReference) assignee[1]);
			item.setPrimaryBusinessObject(pboRef);
			item.setRound(activity.getRound());
			item = save(item);
			save(WorkItemLink.newWorkItemLink(activity, item));
		}
	}

	/** (role, principal) pairs that get a work item: the node's principals, the process's players of the node's roles, else the process creator. */
	private List<Object[]> assignees(WfProcess process, WfAssignedActivityTemplate node) throws WTException {
		List<Object[]> result = new ArrayList<Object[]>();
		List<WTPrincipalReference> seen = new ArrayList<WTPrincipalReference>();
		Role firstRole = node.getRoles().isEmpty() ? null : node.getRoles().get(0);
		for (WTPrincipalReference principal : node.getPrincipals()) {
			if (principal != null && !seen.contains(principal)) {
				seen.add(principal);
				result.add(new Object[] { firstRole, principal });
			}
		}
		for (Role role : node.getRoles()) {
			for (WTPrincipalReference principal : process.getParticipants(role)) {
				if (!seen.contains(principal)) {
					seen.add(principal);
					result.add(new Object[] { role, principal });
				}
			}
		}
		if (result.isEmpty() && process.getCreator() != null) {
			result.add(new Object[] { firstRole, process.getCreator() });
		}
		return result;
	}

	private void runExpressionRobot(WfProcess process, WfExprRobotTemplate node) throws WTException {
		WfActivity robot = startActivity(process, node, new WfRobotActivity());
		Object[] context = { ObjectReference.newObjectReference(process), primaryBusinessObjectOf(process) };
		try {
			// The expression runs at once on the calling thread, so the robot completes, or is
			// suspended on error, before startProcess or completeActivity returns; Windchill
			// instead executes workflow robots from its background queues.
			WfExpressionRunner.run(node.getPersistInfo().getObjectIdentifier().getId(), node.getExpression(), context);
		} catch (WTException e) {
			logger.error("Expression robot " + node.getName() + " of process " + process.getName() + " failed", e);
			WfState old = robot.getState();
			robot.setState(WfState.OPEN_NOT_RUNNING_SUSPENDED);
			robot = save(robot);
			dispatch(new WfEngineServiceEvent(WfEventAuditType.ACTIVITY_STATE_CHANGED, robot, old, null));
			return;
		}
		completeActivity(refresh(robot), new Vector<String>());
	}

	private WfActivity findActivity(WfProcess process, WfTemplateObject node) throws WTException {
		ObjectIdentifier nodeId = node.getPersistInfo().getObjectIdentifier();
		for (WfActivity activity : getActivities(process)) {
			if (activity.getTemplate() != null && nodeId.equals(activity.getTemplate().getKey())) {
				return activity;
			}
		}
		return null;
	}

	private void closeIfDone(WfProcess process) throws WTException {
		if (!WfState.OPEN_RUNNING.equals(process.getState())) {
			return;
		}
		for (WfActivity activity : getActivities(process)) {
			if (activity.getState().isOpen()) {
				return;
			}
		}
		WfState old = process.getState();
		process.setState(WfState.CLOSED_COMPLETED_EXECUTED);
		process.setEndTime(now());
		process = save(process);
		dispatch(new WfEngineServiceEvent(WfEventAuditType.PROCESS_STATE_CHANGED, process, old, null));
	}

	// ---- helpers

	private WfProcessTemplate toTemplate(WfProcessDefinition definition, WTContainerRef containerRef) throws WTException {
		if (definition instanceof WfProcessTemplate) {
			return (WfProcessTemplate) definition;
		}
		if (definition != null) {
			WfProcessDefinition found = WfDefinerHelper.service.getProcessDefinition(definition.getName(), containerRef, true);
			if (found instanceof WfProcessTemplate) {
				return (WfProcessTemplate) found;
			}
		}
		throw new WTException("No process template for " + definition);
	}

	private WfProcessTemplate templateOf(WfProcess process) throws WTException {
		Persistable template = process.getTemplate() == null ? null : process.getTemplate().getObject();
		if (!(template instanceof WfProcessTemplate)) {
			throw new WTException("Process " + process.getName() + " has no template");
		}
		return (WfProcessTemplate) template;
	}

	private WfTemplateObject node(ObjectIdentifier id) throws WTException {
		Persistable node = PersistenceHelper.manager.refresh(id);
		if (!(node instanceof WfTemplateObject)) {
			throw new WTException("Node template " + id + " not found");
		}
		return (WfTemplateObject) node;
	}

	private static Vector<String> toEvents(Object routed) {
		Vector<String> events = new Vector<String>();
		if (routed instanceof String) {
			events.add((String) routed);
		} else if (routed instanceof Vector) {
			for (Object event : (Vector<?>) routed) {
				events.add(String.valueOf(event));
			}
		}
		return events;
	}

	private static Persistable resolve(ReferenceFactory factory, String reference) {
		try {
			WTReference ref = factory.getReference(reference);
			return ref == null ? null : ref.getObject();
		} catch (WTException | WTRuntimeException e) {
			return null;
		}
	}

	static <T> List<T> all(Class<T> clazz) throws WTException {
		List<T> result = new ArrayList<T>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(clazz));
		while (qr.hasMoreElements()) {
			Object o = qr.nextElement();
			if (clazz.isInstance(o)) {
				result.add(clazz.cast(o));
			}
		}
		Collections.sort(result, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				return Long.compare(idOf(a), idOf(b));
			}
		});
		return result;
	}

	private static long idOf(Object o) {
		ObjectIdentifier id = ((Persistable) o).getPersistInfo().getObjectIdentifier();
		return id == null ? 0 : id.getId();
	}

	@SuppressWarnings("unchecked")
	static <T extends Persistable> T save(T object) throws WTException {
		return (T) PersistenceHelper.manager.save(object);
	}

	@SuppressWarnings("unchecked")
	static <T extends Persistable> T refresh(T object) throws WTException {
		return (T) PersistenceHelper.manager.refresh(object);
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	/** The multi-object REMOVE event of work items (Windchill deletes them as one set). */
	private static void dispatchRemove(Collection<? extends Persistable> objects) throws WTException {
		PersistenceManagerEvent event = new PersistenceManagerEvent(PersistenceHelper.manager, PersistenceManagerEvent.REMOVE,
				new ArrayList<Persistable>(objects));
		ManagerServiceFactory.getDefault().dispatchVetoableMultiObjectEvent(event, event.getEventKey());
	}

	private static void dispatch(KeyedEvent event) throws WTException {
		ManagerServiceFactory.getDefault().dispatchVetoableEvent(event, event.getEventKey());
	}
}
