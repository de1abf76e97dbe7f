// Stand-in for Windchill's com.lorlevik.core.lwc.server.StandardTypeDefinitionService: type definitions and global enumerations kept in memory, keyed by flavor, namespace and name.
package com.lorlevik.core.lwc.server;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.meta.common.TypeIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.util.WTException;

/**
 * Holds type and enumeration definitions only in maps filled by the register methods, so a lookup
 * finds nothing that was not registered on this instance. The library service instead reads the
 * definitions the server has stored.
 */
public class StandardTypeDefinitionService implements TypeDefinitionService {

	private final Map<String, TypeDefinitionReadView> types = new LinkedHashMap<String, TypeDefinitionReadView>();
	private final Map<String, EnumerationDefinitionReadView> enumerations = new LinkedHashMap<String, EnumerationDefinitionReadView>();

	private static String key(AttributeTemplateFlavor flavor, String namespace, String name) {
		return flavor + "|" + (namespace == null ? "" : namespace) + "|" + name;
	}

	/** "WCTYPE|wt.part.WTPart|com.x.MyPart" and "com.x.MyPart" both give "com.x.MyPart". */
	static String internalName(String typeName) {
		String name = typeName.trim();
		return name.substring(name.lastIndexOf('|') + 1);
	}

	@Override
	public TypeDefinitionReadView getTypeDefView(String typeName) {
		if (typeName == null || typeName.trim().isEmpty()) {
			return null;
		}
		return getTypeDefView(AttributeTemplateFlavor.LWCTYPE, null, internalName(typeName));
	}

	@Override
	public synchronized TypeDefinitionReadView getTypeDefView(AttributeTemplateFlavor flavor, String namespace, String name) {
		if (flavor == null || name == null) {
			return null;
		}
		String internal = flavor == AttributeTemplateFlavor.LWCTYPE ? internalName(name) : name;
		TypeDefinitionReadView view = types.get(key(flavor, namespace, internal));
		if (view == null && namespace == null) {
			for (TypeDefinitionReadView candidate : types.values()) {
				if (candidate.getAttTemplateFlavor() == flavor && candidate.getName().equals(internal)) {
					return candidate;
				}
			}
		}
		return view;
	}

	@Override
	public TypeDefinitionReadView getTypeDefView(TypeIdentifier typeIdentifier) {
		if (typeIdentifier == null) {
			return null;
		}
		String typename = typeIdentifier.getTypename();
		for (AttributeTemplateFlavor flavor : AttributeTemplateFlavor.values()) {
			if (flavor != AttributeTemplateFlavor.LWCTYPE && typename.startsWith(flavor.name() + "|")) {
				String[] parts = typename.split("\\|", 3);
				if (parts.length == 3) {
					return getTypeDefView(flavor, parts[1].isEmpty() ? null : parts[1], parts[2]);
				}
			}
		}
		return getTypeDefView(typename);
	}

	@Override
	public synchronized Collection<TypeDefinitionReadView> getAllTypeDefViews(AttributeTemplateFlavor flavor) {
		List<TypeDefinitionReadView> result = new ArrayList<TypeDefinitionReadView>();
		for (TypeDefinitionReadView view : types.values()) {
			if (flavor == null || view.getAttTemplateFlavor() == flavor) {
				result.add(view);
			}
		}
		return result;
	}

	@Override
	public synchronized EnumerationDefinitionReadView getEnumDefView(String name) {
		return enumerations.get(name);
	}

	@Override
	public synchronized TypeDefinitionReadView registerTypeDefView(TypeDefinitionReadView typeDefView) throws WTException {
		if (typeDefView == null || typeDefView.getName() == null || typeDefView.getAttTemplateFlavor() == null) {
			throw new WTException("A type definition needs a flavor and a name");
		}
		types.put(key(typeDefView.getAttTemplateFlavor(), typeDefView.getNamespace(), typeDefView.getName()), typeDefView);
		return typeDefView;
	}

	@Override
	public synchronized EnumerationDefinitionReadView registerEnumDefView(EnumerationDefinitionReadView enumDefView)
			throws WTException {
		if (enumDefView == null || enumDefView.getName() == null) {
			throw new WTException("An enumeration definition needs a name");
		}
		enumerations.put(enumDefView.getName(), enumDefView);
		return enumDefView;
	}

	@Override
	public synchronized void removeTypeDefView(TypeDefinitionReadView typeDefView) {
		types.remove(key(typeDefView.getAttTemplateFlavor(), typeDefView.getNamespace(), typeDefView.getName()));
	}
}
