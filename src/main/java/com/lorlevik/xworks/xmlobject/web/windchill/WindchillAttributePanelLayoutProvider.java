/*
 * Turns a Windchill layout definition into the attribute panel layout info used by web forms.
 * getAttributePanelLayout asks the subclass to resolve the layout.
 * convertToAttributePanelLayoutInfo then copies each group the subclass accepts, with its label
 * and the grid positions of its attribute members. When no layout is resolved, the result carries
 * only the annotation's name and no groups.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupMemberView;
import com.lorlevik.core.lwc.common.view.GroupMembershipReadView;
import com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.xworks.util.LocalizableTextMessage;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfigInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.AttributePositionInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayout;
import com.lorlevik.xworks.xmlobject.web.BaseDefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;
import com.lorlevik.xworks.xmlobject.web.ExternalAttributePanelLayoutProvider;

import java.util.Collection;
import java.util.List;

public abstract class WindchillAttributePanelLayoutProvider extends BaseDefinitionProvider implements ExternalAttributePanelLayoutProvider {

	@Override
	public AttributePanelLayoutInfo getAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext,
			ExternalAttributePanelLayout layoutDef) {
		LayoutDefinitionReadView layout = resolveLayoutDefinitionReadView(layoutResolvingContext, layoutDef);
		if (layout == null) {
			AttributePanelLayoutInfoBean layoutInfoBean = new AttributePanelLayoutInfoBean();
			layoutInfoBean.setId(null);
			layoutInfoBean.setName(layoutDef.name());
			return layoutInfoBean;
		} else {
			return convertToAttributePanelLayoutInfo(layoutResolvingContext, layoutDef, layout);
		}
	}

	/**
	 * Subclass hook that returns the layout to convert, or null when none can be resolved.
	 */
	protected abstract LayoutDefinitionReadView resolveLayoutDefinitionReadView(DefinitionResolvingContext layoutResolvingContext,
			ExternalAttributePanelLayout layoutDef);

	/**
	 * Subclass hook called once per group, in the layout's order, to decide whether that group
	 * appears in the panel.
	 */
	protected abstract boolean shouldIncludeGroupDefinition(DefinitionResolvingContext layoutResolvingContext,
			ExternalAttributePanelLayout layoutDef, GroupDefinitionReadView groupDef);

	@SuppressWarnings("deprecation")
	protected AttributePanelLayoutInfo convertToAttributePanelLayoutInfo(DefinitionResolvingContext layoutResolvingContext,
			ExternalAttributePanelLayout layoutDef, LayoutDefinitionReadView layout) {
		AttributePanelLayoutInfoBean layoutInfoBean = new AttributePanelLayoutInfoBean();
		layoutInfoBean.setId(null);
		layoutInfoBean.setName(layoutDef.name());

		Collection<GroupDefinitionReadView> groups = layout.getAllGroups();
		String xmlObjectClassName = layoutResolvingContext.getXmlObjectType().getName();
		XmlObject xmlObject = layoutResolvingContext.getXmlObject();
		for (GroupDefinitionReadView group : groups) {
			if (!shouldIncludeGroupDefinition(layoutResolvingContext, layoutDef, group)) {
				continue;
			}
			AttributePanelGroupConfigInfoBean groupConfigInfo = new AttributePanelGroupConfigInfoBean();
			// A group id joins the XmlObject identifier, or the XmlObject class name when there is
			// no object, with |Group_ and the group id. Example: class a.b.Part and group id 42
			// give a.b.Part|Group_42.
			if (xmlObject != null) {
				groupConfigInfo.setId(xmlObject.getIdentifier().toString() + "|Group_" + group.getId());
			} else {
				groupConfigInfo.setId(xmlObjectClassName + "|Group_" + group.getId());
			}
			// The label is a localizable message built from the displayName value plus its
			// localized values. Without that property, the group's internal name is used as plain
			// text.
			PropertyValueReadView displayNameView = group.getPropertyValueByName("displayName");
			if (displayNameView != null) {
				LocalizableTextMessage displayName = new LocalizableTextMessage(displayNameView.getValueAsString());
				displayName.addTextMessage(displayNameView.getLocalizedValues());
				groupConfigInfo.setLabel(displayName);
			} else {
				groupConfigInfo.setLabel(new StringMessage(group.getName()));
			}
			List<GroupMembershipReadView> memberships = group.getAllMembers();
			GroupMemberView member;
			for (GroupMembershipReadView membership : memberships) {
				member = membership.getMember();
				// Only attribute definition members get a position; members of any other kind are
				// skipped.
				if ((member instanceof AttributeDefinitionReadView)) {
					AttributeDefinitionReadView attributeDefView = (AttributeDefinitionReadView) member;
					String attributeName = attributeDefView.getName();
					// A missing row, col or colspan defaults to 0, 1 and 1, so an unpositioned
					// attribute sits at row 0, column 1 and spans one column.
					int row = membership.getRow() == null ? 0 : membership.getRow().intValue();
					int col = membership.getCol() == null ? 1 : membership.getCol().intValue();
					int colspan = membership.getColspan() == null ? 1 : membership.getColspan().intValue();
					AttributePositionInfoBean attributeInfoBean = new AttributePositionInfoBean(attributeName, row, col, colspan);
					groupConfigInfo.addAttribute(attributeInfoBean);
				}
			}
			layoutInfoBean.addGroupConfigInfo(groupConfigInfo);
		}
		return layoutInfoBean;
	}
}
