/*
 * Read-only view of one attribute definition; boolean flags tell its kind, and an IBA attribute
 * can expose its IBA definition view.
 */
package com.lorlevik.xworks.windchill.util;

import wt.util.LocalizableMessage;

public interface AttributeDefView {
    String getInternalName();
    
    String getDefaultDisplayName();
    
    String getDataType();
    
    LocalizableMessage getDescription();
    
    LocalizableMessage getTooltip();
    
    boolean isIBA();
    
    boolean isModeled();
    
    boolean isStandardColumn();
    
    boolean isSCA();
    
    IBADefView getIBADefView();
}
