/*
 * Holds the definition of one workflow template: its annotation plus registries of activity, robot
 * and connector nodes, each keyed by node id. Nodes are added through package-private methods
 * while the template is set up. Every add rejects an id that is already used by a node of the same
 * kind or of any other kind, by checking a set shared across all three kinds. Lookups by id throw
 * ConfigurationException for unknown ids, and the matching have-methods let callers check first.
 * Related-object and attachment groups are not copied out; they are read from the template
 * annotation on every call.
 */
package com.lorlevik.xworks.workflow.template;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.annotation.ConnectorNodeDef;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.RobotNodeDef;
import com.lorlevik.xworks.workflow.annotation.WorkflowTemplateDef;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 代表一个工作流模板
 *
 */
public class WorkflowTemplateInfo implements Serializable {

	private static final long serialVersionUID = -4586966800253467054L;

	private WorkflowTemplateDef workflowTemplateDef;
	
	/**
	 * Union of the ids in all three node maps. It enforces that a node id is unique across
	 * activity, robot and connector nodes.
	 */
	private Set<String> nodeIdSet = new HashSet<String>();
	
	/**
	 * Each value wraps its ActivityNodeDef in an ActivityNodeInfo that also holds a reference back
	 * to this template.
	 */
	private Map<String, ActivityNodeInfo> activityNodeDefs = new ConcurrentHashMap<String, ActivityNodeInfo>();
	
	private Map<String, RobotNodeDef> robotNodeDefs = new ConcurrentHashMap<String, RobotNodeDef>();
	
	private Map<String, ConnectorNodeDef> connectorNodeDefs = new ConcurrentHashMap<String, ConnectorNodeDef>();
	
	/**
	 * Registers the class-level activity nodes declared on the annotation, so a duplicate among
	 * them throws during construction.
	 */
	WorkflowTemplateInfo(WorkflowTemplateDef workflowTemplateDef) {
		this.workflowTemplateDef = workflowTemplateDef;
		for(ActivityNodeDef nodeDef : workflowTemplateDef.activityNodes()) {
			addActivityNodeDef(nodeDef);
		}
	}
	
	/**
	 * Both checks run before any change, so a rejected definition leaves the object unchanged. The
	 * first check gives a same-kind duplicate message, and the second catches clashes with robot
	 * or connector ids. For example, after robot "approve" is added, activity "approve" passes the
	 * first check but fails the second.
	 */
	void addActivityNodeDef(ActivityNodeDef newNodeDef) {
		if(activityNodeDefs.containsKey(newNodeDef.nodeId())) {
			throw new ConfigurationException("Duplicate ActivityNodeDef with same node id:" + newNodeDef.nodeId());
		}
		if(nodeIdSet.contains(newNodeDef.nodeId())) {
			throw new ConfigurationException("Node Id is conflicted with other:" + newNodeDef.nodeId());
		}
		
		activityNodeDefs.put(newNodeDef.nodeId(), new ActivityNodeInfo(this, newNodeDef));
		nodeIdSet.add(newNodeDef.nodeId());
	}
	
	/**
	 * Applies the same two checks as addActivityNodeDef, but stores the annotation itself without
	 * wrapping it.
	 */
	void addRobotNodeDef(RobotNodeDef newNodeDef) {
		if(robotNodeDefs.containsKey(newNodeDef.nodeId())) {
			throw new ConfigurationException("Duplicate RobotNodeDef with same node id:" + newNodeDef.nodeId());
		}
		if(nodeIdSet.contains(newNodeDef.nodeId())) {
			throw new ConfigurationException("Node Id is conflicted with other:" + newNodeDef.nodeId());
		}
		
		robotNodeDefs.put(newNodeDef.nodeId(), newNodeDef);
		nodeIdSet.add(newNodeDef.nodeId());
		
		
	}
	
	void addConnectorNodeDef(ConnectorNodeDef newNodeDef) {
		if(connectorNodeDefs.containsKey(newNodeDef.nodeId())) {
			throw new ConfigurationException("Duplicate ConnectorNodeDef with same node id:" + newNodeDef.nodeId());
		}
		if(nodeIdSet.contains(newNodeDef.nodeId())) {
			throw new ConfigurationException("Node Id is conflicted with other:" + newNodeDef.nodeId());
		}
		
		connectorNodeDefs.put(newNodeDef.nodeId(), newNodeDef);
		nodeIdSet.add(newNodeDef.nodeId());
	}

	public String getTemplateId() {
		return getWorkflowTemplateDef().templateId();
	}
	
	public WorkflowTemplateDef getWorkflowTemplateDef() {
		return workflowTemplateDef;
	}
	
	/**
	 * The returned view is read-only but tracks the live map, so nodes added later show up in it.
	 */
	public Collection<ActivityNodeInfo> getActivityNodeInfos() {
		return Collections.unmodifiableCollection(activityNodeDefs.values());
	}
	
	public Collection<RobotNodeDef> getRobotNodeDefs() {
		return Collections.unmodifiableCollection(robotNodeDefs.values());
	}
	
	public Collection<ConnectorNodeDef> getConnectorNodeDefs() {
		return Collections.unmodifiableCollection(connectorNodeDefs.values());
	}
	
	/**
	 * Throws rather than returning null for an unknown id; use haveActivityNodeInfo to test first.
	 */
	public ActivityNodeInfo getActivityNodeInfo(String nodeId) {
		ActivityNodeInfo nodeInfo = activityNodeDefs.get(nodeId);
		if(nodeInfo != null) {
			return nodeInfo;
		}
		throw new ConfigurationException("Cannot found ActivityNodeInfo by node id:" + nodeId);
	}
	
	public boolean haveActivityNodeInfo(String nodeId) {
		return activityNodeDefs.containsKey(nodeId);
	}
	
	public RobotNodeDef getRobotNodeInfo(String nodeId) {
		RobotNodeDef nodeInfo = robotNodeDefs.get(nodeId);
		if(nodeInfo != null) {
			return nodeInfo;
		}
		throw new ConfigurationException("Cannot found RobotNodeDef by node id:" + nodeId);
	}
	
	public boolean haveRobotNodeInfo(String nodeId) {
		return robotNodeDefs.containsKey(nodeId);
	}
	
	public ConnectorNodeDef getConnectorNodeInfo(String nodeId) {
		ConnectorNodeDef nodeInfo = connectorNodeDefs.get(nodeId);
		if(nodeInfo != null) {
			return nodeInfo;
		}
		throw new ConfigurationException("Cannot found ConnectorNodeDef by node id:" + nodeId);
	}
	
	public boolean haveConnectorNodeInfo(String nodeId) {
		return connectorNodeDefs.containsKey(nodeId);
	}
	
	/**
	 * Builds a new array on every call, with one view per group in declaration order. Each view is
	 * given null as its second constructor argument.
	 */
	public RelatedObjectGroupDefView[] getRelatedObjectGroupDefViews() {
		RelatedObjectGroupDefView[] views = new RelatedObjectGroupDefView[workflowTemplateDef.relatedObjectGroupDefs().length];
		for(int i = 0; i < views.length; i++) {
			views[i] = new RelatedObjectGroupDefViewImpl(workflowTemplateDef.relatedObjectGroupDefs()[i], null);
		}
		return views;
	}
	
	
	public RelatedObjectGroupDefView getRelatedObjectGroupDefView(String groupId) {
		return new RelatedObjectGroupDefViewImpl(getRelatedObjectGroupDef( groupId), null);
	}
	
	/**
	 * Linear scan that returns the first group whose id equals the argument. A null argument
	 * matches nothing and ends in the exception.
	 */
	RelatedObjectGroupDef getRelatedObjectGroupDef(String groupId) {
		WorkflowTemplateDef templateDef = getWorkflowTemplateDef();
		RelatedObjectGroupDef[] rogds = templateDef.relatedObjectGroupDefs();
		for(RelatedObjectGroupDef trogd : rogds) {
			String gid = trogd.groupId();
			if(gid.equals(groupId)) {
				return trogd;
			}
		}
		
		throw new ConfigurationException("Cannot found RelatedObjectGroupDef by group id:" + groupId);
	}
	

	/**
	 * Same scan as getRelatedObjectGroupDef, but over the attachment groups. An unknown or null id
	 * throws.
	 */
	public AttachmentGroupDef getAttachmentGroupDef(String groupId) {
		WorkflowTemplateDef templateDef = getWorkflowTemplateDef();
		AttachmentGroupDef[] groupDefs = templateDef.attachmentGroupDefs();
		for(AttachmentGroupDef groupDef : groupDefs) {
			String gid = groupDef.groupId();
			if(gid.equals(groupId)) {
				return groupDef;
			}
		}
		
		throw new ConfigurationException("Cannot found AttachmentGroupDef by group id:" + groupId);
	}
	
}
