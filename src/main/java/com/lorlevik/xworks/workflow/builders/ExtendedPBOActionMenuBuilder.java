/*
 * Extends the workflow task's primary business object action menu so that, for activity nodes
 * whose customized task tab is enabled, the menu is pointed at the XWorksPBOActionMenu address on
 * the server codebase. It reads the work item's node definition from the workflow template
 * service, then resolves the primary business object, its container and the action model name for
 * its type. When these are all found, it stores the oid, container, model name and address as
 * params attributes and sets the view again from those params. Access enforcement is switched off
 * for these lookups and its previous state is restored in the finally block on every return path.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;
import com.lorlevik.netmarkets.workflow.taskformtemplates.NmTaskFormTemplatesHelper;
import com.lorlevik.windchill.enterprise.workflow.mvc.builders.PBOActionMenuBuilder;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.annotation.CustomizedTaskTab;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.fc.PersistentReference;
import wt.inf.container.WTContained;
import wt.session.SessionServerHelper;
import wt.type.Typed;
import wt.util.WTException;
import wt.util.WTProperties;
import wt.workflow.work.WorkItem;

@ComponentBuilder(value = "workflowTask.pboAction")
@OverrideComponentBuilder
public class ExtendedPBOActionMenuBuilder extends PBOActionMenuBuilder {

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        MultiComponentConfig mconfig = (MultiComponentConfig) super.buildComponentConfig(params);
        // A "url" attribute is set further down, so when it is already present the parent config
        // is returned without repeating the work.
        String downloadUrl = (String) params.getAttribute("url");
        if (StringUtils.isNotBlank(downloadUrl)) {
            return mconfig;
        }

        // setAccessEnforced returns the prior setting, which the finally block puts back even
        // after an early return or an exception.
        boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);

        try {
            Object contextObj = params.getContextObject();

            // A null context object reaches the null check below and returns the parent config
            // unchanged.
            WorkItem workitem = (WorkItem) contextObj;
            if (workitem == null) {
                return mconfig;
            }

            WorkflowTemplateInfoService templateService = XWorksHelper.getWorkflowTemplateInfoService();
            ActivityNodeInfo nodeDef = templateService.getActivityNodeInfo(workitem);

            if (nodeDef == null) {
                return mconfig;
            }

            // Nodes without the customized task tab enabled keep the parent's menu.
            CustomizedTaskTab customizedTaskTab = nodeDef.getActivityNodeDef().customizedTaskTab();
            if (!customizedTaskTab.enabled()) {
                return mconfig;
            }

            PersistentReference pboRef = workitem.getPrimaryBusinessObject();
            Persistable pbo = null;

            if (pboRef != null) {
                pbo = pboRef.getObject();
            }

            if (pbo == null) {
                return mconfig;
            }

            // Reading server properties can throw IOException, which is rethrown below wrapped in
            // a WTException.
            WTProperties serverProperties = WTProperties.getServerProperties();
            String serverBaseUrl = serverProperties.getProperty("wt.server.codebase");
            // The address is the "wt.server.codebase" property followed by
            // "/ptc1/XWorksPBOActionMenu".
            String downloadLink = serverBaseUrl + "/ptc1/XWorksPBOActionMenu";

            NmOid pboOid = new NmOid(pbo.getPersistInfo().getObjectIdentifier());
            // The container reference string is later sent prefixed with "OR:" as the
            // "ContainerOid" attribute.
            String container = ((WTContained) pbo).getContainerReference().toString();

            StringBuffer actionModelName = null;
            String internalTypeName = ObjectTypeUtils.getInternalTypeName((Typed) pbo);
            String fullTypeName = ObjectTypeUtils.getFullTypeName(internalTypeName);

            // The action model is looked up from the primary object's full type name; no model or
            // an unnamed one leaves actionModelName null, and the parent view is kept.
            NmHTMLActionModel model = NmTaskFormTemplatesHelper.getSubjectActionModel(fullTypeName);
            if (model != null && model.getName() != null) {
                actionModelName = new StringBuffer(model.getName());
            }

            if ((container != null && actionModelName != null) && downloadLink != null) {
                params.setAttribute("oid", pboOid);
                params.setAttribute("ContainerOid", "OR:" + container);
                params.setAttribute("actionModelName", actionModelName);
                params.setAttribute("url", downloadLink);

                // The view is set only after all four attributes are stored, so getView sees them.
                mconfig.setView(getView(params));
            }
        } catch (IOException e) {
            throw new WTException(e);
        } finally {
            SessionServerHelper.manager.setAccessEnforced(accessEnforced);
        }

        return mconfig;
    }
}
