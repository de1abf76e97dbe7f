// Stand-in for Windchill's wt.iba.value.litevalue.AbstractValueView: the lite (editable) view of one IBA value in an attribute container.
package wt.iba.value.litevalue;

import java.io.Serializable;

import wt.iba.definition.litedefinition.AttributeDefDefaultView;

public abstract class AbstractValueView implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AttributeDefDefaultView definition;

	protected AbstractValueView(AttributeDefDefaultView definition) {
		this.definition = definition;
	}

	public AttributeDefDefaultView getDefinition() {
		return definition;
	}

	/** The value as an object of the attribute's data type (String, Long, Boolean, FloatingPoint, ...). */
	public abstract Object getValueObject();

	@Override
	public String toString() {
		return (definition == null ? "?" : definition.getName()) + "=" + getValueObject();
	}
}
