/*
 * Supplies a table's rows by loading each stored object named in the comma-separated request
 * parameter, in the order given.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/** A customizer's table of XmlObjects: lists the stored requests named by the parameter "requestOids" (comma separated). */
public class PurchaseRequestTableBuilder extends AbstractXmlObjectTableBuilder {

	@Override
	public List<XmlObject> fetchXmlObjects(ComponentConfig config, ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception {
		List<XmlObject> result = new ArrayList<XmlObject>();
		// Each comma-separated part must be a complete object identifier string; the result
		// follows the order of the parameter.
		for (String oid : ((String) params.getParameter("requestOids")).split(",")) {
			result.add(getXmlObjectStoreManager().load(new XmlObjectIdentifier(oid)));
		}
		return result;
	}
}
