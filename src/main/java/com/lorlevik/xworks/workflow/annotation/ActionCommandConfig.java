package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An Object indicating how some action should be translated
 * to the WindchillActionCommand
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActionCommandConfig {
    
     /**
      * Action Name
      * @return
      */
     public String actionName();
    
     /**
      * WindchillActionCommand
      * @return
      */
     public Class<? extends WindchillActionCommand> commandClass();

}
