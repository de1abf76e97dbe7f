/*
 * Shared logic for filters that join child filter expressions with an operator supplied by the
 * subclass. The SQL text and the parameter list are both built by walking the children in the
 * order they were added. Children whose SQL text is blank are left out of the SQL text.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class BaseCompositeFilter implements CompositeFilter {

	private static final long serialVersionUID = -3358362152993332547L;

	private List<FilterExpression> filters = new ArrayList<FilterExpression>();

	/**
	 * Null is rejected here because getExpression and getParameters call into every child without
	 * checking.
	 */
	public void addFilter(FilterExpression filter) {
		if (filter == null) {
			throw new NullPointerException("FilterExpression cannot be null!");
		}
		filters.add(filter);
	}

	/**
	 * Returns a read-only view, so children can only be added through addFilter.
	 */
	public List<FilterExpression> getFilters() {
		return Collections.unmodifiableList(filters);
	}

	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		
		// An empty composite yields an empty string, which an enclosing composite then skips as
		// blank.
		if (filters.isEmpty()) {
			return "";
		}
		
		StringBuilder s = new StringBuilder();
		s.append("(");
		int i = 0;

		for (FilterExpression expr : filters) {
			String exprString = expr.getExpression(storeInfo);
			if (StringUtils.isBlank(exprString)) {
				// a blank expression, just skip.
				continue;
			}
			exprString = "(" + exprString + ")";
			// i counts emitted expressions, not children, so a skipped first child leaves no
			// leading operator. Example: children "a=?", "" and "b=?" under AND give "( (a=?) AND
			// (b=?))".
			if (i == 0) { // the first expression.
				s.append(" " + exprString);
			} else {
				s.append(" " + getOperator() + " " + exprString);
			}
			i++;
		}

		s.append(")");
		return s.toString();
	}


	@Override
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo) {
		// Concatenates the children's parameters in child order and skips null or empty lists.
		List<Object> allParams = new ArrayList<Object>();
		for (FilterExpression expr : filters) {
			List<Object> params  = expr.getParameters(storeInfo);
			if (params != null && !params.isEmpty()) {
				allParams.addAll(params);
			}
		}
		return allParams;
	}
	
	
	

}
