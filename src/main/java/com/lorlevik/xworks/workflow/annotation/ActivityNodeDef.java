package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.CompleteWorkItemCallback;
import com.lorlevik.xworks.workflow.CreateWorkItemCallback;
import com.lorlevik.xworks.workflow.DefaultSetupParticipantsRoleFilter;
import com.lorlevik.xworks.workflow.DefaultTaskNameGenerator;
import com.lorlevik.xworks.workflow.DeleteWorkItemCallback;
import com.lorlevik.xworks.workflow.ReassignWorkItemCallback;
import com.lorlevik.xworks.workflow.SetupParticipantsRoleFilter;
import com.lorlevik.xworks.workflow.TaskNameGenerator;
import com.lorlevik.xworks.workflow.expressions.DefaultRoutingExpression;
import com.lorlevik.xworks.workflow.expressions.RoutingExpression;
import com.lorlevik.xworks.workflow.relatedobject.DefaultRelatedObjectGroupFilter;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupFilter;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines an activity node of a workflow.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActivityNodeDef {
    /**
     * id of the activity node
     * @return unique node id
     */
    String nodeId();

    /**
     * description of the activity
     * @return description
     */
    String description() default "";

    /**
     * name of the activity
     * @return name
     */
    ResourceBundleKey name();

    /**
     * are comments required?
     * @return true if comments are required
     */
    boolean commentsRequired() default false;

    /**
     * enable application form
     * @return true<p>
     * Enable
     * <li>
     * false<p>
     * Not enable
     */
    boolean enableApplicationForm() default false;

    /**<p>
     * An application form is an jsp page to display the form data.
     *
     * @return jsp relative path of the page
     */
    String applicationFormJspPath() default "";

    /**
     *
     * @return the name of the phase that the node belongs to
     */
    String phaseName() default "";

    /**
     * enable related Object tab
     * @return true<p>
     * Enable
     * <li>
     * false <p>
     * Not enable
     */
    boolean relatedObjectTab() default false;

    /**
     * relative jsp
     * @return relative jsp path
     */
    String relatedObjectJspPath() default "";

    /**
     * enable attachment group tab
     * @return
     */
    boolean attachmentGroupTab() default false;

    /**
     * attachmentGroupJspPath
     * @return
     */
    String attachmentGroupJspPath() default "";

    /**
     * the role and permissionToRelatedObject that the paticipators have on the related object file of the task
     * @return the array of permission
     * @see PermissionToRelatedObject
     */
    public PermissionToRelatedObject[] permissionToRelatedObject() default {};

    /**
     * the role and permissionToCollectedObject that the paticipators have on the collected objects of the task
     * @return the array of permission
     * @see PermissionToCollectedObject
     */
    public PermissionToCollectedObject[] permissionToCollectedObject() default {};
    
    /**
     * the role and operation that the paticipators have on the attachment groups of the task
     * @return the array of permission
     */
    public AllowedOperation[] operationToAttachmentGroup() default {};
    
    /**
     * the role and operation that role can have
     * @return the array of permission
     */
    public AllowedOperation[] operationToRelatedObjectGroup() default {};
    
    /**
     * The filter used by this task to display the selected related objects
     * @return the class of filter
     */
    Class<? extends RelatedObjectGroupFilter> relatedObjectFilter() default DefaultRelatedObjectGroupFilter.class;

    /**
     * Callback Class that can implements an interface 
     * CreateWorkItemCallback, if the node is an ActivityNode
     * 
     * @return
     */
    public Class<? extends CreateWorkItemCallback>[] createWorkItemCallback() default {};
    
    /**
     * Callback Class that can implements an interface 
     * CompleteWorkItemCallback, if the node is an ActivityNode
     * 
     * @return
     */
    public Class<? extends CompleteWorkItemCallback>[] completeWorkItemCallback() default {};
    
    /**
     * Callback Class that can implements an interface
     * DeleteWorkItemCallback, if the node is an ActivityNode
     *
     * @return
     */
    public Class<? extends DeleteWorkItemCallback>[] deleteWorkItemCallback() default {};

    /**
     * Callback Class that can implements an interface
     * ReassignWorkItemCallback, if the node is an ActivityNode
     *
     * @return
     */
    public Class<? extends ReassignWorkItemCallback>[] reassignWorkItemCallback() default {};

    /**
     * Transitions that this node will be triggered for Connector/Activity nodes in a 
     * suitable workflow
     * 
     * @return
     */
    public TransitionTriggerConfig[] transitionTriggers() default {};
    
    /**
     * what the related object group looks like (ADD or REMOVE or Paste or Search)
     * @return RelatedObjectGroupConfig
     */
    public RelatedObjectGroupConfig[] relatedObjectGroupConfig() default {};
    
    /**
     * The routine of the activity.
     * This routination is used to calculate the participators that participate the activity at runtime. 
     * i.e. The resolved users are the participators of the manual task that created from the activity 
     * @return the class of the routing expression
     */
    Class<? extends RoutingExpression> routingExpression() default DefaultRoutingExpression.class;

    // Takes a single class, unlike the callback members above, so one role filter applies per
    // activity node. It is given as a Class rather than an instance. Leaving it out selects
    // DefaultSetupParticipantsRoleFilter, because an annotation member can never be null. There is
    // no way to switch the filter off other than naming a different implementation.
    Class<? extends SetupParticipantsRoleFilter> setupParticipantsRoleFilter() default DefaultSetupParticipantsRoleFilter.class;


    /**
     * additional parameters used to initialize the task and/or to process the task
     *
     * @return an extra value map
     */
    ExtraOption[] extraOptions() default {};

    /**
     * task name generator
     */
    Class<? extends TaskNameGenerator> taskNameGenerator() default DefaultTaskNameGenerator.class;
    
    /**
     * the resourcePool configurations that the participators can choose from in the resouce pool page at task page 
     * @return the resourcePool configurations that the partipator can choose from in the resouce pool page at task page
     * @see ResourcePoolConfig
     */
    ResourcePoolConfig[] resourcePoolConfigs() default {};

    /**
     * modify the configuration of the tab on the task page. including the tab names and which actions are in the tab
     * @return the customized task tab
     */
    CustomizedTaskTab customizedTaskTab() default @CustomizedTaskTab;
}
