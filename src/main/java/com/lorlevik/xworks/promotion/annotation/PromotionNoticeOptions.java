package com.lorlevik.xworks.promotion.annotation;

import com.lorlevik.core.components.forms.ObjectFormProcessorDelegate;
import com.lorlevik.xworks.promotion.builders.DefaultPromotionNoticeNameGenerator;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeNameGenerator;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeObjectCollector;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeRelatedObjectTableConfigBuilder;
import com.lorlevik.xworks.promotion.builders.RelatedObjectAddCommand;
import com.lorlevik.xworks.promotion.builders.RelatedObjectCollectCommand;
import com.lorlevik.xworks.promotion.builders.RelatedObjectPasteCommand;
import com.lorlevik.xworks.promotion.builders.RelatedObjectRemoveCommand;
import com.lorlevik.xworks.promotion.builders.RelatedObjectWizardTableActionModelResolver;
import com.lorlevik.xworks.promotion.builders.SetupParticipantsValidator;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeRelatedObjectValidator;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeValidator;
import com.lorlevik.xworks.workflow.DefaultWorkflowInitiator;
import com.lorlevik.xworks.workflow.WorkflowInitiator;
import com.lorlevik.xworks.workflow.annotation.ActionCommandConfig;
import com.lorlevik.xworks.workflow.annotation.ObjectSearchingConfig;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.TableBuilderConfig;
import com.lorlevik.xworks.workflow.annotation.UserOperation;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * options of a promotion notice type
 *
 */
@Retention(RetentionPolicy.RUNTIME)

@Target({ElementType.TYPE, ElementType.FIELD})
@Documented

public @interface PromotionNoticeOptions {
    // Default of startWorkflow. The startWorkflow doc says this value means no workflow is
    // started.
    public static final String NO_WORKFLOW_START = "___NO_WORKFLOW_START___";
    // Default of mappingToRelatedObjectGroupId. It has the same value as NO_FORM_JSP, so a value
    // check alone cannot tell the two constants apart.
    public static final String NOT_MAPPING = "";
    public static final String NO_FORM_JSP = "";

    /* ***************General Part ****************** */

    /**
     * the Name used for user typed
     */
    String internalName();

    /**
     * xworks template used to create Team Template
     */
    String teamTemplate() default "Default";

    /**
     * if any instructions need to be shown
     */
    ResourceBundleKey instruction() default @ResourceBundleKey();

    /**
     * implementation of PromotionNoticeNameGenerator
     */
    Class<? extends PromotionNoticeNameGenerator> nameGenerator() default DefaultPromotionNoticeNameGenerator.class;


    /**
     * jsp URL in war archive for multiple page form, use absolute path
     */
    String formJspForAttributeStep() default NO_FORM_JSP;

    /* ************Related Object********************* */

    /**
     * if enable Related Object step in the form
     */
    boolean enableRelatedObjectStep() default true;

    /**
     * if related object step is required, any one is enough
     */
    boolean requireRelatedObjectStep() default true;

    /**
     * target promote state in Related Object step, if empty means no target state can be selected
     */
    String[] promoteTargetStates() default {};

    /**
     * the default promotion target state
     */
    String defaultPromoteTargetState() default "RELEASED";

    /**
     * the options related object action
     */
    UserOperation[] allowedRelatedObjectOperations() default {UserOperation.ADD, UserOperation.REMOVE, UserOperation.PASTE, UserOperation.COLLECT};


    /* ***********Add Participants****************** */

    /**
     * whether enable add Participants step
     */
    boolean enableSelectParticipantStep() default false;

    /**
     * whether it is compulsory to add participants
     */
    boolean requireSelectParticipantStep() default true;

    /* *********Attachment************************* */

    /**
     * whether it is wanted to attach objects that are not allowed in Related Objects step
     */
    boolean enableAttachmentStep() default false;


    /**
     * whether it is needed to attach objects that are not allowed in Related Objects step
     */
    boolean requireAttachmentStep() default false;


    /**
     * the related objects types that user can be added in Related Object Step from
     */
    SupportedType[] supportedTypes() default {
            // By default, documents, parts and EPM documents can be added, each including its
            // subtypes.
            @SupportedType(type = "wt.doc.WTDocument", includeSubType = true),
            @SupportedType(type = "wt.part.WTPart", includeSubType = true),
            @SupportedType(type = "wt.epm.EPMDocument", includeSubType = true)};


    /**
     * the default related objects types shown on Related Objects Step
     */
    String[] defaultTypes() default {};


    boolean enableSuggestPicker() default true;

    // Uses every default of ObjectSearchingConfig.
    ObjectSearchingConfig objectSearchingConfig() default @ObjectSearchingConfig;


    /**
     * collectors that find further related objects to be added in promotion notice
     */
    Class<? extends PromotionNoticeObjectCollector>[] objectCollectors() default {};

    /**
     * whether use collectors when selected objects in Add Step
     */
    boolean useCollectorForInitializedSelected() default false;
    /**
     * whether use collector after add operation
     */
    boolean useCollectorAfterAdding() default false;


    // The paste counterpart of useCollectorAfterAdding.
    boolean useCollectorAfterPasting() default false;

    Class<? extends PromotionNoticeRelatedObjectValidator>[] relatedObjectValidators() default {};


    /**
     * roles needed to handle promotion notice workflow steps
     */
    RoleConfig[] setupRoles() default {};

    /**
     * the workflow to start, NO_WORKFLOW_START means none
     */
    String startWorkflow() default NO_WORKFLOW_START;

    // NOT_MAPPING is the default.
    String mappingToRelatedObjectGroupId() default NOT_MAPPING;


    /**
     * initiator used to start the workflow
     */
    Class<? extends WorkflowInitiator> workflowInitiator() default DefaultWorkflowInitiator.class;

    // No delegates by default.
    Class<? extends ObjectFormProcessorDelegate>[] objectFormProcessDelegate() default {};

    // Setting this element replaces the whole default array. To keep SetupParticipantsValidator,
    // list it again next to your own validators.
    Class<? extends PromotionNoticeValidator>[] validators() default {SetupParticipantsValidator.class};

    // The four action names map to the add, remove, paste and collect commands, matching the four
    // default allowedRelatedObjectOperations. Overriding this element replaces the whole config,
    // so repeat any action mapping you still need. The same builder class serves as both the table
    // creator and the config builder.
    TableBuilderConfig tableBuilderConfig() default @TableBuilderConfig(
            actionCommandConfigs = {
                    @ActionCommandConfig(actionName = "addRelatedObject", commandClass = RelatedObjectAddCommand.class),
                    @ActionCommandConfig(actionName = "removeRelatedObject", commandClass = RelatedObjectRemoveCommand.class),
                    @ActionCommandConfig(actionName = "pasteRelatedObject", commandClass = RelatedObjectPasteCommand.class),
                    @ActionCommandConfig(actionName = "collectRelatedObject", commandClass = RelatedObjectCollectCommand.class)
            },
            actionModelResolver = RelatedObjectWizardTableActionModelResolver.class,
            configurableTableCreator = PromotionNoticeRelatedObjectTableConfigBuilder.class,
            tableConfigBuilder = PromotionNoticeRelatedObjectTableConfigBuilder.class);


}
