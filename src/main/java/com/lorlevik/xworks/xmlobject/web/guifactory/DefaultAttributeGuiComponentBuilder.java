/*
 * Turns one attribute of a form object into a rendered GUI component, an attribute config or a
 * table column config. Each of the three public build methods first calls
 * prepareComponentBuildContext, which fills the attribute context from the parent object context:
 * the attribute definition, GUI type, display mode, required flag, label, modifier class and
 * current value. These settings start from the attribute definition. The class-level web form
 * layout named by the parent's layout id overrides them, and the client layout map overrides both.
 * The annotation processor is used on every build; the definition provider only when the context
 * carries no definition; the factory list only by buildComponentData; the message source manager
 * only by the two config builders.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.annotation.AttributeLayout;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.TableColumnConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessorAware;
import com.lorlevik.xworks.xmlobject.web.AttributeDefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilder;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentModifier;
import com.lorlevik.xworks.xmlobject.web.AttributeLayoutInfo;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManagerAware;
import com.lorlevik.xworks.xmlobject.web.DefaultDefinitionResolvingContext;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;
import com.lorlevik.xworks.xmlobject.web.ObjectGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;
import wt.util.WTProperties;

public class DefaultAttributeGuiComponentBuilder implements AttributeGuiComponentBuilder , XmlObjectWebAnnotationProcessorAware ,ClientMessageSourceManagerAware{
    
    // default data utility id, used when an attribute does not define its own
    private static String XWORKS_ATTRIBUTE_DATAUTILITY = null;
    static{
        // Read once at class load from the local properties. If the read fails or the key is
        // absent, the field stays null, getDataUtilityId can then return null, and no default id
        // is applied.
        try{
            WTProperties prop = WTProperties.getLocalProperties();
            XWORKS_ATTRIBUTE_DATAUTILITY = prop.getProperty("com.lorlevik.xworks.defaultAttributeDataUtilityId");
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    
    /**
     * Supplies the class-level annotation info, including the named web form layouts, for the
     * parent context's object class.
     */
    private XmlObjectWebAnnotationProcessor annotationProcessor;
    /**
     * Resolves the attribute definition when the build context does not already carry one.
     */
    private AttributeDefinitionProvider attributeDefinitionProvider;
    /**
     * Searched in list order by buildComponentData, and the first factory that supports the GUI
     * type builds the component, so earlier entries take precedence.
     */
    private List<GuiComponentFactory> guiComponentFactories;

    /**
     * Turns the resolved label message into text for attribute and column configs.
     */
    protected ClientMessageSourceManager messageSourceManager;
    /**
     *  {@inheritDoc}
     * @see com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManagerAware#setClientMessageSourceManager(com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager)
     */
    @Override
    public void setClientMessageSourceManager(ClientMessageSourceManager messageSourceManager) {
        this.messageSourceManager = messageSourceManager;
    }
    
    /**
     *  {@inheritDoc}
     * @see com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessorAware#setXmlObjectWebAnnotationProcessor(com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor)
     */
    @Override
    public void setXmlObjectWebAnnotationProcessor(
            XmlObjectWebAnnotationProcessor annotationProcessor) {
        this.annotationProcessor = annotationProcessor;
    }

    public void setGuiComponentFactories(
                List<GuiComponentFactory> guiComponentFactories) {
        this.guiComponentFactories = guiComponentFactories;
    }
    
    public void setAttributeDefinitionProvider(AttributeDefinitionProvider attributeDefinitionProvider) {
        this.attributeDefinitionProvider = attributeDefinitionProvider;
    }
 
    /**
     * Fills the attribute context in place and must run before anything reads the GUI type,
     * display mode, label or modifier from it. It throws ConfigurationException when no definition
     * can be found, when no GUI type results, or when a client-named modifier class cannot be
     * loaded.
     */
    protected void prepareComponentBuildContext(AttributeGuiComponentBuildContext context){
        ObjectGuiComponentBuildContext parentContext = context.getParentComponentBuildContext();
        
        XmlObjectWebAnnotationInfo classAnnotationInfo = this.annotationProcessor.getXmlObjectWebAnnotationInfo(parentContext.getContextObjectClass());
        String attributeName = context.getAttributeName();
        WebFormAttributeInfo attributeInfo = context.getWebFormAttribute();
        // A definition already on the context is reused; otherwise it is looked up and stored, so
        // later calls on the same context skip the provider.
        if (context.getWebFormAttribute() == null) {
            DefinitionResolvingContext defResolvingContext = DefaultDefinitionResolvingContext.newInstance(parentContext, parentContext.getComponentParams());
            attributeInfo = this.attributeDefinitionProvider.getWebFormAttributeInfo(defResolvingContext, attributeName);
            if(attributeInfo == null){
                throw new ConfigurationException("Cannot get WebFormAttributeInfo for attribute:"  + attributeName);
            }
            context.setWebFormAttribute(attributeInfo);
        } 
        
        //prepare context
        context.setAttributeType(attributeInfo.dataType());
        context.setOperationType(parentContext.getOperationType());
        context.setContextObject(parentContext.getContextObject());
        context.setContextPath(parentContext.getContextPath());
       
        
        GuiComponentType guiType = null;
        DisplayMode displayMode = null;
        boolean required = false;
        // Defaults per operation: CREATE and EDIT are read-write and VIEW is read-only, each with
        // its own GUI type from the definition. Any other operation leaves both null unless the
        // client layout below supplies them.
        if(parentContext.getOperationType() == OperationType.CREATE){
            guiType = attributeInfo.createGui();
            displayMode = DisplayMode.READ_WRITE;
        }
        if(parentContext.getOperationType() == OperationType.VIEW){
            guiType = attributeInfo.viewGui();
            displayMode = DisplayMode.READ_ONLY;
        }
        if(parentContext.getOperationType() == OperationType.EDIT){
            guiType = attributeInfo.editGui();
            displayMode = DisplayMode.READ_WRITE;
        }
        required = attributeInfo.required();
        LocalizableMessage label = null;
        // The definition's NONE_MESSAGE means no label here; the name-based fallback is applied
        // further down.
        if (!WebFormAttributeInfo.NONE_MESSAGE.equals(attributeInfo.label())){
            label = attributeInfo.label();
        }
        
        WebFormLayout layout = null;
        // This is the second layer, the class-level layout named by the parent's layout id, and
        // only the first entry whose name matches the attribute is used.
        if (parentContext.getWebLayoutId() != null ) {
            layout = classAnnotationInfo.getWebFormLayout(parentContext.getWebLayoutId());
            for(AttributeLayout attrMode : layout.attributeLayouts()){
                if (attrMode.name().equals(context.getAttributeName())){
                    displayMode = attrMode.displayMode() != null ? attrMode.displayMode() : displayMode;
                    // Unlike display mode, required is taken from the matching entry
                    // unconditionally, replacing the definition's value.
                    required = attrMode.required();
                    // A label key of "NONE" keeps the current label; any other key builds a
                    // message from the entry's bundle and key.
                    if (!"NONE".equals(attrMode.label().key())){
                        label = new WTMessage(attrMode.label().resourceBundle(), attrMode.label().key(), new Object[0]);
                    }
                    break;
                }
            }
        }
        
        Class<? extends AttributeGuiComponentModifier> guiComponentModifier = attributeInfo.guiComponentModifier(); 
        // This is the third and last layer, the client layout map keyed by attribute name. Each
        // non-null field overrides what the earlier layers chose; for example, an entry with only
        // display mode HIDE changes only the display mode.
        if(parentContext.getLayoutForView() != null){
            Map<String, AttributeLayoutInfo> clientLayout =  parentContext.getLayoutForView();
            AttributeLayoutInfo attrLayoutInfo = clientLayout.get(context.getAttributeName());
            if(attrLayoutInfo != null){
                displayMode = attrLayoutInfo.getDisplayMode() != null ? attrLayoutInfo.getDisplayMode(): displayMode;
                required = attrLayoutInfo.isRequired() != null ? attrLayoutInfo.isRequired() : required;
                guiType = attrLayoutInfo.getGuiType() != null ? attrLayoutInfo.getGuiType() : guiType;
                label = attrLayoutInfo.getLabel() != null ? new StringMessage(attrLayoutInfo.getLabel()) : label;
                // A non-blank class name replaces the definition's modifier class. It is loaded by
                // name, and a missing class becomes a ConfigurationException.
                if (!StringUtils.isBlank(attrLayoutInfo.getGuiComponentModifier())) {
                    try {
                        guiComponentModifier = (Class<? extends AttributeGuiComponentModifier>)Class.forName(attrLayoutInfo.getGuiComponentModifier());
                    } catch (ClassNotFoundException e) {
                        throw new ConfigurationException("Cannot found AttributeGuiComponentModifier class:" + attrLayoutInfo.getGuiComponentModifier(),  e);
                    }
                }
            }
        }
        
        // Reached with a null GUI type, for example, when the operation is none of CREATE, VIEW or
        // EDIT and no client layout entry supplied one.
        if(guiType == null){
            throw new ConfigurationException("unsupported OperationType : " + parentContext.getOperationType());
        }
        context.setGuiType(guiType);
        context.setDisplayMode(displayMode);
        context.setRequired(required);
        // When none of the three layers gave a label, the definition's name is used as literal
        // text.
        if(label == null){
            label = new StringMessage(attributeInfo.name());
        }
        context.setLabel(label);
        context.setGuiComponentModifier(guiComponentModifier);
        
        
        // The current value is read through the definition's accessor only when there is a context
        // object; otherwise the context's value is left as it was.
        if(parentContext.getContextObject() != null){
            AttributeAccessor accessor = attributeInfo.attributeAccessor();
            Object attributeValue = accessor.getValue(parentContext.getContextObject(), context.getAttributeName());
            context.setAttributeValue(attributeValue);
        }
    }
    
    
    /**
     *  {@inheritDoc}
     * @see com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilder#buildComponentData(com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext)
     */
    @Override
    public Object buildComponentData(AttributeGuiComponentBuildContext context) {
        // Preparation must come first, because the modifier class and GUI type used below are set
        // by it.
        prepareComponentBuildContext(context);
        
        // A new modifier instance is created for every build, and its beforeBuild runs before the
        // factory search, so it sees the prepared context.
        AttributeGuiComponentModifier modifier = ObjectUtils.createNewInstance(context.getGuiComponentModifier());
        
        
        //beforeBuild
        modifier.beforeBuild(context);
       
        // Only the first supporting factory builds, and its component passes through the
        // modifier's afterBuild, whose return value is the result. If no factory supports the GUI
        // type, the loop ends and a ConfigurationException is thrown.
        for(GuiComponentFactory factory : this.guiComponentFactories){
            if (factory.isSupported(context.getGuiType())){
                GuiComponent guiComponent = factory.make(context);
                
                //afterBuild
               return modifier.afterBuild(context, guiComponent);
            }
        }
        throw new ConfigurationException("Cannot found a GuiComponentFactory for " + context.getAttributeName() + " on " + context.getContextObject());
    }
    
    /**
     * Builds an attribute config from the prepared context with the label text from the message
     * source manager. It sets hidden only for display mode HIDE and sets a data utility id only
     * when one is non-blank; other modes leave hidden at the factory's default.
     */
    @Override
    public AttributeConfig buildAttributeConfig(AttributeGuiComponentBuildContext context) {
    	prepareComponentBuildContext(context);
    	ObjectGuiComponentBuildContext parentContext = context.getParentComponentBuildContext();
        ComponentConfigFactory componentFactory = parentContext.getComponentConfigFactory();
        AttributeConfig attributeConfig = componentFactory.newAttributeConfig(context.getAttributeName());
        String label = getLabel(context);
		attributeConfig.setLabel(label);
		
		 if(DisplayMode.HIDE == context.getDisplayMode()){
	        	attributeConfig.setHidden(true);
	        }
	      //add dataUtilityId
		String dataUtilityId = getDataUtilityId(context);
		if(StringUtils.isNotBlank(dataUtilityId)){
			attributeConfig.setDataUtilityId(dataUtilityId);
        }
        return attributeConfig;
    }
	
	/**
	 * Builds a table column config. The sortable flag is passed both to the factory and to the
	 * setter, and the remaining column options are copied from the definition's table column
	 * settings.
	 */
	@Override
	public ColumnConfig buildColumnConfig(AttributeGuiComponentBuildContext context) {
		prepareComponentBuildContext(context);
		ObjectGuiComponentBuildContext parentContext = context.getParentComponentBuildContext();
        ComponentConfigFactory componentFactory = parentContext.getComponentConfigFactory();
        WebFormAttributeInfo webFromAttribute = context.getWebFormAttribute();
        ColumnConfig columnConfig = componentFactory.newColumnConfig(context.getAttributeName(), webFromAttribute.tableColumnConfig().sortable());
        String label = getLabel(context);
		columnConfig.setLabel(label);
		columnConfig.setSortable(webFromAttribute.tableColumnConfig().sortable());
		columnConfig.setColumnWrapped(webFromAttribute.tableColumnConfig().columnWrapped());
		/*Set column configuration parameter*/
		TableColumnConfigInfo tableColumnConfig = webFromAttribute.tableColumnConfig();
		columnConfig.setVariableHeight(tableColumnConfig.variableHeight());
		columnConfig.setAutoSize(tableColumnConfig.autoSize());
		columnConfig.setAscending(tableColumnConfig.ascending());
		columnConfig.setDefaultFreeze(tableColumnConfig.defaultFreeze());
		columnConfig.setDefaultSort(tableColumnConfig.defaultSort());
		columnConfig.setDefaultSecondarySort(tableColumnConfig.defaultSecondarySort());
		columnConfig.setDataStoreOnly(tableColumnConfig.dataStoreOnly());
		columnConfig.setExactWidth(tableColumnConfig.exactWidth());
		// A width of -1 means unset and leaves the config's own width: a width of 120 calls
		// setWidth(120), while -1 makes no call. Empty compare function and data type strings are
		// skipped the same way.
		if (-1 != tableColumnConfig.width()){
			columnConfig.setWidth(tableColumnConfig.width());
		}
		if (!("").equals(tableColumnConfig.compareJsFunction())){
			columnConfig.setCompareJsFunction(tableColumnConfig.compareJsFunction());
		}
		if (!("").equals(tableColumnConfig.dataType())){
			columnConfig.setDataType(tableColumnConfig.dataType());
		}
		if(DisplayMode.HIDE == context.getDisplayMode()){
			columnConfig.setHidden(true);
        }
		//add dataUtilityId
		String dataUtilityId = getDataUtilityId(context);
		if(StringUtils.isNotBlank(dataUtilityId)){
			columnConfig.setDataUtilityId(dataUtilityId);
        }
		
		return columnConfig;
	}

    /**
     * After preparation the context label is never null, since a name-based fallback is set, so
     * this only delegates resolution to the message source manager.
     */
    protected String getLabel(AttributeGuiComponentBuildContext context) {
    	String label = this.messageSourceManager.getMessage(context.getLabel());
    	return label;
    }
    
    /**
     * The definition's own non-blank id wins. Otherwise the default read at class load is
     * returned, which may be null, and both callers then skip setting any id.
     */
    protected String getDataUtilityId(AttributeGuiComponentBuildContext context){
    	WebFormAttributeInfo attributeDef = context.getWebFormAttribute();
    	if(StringUtils.isNotBlank(attributeDef.dataUtilityId())){
    		return attributeDef.dataUtilityId();
    	}
		return XWORKS_ATTRIBUTE_DATAUTILITY;
    }
}
