/*
 * Collects the names of every IBA attribute definition by walking the attribute organizer tree
 * depth-first from its roots. getAllReusableAttributeNames caches the result in the current
 * MethodContext under a fixed key, so later calls in the same context reuse it. Without a context,
 * the tree is walked on each call. Names are returned in discovery order with duplicates removed.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.xworks.xmlobject.web.GlobalReusableAttributeNamesResolver;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.iba.definition.litedefinition.AbstractAttributeDefinizerNodeView;
import wt.iba.definition.litedefinition.AttributeDefNodeView;
import wt.iba.definition.litedefinition.AttributeOrgNodeView;
import wt.iba.definition.service.IBADefinitionHelper;
import wt.method.MethodContext;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class GlobalReusableAttributeNamesResolverImpl implements GlobalReusableAttributeNamesResolver {

    /**
     * The class-qualified key keeps this cache entry distinct from other MethodContext entries.
     */
    private static final String LOADED_REUSABLE_ATTRIBUTE_NAMES = "com.lorlevik.xworks.xmlobject.web.windchill.GlobalReusableAttributeNamesResolverImpl.LOADED_REUSABLE_ATTRIBUTE_NAMES";

    @Override
    public Collection<String> getAllReusableAttributeNames() {
        MethodContext context = MethodContext.getContext();

        // With no context to cache in, every call reloads.
        if (context == null) {
            return loadAllReusableAttributeNames();
        } else {
            // The cached set is the same instance handed to every caller in this context, so
            // changes made to it are seen by later calls.
            Collection<String> attributeNames = (Collection<String>) context.get(LOADED_REUSABLE_ATTRIBUTE_NAMES);
            if (attributeNames == null) {
                attributeNames = loadAllReusableAttributeNames();

                context.put(LOADED_REUSABLE_ATTRIBUTE_NAMES, attributeNames);
            }

            return attributeNames;
        }
    }

    public Collection<String> loadAllReusableAttributeNames() {
        try {
            // Definition views are collected first and names derived afterwards, so two
            // definitions sharing a name yield a single entry.
            Set<AttributeDefNodeView> attributeDefSet = new LinkedHashSet<AttributeDefNodeView>();
            Set<String> allReusableAttributeNames = new LinkedHashSet<String>();

            AttributeOrgNodeView[] rootOrgNodes = IBADefinitionHelper.service.getAttributeOrganizerRoots();

            // Each root is searched; a root itself is never added, only definitions beneath it.
            for (AttributeOrgNodeView orgNode : rootOrgNodes) {

                findChildAttributeDefNode(orgNode, attributeDefSet);
            }

            for (AttributeDefNodeView attributeDef : attributeDefSet) {
                allReusableAttributeNames.add(attributeDef.getName());
            }

            return allReusableAttributeNames;

        } catch (WTException | RemoteException e) {
            // Checked service exceptions are rethrown as unchecked WTRuntimeException.
            throw new WTRuntimeException(e);
        }
    }

    /**
     * Recursion depth equals the organizer nesting depth. The two instanceof checks are
     * independent: organizers are descended into and definition nodes are collected, both in child
     * order.
     */
    protected void findChildAttributeDefNode(AttributeOrgNodeView orgNode, Set<AttributeDefNodeView> attributeDefSet) throws RemoteException, WTException {

        AbstractAttributeDefinizerNodeView[] childNodes = IBADefinitionHelper.service.getAttributeChildren(orgNode);

        for (AbstractAttributeDefinizerNodeView childNode : childNodes) {
            if (childNode instanceof AttributeOrgNodeView) {
                findChildAttributeDefNode((AttributeOrgNodeView) childNode, attributeDefSet);
            }

            if (childNode instanceof AttributeDefNodeView) {
                attributeDefSet.add((AttributeDefNodeView) childNode);
            }
        }
    }
}
