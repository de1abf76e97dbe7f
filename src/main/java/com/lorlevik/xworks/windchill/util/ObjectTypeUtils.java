package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.xworks.util.utilResource;

import java.beans.PropertyVetoException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wt.fc.IconDelegate;
import wt.fc.IconDelegateFactory;
import wt.fc.Persistable;
import wt.identity.IdentityFactory;
import wt.method.RemoteMethodServer;
import wt.type.ClientTypedUtility;
import wt.type.TypeDefinitionReference;
import wt.type.Typed;
import wt.type.TypedUtilityServiceHelper;
import wt.util.LocalizableMessage;
import wt.util.WTContext;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTPropertyVetoException;
import wt.util.WTRuntimeException;

/**
 * Helpers for Windchill type names.
 * <p>
 * Accepted type name forms:
 * <ul>
 * <li>com.xworks.ApplicationFormA1 -- internal name</li>
 * <li>wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1 -- full name</li>
 * <li>WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1 -- external name</li>
 * </ul>
 */
public class ObjectTypeUtils {
    private static final String RESOURCE = utilResource.class.getName();
    /**
     * The match has an optional "WCTYPE|" prefix, then any number of "a.b|" segments, and captures
     * the last segment. Every segment needs at least one dot and only word characters. Example:
     * "WCTYPE|wt.maturity.PromotionNotice|com.xworks.ApplicationFormA1" gives
     * "com.xworks.ApplicationFormA1". A name with no dot, such as "Part", does not match.
     */
    private static final Pattern INTERNAL_NAME_PATTERN = Pattern.compile("(?:WCTYPE\\|){0,1}(?:\\w+(?:\\.\\w+)+\\|)*(\\w+(?:\\.\\w+)+)");
    /**
     * Only the optional "WCTYPE|" prefix is removed, and group 1 keeps the whole pipe-separated
     * chain. Example: "WCTYPE|a.B|c.D" gives "a.B|c.D".
     */
    private static final Pattern FULL_NAME_PATTERN = Pattern.compile("(?:WCTYPE\\|){0,1}((?:(?:\\w+){1}(?:\\.\\w+)+){1}(?:\\|(?:\\w+){1}(?:\\.\\w+)+)*)");

    /**
     * Gets the sub types of a type.
     *
     * @param typeName
     *      type name in any of the accepted forms
     * @param onlyOneLevel
     *      {@code true} to return only the direct sub types
     * @param onlyInstantiable
     *      {@code true} to return only instantiable sub types
     * @return internal names of the sub types
     * @throws WTException
     */
    public static List<String> getSubTypes(String typeName, boolean onlyOneLevel, boolean onlyInstantiable) throws WTException {
        // Ensure input type name is the type of "Internal Name"
        String internalTypeName = getInternalTypeName(typeName);
        // The type is looked up by its internal name, so the three accepted forms of one type give
        // the same subtypes.
        TypeIdentifier typeIdentifier = TypedUtilityServiceHelper.service.getTypeIdentifier(internalTypeName);
        TypeIdentifier[] subTypes = TypedUtilityServiceHelper.service.getSubtypes(typeIdentifier, onlyOneLevel, onlyInstantiable, null);
        List<String> result = new ArrayList<>();
        for (TypeIdentifier ti : subTypes) {
            // Each subtype name goes through the pattern again, so the list holds internal names
            // only. A name that does not fit the pattern throws IllegalArgumentException partway
            // through the loop.
            result.add(getInternalTypeName(ti.getTypename()));
        }
        return result;
    }

    /**
     * Gets the persisted type of a type.
     * @param typeName type name in any of the accepted forms
     * @return String persisted type name
     * @throws WTException
     */
    public static String getPersistedType(String typeName) throws WTException {
        try {
            // Reducing the name to its internal form first means the prefixed, full and internal
            // forms of one type all resolve to the same persisted type.
            String internalTypeName = getInternalTypeName(typeName);
            return TypedUtilityServiceHelper.service.getPersistedType(internalTypeName);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Returns true if the type name has a type definition reference.
     */
    public static boolean isValidTypeName(String typeName) throws WTException {
        // A malformed name throws IllegalArgumentException from the name parsing instead of
        // returning false. Only a well-formed name with no definition yields false.
        return getTypeDefinitionReference(typeName) != null;
    }

    /**
     * get object full types
     * @param typeName 
     * @return String return type hierarchy inheritance full name
     *  such "wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm"
     */
    public static String getFullTypeName(String typeName) throws WTException {
        // The name goes through the server first so that an internal name picks up its ancestor
        // chain. The pattern below then only removes the "WCTYPE|" prefix.
        String externalTypeName = getExternalTypeName(typeName);
        Matcher matcher = FULL_NAME_PATTERN.matcher(externalTypeName);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        // This is reached only when the external name from the server does not fit the full-name
        // pattern.
        throw new IllegalArgumentException("Invalid Type Type Name:" + externalTypeName);
    }

    /**
     * Returns the external type identifier for a given type name.
     * @param internalTypeName - Internal name of type
     * @return String The identifier of the type.
     * @throws WTException
     */
    public static String getExternalTypeName(String internalTypeName) throws WTException {
        try {
            // Despite the parameter name, any accepted form works here, because getPersistedType
            // reduces the name first.
            String persistedType = getPersistedType(internalTypeName);
            return TypedUtilityServiceHelper.service.getExternalTypeIdentifier(persistedType);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Returns the type identifier for a given typed object.
     * @param object The object whose type identifier is requested.
     * @return String The identifier for the type of that object.
     * @throws WTException Thrown in the event of any remote invocation exception.
     */
    public static String getExternalTypeName(Typed object) throws WTException {
        try {
            return TypedUtilityServiceHelper.service.getExternalTypeIdentifier(object);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Returns the internal type name for a given type name.
     * External type name example: "WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"
     * Internal type name example: "com.xworks.ApplicationFormA1"
     * @param externalTypeName The identifier of the type.
     * @return String The internal name of that associated type.
     * @throws IllegalArgumentException if the name does not match any accepted form
     */
    public static String getInternalTypeName(String externalTypeName) {
        // matches() must cover the whole string, so surrounding spaces or a trailing "|" cause a
        // failure. A null name throws NullPointerException from the matcher.
        Matcher matcher = INTERNAL_NAME_PATTERN.matcher(externalTypeName);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        throw new IllegalArgumentException("Invalid External Type Name:" + externalTypeName);
    }

    /**
     * Get object's internal type name
     * @param persistable
     * @return Object's internal type name
     * @throws WTException
     */
    public static String getInternalTypeName(Persistable persistable) throws WTException {
        String internalTypeName = null;
        // objects that are not Typed fall back to their class name
        if (persistable instanceof Typed) {
            internalTypeName = getInternalTypeName((Typed) persistable);
        } else {
            internalTypeName = persistable.getConceptualClassname();
        }
        return internalTypeName;
    }

    /**
     * Returns internal type name from Typed.
     * @param object The object whose type name is requested.
     * @return String The internal type name of that object.
     * @throws WTException Thrown in the event of any remote invocation exception.
     */
    public static String getInternalTypeName(Typed object) throws WTException {
        try {
            // The external identifier is parsed by the pattern, so a non-matching identifier
            // surfaces as IllegalArgumentException, not WTException.
            String externalTypeName = TypedUtilityServiceHelper.service.getExternalTypeIdentifier(object);
            return getInternalTypeName(externalTypeName);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Checks whether an object is an instance of the given type.
     * @param typeName parent type name
     * @param object child object
     * @return true if the object is an instance of the type
     */
    public static boolean isInstance(String typeName, Typed object) throws WTException {
        try {
            String internalTypeName = getInternalTypeName(typeName);
            // The child's persisted type comes from the object itself, and the parent's comes from
            // its name.
            String persistedTypeOfChild = TypedUtilityServiceHelper.service.getPersistedType(object);
            String persistedTypeOfParent = TypedUtilityServiceHelper.service.getPersistedType(internalTypeName);
            return TypedUtilityServiceHelper.service.isInstanceOf(persistedTypeOfChild, persistedTypeOfParent);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Checks whether a type is the same as or a sub type of another type.
     * Both names can be given in any of the accepted forms.
     * 
     * @param parentTypeName
     * @param childTypeName
     * @return true if the child type is an instance of the parent type
     * @throws WTException
     */
    public static boolean isInstance(String parentTypeName, String childTypeName) throws WTException {
        try {
            // Reduce both names to internal names
            parentTypeName = getInternalTypeName(parentTypeName);
            childTypeName = getInternalTypeName(childTypeName);

            String persistedTypeOfChild = TypedUtilityServiceHelper.service.getPersistedType(childTypeName);

            String persistedTypeOfParent = TypedUtilityServiceHelper.service.getPersistedType(parentTypeName);

            return TypedUtilityServiceHelper.service.isInstanceOf(persistedTypeOfChild, persistedTypeOfParent);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Compares the types of two objects. The parent object is used only for its persisted type.
     */
    public static boolean isInstance(Typed parent, Typed child) throws WTException {
        try {
            String persistedTypeOfChild = TypedUtilityServiceHelper.service.getPersistedType(child);

            String persistedTypeOfParent = TypedUtilityServiceHelper.service.getPersistedType(parent);

            return TypedUtilityServiceHelper.service.isInstanceOf(persistedTypeOfChild, persistedTypeOfParent);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Always returns false.
     */
    public static boolean isInstance(Class parentClass, Object object) {
        return false;
    }

    /**
     * Always returns false.
     */
    public static boolean isInstance(Class parentClass, Class childClass) {
        return false;
    }

    /**
     * @param fullNameOrInternalName type name in any of the accepted forms
     * @return type definition branch id
     */
    public static long getTypeDefinitionBranchId(String fullNameOrInternalName) throws WTException {
        try {
            // The lookup is the same as in getTypeDefinitionId. Only the part of the key that is
            // returned differs.
            String internalTypeName = getInternalTypeName(fullNameOrInternalName);
            TypeDefinitionReference typeDefRef = ClientTypedUtility.getTypeDefinitionReference(internalTypeName);
            return typeDefRef.getKey().getBranchId();
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * @param fullNameOrInternalName type name in any of the accepted forms
     * @return long type definition id
     */
    public static long getTypeDefinitionId(String fullNameOrInternalName) throws WTException {
        try {
            String internalTypeName = getInternalTypeName(fullNameOrInternalName);
            TypeDefinitionReference typeDefRef = ClientTypedUtility.getTypeDefinitionReference(internalTypeName);
            return typeDefRef.getKey().getId();
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Accepts any of the accepted name forms. isValidTypeName treats a null result as an unknown
     * type.
     */
    public static TypeDefinitionReference getTypeDefinitionReference(String fullNameOrInternalName) throws WTException {
        try {
            String internalTypeName = getInternalTypeName(fullNameOrInternalName);
            return ClientTypedUtility.getTypeDefinitionReference(internalTypeName);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Returns a view of the type definition, or null if none is found.
     * @param fullNameOrInternalName type name in any of the accepted forms
     * @return TypeDefView - The view for the corresponding type
     */
    public static TypeDefView getTypeDefinitionView(String fullNameOrInternalName) throws WTException {
        String internalTypeName = getInternalTypeName(fullNameOrInternalName);
        TypeDefinitionReadView typeDefReadView = TypeDefinitionServiceHelper.service.getTypeDefView(internalTypeName);
        // An unknown type gives null here rather than an exception, so callers must check before
        // use.
        if (typeDefReadView == null) {
            return null;
        }
        return new TypeDefinitionReadViewWrapper(typeDefReadView);
    }

    /**
     * Get the localized type name from the type definition reference.
     * @param fullNameOrInternalName type name in any of the accepted forms
     * @return LocalizableMessage object type name
     */
    public static LocalizableMessage getTypeName(String fullNameOrInternalName) throws WTException {
        try {
            // The name is resolved through getTypeDefinitionReference, so all three name forms are
            // accepted.
            TypeDefinitionReference typeDef = getTypeDefinitionReference(fullNameOrInternalName);
            return ClientTypedUtility.getLocalizedTypeName(typeDef);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * Get the type name localized for the given locale.
     * @param fullNameOrInternalName type name in any of the accepted forms
     * @param locale locale of the returned name
     */
    public static String getTypeName(String fullNameOrInternalName, Locale locale) throws WTException {
        try {
            TypeDefinitionReference typeDef = getTypeDefinitionReference(fullNameOrInternalName);
            return ClientTypedUtility.getLocalizedTypeName(typeDef, locale);
        } catch (RemoteException e) {
            throw new WTException(e);
        }
    }

    /**
     * This function return tool tip from iconDelegate that could retrieve from persistable object.
     */
    public static LocalizableMessage getTypeDisplayName(Persistable object) throws WTException {
        // The tooltip is looked up on every getLocalizedMessage call, in the locale asked for
        // then, not when this message is created. Lookup failures therefore surface later as
        // WTRuntimeException.
        return new LocalizableMessage() {
            @Override
            public String getLocalizedMessage(Locale locale) {
                try {
                    IconDelegateFactory.getInstance();
                    IconDelegate delegate = IconDelegateFactory.getIconDelegate(object);
                    return IconDelegateFactory.getIconTooltip(delegate, locale);
                } catch (PropertyVetoException | WTException e) {
                    throw new WTRuntimeException(e);
                }
            }
        };
    }

    /**
     * Get object identification built from its type display name and its display identifier.
     */
    public static LocalizableMessage getObjectIdentity(Persistable object) throws WTException {
        LocalizableMessage type = getTypeDisplayName(object);
        LocalizableMessage identity = IdentityFactory.getDisplayIdentifier(object);
        // Argument 0 of the "object_identity" message is the type display name and argument 1 is
        // the display identifier. Both stay localizable, so they render in the locale used to
        // format the message.
        return new WTMessage(RESOURCE, "object_identity", new Object[] { type, identity });
    }

    /**
     * Manual check against a running server. Each lookup is printed for the internal, full and
     * prefixed forms of one type, and the three results are expected to agree.
     */
    public static void main(String[] args) throws WTException, RemoteException, WTPropertyVetoException {

        String windchillURL = "http://windchill.example/Windchill";
        // The codebase property is set before WTContext.init, which reads the client context at
        // start-up.
        System.setProperty("wt.server.codebase", windchillURL);
        WTContext.init(args);

        RemoteMethodServer rms = RemoteMethodServer.getDefault();
        rms.setUserName("wcadmin");
        rms.setPassword("<password>");

        System.out.println(getPersistedType("com.xworks.ApplicationFormA1"));
        System.out.println(getPersistedType("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getPersistedType("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getTypeName("com.xworks.ApplicationFormA1", Locale.CHINA));
        System.out.println(getTypeName("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1", Locale.CHINA));
        System.out.println(getTypeName("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1", Locale.CHINA));

        System.out.println(getTypeDefinitionId("com.xworks.ApplicationFormA1"));
        System.out.println(getTypeDefinitionId("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getTypeDefinitionId("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getTypeDefinitionBranchId("com.xworks.ApplicationFormA1"));
        System.out.println(getTypeDefinitionBranchId("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getTypeDefinitionBranchId("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getTypeDefinitionReference("com.xworks.ApplicationFormA1"));
        System.out.println(getTypeDefinitionReference("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getTypeDefinitionReference("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getExternalTypeName("com.xworks.ApplicationFormA1"));
        System.out.println(getExternalTypeName("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getExternalTypeName("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getInternalTypeName("com.xworks.ApplicationFormA1"));
        System.out.println(getInternalTypeName("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getInternalTypeName("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getFullTypeName("com.xworks.ApplicationFormA1"));
        System.out.println(getFullTypeName("wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));
        System.out.println(getFullTypeName("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormA1"));

        System.out.println(getSubTypes("wt.doc.WTDocument", false, true));
        System.out.println(getSubTypes("wt.part.WTPart", false, true));
        System.out.println(getSubTypes("wt.epm.EPMDocument", false, true));

        System.out.println(isInstance("wt.maturity.PromotionNotice", "wt.maturity.PromotionNotice"));
        System.out.println(isInstance("wt.maturity.PromotionNotice", "com.xworks.ProcessApplicationForm"));
        System.out.println(isInstance("wt.maturity.PromotionNotice", "com.xworks.ApplicationFormA1"));
        System.out.println(isInstance("com.xworks.ProcessApplicationForm", "com.xworks.ApplicationFormA1"));
        System.out.println(isInstance("com.xworks.ApplicationFormA1", "com.xworks.ApplicationFormA1"));
        System.out.println(isInstance("wt.maturity.PromotionNotice", "wt.part.WTPart"));

        TypeDefView typeDef = getTypeDefinitionView("WCTYPE|wt.maturity.PromotionNotice|com.xworks.ProcessApplicationForm|com.xworks.ApplicationFormB1");
        System.out.println(typeDef.getId());
        System.out.println(typeDef.getInternalName());
        System.out.println(typeDef.getDefaultDisplayName());
        System.out.println(typeDef.getIcon());
        System.out.println(typeDef.isInstantiable());
        System.out.println(typeDef.isSubtypeable());
        System.out.println(typeDef.getNamespace());
        System.out.println(typeDef.getAttributeTemplateFlavor());
        System.out.println(typeDef.getDescirption());
        System.out.println(typeDef.getTooltip());
        // Each attribute's IBA definition is read only when isIBA() is true.
        List<AttributeDefView> ibaAttributes = typeDef.getIBAAttributes();
        for (AttributeDefView attrDef : ibaAttributes) {
            System.out.println("getInternalName()=" + attrDef.getInternalName());
            System.out.println("getDefaultDisplayName()=" + attrDef.getDefaultDisplayName());
            System.out.println("getDataType()=" + attrDef.getDataType());
            System.out.println("getDescription()=" + attrDef.getDescription());
            System.out.println("getTooltip()=" + attrDef.getTooltip());
            if (attrDef.isIBA()) {
                System.out.println(attrDef.getIBADefView().getName());
                System.out.println(attrDef.getIBADefView().getAttributeDefinitionClassName());
                System.out.println(attrDef.getIBADefView().getAttributeDefinition().getPersistInfo().getObjectIdentifier().getId());
            }
        }
    }
}
