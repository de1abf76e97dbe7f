/*
 * Builds an attribute panel for an xml object in two passes that share the same context setup:
 * buildComponentConfig produces the panel structure and buildComponentData produces the data for
 * it. Both first resolve the context object from the operation type. CREATE loads a matching
 * persisted object, takes one passed in, or instantiates the context class; VIEW and EDIT require
 * an oid or an object. The structure comes from a layout provider whose group definitions each
 * become a GroupConfig holding one AttributeConfig per positioned attribute, built by the
 * attribute builder. Subclasses can hook in before and after the config pass and before the data
 * pass, and can replace the JSP view path.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.GroupConfig;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePositionInfo;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import wt.session.SessionHelper;
import wt.util.WTException;

/**
 * Generate attribute panel containing attributes of xml objects. Default view is "/xworks/attributePanel.jsp", subclasses could define customized view by
 * overriding getViewPath.
 */
public class XmlObjectAttributePanelBuilder extends AbstractXmlObjectComponentBuilder implements AttributePanelLayoutProviderAware {

	/**
	 * Must be set before building, because both layout lookups call it directly.
	 */
	private AttributePanelLayoutProvider attributePanelLayoutProvider;

	@Override
	public void setAttributePanelLayoutProvider(AttributePanelLayoutProvider layoutProvider) {
		this.attributePanelLayoutProvider = layoutProvider;
	}

	public AttributePanelLayoutProvider getAttributePanelLayoutProvider() {
		return this.attributePanelLayoutProvider;
	}

	/**
	 * Any exception, including a WTException, is wrapped in a new WTException.
	 */
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		try {
			ObjectGuiComponentBuildContext buildContext = createObjectGuiComponentBuildContext(params);
			prepareGuiComponentBuildContext(params, buildContext);
			preBuildAttributePanelConfig(params, buildContext);
			AttributePanelConfig panelConfig = buildAttributePanelConfig(params, buildContext);
			// Stored on the context before the view, id and layout steps, so applyLayout and the
			// post hook can also reach the panel through the context.
			buildContext.setComponentConfig(panelConfig);
			setView(buildContext, panelConfig);
			setComponentId(params, panelConfig);
			applyLayout(buildContext, panelConfig);
			postBuildAttributePanelConfig(params, panelConfig, buildContext);
			return panelConfig;
		} catch (Exception e) {
			throw new WTException(e);
		}

	}

	@Override
	public void prepareGuiComponentBuildContext(ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception {
		// Superclass preparation runs first; the branches below read the operation type and
		// context class from the context afterwards.
		super.prepareGuiComponentBuildContext(params, buildContext);
		String xmlObjectOid = (String) params.getParameter(WebConstants.XMLOBJECT_OID);
		XmlObject xmlObject = (XmlObject) params.getAttribute(WebConstants.XMLOBJECT);
		OperationType operationType = buildContext.getOperationType();
		XmlObject contextObject = null;
		if (OperationType.CREATE == operationType) {
			if (buildContext.getContextObjectClass() == null) {
				throw new ConfigurationException("contextObjectClassName must be set if OperationType is CREATE");
			}
			// An oid is used only if it names a subtype of the context class, the store supports
			// it and it is persisted; otherwise, for example with an unsaved oid, a new instance
			// is created. A passed xmlObject is ignored whenever an oid is present.
			if (StringUtils.isNotBlank(xmlObjectOid)) {
				XmlObjectIdentifier oid = new XmlObjectIdentifier(xmlObjectOid);
				if (buildContext.getContextObjectClass().isAssignableFrom(oid.getObjectClass()) && getXmlObjectStoreManager().isSupported(oid) && oid.isPersisted()) {
					contextObject = loadContextObject(params, oid);
				}
			} else if (xmlObject != null) {
				contextObject = xmlObject;
			}
			// The new instance may take over an unpersisted oid from the params, see
			// createNewXmlObjectInstance.
			if (contextObject == null)
				contextObject = createNewXmlObjectInstance(buildContext);
			buildContext.setContextObject(contextObject);
		}

		if (OperationType.VIEW == operationType) {
			if (StringUtils.isBlank(xmlObjectOid) && xmlObject == null)
				throw new ConfigurationException("xmlObjectOid or xmlObject must be set when OperationType is VIEW");
			// When both are given, the oid takes precedence and the passed object is ignored.
			if (StringUtils.isNotBlank(xmlObjectOid)) {
				contextObject = loadContextObject(params, new XmlObjectIdentifier(xmlObjectOid));
			} else if (xmlObject != null) {
				contextObject = xmlObject;
			}
			buildContext.setContextObject(contextObject);
		}

		if (OperationType.EDIT == operationType) {
			// Same precedence as VIEW, but the loaded object is not checked against the context
			// class, unlike CREATE.
			if (StringUtils.isNotBlank(xmlObjectOid)) {
				contextObject = loadContextObject(params, new XmlObjectIdentifier(xmlObjectOid));
			} else if (xmlObject != null) {
				contextObject = xmlObject;
			} else
				throw new ConfigurationException("xmlObjectOid or xmlObject must be set if OperationType is EIDT");
			buildContext.setContextObject(contextObject);
		}
	}

	/**
	 * Loads with LoadOption.ONLY_ROOT; subclasses can override this to load differently.
	 */
	public XmlObject loadContextObject(ComponentParams params, XmlObjectIdentifier xmlObjectOid) throws Exception {
		return getXmlObjectStoreManager().load(xmlObjectOid, StoreOptions.LoadOption.ONLY_ROOT);
	}

	/**
	 * Hook run after context preparation and before the panel is built; empty by default.
	 */
	public void preBuildAttributePanelConfig(ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception {
	}

	/**
	 * Hook run last, after view, id and layout have been applied; empty by default.
	 */
	public void postBuildAttributePanelConfig(ComponentParams params, AttributePanelConfig panelConfig, ObjectGuiComponentBuildContext buildContext) throws Exception {
	}

	/**
	 * Uses the provider's default layout, resolved against the context and the given params, and
	 * adds each resulting group to the panel in layout order.
	 */
	public AttributePanelConfig buildAttributePanelConfig(ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception {
		ComponentConfigFactory factory = buildContext.getComponentConfigFactory();
		AttributePanelConfig panel = factory.newAttributePanelConfig();
		AttributePanelLayoutProvider layoutProvider = getAttributePanelLayoutProvider();
		DefinitionResolvingContext layoutResolvingContext = DefaultDefinitionResolvingContext.newInstance(buildContext, params);
		AttributePanelLayoutInfo layoutDef = layoutProvider.getDefaultAttributePanelLayout(layoutResolvingContext);
		List<GroupConfig> groupConfigList = buildGroupConfigFromLayout(buildContext, layoutDef);
		for (GroupConfig group : groupConfigList)
			panel.addComponent(group);
		return panel;
	}

	/**
	 * Like buildAttributePanelConfig but with a named layout; the params come from the context
	 * rather than an argument.
	 */
	public AttributePanelConfig builAttributePanelFromLayout(ObjectGuiComponentBuildContext buildContext, String layoutName) throws WTException {
		ComponentConfigFactory factory = buildContext.getComponentConfigFactory();
		AttributePanelConfig panel = factory.newAttributePanelConfig();
		List<GroupConfig> groupConfigList = buildGroupConfigFromLayout(buildContext, layoutName);
		for (GroupConfig group : groupConfigList)
			panel.addComponent(group);
		return panel;
	}

	public List<GroupConfig> buildGroupConfigFromLayout(ObjectGuiComponentBuildContext buildContext, String layoutName) throws WTException {
		AttributePanelLayoutProvider layoutProvider = getAttributePanelLayoutProvider();
		DefinitionResolvingContext layoutResolvingContext = DefaultDefinitionResolvingContext.newInstance(buildContext, buildContext.getComponentParams());
		AttributePanelLayoutInfo layoutDef = layoutProvider.getAttributePanelLayout(layoutResolvingContext, layoutName);
		// An unknown name fails with ConfigurationException instead of producing an empty list.
		if (layoutDef == null)
			throw new ConfigurationException("Cannot get AttributePanelLayoutInfo by name " + layoutName + ", null returned!");
		return buildGroupConfigFromLayout(buildContext, layoutDef);
	}

	/**
	 * Example: a layout with group "g1" listing attribute "a" at row 1, col 2, colspan 1 yields
	 * one GroupConfig with id g1 holding one AttributeConfig for "a" with those positions. Group
	 * labels are localized with the session locale. A new list is returned on each call.
	 */
	public List<GroupConfig> buildGroupConfigFromLayout(ObjectGuiComponentBuildContext buildContext, AttributePanelLayoutInfo layoutDef) throws WTException {
		ComponentConfigFactory factory = buildContext.getComponentConfigFactory();
		List<GroupConfig> result = new LinkedList<GroupConfig>();
		AttributePanelGroupConfigInfo[] groupConfigs = layoutDef.groupConfigs();
		for (AttributePanelGroupConfigInfo groupConfigLayout : groupConfigs) {
			GroupConfig group = factory.newGroupConfig();
			group.setId(groupConfigLayout.id());
			group.setLabel(groupConfigLayout.label().getLocalizedMessage(SessionHelper.getLocale()));
			AttributePositionInfo[] attributes = groupConfigLayout.attributes();
			for (AttributePositionInfo attribute : attributes) {
				group.addComponent(buildAttributConfig(buildContext, attribute.attributeName(), attribute.row(), attribute.col(), attribute.colspan()));
			}
			result.add(group);
		}
		return result;
	}

	public void addGroupConfig(AttributePanelConfig panel, List<GroupConfig> groupConfigs) {
		for (GroupConfig group : groupConfigs)
			panel.addComponent(group);
	}

	/**
	 * A blank path leaves the panel's view unchanged, so an override of getViewPath can return
	 * null to keep it.
	 */
	public void setView(ObjectGuiComponentBuildContext buildContext, AttributePanelConfig panelConfig) {
		String viewPath = getViewPath(buildContext, panelConfig);
		if (StringUtils.isNotBlank(viewPath))
			panelConfig.setView(viewPath);
	}

	public String getViewPath(ObjectGuiComponentBuildContext buildContext, AttributePanelConfig panelConfig) {
		return "/xworks/attributePanel.jsp";
	}

	/**
	 * Needs both the context class and the params already set on the context.
	 */
	protected XmlObject createNewXmlObjectInstance(ObjectGuiComponentBuildContext buildContext) {
		XmlObject xmlObject = (XmlObject) ObjectUtils.createNewInstance(buildContext.getContextObjectClass());
		ComponentParams params = buildContext.getComponentParams();
		String xmlObjectOid = (String) params.getParameter(WebConstants.XMLOBJECT_OID);
		if (StringUtils.isNotBlank(xmlObjectOid)) {
			XmlObjectIdentifier oid = new XmlObjectIdentifier(xmlObjectOid);
			// reuse a not yet persisted identifier of the same class for the new instance
			if (!oid.isPersisted() && xmlObject.getClass() == oid.getObjectClass())
				xmlObject.setIdentifier(oid);
		}
		return xmlObject;
	}

	/**
	 * The config from the first pass is put on the context before preparation so that preparation
	 * and the hook can see it; this pass has no post hook.
	 */
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		ObjectGuiComponentBuildContext buildContext = createObjectGuiComponentBuildContext(params);
		buildContext.setComponentConfig(config);
		prepareGuiComponentBuildContext(params, buildContext);
		preBuildAttributePanelData(config, params, buildContext);
		Object componentData = buildAttributePanelData(config, params, buildContext);
		return componentData;
	}

	public void preBuildAttributePanelData(ComponentConfig config, ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception {
	}

	/**
	 * Fills a fresh map through the inherited buildObjectComponentDataMap and returns that call's
	 * result, not necessarily the map passed in.
	 */
	public Object buildAttributePanelData(ComponentConfig config, ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception {
		Map<String, Object> componentDataMap = new HashMap<String, Object>();
		Object resultMap = buildObjectComponentDataMap(componentDataMap, buildContext);
		return resultMap;
	}

	/**
	 * Wraps the object context in a per-attribute context and lets the attribute builder make the
	 * config; no position is set.
	 */
	public AttributeConfig buildAttributConfig(ObjectGuiComponentBuildContext buildContext, String attributeName) {
		AttributeGuiComponentBuildContext attributeBuildContext = new AttributeGuiComponentBuildContext(buildContext, attributeName);
		AttributeConfig attributeConfig = getAttributeGuiComponentBuilder().buildAttributeConfig(attributeBuildContext);
		return attributeConfig;
	}

	/**
	 * Positions are applied after building, replacing any the attribute builder set.
	 */
	public AttributeConfig buildAttributConfig(ObjectGuiComponentBuildContext buildContext, String attributeName, int rowPosition, int colPosition, int colSpan) {
		AttributeGuiComponentBuildContext attributeBuildContext = new AttributeGuiComponentBuildContext(buildContext, attributeName);
		AttributeConfig attributeConfig = getAttributeGuiComponentBuilder().buildAttributeConfig(attributeBuildContext);
		attributeConfig.setRowPos(rowPosition);
		attributeConfig.setColPos(colPosition);
		attributeConfig.setColSpan(colSpan);
		return attributeConfig;
	}

}
