package com.lorlevik.xworks.workflow.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * attr role: the role of the activity having the permissionToRelatedObject
 * attr groupId: the groupId of the related object group that the permission constraint is set on
 * attr useRelatedObjectGroupFilter: if true, only the objects filtered by the relatedObjectFilter are constrained 
 * attr withRepresentation: if true, the representation of the related objects are constrained 
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PermissionToRelatedObject {
    
    /**
     * Must equal ANY_ROLE in AllowedOperation and PermissionToCollectedObject.
     */
    public static final String ANY_ROLE = "_ANY_ROLE_";

    String role();
    
    String groupId();
    
    /**
     * Giving a list replaces READ and DOWNLOAD rather than adding to them. Repeat them if they are
     * still needed.
     */
    AccessPermissionEnum[] permissions() default {AccessPermissionEnum.READ, AccessPermissionEnum.DOWNLOAD};
    
    boolean useRelatedObjectGroupFilter() default true;
    
    boolean withRepresentation() default false;
}
