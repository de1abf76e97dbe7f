/*
 * Builds a selectable table of the process primary business objects associated with the page's
 * context object. buildComponentConfig fixes the table's localized label, id and column layout,
 * while buildComponentData resolves the context object and asks the injected finder for the rows.
 * When exactly one row comes back, it is also stored in the JCA command bean so it starts out
 * selected. The finder must be supplied through its setter before any data is built, because
 * buildComponentData dereferences it without a check.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.workflow.AssociatedProcessPboFinder;

import java.util.Collection;
import java.util.Iterator;

import wt.fc.Persistable;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

@ComponentBuilder("com.lorlevik.xworks.workflow.builders.AssociatedProcessPboTableBuilder")
public class AssociatedProcessPboTableBuilder extends AbstractComponentBuilder {
    private static final String COMPONENT_RB_RESOURCE = "com.lorlevik.core.ui.componentRB";
    /**
     * Supplies the localized labels for the NAME, STATE and CONTAINER_NAME columns; the other
     * columns keep the labels the factory gives them.
     */
    private ClientMessageSource msgSourceComponentRB = new ResourceBundleClientMessageSource(
            COMPONENT_RB_RESOURCE);
    /**
     * Stays null until setAssociatedProcessPboFinder is called, and buildComponentData calls it
     * directly, so a builder without it fails with a NullPointerException.
     */
    private AssociatedProcessPboFinder associatedProcessPboFinder;

    public void setAssociatedProcessPboFinder(
            AssociatedProcessPboFinder associatedProcessPboFinder) {
        this.associatedProcessPboFinder = associatedProcessPboFinder;
    }

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        ComponentConfigFactory factory = getComponentConfigFactory();
        TableConfig tableConfig = factory.newTableConfig();
        // The title comes from the promotion resource bundle under
        // "related_process_application_form", resolved for the current session's locale rather
        // than a fixed one.
        tableConfig.setLabel(WTMessage.getLocalizedMessage(promotionResource.class.getName(),
                "related_process_application_form", null,
                SessionHelper.getLocale()));
        tableConfig.setSelectable(true);
        tableConfig.setId("relatedProcessesTableId");
        // Columns are added last, after the table-level settings, and appear in the order
        // addColumns adds them.
        addColumns(tableConfig, factory);

        return tableConfig;
    }

    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params)
            throws Exception {

        // Throws ConfigurationException before the finder is reached if the context is not a
        // Persistable.
        Persistable contextObject = this.getContextObject(params);
        Collection<Persistable> pboCollection = this.associatedProcessPboFinder.findProcessPbo(
                contextObject);

        // if only one was found, preselect it in the command bean.
        if (pboCollection.size() == 1) {
            Iterator<Persistable> it = pboCollection.iterator();
            Persistable pbo = it.next();
            // Only JCA params carry the helper bean that holds the command bean, so other param
            // types return the rows with nothing preselected.
            if (params instanceof JcaComponentParams) {
                JcaComponentParams jcaParams = (JcaComponentParams) params;
                NmCommandBean commandBean = jcaParams.getHelperBean().getNmCommandBean();
                if (commandBean.getMap() != null) {
                    // Only a single match is preselected: with zero or two or more rows the map is
                    // left untouched and the user picks. The object is stored as an NmOid under
                    // "selectedProcessPbo".
                    commandBean.getMap().put("selectedProcessPbo", new NmOid(pbo));
                }
            }
        }

        // The finder's collection is returned as is and becomes the table rows.
        return pboCollection;
    }

    private void addColumns(TableConfig tableConfig, ComponentConfigFactory factory) {
        ColumnConfig colTypeIcon = factory.newColumnConfig("type_icon", true);
        tableConfig.addComponent(colTypeIcon);

        ColumnConfig colNumber = factory.newColumnConfig("number", true);
        tableConfig.addComponent(colNumber);

        ColumnConfig colName = factory.newColumnConfig("name", true);
        colName.setLabel(msgSourceComponentRB.getMessage("NAME"));
        tableConfig.addComponent(colName);

        // infoPageAction is rendered through the data utility of the same id instead of a plain
        // attribute value.
        ColumnConfig colInfoPageAction = factory.newColumnConfig("infoPageAction", false);
        colInfoPageAction.setDataUtilityId("infoPageAction");
        tableConfig.addComponent(colInfoPageAction);

        ColumnConfig colState = factory.newColumnConfig("state", true);
        colState.setLabel(msgSourceComponentRB.getMessage("STATE"));
        tableConfig.addComponent(colState);

        ColumnConfig creator = factory.newColumnConfig("creator", true);
        tableConfig.addComponent(creator);

        ColumnConfig colContainerName = factory.newColumnConfig("containerName", true);
        colContainerName.setLabel(msgSourceComponentRB.getMessage("CONTAINER_NAME"));
        tableConfig.addComponent(colContainerName);

        ColumnConfig colOrgId = factory.newColumnConfig("orgid", true);
        tableConfig.addComponent(colOrgId);

        ColumnConfig createStamp = factory.newColumnConfig("thePersistInfo.createStamp", true);
        tableConfig.addComponent(createStamp);

        ColumnConfig colActions = factory.newColumnConfig("nmActions", false);
        ((JcaColumnConfig) colActions).setDescriptorProperty("actionModel", "EMPTY_ACTION_MODEL");
        tableConfig.addComponent(colActions);
    }

    private Persistable getContextObject(ComponentParams params) {
        // only process persistable contextObject
        Object contextObject = params.getContextObject();
        // A null context object also fails this check, giving a message that ends in
        // "contextObject=null".
        if (!(contextObject instanceof Persistable)) {
            throw new ConfigurationException(
                    "context object is not a Persistable object, contextObject=" + contextObject);
        }
        return (Persistable) contextObject;
    }
}
