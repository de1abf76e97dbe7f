/*
 * Configures related-object group tables by placing a seed-status column before the base builder's
 * columns and an optional annotation column after them. Whether the annotation column appears is
 * decided in two places. addColumnConfig reads the group definition view from the component
 * params. createConfigurableTable looks up the group definition by the template and group IDs
 * parsed from the table ID and passes its flag to RelatedObjectGroupTableViews.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import org.apache.commons.lang.StringUtils;

import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

public class DefaultRelatedObjectTableConfigBuilder extends BaseObjectTableConfigBuilder
{

    /**
     * Client message source over relatedObjectResource, used here for the annotation column label.
     */
    private static final ClientMessageSource relatedObjectResourceRB = new ResourceBundleClientMessageSource(relatedObjectResource.class.getName());

    @Override
    protected void addColumnConfig(ComponentParams params, ComponentConfigFactory factory, TableConfig tableConfig) throws WTException
    {
        // This column is added before the super call so that seed status comes first; its label is
        // localized with the session locale.
        ColumnConfig seedStatus = factory.newColumnConfig("RelatedObjectSeedStatus", true);
        String label = WTMessage.getLocalizedMessage(relatedObjectResource.class.getName(), "seed_status_column_name", null,
                SessionHelper.getLocale());
        seedStatus.setLabel(label);
        tableConfig.addComponent(seedStatus);

        super.addColumnConfig(params, factory, tableConfig);

        // A missing params attribute gives null, and the annotation column is then left out.
        RelatedObjectGroupDefView groupDefView = (RelatedObjectGroupDefView) params.getAttribute("RELEATED_OBJECT_GROUP_DEF_VIEW");
        if (groupDefView != null && groupDefView.showAnnotationColumn())
        {
            ColumnConfig annotationColumn = factory.newColumnConfig("ReleatedObjectAnnotation", true);
            annotationColumn.setLabel(relatedObjectResourceRB.getMessage("RELATED_OBJECT_ANNOTATION"));
            annotationColumn.setColumnWrapped(true);
            tableConfig.addComponent(annotationColumn);
        }
    }

    @Override
    public ConfigurableTable createConfigurableTable(String tableId)
    {
        RelatedObjectGroupTableViews tableView = new RelatedObjectGroupTableViews();
        String templateId = WebUtils.getTemplateId(tableId);
        String groupId = WebUtils.getGroupId(tableId);
        // If either ID cannot be parsed from the table ID, the view is returned without setting
        // the annotation flag.
        if (StringUtils.isBlank(groupId) || StringUtils.isBlank(templateId))
        {
            return tableView;
        }

        WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(templateId);
        RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(groupId);

        tableView.setShowAnnotationColumn(groupDef.showAnnotationColumn());
        return tableView;
    }

}
