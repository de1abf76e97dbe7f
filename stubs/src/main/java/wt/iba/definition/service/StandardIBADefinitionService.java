// Stand-in for Windchill's wt.iba.definition.service.StandardIBADefinitionService: the organizer tree in memory; definitions stored through PersistenceHelper and indexed in IBADefinitionCache.
package wt.iba.definition.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import wt.fc.ObjectIdentifier;
import wt.fc.PersistenceHelper;
import wt.iba.definition.AbstractAttributeDefinition;
import wt.iba.definition.BooleanDefinition;
import wt.iba.definition.FloatDefinition;
import wt.iba.definition.IntegerDefinition;
import wt.iba.definition.ReferenceDefinition;
import wt.iba.definition.StringDefinition;
import wt.iba.definition.TimestampDefinition;
import wt.iba.definition.URLDefinition;
import wt.iba.definition.UnitDefinition;
import wt.iba.definition.litedefinition.AbstractAttributeDefinizerNodeView;
import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.litedefinition.AttributeDefNodeView;
import wt.iba.definition.litedefinition.AttributeOrgNodeView;
import wt.iba.definition.litedefinition.BooleanDefView;
import wt.iba.definition.litedefinition.FloatDefView;
import wt.iba.definition.litedefinition.IntegerDefView;
import wt.iba.definition.litedefinition.ReferenceDefView;
import wt.iba.definition.litedefinition.StringDefView;
import wt.iba.definition.litedefinition.TimestampDefView;
import wt.iba.definition.litedefinition.URLDefView;
import wt.iba.definition.litedefinition.UnitDefView;
import wt.util.WTException;

public class StandardIBADefinitionService implements IBADefinitionService {

	private static final String ORGANIZER_CLASS = "wt.iba.definition.AttributeOrganizer";

	private final AtomicLong organizerIds = new AtomicLong();
	private final List<AttributeOrgNodeView> roots = new ArrayList<AttributeOrgNodeView>();
	private final Map<ObjectIdentifier, List<AbstractAttributeDefinizerNodeView>> children = new HashMap<ObjectIdentifier, List<AbstractAttributeDefinizerNodeView>>();
	private final Map<ObjectIdentifier, String> organizerPaths = new HashMap<ObjectIdentifier, String>();

	private IBADefinitionCache cache() {
		return IBADefinitionCache.getIBADefinitionCache();
	}

	@Override
	public AttributeDefDefaultView getAttributeDefDefaultViewByPath(String path) throws WTException {
		if (path == null || path.trim().isEmpty()) {
			return null;
		}
		String name = path.trim();
		if (name.indexOf('/') >= 0) {
			for (AbstractAttributeDefinition definition : cache().getAllAttributeDefinitions()) {
				if (name.equals(definition.getHierarchyPath())) {
					return getAttributeDefDefaultView(definition);
				}
			}
			name = name.substring(name.lastIndexOf('/') + 1);
		}
		AbstractAttributeDefinition definition = (AbstractAttributeDefinition) cache().getAttributeDefinition(name);
		return definition == null ? null : getAttributeDefDefaultView(definition);
	}

	@Override
	public synchronized AttributeOrgNodeView[] getAttributeOrganizerRoots() {
		return roots.toArray(new AttributeOrgNodeView[roots.size()]);
	}

	@Override
	public synchronized AbstractAttributeDefinizerNodeView[] getAttributeChildren(AttributeOrgNodeView organizer) {
		List<AbstractAttributeDefinizerNodeView> nodes = organizer == null ? null : children.get(organizer.getObjectID());
		return nodes == null ? new AbstractAttributeDefinizerNodeView[0]
				: nodes.toArray(new AbstractAttributeDefinizerNodeView[nodes.size()]);
	}

	@Override
	public synchronized AttributeOrgNodeView createAttributeOrganizer(String name, AttributeOrgNodeView parent) throws WTException {
		if (name == null || name.trim().isEmpty()) {
			throw new WTException("An attribute organizer needs a name");
		}
		AttributeOrgNodeView organizer = new AttributeOrgNodeView(
				ObjectIdentifier.newObjectIdentifier(ORGANIZER_CLASS, organizerIds.incrementAndGet()), name, name, null);
		children.put(organizer.getObjectID(), new ArrayList<AbstractAttributeDefinizerNodeView>());
		if (parent == null) {
			roots.add(organizer);
			organizerPaths.put(organizer.getObjectID(), "/" + name);
		}
		else {
			List<AbstractAttributeDefinizerNodeView> siblings = children.get(parent.getObjectID());
			if (siblings == null) {
				throw new WTException("Unknown attribute organizer " + parent.getName());
			}
			siblings.add(organizer);
			organizerPaths.put(organizer.getObjectID(), organizerPaths.get(parent.getObjectID()) + "/" + name);
		}
		return organizer;
	}

	@Override
	public synchronized AttributeDefDefaultView createAttributeDefinition(AbstractAttributeDefinition definition,
			AttributeOrgNodeView parent) throws WTException {
		if (definition == null || definition.getName() == null || definition.getName().trim().isEmpty()) {
			throw new WTException("An attribute definition needs a name");
		}
		if (cache().getAttributeDefinition(definition.getName()) != null) {
			throw new WTException("An attribute definition named " + definition.getName() + " already exists");
		}
		List<AbstractAttributeDefinizerNodeView> siblings = null;
		String organizerPath = "";
		if (parent != null) {
			siblings = children.get(parent.getObjectID());
			if (siblings == null) {
				throw new WTException("Unknown attribute organizer " + parent.getName());
			}
			organizerPath = organizerPaths.get(parent.getObjectID());
		}
		definition.setHierarchyPath(organizerPath + "/" + definition.getName());
		AbstractAttributeDefinition stored = (AbstractAttributeDefinition) PersistenceHelper.manager.save(definition);
		cache().put(stored);
		if (siblings != null) {
			siblings.add(new AttributeDefNodeView(stored));
		}
		return getAttributeDefDefaultView(stored);
	}

	@Override
	public AttributeDefDefaultView getAttributeDefDefaultView(AbstractAttributeDefinition definition) throws WTException {
		if (definition instanceof StringDefinition) {
			return new StringDefView((StringDefinition) definition);
		}
		if (definition instanceof IntegerDefinition) {
			return new IntegerDefView((IntegerDefinition) definition);
		}
		if (definition instanceof BooleanDefinition) {
			return new BooleanDefView((BooleanDefinition) definition);
		}
		if (definition instanceof FloatDefinition) {
			return new FloatDefView((FloatDefinition) definition);
		}
		if (definition instanceof TimestampDefinition) {
			return new TimestampDefView((TimestampDefinition) definition);
		}
		if (definition instanceof URLDefinition) {
			return new URLDefView((URLDefinition) definition);
		}
		if (definition instanceof UnitDefinition) {
			return new UnitDefView((UnitDefinition) definition);
		}
		if (definition instanceof ReferenceDefinition) {
			return new ReferenceDefView((ReferenceDefinition) definition);
		}
		throw new WTException("Unsupported attribute definition " + definition);
	}
}
