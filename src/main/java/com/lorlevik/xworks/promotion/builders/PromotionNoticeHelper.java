package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.annotation.RoleConfig;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeCreationContext;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeRelatedObjectValidator;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import wt.fc.ObjectReference;
import wt.fc.WTReference;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.maturity.Promotable;
import wt.org.WTPrincipal;
import wt.project.Role;
import wt.util.WTException;
import wt.vc.VersionReference;

/**
 * This class is to provide supporting methods for promotion notice API.
 * 
 *
 */
public class PromotionNoticeHelper {
    
    /**
     * Request parameter naming one promotion notice creation; part of the session key in
     * getRolePrincipalMap.
     */
    private static final String XWORKS_CREATE_PROMOTION_NOTICE_ID = "XWORKS_CREATE_PROMOTION_NOTICE_ID";
    /**
     * Session attribute holding the role-to-users maps of all creations in the session.
     */
    private static final String CLIENT_DATA_TO_ROLE_PRINCIPAL_MAP = "CLIENT_DATA_TO_ROLE_PRINCIPAL_MAP";

    
    /**
     * Matches e.g. "table__a.b|com.x.MyType_TABLE" and captures "com.x.MyType". Each side needs at
     * least one dot.
     */
    private static final Pattern TABLE_ID_PATTERN_1 = Pattern.compile("^table__\\w+(?:\\.\\w+)+\\|(\\w+(?:\\.\\w+)+)_TABLE$");
    /**
     * Same shape without the prefix and suffix. Tried second, because it also matches the first
     * pattern's input and would keep "_TABLE" in the capture.
     */
    private static final Pattern TABLE_ID_PATTERN_2 = Pattern.compile("^\\w+(?:\\.\\w+)+\\|(\\w+(?:\\.\\w+)+)$");
    
    /**
     * Gets a JSON object with the options of all configured promotion notice types, keyed by full type name.
     *
     * @return JSON object as a string.
     *
     * @throws RemoteException if a protocol error occurred.
     */
    public static String getOptionsJson()  throws RemoteException, WTException, JSONException {

        PromotionNoticeOptionsReader reader = XWorksHelper.getPromotionNoticeOptionsReader();
        List<PromotionNoticeOptions> options = reader.getAllOptions();
        JSONObject json = new JSONObject();
        for(PromotionNoticeOptions option: options) {
            // One invalid internal name aborts the whole result rather than being skipped.
            if(ObjectTypeUtils.isValidTypeName(option.internalName()) == false) {
                throw new ConfigurationException("Invalid PromotionNotice soft type internal name:" + option.internalName());
            }
            
            String fullName = ObjectTypeUtils.getFullTypeName(option.internalName());
            LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
            values.put("internalName", option.internalName());
            values.put("enableRelatedObjectStep", option.enableRelatedObjectStep());
            values.put("requireRelatedObjectStep", option.requireRelatedObjectStep());
            values.put("enableSelectParticipantStep", option.enableSelectParticipantStep());
            values.put("requireSelectParticipantStep", option.requireSelectParticipantStep());
            values.put("enableAttachmentStep", option.enableAttachmentStep());
            values.put("requireAttachmentStep", option.requireAttachmentStep());
            values.put("startWorkflow", option.startWorkflow());
            // Options that give the same full type name overwrite each other; the last one wins.
            json.put(fullName, values);
        }

        return json.toString();
    }

    @SuppressWarnings("unchecked")
    public static String getCreateType(FormDataHolder clientData) {
        // A plain String value is returned as is, and a list gives its first element.
        Map<String, List<String>> combox = clientData.getComboBox();
        if(combox.containsKey("createType")) {
            Object value = combox.get("createType");
            if(value instanceof String) {
                return (String)value;
            } else if(value instanceof List<?>){
                List<String> valueList = (List<String>)value;
                if(valueList.size() > 0) {
                    return valueList.get(0);
                } 
            }
        }
        // null when createType is absent, is an empty list, or is neither a String nor a List.
        return null;
    }
    
    public static String getPromotionNoticeTypeFromTableId(String tableId) {
        // tableId must not be null.
        Matcher matcher = TABLE_ID_PATTERN_1.matcher(tableId);
        if(matcher.matches()) {
            return matcher.group(1);
        }
        matcher = TABLE_ID_PATTERN_2.matcher(tableId);
        if(matcher.matches()) {
            return matcher.group(1);
        }
        return null;
    }
    

    /**
     * Invokes PromotionNoticeRelatedObjectValidator instances specified in PromotionNoticeOptions for the specified promotion notice type.
     *
     * @param promotionNoticeType the internal name of the type of a PromotionNotice soft type.
     * @param validationContext the promotion notice related object validation context.
     *
     * @return the validation result.
     *
     * @throws WTException if any Windchill error occurs.
     */
    public static ValidationResult invokeRelatedObjectValidator(String promotionNoticeType,
            PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject validationContext) throws WTException{
        // Starts as success, so a type with no options or no validators passes.
        DefaultValidationResult finalResult = new DefaultValidationResult(ValidationStatus.SUCCESS, validationContext);

        PromotionNoticeOptionsReader optionsReader = XWorksHelper.getPromotionNoticeOptionsReader();
        if(optionsReader.haveOption(promotionNoticeType)) {
            PromotionNoticeOptions option = optionsReader.getOption(promotionNoticeType);
            
            // Every validator runs and is merged, even after one fails; each call creates new
            // instances.
            for(Class<? extends PromotionNoticeRelatedObjectValidator> clazz : option.relatedObjectValidators()) {
                PromotionNoticeRelatedObjectValidator validator = ObjectUtils.createNewInstance(clazz);
                ValidationResult result = validator.validate(validationContext);
                finalResult.mergeResult(result);
            }
        }
        
        return finalResult;
    }
    
    public static PromotionNoticeOptions getPromotionNoticeOptions(FormDataHolder clientData) {
        // A type taken from the table id takes precedence over the createType combo box.
        String tableId = clientData.getTextParameter("tableID");
        String promotionNoticeType = null;
        if(StringUtils.isNotBlank(tableId)) {
            promotionNoticeType = getPromotionNoticeTypeFromTableId(tableId);
        }
        
        if(promotionNoticeType == null) {
            String fullTypeName = getCreateType(clientData);
            if(StringUtils.isNotBlank(fullTypeName)) {
                promotionNoticeType = ObjectTypeUtils.getInternalTypeName(fullTypeName);
            }
        }
        
        // No type from either source is a configuration error, while a type that has no options
        // yields null below.
        if(promotionNoticeType == null) {
            throw new ConfigurationException("Cannot get the internal type name of PromotionNotice to created");
        }

        return getPromotionNoticeOptions(promotionNoticeType);
    }

    
    public static PromotionNoticeOptions getPromotionNoticeOptions(String promotionNoticeType) {
        PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
        if(optionReader.haveOption(promotionNoticeType)) {
            return optionReader.getOption(promotionNoticeType);
        }
        
        return null;
    }
    /**
     * Collects the objects selected by the client (i.e. seedObjects) together with all objects that can be
     * collected by the PromotionNoticeObjectCollector instances configured in the PromotionNoticeOptions.
     * All objects are returned in a List<NmOid>. This method doesn't check whether those objects are
     * eligible to promote or not.
     *
     * @param clientData the data has been entered so far by client. It provides the contexts of the object selection.
     * @param seedObjects the object supplied by client to determine the eligible objects.
     *
     * @return a List<NmOid> object of collected objects.
     * 
     * @throws WTException if any Windchill error occurs.
     */
    public static List<NmOid> collectObjects(FormDataHolder clientData, List<NmOid> seedObjects) 
            throws WTException {

        return collectObjects(clientData, seedObjects, true);
    }
    
    /**
     * Collects the objects selected by the client (i.e. seedOids) together with all objects that can be
     * collected by the PromotionNoticeObjectCollector instances configured in the PromotionNoticeOptions.
     * All objects are returned in a List<NmOid>. This method doesn't check whether those objects are
     * eligible to promote or not.
     *
     * @param clientData the data has been entered so far by client. It provides the contexts of the object selection.
     * @param seedOids the object supplied by client to determine the eligible objects.
     * @param includeSeedObjectInResult indicates whether the seed objects are included or excluded from the result.
     * 
     * @return a List<NmOid> object of collected objects.
     * 
     * @throws WTException if any Windchill error occurs.
     */
    public static List<NmOid> collectObjects(FormDataHolder clientData, List<NmOid> seedOids, boolean includeSeedObjectInResult) 
            throws WTException {
        
        PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);
        // Returns seedOids itself, unchanged, with the seeds included even when
        // includeSeedObjectInResult is false.
        if(option == null) {//no PromotionNoticeOptions specified. return the initial selection
            return seedOids;
        }
        

        // Duplicate seeds collapse here, keeping first-seen order. Every seed oid must refer to a
        // Promotable, or the cast fails.
        Set<Promotable> seedObjects = new LinkedHashSet<Promotable> ();
        for(NmOid oid : seedOids) {
            Promotable seed = (Promotable) oid.getRefObject();
            seedObjects.add(seed);
        }

        Set<Promotable> collectedObjects = new LinkedHashSet<Promotable> ();

        Class<? extends PromotionNoticeObjectCollector>[] collectorClasses = option.objectCollectors();
        for(Class<? extends PromotionNoticeObjectCollector> clazz: collectorClasses) {
            // One collector instance per class is shared by all seeds; each seed gets its own
            // context.
            PromotionNoticeObjectCollector collector = ObjectUtils.createNewInstance(clazz);
            for(Promotable seed:seedObjects) {
                PromotionNoticeObjectCollectionContext collectionContext = 
                        new PromotionNoticeObjectCollectionContext();
                collectionContext.setPromotionNoticeType(option.internalName());
                collectionContext.setFormDataHolder(clientData);
                collectionContext.setSeed(seed);

                Collection<Promotable> tempCollectedObjects = collector.collectObjects(collectionContext);
                // A null result means nothing was collected for this seed.
                if(tempCollectedObjects == null) {
                    continue;
                }
    
                // A collector must never return its own seed; that is treated as a configuration
                // error.
                if(tempCollectedObjects.contains(seed)) {
                    throw new ConfigurationException("The objects collected by PromotionNoticeObjectCollector:"
                            + collector.getClass().getName() + " contains the seed object:" + seed.getPersistInfo().getObjectIdentifier());
                }
                
                for(Promotable collected : tempCollectedObjects) {
                    // Objects already among the seeds are not counted as collected; the set also
                    // drops duplicates across collectors.
                    if(!seedObjects.contains(collected)) {//not in the selection
                        collectedObjects.add(collected);
                    }
                }
            }
        }
        
        // Result order: seeds first when included, then collected objects in discovery order. Each
        // entry is rebuilt as an object reference, whatever kind of reference the input oids held.
        List<NmOid>  resultObjects = new LinkedList<NmOid> ();

        if(includeSeedObjectInResult) {
            for(Promotable seed : seedObjects) {
                NmOid newOid = new NmOid();
                newOid.setWtRef(ObjectReference.newObjectReference(seed));
                if(!resultObjects.contains(newOid)) {
                    resultObjects.add(newOid);
                }
            }
        }
        
        for(Promotable collectedObject : collectedObjects) {
            NmOid newOid = new NmOid();
            newOid.setWtRef(ObjectReference.newObjectReference(collectedObject));
            if(!resultObjects.contains(newOid)) {
                resultObjects.add(newOid);
            }
        }
        
        return resultObjects;
    }
    
    /**
     * Null entries are skipped. Non-version references come first in input order, followed by the
     * objects behind version references, all returned from the object-reference collection.
     */
    public static List<NmOid> convertToObjectReference(List<NmOid> oids) throws WTException {
        List<NmOid> result = new ArrayList<NmOid>(oids.size());
        
        WTCollection selectedORs = new WTArrayList(oids.size(), 1);
        WTCollection selectedVRs = new WTArrayList(oids.size(), 2);

        for (NmOid oid : oids) {
            if (oid != null) {
                WTReference ref = oid.getWtRef();
                if (VersionReference.class.isAssignableFrom(ref.getClass())) {
                    selectedVRs.add(ref);
                } else {
                    selectedORs.add(ref);
                }
            }
        }
            
        if (!selectedVRs.isEmpty()) {
             selectedORs.addAll(selectedVRs.persistableCollection());
        }
        
        Iterator<?> refIter = selectedORs.referenceIterator();
        while (refIter.hasNext()) {
            NmOid oid = new NmOid();
            oid.setWtRef((WTReference) refIter.next());
            result.add(oid);
        }

        return result;
    }

    /**
     * Returns the role to user list mapping of in the promotion notice type identified by the passing parameters.
     *
     * @param clientData the client data.
     * @return the role to users mapping of the promotion notice type.
     * 
     * @throws WTException if any Windchill error occurs.
     */
    @SuppressWarnings("unchecked")
    public static Map<NmSimpleOid, List<NmOid>> getRolePrincipalMap(NmCommandBean clientData) 
            throws WTException {
        
        Map<NmSimpleOid, List<NmOid>> rolePrincipleMap;

        // A missing parameter gives null, which makes the key "null|<type>" and shares one map
        // among all such requests.
        String createPromotionNoticeId = clientData.getTextParameter(XWORKS_CREATE_PROMOTION_NOTICE_ID);

        // get the role principal map from session
        HttpSession httpSession = clientData.getRequest().getSession();
        
        Map<Object, Map<NmSimpleOid, List<NmOid>>> clientDataKeyedMap =
                (Map<Object, Map<NmSimpleOid, List<NmOid>>>) httpSession.getAttribute(CLIENT_DATA_TO_ROLE_PRINCIPAL_MAP);
        // The session holder is created before the options check, so it exists even when no
        // options apply.
        if(clientDataKeyedMap == null) {
            clientDataKeyedMap = new HashMap<Object, Map<NmSimpleOid, List<NmOid>>>();
            httpSession.setAttribute(CLIENT_DATA_TO_ROLE_PRINCIPAL_MAP, clientDataKeyedMap);
        }
        
        
        PromotionNoticeOptions options = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);
        // This empty map is not stored, so entries a caller adds to it are lost.
        if(options == null) {//no PromotionNoticeOptions specified. no roles to set up
            return new HashMap<NmSimpleOid, List<NmOid>>();
        }
        // Example: id "4711" and type "MyType" give the key "4711|MyType".
        Object key = createPromotionNoticeId + "|" + options.internalName();
        rolePrincipleMap = clientDataKeyedMap.get(key);
        
        // Resolvers run only on the first request for a key; later calls return the same stored
        // map, including any users added since.
        if(rolePrincipleMap == null) {

            rolePrincipleMap = new HashMap<NmSimpleOid, List<NmOid>>();
            for(RoleConfig roleConfig: options.setupRoles()) {
                Role role = Role.toRole(roleConfig.role());
                NmSimpleOid roleOid = new NmSimpleOid();
                // The role's string form is the key; PromotionNoticeAddUserToRoleCommand builds
                // its lookup key the same way.
                roleOid.setInternalName(role.toString());
    
                Class<? extends RolePrincipalResolver> clazz = roleConfig.roleResovler();
                RolePrincipalResolver resolver = ObjectUtils.createNewInstance(clazz);
                PromotionNoticeCreationContext creationContext = new PromotionNoticeCreationContext();
                creationContext.setPromotionNoticeType(options.internalName());
                creationContext.setClientData(clientData);
                
                List<WTPrincipal> principals = resolver.getParticipants(creationContext, role);
                List<NmOid> users = new ArrayList<NmOid>();
                // A null or empty resolver result still stores the role, with no users.
                if(principals != null && !principals.isEmpty()) {
                    for(WTPrincipal p:principals) {
                        users.add(new NmOid(p));
                    }
                }
                rolePrincipleMap.put(roleOid, users);
            }
            clientDataKeyedMap.put(key, rolePrincipleMap);
        }

        return rolePrincipleMap;

    }    
    
}
