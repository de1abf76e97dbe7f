/*
 * Abstract base for Windchill attribute definition providers. It adds a shared data-type filter
 * and a getWebFormAttributeInfo that returns null, meaning no form metadata, until a subclass
 * overrides it.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.BaseAttributeDefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;
import com.lorlevik.xworks.xmlobject.web.FlexAttributeDefinitionProvider;

public abstract class WindchillAttributeDefinitionProvider extends BaseAttributeDefinitionProvider
	implements FlexAttributeDefinitionProvider {
	
	@Override
	public WebFormAttributeInfo getWebFormAttributeInfo(DefinitionResolvingContext defContext, String attributeName) {
		return null;
	}
	
	/**
	 * Returns true only for the six listed fully qualified type names; any other name, such as
	 * java.lang.Integer, gives false. The argument must not be null, because a switch on a null
	 * String throws NullPointerException.
	 */
	public boolean isSupportedDataType(String attributeDataType) {
		boolean result = true;
		switch (attributeDataType) {
			case "java.lang.String":
			case "java.lang.Long":
			case "java.lang.Boolean":
			case "java.sql.Timestamp":
			case "com.lorlevik.core.meta.common.FloatingPoint":
			case "wt.units.FloatingPointWithUnits" :
				break;
			default : 
				result = false;
		}
		return result;
	}
	
}
