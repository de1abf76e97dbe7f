// Stand-in for Windchill's com.lorlevik.mvc.components.TypeBased: marks a builder as used only for objects of the given type(s).
package com.lorlevik.mvc.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeBased {
	String[] value();
}
