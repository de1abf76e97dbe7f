/*
 * Renders one cell of a status-glyph column in a related-object table. For each row object it
 * looks up a map of row statuses kept in the command bean for the parent table, then shows one
 * icon for seed rows and another for non-seed rows, each carrying the status's tooltip. When there
 * is no bean, no map or no entry for the row, the cell shows a non-breaking space. The header
 * label comes from the resource bundle, and the column is built as a status glyph column.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.descriptor.ColumnDescriptor;
import com.lorlevik.core.components.descriptor.ColumnDescriptorFactory;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.Map;

import org.apache.log4j.Logger;

import wt.fc.Persistable;
import wt.log4j.LogR;
import wt.util.WTException;
import wt.util.WTMessage;

public class RelatedObjectSeedStatusDataUtility extends AbstractDataUtility {
	private static final Logger logger = LogR.getLogger(RelatedObjectSeedStatusDataUtility.class.getName());

	private static final String INITIALLY_SELECTED_GIF = "netmarkets/images/add_9x9.gif";
	private static final String NON_SEED_GIF = "netmarkets/images/dependant_glyph.gif";
	private static final String RESOURCE = relatedObjectResource.class.getName();

	@SuppressWarnings("unchecked")
	@Override
	public Object getDataValue(String component_id, Object datum, ModelContext mc) throws WTException {
		// Default cell content, returned unchanged on every early exit so the cell always holds a
		// component.
		GuiComponent gui = TextDisplayComponent.NBSP;

		NmCommandBean clientData = mc.getNmCommandBean();
		if(clientData == null) return gui;

		if (mc != null && mc.getParentDescriptor() != null) {
			String objId = mc.getParentDescriptor().getId();

			// The key joins the parent table descriptor id and a fixed suffix, so each table reads
			// its own map; for example, parent id "grpTable" gives
			// "grpTable~RelatedObjectSeedStatus". Whatever fills the map must use the same key
			// format.
			String mapKey = objId + "~" + "RelatedObjectSeedStatus";
			Map<Persistable, RelatedObjectRowStatus> seedMap = (Map<Persistable, RelatedObjectRowStatus>)clientData.getMap().get(mapKey);
			if (seedMap == null) {
				return gui;
			}
			// The lookup uses the row object itself as the key, so it depends on how Persistable
			// keys compare in this map.
			RelatedObjectRowStatus rowStatus = seedMap.get(datum);
			if (rowStatus == null) {
				return gui;
			}

			if (rowStatus.isSeed()) {
				IconComponent icon = new IconComponent(INITIALLY_SELECTED_GIF);
				icon.setTooltip(rowStatus.getTooltip());
				gui = icon;
			} else {
				IconComponent icon = new IconComponent(NON_SEED_GIF);
				icon.setTooltip(rowStatus.getTooltip());
				gui = icon;
			}
		}

		return gui;
	}

	@Override
	public String getLabel(String component_id, ModelContext mc) throws WTException {
		return WTMessage.getLocalizedMessage(RESOURCE, "seed_status_column_name", null, mc.getLocale());
	}

	@Override
	public ColumnDescriptor getColumnDescriptor(String component_id, ModelContext mc) {
		ColumnDescriptor cd = ColumnDescriptorFactory.getInstance().newStatusGlyphColumn(mc.getDescriptor());

		return cd;
	}
}
