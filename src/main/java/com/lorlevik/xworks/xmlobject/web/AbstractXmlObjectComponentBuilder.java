/*
 * Base for builders that turn an XmlObject and its attributes into UI component configurations and
 * per-object data maps. Collaborators arrive through the setters of the *Aware interfaces and are
 * read back through getters by this class and its subclasses. A build normally creates a context
 * with createObjectGuiComponentBuildContext and fills it from request parameters with
 * prepareGuiComponentBuildContext. It then fills one data map per object with
 * buildObjectComponentDataMap and uses applyLayout to drop child components whose layout says
 * HIDE. Layout comes from two places: a WebFormLayout annotation chosen by webLayoutId, and a
 * layoutForView parameter string whose entries override it attribute by attribute.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.GroupConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributeLayout;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessorAware;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManagerAware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.util.WTException;

/**
 * Each collaborator field is only assigned by its setter and nothing here checks it, so a getter
 * returns null until the matching setter has been called.
 */
public abstract class AbstractXmlObjectComponentBuilder extends AbstractComponentBuilder implements
        XmlObjectStoreManagerAware,
        AttributeGuiComponentBuilderAware,
        XmlObjectWebAnnotationProcessorAware,
        FixedComponentConfigFactoryAware,
        ClientMessageSourceManagerAware,
        XmlObjectSessionCacheAware,
        AttributeDefinitionProviderAware,
        GlobalReusableAttributeNamesResolverAware {
    private static final Logger logger = Logger.getLogger(AbstractXmlObjectComponentBuilder.class);

    private XmlObjectStoreManager storeManager;
    private AttributeGuiComponentBuilder attributeGuiComponentBuilder;
    private XmlObjectWebAnnotationProcessor annotationProcessor;
    private ClientMessageSourceManager clientMessageSourceManager;
    private XmlObjectSessionCache xmlObjectSessionCache;
    private AttributeDefinitionProvider attributeDefinitionProvider;
    private GlobalReusableAttributeNamesResolver reusableAttributeNamesResolver;
    
    @Override
    public void setClientMessageSourceManager(ClientMessageSourceManager messageSourceManager){
        this.clientMessageSourceManager = messageSourceManager;
    }
    
    @Override
    public void setXmlObjectStoreManager(XmlObjectStoreManager storeManager){
        this.storeManager = storeManager;
    }

    @Override
    public void setAttributeGuiComponentBuilder(AttributeGuiComponentBuilder attributeCompBuilder){
        this.attributeGuiComponentBuilder = attributeCompBuilder;
    }
    
    @Override
    public void setXmlObjectWebAnnotationProcessor(XmlObjectWebAnnotationProcessor annotationProcessor){
        this.annotationProcessor = annotationProcessor;
    }
    
    @Override
    public void setXmlObjectSessionCache(XmlObjectSessionCache xmlObjectSessionCache){
        this.xmlObjectSessionCache = xmlObjectSessionCache;
    }

    @Override
    public void setAttributeDefinitionProvider(AttributeDefinitionProvider attributeDefinitionProvider) {
        this.attributeDefinitionProvider = attributeDefinitionProvider;
    }

    @Override
    public void setGlobalReusableAttributeNamesResolver(GlobalReusableAttributeNamesResolver resolver) {
        this.reusableAttributeNamesResolver = resolver;
    }

    public XmlObjectStoreManager getXmlObjectStoreManager() {
        return storeManager;
    }
    
    public AttributeGuiComponentBuilder getAttributeGuiComponentBuilder(){
        return  attributeGuiComponentBuilder;
    }
    
    public XmlObjectWebAnnotationProcessor getWebAnnotationProcessor(){
        return annotationProcessor;
    }
    
    public ClientMessageSourceManager getClientMessageSourceManager(){
        return clientMessageSourceManager;
    }

    public AttributeDefinitionProvider getAttributeDefinitionProvider() {
        return attributeDefinitionProvider;
    }

    public GlobalReusableAttributeNamesResolver getGlobalReusableAttributeNamesResolver() {
        return reusableAttributeNamesResolver;
    }

    protected XmlObjectSessionCache getXmlObjectSessionCache(){
        return xmlObjectSessionCache;
    }

    /**
     * The context starts with only the params; prepareGuiComponentBuildContext fills in the
     * operation type, class and layouts afterwards.
     */
    public ObjectGuiComponentBuildContext createObjectGuiComponentBuildContext(ComponentParams params){
        ObjectGuiComponentBuildContext objectBuildContext = new ObjectGuiComponentBuildContext();
        objectBuildContext.setComponentParams(params);
        return objectBuildContext;
    }

    /**
     * Every parameter is cast to String, so a non-String value fails with ClassCastException.
     * Context path, params and factory are stored before validation, so they are already set on
     * the context even when a ConfigurationException follows.
     */
    public void prepareGuiComponentBuildContext(ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception{
        String operationType = (String)params.getParameter("operationType");
        String contextObjectClassName = (String)params.getParameter("contextObjectClassName");
        String webLayoutId = (String)params.getParameter("webLayoutId");
        String layoutForView = (String)params.getParameter("layoutForView");
        String contextPath = (String)params.getParameter("contextPath");

        buildContext.setContextPath(contextPath);

        buildContext.setComponentParams(params);

        ComponentConfigFactory componentConfigFactory = getComponentConfigFactory();
        buildContext.setComponentConfigFactory(componentConfigFactory);
     
        if(StringUtils.isBlank(operationType)){
            throw new ConfigurationException("operationType must be CREATE|EDIT|VIEW");
        }

        // Matching is case-sensitive: "create" or "Edit" falls to the default branch and is
        // rejected.
        switch (operationType) {
        case "CREATE":
            // Only CREATE requires the class name; EDIT and VIEW accept it blank, and then the
            // context class is not set here.
            if(StringUtils.isBlank(contextObjectClassName)){
                throw new ConfigurationException("contextObjectClassName must be set if OperationType is CREATE");
            }
            buildContext.setOperationType(OperationType.CREATE);
            break;
        case "EDIT":
            buildContext.setOperationType(OperationType.EDIT);
            break;
        case "VIEW":
            buildContext.setOperationType(OperationType.VIEW);
            break;
        default:
            throw new ConfigurationException("Unsupported OperationType: "+operationType);
        }
        

        if(StringUtils.isNotBlank(contextObjectClassName)){
            // An unknown class name makes Class.forName throw ClassNotFoundException, which
            // propagates to the caller.
            Class<?> clazz = Class.forName(contextObjectClassName);
            buildContext.setContextOjbectClass(clazz);
        }
        
        if(StringUtils.isNotBlank(layoutForView)){
            buildContext.setLayoutForView(parseLayoutForView(layoutForView));
        }
        
        // The context class must be set before this step, because the web layout is looked up on
        // that class's annotations.
        if(StringUtils.isNotBlank(webLayoutId)){
        	buildContext.setWebLayoutId(webLayoutId);
            buildContext.setLayoutFromWebLayoutId(getLayoutFromWebLayoutId(buildContext.getContextObjectClass(), webLayoutId));
        }
    }

    /**
     * Fills the caller's map in place and returns the same map. Each attribute name the definition
     * provider gives for this object and these params becomes a key whose value comes from
     * buildAttributeComponentData.
     */
    public Map<String, Object> buildObjectComponentDataMap(Map<String, Object> componentDataMap, ObjectGuiComponentBuildContext buildContext){
    	XmlObject contextObject = buildContext.getContextObject();
    	AttributeDefinitionProvider attributeDefinitionProvider = getAttributeDefinitionProvider();
        DefinitionResolvingContext defContext = DefaultDefinitionResolvingContext.newInstance(contextObject, buildContext.getComponentParams());
        Set<String> attributeNames = attributeDefinitionProvider.getAttributeNames(defContext);
        for(String attributeName: attributeNames){
        	componentDataMap.put(attributeName, buildAttributeComponentData(buildContext, attributeName));
        }
        // The instanceof test is false for null, so a context object that is not set gets
        // attribute entries only and no oid or stamps.
        if (contextObject instanceof XmlObject){
        	XmlObject xmlObj = (XmlObject)contextObject;
            String xmlObjectOid = xmlObj.getIdentifier().toString();
    		// newNmOid runs first, so if it throws WTException none of the keys in this block are
    		// added, including the XMLOBJECT_COMPONENT_DATA_MAP marker; the error is logged and
    		// the map is still returned.
    		try {
    			componentDataMap.put("oid", NmOid.newNmOid(xmlObjectOid));
    			componentDataMap.put("createStamp", xmlObj.getCreateStamp());
    			componentDataMap.put("updateStamp", xmlObj.getUpdateStamp());
    			componentDataMap.put("creator", xmlObj.getCreator());
    			componentDataMap.put("updatedBy", xmlObj.getUpdatedBy());
                componentDataMap.put("XMLOBJECT_COMPONENT_DATA_MAP", Boolean.TRUE);
    		} catch (WTException e) {
    			logger.error("Exception when create new NmOid by "+xmlObj.getIdentifier().toString(),e);
    		}
        }       
        return componentDataMap;
    }

    
    /**
     * Wraps the object context and attribute name in a per-attribute context and lets the
     * attribute GUI builder produce the value for that attribute.
     */
    public Object buildAttributeComponentData(ObjectGuiComponentBuildContext buildContext, String attributeName){
        AttributeGuiComponentBuildContext attributeBuildContext = new AttributeGuiComponentBuildContext(buildContext, attributeName);
        Object componentData = getAttributeGuiComponentBuilder().buildComponentData(attributeBuildContext);
        return componentData;
    }
    
    /**
     * A null string gives a null map. The only caller passes non-blank strings only.
     */
    protected Map<String, AttributeLayoutInfo> parseLayoutForView(String layoutForView){
        if(layoutForView==null){
            return null;
        }
        return LayoutForView.fromString(layoutForView).getLayoutMap();
    }

	/**
	 * The componentId parameter replaces the config's id only when it is non-blank; otherwise the
	 * existing id stays.
	 */
	public void setComponentId(ComponentParams params, ComponentConfig config) {
		String componentId = (String)params.getParameter("componentId");
        if(StringUtils.isNotBlank(componentId)){
            config.setId(componentId);
        }
	}

    /**
     * Visits only the direct children and one level of groups. At the top level both
     * AttributeConfig and ColumnConfig are checked, but inside a group only AttributeConfig is
     * checked, and groups nested deeper are not visited. Removals are collected first and applied
     * in a second loop, so no child list changes while it is being iterated.
     */
    protected void applyLayout(ObjectGuiComponentBuildContext buildContext, ComponentConfig parentComponent) {
    	Map<String,AttributeLayoutInfo> layoutFromWebLayoutId = buildContext.getLayoutFromWebLayoutId();
    	Map<String,AttributeLayoutInfo> layoutForView = buildContext.getLayoutForView();

    	Map<ComponentConfig,List<ComponentConfig>> componentsToRemove = new HashMap<ComponentConfig, List<ComponentConfig>>();
    	
    	List<ComponentConfig> subComponents = parentComponent.getComponents();
    	for (ComponentConfig attrOrGroup : subComponents) {
			if(attrOrGroup instanceof AttributeConfig){
				checkAndRemoveAttributeConfig(parentComponent, attrOrGroup, layoutFromWebLayoutId, layoutForView, componentsToRemove);
			}
			if(attrOrGroup instanceof ColumnConfig){
				checkAndRemoveAttributeConfig(parentComponent, attrOrGroup, layoutFromWebLayoutId, layoutForView, componentsToRemove);
			}
			
			if(attrOrGroup instanceof GroupConfig){
				List<ComponentConfig> attrComp = attrOrGroup.getComponents();
				for (ComponentConfig attrInGroup : attrComp) {
					if(attrInGroup instanceof AttributeConfig){
						checkAndRemoveAttributeConfig(attrOrGroup, attrInGroup, layoutFromWebLayoutId, layoutForView, componentsToRemove);
					}
				}
			}
		}
    	
    	for (Map.Entry<ComponentConfig, List<ComponentConfig>> entry : componentsToRemove.entrySet()) {	
			ComponentConfig parent = entry.getKey();
			List<ComponentConfig> childComponents = entry.getValue();
			for (ComponentConfig component : childComponents) {
				parent.removeComponent(component);
			}
		}
	}

	/**
	 * Matches layout entries by the child's id. A layoutForView entry replaces the web layout's
	 * info, but it replaces the display mode only when its own mode is non-null. Example: the web
	 * layout marks "name" HIDE and layoutForView has "name" with a null mode, so the mode stays
	 * HIDE and the child is queued for removal. If the view entry gives any other mode, the child
	 * is kept.
	 */
	private void checkAndRemoveAttributeConfig(ComponentConfig parentComponent,
			ComponentConfig childComponent,
			Map<String, AttributeLayoutInfo> layoutFromWebLayoutId,
			Map<String, AttributeLayoutInfo> layoutForView, Map<ComponentConfig,List<ComponentConfig>> componentsToRemove) {
		
		String attrbiuteName = childComponent.getId();
		AttributeLayoutInfo layoutInfo = null;
		DisplayMode displayMode = null;
		if(layoutFromWebLayoutId!=null){
			layoutInfo = layoutFromWebLayoutId.get(attrbiuteName);
			if(layoutInfo!=null && layoutInfo.getDisplayMode()!=null){
				displayMode = layoutInfo.getDisplayMode();
			}
		}
		
		if(layoutForView!=null && layoutForView.get(attrbiuteName)!=null){
			layoutInfo = layoutForView.get(attrbiuteName);
			if(layoutInfo.getDisplayMode()!=null){
				displayMode = layoutInfo.getDisplayMode();
			}
		}
		// An id found in neither map leaves the component untouched. An entry whose display mode
		// is null also leaves it in place, because null is not HIDE.
		if(layoutInfo==null){
			return;
		}
		if(displayMode==DisplayMode.HIDE){
			// Removals are grouped per parent, with the parent config object used as the HashMap
			// key.
			List<ComponentConfig> childComponents = componentsToRemove.get(parentComponent);
			if(childComponents==null){
				childComponents = new ArrayList<ComponentConfig>();
				componentsToRemove.put(parentComponent, childComponents);
			}
			childComponents.add(childComponent);
		}
			
	}

	/**
	 * Copies each AttributeLayout of the named WebFormLayout into an info object keyed by
	 * attribute name, keeping its display mode and required flag. If a name appears twice, the
	 * later entry wins. A blank id returns an empty map.
	 */
	private Map<String,AttributeLayoutInfo> getLayoutFromWebLayoutId(Class<?> xmlObjectClass, String webLayoutId) {
        Map<String,AttributeLayoutInfo> attrLayouts = new HashMap<>();
        if(StringUtils.isNotBlank(webLayoutId)){
            XmlObjectWebAnnotationInfo annotationInfo = getWebAnnotationProcessor().getXmlObjectWebAnnotationInfo(xmlObjectClass);
            WebFormLayout layout = annotationInfo.getWebFormLayout(webLayoutId);
            for(AttributeLayout attrMode : layout.attributeLayouts()){
                AttributeLayoutInfo attrLayoutInfo = new AttributeLayoutInfo(attrMode.name());
                attrLayoutInfo.setDisplayMode(attrMode.displayMode());
                attrLayoutInfo.setRequired(attrMode.required());
                attrLayouts.put(attrMode.name(), attrLayoutInfo);
            }
        }
        return attrLayouts;

	}
}
