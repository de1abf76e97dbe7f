/*
 * Supplies type and value from a UnitConfig annotation to DefaultUnitConfigInfo, reading the
 * annotation on each call; the annotation must pass Assert.notNull first.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class UnitConfigWrapper extends DefaultUnitConfigInfo {

    private UnitConfig unitConfig;

    public UnitConfigWrapper(UnitConfig unitConfig) {
        Assert.notNull(unitConfig, "UnitConfig cannot be null!");
        this.unitConfig = unitConfig;
    }

    @Override
    public UnitType type() {
        return unitConfig.type();
    }

    @Override
    public String value() {
        return unitConfig.value();
    }
}
