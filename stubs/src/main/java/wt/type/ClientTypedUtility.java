// Stand-in for Windchill's wt.type.ClientTypedUtility: type definition references and localized type
// names for clients.
package wt.type;

import java.rmi.RemoteException;
import java.util.Locale;

import wt.util.LocalizableMessage;
import wt.util.WTException;

public class ClientTypedUtility {

	/** The reference of a known type name (any form), else null. */
	public static TypeDefinitionReference getTypeDefinitionReference(String typeName) throws RemoteException, WTException {
		TypeDefinition type = StandardTypedUtilityService.INSTANCE.find(typeName);
		return type == null ? null : type.getReference();
	}

	public static LocalizableMessage getLocalizedTypeName(TypeDefinitionReference reference) throws RemoteException, WTException {
		return StandardTypedUtilityService.INSTANCE.get(reference);
	}

	public static String getLocalizedTypeName(TypeDefinitionReference reference, Locale locale) throws RemoteException, WTException {
		return StandardTypedUtilityService.INSTANCE.get(reference).getLocalizedMessage(locale);
	}
}
