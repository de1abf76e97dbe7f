/*
 * Builds an in-memory registry of workflow template definitions from configuration classes when
 * the container starts, then answers lookups against it. afterPropertiesSet loads each configured
 * class, takes its WorkflowTemplateDef annotation and hands it to processAnnotation. That method
 * validates ids, builds a WorkflowTemplateInfo from the class-level activity nodes plus node
 * annotations on declared fields, and registers the result under both template id and template
 * name. Lookups from Windchill objects first obtain ids through the injected parser, return null
 * when either id is missing, and otherwise resolve by id. Both setters must be called before
 * afterPropertiesSet, and the plain HashMaps are filled only during that step.
 */
package com.lorlevik.xworks.workflow.template;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.ConnectorNodeDef;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.RobotNodeDef;
import com.lorlevik.xworks.workflow.annotation.WorkflowTemplateDef;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.InitializingBean;

import wt.fc.ObjectReference;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

/**
 * 
 * 处理指定的配置类, 提供对工作流模板的操作
 *
 */
public class WorkflowTemplateInfoServiceImpl implements WorkflowTemplateInfoService, InitializingBean {

	/**
	 * One or more word characters (letters, digits, underscore), matched against the whole string.
	 * "A_1" passes; "a-1" or "a.1" fails.
	 */
	private static final Pattern ID_PATTERN = Pattern.compile("^\\w+$");
	
	private List<String> processConfigClassName;
	
	/**
	 * Keyed by template id, as its use in processAnnotation and getWorkflowTemplateInfoById shows.
	 */
	private Map<String, WorkflowTemplateInfo> nodeIdToInfoMap = new HashMap<String, WorkflowTemplateInfo>();
	
	private Map<String, WorkflowTemplateInfo> nameToInfoMap = new HashMap<String, WorkflowTemplateInfo>();
	
	private TemplateAndNodeIdParser templateAndNodeIdParser;
	
	public void setTemplateAndNodeIdParser(TemplateAndNodeIdParser templateAndNodeIdParser) {
		this.templateAndNodeIdParser = templateAndNodeIdParser;
	}
	
	public void setProcessConfigClassName(List<String> processConfigClassName) {
		this.processConfigClassName = processConfigClassName;
	}

	@Override
	public WorkflowTemplateInfo getWorkflowTemplateInfoByWfProcess(
			WfProcess process) {
		// A null id from the parser gives null, while an id that is present but unregistered
		// throws from getWorkflowTemplateInfoById.
		String templateId = templateAndNodeIdParser.getTemplateId(process);
		if(templateId == null) {
			return null;
		}
		return getWorkflowTemplateInfoById(templateId);
	}
	
	@Override
	public WorkflowTemplateInfo getWorkflowTemplateInfoByName(
			String workflowTemplateName) {
		WorkflowTemplateInfo info = nameToInfoMap.get(workflowTemplateName);
		if(info == null) {
			throw new ConfigurationException("Cannot found WorkflowTemplateInfo by template name:" + workflowTemplateName);
		}
		return info;
	}

	@Override
	public WorkflowTemplateInfo getWorkflowTemplateInfoById(
			String workflowTemplateId) {
		WorkflowTemplateInfo info = nodeIdToInfoMap.get(workflowTemplateId);
		if(info == null) {
			throw new ConfigurationException("Cannot found WorkflowTemplateInfo by template id:" + workflowTemplateId);
		}
		return info;
	}
	

	@Override
	public WorkflowTemplateInfo getWorkflowTemplateInfoByWorkItem(
			WorkItem workitem) {
		String templateId = templateAndNodeIdParser.getTemplateId(workitem);
		if(templateId == null) {
			return null;
		}
		return getWorkflowTemplateInfoById(templateId);
	}

	@Override
	public ActivityNodeInfo getActivityNodeInfo(String wfProcessTemplateId,
			String nodeId) {
		// Either an unknown template id or an unknown node id ends in ConfigurationException
		// rather than null.
		WorkflowTemplateInfo templateInfo = getWorkflowTemplateInfoById(wfProcessTemplateId);
		ActivityNodeInfo nodeInfo = templateInfo.getActivityNodeInfo(nodeId);
		return nodeInfo;
	}

	@Override
	public ActivityNodeInfo getActivityNodeInfo(WorkItem workitem) {
		// Both ids are fetched before the null check. A missing id gives null, but ids that are
		// present and unregistered throw.
		String templateId = templateAndNodeIdParser.getTemplateId(workitem);
		String nodeId = templateAndNodeIdParser.getNodeId(workitem);
		if(templateId == null || nodeId == null) {
			return null;
		}
		return getActivityNodeInfo(templateId, nodeId);
	}

	@Override
	public ActivityNodeInfo getActivityNodeInfo(
			ObjectReference objectReference) {
		String templateId = templateAndNodeIdParser.getTemplateId(objectReference);
		String nodeId = templateAndNodeIdParser.getNodeId(objectReference);
		if(templateId == null || nodeId == null) {
			return null;
		}
		return getActivityNodeInfo(templateId, nodeId);
	}

	@Override
	public ActivityNodeInfo getActivityNodeInfo(WfAssignedActivity activity) {
		String templateId = templateAndNodeIdParser.getTemplateId(activity);
		String nodeId = templateAndNodeIdParser.getNodeId(activity);
		if(templateId == null || nodeId == null) {
			return null;
		}
		return getActivityNodeInfo(templateId, nodeId);
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Classes are processed in list order, and the first failure aborts start-up.
		// ClassNotFoundException from Class.forName propagates unchanged.
		for(String className : processConfigClassName) {
			Class<?> clazz = Class.forName(className);
			Annotation[] annotations = clazz.getAnnotations();
			boolean found = false;
			for(Annotation anno : annotations) {
				if(anno instanceof WorkflowTemplateDef) {
					processAnnotation((WorkflowTemplateDef) anno, clazz);
					found = true;
					break;
				}
			}
			if(!found) {
				throw new ConfigurationException("Cannot found any WorkflowTemplateDef annotations in class " + className);
			}
		}
	}

	private void processAnnotation(WorkflowTemplateDef workflowTemplateDef, Class<?> clazz) {
		// The template id is validated before anything is built, so an invalid id fails before
		// group or node checks.
		checkTemplateId(workflowTemplateDef.templateId());
		for(RelatedObjectGroupDef groupDef : workflowTemplateDef.relatedObjectGroupDefs()) {
			// Every related-object group must list at least one supported type; a group with an
			// empty supportedTypes array stops registration.
			if(groupDef.supportedTypes().length == 0) {
				throw new ConfigurationException("No supportedTypes defined for " + groupDef);
			}
		}
		// the constructor already registers the template's own activity nodes
		WorkflowTemplateInfo info = new WorkflowTemplateInfo(workflowTemplateDef);
		// These ids are checked only after construction, so a duplicate among class-level nodes is
		// reported before a badly formed id.
		for(ActivityNodeDef nodeDef : workflowTemplateDef.activityNodes()) {
			checkNodeId(nodeDef.nodeId());
		}
		
		// Only fields declared directly on this class are scanned, including private ones, not
		// inherited ones. A field carrying several node annotations registers each of them, and
		// they must all have different ids.
		Field[] fields = clazz.getDeclaredFields();
		for(Field field : fields) {
			Annotation[] annos = field.getAnnotations();
			for(Annotation anno : annos) {
				if(anno instanceof ActivityNodeDef) {
					ActivityNodeDef nodeDef = (ActivityNodeDef) anno;
					checkNodeId(nodeDef.nodeId());
					info.addActivityNodeDef(nodeDef);
				}
				
				if(anno instanceof RobotNodeDef) {
					RobotNodeDef nodeDef = (RobotNodeDef) anno;
					checkNodeId(nodeDef.nodeId());
					info.addRobotNodeDef(nodeDef);
				}
				
				if(anno instanceof ConnectorNodeDef) {
					ConnectorNodeDef nodeDef = (ConnectorNodeDef) anno;
					checkNodeId(nodeDef.nodeId());
					info.addConnectorNodeDef(nodeDef);
				}
			}
		}
		
		if(info.getActivityNodeInfos().isEmpty()) {
		}
		
		// Map.put returns the previous value, so a non-null result means another configured class
		// already used this template id.
		if(nodeIdToInfoMap.put(workflowTemplateDef.templateId(), info) != null) {
			throw new ConfigurationException("Duplicate WorkflowTemplateDef with same template id:" + workflowTemplateDef.templateId());
		}
		
		// Template names must also be unique across all configured classes, because
		// getWorkflowTemplateInfoByName looks templates up by name.
		if(nameToInfoMap.put(workflowTemplateDef.templateName(), info) != null) {
			throw new ConfigurationException("Duplicate WorkflowTemplateDef with same template name:" + workflowTemplateDef.templateName());
		}
	}
	
	
	private void checkTemplateId(String id) {
		if(!ID_PATTERN.matcher(id).matches()) {
			throw new ConfigurationException("Invalid template id:" + id + ", only letters and number are supported.");
		}
	}
	
	private void checkNodeId(String id) {
		if(!ID_PATTERN.matcher(id).matches()) {
			throw new ConfigurationException("Invalid Node id:" + id + ", only letters and number are supported.");
		}
	}

}
