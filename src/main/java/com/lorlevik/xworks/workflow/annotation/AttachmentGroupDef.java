package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.ActionModelResolver;
import com.lorlevik.xworks.workflow.ContentHolderResolver;
import com.lorlevik.xworks.workflow.GetPboAsContentHolder;
import com.lorlevik.xworks.workflow.TableConfigBuilder;
import com.lorlevik.xworks.workflow.attachment.DefaultAttachmentGroupTableActionModelResolver;
import com.lorlevik.xworks.workflow.attachment.DefaultAttachmentGroupTableConfigBuilder;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation for ATTACHMENT_GROUPs
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttachmentGroupDef {

    /**
     * unique id of the group
     * @return group id
     */
    String groupId();

    /**
     * name of the group
     * @return name
     */
    ResourceBundleKey name();

    /**
     * content role type of the content
     * @return content role type
     */
    String contentRoleType() default "SECONDARY";

    /**
     * boolean flag to indicate if we need a new content for each
     * content holder
     * @return
     */
    boolean mustCreateNewFile() default true;

    /**
     * The class that is responsible to retrieve the
     * content holders according to the primary Business Objects
     * @return
     */
    Class<? extends ContentHolderResolver> contentHolderResolver() default GetPboAsContentHolder.class;
    /**
     * The class that is responsible to make WTTableConfig
     * to display the WTTable of this ATTACHMENT_GROUP
     * @return
     */
    Class<? extends TableConfigBuilder> tableConfigBuilder() default DefaultAttachmentGroupTableConfigBuilder.class;
    /**
     * The class that is responsible to decorate the action
     * model of this ATTACHMENT_GROUP
     * @return
     */
    Class<? extends ActionModelResolver> actionModelResolver() default DefaultAttachmentGroupTableActionModelResolver.class;


}
