// Stand-in for Windchill's wt.query.ConstantExpression: a constant operand.
package wt.query;

public class ConstantExpression implements RelationalExpression {

	private static final long serialVersionUID = 1L;

	private final Object value;

	public ConstantExpression(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public Object getValue(Object candidate) {
		return value;
	}
}
