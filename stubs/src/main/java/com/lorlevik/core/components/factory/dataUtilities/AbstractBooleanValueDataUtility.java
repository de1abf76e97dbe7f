// Stand-in for Windchill's com.lorlevik.core.components.factory.dataUtilities.AbstractBooleanValueDataUtility: a data utility whose value is a boolean flag of the row.
package com.lorlevik.core.components.factory.dataUtilities;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;

import wt.util.WTException;

public abstract class AbstractBooleanValueDataUtility extends AbstractDataUtility {

	public abstract boolean getBooleanAttributeValue(String componentId, Object datum, ModelContext mc)
			throws WTException;

	@Override
	public Object getDataValue(String componentId, Object datum, ModelContext mc) throws WTException {
		return Boolean.valueOf(getBooleanAttributeValue(componentId, datum, mc));
	}
}
