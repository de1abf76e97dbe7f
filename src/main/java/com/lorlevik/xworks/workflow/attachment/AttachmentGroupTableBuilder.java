/*
 * Builds the attachment table for one attachment group of the work item passed as the context
 * object, with the group chosen by the groupId request parameter. The config side reads the work
 * item's workflow template and gets the group definition. It then lets the group's
 * TableConfigBuilder class supply the table and its ActionModelResolver class name the toolbar.
 * The data side asks AttachmentGroupService for the group's content items. Both services come in
 * through setters.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.ActionModelResolver;
import com.lorlevik.xworks.workflow.TableConfigBuilder;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * 根据不同的<code>groupId</code>属性显示不同task的附件表格。
 *
 *
 */
@ComponentBuilder("com.lorlevik.xworks.workflow.attachment.AttachmentGroupTableBuilder")
public class AttachmentGroupTableBuilder extends AbstractComponentBuilder {
    private static final String TABLE_ID = "com.lorlevik.xworks.workflow.attachment.AttachmentGroupTableBuilder";

    private AttachmentGroupService attachmentGroupService;
    private WorkflowTemplateInfoService workflowTemplateInfoService;

    public void setAttachmentGroupService(AttachmentGroupService attachmentGroupService) {
        this.attachmentGroupService = attachmentGroupService;
    }

    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService workflowTemplateInfoService) {
        this.workflowTemplateInfoService = workflowTemplateInfoService;
    }

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        return getTableConfig(params);
    }

    private ComponentConfig getTableConfig(ComponentParams params) throws WTException {
        WorkItem workitem = (WorkItem) params.getContextObject();
        WorkflowTemplateInfo templateInfo = workflowTemplateInfoService.getWorkflowTemplateInfoByWorkItem(workitem);
        // A work item with no template info fails config building with a ConfigurationException
        // instead of showing an empty table.
        if (templateInfo == null) {
            throw new ConfigurationException("Cannot get WorkflowTemplateInfo by workitem " + workitem);
        }

        String attachmentGroupId = (String) params.getParameter("groupId");
        AttachmentGroupDef attachmentGroupDef = templateInfo.getAttachmentGroupDef(attachmentGroupId);
        Class<? extends TableConfigBuilder> clazz = attachmentGroupDef.tableConfigBuilder();
        TableConfigBuilder builder = XWorksHelper.getObjectInstance(clazz);

        ComponentConfigFactory factory = this.getComponentConfigFactory();
        // The group's builder starts from a fresh table config from the factory, and the config it
        // returns is the one that gets the id and action model.
        TableConfig tableConfig = builder.buildTableConfig(params, factory, factory.newTableConfig());
        // The id joins the fixed prefix, the template id and the group id: for template T and
        // group g it ends in |T.g, so each template and group gets its own id.
        tableConfig.setId(TABLE_ID + '|' + templateInfo.getWorkflowTemplateDef().templateId() + '.' + attachmentGroupDef.groupId());

        Class<? extends ActionModelResolver> resolverClazz = attachmentGroupDef.actionModelResolver();
        ActionModelResolver resolver = XWorksHelper.getObjectInstance(resolverClazz);
        String actionModel = resolver.getActionModelName(params);
        tableConfig.setActionModel(actionModel);

        return tableConfig;
    }

    /**
     * Returns the group's content items; the list is empty when the work item has no activity node
     * info.
     */
    public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
        WorkItem workitem = (WorkItem) params.getContextObject();
        String attachmentGroupId = (String) params.getParameter("groupId");

        return attachmentGroupService.getAttachments(workitem, attachmentGroupId);
    }

}
