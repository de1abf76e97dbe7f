/*
 * Configures the participant setup tree and hands over its data source. The promotion notice type
 * comes from the tableID request parameter, or else from the create type converted to an internal
 * name; with neither, a ConfigurationException stops the build. The tree id joins TABLE_ID and
 * that type, and its column ids equal those that SetupWorkflowParticipantsDataUtility renders.
 * buildComponentData returns a SetupWorkflowParticipantsTreeHandler over the same command bean,
 * which supplies the role rows and their member rows.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TreeConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTException;

/**
 * Builds the tree used to set up the workflow participants of a promotion notice.
 */
@ComponentBuilder("com.lorlevik.xworks.promotion.builders.SetupWorkflowParticipantsTreeBuilder")
public class SetupWorkflowParticipantsTreeBuilder extends AbstractComponentBuilder {
	/**
	 * Prefix of the tree id; the promotion notice type is appended to it in buildComponentConfig.
	 */
	public static final String TABLE_ID = "com.lorlevik.xworks.promotion.builders.SetupWorkflowParticipantsTreeBuilder";
	private static final Logger logger = LogR
			.getLogger(SetupWorkflowParticipantsTreeBuilder.class.getName());
	/**
	 * Labels come from two bundles: numbered keys from the workflow bundle, and named keys from
	 * the table bundle.
	 */
	private final ClientMessageSource messageSource = getMessageSource("com.lorlevik.netmarkets.workflow.workflowResource");
	private final ClientMessageSource messageSourceTableTB = getMessageSource("com.lorlevik.core.ui.tableRB");

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params)
			throws WTException {
		if (logger.isDebugEnabled())
			logger.debug("SetupWorkflowParticipantsTreeBuilder.buildComponentConfig IN");

		JcaComponentParams jcaParams = (JcaComponentParams) params;
		NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();

		// getting selected promotionNotice type from tableId
		String tableId = clientData.getTextParameter("tableID");
		String promotionNoticeType = null;
		if (StringUtils.isNotBlank(tableId)) {
			promotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);
		}

		String createType = PromotionNoticeHelper.getCreateType(clientData);

		// The create type is used only when the table id gave no type.
		if (promotionNoticeType == null && createType != null) {
			promotionNoticeType = ObjectTypeUtils.getInternalTypeName(createType);
		}
		if (promotionNoticeType == null) {
			throw new ConfigurationException("Cannot get PromotionNotice type to create!");
		}

		ComponentConfigFactory factory = getComponentConfigFactory();
		TreeConfig tree = (TreeConfig) factory.newTreeConfig();
		tree.setLabel(messageSource.getMessage("129"));
		// For a type named T, the id becomes TABLE_ID followed by "|T", so each promotion notice
		// type gets its own tree id.
		tree.setId(TABLE_ID + "|" + promotionNoticeType);
		tree.setActionModel("promotionNotice_setupPartcipants_table_actions");
		tree.setSelectable(true);
		tree.setShowCount(true);
		tree.setExpansionLevel("one");
		tree.setShowTreeLines(true);
		// The role or member name column holds the tree nodes, so nesting is shown there.
		tree.setNodeColumn("roleMemberOnSetupParticipants");
		tree.setHelpContext("AssignmentsParticipantSetupRef");

		ColumnConfig col;

		// Each icon column hides its header label through a descriptor property.
		ColumnConfig teamMemberIcon = factory.newColumnConfig("teamMemberImageOnSetupParticipants",
				messageSourceTableTB.getMessage("ICON"), false);
		((JcaColumnConfig) teamMemberIcon).setDescriptorProperty("displayHeaderLabel", "false");
		tree.addComponent(teamMemberIcon);

		// The name column is the only one created with true as its third argument, and it is 300
		// wide.
		col = factory.newColumnConfig("roleMemberOnSetupParticipants", messageSource.getMessage("128"),
				true);
		col.setWidth(300);
		tree.addComponent(col);

		ColumnConfig infoIcon = factory.newColumnConfig("infoIconOnSetupParticipants",
				messageSourceTableTB.getMessage("INFO_ACTION"), false);
		((JcaColumnConfig) infoIcon).setDescriptorProperty("displayHeaderLabel", "false");
		tree.addComponent(infoIcon);

		ColumnConfig nmActionCol = factory.newColumnConfig("xworksNmActionOnSetupParticipants",
				messageSource.getMessage("58"), false);
		((JcaColumnConfig) nmActionCol).setDescriptorProperty("displayHeaderLabel", "false");
		tree.addComponent(nmActionCol);

		// The description column keeps its header label.
		tree.addComponent(factory.newColumnConfig("descriptionOnSetupParticipants",
				messageSource.getMessage("130"), false));

		if (logger.isDebugEnabled()) {
			logger.debug("Configured treeConfig : " + tree);
			logger.debug("SetupWorkflowParticipantsTreeBuilder.buildComponentConfig OUT");
		}
		return tree;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object buildComponentData(ComponentConfig config,
			ComponentParams params) throws Exception {
		JcaComponentParams jcaParams = (JcaComponentParams) params;
		NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();

		// The handler reads the same command bean, so it sees the same request parameters as the
		// config built above.
		return new SetupWorkflowParticipantsTreeHandler(clientData);
	}
}
