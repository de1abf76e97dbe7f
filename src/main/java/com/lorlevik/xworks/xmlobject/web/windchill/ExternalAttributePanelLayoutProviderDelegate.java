/*
 * Handles JAVA_CLASS layouts by instantiating the class named in the annotation's provider value
 * and forwarding the call to it.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayoutType;
import com.lorlevik.xworks.xmlobject.web.BaseDefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.DefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;
import com.lorlevik.xworks.xmlobject.web.ExternalAttributePanelLayoutProvider;

public class ExternalAttributePanelLayoutProviderDelegate extends BaseDefinitionProvider implements ExternalAttributePanelLayoutProvider,
        DefinitionProvider {

    @Override
    public boolean isSupported(ExternalAttributePanelLayoutType type) {
        return ExternalAttributePanelLayoutType.JAVA_CLASS == type;
    }

    @Override
    public AttributePanelLayoutInfo getAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext,
            ExternalAttributePanelLayout layoutDef) {

        // createNewInstance is called on every call and its result is not cached. An instance that
        // does not implement ExternalAttributePanelLayoutProvider fails the cast with
        // ClassCastException.
        ExternalAttributePanelLayoutProvider provider = (ExternalAttributePanelLayoutProvider) ObjectUtils
                .createNewInstance(layoutDef.provider());
        return provider.getAttributePanelLayout(layoutResolvingContext, layoutDef);
    }

}
