// Stand-in for Windchill's wt.iba.definition.litedefinition.StringDefView: the lite view of a StringDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.StringDefinition;

public class StringDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public StringDefView(StringDefinition definition) {
		super(definition);
	}
}
