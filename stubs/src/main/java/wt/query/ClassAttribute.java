// Stand-in for Windchill's wt.query.ClassAttribute: an attribute (bean property path) of the queried
// class, read from each candidate.
package wt.query;

public class ClassAttribute implements RelationalExpression {

	private static final long serialVersionUID = 1L;

	private final Class<?> targetClass;
	private final String attributeName;

	public ClassAttribute(Class<?> targetClass, String attributeName) {
		this.targetClass = targetClass;
		this.attributeName = attributeName;
	}

	public Class<?> getTargetClass() {
		return targetClass;
	}

	public String getColumnName() {
		return attributeName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	@Override
	public Object getValue(Object candidate) throws QueryException {
		return PropertyPath.read(candidate, attributeName);
	}
}
