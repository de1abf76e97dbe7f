package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines a phase of a process.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProcessPhaseDef {

    /**
     * name of the phase
     *
     * @return name
     */
    String name();

    /**
     * description of the phase
     *
     * @return instance of ResourceBundleKey
     */
    ResourceBundleKey description();

}
