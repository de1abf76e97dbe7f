// Stand-in for Windchill's wt.iba.definition.litedefinition.URLDefView: the lite view of a URLDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.URLDefinition;

public class URLDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public URLDefView(URLDefinition definition) {
		super(definition);
	}
}
