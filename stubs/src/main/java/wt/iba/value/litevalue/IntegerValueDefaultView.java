// Stand-in for Windchill's wt.iba.value.litevalue.IntegerValueDefaultView: an Integer (long) IBA value.
package wt.iba.value.litevalue;

import wt.iba.definition.litedefinition.IntegerDefView;
import wt.util.WTPropertyVetoException;

public class IntegerValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private long value;

	public IntegerValueDefaultView(IntegerDefView definition, long value) {
		super(definition);
		this.value = value;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) throws WTPropertyVetoException {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return Long.valueOf(value);
	}
}
