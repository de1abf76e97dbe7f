// Stand-in helper (no Windchill counterpart): evaluates a search where clause such as
// "((name='A*')|(number='100'))&!(state.state='RELEASED')" against an object's bean properties.
package com.lorlevik.windchill.enterprise.search.mvc.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import wt.query.PropertyPath;
import wt.query.QueryException;
import wt.util.WTException;

final class WhereClause {

	private final String text;
	private int pos;
	private Object target;

	private WhereClause(String text) {
		this.text = text == null ? "" : text;
	}

	static boolean matches(String whereClause, Object target) throws WTException {
		WhereClause clause = new WhereClause(whereClause);
		clause.target = target;
		clause.skipSpaces();
		if (clause.pos >= clause.text.length()) {
			return true;
		}
		boolean result = clause.or();
		clause.skipSpaces();
		if (clause.pos < clause.text.length()) {
			throw new WTException("Unexpected text in where clause at " + clause.pos + ": " + whereClause);
		}
		return result;
	}

	private boolean or() throws WTException {
		boolean result = and();
		while (peek('|')) {
			pos++;
			result = and() | result;
		}
		return result;
	}

	private boolean and() throws WTException {
		boolean result = unary();
		while (peek('&')) {
			pos++;
			result = unary() & result;
		}
		return result;
	}

	private boolean unary() throws WTException {
		if (peek('!') && !text.startsWith("!=", pos)) {
			pos++;
			return !unary();
		}
		if (peek('(')) {
			pos++;
			skipSpaces();
			boolean result = true;
			if (!peek(')')) {
				result = or();
			}
			if (!peek(')')) {
				throw new WTException("Missing ')' in where clause: " + text);
			}
			pos++;
			return result;
		}
		return condition();
	}

	private boolean condition() throws WTException {
		skipSpaces();
		int start = pos;
		while (pos < text.length() && "=!<>()&|".indexOf(text.charAt(pos)) < 0) {
			pos++;
		}
		String attribute = text.substring(start, pos).trim();
		String operator = null;
		for (String op : new String[] { "!=", "<=", ">=", "=", "<", ">" }) {
			if (text.startsWith(op, pos)) {
				operator = op;
				break;
			}
		}
		if (attribute.isEmpty() || operator == null) {
			throw new WTException("Invalid condition in where clause at " + start + ": " + text);
		}
		pos += operator.length();
		skipSpaces();
		String value;
		if (peek('\'')) {
			StringBuilder sb = new StringBuilder();
			pos++;
			while (pos < text.length() && text.charAt(pos) != '\'') {
				if (text.charAt(pos) == '\\' && pos + 1 < text.length()) {
					pos++;
				}
				sb.append(text.charAt(pos++));
			}
			pos++;
			value = sb.toString();
		} else {
			int valueStart = pos;
			while (pos < text.length() && "()&|".indexOf(text.charAt(pos)) < 0) {
				pos++;
			}
			value = text.substring(valueStart, pos).trim();
		}
		return compare(read(attribute), operator, value);
	}

	private Object read(String attribute) {
		String path = "state.state".equals(attribute) || "state".equals(attribute) ? "lifeCycleState" : attribute;
		try {
			return PropertyPath.read(target, path);
		} catch (QueryException e) {
			return null;
		}
	}

	private static boolean compare(Object actual, String operator, String value) {
		if (actual == null) {
			boolean empty = value == null || value.isEmpty();
			return "=".equals(operator) ? empty : "!=".equals(operator) && !empty;
		}
		int cmp;
		if (actual instanceof Date) {
			Date date = parseDate(value);
			if (date == null) {
				return false;
			}
			cmp = ((Date) actual).compareTo(date);
		} else if (actual instanceof Number) {
			try {
				cmp = Double.compare(((Number) actual).doubleValue(), Double.parseDouble(value));
			} catch (NumberFormatException e) {
				return false;
			}
		} else {
			String s = actual.toString();
			if ("=".equals(operator) || "!=".equals(operator)) {
				boolean equal = wildcardMatch(s, value);
				return "=".equals(operator) == equal;
			}
			cmp = s.compareToIgnoreCase(value);
		}
		switch (operator) {
		case "=":
			return cmp == 0;
		case "!=":
			return cmp != 0;
		case "<":
			return cmp < 0;
		case "<=":
			return cmp <= 0;
		case ">":
			return cmp > 0;
		default:
			return cmp >= 0;
		}
	}

	/** Case-insensitive match where '*' and '%' stand for any text. */
	static boolean wildcardMatch(String actual, String pattern) {
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			if (c == '*' || c == '%') {
				regex.append(".*");
			} else {
				regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
			}
		}
		return java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.DOTALL)
				.matcher(actual).matches();
	}

	private static Date parseDate(String value) {
		for (String format : new String[] { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
				"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd" }) {
			try {
				SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ROOT);
				parser.setLenient(false);
				return parser.parse(value);
			} catch (ParseException e) {
				// next format
			}
		}
		try {
			return new Date(Long.parseLong(value));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private boolean peek(char c) {
		skipSpaces();
		return pos < text.length() && text.charAt(pos) == c;
	}

	private void skipSpaces() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}
}
