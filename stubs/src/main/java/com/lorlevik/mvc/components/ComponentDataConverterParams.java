// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentDataConverterParams: options for a data conversion (named values).
package com.lorlevik.mvc.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentDataConverterParams {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public Object get(String name) {
		return values.get(name);
	}

	public void put(String name, Object value) {
		values.put(name, value);
	}
}
