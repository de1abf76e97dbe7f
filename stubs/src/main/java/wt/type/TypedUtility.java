// Stand-in for Windchill's wt.type.TypedUtility: the server-side type name conversions.
package wt.type;

import wt.util.WTException;

public class TypedUtility {

	/** "WCTYPE|<persisted type>" of a known type name, else null. */
	public static String getExternalTypeIdentifier(String typeName) throws WTException {
		TypeDefinition type = StandardTypedUtilityService.INSTANCE.find(typeName);
		return type == null ? null : type.getExternalName();
	}

	/** The persisted type ("wt.part.WTPart|com.x.MyPart") of a known type name, else null. */
	public static String getPersistedType(String typeName) throws WTException {
		TypeDefinition type = StandardTypedUtilityService.INSTANCE.find(typeName);
		return type == null ? null : type.getPersistedName();
	}

	public static String getExternalTypeIdentifier(Typed object) throws WTException {
		return StandardTypedUtilityService.INSTANCE.typeOf(object).getExternalName();
	}

	public static String getPersistedType(Typed object) throws WTException {
		return StandardTypedUtilityService.INSTANCE.typeOf(object).getPersistedName();
	}

	public static TypeDefinitionReference getTypeDefinitionReference(String typeName) throws WTException {
		TypeDefinition type = StandardTypedUtilityService.INSTANCE.find(typeName);
		return type == null ? null : type.getReference();
	}
}
