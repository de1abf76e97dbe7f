package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime from the template class. Only templateId and templateName are required. Every
 * array member defaults to empty, so a template may declare no groups, nodes, phases or options.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface WorkflowTemplateDef {

	// An annotation default must be a constant, so the empty description is kept here as the
	// default for description().
	public static final String EMPTY_DESCRIPTION = "";

	/**
	 * Returns the id of the workflow template definition
	 * 
	 * @return The id of the workflow template definition
	 */
	public String templateId();

	/**
	 * Returns the name of the workflow template definition
	 * 
	 * @return The name of the workflow template definition
	 */
	public String templateName();

	/**
	 * Returns the description of the workflow template definition
	 * 
	 * @return The description of the workflow template definition
	 */
	public String description() default EMPTY_DESCRIPTION;

	/**
	 * Returns all of AttachmentGroupDef
	 * @return
	 */
	public AttachmentGroupDef[] attachmentGroupDefs() default {};

	/**
	 * Returns all of RelatedObjectGroupDef
	 * @return
	 */
	public RelatedObjectGroupDef[] relatedObjectGroupDefs() default {};

	/**
	 * Returns all of ActivityNodeDef
	 * @return
	 */
	public ActivityNodeDef[] activityNodes() default {};

	public ProcessPhaseDef[] processPhaseDefs() default {};

	public ExtraOption[] extraOptions() default {};

}
