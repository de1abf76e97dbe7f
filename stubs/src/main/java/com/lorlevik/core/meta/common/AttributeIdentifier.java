// Stand-in for Windchill's com.lorlevik.core.meta.common.AttributeIdentifier: one value slot of an attribute in a type instance (multi-valued attributes have one identifier per value).
package com.lorlevik.core.meta.common;

public class AttributeIdentifier implements ElementIdentifier {

	private static final long serialVersionUID = 1L;

	private final AttributeTypeIdentifier definitionIdentifier;
	private final int index;

	public AttributeIdentifier(AttributeTypeIdentifier definitionIdentifier, int index) {
		this.definitionIdentifier = definitionIdentifier;
		this.index = index;
	}

	public AttributeTypeIdentifier getDefinitionIdentifier() {
		return definitionIdentifier;
	}

	public String getAttributeName() {
		return definitionIdentifier.getAttributeName();
	}

	public int getIndex() {
		return index;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof AttributeIdentifier)) {
			return false;
		}
		AttributeIdentifier other = (AttributeIdentifier) obj;
		return index == other.index && definitionIdentifier.equals(other.definitionIdentifier);
	}

	@Override
	public int hashCode() {
		return definitionIdentifier.hashCode() * 31 + index;
	}

	@Override
	public String toString() {
		return definitionIdentifier + "[" + index + "]";
	}
}
