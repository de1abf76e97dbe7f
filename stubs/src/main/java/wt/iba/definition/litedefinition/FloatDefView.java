// Stand-in for Windchill's wt.iba.definition.litedefinition.FloatDefView: the lite view of a FloatDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.FloatDefinition;

public class FloatDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public FloatDefView(FloatDefinition definition) {
		super(definition);
	}
}
