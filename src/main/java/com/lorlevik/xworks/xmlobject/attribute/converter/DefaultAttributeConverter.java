/*
 * Composite converter usable as a Spring bean; its initialization callback adds nothing to the
 * inherited dispatch.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import org.springframework.beans.factory.InitializingBean;

public class DefaultAttributeConverter extends CompositeAttributeConverter implements InitializingBean{
	@Override
	public void afterPropertiesSet() throws Exception {
	}
}
