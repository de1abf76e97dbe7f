// Stand-in for Windchill's com.lorlevik.core.components.factory.AbstractDataUtility: base of data utilities (label from the descriptor, default column).
package com.lorlevik.core.components.factory;

import com.lorlevik.core.components.descriptor.ColumnDescriptor;
import com.lorlevik.core.components.descriptor.ColumnDescriptorFactory;
import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.core.components.descriptor.DataUtility;
import com.lorlevik.core.components.descriptor.ModelContext;

import java.util.List;

import wt.util.WTException;

public abstract class AbstractDataUtility implements DataUtility {

	public abstract Object getDataValue(String componentId, Object datum, ModelContext mc) throws WTException;

	/** The descriptor's "label" property, else the component id. */
	public String getLabel(String componentId, ModelContext mc) throws WTException {
		ComponentDescriptor descriptor = mc == null ? null : mc.getDescriptor();
		Object label = descriptor == null ? null : descriptor.getProperty("label");
		return label == null ? componentId : label.toString();
	}

	public ColumnDescriptor getColumnDescriptor(String componentId, ModelContext mc) {
		return ColumnDescriptorFactory.getInstance().newDefaultColumn(mc == null ? null : mc.getDescriptor());
	}

	/** Called once with all row objects before the values are asked for; does nothing here. */
	public void setModelData(String componentId, List<?> objects, ModelContext mc) throws WTException {
	}
}
