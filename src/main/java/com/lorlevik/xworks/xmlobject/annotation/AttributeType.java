package com.lorlevik.xworks.xmlobject.annotation;

/**
 * Kind of attribute, selecting its attribute accessor.
 */
public enum AttributeType {
    /**
     * plain java property
     */
    JAVA_PROPERTY,

    /**
     * instance based attribute
     */
    IBA,

    /**
     * standard attribute
     */
    STANDARD_ATTRIBUTE,

    MBA,

    /**
     * This is the last constant. Adding new ones after it keeps the existing ordinals unchanged.
     */
    SCA;
}
