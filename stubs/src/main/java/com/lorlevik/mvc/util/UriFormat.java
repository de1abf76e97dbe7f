// Stand-in for Windchill's com.lorlevik.mvc.util.UriFormat: the response format requested for a component (HTML page or JSON).
package com.lorlevik.mvc.util;

public enum UriFormat {
	HTML, JSON, XML;

	public static UriFormat fromString(String value) {
		if (value != null) {
			for (UriFormat f : values()) {
				if (f.name().equalsIgnoreCase(value)) {
					return f;
				}
			}
		}
		return HTML;
	}
}
