/*
 * Builds the related-object tab of a workflow activity: one table per related-object group in the
 * workflow template that passes the visibility check, plus each table's rows. buildComponentConfig
 * resolves the template and activity node id from request parameters or the context work item. It
 * asks each group's own TableConfigBuilder for a table and writes the template id and group id
 * into the table id. buildConfigurableTable and getGroupMembers later pass that id to WebUtils to
 * get the group back. getGroupMembers filters the rows by the activity node's filter and stores
 * each row's seed and selectable status in the NmCommandBean map for rendering.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.components.ConfigurableTableBuilder;
import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.jca.mvc.components.JcaColumnConfig;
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
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ActionModelResolver;
import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.TableConfigBuilder;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.annotation.UserOperation;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.TemplateAndNodeIdParser;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.project.Role;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

@ComponentBuilder("com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupTableBuilder")
public class RelatedObjectGroupTableBuilder extends AbstractComponentBuilder implements ConfigurableTableBuilder {
    /**
     * Bundle for the "initially_selected" and "depends_on" row tooltips built in getGroupMembers.
     */
    private static final String RESOURCE = relatedObjectResource.class.getName();
    /**
     * Default table id prefix returned by getTableIdPrefix, so table ids begin with this class's
     * fully qualified name.
     */
    private static final String TABLE_ID_PREFIX = RelatedObjectGroupTableBuilder.class.getName();
    
    /**
     * Injected through the setters below and used without null checks, so all three must be set
     * before any build method runs.
     */
    private WorkflowTemplateInfoService workflowTemplateInfoService;
    private RelatedObjectGroupService relatedObjectGroupService;
    private TemplateAndNodeIdParser    templateAndNodeIdParser;
    
    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService workflowTemplateInfoService) {
        this.workflowTemplateInfoService = workflowTemplateInfoService;
    }

    public void setRelatedObjectGroupService(RelatedObjectGroupService relatedObjectGroupService) {
        this.relatedObjectGroupService = relatedObjectGroupService;
    }

    public void setTemplateAndNodeIdParser(TemplateAndNodeIdParser templateAndNodeIdParser) {
        this.templateAndNodeIdParser = templateAndNodeIdParser;
    }
    
    /**
     * Returns true at once when the context object is a WorkItem. Otherwise it resolves the page
     * oid from the command bean, when there is one, and tests that object instead. params must be
     * a JcaComponentParams, or the cast fails.
     */
    protected boolean isContextObjectWorkItem(ComponentParams params) throws WTException {
        Object obj = params.getContextObject();
        if (obj instanceof WorkItem) return true;
        
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        NmCommandBean clientData =  jcaParams.getHelperBean().getNmCommandBean();
        if (clientData != null && clientData.getPageOid() != null) {
            NmOid pageOid = clientData.getPageOid();
            obj = pageOid.getRefObject();    
        }        
        return obj != null && obj instanceof WorkItem;
    }
    
    /**
     * Unlike isContextObjectWorkItem, the page oid's object takes precedence over the context
     * object whenever the command bean carries one. The result is cast to WorkItem, so callers
     * check isContextObjectWorkItem first.
     */
    protected WorkItem getWorkItem(ComponentParams params) throws WTException {
        Object obj = params.getContextObject();
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        NmCommandBean clientData =  jcaParams.getHelperBean().getNmCommandBean();
        if (clientData != null && clientData.getPageOid() != null) {
            NmOid pageOid = clientData.getPageOid();
            obj = pageOid.getRefObject();    
        } 
        return (WorkItem)obj;
    }
    
    /**
     * A non-blank "templateId" parameter wins and its lookup result is returned as is. Otherwise
     * the template comes from the work item, and a missing template or missing work item raises
     * ConfigurationException.
     */
    protected WorkflowTemplateInfo getWorkflowTemplateInfo(ComponentParams params) throws WTException{
        String templateId = (String) params.getParameter("templateId"); 
        if (StringUtils.isNotBlank(templateId)) {
            WorkflowTemplateInfo templateInfo = workflowTemplateInfoService.getWorkflowTemplateInfoById(templateId);
            return templateInfo;
        }
        
        if (isContextObjectWorkItem(params)) {            
            WorkItem workitem = getWorkItem(params);
            WorkflowTemplateInfo templateInfo = workflowTemplateInfoService.getWorkflowTemplateInfoByWorkItem(workitem);
            if (templateInfo == null) {
                throw new ConfigurationException("Cannot get WorkflowTemplateInfo by WorkItem " + workitem);
            }
            return templateInfo;
        }
        throw new ConfigurationException("Cannot get WorkflowTemplateInfo, context object not a WorkItem and cannot get 'templateId' parameter from  ComponentParams!");
    }
    
    /**
     * Any non-null "nodeId" parameter is returned as given, even an empty one. Without it, the id
     * is parsed from the work item, and if both fail the method throws.
     */
    protected String getActivityNodeId(ComponentParams params) throws WTException{
        String nodeId = null;
        nodeId = (String) params.getParameter("nodeId");
        if (nodeId != null) return nodeId;
        
        if (isContextObjectWorkItem(params)) {          
            WorkItem workitem = getWorkItem(params);
            nodeId = templateAndNodeIdParser.getNodeId(workitem);
            if(nodeId != null) return nodeId;
        }
        
        throw new ConfigurationException("Cannot get Activity Node Id, context object not a WorkItem and cannot get 'nodeId' parameter from  ComponentParams!");
    }
    
    

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        // One TableConfig per visible group is collected into this MultiComponentConfig and
        // rendered together by the JSP view set below.
        MultiComponentConfig multiComponentConfig = new MultiComponentConfig();
        ComponentConfigFactory factory = getComponentConfigFactory();
        
        //build table ID:  table_prefix|templateID.groupID
        
        ArrayList<String> allTableId = new ArrayList<String>();
        WorkflowTemplateInfo templateInfo = getWorkflowTemplateInfo(params); 
        String activityNodeId = getActivityNodeId(params);
        // The group list comes from the template, but each group's view is read from the activity
        // node. Node-level settings such as showOnTab and the table builder config therefore
        // decide what each table looks like.
        ActivityNodeInfo activityNodeInfo = templateInfo.getActivityNodeInfo(activityNodeId);
        RelatedObjectGroupDefView[] groupDefs = templateInfo.getRelatedObjectGroupDefViews();
        for (RelatedObjectGroupDefView groupDef : groupDefs) {
            RelatedObjectGroupDefView groupDefView = activityNodeInfo.getRelatedObjectGroupDef(groupDef.groupId());
            boolean shouldShowGroup = this.isGroupShouldBeShow(groupDefView, templateInfo, params);
            if (shouldShowGroup) {
                TableConfig tableConfig = factory.newTableConfig();
                Class<? extends TableConfigBuilder> clazz = groupDefView.tableBuilderConfig().tableConfigBuilder();                
                TableConfigBuilder tableConfigBuilder = XWorksHelper.getObjectInstance(clazz);
                // Set before buildTableConfig so the per-group builder can read the current
                // group's view from params. Each iteration overwrites it.
                params.setAttribute("RELEATED_OBJECT_GROUP_DEF_VIEW", groupDefView);
                tableConfig = tableConfigBuilder.buildTableConfig(params, factory, tableConfig);
                StringBuilder tableIdSB = new StringBuilder();
                // For template "T1" and group "G2" with the default prefix, the id becomes
                // "com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupTableBuilder|T1.G2".
                // buildConfigurableTable and getGroupMembers later feed this id to
                // WebUtils.getTemplateId and getGroupId.
                tableIdSB.append(getTableIdPrefix(groupDefView, tableConfig, params)); //TODO considering what's the prefix should be!!
                tableIdSB.append("|");
                tableIdSB.append(templateInfo.getWorkflowTemplateDef().templateId());
                tableIdSB.append(".");
                tableIdSB.append(groupDefView.groupId());
                String tableId = tableIdSB.toString();
                tableConfig.setId(tableId);
                allTableId.add(tableId);
                    
                // Tables are always built in view mode. The label is looked up with the group's
                // own resource bundle and key.
                tableConfig.setComponentMode(ComponentMode.VIEW);
                //get group display name
                String label = this.getMessageSource(groupDefView.name().resourceBundle()).getMessage(groupDefView.name().key());
                tableConfig.setLabel(label);     
                
                // The hooks run in this fixed order, so postTableBuilding sees every column added
                // by the earlier ones. Subclasses may override any of them.
                tableConfig.setSelectable(true);
                this.addNonSelectableColumn(groupDefView, tableConfig, params);
                this.addTableToolbar(groupDefView, tableConfig, params);
                this.addContextMenuColumn(groupDefView, tableConfig, params);
                this.addExtraColumns(groupDefView, tableConfig, params);
                this.postTableBuilding(groupDefView, tableConfig, params);
                multiComponentConfig.addComponent(tableConfig);
            }
        }
        
        // The ids are listed in the same order as the tables added to multiComponentConfig and are
        // exposed as a params attribute next to the JSP view.
        params.setAttribute("allTableId", allTableId);
        multiComponentConfig.setView("/xworks/relatedObjectGroupTables.jsp");
        
        return multiComponentConfig;
    }
    
    protected String getTableIdPrefix(RelatedObjectGroupDefView groupDef, 
                                      TableConfig tableConfig, 
                                      ComponentParams params) {
        return RelatedObjectGroupTableBuilder.TABLE_ID_PREFIX;
    }
    
    /**
     * The "groupId" parameter may list several ids split on "|" or ",", with blanks dropped:
     * "G1|G2,,G3" gives {G1, G2, G3}. When that set is non-empty, groups outside it are hidden.
     */
    protected boolean isGroupShouldBeShow(RelatedObjectGroupDefView groupDef, 
                                          WorkflowTemplateInfo templateInfo,
                                          ComponentParams params) throws WTException {
        String groupId = (String) params.getParameter("groupId");
        Set<String> specifiedGroups = new HashSet<String>();
        if (StringUtils.isNotBlank(groupId)) {
            String[] groupIds = groupId.split("[\\|,]");
            for (String g : groupIds) {
                if (StringUtils.isNotBlank(g)) {
                    specifiedGroups.add(g);
                }
            }            
        }
        if (!specifiedGroups.isEmpty() && !specifiedGroups.contains(groupDef.groupId())) {  return false; }
        
        // A "noAccessControl" value of "true" (any case) skips the role check.
        String noAccessControl = (String) params.getParameter("noAccessControl");
        boolean groupShouldBeShow = false;
        // With a work item, a group is shown only if the work item's role has at least one allowed
        // operation on it, and it is either flagged showOnTab or named in "groupId". Example:
        // "groupId=G2" with showOnTab false still shows G2 when the role has operations. Without a
        // work item, every group that passes the filter above is shown.
        if (isContextObjectWorkItem(params)){
            WorkItem workitem = getWorkItem(params); 
            Role role = workitem.getRole();
            ActivityNodeInfo activityInfo = templateInfo.getActivityNodeInfo(getActivityNodeId(params));
            Set<UserOperation> allowedOperations = activityInfo.getRelatedObjectUserOperation(groupDef.groupId(), role);
            RelatedObjectGroupDefView groupDefView = activityInfo.getRelatedObjectGroupDef(groupDef.groupId());
            boolean hasAccessToGroup = ("true".equalsIgnoreCase(noAccessControl) ? true : !allowedOperations.isEmpty());
            if ((groupDefView.showOnTab() || specifiedGroups.contains(groupDef.groupId())) && hasAccessToGroup) {
                groupShouldBeShow = true;
            }
        } else {
            groupShouldBeShow = true;
        }
        return groupShouldBeShow;
    }

    /**
     * Adds a column whose id and data utility are both "RelatedObjectSeedStatus", the same suffix
     * getGroupMembers uses for the status map key.
     */
    protected void addReleatedObjectSeedStatusColumn(RelatedObjectGroupDefView groupDef,
                                                  TableConfig tableConfig,
                                                  ComponentParams params) {
        final ColumnConfig seedStatusColumn = getComponentConfigFactory().newColumnConfig("RelatedObjectSeedStatus", false);
        seedStatusColumn.setDataUtilityId("RelatedObjectSeedStatus");
        tableConfig.addComponent(seedStatusColumn);
    }
    
    /**
     * Adds the data-store-only "nonSelectableColumn" and registers it as the table's
     * non-selectable column, backed by the "non_selectable_column" data utility.
     */
    protected void addNonSelectableColumn(RelatedObjectGroupDefView groupDef,
            TableConfig tableConfig,
            ComponentParams params) {
        ColumnConfig nonSelectableColumn = getComponentConfigFactory().newColumnConfig("nonSelectableColumn", false);
        nonSelectableColumn.setDataUtilityId("non_selectable_column");
        nonSelectableColumn.setDataStoreOnly(true);
        tableConfig.addComponent(nonSelectableColumn);
        tableConfig.setNonSelectableColumn(nonSelectableColumn);     
    }
    
    /**
     * The toolbar action model name comes from the group's ActionModelResolver class, instantiated
     * anew on each call.
     */
    protected void addTableToolbar(RelatedObjectGroupDefView groupDef,
                                   TableConfig tableConfig,
                                   ComponentParams params) {
        //TODO Seems not right, need double check
        Class<? extends ActionModelResolver> actionModelResolverClass = groupDef.tableBuilderConfig().actionModelResolver();
        ActionModelResolver resolver = XWorksHelper.getObjectInstance(actionModelResolverClass);
        tableConfig.setActionModel(resolver.getActionModelName(params));
    }
    
    protected void addContextMenuColumn(RelatedObjectGroupDefView groupDef,
                                        TableConfig tableConfig,
                                        ComponentParams params) {
        // Every group gets the same row menu action model. The cast requires the factory to return
        // JcaColumnConfig instances.
        ColumnConfig actionsMenu = getComponentConfigFactory().newColumnConfig("nmActions", true);
        ((JcaColumnConfig) actionsMenu).setDescriptorProperty("actionModel", "xworks_relatedObject_menu_toolbar");
        tableConfig.addComponent(actionsMenu);     
    }
    
    /**
     * Empty hook: subclasses add group-specific columns here, after the actions column.
     */
    protected void addExtraColumns(RelatedObjectGroupDefView groupDef,
                                   TableConfig tableConfig,
                                   ComponentParams params) {
        //Do nothing     
    }
    
    /**
     * Empty hook, run last, after all other columns and the toolbar are in place.
     */
    protected void postTableBuilding(RelatedObjectGroupDefView groupDef,
                                     TableConfig tableConfig,
                                     ComponentParams params) {
        //Do nothing     
    }
    
    /**
     * The ids are parsed back out of the table id built in buildComponentConfig, and a blank group
     * id raises ConfigurationException. The creator class is taken from the template-level group
     * definition, not the activity node's.
     */
    @Override
    public ConfigurableTable buildConfigurableTable(String tableId) throws WTException {
        String templateId = WebUtils.getTemplateId(tableId);
        String groupId = WebUtils.getGroupId(tableId);
        if (StringUtils.isBlank(groupId)) {
            throw new ConfigurationException("Cannot get group id from tableID " + tableId);
        }
        WorkflowTemplateInfo templateInfo = workflowTemplateInfoService.getWorkflowTemplateInfoById(templateId);
        RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(groupId);
        Class<? extends ConfigurableTableCreator> clazz = groupDef.tableBuilderConfig().configurableTableCreator();
        ConfigurableTableCreator creator = XWorksHelper.getObjectInstance(clazz);

        return creator.createConfigurableTable(tableId);
    }
    
    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception { 
        // Flattens the filtered members to their persisted objects, keeping the order returned by
        // getGroupMembers.
        List<? extends ObjectGroupMember> members = this.getGroupMembers(config, params);
        List<Persistable> result  = new ArrayList<Persistable>();
        for(ObjectGroupMember member : members) {
            result.add(member.getObject());
        }
        return result;
    }
    
    /**
     * Finds the group by work item when there is one. Otherwise it uses the "processOid" parameter
     * to load the WfProcess. With neither, it throws.
     */
    protected RelatedObjectGroup getRelatedObjectGroup(ComponentConfig config, ComponentParams params) throws WTException {
        TableConfig tableConfig = (TableConfig) config;
        String groupId = WebUtils.getGroupId(tableConfig.getId());
        if (StringUtils.isBlank(groupId)) {
            throw new ConfigurationException("Cannot get group id from tableID " + tableConfig.getId());
        }
        if (isContextObjectWorkItem(params)) {
            WorkItem workitem = getWorkItem(params);
            RelatedObjectGroup group = relatedObjectGroupService.getRelatedObjectGroup(workitem, groupId, true);
            return group;
        }

        String processOid = (String) params.getParameter("processOid");
        if (StringUtils.isNotBlank(processOid)) {
            WfProcess process = (WfProcess)ObjectReferenceUtils.getPersistable(processOid, false);
            RelatedObjectGroup group = relatedObjectGroupService.getRelatedObjectGroup(process, groupId, true);
            return group;
        }

        throw new ConfigurationException("Cannot get RelatedObjectGroup for " + tableConfig.getId());
    }
    
    /**
     * Steps run in this order: check the group id and the params type, load every member, apply
     * the node filter, then build the row status map. The map is therefore built only for rows
     * that pass the filter.
     */
    protected List<? extends ObjectGroupMember> getGroupMembers(ComponentConfig config, ComponentParams params) throws WTException{
        TableConfig tableConfig = (TableConfig) config;
        String groupId = WebUtils.getGroupId(tableConfig.getId());
        if (StringUtils.isBlank(groupId)) {
            throw new ConfigurationException("Cannot get group id from tableID " + tableConfig.getId());
        }
        if (!(params instanceof JcaComponentParams)) {
            throw new ConfigurationException("ComponentParams cannot cast to JcaComponentParams!");
        }
        RelatedObjectGroup group = getRelatedObjectGroup(config, params);
        List<? extends ObjectGroupMember> members = relatedObjectGroupService.getMembers(group, GroupMemberType.ALL);
        
        
        //Exclude object according to Filter of activity node
        ActivityNodeInfo nodeInfo = null;
        ClientMessageSource messageSource = this.getMessageSource(RESOURCE);
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        NmCommandBean clientData =  jcaParams.getHelperBean().getNmCommandBean();
        if (isContextObjectWorkItem(params)) {
            WorkItem workitem = getWorkItem(params);
            WorkflowTemplateInfo templateInfo = getWorkflowTemplateInfo(params);            
            String nodeId = getActivityNodeId(params);
            nodeInfo = templateInfo.getActivityNodeInfo(nodeId);
            // The filter class is configured per activity node and gets the work item, the node
            // and the client command bean through WorkItemContext.
            Class<? extends RelatedObjectGroupFilter> clazz = nodeInfo.getActivityNodeDef().relatedObjectFilter();
            RelatedObjectGroupFilter filter = XWorksHelper.getObjectInstance(clazz);
            WorkItemContext workItemContext = new WorkItemContext(workitem, nodeInfo);
            workItemContext.setNmCommandBean(clientData);
            members = filter.excludeObject(workItemContext, group, members);
        }
        
        //Store object status - whether the object is selectable/seed/...
        Map<Persistable, RelatedObjectRowStatus> objectStatusMap = new HashMap<Persistable, RelatedObjectRowStatus>();
        for (ObjectGroupMember member : members) {
            RelatedObjectRowStatus status = null;
            // Seed rows are always marked seed and selectable. Other rows get a "depends_on"
            // tooltip naming their seed object.
            if (member.isSeed()) {
                String tooltip = messageSource.getMessage("initially_selected", null);
                status = new RelatedObjectRowStatus(true, true, tooltip, member);
            } else {
                //find seeds who directly depends on
                LocalizableMessage objectIdentity = ObjectTypeUtils.getObjectIdentity(member.getSeedObject());
                String tooltip = messageSource.getMessage("depends_on", new Object[]{objectIdentity});
                boolean selectable = false;
                // Non-seed rows are selectable only with a work item and when the node's group
                // definition is not removeSeedOnly. Outside a work item they are never selectable.
                if (nodeInfo != null) {
                    RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);
                    selectable = !groupDef.removeSeedOnly();
                }
                status = new RelatedObjectRowStatus(false, selectable, tooltip, member);
            }
            // Keyed by the persisted object, so if two members share an object, the later status
            // replaces the earlier one.
            objectStatusMap.put(member.getObject(), status);
        }
        // For table id "X", the key is "X~RelatedObjectSeedStatus". Code reading the statuses
        // looks them up with the same key.
        clientData.getMap().put(tableConfig.getId() +  "~" + "RelatedObjectSeedStatus", objectStatusMap);
        
        return members;
    }
}
