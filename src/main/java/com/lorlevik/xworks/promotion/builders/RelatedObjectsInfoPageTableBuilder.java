/*
 * Builds the info page view of a context object's related objects as one configurable table per
 * related object group. buildComponentConfig gets the groups from the injected group service, uses
 * each group's template definition to create and configure a table, and encodes the template and
 * group ids into the table id. buildComponentData and buildConfigurableTable later decode those
 * ids to find the group or its definition again. Row data comes from the group's members, and each
 * row's seed status is left in the command bean's map. Both services must be injected through the
 * setters before any build method runs.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.htmlcomp.components.ConfigurableTableBuilder;
import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.TableConfigBuilder;
import com.lorlevik.xworks.workflow.relatedobject.GroupMemberType;
import com.lorlevik.xworks.workflow.relatedobject.ObjectGroupMember;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectRowStatus;
import com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wt.fc.Persistable;
import wt.session.SessionHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Builds one related object table per related object group of the context object.
 *
 */
@ComponentBuilder("com.lorlevik.xworks.promotion.builders.RelatedObjectsInfoPageTableBuilder")
public class RelatedObjectsInfoPageTableBuilder extends
        AbstractComponentBuilder implements ConfigurableTableBuilder {

    /**
     * This is the prefix of every table id this builder creates; the group-specific part follows a
     * "|" separator.
     */
    public static final String TABLE_ID = "com.lorlevik.xworks.promotion.builders.RelatedObjectsInfoPageTableBuilder";
    
    /**
     * This is the bundle for the row tooltips built in getGroupMembers.
     */
    private static final String RESOURCE = relatedObjectResource.class.getName();
    
    private RelatedObjectGroupService relatedObjectGroupService;
    
    private WorkflowTemplateInfoService workflowTemplateInfoService;
    
    
    public void setRelatedObjectGroupService(
            RelatedObjectGroupService relatedObjectGroupService) {
        this.relatedObjectGroupService = relatedObjectGroupService;
    }
    
    

    public void setWorkflowTemplateInfoService(
            WorkflowTemplateInfoService workflowTemplateInfoService) {
        this.workflowTemplateInfoService = workflowTemplateInfoService;
    }



    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params)
            throws WTException {
        ComponentConfigFactory factory = getComponentConfigFactory();        
        Persistable pboObject = getContextObject(params);
        // The order of the groups sets the order of the tables in the MultiComponentConfig.
        List<RelatedObjectGroup>  groups = relatedObjectGroupService.getRelatedObjectGroups(pboObject);
        
        MultiComponentConfig allTableConfig = new MultiComponentConfig();
        
        ArrayList<String> allTableId = new ArrayList<String>();
        // Each group yields one table; with no groups the multi config is empty and allTableId is
        // an empty list.
        for (RelatedObjectGroup group : groups){
            WorkflowTemplateInfo workflowTempalteInfo = workflowTemplateInfoService.getWorkflowTemplateInfoById(group.getTemplateId());
            // The group definition supplies the label, the table config builder class and, in
            // buildConfigurableTable, the configurable table creator class.
            RelatedObjectGroupDefView groupDef = workflowTempalteInfo.getRelatedObjectGroupDefView(group.getGroupId());
            TableConfig tableConfig = factory.newTableConfig();
            tableConfig.setConfigurable(true);
            // label 
            tableConfig.setLabel(WTMessage.getLocalizedMessage(groupDef.name().resourceBundle(), groupDef.name().key(), null, SessionHelper.getLocale()));
            
            // new a TableConfigBuilder
            TableConfigBuilder tableConfigBuilder = ObjectUtils.createNewInstance(groupDef.tableBuilderConfig().tableConfigBuilder());
            
            // The builder may return a different TableConfig, and its result replaces the one
            // created above. The settings below are applied after it, so they override whatever
            // the builder set.
            tableConfig = tableConfigBuilder.buildTableConfig(params, factory, tableConfig);
        
            // selectable
            tableConfig.setSelectable(true);

            
            // action model
            tableConfig.setActionModel("promotionNotice_relatedObjectGroupTable_toolbar");
            
            // A data-store-only column filled by the non_selectable_column data utility is added
            // and registered as the table's non-selectable column.
            ColumnConfig nonSelectableColumn = factory.newColumnConfig("nonSelectableColumn", false);
            nonSelectableColumn.setDataUtilityId("non_selectable_column");
            nonSelectableColumn.setDataStoreOnly(true);
            tableConfig.addComponent(nonSelectableColumn);
            tableConfig.setNonSelectableColumn(nonSelectableColumn);
            // For example, template "T1" and group "G2" give TABLE_ID + "|T1.G2".
            // buildComponentData and buildConfigurableTable read the two ids back from this string
            // with WebUtils, so changing the format needs matching changes there.
            String tableId = TABLE_ID+"|"+group.getTemplateId()+"."+groupDef.groupId();
            tableConfig.setId(tableId);                        
            allTableId.add(tableId);
            allTableConfig.addComponent(tableConfig);
        }
        
        // The list of all table ids goes onto params as allTableId, alongside the JSP view set
        // next.
        params.setAttribute("allTableId", allTableId);        
        allTableConfig.setView("/xworks/relatedObjectGroupTables.jsp");
        return allTableConfig;
    }
    
    
    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params)
            throws Exception {
        // The config id is the composite id made in buildComponentConfig, so the template and
        // group ids are recovered from it.
        String tableId = config.getId();
        String templateId = WebUtils.getTemplateId(tableId);
        String groupId = WebUtils.getGroupId(tableId);
        Persistable contextObject = getContextObject(params);
        
        // Groups are fetched again, not cached from buildComponentConfig, and the first group
        // matching both ids supplies the rows.
        List<RelatedObjectGroup> groups = relatedObjectGroupService.getRelatedObjectGroups(contextObject);
        for (RelatedObjectGroup group : groups){
            if (templateId.equals(group.getTemplateId()) && groupId.equals(group.getGroupId())){
                return getGroupMembers(group, config, params);    
            }                    
        }
        // Unknown ids give an empty table rather than an error.
        return new ArrayList<Persistable>();
    }

    
    
    
    /**
     * Returns every member object of the group in member order. It also stores a status per object
     * in the command bean's map under the config id plus "~RelatedObjectSeedStatus"; for example,
     * table id T gets key T~RelatedObjectSeedStatus.
     */
    protected List<Persistable> getGroupMembers(RelatedObjectGroup group, ComponentConfig config, ComponentParams params)
            throws WTException {
        // All members become rows, seed and dependent alike.
        List<? extends ObjectGroupMember> members = relatedObjectGroupService.getMembers(group, GroupMemberType.ALL);
        List<Persistable> result = new ArrayList<Persistable>();
        ClientMessageSource messageSource = getMessageSource(RESOURCE);
        // The command bean can be reached only through JCA params, so any other params type raises
        // ConfigurationException after the members have already been fetched.
        if (params instanceof JcaComponentParams) {
            JcaComponentParams jcaParams = ((JcaComponentParams) params);
            NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
            Map<Persistable, RelatedObjectRowStatus> seedStatusMap= new HashMap<Persistable, RelatedObjectRowStatus>();
            for (ObjectGroupMember member : members) {
                RelatedObjectRowStatus status = null;
                // Seed rows get status (true, true) with the initially_selected tooltip. Other
                // rows get (false, true) with a depends_on tooltip naming their seed object's
                // identity.
                if (member.isSeed()){
                    String tooltip = messageSource.getMessage("initially_selected", null);
                    status =  new RelatedObjectRowStatus(true, true, tooltip, member);
                } else {
                    LocalizableMessage objectIdentity = ObjectTypeUtils.getObjectIdentity(member.getSeedObject());
                    String tooltip = messageSource.getMessage("depends_on", new Object[]{objectIdentity});
                    status =  new RelatedObjectRowStatus(false, true, tooltip, member);
                }
                // The map is keyed by object, so if one object appears as two members the later
                // status wins while the list holds the object twice.
                seedStatusMap.put(member.getObject(), status);
                result.add(member.getObject());
            }
            String mapKey = config.getId()+"~RelatedObjectSeedStatus"; 
            clientData.getMap().put(mapKey, seedStatusMap);
        } else {
            throw new ConfigurationException("ComponentParams cannot cast to JcaComponentParams!");
        }
        return result;
    }

    
    
    
    
    @Override
    public ConfigurableTable buildConfigurableTable(String tableId)
            throws WTException {
        // The group definition is found from the ids in the table id through the template info
        // rather than the live groups, so no context object is needed here.
        String templateId = WebUtils.getTemplateId(tableId);
        String groupId = WebUtils.getGroupId(tableId);
        WorkflowTemplateInfo workflowTemplateInfo = workflowTemplateInfoService.getWorkflowTemplateInfoById(templateId);
        RelatedObjectGroupDefView groupDef = workflowTemplateInfo.getRelatedObjectGroupDefView(groupId);
        // Each call makes a new creator instance from the class named in the group definition.
        ConfigurableTableCreator configurableTableCreator = ObjectUtils.createNewInstance(groupDef.tableBuilderConfig().configurableTableCreator()); 
        return configurableTableCreator.createConfigurableTable(tableId);
    }
    
    
    private Persistable getContextObject(ComponentParams params){
        Object contextObject = params.getContextObject();
        // A null context object also fails this instanceof check, so both null and non-Persistable
        // values raise ConfigurationException.
        if (!(contextObject instanceof Persistable)) {
            throw new ConfigurationException("context object is not a Persistable object, contextObject="+contextObject);
        }        
        return (Persistable)contextObject;
    }

}
