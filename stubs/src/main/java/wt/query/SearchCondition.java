// Stand-in for Windchill's wt.query.SearchCondition: "<attribute> <operator> <value>", tested against
// each candidate object of a query (=, <>, <, <=, >, >=, LIKE, NOT LIKE, IN, NOT IN, IS NULL, IS NOT NULL).
package wt.query;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.QueryKey;
import wt.fc.WTReference;

public class SearchCondition implements WhereExpression {

	private static final long serialVersionUID = 1L;

	public static final String EQUAL = "=";
	public static final String NOT_EQUAL = "<>";
	public static final String LESS_THAN = "<";
	public static final String LESS_THAN_OR_EQUAL = "<=";
	public static final String GREATER_THAN = ">";
	public static final String GREATER_THAN_OR_EQUAL = ">=";
	public static final String LIKE = "LIKE";
	public static final String NOT_LIKE = "NOT LIKE";
	public static final String IN = "IN";
	public static final String NOT_IN = "NOT IN";
	public static final String IS_NULL = "IS NULL";
	public static final String NOT_NULL = "IS NOT NULL";

	private final RelationalExpression left;
	private final String operator;
	private final RelationalExpression right;

	public SearchCondition(Class<?> targetClass, String attribute, String operator, Object value) {
		this(new ClassAttribute(targetClass, attribute), operator,
				value instanceof RelationalExpression ? (RelationalExpression) value : new ConstantExpression(value));
	}

	public SearchCondition(Class<?> targetClass, String attribute, boolean isNull) {
		this(new ClassAttribute(targetClass, attribute), isNull ? IS_NULL : NOT_NULL, new ConstantExpression(null));
	}

	public SearchCondition(RelationalExpression left, String operator, RelationalExpression right) {
		this.left = left;
		this.operator = operator.trim().toUpperCase(Locale.ROOT).replaceAll("\\s+", " ");
		this.right = right;
	}

	public String getOperator() {
		return operator;
	}

	@Override
	public boolean matches(Object candidate) throws QueryException {
		Object value = left.getValue(candidate);
		Object other = right == null ? null : right.getValue(candidate);
		switch (operator) {
		case "IS NULL":
			return value == null;
		case "IS NOT NULL":
			return value != null;
		case "=":
			return same(value, other);
		// A null attribute value matches <> against any non-null value here, because same(null, x)
		// is false. In SQL a NULL column satisfies no = or <> comparison, so Windchill's query
		// would leave that object out.
		case "<>":
		case "!=":
			return !same(value, other);
		case "<":
			return value != null && other != null && compare(value, other) < 0;
		case "<=":
			return value != null && other != null && compare(value, other) <= 0;
		case ">":
			return value != null && other != null && compare(value, other) > 0;
		case ">=":
			return value != null && other != null && compare(value, other) >= 0;
		case "LIKE":
			return value != null && other != null && like(value.toString(), other.toString());
		case "NOT LIKE":
			return value != null && other != null && !like(value.toString(), other.toString());
		case "IN":
			return in(value, other);
		case "NOT IN":
			return value != null && !in(value, other);
		default:
			throw new QueryException("Unknown operator " + operator);
		}
	}

	private static boolean in(Object value, Object list) {
		Collection<?> values = list instanceof Collection ? (Collection<?>) list : Collections.singleton(list);
		for (Object one : values) {
			if (same(value, one)) {
				return true;
			}
		}
		return false;
	}

	/** Equality across the forms a value takes: numbers by value, references/objects by their key. */
	static boolean same(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a instanceof String != b instanceof String) {
			String text = (String) (a instanceof String ? a : b);
			Object other = a instanceof String ? b : a;
			if (other instanceof WTReference || other instanceof Persistable || other instanceof QueryKey) {
				return referenceForms(other).contains(text);
			}
		}
		a = normalize(a);
		b = normalize(b);
		if (a instanceof Number && b instanceof Number) {
			return toDecimal((Number) a).compareTo(toDecimal((Number) b)) == 0;
		}
		if (a.equals(b)) {
			return true;
		}
		if (a.getClass() != b.getClass() && (a instanceof String || b instanceof String)) {
			return a.toString().equals(b.toString());
		}
		return false;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static int compare(Object a, Object b) {
		a = normalize(a);
		b = normalize(b);
		if (a instanceof Number && b instanceof Number) {
			return toDecimal((Number) a).compareTo(toDecimal((Number) b));
		}
		if (a instanceof Date && b instanceof Date) {
			return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
		}
		if (a instanceof Comparable && a.getClass().isInstance(b)) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	private static Object normalize(Object value) {
		if (value instanceof Persistable) {
			ObjectIdentifier id = ((Persistable) value).getPersistInfo().getObjectIdentifier();
			return id != null ? id : value;
		}
		if (value instanceof WTReference) {
			QueryKey key = ((WTReference) value).getKey();
			return key != null ? key : value;
		}
		if (value instanceof Character) {
			return value.toString();
		}
		return value;
	}

	/** The string forms a reference-like value is written in: "cls:id", "OR:cls:id", "VR:cls:branch". */
	private static java.util.List<String> referenceForms(Object value) {
		java.util.List<String> forms = new java.util.ArrayList<>();
		forms.add(value.toString());
		Object key = normalize(value);
		if (key instanceof ObjectIdentifier) {
			forms.add(((ObjectIdentifier) key).getStringValue());
			forms.add("OR:" + ((ObjectIdentifier) key).getStringValue());
		} else if (key instanceof QueryKey) {
			forms.add(key.toString());
			forms.add("VR:" + key.toString());
		}
		return forms;
	}

	private static BigDecimal toDecimal(Number number) {
		return number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString());
	}

	/** SQL LIKE: % any run, _ one character. */
	static boolean like(String value, String pattern) {
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			if (c == '%') {
				regex.append(".*");
			} else if (c == '_') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(value).matches();
	}

	@Override
	public String toString() {
		return left + " " + operator + " " + right;
	}
}
