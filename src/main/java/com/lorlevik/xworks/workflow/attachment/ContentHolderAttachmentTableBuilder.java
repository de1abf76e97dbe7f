/*
 * Builds a table of the secondary attachments of the context object when that object is a
 * ContentHolder. The config sets a fixed id and a localized title. It adds columns for name, info
 * page action, format icon, description, modify time and modifier. Its labels come from two
 * resource bundles, and the rows come from AttachmentsHelper.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.windchill.enterprise.attachments.server.AttachmentsHelper;

import java.util.Locale;

import wt.content.ContentHolder;
import wt.content.ContentRoleType;
import wt.fc.QueryResult;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * 模仿Windchill附件列表的显示效果，显示ContentHolder上的SECONDARY附件。
 *
 *
 */
@ComponentBuilder("com.lorlevik.xworks.workflow.attachment.ContentHolderAttachmentTableBuilder")
public class ContentHolderAttachmentTableBuilder extends AbstractComponentBuilder {
    /**
     * The title and the modifier label are looked up in this bundle; the name and description
     * labels come from the attachments bundle held in msg.
     */
    private static final String RESOURCE = attachmentGroupResource.class.getName();
    private static final String TABLE_ID = "com.lorlevik.xworks.workflow.attachment.ContentHolderAttachmentTableBuilder";

    private final ClientMessageSource msg = this.getMessageSource("com.lorlevik.windchill.enterprise.attachments.attachmentsResource");

    @SuppressWarnings("deprecation")
    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params)
            throws WTException {

        ComponentConfigFactory factory = this.getComponentConfigFactory();

        TableConfig tableConfig = factory.newTableConfig();

        tableConfig.setId(TABLE_ID);

        // The session locale picks the language for the two labels read through WTMessage.
        Locale locale = SessionHelper.getLocale();
        String title = WTMessage.getLocalizedMessage(RESOURCE,
                "ATTACHMENTS",
                null,
                locale);
        tableConfig.setLabel(title);

        tableConfig.addComponent(factory.newColumnConfig("attachmentsName",
                msg.getMessage("ATTACHMENT_NAME"),
                true));

        tableConfig.addComponent(factory.newColumnConfig(
                "infoPageActionAttachment",
                false));
        tableConfig.addComponent(factory.newColumnConfig("formatIcon", false));
        ColumnConfig column = factory.newColumnConfig("description",
                msg.getMessage("ATTACHMENT_DESCRIPTION"),
                true);
        ((JcaColumnConfig)column).setVariableHeight(true);
        tableConfig.addComponent(column);

        tableConfig.addComponent(factory.newColumnConfig("thePersistInfo.modifyStamp",
                true));
        column = factory.newColumnConfig("modifier", true);
        String modifer = WTMessage.getLocalizedMessage(RESOURCE,
                "modifier_title.description",
                null,
                locale);
        // The modifier column gets a localized label, and both its target object and its needed
        // attribute are set to modifiedBy so it shows who last changed the item.
        column.setLabel(modifer);
        column.setTargetObject("modifiedBy");
        column.setNeed("modifiedBy");
        tableConfig.addComponent(column);

        return tableConfig;
    }

    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params)
            throws Exception {
        // Stays null when the context object is not a ContentHolder, so such objects get no rows.
        QueryResult queryResult = null;

        Object contextObject = params.getContextObject();
        if (contextObject instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) contextObject;
            // Only the SECONDARY role is queried, so primary content is not listed.
            ContentRoleType role = ContentRoleType.SECONDARY;
            queryResult = AttachmentsHelper.service.getAttachments(contentHolder,
                    role);
        }
        return queryResult;

    }
}
