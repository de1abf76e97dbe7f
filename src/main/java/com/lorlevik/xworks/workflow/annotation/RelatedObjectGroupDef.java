package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.relatedobject.AddRelatedObjectCommand;
import com.lorlevik.xworks.workflow.relatedobject.AnnotateRelatedObjectCommand;
import com.lorlevik.xworks.workflow.relatedobject.AssociatedObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.CollectRelatedObjectGroupCommand;
import com.lorlevik.xworks.workflow.relatedobject.DefaultRelatedObjectTableActionModelResolver;
import com.lorlevik.xworks.workflow.relatedobject.DefaultRelatedObjectTableConfigBuilder;
import com.lorlevik.xworks.workflow.relatedobject.PasteRelatedObjectsCommand;
import com.lorlevik.xworks.workflow.relatedobject.RefreshRelatedObjectGroupCommand;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEventAdapter;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupInitializeCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.workflow.relatedobject.RemoveRelatedObjectsCommand;
import com.lorlevik.xworks.workflow.relatedobject.validator.NonWorkingCopyValidator;
import com.lorlevik.xworks.workflow.relatedobject.validator.RelatedObjectTypeValidator;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines a group of related objects of a workflow task, including how
 * the objects are collected, searched, validated and displayed.
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RelatedObjectGroupDef {

    /**
     * the id of the group, must be unique.
     * 
     * @return
     */
    String groupId();

    /**
     * the human readable group name
     * 
     * @return
     */
    ResourceBundleKey name();

    /**
     * if there is special instruction to help the task owner
     * 
     * @return
     */
    ResourceBundleKey instruction() default @ResourceBundleKey;

    /**
     * showOnTab
     * 
     * @return true to showOnTab
     */
    boolean showOnTab() default true;

    /**
     * supported types
     * 
     * @return
     */
    SupportedType[] supportedTypes();

    /**
     * default items types that will be added automatically
     * 
     * @return
     */
    String[] defaultTypes() default {};

    /**
     * Extend Options, in case we need to support the customer-specialized
     * parameters that are Beyond the scope of the annotation
     * 
     * @return
     */
    ExtraOption[] extraOptions() default {};

    /**
     * The collector that needs to be called for the initialization
     * 
     * @return
     */
    Class<? extends RelatedObjectGroupInitializeCollector>[] initializeCollectors() default {};

    /**
     * Configuration for Object Searching
     * 
     * @return
     */
    ObjectSearchingConfig objectSearchingConfig() default @ObjectSearchingConfig;

    /**
     * The collector that needs to be called for obtain the associated related
     * object
     * 
     * @return
     */
    Class<? extends AssociatedObjectCollector>[] associatedObjectCollectors() default {};

    /**
     * try to collect related objects after adding need, i.e. other objects may
     * be added to the group after adding
     * 
     * @return
     */
    boolean useCollectorAfterAdding() default true;

    /**
     * try to collect related objects after paste, i.e. other objects may be
     * added to the group after pasting
     * 
     * @return
     */
    boolean useCollectorAfterPasting() default true;

    /**
     * try to collect related objects after refresh, i.e. other objects may be
     * added to the group after refreshing
     * 
     * @return
     */
    boolean useCollectorAfterRefresh() default true;

    /**
     * If removed related object is processing itself only, or with its
     * collected children together.
     * 
     * @return
     */
    boolean removeSeedOnly() default true;

    /**
     * The Table config builder to build up the RelatedObjectGroup GUI table
     * 
     * @return
     */
    TableBuilderConfig tableBuilderConfig() default @TableBuilderConfig(
            actionCommandConfigs = {@ActionCommandConfig(actionName = "addRelatedObject", commandClass = AddRelatedObjectCommand.class),
                    @ActionCommandConfig(actionName = "removeRelatedObject", commandClass = RemoveRelatedObjectsCommand.class),
                    @ActionCommandConfig(actionName = "pasteRelatedObject", commandClass = PasteRelatedObjectsCommand.class),
                    @ActionCommandConfig(actionName = "collectRelatedObject", commandClass = CollectRelatedObjectGroupCommand.class),
                    @ActionCommandConfig(actionName = "refreshRelatedObject", commandClass = RefreshRelatedObjectGroupCommand.class),
                    @ActionCommandConfig(actionName = "annotateRelatedObject", commandClass = AnnotateRelatedObjectCommand.class)},
            actionModelResolver = DefaultRelatedObjectTableActionModelResolver.class,
            configurableTableCreator = DefaultRelatedObjectTableConfigBuilder.class,
            tableConfigBuilder = DefaultRelatedObjectTableConfigBuilder.class
    );
    
    /**
     * The validator can check the items that are being added to the relateObj Group
     * 
     * @return
     */
    Class<? extends RelatedObjectGroupMemberValidator>[] validators() default {RelatedObjectTypeValidator.class, NonWorkingCopyValidator.class};
    
    /**
     * Adapter to customize the Related Object Group Event
     * @return
     */
    Class<? extends RelatedObjectGroupEventAdapter>[] eventAdapter() default {};
    
    /**
     * Annotation Attributes
     * @return
     */
    WebFormAttribute[] annotationAttributes() default {
        // This default declares a single "annotation" attribute: a text area for create and edit,
        // plain text for view, limited to 1000 characters. It is the form data behind the
        // annotateRelatedObject action, which the default tableBuilderConfig maps to
        // AnnotateRelatedObjectCommand, and behind UserOperation.ANNOTATE. Setting
        // annotationAttributes replaces the whole array. A group that adds its own attributes
        // loses this field unless it declares it again. With showAnnotationColumn false by
        // default, the attribute exists but has no column in the related object table until that
        // flag is set. Whether its label shows is controlled separately by
        // displayLabelForAnnotationAttributes.
        @WebFormAttribute(name = "annotation", 
                    dataType = String.class,
                    createGui = GuiComponentType.TEXTAREA,
                    editGui = GuiComponentType.TEXTAREA,
                    viewGui = GuiComponentType.TEXT,
                    textSize = 40,
                    textRows = 3,
                    maxLength = 1000)};

    /**
     * flag to see if the label for the annotationAttribute is displayed or not
     * @return
     */
    boolean displayLabelForAnnotationAttributes() default true;

    /**
     * flag to see if the column for annotation is displayed on the RelatedObjectTable or not
     * @return
     */
    boolean showAnnotationColumn() default false;

}
