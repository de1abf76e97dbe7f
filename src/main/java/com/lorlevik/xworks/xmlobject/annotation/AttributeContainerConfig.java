package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.core.components.rendering.guicomponents.CheckBox;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.components.rendering.guicomponents.PushButton;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * layout config of the attribute container.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttributeContainerConfig {
    /**
     * if the group is a attribute container, then the attributes define which attributes there.
     * empty array means all
     */
    String[] attributes() default {};

    /**
     * html to render the label of the attribute container.
     * use the MessageFormat to format the label.
     * <pre>
     *     Example:
     *     label : Color
     *     gui : Red
     *     separator: :
     *     labelHtml: The label is &lt;label&gt; {0} &lt;/label&gt;
     *
     *     the label html result: The label is &lt;label&gt; Color &lt;/label&gt;
     * </pre>
     */
    String labelHtml() default "<span class=\"xmlobject_attribute_container_label\">{0}</span>";

    /**
     * the html opening the gui component.
     */
    String openHtml() default "<span class=\"xmlobject_attribute_container_gui\">";

    /**
     * the html closing the gui component.
     */
    String closeHtml() default "</span>";

    /**
     * the html between attributes
     */
    String separator() default "&nbsp;&nbsp;";

    /**
     * the html marking a required attribute
     */
    String requiredMarkerHtml() default "<span style=\"vertical-align: top;\">*</span>";

    /**
     * if both the label and gui exist, define the html codes between the label and gui
     */
    String htmlBetweenLabelAndGui() default "&nbsp;:&nbsp;";

    /**
     * gui component with the following type would NOT show the label
     */
    GuiComponentType[] guiTypesWithoutLabel() default {
            // These four types must match
            // DefaultAttributeContainerConfigInfo.guiTypesWithoutLabel(), or annotated and default
            // containers will lay out labels differently.
            GuiComponentType.ACTION_BUTTON,
            GuiComponentType.ACTION_LINK,
            GuiComponentType.ACTION_ICON,
            GuiComponentType.TYPE_ICON
    };

    /**
     * gui component with the following class would NOT show the label
     */
    Class<?>[] guiComponentClassWithoutLabel() default {
            // These are matched by component class, next to the type list above. Keep this list
            // equal to DefaultAttributeContainerConfigInfo.guiComponentClassWithoutLabel().
            PushButton.class,
            IconComponent.class
    };

    /**
     * gui component with the following class would show the label after the gui component
     */
    Class<?>[] guiComponentClassLabelAfterGui() default {
            // CheckBox is the only default class whose label goes after the gui. It must match
            // DefaultAttributeContainerConfigInfo.guiComponentClassLabelAfterGui().
            CheckBox.class
    };
}
