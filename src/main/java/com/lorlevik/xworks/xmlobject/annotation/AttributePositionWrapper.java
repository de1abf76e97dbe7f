/*
 * Presents an AttributePosition annotation as an AttributePositionInfo by forwarding each
 * accessor. Positions declared by annotation and those built in code are then read alike.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * implements {@link AttributePosition} wrapper
 */
public class AttributePositionWrapper implements AttributePositionInfo {
    private AttributePosition attributePosition;

    public AttributePositionWrapper(AttributePosition attributePosition) {
        // The argument is not checked here, so a null annotation only fails at the first accessor
        // call.
        this.attributePosition = attributePosition;
    }

    public String attributeName() {
        return attributePosition.attributeName();
    }

    public int row() {
        return attributePosition.row();
    }

    public int col() {
        return attributePosition.col();
    }

    public int colspan() {
        return attributePosition.colspan();
    }
}
