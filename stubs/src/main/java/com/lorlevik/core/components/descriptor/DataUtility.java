// Stand-in for Windchill's com.lorlevik.core.components.descriptor.DataUtility: computes the value (GUI component) shown for one column/attribute of one object.
package com.lorlevik.core.components.descriptor;

import wt.util.WTException;

public interface DataUtility {

	Object getDataValue(String componentId, Object datum, ModelContext mc) throws WTException;

	String getLabel(String componentId, ModelContext mc) throws WTException;

	ColumnDescriptor getColumnDescriptor(String componentId, ModelContext mc);
}
