// Stand-in for Windchill's wt.iba.definition.litedefinition.ReferenceDefView: the lite view of a ReferenceDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.ReferenceDefinition;

public class ReferenceDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public ReferenceDefView(ReferenceDefinition definition) {
		super(definition);
	}
}
