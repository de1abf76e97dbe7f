// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentParams: request parameters, attributes and context object of a component request.
package com.lorlevik.mvc.components;

import com.lorlevik.mvc.util.UriFormat;

import java.util.Map;

public interface ComponentParams {

	Object getParameter(String name);

	Map<String, Object> getParameterMap();

	Object getAttribute(String name);

	void setAttribute(String name, Object value);

	Object getContextObject();

	UriFormat getFormat();
}
