// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaComponentConfigFactory: the host factory making JCA configs.
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.GroupConfig;
import com.lorlevik.mvc.components.InfoComponentConfigFactory;
import com.lorlevik.mvc.components.InfoConfig;
import com.lorlevik.mvc.components.PropertyConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.components.TreeConfig;

public class JcaComponentConfigFactory implements InfoComponentConfigFactory {

	private static final JcaComponentConfigFactory INSTANCE = new JcaComponentConfigFactory();

	public static JcaComponentConfigFactory getInstance() {
		return INSTANCE;
	}

	public TableConfig newTableConfig() {
		return new JcaTableConfig();
	}

	public TreeConfig newTreeConfig() {
		return new JcaTreeConfig();
	}

	public AttributePanelConfig newAttributePanelConfig() {
		return new JcaAttributePanelConfig();
	}

	public GroupConfig newGroupConfig() {
		return new JcaGroupConfig();
	}

	public GroupConfig newGroupConfig(String id) {
		return new JcaGroupConfig(id);
	}

	public AttributeConfig newAttributeConfig() {
		return new JcaAttributeConfig();
	}

	public AttributeConfig newAttributeConfig(String id) {
		return new JcaAttributeConfig(id);
	}

	public ColumnConfig newColumnConfig() {
		return new JcaColumnConfig();
	}

	public ColumnConfig newColumnConfig(String id, boolean sortable) {
		JcaColumnConfig column = new JcaColumnConfig(id);
		column.setSortable(sortable);
		return column;
	}

	public ColumnConfig newColumnConfig(String id, String label, boolean sortable) {
		ColumnConfig column = newColumnConfig(id, sortable);
		column.setLabel(label);
		return column;
	}

	public InfoConfig newInfoConfig() {
		return new JcaInfoConfig();
	}

	public PropertyConfig newPropertyConfig() {
		return new JcaPropertyConfig();
	}

	public PropertyConfig newPropertyConfig(String id) {
		return new JcaPropertyConfig(id);
	}
}
