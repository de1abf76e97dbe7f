// Stand-in for Windchill's wt.iba.value.litevalue.TimestampValueDefaultView: a Timestamp IBA value.
package wt.iba.value.litevalue;

import java.sql.Timestamp;

import wt.iba.definition.litedefinition.TimestampDefView;
import wt.util.WTPropertyVetoException;

public class TimestampValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private Timestamp value;

	public TimestampValueDefaultView(TimestampDefView definition, Timestamp value) {
		super(definition);
		this.value = value;
	}

	public Timestamp getValue() {
		return value;
	}

	public void setValue(Timestamp value) throws WTPropertyVetoException {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return value;
	}
}
