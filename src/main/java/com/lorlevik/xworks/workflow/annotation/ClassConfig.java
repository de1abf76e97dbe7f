package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.ExtraOptionAcceptable;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;

/**
 * Configure Class with extra options.
 * 
 * @see ActivityNodeDef
 * @see ObjectSearchingConfig
 * @see RelatedObjectGroupDef
 * 
 *
 */
public @interface ClassConfig {
    
    /**
     * Configure the class with extra options
     * @return
     */
    Class<? extends ExtraOptionAcceptable> type();
    
    /**
     * No default, so every ClassConfig must list options, even as {}.
     */
    ExtraOption[] extraOptions();

}
