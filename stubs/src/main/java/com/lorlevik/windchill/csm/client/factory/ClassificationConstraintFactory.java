// Stand-in for Windchill's com.lorlevik.windchill.csm.client.factory.ClassificationConstraintFactory: adds the constraints of the classification nodes an instance is bound to (a String value naming a registered node).
package com.lorlevik.windchill.csm.client.factory;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.AttributeIdentifier;
import com.lorlevik.core.meta.common.OperationIdentifier;
import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.core.meta.type.server.TypeInstanceUtility;
import com.lorlevik.windchill.csm.common.CsmConstants;

import wt.util.WTException;

public class ClassificationConstraintFactory {

	public void constrain(TypeInstance ti, OperationIdentifier operation) throws WTException {
		for (AttributeIdentifier ai : ti.getAttributeIdentifiers()) {
			Object value = ti.get(ai);
			if (!(value instanceof String)) {
				continue;
			}
			TypeDefinitionReadView node = TypeDefinitionServiceHelper.service.getTypeDefView(AttributeTemplateFlavor.LWCSTRUCT,
					CsmConstants.NAMESPACE, (String) value);
			if (node == null) {
				continue;
			}
			for (AttributeDefinitionReadView attribute : node.getAllAttributes()) {
				TypeInstanceUtility.addConstraints(ti, attribute.getAttributeTypeIdentifier(), attribute);
			}
		}
	}
}
