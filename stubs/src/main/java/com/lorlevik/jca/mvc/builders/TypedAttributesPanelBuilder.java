// Stand-in for Windchill's com.lorlevik.jca.mvc.builders.TypedAttributesPanelBuilder: builds the attribute panel of an object from its type's readable attributes.
package com.lorlevik.jca.mvc.builders;

import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.GroupConfig;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import wt.util.WTException;

/**
 * The panel has one group "attributes" with one attribute per readable bean property of the context object's class
 * (or of the class named by the parameter "objectType"), in name order. The mode comes from the parameter
 * "componentMode" (VIEW by default).
 */
@ComponentBuilder("attributesPanel")
public class TypedAttributesPanelBuilder extends AbstractComponentBuilder {

	public static final String ATTRIBUTES_GROUP = "attributes";
	private static final Set<String> SKIPPED = new HashSet<String>(Arrays.asList("class", "persistInfo"));

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		ComponentConfigFactory factory = getComponentConfigFactory();
		AttributePanelConfig panel = factory.newAttributePanelConfig();
		panel.setComponentMode(getComponentMode(params));
		GroupConfig group = factory.newGroupConfig();
		group.setId(ATTRIBUTES_GROUP);
		Class<?> type = getObjectType(params);
		if (type != null) {
			try {
				BeanInfo info = Introspector.getBeanInfo(type);
				PropertyDescriptor[] properties = info.getPropertyDescriptors();
				for (PropertyDescriptor property : properties) {
					if (property.getReadMethod() == null || SKIPPED.contains(property.getName())) {
						continue;
					}
					AttributeConfig attribute = factory.newAttributeConfig(property.getName());
					attribute.setLabel(property.getDisplayName());
					group.addComponent(attribute);
				}
			} catch (IntrospectionException e) {
				throw new WTException(e);
			}
		}
		panel.addComponent(group);
		setView(panel, params);
		return panel;
	}

	protected Class<?> getObjectType(ComponentParams params) throws WTException {
		Object typeName = params.getParameter("objectType");
		if (typeName != null && typeName.toString().trim().length() > 0) {
			try {
				return Class.forName(typeName.toString().trim());
			} catch (ClassNotFoundException e) {
				throw new WTException(e);
			}
		}
		Object contextObject = params.getContextObject();
		return contextObject == null ? null : contextObject.getClass();
	}

	/** The mode named by the parameter "componentMode", else VIEW. */
	protected ComponentMode getComponentMode(ComponentParams params) {
		Object mode = params.getParameter("componentMode");
		ComponentMode result = ComponentMode.fromString(mode == null ? null : mode.toString());
		return result == null ? ComponentMode.VIEW : result;
	}

	/** Sets the panel's view; the default keeps the host's standard view (none set). */
	protected void setView(AttributePanelConfig attrPanelConfig, ComponentParams params) {
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		return params.getContextObject();
	}
}
