// Stand-in for Windchill's wt.iba.definition.service.IBADefinitionCache: the stored IBA definitions by name and by object id (filled by IBADefinitionHelper.service.createAttributeDefinition).
package wt.iba.definition.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.fc.ObjectIdentifier;
import wt.iba.definition.AbstractAttributeDefinition;
import wt.iba.definition.AttributeDefinition;
import wt.util.WTException;

public class IBADefinitionCache {

	private static final IBADefinitionCache INSTANCE = new IBADefinitionCache();

	private final Map<String, AbstractAttributeDefinition> byName = new LinkedHashMap<String, AbstractAttributeDefinition>();
	private final Map<ObjectIdentifier, AbstractAttributeDefinition> byId = new LinkedHashMap<ObjectIdentifier, AbstractAttributeDefinition>();

	public static IBADefinitionCache getIBADefinitionCache() {
		return INSTANCE;
	}

	/** The definition of that name, or null. */
	public synchronized AttributeDefinition getAttributeDefinition(String name) throws WTException {
		return byName.get(name);
	}

	/** The definition of that object id, or null. */
	public synchronized AttributeDefinition getAttributeDefinition(ObjectIdentifier objectId) throws WTException {
		return objectId == null ? null : byId.get(objectId);
	}

	public synchronized List<AbstractAttributeDefinition> getAllAttributeDefinitions() {
		return new ArrayList<AbstractAttributeDefinition>(byName.values());
	}

	synchronized void put(AbstractAttributeDefinition definition) {
		byName.put(definition.getName(), definition);
		byId.put(definition.getPersistInfo().getObjectIdentifier(), definition);
	}

	synchronized void remove(AbstractAttributeDefinition definition) {
		byName.remove(definition.getName());
		byId.remove(definition.getPersistInfo().getObjectIdentifier());
	}
}
