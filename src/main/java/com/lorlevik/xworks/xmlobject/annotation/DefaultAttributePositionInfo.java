/*
 * A position that carries just an attribute name and a row, both given at construction and
 * returned unchanged. Column and colspan stay at the base class value of 1, so the attribute spans
 * a single column.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * implements {@link AttributePositionInfo}
 */
public class DefaultAttributePositionInfo extends BaseAttributePositionInfo {
    private String attributeName;

    private int row;

    public DefaultAttributePositionInfo(String attributeName, int row) {
        this.attributeName = attributeName;
        this.row = row;
    }

    @Override
    public String attributeName() {
        return attributeName;
    }

    @Override
    public int row() {
        return row;
    }
}
