// Stand-in for Windchill's wt.query.QuerySpec: selects stored objects of a class (subclasses included)
// whose bean properties satisfy a where clause of conditions joined by AND/OR and parentheses, in the
// order asked for (else in the order they were stored).
package wt.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class QuerySpec implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String AND = "AND";
	private static final String OR = "OR";
	private static final String OPEN = "(";
	private static final String CLOSE = ")";

	private final FromClause fromClause = new FromClause();
	/** WhereExpressions and the strings AND, OR, (, ). */
	private final List<Object> where = new ArrayList<>();
	private final List<Object[]> orderBy = new ArrayList<>();
	private boolean advancedQueryEnabled;
	private boolean querySet = true;

	public QuerySpec() {
	}

	public QuerySpec(Class<?> targetClass) throws QueryException {
		appendClassList(targetClass, true);
	}

	public int appendClassList(Class<?> targetClass, boolean selectable) throws QueryException {
		return fromClause.add(targetClass, selectable);
	}

	public int addClassList(Class<?> targetClass, boolean selectable) throws QueryException {
		return appendClassList(targetClass, selectable);
	}

	public FromClause getFromClause() {
		return fromClause;
	}

	/**
	 * The from indices are ignored in this stub, here and in the single-index overload: every
	 * condition is tested against the candidate itself. In Windchill they bind the condition to
	 * entries of the from clause.
	 */
	public void appendWhere(WhereExpression expression, int[] fromIndices) throws QueryException {
		append(expression);
	}

	public void appendWhere(WhereExpression expression, int fromIndex) throws QueryException {
		append(expression);
	}

	public void appendWhere(WhereExpression expression) throws QueryException {
		append(expression);
	}

	public void appendAnd() throws QueryException {
		where.add(AND);
	}

	public void appendOr() throws QueryException {
		where.add(OR);
	}

	public void appendOpenParen() throws QueryException {
		where.add(OPEN);
	}

	public void appendCloseParen() throws QueryException {
		where.add(CLOSE);
	}

	/** Sorts by an attribute of the class; descending when asked. */
	public void appendOrderBy(Class<?> targetClass, String attribute, boolean descending) throws QueryException {
		orderBy.add(new Object[] { new ClassAttribute(targetClass, attribute), descending });
	}

	/**
	 * In this stub the flag is only stored; select never reads it, whereas in Windchill it allows
	 * advanced query features.
	 */
	public void setAdvancedQueryEnabled(boolean advancedQueryEnabled) {
		this.advancedQueryEnabled = advancedQueryEnabled;
	}

	public boolean isAdvancedQueryEnabled() {
		return advancedQueryEnabled;
	}

	/**
	 * Only stored here too; select ignores this flag and never throws the declared veto exception.
	 */
	public void setQuerySet(boolean querySet) throws WTPropertyVetoException {
		this.querySet = querySet;
	}

	public boolean isQuerySet() {
		return querySet;
	}

	/** The class the query returns: the first selectable one. */
	public Class<?> getTargetClass() {
		for (int i = 0; i < fromClause.getCount(); i++) {
			if (fromClause.isSelectable(i)) {
				return fromClause.getClassAt(i);
			}
		}
		return fromClause.getCount() > 0 ? fromClause.getClassAt(0) : null;
	}

	private void append(WhereExpression expression) {
		if (!where.isEmpty()) {
			Object last = where.get(where.size() - 1);
			if (last instanceof WhereExpression || CLOSE.equals(last)) {
				where.add(AND);
			}
		}
		where.add(expression);
	}

	/**
	 * Stand-in internal (used by the persistence manager): the candidates of the target class that the
	 * where clause accepts, sorted by the order-by attributes.
	 */
	public <T> List<T> select(Iterable<T> candidates) throws WTException {
		Class<?> target = getTargetClass();
		List<T> result = new ArrayList<>();
		for (T candidate : candidates) {
			if (target != null && !target.isInstance(candidate)) {
				continue;
			}
			if (where.isEmpty() || new Evaluation(candidate).matches()) {
				result.add(candidate);
			}
		}
		if (!orderBy.isEmpty()) {
			final List<Object[]> keys = new ArrayList<>();
			for (T one : result) {
				Object[] row = new Object[orderBy.size() + 1];
				row[0] = one;
				for (int i = 0; i < orderBy.size(); i++) {
					row[i + 1] = ((ClassAttribute) orderBy.get(i)[0]).getValue(one);
				}
				keys.add(row);
			}
			Collections.sort(keys, (a, b) -> {
				for (int i = 0; i < orderBy.size(); i++) {
					Object x = a[i + 1];
					Object y = b[i + 1];
					int c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : SearchCondition.compare(x, y));
					if (c != 0) {
						return Boolean.TRUE.equals(orderBy.get(i)[1]) ? -c : c;
					}
				}
				return 0;
			});
			result.clear();
			for (Object[] row : keys) {
				@SuppressWarnings("unchecked")
				T one = (T) row[0];
				result.add(one);
			}
		}
		return result;
	}

	/** Recursive descent over the where tokens: OR of ANDs of conditions or parenthesised groups. */
	private class Evaluation {

		private final Object candidate;
		private int position;

		Evaluation(Object candidate) {
			this.candidate = candidate;
		}

		boolean matches() throws QueryException {
			boolean result = or();
			if (position != where.size()) {
				throw new QueryException("Malformed where clause near position " + position + ": " + where);
			}
			return result;
		}

		private boolean or() throws QueryException {
			boolean result = and();
			while (position < where.size() && OR.equals(where.get(position))) {
				position++;
				boolean next = and();
				result = result || next;
			}
			return result;
		}

		private boolean and() throws QueryException {
			boolean result = term();
			while (position < where.size() && AND.equals(where.get(position))) {
				position++;
				boolean next = term();
				result = result && next;
			}
			return result;
		}

		private boolean term() throws QueryException {
			if (position >= where.size()) {
				throw new QueryException("Where clause ends too early: " + where);
			}
			Object token = where.get(position++);
			if (OPEN.equals(token)) {
				boolean result = or();
				if (position >= where.size() || !CLOSE.equals(where.get(position))) {
					throw new QueryException("Missing close parenthesis: " + where);
				}
				position++;
				return result;
			}
			if (token instanceof WhereExpression) {
				return ((WhereExpression) token).matches(candidate);
			}
			throw new QueryException("Unexpected " + token + " in where clause: " + where);
		}
	}

	@Override
	public String toString() {
		return "SELECT " + getTargetClass() + " WHERE " + where + " ORDER BY " + orderBy.size() + " attribute(s)";
	}
}
