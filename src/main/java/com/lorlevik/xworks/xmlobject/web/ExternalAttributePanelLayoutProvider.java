/*
 * Contract for resolving an attribute panel layout declared as external: a provider reports which
 * ExternalAttributePanelLayoutType values it handles and builds the layout for those.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayoutType;

public interface ExternalAttributePanelLayoutProvider {
    
    public boolean isSupported(ExternalAttributePanelLayoutType externalPanelLayoutType);
    
    public AttributePanelLayoutInfo getAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext,
            ExternalAttributePanelLayout externalAttributePanelLayout);
}
