/*
 * Supplies attribute names and per-attribute form info taken from a classification node's type
 * definition. The node name is read from the context parameter xworksClassificationNode, falling
 * back to classificationNode. The ATTRIBUTE_NAMES extra option lists names split on pipe or comma.
 * Without declared names, or with ALL_IBA_ATTRIBUTES true, IBA attributes of the node are taken in
 * as well. Both public methods rebuild the option, including the type definition lookup, on every
 * call. Both return empty results when disableClassificationAttributeProvider is true or no node
 * name is found.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupMembershipReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.ClassificationUtils;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTRuntimeException;

public class ClassificationAttributeDefinitionProvider extends WindchillAttributeDefinitionProvider {

    public static final String XWORKS_CLASSIFICATION_NODE = "xworksClassificationNode";

    public static final String CLASSIFICATION_NODE = "classificationNode";

    public static final String DISABLE_CLASSIFICATION_ATTRIBUTE_PROVIDER = "disableClassificationAttributeProvider";

    private final static Logger logger = LogR.getLogger(ClassificationLayoutProvider.class.getName());

    /**
     * Per-call selection state. internalTypeName stays null until the node's type definition is
     * found, which callers treat as nothing to provide. allIbaAttributes starts true, and
     * declaredAttributes keeps insertion order and drops duplicates.
     */
    private static final class AttributeDefResolvingOption {
        String internalTypeName = null;

        boolean allIbaAttributes = true;

        Set<String> declaredAttributes = new LinkedHashSet<String>();

        TypeDefinitionReadView typeDefReadView;
    }

    /**
     * Returns the xworks-specific parameter if it is non-blank, otherwise the plain one, which may
     * itself be blank or null.
     */
    protected String getClassificationNodeName(DefinitionResolvingContext layoutResolvingContext) {
        String classificationNode = getParameterFromContext(layoutResolvingContext, XWORKS_CLASSIFICATION_NODE);
        if (StringUtils.isBlank(classificationNode)) {
            classificationNode = getParameterFromContext(layoutResolvingContext, CLASSIFICATION_NODE);
        }

        return classificationNode;
    }

    /**
     * <p>
     * Build the resolving option from the {@link DefinitionResolvingContext}'s extra options and the classification
     * node.
     * </p>
     * 
     * @param defContext
     * @return {@link AttributeDefResolvingOption}
     */
    protected AttributeDefResolvingOption getAttributeDefResolvingOption(DefinitionResolvingContext defContext) {
        AttributeDefResolvingOption resolvingOption = new AttributeDefResolvingOption();

        Map<String, String> optionMap = defContext.getExtraOptionMap();

        if (optionMap.containsKey("ATTRIBUTE_NAMES")) {
            String attributeNames = optionMap.get("ATTRIBUTE_NAMES");
            if (StringUtils.isNotBlank(attributeNames)) {
                // Example: weight|color,,size splits into weight, color, an empty string and size;
                // the blank entry is skipped.
                String[] names = attributeNames.split("[|,]");

                for (String name : names) {
                    if (StringUtils.isNotBlank(name)) {
                        resolvingOption.declaredAttributes.add(name);
                    }
                }
            }
        }

        // Naming attributes switches off the all-IBA default. The next check can turn it back on,
        // in which case both declared and IBA attributes are included.
        if (!resolvingOption.declaredAttributes.isEmpty()) {
            resolvingOption.allIbaAttributes = false;
        }

        // Compared ignoring case; an absent key leaves the mode unchanged.
        if ("true".equalsIgnoreCase(optionMap.get("ALL_IBA_ATTRIBUTES"))) {
            resolvingOption.allIbaAttributes = true;
        }

        String internalTypeName = getClassificationNodeName(defContext);
        // Returns the option with a null internalTypeName, so both public methods return empty
        // results instead of failing.
        if (StringUtils.isBlank(internalTypeName)) {

            logger.error("Cannot resolve Windchill classification node internal name from ExtraOption or ComponentParams or FormDataHolder!");

            return resolvingOption;
        }

        try {

            // Looks up the LWCSTRUCT type definition of the node in the given namespace.
            TypeDefinitionReadView typeDefReadView = TypeDefinitionServiceHelper.service.getTypeDefView(
                    AttributeTemplateFlavor.LWCSTRUCT, "com.lorlevik.csm.default_clf_namespace", internalTypeName);
            if (typeDefReadView == null) {
                throw new ConfigurationException("Cannot get TypeDefinitionReadView by classification node intenral name:" + internalTypeName);
            }

            resolvingOption.internalTypeName = internalTypeName;
            resolvingOption.typeDefReadView = typeDefReadView;

            return resolvingOption;

        } catch (Exception e) {
            // Any failure, including the missing-view ConfigurationException above, surfaces as an
            // unchecked WTRuntimeException. An unknown node therefore fails the call rather than
            // yielding an empty result.
            throw new WTRuntimeException(e);
        }
    }

    @Override
    public Set<String> getAttributeNames(DefinitionResolvingContext defContext) {

        // Compared case-sensitively here, while getWebFormAttributeInfo ignores case.
        if ("true".equals(getParameterFromContext(defContext, DISABLE_CLASSIFICATION_ATTRIBUTE_PROVIDER))) {
            return Collections.emptySet();
        }

        AttributeDefResolvingOption resolvingOption = getAttributeDefResolvingOption(defContext);
        if (StringUtils.isBlank(resolvingOption.internalTypeName)) {
            return Collections.emptySet();
        }

        Set<String> attributeNames = new LinkedHashSet<String>();

        Collection<AttributeDefinitionReadView> allAttributes = resolvingOption.typeDefReadView.getAllAttributes();
        // A null or empty attribute collection gives an empty set.
        if (allAttributes == null || allAttributes.isEmpty()) {
            return attributeNames;
        }

        // Declared names are added whatever their data type or definition class. Other attributes
        // are added only in all-IBA mode, with a supported data type and the IBA definition class.
        // Names come only from the view, so a declared name absent from the type is never
        // returned. Example: with size declared and ALL_IBA_ATTRIBUTES unset, only size is
        // returned, if the type has it.
        for (AttributeDefinitionReadView attributeDefReadView : allAttributes) {
            if (resolvingOption.declaredAttributes.contains(attributeDefReadView.getName())) {
                attributeNames.add(attributeDefReadView.getName());
            }

            // isSupportedDataType is inherited. Unsupported types are skipped only after the
            // declared-name check, so declared attributes still count.
            String attributeDataType = attributeDefReadView.getDatatype().getName();
            if (!isSupportedDataType(attributeDataType)) {
                continue;
            }

            if (!resolvingOption.allIbaAttributes) {
                continue;
            }

            if ("com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attributeDefReadView.getAttDefClass())) {
                attributeNames.add(attributeDefReadView.getName());
            }
        }

        return attributeNames;
    }

    @Override
    public WebFormAttributeInfo getWebFormAttributeInfo(DefinitionResolvingContext defContext, String attributeName) {

        if ("true".equalsIgnoreCase(getParameterFromContext(defContext, DISABLE_CLASSIFICATION_ATTRIBUTE_PROVIDER))) {
            return null;
        }

        AttributeDefResolvingOption resolvingOption = getAttributeDefResolvingOption(defContext);
        if (StringUtils.isBlank(resolvingOption.internalTypeName)) {
            return null;
        }

        // An attribute unknown to the node gives null.
        AttributeDefinitionReadView attributeDefReadView = resolvingOption.typeDefReadView.getAttributeByName(attributeName);
        if (attributeDefReadView == null) {
            return null;
        }

        // Group membership is looked up before the class checks and passed to the adapter together
        // with the definition.
        GroupMembershipReadView groupMembership = ClassificationUtils.getGroupMembershipReadView(
                resolvingOption.typeDefReadView, attributeDefReadView.getName());

        String attrDefClass = attributeDefReadView.getAttDefClass();
        // IBA attributes are accepted in all-IBA mode or when declared; other definition classes
        // are accepted only when declared. Unlike getAttributeNames, the data type is not checked
        // here.
        if ("com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attrDefClass)) {
            if (resolvingOption.allIbaAttributes || resolvingOption.declaredAttributes.contains(attributeName)) {
                return new AttributeDefinitionReadViewAdapter(attributeDefReadView, groupMembership);
            }
        } else {
            if (resolvingOption.declaredAttributes.contains(attributeName)) {
                return new AttributeDefinitionReadViewAdapter(attributeDefReadView, groupMembership);
            }
        }

        // Null for an attribute that the options exclude.
        return null;
    }
}
