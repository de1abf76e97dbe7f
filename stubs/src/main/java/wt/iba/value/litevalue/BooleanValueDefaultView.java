// Stand-in for Windchill's wt.iba.value.litevalue.BooleanValueDefaultView: a Boolean IBA value.
package wt.iba.value.litevalue;

import wt.iba.definition.litedefinition.BooleanDefView;
import wt.util.WTPropertyVetoException;

public class BooleanValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private boolean value;

	public BooleanValueDefaultView(BooleanDefView definition, boolean value) {
		super(definition);
		this.value = value;
	}

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) throws WTPropertyVetoException {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return Boolean.valueOf(value);
	}
}
