/*
 * Builds a non-selectable related-object table for one group, with the annotation column rebuilt
 * as an editable column. It extends RelatedObjectGroupTableBuilder and changes its steps through
 * overrides. The group filter keeps only the group named by the tableID request parameter.
 * getGroupMembers narrows the members to the objects selected in the popup plus the context
 * object. addExtraColumns rebuilds the annotation column, and postTableBuilding turns off
 * selection, configuration and the data source. The work item is found from the context object
 * first, then from the page oid held in the command bean.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.descriptor.DescriptorConstants;
import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.jca.mvc.components.JcaTableConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.components.ds.DataSourceMode;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.RevisionControlledUtils;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import wt.fc.Persistable;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * The builder id is the same string as TABLE_ID, so the table id prefix and the registered builder
 * name match.
 */
@ComponentBuilder("com.lorlevik.xworks.workflow.relatedobject.AnnotateRelatedObjectTableBuilder")
public class AnnotateRelatedObjectTableBuilder extends RelatedObjectGroupTableBuilder {

	private static final String TABLE_ID = "com.lorlevik.xworks.workflow.relatedobject.AnnotateRelatedObjectTableBuilder";

	/**
	 * Call parent class method.
	 */

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		return super.buildComponentConfig(params);
	}

	/**
	 * Call parent class method.
	 */

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		return super.buildComponentData(config, params);
	}

	/**
	 * Call parent class method.
	 */

	@Override
	public ConfigurableTable buildConfigurableTable(String tableId) throws WTException {
		return super.buildConfigurableTable(tableId);
	}

	/**
	 * Specify view table ID prefix.
	 */

	@Override
	protected String getTableIdPrefix(RelatedObjectGroupDefView groupDef, TableConfig tableConfig, ComponentParams params) {
		// Returns the same prefix for every group, whatever groupDef, tableConfig and params hold.
		return TABLE_ID;
	}

	/**
	 * Specify current container object is a WorkItem or not.
	 */

	@Override
	protected boolean isContextObjectWorkItem(ComponentParams params) throws WTException {
		// Checks the context object first and falls back to the page oid only when it is not a
		// WorkItem. The fallback casts params to JcaComponentParams, so non-JCA params that reach
		// it throw ClassCastException.
		Object obj = params.getContextObject();
		if (obj instanceof WorkItem) {
			return true;
		}

		JcaComponentParams jcaParams = (JcaComponentParams) params;
		NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
		// If the command bean or its element context is null, obj keeps the original context
		// object, which is already known not to be a WorkItem, so false is returned.
		if (clientData != null && clientData.getElementContext() != null) {
			NmOid oid = clientData.getElementContext().getPageOid();
			if (oid != null) {
				obj = oid.getRefObject();
			}
		}

		return (obj != null && obj instanceof WorkItem);
	}

	/**
	 * Get WorkItem from current container object.
	 */

	@Override
	protected WorkItem getWorkItem(ComponentParams params) throws WTException {
		// Uses the same two-step lookup as isContextObjectWorkItem, so that method returns true
		// exactly when this one returns without throwing. When neither source gives a WorkItem, it
		// throws ConfigurationException.
		Object obj = params.getContextObject();
		if (obj instanceof WorkItem) {
			return (WorkItem) obj;
		}

		JcaComponentParams jcaParams = (JcaComponentParams) params;
		NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
		if (clientData != null && clientData.getElementContext() != null) {
			NmOid oid = clientData.getElementContext().getPageOid();
			if (oid != null) {
				obj = oid.getRefObject();
			}
		}

		if (obj instanceof WorkItem) {
			return (WorkItem) obj;
		}

		throw new ConfigurationException("Cannot get WorkItem from ComponentParams!");
	}

	/**
	 * Show only the group whose id is taken from the tableID parameter.
	 */

	@Override
	protected boolean isGroupShouldBeShow(RelatedObjectGroupDefView groupDef, WorkflowTemplateInfo templateInfo, ComponentParams params)
			throws WTException {
		// A blank or missing tableID is a configuration error. The group id is derived from it by
		// WebUtils.getGroupId, and only group definitions whose groupId equals it are shown.
		String tableId = (String) params.getParameter("tableID");
		if (StringUtils.isBlank(tableId)) {
			throw new ConfigurationException("Cannot get tableID from ComponentParams!");
		}

		String groupId = WebUtils.getGroupId(tableId);
		return groupDef.groupId().equals(groupId);
	}

	/**
	 * Add extra annotation column to table.
	 */

	@Override
	protected void addExtraColumns(RelatedObjectGroupDefView groupDef, TableConfig tableConfig, ComponentParams params) {

		// Rebuilds the column list. Every column is removed and then re-added in its original
		// order, and each column with id ReleatedObjectAnnotation is replaced by a new editable
		// column in the same position.
		List<ComponentConfig> columns = tableConfig.getComponents();
		List<ComponentConfig> allColumns = new ArrayList<ComponentConfig>();
		allColumns.addAll(columns);
		JcaColumnConfig removeAnnotationColumn = null;
		// The loop runs over allColumns, a separate list, so removeComponent calls don't change
		// the collection being iterated. If several annotation columns are JcaColumnConfig, the
		// last one becomes the source of layout settings.
		for (ComponentConfig column : allColumns) {
			tableConfig.removeComponent(column);
			if ("ReleatedObjectAnnotation".equals(column.getId()) && column instanceof JcaColumnConfig) {
				removeAnnotationColumn = (JcaColumnConfig) column;
			}
		}

		for (ComponentConfig column : allColumns) {
			if ("ReleatedObjectAnnotation".equals(column.getId()) && column instanceof ColumnConfig) {
				ColumnConfig annotationColumn = null;
				annotationColumn = getComponentConfigFactory().newColumnConfig("ReleatedObjectAnnotation",
						false);
				annotationColumn.setLabel(getMessageSource(relatedObjectResource.class.getName()).getMessage("RELATED_OBJECT_ANNOTATION"));
				annotationColumn.setColumnWrapped(true);
				annotationColumn.setComponentMode(ComponentMode.EDIT);

				// Width, percent, sortable and variable-height settings are copied only when the
				// old annotation column was a JcaColumnConfig; otherwise the new column keeps the
				// factory's settings.
				if (removeAnnotationColumn != null) {
					annotationColumn.setVariableHeight(removeAnnotationColumn.isVariableHeight());
					annotationColumn.setSortable(removeAnnotationColumn.isSortable());
					annotationColumn.setPercent(removeAnnotationColumn.getPercent());
					annotationColumn.setWidth(removeAnnotationColumn.getWidth());

					// The auto-size and exact-width flags are copied only when set on the old
					// column, so an unset property leaves the new column's own value in place.
					if (removeAnnotationColumn.getDescriptorProperty(DescriptorConstants.ColumnProperty.AUTO_SIZE) != null) {
						annotationColumn.setAutoSize((Boolean) removeAnnotationColumn.getDescriptorProperty(DescriptorConstants.ColumnProperty.AUTO_SIZE));
					}

					if (removeAnnotationColumn.getDescriptorProperty(DescriptorConstants.ColumnProperty.USE_EXACT) != null) {
						annotationColumn.setExactWidth((Boolean) removeAnnotationColumn.getDescriptorProperty(DescriptorConstants.ColumnProperty.USE_EXACT));
					}
				}

				tableConfig.addComponent(annotationColumn);
			} else {
				// Columns with other ids, and an annotation id whose config is not a ColumnConfig,
				// go back unchanged.
				tableConfig.addComponent(column);
			}
		}
	}

	/**
	 * Make the table neither selectable nor configurable and disable its data source.
	 */

	@Override
	protected void postTableBuilding(RelatedObjectGroupDefView groupDef, TableConfig tableConfig, ComponentParams params) {
		// The cast below requires tableConfig to be a JcaTableConfig, or a ClassCastException
		// follows.
		tableConfig.setSelectable(false);
		tableConfig.setConfigurable(false);
		((JcaTableConfig) tableConfig).setDataSourceMode(DataSourceMode.DISABLED);
	}

	/**
	 * Call parent class method.
	 */

	@Override
	protected void addNonSelectableColumn(RelatedObjectGroupDefView groupDef, TableConfig tableConfig, ComponentParams params) {
		super.addNonSelectableColumn(groupDef, tableConfig, params);
	}

	/**
	 * Won't build table toolbar.
	 */

	@Override
	protected void addTableToolbar(RelatedObjectGroupDefView groupDef, TableConfig tableConfig, ComponentParams params) {

	}

	/**
	 * Won't build context menu column.
	 */

	@Override
	protected void addContextMenuColumn(RelatedObjectGroupDefView groupDef, TableConfig tableConfig, ComponentParams params) {

	}

	/**
	 * Keep only the group members that are among the selected objects or the context object.
	 */

	@Override
	protected List<? extends ObjectGroupMember> getGroupMembers(ComponentConfig config, ComponentParams params) throws WTException {
		// Filters the parent's members, keeping their order, to those whose object
		// RevisionControlledUtils.isContainIn finds among the popup-selected objects and the
		// context object.
		List<? extends ObjectGroupMember> members = super.getGroupMembers(config, params);
		List<ObjectGroupMember> result = new ArrayList<ObjectGroupMember>();

		JcaComponentParams jcaParams = (JcaComponentParams) params;
		NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
		// Each selected oid is resolved to its object and cast to Persistable. The context object
		// is added only when it is Persistable.
		ArrayList<NmOid> selectedOids = clientData.getSelectedOidForPopup();
		List<Persistable> selectedObjects = new LinkedList<Persistable>();
		for (NmOid oid : selectedOids) {
			Object obj = oid.getRefObject();
			selectedObjects.add((Persistable) obj);
		}

		Object contextObject = params.getContextObject();
		if (contextObject instanceof Persistable) {
			selectedObjects.add((Persistable) contextObject);
		}

		// Each member is tested once, so it appears at most once in the result even if its object
		// matches several selected entries.
		for (ObjectGroupMember member : members) {
			if (RevisionControlledUtils.isContainIn(member.getObject(), selectedObjects)) {
				result.add(member);
			}
		}

		return result;
	}

}
