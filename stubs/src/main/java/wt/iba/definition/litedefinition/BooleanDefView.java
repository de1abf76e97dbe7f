// Stand-in for Windchill's wt.iba.definition.litedefinition.BooleanDefView: the lite view of a BooleanDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.BooleanDefinition;

public class BooleanDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public BooleanDefView(BooleanDefinition definition) {
		super(definition);
	}
}
