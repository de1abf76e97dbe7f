package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.util.AttributeUtils;

import org.apache.commons.beanutils.NestedNullException;

/**
 * {@link AttributeAccessor} for Java bean properties; the attribute name may be a nested bean path
 * (<code>a.b</code>). Reading through a null intermediate bean gives null.
 */
public class JavaPropertyAccessor implements AttributeAccessor {

	@Override
	public Object getValue(Object target, String attributeName) {
		Assert.notNull(target, "target object cannot be null!");
		try {
			return AttributeUtils.getNestedAttribute(target, attributeName);
		} catch (NestedNullException e) {
			return null;
		}
	}

	@Override
	public void setValue(Object target, String attributeName, Object value) {
		Assert.notNull(target, "target object cannot be null!");
		AttributeUtils.setNestedAttribute(target, attributeName, value);
	}
}
