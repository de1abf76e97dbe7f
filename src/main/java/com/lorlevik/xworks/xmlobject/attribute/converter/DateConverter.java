/*
 * java.util.Date variant of the shared date conversion; it matches exactly Date, not its
 * subclasses.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import java.util.Date;

public class DateConverter extends AbstractDateTimeConverter {
	@Override
	public boolean isSupported(Class type) {
		return Date.class.equals(type);
	}

	@Override
	protected Date createDateInstance() {
		return new Date();
	}
}
