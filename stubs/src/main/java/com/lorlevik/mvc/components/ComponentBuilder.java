// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentBuilder: marks a builder class with the component id(s) it builds.
package com.lorlevik.mvc.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentBuilder {
	String[] value();
}
