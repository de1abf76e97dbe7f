package com.lorlevik.xworks.xmlobject.annotation;

/**
 * for annotation {@link AttributePosition}
 */
public interface AttributePositionInfo {
    /**
     * see {@link AttributePosition#attributeName()}
     */
    String attributeName();

    /**
     * see {@link AttributePosition#row()}
     */
    int row();

    /**
     * see {@link AttributePosition#col()}
     */
    int col();

    /**
     * see {@link AttributePosition#colspan()}
     */
    int colspan();
}
