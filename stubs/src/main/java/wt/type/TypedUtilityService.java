// Stand-in for Windchill's wt.type.TypedUtilityService: type names of objects and type names (persisted
// "wt.part.WTPart|com.x.MyPart", external "WCTYPE|..."), type hierarchy tests and subtypes.
package wt.type;

import java.rmi.RemoteException;
import java.util.Locale;

import com.lorlevik.core.meta.common.TypeIdentifier;

import wt.util.WTException;

public interface TypedUtilityService {

	/** Of a Typed object, another object (its class) or a type name in any form; null for an unknown name. */
	String getPersistedType(Object typedOrName) throws RemoteException, WTException;

	/** "WCTYPE|" + the persisted type; null for an unknown name. */
	String getExternalTypeIdentifier(Object typedOrName) throws RemoteException, WTException;

	/** Whether the child type (persisted name) is the parent type or below it. */
	boolean isInstanceOf(String childPersistedType, String parentPersistedType) throws RemoteException, WTException;

	/** The identifier of a known type; WTException for an unknown name. */
	TypeIdentifier getTypeIdentifier(String typeName) throws WTException;

	TypeIdentifier[] getSubtypes(TypeIdentifier type, boolean onlyOneLevel, boolean onlyInstantiable, Locale locale)
			throws WTException;
}
