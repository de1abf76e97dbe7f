/*
 * Resolves attribute names and WebFormAttributeInfo for an XmlObject class from the annotation
 * data that the injected XmlObjectWebAnnotationProcessor gathers for the context's type. Both
 * methods consult three sources in the same order: web form attributes, then attributes that reuse
 * a Windchill attribute definition, then the flex attribute definitions, but the flex definitions
 * only when the type is a FlexibleAttributeHolder. Each flex definition is served by a freshly
 * created FlexAttributeDefinitionProvider. The processor must be set before either method runs.
 * Both methods write each flex definition's extra options into the caller's context, so the
 * context changes as a side effect.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.xmlobject.FlexibleAttributeHolder;
import com.lorlevik.xworks.xmlobject.annotation.FlexAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeWrapper;
import com.lorlevik.xworks.xmlobject.annotation.processor.UseWindchillAttributeDefinitionAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.WebFormAttributeAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.web.windchill.AttributeDefinitionReadViewAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

public class JavaAnnotationBasedAttributeDefinitionProvider extends BaseAttributeDefinitionProvider {
    
    private XmlObjectWebAnnotationProcessor webAnnotationProcessor;
    
    public void setXmlObjectWebAnnotationProcessor(
            XmlObjectWebAnnotationProcessor webAnnotationProcessor) {
        this.webAnnotationProcessor = webAnnotationProcessor;
    }
    
    /**
     * @see com.lorlevik.xworks.xmlobject.web.AttributeDefinitionProvider#getAttributeNames(com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext)
     */
    public Set<String> getAttributeNames(DefinitionResolvingContext defContext) {
        XmlObjectWebAnnotationInfo objectAnnoInfo = webAnnotationProcessor.getXmlObjectWebAnnotationInfo(defContext.getXmlObjectType());
        // LinkedHashSet keeps the first position of a name found in more than one source and drops
        // later duplicates, so the result lists web form names first, then Windchill-definition
        // names, then flex names in definition order.
        Set<String> attributeNames = new LinkedHashSet<String>();
        attributeNames.addAll(objectAnnoInfo.getWebFormAttributeNames());
        attributeNames.addAll(objectAnnoInfo.getUseWindchillAttributeDefinitionNames());
        if(FlexibleAttributeHolder.class.isAssignableFrom(defContext.getXmlObjectType())) {
            FlexAttributeDefinition[] flexAttributeDefinitions = objectAnnoInfo.getFlexAttributeDefinitions();
            for(FlexAttributeDefinition def : flexAttributeDefinitions) {
                // A new provider instance is built for every flex definition on every call; none
                // is cached here.
                FlexAttributeDefinitionProvider provider = 
                        ObjectUtils.createNewInstance(def.definitionProvider());
                // Replaces the context's extra options with this definition's own before the
                // provider reads them. With DefaultDefinitionResolvingContext a null array leaves
                // the old options in place and null entries are skipped. The last definition's
                // options stay in the context after the loop.
                defContext.setExtraOptions(def.extraOptions());
                attributeNames.addAll(provider.getAttributeNames(defContext));
            }
        }
        return attributeNames;
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.AttributeDefinitionProvider#getWebFormAttributeInfo(com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext, java.lang.String)
     */
    public WebFormAttributeInfo getWebFormAttributeInfo(DefinitionResolvingContext defContext, String attributeName) {
        XmlObjectWebAnnotationInfo objectAnnoInfo = webAnnotationProcessor.getXmlObjectWebAnnotationInfo(defContext.getXmlObjectType());
        WebFormAttributeInfo attributeInfo = null;
        // Web form attributes take precedence, so a name also covered by a Windchill definition or
        // a flex provider resolves here first.
        if(objectAnnoInfo.hasWebFormAttribute(attributeName)) {
            WebFormAttributeAnnotationInfo annotation = objectAnnoInfo.getWebFormAttributeAnnotationInfo(attributeName);
            // The wrapper takes its attribute type from the declared type of the annotated field.
            attributeInfo = new WebFormAttributeWrapper(annotation.getAttributeName(),
                    annotation.getAttributeField().getType(), annotation.getWebFormAttribute());
            return attributeInfo;
        }
        if (objectAnnoInfo.hasUseWindchillAttributeDefinition(attributeName)) {
            UseWindchillAttributeDefinitionAnnotationInfo useWindchillAttributeDef = 
                    objectAnnoInfo.getUseWindchillAttributeDefinitionAnnoationInfo(attributeName);
            return new AttributeDefinitionReadViewAdapter(useWindchillAttributeDef);
        }
        if(FlexibleAttributeHolder.class.isAssignableFrom(defContext.getXmlObjectType())) {
            FlexAttributeDefinition[] flexAttributeDefinitions = objectAnnoInfo.getFlexAttributeDefinitions();
            for(FlexAttributeDefinition def : flexAttributeDefinitions) {
                FlexAttributeDefinitionProvider provider = 
                        ObjectUtils.createNewInstance(def.definitionProvider());
                defContext.setExtraOptions(def.extraOptions());
                attributeInfo = provider.getWebFormAttributeInfo(defContext, attributeName);
                // The first flex provider in definition order that returns non-null wins. Later
                // definitions are not consulted, and their options are never applied to the
                // context.
                if(attributeInfo != null) {
                    return attributeInfo;
                }
            }
        }
        // Null means no source knows the name. This always happens for a type that is not a
        // FlexibleAttributeHolder and has no matching annotation.
        return null;
    }

}
