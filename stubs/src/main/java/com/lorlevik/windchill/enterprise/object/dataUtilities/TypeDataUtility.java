// Stand-in for Windchill's com.lorlevik.windchill.enterprise.object.dataUtilities.TypeDataUtility: the type icon of an
// object (its type name as tooltip).
package com.lorlevik.windchill.enterprise.object.dataUtilities;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.netmarkets.model.NmOid;

import wt.type.Typed;
import wt.type.TypedUtility;
import wt.util.WTException;

public class TypeDataUtility extends AbstractDataUtility {

	@Override
	public Object getDataValue(String componentId, Object datum, ModelContext mc) throws WTException {
		Object object = datum instanceof NmOid ? ((NmOid) datum).getRefObject() : datum;
		if (object == null) {
			return null;
		}
		String typeName = object.getClass().getName();
		if (object instanceof Typed) {
			String external = TypedUtility.getExternalTypeIdentifier((Typed) object);
			if (external != null) {
				typeName = external;
			}
		}
		String className = object.getClass().getSimpleName();
		IconComponent icon = new IconComponent("netmarkets/images/" + className.toLowerCase() + ".gif");
		icon.setTooltip(typeName.substring(typeName.lastIndexOf('|') + 1));
		icon.setId(componentId);
		return icon;
	}
}
