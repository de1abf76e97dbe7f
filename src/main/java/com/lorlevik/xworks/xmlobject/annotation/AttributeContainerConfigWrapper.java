/*
 * Exposes an AttributeContainerConfig annotation through AttributeContainerConfigInfo by
 * forwarding every accessor to the wrapped annotation. Callers can then treat container layout
 * declared by annotation the same as DefaultAttributeContainerConfigInfo. The constructor refuses
 * a null annotation, so no accessor needs its own null check.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

/**
 * Annotation {@link AttributeContainerConfig} wrapper
 */
public class AttributeContainerConfigWrapper implements AttributeContainerConfigInfo {
    private AttributeContainerConfig attributeContainerConfig;

    public AttributeContainerConfigWrapper(AttributeContainerConfig attributeContainerConfig) {
        // Failing here at construction lets the forwarding accessors below dereference the field
        // without checks.
        Assert.notNull(attributeContainerConfig, "AttributeContainerConfig cannot be null!");

        this.attributeContainerConfig = attributeContainerConfig;
    }

    public String[] attributes() {
        // The array is returned as the annotation gives it; an empty array means all attributes
        // belong to the container.
        return attributeContainerConfig.attributes();
    }

    public String labelHtml() {
        return attributeContainerConfig.labelHtml();
    }

    public String openHtml() {
        return attributeContainerConfig.openHtml();
    }

    public String closeHtml() {
        return attributeContainerConfig.closeHtml();
    }

    public String separator() {
        return attributeContainerConfig.separator();
    }

    public String requiredMarkerHtml() {
        return attributeContainerConfig.requiredMarkerHtml();
    }

    public String htmlBetweenLabelAndGui() {
        return attributeContainerConfig.htmlBetweenLabelAndGui();
    }

    public GuiComponentType[] guiTypesWithoutLabel() {
        return attributeContainerConfig.guiTypesWithoutLabel();
    }

    public Class<?>[] guiComponentClassWithoutLabel() {
        return attributeContainerConfig.guiComponentClassWithoutLabel();
    }

    public Class<?>[] guiComponentClassLabelAfterGui() {
        return attributeContainerConfig.guiComponentClassLabelAfterGui();
    }
}
