// Stand-in for Windchill's com.lorlevik.core.components.rendering.PickerRenderConfigs: turns picker settings into the string parameter map a PickerInputComponent draws from.
package com.lorlevik.core.components.rendering;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

public class PickerRenderConfigs {

	/** Defaults for settings a picker always needs. */
	private static final String[][] DEFAULTS = { { "pickerType", "search" }, { "readOnlyPickerTextBox", "false" },
			{ "showClearIcon", "false" }, { "multiSelect", "false" } };

	/**
	 * Copies the given settings as strings (arrays joined with ","), dropping null keys and values, and adds the defaults
	 * of missing settings.
	 */
	public static Map<String, String> getPickerConfigs(Map<?, ?> params) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (params != null) {
			for (Map.Entry<?, ?> e : params.entrySet()) {
				if (e.getKey() == null || e.getValue() == null) {
					continue;
				}
				result.put(e.getKey().toString(), asString(e.getValue()));
			}
		}
		for (String[] d : DEFAULTS) {
			if (!result.containsKey(d[0])) {
				result.put(d[0], d[1]);
			}
		}
		return result;
	}

	private static String asString(Object value) {
		if (value.getClass().isArray()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < Array.getLength(value); i++) {
				if (i > 0) {
					sb.append(',');
				}
				sb.append(Array.get(value, i));
			}
			return sb.toString();
		}
		return value.toString();
	}
}
