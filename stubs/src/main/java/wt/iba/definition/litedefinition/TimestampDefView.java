// Stand-in for Windchill's wt.iba.definition.litedefinition.TimestampDefView: the lite view of a TimestampDefinition.
package wt.iba.definition.litedefinition;

import wt.iba.definition.TimestampDefinition;

public class TimestampDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	public TimestampDefView(TimestampDefinition definition) {
		super(definition);
	}
}
