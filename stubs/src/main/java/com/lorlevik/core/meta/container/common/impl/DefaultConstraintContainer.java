// Stand-in for Windchill's com.lorlevik.core.meta.container.common.impl.DefaultConstraintContainer: the constraints that apply to a type instance, each bound to the attribute (value name) it checks.
package com.lorlevik.core.meta.container.common.impl;

import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.meta.common.AttributeTypeIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultConstraintContainer implements Serializable {

	private static final long serialVersionUID = 1L;

	/** One constraint on the values named {@code valueName} of a type instance. */
	public static final class Entry implements Serializable {

		private static final long serialVersionUID = 1L;

		private final AttributeTypeIdentifier attributeTypeIdentifier;
		private final String valueName;
		private final ConstraintDefinitionReadView constraint;

		Entry(AttributeTypeIdentifier attributeTypeIdentifier, String valueName, ConstraintDefinitionReadView constraint) {
			this.attributeTypeIdentifier = attributeTypeIdentifier;
			this.valueName = valueName;
			this.constraint = constraint;
		}

		public AttributeTypeIdentifier getAttributeTypeIdentifier() {
			return attributeTypeIdentifier;
		}

		public String getValueName() {
			return valueName;
		}

		public ConstraintDefinitionReadView getConstraint() {
			return constraint;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public void addConstraint(AttributeTypeIdentifier ati, String valueName, ConstraintDefinitionReadView constraint) {
		for (Entry entry : entries) {
			if (entry.valueName.equals(valueName) && entry.constraint == constraint) {
				return;
			}
		}
		entries.add(new Entry(ati, valueName, constraint));
	}

	public List<Entry> getEntries() {
		return new ArrayList<Entry>(entries);
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}
}
