// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.TypeDefinitionReadView: a soft type or classification node: flavor, namespace, name, properties, attributes (own and inherited from the parent) and layouts.
package com.lorlevik.core.lwc.common.view;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TypeDefinitionReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	private final AttributeTemplateFlavor attTemplateFlavor;
	private final String namespace;
	private TypeDefinitionReadView parent;
	private final Map<String, AttributeDefinitionReadView> attributes = new LinkedHashMap<String, AttributeDefinitionReadView>();
	private final List<LayoutDefinitionReadView> layouts = new ArrayList<LayoutDefinitionReadView>();

	public TypeDefinitionReadView(AttributeTemplateFlavor attTemplateFlavor, String namespace, String name) {
		super(name);
		this.attTemplateFlavor = attTemplateFlavor;
		this.namespace = namespace;
	}

	public AttributeTemplateFlavor getAttTemplateFlavor() {
		return attTemplateFlavor;
	}

	public String getNamespace() {
		return namespace;
	}

	/**
	 * The identifier of this type: its name for an object type, "LWCSTRUCT|namespace|name" for a classification
	 * node (TypeDefinitionService.getTypeDefView(TypeIdentifier) reads both).
	 */
	public TypeIdentifier getTypeIdentifier() {
		if (attTemplateFlavor == AttributeTemplateFlavor.LWCTYPE) {
			return new WCTypeIdentifier(getName());
		}
		return new WCTypeIdentifier(attTemplateFlavor.name() + "|" + (namespace == null ? "" : namespace) + "|" + getName());
	}

	public TypeDefinitionReadView getParent() {
		return parent;
	}

	/** The parent type (or node) whose attributes this one inherits. */
	public void setParent(TypeDefinitionReadView parent) {
		this.parent = parent;
	}

	/** Own and inherited attributes; an own attribute hides an inherited one of the same name. */
	public Collection<AttributeDefinitionReadView> getAllAttributes() {
		Map<String, AttributeDefinitionReadView> all = new LinkedHashMap<String, AttributeDefinitionReadView>();
		if (parent != null) {
			for (AttributeDefinitionReadView attribute : parent.getAllAttributes()) {
				all.put(attribute.getName(), attribute);
			}
		}
		all.putAll(attributes);
		return new ArrayList<AttributeDefinitionReadView>(all.values());
	}

	/** The attribute of that name (own or inherited), or null. */
	public AttributeDefinitionReadView getAttributeByName(String name) {
		AttributeDefinitionReadView attribute = attributes.get(name);
		if (attribute == null && parent != null) {
			attribute = parent.getAttributeByName(name);
		}
		return attribute;
	}

	public AttributeDefinitionReadView addAttribute(AttributeDefinitionReadView attribute) {
		attribute.setContextTypeView(this);
		attributes.put(attribute.getName(), attribute);
		return attribute;
	}

	/** Own layouts, else the parent's. */
	public Collection<LayoutDefinitionReadView> getAllLayouts() {
		if (layouts.isEmpty() && parent != null) {
			return parent.getAllLayouts();
		}
		return new ArrayList<LayoutDefinitionReadView>(layouts);
	}

	public LayoutDefinitionReadView addLayout(LayoutDefinitionReadView layout) {
		layouts.add(layout);
		return layout;
	}
}
