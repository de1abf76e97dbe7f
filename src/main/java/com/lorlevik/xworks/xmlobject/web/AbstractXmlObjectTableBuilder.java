/*
 * Table builder on top of the object component base. buildComponentConfig prepares the context and
 * handles a dynamic update that adds rows by oid. It then creates one column per web form
 * attribute, adds an optional actions column, sets the view and id, and hides columns last with
 * applyLayout. buildComponentData prepares a fresh context and turns each object returned by the
 * subclass's fetchXmlObjects into a row map. getTableActionModel, getContextMenuActionModelName
 * and getViewPath are hooks with defaults that subclasses can override.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.jca.mvc.components.JcaColumnConfig;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.xmlobject.PersistentState;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

public abstract class AbstractXmlObjectTableBuilder extends AbstractXmlObjectComponentBuilder {

    /**
     * Skips any number of leading "OR:" prefixes and captures a dotted word name, a colon,
     * optional dashes and digits. For example, "OR:x.y.Item:42" captures "x.y.Item:42". Repeated
     * find calls pick up several oids from one string.
     */
    private static final Pattern ADDED_OID_PATTERN = Pattern.compile("(?:OR:)*(\\w+(?:\\.\\w+)+:[-]*[0-9]*)");

    /**
     * Dynamic update runs after context preparation because it reuses that context and overwrites
     * its context object. applyLayout runs last, so it also sees the actions column, which is
     * removed only if a layout marks "nmActions" HIDE. Any exception is rethrown wrapped in
     * WTException.
     */
    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        try{
            ObjectGuiComponentBuildContext buildContext = createObjectGuiComponentBuildContext(params);
            prepareGuiComponentBuildContext(params, buildContext);
            processDynamicUpdate(params, buildContext);
            TableConfig tableConfig =  buildTableConfig(params,buildContext);
            buildContext.setComponentConfig(tableConfig);
            addContextMenuColumn(buildContext, tableConfig);
            setView(buildContext,tableConfig);
            setComponentId(params,tableConfig);
            applyLayout(buildContext, tableConfig);
            return tableConfig;
        }catch(Exception e){
           throw new WTException(e); 
        }
    }
    
    /**
     * Acts only when dynamicUpdate is exactly the String "true" and both tableID and addedOid are
     * non-blank. A Boolean TRUE does not pass the equals test.
     */
    protected void processDynamicUpdate(ComponentParams params,
            ObjectGuiComponentBuildContext buildContext) throws WTException {
      Object dynamicUpdate = params.getParameter("dynamicUpdate");
      String tableID = (String)params.getParameter("tableID");
      String addedOid = (String)params.getParameter("addedOid");
      if("true".equals(dynamicUpdate) && StringUtils.isNotBlank(tableID) && StringUtils.isNotBlank(addedOid)){
          Matcher matcher = ADDED_OID_PATTERN.matcher(addedOid);
          Map<String,Map<String,Object>> resultMap = new HashMap<>();
          while(matcher.find()){
            String oid = matcher.group(1);
            XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(oid);
            XmlObject xmlObject = null;
            // An unsaved oid is read from the session cache kept under the command bean. If the
            // cache has no object, a new instance of the oid's type is created and given the oid.
            if(PersistentState.NON_PERSISTED == xmlOid.getState()){
                JcaComponentParams jcaParams = (JcaComponentParams)params;
                NmHelperBean helperBean = jcaParams.getHelperBean();
                xmlObject = getXmlObjectSessionCache().get(helperBean.getNmCommandBean(), xmlOid);
                if(xmlObject == null){
                    xmlObject = (XmlObject)ObjectUtils.createNewInstance(xmlOid.getType());
                    xmlObject.setIdentifier(xmlOid);
                }
            }
            if(PersistentState.SAVED == xmlOid.getState()){
                try {
                    xmlObject = getXmlObjectStoreManager().load(xmlOid);
                } catch (XmlObjectStoreException e) {
                    throw new WTException(e);
                }
            }
            // An oid whose state is neither NON_PERSISTED nor SAVED leaves the object null and
            // ends the whole update with this exception.
            if(xmlObject==null){
                throw new ConfigurationException("Cannot get instance by oid:"+xmlOid);
            }else{
                buildContext.setContextObject(xmlObject);
                Map<String, Object> componentDataMap = new HashMap<>(); 
                this.buildObjectComponentDataMap(componentDataMap, buildContext);
                // Rows are keyed by the oid's string form, so an oid that appears twice keeps only
                // the last map built for it.
                resultMap.put(xmlOid.toString(),componentDataMap);
            }
          }
            // These attributes are set even when the pattern matched nothing, and then resultMap
            // is empty. The cast requires params to be JcaComponentParams.
            params.setAttribute("XmlObject_Dynamic_Update", Boolean.TRUE);
            params.setAttribute("XmlObject_Dynamic_Added_ComponentModel", resultMap);
            JcaComponentParams jcaParams = (JcaComponentParams)params;
            NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
            // The same map is also placed in the command bean's map, but only when the bean and
            // its map exist.
            if(clientData!=null && clientData.getMap()!=null){
                HashMap dataMap = clientData.getMap();
                dataMap.put("XmlObject_Dynamic_Added_ComponentModel", resultMap);
            }
      }
    }

   /**
    * Columns follow the order of getWebFormAttributeNames. The label is the message found under
    * the description of the class's XmlObject marker, and the count and custom view link are
    * turned on.
    */
   public TableConfig buildTableConfig(ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception{
        ComponentConfigFactory factory = buildContext.getComponentConfigFactory(); 
        TableConfig tableConfig = factory.newTableConfig();
        XmlObjectWebAnnotationProcessor webAnnotationProcessor = getWebAnnotationProcessor();
        XmlObjectWebAnnotationInfo annotationInfo = webAnnotationProcessor.getXmlObjectWebAnnotationInfo(buildContext.getContextObjectClass());
        //set label
        String label = getClientMessageSourceManager().getMessage(annotationInfo.getXmlObjectMarker().description());
        tableConfig.setLabel(label);
        
        //disable select column by default
        tableConfig.setSelectable(false);
        tableConfig.setConfigurable(false);
        tableConfig.setShowCount(true);
        tableConfig.setShowCustomViewLink(true);
        
        String actionModel = getTableActionModel(params, buildContext);
        if(StringUtils.isNotBlank(actionModel)){
            tableConfig.setActionModel(actionModel);
        }
        
        for(String attributeName:annotationInfo.getWebFormAttributeNames()){
            tableConfig.addComponent(buildColumnConfig(buildContext,attributeName));
        }
        return tableConfig;
    }
    
   public String getTableActionModel(ComponentParams params, ObjectGuiComponentBuildContext buildContext){
        return null;
    }
    
    /**
     * The "nmActions" column is added only when a subclass returns a non-blank action model name.
     * The cast assumes the factory creates JcaColumnConfig instances.
     */
    public void addContextMenuColumn(ObjectGuiComponentBuildContext buildContext, TableConfig tableConfig){
        String menuActionModel = getContextMenuActionModelName(buildContext);
        if(StringUtils.isBlank(menuActionModel)){
            return;
        }
        ColumnConfig actionsMenu = getComponentConfigFactory().newColumnConfig("nmActions", true);
        ((JcaColumnConfig)actionsMenu).setDescriptorProperty("actionModel", menuActionModel);
        tableConfig.addComponent(actionsMenu);
    }

    public String getContextMenuActionModelName(ObjectGuiComponentBuildContext buildContext){
        return null;
    }
    
    public void setView(ObjectGuiComponentBuildContext buildContext, TableConfig tableConfig){
       String viewPath = getViewPath(buildContext,tableConfig); 
       if(StringUtils.isNotBlank(viewPath)){
           tableConfig.setView(viewPath);
       }
    }
    
    /**
     * An override that returns a blank path leaves the table's existing view unchanged.
     */
    public String getViewPath(ObjectGuiComponentBuildContext buildContext, TableConfig tableConfig){
        return "/xworks/table.jsp";
    }

    /**
     * Works on its own new context and does not reuse anything from buildComponentConfig. The
     * config is attached before the context is prepared.
     */
    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
        ObjectGuiComponentBuildContext buildContext = createObjectGuiComponentBuildContext(params);
        buildContext.setComponentConfig(config);
        prepareGuiComponentBuildContext(params, buildContext);
        return buildTableData(config, params, buildContext);
    }
    
    /**
     * One context serves every row and its context object is replaced for each one, while each row
     * gets its own new map. Rows keep the order in which fetchXmlObjects returns the objects.
     */
    public Object buildTableData(ComponentConfig config, ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception
    {
        List<XmlObject> xmlObjects = fetchXmlObjects(config, params, buildContext);
     
        List<Map<String,Object>> resultList = new ArrayList<Map<String,Object>>();
        for(XmlObject xmlObject : xmlObjects){
           buildContext.setContextObject(xmlObject);
           Map<String, Object> componentDataMap = new HashMap<String,Object>();
           Map<String,Object> result = buildObjectComponentDataMap(componentDataMap, buildContext);
           resultList.add(result);
        }
        return resultList;
    }
    
    /**
     * Delegates column creation for one attribute to the attribute GUI builder through a
     * per-attribute context.
     */
    public ColumnConfig buildColumnConfig(ObjectGuiComponentBuildContext buildContext, String attributeName){
        AttributeGuiComponentBuildContext attributeBuildContext = new AttributeGuiComponentBuildContext(buildContext, attributeName);
        ColumnConfig columnConfig = getAttributeGuiComponentBuilder().buildColumnConfig(attributeBuildContext);
        return columnConfig;
    }
    
    /**
     * Called with an already prepared context and must not return null, since the result is
     * iterated directly.
     */
    public abstract List<XmlObject> fetchXmlObjects(ComponentConfig config, ComponentParams params, ObjectGuiComponentBuildContext buildContext) throws Exception;
    
}
