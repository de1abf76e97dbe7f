/*
 * Builds the shared column set for object tables. buildTableConfig creates a table config from the
 * factory when none is passed, adds a fixed sequence of columns through addColumnConfig, and turns
 * on the row count. Subclasses can override addColumnConfig to change the columns. Column order
 * follows the order of the addComponent calls. Labels for name, container and state come from a
 * component resource bundle, and the modifier label comes from relatedObjectResource in the
 * session locale.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.TableConfigBuilder;

import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Base table config builder that adds the common object columns.
 */
public abstract class BaseObjectTableConfigBuilder implements TableConfigBuilder, ConfigurableTableCreator {

	private static final String COMPONENT_RB_RESOURCE = "com.lorlevik.core.ui.componentRB";
	/**
	 * One message source per builder instance, reused for every label lookup.
	 */
	private ClientMessageSource msgSourceComponentRB = new ResourceBundleClientMessageSource(COMPONENT_RB_RESOURCE);

	@Override
	public TableConfig buildTableConfig(ComponentParams params, ComponentConfigFactory factory, TableConfig tableConfig) throws WTException {
		// A config that is passed in is reused, and the columns are added to whatever it already
		// holds.
		if (tableConfig == null) {
			tableConfig = factory.newTableConfig();
		}

		addColumnConfig(params, factory, tableConfig);

		// Show count.
		tableConfig.setShowCount(true);
		return tableConfig;
	}

	protected void addColumnConfig(ComponentParams params, ComponentConfigFactory factory, TableConfig tableConfig) throws WTException {

		// General status family column
		ColumnConfig generalStatus = factory.newColumnConfig("statusFamily_General", true);
		tableConfig.addComponent(generalStatus);

		// Share status family column
		ColumnConfig shareStatus = factory.newColumnConfig("statusFamily_Share", true);
		tableConfig.addComponent(shareStatus);

		// Change status family column
		ColumnConfig changeStatus = factory.newColumnConfig("statusFamily_Change", true);
		tableConfig.addComponent(changeStatus);

		// type icon column
		ColumnConfig colTypeIcon = factory.newColumnConfig("type_icon", true);
		tableConfig.addComponent(colTypeIcon);

		// Open with column
		ColumnConfig colDataFormat = factory.newColumnConfig("openAsscContent", true);
		tableConfig.addComponent(colDataFormat);

		// Number column
		ColumnConfig colNumber = factory.newColumnConfig("number", true);
		tableConfig.addComponent(colNumber);

		ColumnConfig colName = factory.newColumnConfig("name", true);
		colName.setLabel(msgSourceComponentRB.getMessage("NAME"));
		tableConfig.addComponent(colName);

		// The factory's column is cast to JcaColumnConfig, so a factory that returns another
		// ColumnConfig type throws ClassCastException here.
		JcaColumnConfig versionCol = (JcaColumnConfig) factory.newColumnConfig("version", true);
		tableConfig.addComponent(versionCol);

		// info icon column
		ColumnConfig colInfoPageAction = factory.newColumnConfig("infoPageAction", false);
		// This column alone is created with false as the second argument, and it gets its own data
		// utility id.
		colInfoPageAction.setDataUtilityId("infoPageAction");
		tableConfig.addComponent(colInfoPageAction);

		// Container column
		ColumnConfig colContainerName = factory.newColumnConfig("containerName", true);
		colContainerName.setLabel(msgSourceComponentRB.getMessage("CONTAINER_NAME"));
		tableConfig.addComponent(colContainerName);

		// Organization column
		ColumnConfig colOrgId = factory.newColumnConfig("orgid", true);
		tableConfig.addComponent(colOrgId);

		// State column
		ColumnConfig colState = factory.newColumnConfig("state", true);
		colState.setLabel(msgSourceComponentRB.getMessage("STATE"));
		tableConfig.addComponent(colState);

		// Modify stamp column
		ColumnConfig lastModified = factory.newColumnConfig("thePersistInfo.modifyStamp", true);
		tableConfig.addComponent(lastModified);

		// Modifier column
		ColumnConfig modifier = factory.newColumnConfig("modifier", true);
		// The label is read from relatedObjectResource under key search_modifyBy, in the session
		// locale.
		String modifierLabel = WTMessage.getLocalizedMessage(relatedObjectResource.class.getName(), "search_modifyBy",
				null, SessionHelper.getLocale());
		modifier.setLabel(modifierLabel);
		tableConfig.addComponent(modifier);

	}

}
