package com.lorlevik.xworks.promotion.annotation;

import com.lorlevik.xworks.promotion.builders.DefaultRolePrincipalResolver;
import com.lorlevik.xworks.promotion.builders.RolePrincipalResolver;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * the resolved roles in promotion notice
 *
 */
@Retention(RetentionPolicy.RUNTIME)

@Documented
public @interface RoleConfig {

    /**
     * the role name
     */
    String role();

    /**
     * whether it can be configured
     */
    boolean configurable() default true;


    /**
     * whether this role is required
     */
    boolean required() default true;

    /**
     * the resolver to find the participant
     */
    Class<? extends RolePrincipalResolver> roleResovler() default DefaultRolePrincipalResolver.class;


    ResourceBundleKey description() default @ResourceBundleKey();
}
