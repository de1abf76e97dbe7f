// Stand-in for Windchill's com.lorlevik.core.components.factory.dataUtilities.DisplayIdentifierDataUtility: shows an object's display identity (number - name).
package com.lorlevik.core.components.factory.dataUtilities;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.netmarkets.model.NmOid;

import java.lang.reflect.Method;

import wt.util.LocalizableMessage;
import wt.util.WTException;

public class DisplayIdentifierDataUtility extends DefaultDataUtility {

	/** The object's display identifier, else "number - name", else its name, number or string form. */
	@Override
	public Object getPlainDataValue(String componentId, Object datum, ModelContext mc) throws WTException {
		Object object = datum instanceof NmOid ? ((NmOid) datum).getRefObject() : datum;
		if (object == null) {
			return null;
		}
		Object identifier = call(object, "getDisplayIdentifier");
		if (identifier != null) {
			return identifier instanceof LocalizableMessage
					? ((LocalizableMessage) identifier).getLocalizedMessage(mc == null ? null : mc.getLocale())
					: identifier.toString();
		}
		Object number = call(object, "getNumber");
		Object name = call(object, "getName");
		if (number != null && name != null) {
			return number + " - " + name;
		}
		if (name != null) {
			return name.toString();
		}
		if (number != null) {
			return number.toString();
		}
		return object.toString();
	}

	private static Object call(Object object, String method) throws WTException {
		try {
			Method m = object.getClass().getMethod(method);
			return m.invoke(object);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			throw new WTException(e);
		}
	}
}
