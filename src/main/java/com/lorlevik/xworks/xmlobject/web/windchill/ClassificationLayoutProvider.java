/*
 * Provides the attribute panel layout for the CLASSIFICATION_LAYOUT type from a classification
 * node's type definition. The node internal name is taken from the annotation's provider value,
 * then from the context parameters xworksClassificationNode and classificationNode, in that order.
 * The first layout of the node's type definition is used, and every group definition in it is
 * included.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.GroupDefinitionReadView;
import com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.windchill.csm.common.CsmConstants;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayoutType;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class ClassificationLayoutProvider extends WindchillAttributePanelLayoutProvider {

    public static final String CLASSIFICATION_NODE = "classificationNode";

    public static final String XWORKS_CLASSIFICATION_NODE = "xworksClassificationNode";

    private final static Logger logger = LogR.getLogger(ClassificationLayoutProvider.class.getName());

    @Override
    public boolean isSupported(ExternalAttributePanelLayoutType type) {
        return (ExternalAttributePanelLayoutType.CLASSIFICATION_LAYOUT == type);
    }

    @Override
    protected LayoutDefinitionReadView resolveLayoutDefinitionReadView(DefinitionResolvingContext layoutResolvingContext,
            ExternalAttributePanelLayout layoutDef) {
        try {

            // For this layout type, provider() carries a classification node internal name rather
            // than a class name.
            String classificationNode = layoutDef.provider();

            if (StringUtils.isBlank(classificationNode)) {
                classificationNode = getParameterFromContext(layoutResolvingContext, XWORKS_CLASSIFICATION_NODE);
            }

            if (StringUtils.isBlank(classificationNode)) {
                classificationNode = getParameterFromContext(layoutResolvingContext, CLASSIFICATION_NODE);
            }

            if (StringUtils.isBlank(classificationNode)) {
                logger.error("Cannot resolve classification node internal name from ExternalAttributePanelLayout or ComponentParams or FormDataHolder!");
                // Logs and returns null, instead of throwing, when no source gives a node name.
                return null;
            }

            // Finds the node's LWCSTRUCT type definition under the CSM namespace constant.
            TypeDefinitionReadView typeDefView = TypeDefinitionServiceHelper.service.getTypeDefView(
                    AttributeTemplateFlavor.LWCSTRUCT, CsmConstants.NAMESPACE, classificationNode);
            if (typeDefView == null) {
                throw new ConfigurationException("Cannot get TypeDefinitionReadView for classification node " + classificationNode);
            }

            Collection<LayoutDefinitionReadView> layouts = typeDefView.getAllLayouts();

            // A node without layouts is treated as a configuration error.
            if (layouts.size() <= 0) {
                throw new ConfigurationException("Cannot get any LayoutDefinitionReadView for classification node " + classificationNode);
            }

            // When the node has several layouts, the one taken depends on the iteration order of
            // the returned collection.
            return layouts.iterator().next();

        } catch (WTException e) {
            // A checked WTException from the service is rethrown unchecked.
            throw new WTRuntimeException(e);
        }
    }

    @Override
    protected boolean shouldIncludeGroupDefinition(DefinitionResolvingContext layoutResolvingContext,
            ExternalAttributePanelLayout layoutDef, GroupDefinitionReadView groupDef) {
        // No filtering is applied: every group of the resolved layout is included.
        return true;
    }

}
