package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupMembershipReadView;
import com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.windchill.csm.common.CsmConstants;

import java.util.Collection;

import wt.util.WTException;

/**
 * Classification nodes (LWC structures of the classification namespace) and their attributes.
 */
public class ClassificationUtils {

	/**
	 * @return the type definition of the classification node of that internal name, or null
	 */
	public static TypeDefinitionReadView getClassificationDefinitionReadView(String nodeInternalName) throws WTException {
		return TypeDefinitionServiceHelper.service.getTypeDefView(AttributeTemplateFlavor.LWCSTRUCT, CsmConstants.NAMESPACE, nodeInternalName);
	}

	/**
	 * @return a view of the classification node of that internal name, or null
	 */
	public static TypeDefView getClassificationDefinitionView(String nodeInternalName) throws WTException {
		TypeDefinitionReadView typeDefReadView = getClassificationDefinitionReadView(nodeInternalName);
		if (typeDefReadView == null) {
			return null;
		}
		return new TypeDefinitionReadViewWrapper(typeDefReadView);
	}

	/**
	 * @return the attribute (own or inherited) of the classification node, or null when the node or the attribute does not exist
	 */
	public static AttributeDefinitionReadView getAttributeDefinitionReadView(String nodeInternalName, String attributeName) throws WTException {
		TypeDefinitionReadView typeDefReadView = getClassificationDefinitionReadView(nodeInternalName);
		if (typeDefReadView == null) {
			return null;
		}
		return typeDefReadView.getAttributeByName(attributeName);
	}

	/**
	 * @return the placement of the attribute in the first layout group of the node (or type) holding it, or null
	 */
	public static GroupMembershipReadView getGroupMembershipReadView(TypeDefinitionReadView typeDefReadView, String attributeName) {
		Collection<LayoutDefinitionReadView> layouts = typeDefReadView.getAllLayouts();
		for (LayoutDefinitionReadView layout : layouts) {
			for (GroupDefinitionReadView group : layout.getAllGroups()) {
				for (GroupMembershipReadView membership : group.getAllMembers()) {
					if (membership.getMember() != null && attributeName.equals(membership.getMember().getName())) {
						return membership;
					}
				}
			}
		}
		return null;
	}
}
