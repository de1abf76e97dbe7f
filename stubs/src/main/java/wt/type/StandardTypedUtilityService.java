// Stand-in for Windchill's wt.type.StandardTypedUtilityService: the type registry and typed-utility service; modeled types are the Java classes
// (known on first use, "wt.part.WTPart"); soft types are defined by the host with defineType() below a
// modeled or soft parent ("wt.part.WTPart|com.x.MyPart"). A Typed object's type is its soft type if it
// carries one, else its class.
package wt.type;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;

import wt.util.WTException;

public class StandardTypedUtilityService implements TypedUtilityService {

	static final StandardTypedUtilityService INSTANCE = new StandardTypedUtilityService();

	private static final AtomicLong NEXT_ID = new AtomicLong(1000L);

	/** internal name -> type */
	private final Map<String, TypeDefinition> types = new ConcurrentHashMap<>();

	private StandardTypedUtilityService() {
	}

	/**
	 * Stand-in host API: defines a soft type below a parent type (a class name or a soft type in any form).
	 * Defining the same internal name again under the same parent returns the existing type.
	 */
	public static TypeDefinitionReference defineType(String internalName, String parentTypeName, String displayName)
			throws WTException {
		return defineType(internalName, parentTypeName, displayName, true);
	}

	public static synchronized TypeDefinitionReference defineType(String internalName, String parentTypeName,
			String displayName, boolean instantiable) throws WTException {
		TypeDefinition parent = INSTANCE.find(parentTypeName);
		if (parent == null) {
			throw new WTException("Unknown parent type " + parentTypeName + " for " + internalName);
		}
		String persisted = parent.getPersistedName() + "|" + internalName;
		TypeDefinition existing = INSTANCE.types.get(internalName);
		if (existing != null) {
			if (!existing.getPersistedName().equals(persisted)) {
				throw new WTException("Type " + internalName + " already exists as " + existing.getPersistedName());
			}
			return existing.getReference();
		}
		TypeDefinition type = new TypeDefinition(internalName, persisted, false, instantiable,
				displayName != null ? displayName : internalName.substring(internalName.lastIndexOf('.') + 1),
				NEXT_ID.getAndIncrement());
		INSTANCE.types.put(internalName, type);
		return type.getReference();
	}

	/** Stand-in host API: the type definition (display names per locale can be set on it). */
	public static TypeDefinition getTypeDefinition(String typeName) {
		return INSTANCE.find(typeName);
	}

	/** The type of a name in any form (internal, persisted, external), or null when unknown. */
	TypeDefinition find(String typeName) {
		if (typeName == null || typeName.trim().isEmpty()) {
			return null;
		}
		String name = typeName.trim();
		if (name.startsWith("WCTYPE|")) {
			name = name.substring("WCTYPE|".length());
		}
		String internal = name.substring(name.lastIndexOf('|') + 1);
		TypeDefinition type = types.get(internal);
		if (type == null) {
			type = modeled(internal);
		}
		if (type == null || (name.indexOf('|') > 0 && !type.getPersistedName().equals(name))) {
			return null;
		}
		return type;
	}

	private TypeDefinition modeled(String className) {
		Class<?> type;
		try {
			type = Class.forName(className, false, getClass().getClassLoader());
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
		return types.computeIfAbsent(className, name -> new TypeDefinition(name, name, true,
				!type.isInterface() && !java.lang.reflect.Modifier.isAbstract(type.getModifiers()), type.getSimpleName(),
				NEXT_ID.getAndIncrement()));
	}

	TypeDefinition get(TypeDefinitionReference reference) throws WTException {
		if (reference == null) {
			throw new WTException("No type definition reference");
		}
		TypeDefinition type = find(reference.getInternalName());
		if (type == null) {
			throw new WTException("Unknown type " + reference.getInternalName());
		}
		return type;
	}

	TypeDefinition typeOf(Object object) throws WTException {
		if (object instanceof Typed) {
			TypeDefinitionReference reference = ((Typed) object).getTypeDefinitionReference();
			if (reference != null) {
				return get(reference);
			}
		}
		TypeDefinition type = modeled(object.getClass().getName());
		if (type == null) {
			throw new WTException("No type for " + object.getClass().getName());
		}
		return type;
	}

	private TypeDefinition resolve(Object typedOrName) throws WTException {
		if (typedOrName == null) {
			return null;
		}
		if (typedOrName instanceof String) {
			return find((String) typedOrName);
		}
		if (typedOrName instanceof TypeIdentifier) {
			return find(((TypeIdentifier) typedOrName).getTypename());
		}
		if (typedOrName instanceof TypeDefinitionReference) {
			return get((TypeDefinitionReference) typedOrName);
		}
		return typeOf(typedOrName);
	}

	@Override
	public String getPersistedType(Object typedOrName) throws WTException {
		TypeDefinition type = resolve(typedOrName);
		return type == null ? null : type.getPersistedName();
	}

	@Override
	public String getExternalTypeIdentifier(Object typedOrName) throws WTException {
		TypeDefinition type = resolve(typedOrName);
		return type == null ? null : type.getExternalName();
	}

	@Override
	public boolean isInstanceOf(String childPersistedType, String parentPersistedType) throws WTException {
		TypeDefinition child = find(childPersistedType);
		TypeDefinition parent = find(parentPersistedType);
		if (child == null || parent == null) {
			return false;
		}
		String c = child.getPersistedName();
		String p = parent.getPersistedName();
		if (c.equals(p) || c.startsWith(p + "|")) {
			return true;
		}
		if (!parent.isModeled()) {
			return false;
		}
		String childRoot = c.indexOf('|') > 0 ? c.substring(0, c.indexOf('|')) : c;
		try {
			ClassLoader loader = getClass().getClassLoader();
			return Class.forName(p, false, loader).isAssignableFrom(Class.forName(childRoot, false, loader));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	@Override
	public TypeIdentifier getTypeIdentifier(String typeName) throws WTException {
		TypeDefinition type = find(typeName);
		if (type == null) {
			throw new WTException("Unknown type " + typeName);
		}
		return new WCTypeIdentifier(type.getExternalName());
	}

	/** The soft types below the type (only the direct ones if asked), in the order they were defined. */
	@Override
	public TypeIdentifier[] getSubtypes(TypeIdentifier typeIdentifier, boolean onlyOneLevel, boolean onlyInstantiable,
			Locale locale) throws WTException {
		TypeDefinition parent = find(typeIdentifier.getTypename());
		if (parent == null) {
			throw new WTException("Unknown type " + typeIdentifier.getTypename());
		}
		List<TypeDefinition> found = new ArrayList<>();
		for (TypeDefinition type : types.values()) {
			if (type.isModeled() || type == parent) {
				continue;
			}
			if (!type.getPersistedName().startsWith(parent.getPersistedName() + "|")) {
				continue;
			}
			if (onlyOneLevel && type.getDepth() != parent.getDepth() + 1) {
				continue;
			}
			if (onlyInstantiable && !type.isInstantiable()) {
				continue;
			}
			found.add(type);
		}
		found.sort((a, b) -> Long.compare(a.getReference().getKey().getId(), b.getReference().getKey().getId()));
		TypeIdentifier[] result = new TypeIdentifier[found.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new WCTypeIdentifier(found.get(i).getExternalName());
		}
		return result;
	}
}
