/*
 * Resolves which RoutingExpression class governs a workflow node, instantiates it and returns its
 * checked route result. Activity routing derives both the node id and the template from the
 * process reference in context slot 0. Connector routing takes the node id as a parameter and gets
 * the template id either from that process or from the caller. Every path that returns ends in
 * invokeRoutingExpr, which passes the node id to the expression and accepts only a non-null String
 * or Vector.
 */
package com.lorlevik.xworks.workflow.expressions;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;
import com.lorlevik.xworks.workflow.annotation.ConnectorNodeDef;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.TemplateAndNodeIdUtils;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;

import java.util.Vector;

import wt.fc.ObjectReference;
import wt.workflow.engine.WfProcess;

/**
 * 执行路由规则，用户无需关心
 * 
 *
 */
public class RoutingExecutor {
    /**
     * 执行routing规则
     * @param context   上下文
     * @return          返回路由结果
     * @throws Exception
     */
    public static Object runActivityExpression(Object[] context) throws Exception{
        return runExpression(context);
    }


    /**
     *
     * @param nodeId  nodeid
     * @param context 上下文
     * @return 返回路由结果
     * @throws Exception
     */
    public static Object runConnectorExpression(String nodeId, Object[] context) throws Exception{
        return runExpression(nodeId, context);
    }

    /**
     *
     * @param templateId  流程模板id
     * @param nodeId   流程nodeid
     * @param context 上下文
     * @return 返回路由结果
     * @throws Exception
     */
    public static Object runConnectorExpression(String templateId, String nodeId, Object[] context) throws Exception{
        return runExpression(templateId,nodeId,context);
    }

    /**
     * For an activity, the node id is derived from the self reference itself and the template info
     * is found through the owning process rather than by template id; only activity definitions
     * are consulted here.
     */
    public static Object runExpression(Object[] context) throws Exception{
        // 获取当前流程模板实例,nodeid
        ObjectReference self = (ObjectReference) context[0];
        WfProcess process = WorkflowUtils.getWfProcess(self);
        String nodeId = TemplateAndNodeIdUtils.getNodeId(self);
        WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoByWfProcess(process);
        ActivityNodeInfo activityInfo = templateInfo.getActivityNodeInfo(nodeId);
        //创建RoutingExpression  执行用户自定义的判断逻辑
        RoutingExpression routingExpr = ObjectUtils.createNewInstance(activityInfo.getActivityNodeDef().routingExpression());
        return invokeRoutingExpr(nodeId,routingExpr, context);
    }

    /**
     * The caller supplies the node id; only the template id is derived from the process that owns
     * the self reference in slot 0.
     */
    public static Object runExpression(String nodeId,Object[] context) throws Exception{
        ObjectReference self = (ObjectReference) context[0];
        WfProcess process = WorkflowUtils.getWfProcess(self);
        String templateId = TemplateAndNodeIdUtils.getTemplateId(process);
        return runExpression(templateId,nodeId,context);
    }

    /**
     * Activity definitions are checked first, so a node id registered as both activity and
     * connector uses the activity's routing expression; an id registered as neither raises
     * ConfigurationException.
     */
    public static Object runExpression(String workflowTemplateId,String nodeId,Object[] context) throws Exception{
        WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(workflowTemplateId);
        if(templateInfo.haveActivityNodeInfo(nodeId)){
            ActivityNodeInfo activityInfo = templateInfo.getActivityNodeInfo(nodeId);
            //创建RoutingExpression  执行用户自定义的判断逻辑
            RoutingExpression routingExpr = ObjectUtils.createNewInstance(activityInfo.getActivityNodeDef().routingExpression());
            return invokeRoutingExpr(nodeId,routingExpr, context);
        }else if(templateInfo.haveConnectorNodeInfo(nodeId)){
            ConnectorNodeDef connectorNodeDef = templateInfo.getConnectorNodeInfo(nodeId);

            RoutingExpression routingExpr = ObjectUtils.createNewInstance(connectorNodeDef.routingExpression());
            return invokeRoutingExpr(nodeId,routingExpr,context);
        }else{
            throw new ConfigurationException("Cannot found ActivityNodeInfo or ConnectorNodeDef by template id "+workflowTemplateId+" and node id "+nodeId);
        }
    }




    /**
     * Calls the two-argument getRouteResult, whose default forwards to the one-argument form, so
     * expressions that override only getRouteResult(Object[]) are still invoked.
     */
    private static Object invokeRoutingExpr(String nodeId,RoutingExpression routingExpr,Object[] context) throws Exception{
        //执行路由规则，返回路由结果
        Object result = routingExpr.getRouteResult(nodeId, context);
        if (result == null) {
            throw new ConfigurationException("Routing result cannot be null, please return an instance of java.lang.String or java.util.Vector!");
        }
        // The check tests for the concrete Vector class: returning an ArrayList of route names is
        // rejected here, although a Vector holding the same names passes.
        if (!(result instanceof String) && !(result instanceof Vector)) {
            throw new ConfigurationException("The object type of routing result is invalid:" + result);
        }
        return result;
    }

}
