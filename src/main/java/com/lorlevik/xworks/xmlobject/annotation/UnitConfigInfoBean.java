/*
 * Supplies type and value from constructor arguments to DefaultUnitConfigInfo, so units can be
 * built without an annotation; type must pass Assert.notNull, while value is stored unchecked.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class UnitConfigInfoBean extends DefaultUnitConfigInfo {
    private UnitType type;
    private String value;

    public UnitConfigInfoBean(UnitType type, String value) {
        Assert.notNull(type, "UnitType cannot be null!");
        this.type = type;
        this.value = value;
    }

    @Override
    public UnitType type() {
        return type;
    }

    @Override
    public String value() {
        return value;
    }
}
