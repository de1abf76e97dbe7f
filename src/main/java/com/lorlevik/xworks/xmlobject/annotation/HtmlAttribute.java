/*
 * Runtime-readable name and value pair for one HTML attribute; both members are required.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HtmlAttribute
{
	public String name();

	public String value();
}
