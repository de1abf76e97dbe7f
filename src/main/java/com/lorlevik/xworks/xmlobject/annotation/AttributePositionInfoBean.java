/*
 * An attribute position built in code: the attribute name with its row, column and column span in
 * the group panel. The two-argument constructor sets column and span to 1, matching the annotation
 * defaults.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * AttributePositionInfo default implementation.
 */
public class AttributePositionInfoBean implements AttributePositionInfo {
    private String attributeName;
    private int row = 1;
    private int col = 1;
    private int colspan = 1;

    public AttributePositionInfoBean(String attributeName, int row) {
        this(attributeName, row, 1, 1);
    }

    /**
     * Values are stored as given, with no range check on row, col or colspan.
     */
    public AttributePositionInfoBean(String attributeName, int row, int col, int colspan) {
        this.attributeName = attributeName;
        this.row = row;
        this.col = col;
        this.colspan = colspan;
    }

    public String attributeName() {
        return attributeName;
    }

    public int row() {
        return row;
    }

    public int col() {
        return col;
    }

    public int colspan() {
        return colspan;
    }
}
