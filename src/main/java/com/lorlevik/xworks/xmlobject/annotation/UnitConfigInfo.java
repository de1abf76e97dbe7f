/*
 * Unit view exposing the type and value, plus derived base and display units and a conversion
 * flag; NONE_UNIT is a blank-text message sentinel.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.StringMessage;

import wt.util.LocalizableMessage;

public interface UnitConfigInfo {
    String BLANK_VALUE = "";
    LocalizableMessage NONE_UNIT = new StringMessage(BLANK_VALUE);

    UnitType type();

    String value();

    LocalizableMessage baseUnit();

    LocalizableMessage displayUnit();

    boolean needConversion();
}
