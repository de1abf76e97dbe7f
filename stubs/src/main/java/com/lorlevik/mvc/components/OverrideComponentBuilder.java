// Stand-in for Windchill's com.lorlevik.mvc.components.OverrideComponentBuilder: marks a builder that replaces the host builder of the same id.
package com.lorlevik.mvc.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OverrideComponentBuilder {
}
