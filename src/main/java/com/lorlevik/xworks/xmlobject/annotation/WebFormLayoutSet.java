package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to define more {@link WebFormLayout}s for a type
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface WebFormLayoutSet
{
	/**
	 * Configure all layouts by annotations
	 * 
	 * @return array of {@link WebFormLayout}
	 */
	WebFormLayout[] layouts() default { @WebFormLayout };
}
