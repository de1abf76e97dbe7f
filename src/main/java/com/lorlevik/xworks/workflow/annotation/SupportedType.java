package com.lorlevik.xworks.workflow.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation indicate what types can be added to the related Object Group
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SupportedType {

    String type();
    
    /**
     * Subtypes are accepted unless this is set to false.
     */
    boolean includeSubType() default true;

}
