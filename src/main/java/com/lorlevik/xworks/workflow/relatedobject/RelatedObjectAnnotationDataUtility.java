/*
 * Renders, in a related object table cell, the annotation attributes that a group definition
 * declares for the row's group member. It finds the row's status in a map held in the command
 * bean, derives the template and group ids from the table id, and loads the group definition from
 * the workflow template info. It then builds an HTML table, one row per annotation attribute.
 * Values are editable when the cell is in create or edit mode and read-only otherwise. When the
 * bean, descriptor, map, row status or attribute list is missing, a non-breaking space is returned
 * instead.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.descriptor.ColumnDescriptor;
import com.lorlevik.core.components.descriptor.ColumnDescriptorFactory;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeWrapper;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilder;
import com.lorlevik.xworks.xmlobject.web.ObjectGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Display the related object group member's annotation attributes
 *
 */
public class RelatedObjectAnnotationDataUtility
  extends AbstractDataUtility
{
  /**
   * Resource bundle used for the column header label.
   */
  private static final String RESOURCE = relatedObjectResource.class.getName();
  
  public Object getDataValue(String component_id, Object datum, ModelContext mc)
    throws WTException
  {
    GuiComponent blankText = TextDisplayComponent.NBSP;
    NmCommandBean clientData = mc.getNmCommandBean();
    if (clientData == null) {
      return blankText;
    }
    if ((mc == null) || (mc.getParentDescriptor() == null)) {
      return blankText;
    }
    if ((mc.getParentDescriptor() != null) && (mc.getParentDescriptor().getId() != null)) {
      String tableId = mc.getParentDescriptor().getId();
      // The status map is stored per table; a table id of T1 gives the key
      // T1~RelatedObjectSeedStatus.
      String mapKey = tableId + "~" + "RelatedObjectSeedStatus";
      // The row object is the map key, so the lookup depends on that object's equals and hashCode.
      Map<Persistable, RelatedObjectRowStatus> seedMap = (Map)clientData.getMap().get(mapKey);
      if (seedMap == null) {
        return blankText;
      }
      
      RelatedObjectRowStatus rowStatus = seedMap.get(datum);
      if (rowStatus == null) {
        return blankText;
      }
      // VIEW is the default when there is no column descriptor to ask for a mode.
      ComponentMode mode = ComponentMode.VIEW;
      if (mc.getDescriptor() != null) {
        mode = mc.getComponentMode(mc.getDescriptor());
      }
      ObjectGroupMember member = rowStatus.getObjectGroupMember();
      
      // The table id encodes both the template id and the group id; WebUtils extracts each one.
      String templateId = WebUtils.getTemplateId(tableId);
      String groupId = WebUtils.getGroupId(tableId);
      
      WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(templateId);
      RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(groupId);
      if (groupDef.annotationAttributes().length == 0) {
        return blankText;
      }
      ObjectGuiComponentBuildContext objectBuildContext = new ObjectGuiComponentBuildContext();
      // CREATE and EDIT both give an editable EDIT build; VIEW and any other mode give VIEW.
      switch (mode)
      {
      case CREATE: 
      case EDIT: 
        objectBuildContext.setOperationType(OperationType.EDIT);
        break;
      case VIEW: 
        objectBuildContext.setOperationType(OperationType.VIEW);
        break;
      default: 
        objectBuildContext.setOperationType(OperationType.VIEW);
      }
      // The group member is the context object, so the attribute components read their values from
      // the member.
      objectBuildContext.setContextOjbectClass(member.getClass());
      objectBuildContext.setContextObject(member);
      AttributeGuiComponentBuilder guiComponentBuilder = XWorksHelper.getAttributeGuiComponentBuilder();
      GUIComponentArray multiGui = new GUIComponentArray();
      // Labels appear only when there is more than one attribute; with a single attribute, the
      // definition's label flag is ignored and only the value cell is emitted.
      boolean displayLabel = false;
      if (groupDef.annotationAttributes().length > 1) {
        displayLabel = groupDef.displayLabelForAnnotationAttributes();
      }
      multiGui.addGUIComponent(getHtml("<table class=\"attributePanel-group-panel\"><tbody>"));
      for (WebFormAttribute attributeDef : groupDef.annotationAttributes())
      {
        // The name "_USE_FIELD_NAME_" and the Void data type both count as unset here; either one
        // stops rendering with a ConfigurationException that names the template and group.
        if (StringUtils.equals("_USE_FIELD_NAME_", attributeDef.name())) {
          throw new ConfigurationException("Please set a valid annotation attribute name for for RelationObjectGroupDef:templateId=" + templateId + ", groupId=" + groupId);
        }
        if (Void.class == attributeDef.dataType()) {
          throw new ConfigurationException("Please set a valid annotation attribute dataType for RelationObjectGroupDef:templateId=" + templateId + ", groupId=" + groupId);
        }
        multiGui.addGUIComponent(getHtml("<tr>"));
        String asterisk = "";
        if (attributeDef.required()) {
          asterisk = "*";
        }
        String label = "";
        // The key NONE means no resource lookup; a blank result falls back to the attribute name.
        if (!"NONE".equals(attributeDef.label().key()))
        {
          WTMessage labelMsg = new WTMessage(attributeDef.label().resourceBundle(), attributeDef.label().key(), null);
          label = labelMsg.getLocalizedMessage(SessionUtils.getLocale());
        }
        if (StringUtils.isBlank(label)) {
          label = attributeDef.name();
        }
        // Each row therefore has three cells (asterisk, label and value) when labels are shown,
        // and only the value cell otherwise.
        if (displayLabel)
        {
          multiGui.addGUIComponent(getHtml("<td class=\"attributePanel-asterisk\">" + asterisk + "</td>"));
          multiGui.addGUIComponent(getHtml("<td>" + label + ":</td>"));
        }
        AttributeGuiComponentBuildContext attributeBuildContext = new AttributeGuiComponentBuildContext(objectBuildContext, attributeDef.name());
        attributeBuildContext.setWebFormAttribute(new WebFormAttributeWrapper(attributeDef.name(), attributeDef.dataType(), attributeDef));
        
        // The builder's result is cast to GuiComponent below, so it must return a component.
        Object componentData = guiComponentBuilder.buildComponentData(attributeBuildContext);
        multiGui.addGUIComponent(getHtml("<td class=\"attributePanel-value\">"));
        multiGui.addGUIComponent((GuiComponent)componentData);
        multiGui.addGUIComponent(getHtml("</td>"));
        multiGui.addGUIComponent(getHtml("</tr>"));
      }
      multiGui.addGUIComponent(getHtml("</tbody></table>"));
      return multiGui;
    }
    return blankText;
  }
  

  public String getLabel(String component_id, ModelContext mc)
    throws WTException
  {
    return WTMessage.getLocalizedMessage(RESOURCE, "RELATED_OBJECT_ANNOTATION", null, mc.getLocale());
  }
  

  public ColumnDescriptor getColumnDescriptor(String component_id, ModelContext mc)
  {
    // A default column built from the current descriptor, with the header label shown and resizing
    // allowed.
    ColumnDescriptor cd = ColumnDescriptorFactory.getInstance().newDefaultColumn(mc.getDescriptor());
    cd.setDisplayHeaderLabel(true);
    cd.setResizable(true);
    return cd;
  }
  
  private TextDisplayComponent getHtml(String html)
  {
    TextDisplayComponent text = new TextDisplayComponent("", html);
    // XSS checking is off, so the table tags in these fragments are written as markup rather than
    // escaped text.
    text.setCheckXSS(false);
    return text;
  }
}
