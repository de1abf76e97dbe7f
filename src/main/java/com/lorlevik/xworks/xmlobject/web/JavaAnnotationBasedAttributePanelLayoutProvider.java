/*
 * Finds the attribute panel layout for an XmlObject type by name. It looks first at layouts
 * declared in the type's annotation-derived AttributePanelLayoutSet, then at external layouts,
 * whose building goes to the first registered ExternalAttributePanelLayoutProvider that supports
 * their type. The name DEFAULT always yields a layout: a declared layout named DEFAULT if there is
 * one, otherwise one generated from the attribute names of the injected
 * AttributeDefinitionProvider. All three collaborators are set through setters and must be in
 * place before lookups. The provider list is needed only when an external layout is matched.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfigInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.AttributePositionInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;

import java.util.List;
import java.util.Set;

public class JavaAnnotationBasedAttributePanelLayoutProvider
        implements AttributePanelLayoutProvider {

    private XmlObjectWebAnnotationProcessor webAnnotationProcessor;
    /**
     * Searched in list order. The first provider whose isSupported accepts an external layout's
     * type builds it, so earlier entries shadow later ones.
     */
    private List<ExternalAttributePanelLayoutProvider> externalAttributePanelLayoutProviders;
    /**
     * Used only to produce the attribute list of a generated default layout.
     */
    private AttributeDefinitionProvider attributeDefinitionProvider;

    public void setXmlObjectWebAnnotationProcessor(
            XmlObjectWebAnnotationProcessor webAnnotationProcessor) {
        this.webAnnotationProcessor = webAnnotationProcessor;
    }

    public void setExternalAttributePanelLayoutProviders(
            List<ExternalAttributePanelLayoutProvider> externalAttributePanelLayoutProviders) {
        this.externalAttributePanelLayoutProviders = externalAttributePanelLayoutProviders;
    }

    public void setAttributeDefinitionProvider(
            AttributeDefinitionProvider attributeDefinitionProvider) {
        this.attributeDefinitionProvider = attributeDefinitionProvider;
    }

    public AttributePanelLayoutInfo getAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext,
            String layoutName) {
        Assert.notBlank(layoutName, "the layoutName cannot be null or blank!");
        XmlObjectWebAnnotationInfo annotationInfo =
                webAnnotationProcessor
                        .getXmlObjectWebAnnotationInfo(layoutResolvingContext.getXmlObjectType());
        AttributePanelLayoutSet layoutSet =
                annotationInfo.getAttributePanelLayoutSet();
        // DEFAULT is handled before the null check, so a type with no layout set still gets a
        // generated default instead of null.
        if ("DEFAULT".equals(layoutName)) {
            return getDefaultAttributePanelLayout(layoutResolvingContext);
        }
        if (layoutSet == null) {
            return null;
        }
        AttributePanelLayout[] layouts = layoutSet.layouts();
        // Inline layouts are searched before external ones, so if both declare the same name the
        // inline one is returned.
        for (AttributePanelLayout layout : layouts) {
            if (layoutName.equals(layout.name())) {
                return new AttributePanelLayoutWrapper(layoutResolvingContext, layout);
            }
        }
        ExternalAttributePanelLayout[] externalLayouts = layoutSet.externalLayouts();
        for (ExternalAttributePanelLayout layout : externalLayouts) {
            if (layoutName.equals(layout.name())) {
                AttributePanelLayoutInfo layoutInfo = getExternalAttributePanelLayout(layoutResolvingContext, layout);
                return layoutInfo;
            }
        }
        // Any name other than DEFAULT that matches nothing yields null rather than an exception.
        return null;
    }

    public AttributePanelLayoutInfo getDefaultAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext) {
        XmlObjectWebAnnotationInfo annotationInfo =
                webAnnotationProcessor
                        .getXmlObjectWebAnnotationInfo(layoutResolvingContext.getXmlObjectType());
        AttributePanelLayoutSet layoutSet =
                annotationInfo.getAttributePanelLayoutSet();
        if(layoutSet != null) {
            AttributePanelLayout[] layouts = layoutSet.layouts();
            for(AttributePanelLayout layout: layouts) {
                // This uses the same precedence as the named lookup, so an inline DEFAULT layout
                // beats an external one.
                if("DEFAULT".equals(layout.name())) {
                    return new AttributePanelLayoutWrapper(layoutResolvingContext, layout);
                }
            }
            ExternalAttributePanelLayout[] externalLayouts = layoutSet.externalLayouts();
            for(ExternalAttributePanelLayout layout: externalLayouts) {
                if("DEFAULT".equals(layout.name())) {
                    return getExternalAttributePanelLayout(layoutResolvingContext, layout);
                }
            } 
            if(layouts.length>0 || externalLayouts.length>0) {
                
            }
        }
        // Reached when there is no layout set, or when no declared layout is named DEFAULT even
        // though other layouts exist.
        return generateDefaultAttributePanelLayout(layoutResolvingContext);  
    }
    
    protected AttributePanelLayoutInfo getExternalAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext, 
            ExternalAttributePanelLayout externalLayout) {
        // The provider list must have been set, since iterating a null list fails here.
        for (ExternalAttributePanelLayoutProvider provider : externalAttributePanelLayoutProviders) {
            if (provider.isSupported(externalLayout.type())) {
                return provider.getAttributePanelLayout(layoutResolvingContext, externalLayout);
            }
        }
        // There is no fallback. An external layout type that no provider supports counts as a
        // configuration error, and the exception propagates out of both public lookup methods.
        throw new ConfigurationException("Unsupported ExternalAttributePanelLayoutType " + externalLayout.type());
    }

    /**
     * Builds a layout with a single group that holds every attribute name, positioned by the
     * iteration order of the returned set. For a class whose getName() is Part with names {number,
     * name, state}, the group id is Part.defaultGroup and the positions are 0, 1 and 2.
     */
    protected AttributePanelLayoutInfo generateDefaultAttributePanelLayout(DefinitionResolvingContext layoutResolvingContext) {
        Set<String> attributeNames =
                attributeDefinitionProvider.getAttributeNames(layoutResolvingContext);
        AttributePanelLayoutInfoBean layout = new AttributePanelLayoutInfoBean();
        layout.setName("DEFAULT");
        AttributePanelGroupConfigInfoBean groupConfig = new AttributePanelGroupConfigInfoBean();
        groupConfig.setId(layoutResolvingContext.getXmlObjectType().getName() + ".defaultGroup");
        groupConfig.setLabel(new StringMessage("Default Attribute Group for "
                + layoutResolvingContext.getXmlObjectType().getName()));
        layout.addGroupConfigInfo(groupConfig);
        int i = 0;
        for (String attributeName : attributeNames) {
            AttributePositionInfoBean attribute = new AttributePositionInfoBean(attributeName, i++);
            groupConfig.addAttribute(attribute);
        }
        return layout;
    }
}
