// Stand-in for Windchill's com.lorlevik.core.components.factory.dataUtilities.DefaultDataUtility: shows an object's attribute as text (view) or a text input (create/edit; a composite input for a type instance).
package com.lorlevik.core.components.factory.dataUtilities;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.AttributeGuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputCompositeComponent;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.netmarkets.model.NmOid;

import java.lang.reflect.Method;
import java.util.Map;

import wt.util.LocalizableMessage;
import wt.util.WTException;

public class DefaultDataUtility extends AbstractDataUtility {

	@Override
	public Object getDataValue(String componentId, Object datum, ModelContext mc) throws WTException {
		ComponentMode mode = mc == null ? ComponentMode.VIEW : mc.getComponentMode(mc.getDescriptor());
		if (mode == ComponentMode.CREATE || mode == ComponentMode.EDIT) {
			return createValueInputComponent(componentId, datum, mc);
		}
		Object raw = getPlainDataValue(componentId, datum, mc);
		return createSingleValueDisplayComponent(componentId, datum, raw, mc);
	}

	/**
	 * The value of the attribute named by the component id: a map entry, an Info*Engine attribute, or a bean
	 * property (dotted paths follow nested properties; an NmOid is resolved to its object first).
	 */
	public Object getPlainDataValue(String componentId, Object datum, ModelContext mc) throws WTException {
		Object current = datum;
		for (String part : componentId.split("\\.")) {
			current = valueOf(current, part);
			if (current == null) {
				return null;
			}
		}
		return current;
	}

	private static Object valueOf(Object object, String name) throws WTException {
		if (object == null) {
			return null;
		}
		if (object instanceof NmOid) {
			object = ((NmOid) object).getRefObject();
			if (object == null) {
				return null;
			}
		}
		if (object instanceof Map) {
			return ((Map<?, ?>) object).get(name);
		}
		if (object instanceof Element) {
			return ((Element) object).getValue(name);
		}
		if (object instanceof TypeInstance) {
			Object[] values = ((TypeInstance) object).getValues(name);
			return values == null || values.length == 0 ? null : values[0];
		}
		if (name.length() == 0) {
			return null;
		}
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				Method m = object.getClass().getMethod(prefix + suffix);
				return m.invoke(object);
			} catch (NoSuchMethodException e) {
				// try the next prefix
			} catch (Exception e) {
				throw new WTException(e);
			}
		}
		return null;
	}

	/** The value as display text (localizable values in the model context's locale). */
	protected String toDisplayText(Object rawVal, ModelContext mc) {
		if (rawVal == null) {
			return "";
		}
		if (rawVal instanceof LocalizableMessage) {
			return ((LocalizableMessage) rawVal).getLocalizedMessage(mc == null ? null : mc.getLocale());
		}
		return rawVal.toString();
	}

	public AttributeGuiComponent createSingleValueDisplayComponent(String componentId, Object datum, Object rawVal,
			ModelContext mc) throws WTException {
		TextDisplayComponent text = new TextDisplayComponent(componentId, toDisplayText(rawVal, mc));
		text.setId(componentId);
		text.setColumnName(componentId);
		return text;
	}

	public AttributeInputComponent createValueInputComponent(String componentId, Object datum, ModelContext mc)
			throws WTException {
		StringInputComponent input = new StringInputComponent(getLabel(componentId, mc), 0, false);
		input.setId(componentId);
		input.setName(componentId);
		input.setColumnName(componentId);
		input.setValue(toDisplayText(getPlainDataValue(componentId, datum, mc), mc));
		if (datum instanceof TypeInstance) {
			// a type instance's attribute is edited through a composite input around the value input
			AttributeInputCompositeComponent composite = new AttributeInputCompositeComponent(input);
			composite.setId(componentId);
			composite.setColumnName(componentId);
			return composite;
		}
		return input;
	}
}
