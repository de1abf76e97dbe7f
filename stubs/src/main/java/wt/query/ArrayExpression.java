// Stand-in for Windchill's wt.query.ArrayExpression: a list of constants, the right side of IN.
package wt.query;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayExpression implements RelationalExpression {

	private static final long serialVersionUID = 1L;

	private final List<Object> values = new ArrayList<>();

	public ArrayExpression(long[] values) {
		addArray(values);
	}

	public ArrayExpression(int[] values) {
		addArray(values);
	}

	public ArrayExpression(Object[] values) {
		addArray(values);
	}

	public ArrayExpression(Collection<?> values) {
		this.values.addAll(values);
	}

	private void addArray(Object array) {
		if (array != null) {
			for (int i = 0; i < Array.getLength(array); i++) {
				values.add(Array.get(array, i));
			}
		}
	}

	public List<Object> getValues() {
		return values;
	}

	@Override
	public Object getValue(Object candidate) {
		return values;
	}
}
