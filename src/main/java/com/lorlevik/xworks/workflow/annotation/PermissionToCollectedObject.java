package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.collector.PermissionTargetObjectCollector;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;

/**
 * 
 * The annotation used to set the permissions of a role on the collected objects of a task.
 * 
 * @see ActivityNodeDef#permissionToCollectedObject()
 */
public @interface PermissionToCollectedObject {

    /**
     * Must equal ANY_ROLE in AllowedOperation and PermissionToRelatedObject.
     */
    public static final String ANY_ROLE = "_ANY_ROLE_";

    /**
     * Required, with no default. Use ANY_ROLE rather than a role name when the entry is meant for
     * any role.
     */
    String role();
    
    /**
     * The collector that resolves the objects the permissions are granted on
     * @return
     */
    Class<? extends PermissionTargetObjectCollector> permissionTargetObjectCollector();

    /**
     * <p>
     * In case we need to customer something for resolving the
     * permission target, we can add extra options during
     * the metadata configuration
     * @return the Name-value pair for building the Extra Options which will be used by permission target resolver
     */
    ExtraOption[] options() default {};
    
    /**
     * The permissions granted on the collected objects
     * @return Access Permission
     */
    AccessPermissionEnum[] permissions() default {AccessPermissionEnum.READ, AccessPermissionEnum.DOWNLOAD};
    
}
