package com.lorlevik.xworks.xmlobject.annotation;

/**
 * for annotation {@link AttributeContainerConfig}
 */
public interface AttributeContainerConfigInfo {
    /**
     * see {@link AttributeContainerConfig#attributes()}
     */
    String[] attributes();

    /**
     * see {@link AttributeContainerConfig#labelHtml()}
     */
    String labelHtml();

    /**
     * see {@link AttributeContainerConfig#openHtml()}
     */
    String openHtml();

    /**
     * see {@link AttributeContainerConfig#closeHtml()}
     */
    String closeHtml();

    /**
     * see {@link AttributeContainerConfig#separator()}
     */
    String separator();

    /**
     * see {@link AttributeContainerConfig#requiredMarkerHtml()}
     */
    String requiredMarkerHtml();

    /**
     * see {@link AttributeContainerConfig#htmlBetweenLabelAndGui()}
     */
    String htmlBetweenLabelAndGui();

    /**
     * see {@link AttributeContainerConfig#guiTypesWithoutLabel()}
     */
    GuiComponentType[] guiTypesWithoutLabel();

    /**
     * see {@link AttributeContainerConfig#guiComponentClassWithoutLabel()}
     */
    Class<?>[] guiComponentClassWithoutLabel();

    /**
     * see {@link AttributeContainerConfig#guiComponentClassLabelAfterGui()}
     */
    Class<?>[] guiComponentClassLabelAfterGui();
}
