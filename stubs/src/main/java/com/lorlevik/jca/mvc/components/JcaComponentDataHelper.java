// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaComponentDataHelper: turns rows (lists, tree handlers, Info*Engine tasks) into a component model by running each column's data utility.
package com.lorlevik.jca.mvc.components;

import com.infoengine.SAK.Task;
import com.infoengine.object.factory.Att;
import com.infoengine.object.factory.Element;
import com.infoengine.object.factory.Group;
import com.lorlevik.core.components.beans.TreeHandler;
import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.core.components.descriptor.ComponentModel;
import com.lorlevik.core.components.descriptor.DataUtility;
import com.lorlevik.core.components.descriptor.DescriptorConstants;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.core.components.factory.DefaultComponentModel;
import com.lorlevik.core.components.util.OidHelper;
import com.lorlevik.mvc.components.ComponentDataConverterParams;
import com.lorlevik.mvc.ds.server.DataSourceInput;
import com.lorlevik.mvc.util.ConversionHelper;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.util.WTException;

/**
 * Each row becomes an Element with the att "nmObject" (an NmObject with the row's oid) and one att per leaf
 * descriptor (column/attribute) of the params' descriptor, whose value is what the data utility registered under the
 * column's data utility id (else its id), for this table or else for any, returns. Tree rows also get "treeLevel"
 * and "treeParent".
 */
public class JcaComponentDataHelper {

	public static final String NM_OBJECT = "nmObject";
	public static final String TREE_LEVEL = "treeLevel";
	public static final String TREE_PARENT = "treeParent";

	private static final JcaComponentDataHelper INSTANCE = new JcaComponentDataHelper();

	public static JcaComponentDataHelper getInstance() {
		return INSTANCE;
	}

	public void syncDescriptor(JcaComponentConfig config, JcaComponentParams params) {
		if (config != null) {
			params.setDescriptor(config.toDescriptor());
		}
	}

	public void syncDescriptor(ComponentModel model, JcaComponentParams params) {
		if (model != null && model.getDescriptor() != null) {
			params.setDescriptor(model.getDescriptor());
		}
	}

	public ComponentModel getComponentModel(JcaComponentParams params, List<Object> rows,
			ComponentDataConverterParams converterParams) throws WTException {
		List<Object> data = rows == null ? new ArrayList<Object>() : rows;
		Group group = buildGroup(params, data, null, null);
		return new DefaultComponentModel(params.getDescriptor(), group);
	}

	public ComponentModel getComponentModel(JcaComponentParams params, TreeHandler handler,
			ComponentDataConverterParams converterParams) throws WTException {
		handler.setModelContext(newModelContext(params, params.getDescriptor()));
		List<Object> rows = new ArrayList<Object>();
		List<Integer> levels = new ArrayList<Integer>();
		List<Object> parents = new ArrayList<Object>();
		Map<Object, Boolean> seen = new IdentityHashMap<Object, Boolean>();
		List<Object> roots = handler.getRootNodes();
		if (roots != null) {
			for (Object root : roots) {
				addTreeNode(handler, root, null, 0, rows, levels, parents, seen);
			}
		}
		Group group = buildGroup(params, rows, levels, parents);
		return new DefaultComponentModel(params.getDescriptor(), group);
	}

	@SuppressWarnings("rawtypes")
	private void addTreeNode(TreeHandler handler, Object node, Object parent, int level, List<Object> rows,
			List<Integer> levels, List<Object> parents, Map<Object, Boolean> seen) throws WTException {
		if (node == null || seen.containsKey(node)) {
			return;
		}
		seen.put(node, Boolean.TRUE);
		rows.add(node);
		levels.add(Integer.valueOf(level));
		parents.add(parent);
		List<Object> single = new ArrayList<Object>();
		single.add(node);
		Map<Object, List> children = handler.getNodes(single);
		List kids = children == null ? null : children.get(node);
		if (kids != null) {
			for (Object kid : kids) {
				addTreeNode(handler, kid, node, level + 1, rows, levels, parents, seen);
			}
		}
	}

	public ComponentModel getComponentModel(JcaComponentParams params, IeTaskInfo taskInfo,
			ComponentDataConverterParams converterParams) throws WTException {
		Task task = taskInfo.getTask();
		Group result = task.getGroup(taskInfo.getGroupName());
		if (result == null) {
			try {
				task.invoke();
			} catch (IOException e) {
				throw new WTException(e);
			}
			result = task.getGroup(taskInfo.getGroupName());
		}
		List<Object> rows = new ArrayList<Object>();
		if (result != null) {
			rows.addAll(result.getElementList());
		}
		return getComponentModel(params, rows, converterParams);
	}

	/** Converts a chunk of rows and adds the row elements to the data source input. */
	public void addComponentData(JcaComponentParams params, Object rawData, DataSourceInput input,
			ComponentDataConverterParams converterParams) throws WTException {
		ComponentModel model;
		if (rawData instanceof TreeHandler) {
			model = getComponentModel(params, (TreeHandler) rawData, converterParams);
		} else if (rawData instanceof IeTaskInfo) {
			model = getComponentModel(params, (IeTaskInfo) rawData, converterParams);
		} else {
			List<Object> rows = ConversionHelper.getInstance().toList(rawData);
			rows = ConversionHelper.getInstance().inflate(rows, true);
			model = getComponentModel(params, rows, converterParams);
		}
		Group group = ((DefaultComponentModel) model).getDataModel();
		input.add(group.getElementList(), true, null);
	}

	private Group buildGroup(JcaComponentParams params, List<Object> rows, List<Integer> levels, List<Object> parents)
			throws WTException {
		ComponentDescriptor table = params.getDescriptor();
		List<ComponentDescriptor> columns = new ArrayList<ComponentDescriptor>();
		collectLeaves(table, columns, true);

		List<DataUtility> utilities = new ArrayList<DataUtility>(columns.size());
		List<ModelContext> contexts = new ArrayList<ModelContext>(columns.size());
		for (ComponentDescriptor column : columns) {
			Object dataUtilityId = column.getProperty(DescriptorConstants.ColumnProperty.DATA_UTILITY_ID);
			DataUtility utility = DataUtilityRegistry.getDataUtility(
					dataUtilityId == null ? column.getId() : dataUtilityId.toString(), table == null ? null : table.getId());
			ModelContext mc = newModelContext(params, column);
			mc.setParentDescriptor(table);
			if (utility instanceof AbstractDataUtility) {
				((AbstractDataUtility) utility).setModelData(column.getId(), rows, mc);
			}
			utilities.add(utility);
			contexts.add(mc);
		}

		Group group = new Group(table == null ? null : table.getId());
		for (int r = 0; r < rows.size(); r++) {
			Object row = rows.get(r);
			Element element = new Element(String.valueOf(r));
			element.addAtt(new Att(NM_OBJECT, new NmObject(rowOid(row))));
			if (levels != null) {
				element.addAtt(new Att(TREE_LEVEL, levels.get(r)));
				Object parent = parents.get(r);
				element.addAtt(new Att(TREE_PARENT, parent == null ? null : rowOid(parent)));
			}
			for (int c = 0; c < columns.size(); c++) {
				ModelContext mc = contexts.get(c);
				mc.setDatum(row);
				String columnId = columns.get(c).getId();
				element.addAtt(new Att(columnId, utilities.get(c).getDataValue(columnId, row, mc)));
			}
			group.addElement(element);
		}
		return group;
	}

	private static void collectLeaves(ComponentDescriptor descriptor, List<ComponentDescriptor> leaves, boolean root) {
		if (descriptor == null) {
			return;
		}
		if (descriptor.getChildren().isEmpty()) {
			if (!root && descriptor.getId() != null) {
				leaves.add(descriptor);
			}
			return;
		}
		for (ComponentDescriptor child : descriptor.getChildren()) {
			collectLeaves(child, leaves, false);
		}
	}

	private static ModelContext newModelContext(JcaComponentParams params, ComponentDescriptor descriptor)
			throws WTException {
		NmCommandBean commandBean = params.getHelperBean().getNmCommandBean();
		Locale locale = commandBean == null ? Locale.getDefault() : commandBean.getLocale();
		return new ModelContext(descriptor, descriptor == null ? null : descriptor.getParent(), commandBean, locale);
	}

	/** The oid of a row: an oid, an NmObject's oid, a map's "oid", a persistable's, a reference's or an element's obid. */
	static NmOid rowOid(Object row) throws WTException {
		if (row instanceof NmOid) {
			return (NmOid) row;
		}
		if (row instanceof NmObject) {
			return ((NmObject) row).getOid();
		}
		if (row instanceof Map) {
			Object oid = ((Map<?, ?>) row).get("oid");
			return oid instanceof NmOid ? (NmOid) oid : null;
		}
		if (row instanceof Persistable) {
			return ((Persistable) row).getPersistInfo().getObjectIdentifier() == null ? null
					: new NmOid((Persistable) row);
		}
		if (row instanceof WTReference) {
			NmOid oid = new NmOid();
			oid.setWtRef((WTReference) row);
			return oid;
		}
		if (row instanceof Element) {
			WTReference ref = OidHelper.getWTReference((Element) row);
			if (ref != null) {
				NmOid oid = new NmOid();
				oid.setWtRef(ref);
				return oid;
			}
		}
		return null;
	}
}
