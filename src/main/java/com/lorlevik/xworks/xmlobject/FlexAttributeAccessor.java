/*
 * Accessor that reads and writes named flexible attributes by passing them to the target's
 * getAttribute and setAttribute after checking the target's type.
 */
package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

/**
 * {@link AttributeAccessor} for the flexible attributes of a {@link FlexibleAttributeHolder}.
 */
public class FlexAttributeAccessor implements AttributeAccessor {

	@Override
	public Object getValue(Object target, String attributeName) {
		return toHolder(target).getAttribute(attributeName);
	}

	@Override
	public void setValue(Object target, String attributeName, Object value) {
		toHolder(target).setAttribute(attributeName, value);
	}

	private FlexibleAttributeHolder toHolder(Object target) {
		// A null target fails the assertion; any other target that is not a
		// FlexibleAttributeHolder fails with a ConfigurationException naming the target.
		Assert.notNull(target, "target object cannot be null!");
		if (!(target instanceof FlexibleAttributeHolder)) {
			throw new ConfigurationException(target + " is not a " + FlexibleAttributeHolder.class.getName()
					+ ", cannot access its flexible attributes!");
		}
		return (FlexibleAttributeHolder) target;
	}
}
