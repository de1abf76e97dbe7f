// Stand-in for Windchill's com.lorlevik.core.meta.common.AttributeTypeIdentifier: an attribute name within a type.
package com.lorlevik.core.meta.common;

public class AttributeTypeIdentifier implements DefinitionIdentifier {

	private static final long serialVersionUID = 1L;

	private final String attributeName;
	private final TypeIdentifier context;

	public AttributeTypeIdentifier(String attributeName, TypeIdentifier context) {
		this.attributeName = attributeName;
		this.context = context;
	}

	@Override
	public String getName() {
		return attributeName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	/** The type that holds the attribute. */
	public TypeIdentifier getContext() {
		return context;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof AttributeTypeIdentifier)) {
			return false;
		}
		AttributeTypeIdentifier other = (AttributeTypeIdentifier) obj;
		return attributeName.equals(other.attributeName)
				&& (context == null ? other.context == null : context.equals(other.context));
	}

	@Override
	public int hashCode() {
		return attributeName.hashCode() * 31 + (context == null ? 0 : context.hashCode());
	}

	@Override
	public String toString() {
		return (context == null ? "" : context.getTypename() + "~") + attributeName;
	}
}
