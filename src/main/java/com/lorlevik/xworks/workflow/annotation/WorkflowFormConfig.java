/*
 * A runtime-retained annotation for types or fields. It names a workflow form by an internal name
 * and the JSP path that renders it, with a validator class that defaults to
 * DefaultWorkflowFormValidator.
 */
package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.form.DefaultWorkflowFormValidator;
import com.lorlevik.xworks.workflow.form.WorkflowFormValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface WorkflowFormConfig {

	public String internalName();

	public Class<? extends WorkflowFormValidator> formValidator() default DefaultWorkflowFormValidator.class;

	public String formJspPath();

}
