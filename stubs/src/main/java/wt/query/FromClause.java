// Stand-in for Windchill's wt.query.FromClause: the classes a query selects from, by position.
package wt.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FromClause implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Class<?>> classes = new ArrayList<>();
	private final List<Boolean> selectable = new ArrayList<>();

	int add(Class<?> targetClass, boolean select) {
		classes.add(targetClass);
		selectable.add(select);
		return classes.size() - 1;
	}

	public int getPosition(Class<?> targetClass) {
		return classes.indexOf(targetClass);
	}

	public Class<?> getClassAt(int position) {
		return classes.get(position);
	}

	public int getCount() {
		return classes.size();
	}

	boolean isSelectable(int position) {
		return selectable.get(position);
	}
}
