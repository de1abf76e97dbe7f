/*
 * Appends six columns to the given table config in a fixed order and returns that same object. The
 * name and description columns take explicit headers from the message source. The info-page action
 * and format icon columns are created with false as the last argument, the others with true.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.xworks.workflow.TableConfigBuilder;

import wt.util.WTException;

/**
 * The columns of an attachment group table, one row per ContentItem, as the Windchill attachments table
 * shows them (see {@link ContentHolderAttachmentTableBuilder}).
 */
public class DefaultAttachmentGroupTableConfigBuilder implements TableConfigBuilder {

    /**
     * Created once per builder over the named attachments bundle, and read only for the two column
     * headers.
     */
    private final ClientMessageSource msg = new ResourceBundleClientMessageSource("com.lorlevik.windchill.enterprise.attachments.attachmentsResource");

    @Override
    public TableConfig buildTableConfig(ComponentParams params, ComponentConfigFactory factory,
            TableConfig tableConfig) throws WTException {
        tableConfig.addComponent(factory.newColumnConfig("attachmentsName", msg.getMessage("ATTACHMENT_NAME"), true));
        tableConfig.addComponent(factory.newColumnConfig("infoPageActionAttachment", false));
        tableConfig.addComponent(factory.newColumnConfig("formatIcon", false));
        // Only this column is given variable height, which needs the JcaColumnConfig cast; a
        // factory returning another ColumnConfig class would fail there with ClassCastException.
        ColumnConfig column = factory.newColumnConfig("description", msg.getMessage("ATTACHMENT_DESCRIPTION"), true);
        ((JcaColumnConfig) column).setVariableHeight(true);
        tableConfig.addComponent(column);
        tableConfig.addComponent(factory.newColumnConfig("thePersistInfo.modifyStamp", true));
        column = factory.newColumnConfig("modifier", true);
        column.setTargetObject("modifiedBy");
        column.setNeed("modifiedBy");
        tableConfig.addComponent(column);
        return tableConfig;
    }
}
