/*
 * Finds and runs the robot expression classes bound to the workflow node that is currently
 * executing. The one-argument runExpressions does four things in order: it locates the WfProcess
 * in the context, recovers the robot template id from the call stack, reads the node id from that
 * template's description, and takes the template id from the process's template info. It then
 * delegates to the three-argument form. That form looks up the node's RobotNodeDef and runs each
 * listed RobotExpressions class in array order, passing the node id and the original context.
 */
package com.lorlevik.xworks.workflow.expressions;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.workflow.annotation.RobotNodeDef;
import com.lorlevik.xworks.workflow.template.TemplateAndNodeIdUtils;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.Assert;

import wt.fc.ObjectReference;
import wt.workflow.definer.WfExprRobotTemplate;
import wt.workflow.engine.WfProcess;

/**
 * Robot执行类，用户无需关心
 *
 */
public class RobotExecutor {
	
	public final static void runExpressions(Object[] context) throws Exception {
        Assert.notNull(context, "context cannot be null!");
        
        // 上下文中包含WfProcess
        WfProcess process = null;
        for (Object obj : context) {
        	if (obj instanceof ObjectReference) {
        		ObjectReference ref = (ObjectReference) obj;
        		// The class is compared with equals, so only a reference whose class is exactly
        		// WfProcess counts, and the first such reference in the context wins.
        		if (WfProcess.class.equals(ref.getReferencedClass())) {
        			process = (WfProcess) ref.getObject();
        			break;
        		}
        	}
        }
        if (process == null) {
        	throw new ConfigurationException("Cannot get WfProcess from context!");
        }
        
        // 计算当前正在执行的Robot对应的WfExprRobotTemplate
        long robotTemplateId = 0;
        // A fresh exception captures the current call stack, which is scanned from the innermost
        // frame outward for the first class matching EXPR_CLASSNAME_PATTERN; for example,
        // wt.workflow.expr.WfExpression4521 yields robot template id 4521.
        Exception e = new Exception();
        StackTraceElement[] stack = e.getStackTrace();
        for (StackTraceElement s : stack) {
        	Matcher matcher = EXPR_CLASSNAME_PATTERN.matcher(s.getClassName());
        	if (matcher.matches()) {
        		String id = matcher.group(1);
        		robotTemplateId = Long.parseLong(id);
        		break;
        	}
        }
        
        // Zero means no frame matched; a class whose digits parse to 0 also ends up here.
        if (robotTemplateId == 0) {
        	throw new ConfigurationException("No WfExpression class found in stack!");
        }
        
        WfExprRobotTemplate robotTemplate = (WfExprRobotTemplate) ObjectReferenceUtils
    			.getPersistable("OR:wt.workflow.definer.WfExprRobotTemplate:" + robotTemplateId, false);
        // The node id comes from the robot template's description, while the template id comes
        // from the running process, so both must agree with the registered template info.
        String nodeId = TemplateAndNodeIdUtils.getTemplateOrNodeId(robotTemplate.getDescription());
        if (nodeId == null) {
        	throw new ConfigurationException("No NODE_ID in description of WfExprRobotTemplate:" + robotTemplate.getName());
        }
        
        WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoByWfProcess(process);
        if (templateInfo == null) {
        	throw new ConfigurationException("Cannot get WorkflowTemplateInfo by WfProcess:" + process);
        }
        
        runExpressions(templateInfo.getTemplateId(), nodeId, context);
    }
    
    public final static void runExpressions(String workflowTemplateId, String nodeId, Object[] context) throws Exception {
    	WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(workflowTemplateId);
    	if (templateInfo == null) {
    		throw new ConfigurationException("Cannot get WorkflowTemplateInfo by template id:" + workflowTemplateId);
    	}
    	
    	RobotNodeDef robotDef = templateInfo.getRobotNodeInfo(nodeId);
    	for (Class<? extends RobotExpressions> clazz : robotDef.expressions()) {
    		RobotExpressions expr = XWorksHelper.getObjectInstance(clazz);
    		// Calls the two-argument execute, so implementations that override only the deprecated
    		// execute(Object[]) still run through its default forwarding; an exception from one
    		// expression stops the remaining ones.
    		expr.execute(nodeId, context);
    	}
    }
    
    public static final Pattern EXPR_CLASSNAME_PATTERN = Pattern.compile("^wt\\.workflow\\.expr\\.WfExpression([0-9]+)$");
}
