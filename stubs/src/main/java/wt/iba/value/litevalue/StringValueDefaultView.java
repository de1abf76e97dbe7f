// Stand-in for Windchill's wt.iba.value.litevalue.StringValueDefaultView: a String IBA value.
package wt.iba.value.litevalue;

import wt.iba.definition.litedefinition.StringDefView;
import wt.util.WTPropertyVetoException;

public class StringValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private String value;

	public StringValueDefaultView(StringDefView definition, String value) {
		super(definition);
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) throws WTPropertyVetoException {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return value;
	}
}
