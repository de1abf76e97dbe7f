/*
 * Base for positions that supply only a name and a row; column and colspan are fixed at 1.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * implement interface {@link AttributePositionInfo}
 */
public abstract class BaseAttributePositionInfo implements AttributePositionInfo {
    public int col() {
        return 1;
    }

    public int colspan() {
        return 1;
    }
}
