/*
 * A code-side copy of the AttributeContainerConfig annotation defaults, with each value matching
 * the annotation's default member by member. If one side changes without the other, the two
 * sources render containers differently. The array members return a new array on each call, so
 * callers may change them freely.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.core.components.rendering.guicomponents.CheckBox;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.components.rendering.guicomponents.PushButton;

/**
 * AttributeContainerConfigInfo default implementation
 */
public class DefaultAttributeContainerConfigInfo implements AttributeContainerConfigInfo {
    public String separator() {
        return "&nbsp;&nbsp;";
    }

    public String requiredMarkerHtml() {
        return "<span style=\"vertical-align: top;\">*</span>";
    }

    public String htmlBetweenLabelAndGui() {
        return "&nbsp;:&nbsp;";
    }

    /**
     * An empty array means every attribute belongs to the container.
     */
    public String[] attributes() {
        return new String[0];
    }

    public String labelHtml() {
        // A MessageFormat pattern in which {0} takes the label text; for the label "Color", the
        // span wraps "Color".
        return "<span class=\"xmlobject_attribute_container_label\">{0}</span>";
    }

    public String openHtml() {
        return "<span class=\"xmlobject_attribute_container_gui\">";
    }

    public String closeHtml() {
        return "</span>";
    }

    public GuiComponentType[] guiTypesWithoutLabel() {
        return new GuiComponentType[]{
                GuiComponentType.ACTION_BUTTON,
                GuiComponentType.ACTION_LINK,
                GuiComponentType.ACTION_ICON,
                GuiComponentType.TYPE_ICON
        };
    }

    public Class<?>[] guiComponentClassWithoutLabel() {
        return new Class[]{
                PushButton.class,
                IconComponent.class
        };
    }

    public Class<?>[] guiComponentClassLabelAfterGui() {
        return new Class[]{
                CheckBox.class
        };
    }
}
