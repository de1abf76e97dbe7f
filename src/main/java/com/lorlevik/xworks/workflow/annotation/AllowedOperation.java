/*
 * Gives a role the operations it may perform on one group, picked by group id; with no operations
 * listed, only VIEW is granted.
 */
package com.lorlevik.xworks.workflow.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @see ActivityNodeDef#operationToRelatedObjectGroup()
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AllowedOperation {
    
    public static final String ANY_ROLE = "_ANY_ROLE_";
    
    String role();
    
    String groupId();
    
    UserOperation[] allowedOperations() default {UserOperation.VIEW};

}
