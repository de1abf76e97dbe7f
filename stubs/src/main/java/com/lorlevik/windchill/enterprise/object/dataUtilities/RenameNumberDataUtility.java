// Stand-in for Windchill's com.lorlevik.windchill.enterprise.object.dataUtilities.RenameNumberDataUtility: the "new
// number" field of the rename dialog: a required text input holding the object's current number.
package com.lorlevik.windchill.enterprise.object.dataUtilities;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.dataUtilities.DefaultDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;

import wt.util.WTException;

public class RenameNumberDataUtility extends DefaultDataUtility {

	private static final int NUMBER_MAX_LENGTH = 32;

	@Override
	public AttributeInputComponent createValueInputComponent(String componentId, Object datum, ModelContext mc)
			throws WTException {
		StringInputComponent input = new StringInputComponent(getLabel(componentId, mc), NUMBER_MAX_LENGTH, false);
		input.setId(componentId);
		input.setName(componentId);
		input.setColumnName(componentId);
		input.setRequired(true);
		Object number = getPlainDataValue("number", datum, mc);
		input.setValue(number == null ? "" : number.toString());
		return input;
	}
}
