/*
 * Builds a table of the promotion notices associated with the page's context object.
 * buildComponentConfig defines a labelled table with a fixed column order. buildComponentData
 * fetches the rows by asking RelatedObjectGroupService for the context object's associated primary
 * business objects of the promotion notice class. The service must be injected through its setter
 * before any data is built, because buildComponentData calls it without a null check.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;

import java.util.List;

import wt.fc.Persistable;
import wt.maturity.PromotionNotice;
import wt.session.SessionHelper;
import wt.type.Typed;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Builder for associated promotion notice table
 */
@ComponentBuilder("com.lorlevik.xworks.promotion.builders.AssociatedPromotionNoticeTableBuilder")

public class AssociatedPromotionNoticeTableBuilder extends AbstractComponentBuilder {

    // JCA component resource bundles
    private static final String COMPONENT_RB_RESOURCE = "com.lorlevik.core.ui.componentRB";
    /**
     * Reads the shared component resource bundle; it supplies the labels for the name, state and
     * container name columns.
     */
    private ClientMessageSource msgSourceComponentRB = new ResourceBundleClientMessageSource(COMPONENT_RB_RESOURCE);
    /**
     * Has no default value and is set only through setRelatedObjectGroupService.
     */
    private RelatedObjectGroupService relatedObjectGroupService;

    public void setRelatedObjectGroupService(RelatedObjectGroupService relatedObjectGroupService) {
        this.relatedObjectGroupService = relatedObjectGroupService;
    }

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        ComponentConfigFactory factory = getComponentConfigFactory();
        TableConfig tableConfig = factory.newTableConfig();

        // localized table label
        tableConfig.setLabel(WTMessage.getLocalizedMessage(promotionResource.class.getName(), "related_process_application_form", null, SessionHelper.getLocale()));
        // Columns appear in the order addColumns adds them, from the type icon through to the
        // actions column.
        addColumns(tableConfig, factory);
        return tableConfig;
    }

    @Override
    public Object buildComponentData(ComponentConfig componentConfig, ComponentParams componentParams) throws Exception {
        // Throws ConfigurationException when the page context is not a Persistable, so placing
        // this table on such a page fails here before the service is called.
        Persistable contextObject = this.getContextObject(componentParams);
        // The PromotionNotice class name narrows the service lookup to promotion notices, and the
        // returned list is passed on unchanged as the table data.
        List<Typed> pboList = relatedObjectGroupService.getAssociatedPrimaryBusinessObjects(contextObject, PromotionNotice.class.getName());
        return pboList;
    }

    /**
     * Add columns to the table.
     */
    private void addColumns(TableConfig tableConfig, ComponentConfigFactory factory) {
        // Object Type Icon column
        ColumnConfig colTypeIcon = factory.newColumnConfig("type_icon", true);
        tableConfig.addComponent(colTypeIcon);

        // Number column
        ColumnConfig colNumber = factory.newColumnConfig("number", true);
        tableConfig.addComponent(colNumber);

        // Name column
        ColumnConfig colName = factory.newColumnConfig("name", true);
        // Only the name, state and container name columns take labels from the component bundle;
        // the other columns get no label set here.
        colName.setLabel(msgSourceComponentRB.getMessage("NAME"));
        tableConfig.addComponent(colName);

        // Info icon with link
        ColumnConfig colInfoPageAction = factory.newColumnConfig("infoPageAction", false);
        // This column is rendered through the infoPageAction data utility rather than from an
        // attribute value.
        colInfoPageAction.setDataUtilityId("infoPageAction");
        tableConfig.addComponent(colInfoPageAction);

        // State column
        ColumnConfig colState = factory.newColumnConfig("state", true);
        colState.setLabel(msgSourceComponentRB.getMessage("STATE"));
        tableConfig.addComponent(colState);

        // Creator column
        ColumnConfig creator = factory.newColumnConfig("creator", true);
        tableConfig.addComponent(creator);

        // Context column - Container Name
        ColumnConfig colContainerName = factory.newColumnConfig("containerName", true);
        colContainerName.setLabel(msgSourceComponentRB.getMessage("CONTAINER_NAME"));
        tableConfig.addComponent(colContainerName);

        // Organization Id column
        ColumnConfig colOrgId = factory.newColumnConfig("orgid", true);
        tableConfig.addComponent(colOrgId);

        // Create Date column
        ColumnConfig createStamp = factory.newColumnConfig("thePersistInfo.createStamp", true);
        tableConfig.addComponent(createStamp);

        // Actions column with an empty action model
        ColumnConfig colActions = factory.newColumnConfig("nmActions", false);
        ((JcaColumnConfig) colActions).setDescriptorProperty("actionModel", "EMPTY_ACTION_MODEL");
        // The actions column is bound to EMPTY_ACTION_MODEL by the cast above, which relies on the
        // factory returning a JcaColumnConfig.
        tableConfig.addComponent(colActions);
    }

    /**
     * A null context also fails the instanceof test, and the exception message then shows
     * contextObject=null.
     */
    private Persistable getContextObject(ComponentParams params) {
        Object obj = params.getContextObject();
        if (!(obj instanceof Persistable)) {
            throw new ConfigurationException("context object is not a Persistable object, contextObject=" + obj);
        }
        return (Persistable) obj;
    }

}
