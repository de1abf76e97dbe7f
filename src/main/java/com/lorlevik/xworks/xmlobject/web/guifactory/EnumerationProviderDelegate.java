/*
 * A delegate reports through isSupported whether it handles a given enumeration description, and
 * getEnumerationValues returns the list of choices for that description within an attribute build
 * context.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.List;

public interface EnumerationProviderDelegate {

    boolean isSupported(EnumerationProviderInfo enumerationInfo);

    List<EnumerationValue> getEnumerationValues(EnumerationProviderInfo enumerationInfo, 
            AttributeGuiComponentBuildContext context);
}
