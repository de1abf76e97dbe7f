/*
 * Carries SQL text written by the caller plus an ordered list of values for its placeholders. Both
 * are returned as they are, whatever store metadata is passed in. Parameters can be given at
 * construction, appended one at a time or cleared, while the text is fixed once set.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WhereFilter implements FilterExpression {

	protected String expression;
	protected List<Object> parameters = new ArrayList<Object>();

	private static final long serialVersionUID = -5912679209328352861L;

	public WhereFilter(String expression) {
		if (StringUtils.isBlank(expression)) {
			throw new ConfigurationException("Expression cannot be null or blank string!");
		}

		this.expression = expression;
	}

	public WhereFilter(String expression, List<Object> parameters) {
		this(expression);

		// The elements of the given list are copied into this filter's own list, so later changes
		// to the caller's list don't affect it. A null list means no parameters.
		if (parameters != null) {
			this.parameters.addAll(parameters);
		}
	}

	public void addParameter(Object parameter) {
		parameters.add(parameter);
	}

	public void clearParameters() {
		parameters.clear();
	}

	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		return expression;
	}

	@Override
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo) {
		// Returns a read-only view of the live list, so later addParameter or clearParameters
		// calls show through it.
		return Collections.unmodifiableList(parameters);
	}

}
