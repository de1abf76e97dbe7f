// Stand-in for Windchill's wt.iba.definition.litedefinition.IntegerDefView: the lite view of a IntegerDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.IntegerDefinition;

public class IntegerDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public IntegerDefView(IntegerDefinition definition) {
		super(definition);
	}
}
