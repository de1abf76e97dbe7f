// Stand-in for Windchill's wt.fc.IconDelegateFactory: the icon delegate of a type or object. The icon
// is the modeled class's ("wtcore/images/<simple name>.gif"), the tooltip the type's display name.
package wt.fc;

import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Locale;

import com.lorlevik.core.meta.common.TypeIdentifier;

import wt.type.ClientTypedUtility;
import wt.type.TypeDefinitionReference;
import wt.type.Typed;
import wt.type.TypedUtilityServiceHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;

public class IconDelegateFactory {

	private static final IconDelegateFactory INSTANCE = new IconDelegateFactory();

	public static IconDelegateFactory getInstance() {
		return INSTANCE;
	}

	public static IconDelegate getIconDelegate(TypeIdentifier type)
			throws WTException, PropertyVetoException, IllegalAccessException, InvocationTargetException {
		return delegate(type.getTypename());
	}

	public static IconDelegate getIconDelegate(Persistable object) throws WTException, PropertyVetoException {
		if (object instanceof Typed) {
			TypeDefinitionReference reference = ((Typed) object).getTypeDefinitionReference();
			if (reference != null) {
				return delegate(reference.getInternalName());
			}
		}
		return delegate(object.getClass().getName());
	}

	public static String getIconTooltip(IconDelegate delegate) throws WTException, PropertyVetoException {
		return getIconTooltip(delegate, Locale.getDefault());
	}

	public static String getIconTooltip(IconDelegate delegate, Locale locale) throws WTException, PropertyVetoException {
		return delegate.getTooltip(locale);
	}

	private static IconDelegate delegate(String typeName) throws WTException {
		try {
			String persisted = TypedUtilityServiceHelper.service.getPersistedType(typeName);
			if (persisted == null) {
				throw new WTException("Unknown type " + typeName);
			}
			String modeled = persisted.indexOf('|') > 0 ? persisted.substring(0, persisted.indexOf('|')) : persisted;
			String simple = modeled.substring(modeled.lastIndexOf('.') + 1);
			TypeDefinitionReference reference = ClientTypedUtility.getTypeDefinitionReference(persisted);
			LocalizableMessage tooltip = ClientTypedUtility.getLocalizedTypeName(reference);
			return new IconDelegate(persisted, "wtcore/images/" + simple.toLowerCase(Locale.ROOT) + ".gif", tooltip);
		} catch (RemoteException e) {
			throw new WTException(e);
		}
	}
}
