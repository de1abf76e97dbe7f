/*
 * Works out which object types a type picker should offer when objects are created, either for a
 * related-object group of a workflow task or for a promotion notice table. Both entry points read
 * the supported types from configuration and keep those that ObjectTypeUtils.isInstance matches
 * against the requested base type. The kept types are collected as seed types in an
 * ObjectTypesForTypePicker. When a supported type is set not to include subtypes, its subtypes are
 * added as filter types.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeHelper;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class CreateObjectInRelatedObjectGroupUtils {
	/**
	 * Holds two lists that are filled in order: seed types and filter types. The private
	 * constructor means only the outer class's methods create instances. The getters return the
	 * live lists, so any change a caller makes shows up in the holder.
	 */
	public static class ObjectTypesForTypePicker {
		private ArrayList<String> filterTypes = new ArrayList<String>();
		private ArrayList<String> seedTypes = new ArrayList<String>();

		private ObjectTypesForTypePicker(){}

		public void addSeedType(String type) {
			this.seedTypes.add(type);
		}

		public void addFilterType(String type) {
			this.filterTypes.add(type);
		}

		public ArrayList<String> getFilterTypes() {
			return this.filterTypes;
		}

		public ArrayList<String> getSeedTypes() {
			return this.seedTypes;
		}
	}
	
	/**
	 * Resolves the context work item, its activity node and the group named by the tableID request
	 * parameter, then builds the picker types from that group's supported types. Each failed
	 * lookup throws ConfigurationException instead of returning an empty result.
	 */
	public static ObjectTypesForTypePicker getSupportedTypesForRelatedObjectGroup(NmCommandBean nmCommandBean, String baseTypeName) throws WTException {
		// The OID is looked up in this order: page OID, then action OID, then primary OID; the
		// first one that is not null is used.
		NmOid oid = nmCommandBean.getPageOid();
        if (oid == null) {
            oid = nmCommandBean.getActionOid();
        }
        if (oid == null) {
            oid = nmCommandBean.getPrimaryOid();
        }
        if (oid == null) {
        	throw new ConfigurationException("Cannot get NmOid from the context of current page!");
        }
        // Only a WorkItem context is accepted; any other object type throws.
        if(!oid.isA(WorkItem.class)){
        	throw new ConfigurationException("The context object is not a WorkItem!");
        } else {
        	WorkItem workitem = (WorkItem)oid.getRefObject();
        	WorkflowTemplateInfoService templateService = XWorksHelper.getWorkflowTemplateInfoService();
        	ActivityNodeInfo nodeInfo = templateService.getActivityNodeInfo(workitem);
        	if(nodeInfo == null) {
        		throw new ConfigurationException("Cannot get ActivityNodeInfo for current Workitem:" + workitem.toString());
        	}
        	String tableId = nmCommandBean.getTextParameter("tableID");
        	if(StringUtils.isBlank(tableId)) {
        		throw new ConfigurationException("Cannot get group ID from table ID:" + tableId);
        	}
        	// The group ID is parsed out of the table ID, so a table ID without a group part fails
        	// here even though the tableID parameter itself is not blank.
        	String groupId = WebUtils.getGroupId(tableId);
        	if(StringUtils.isBlank(groupId)) {
        		throw new ConfigurationException("Cannot get group ID from table ID:" + tableId);
        	}
        	ObjectTypesForTypePicker types = new ObjectTypesForTypePicker();
        	RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);
        	// For example, supported types A (includeSubType true) and B (includeSubType false,
        	// with subtypes B1 and B2), both matching the base type, give seeds [A, B] and filters
        	// [B1, B2]. A supported type that does not match adds nothing, and neither list
        	// removes duplicates.
        	for(SupportedType type : groupDef.supportedTypes()) {
        		if(ObjectTypeUtils.isInstance(baseTypeName, type.type())) {
        			types.addSeedType(type.type());
        			if(!type.includeSubType()){
        				//subtype is not included but have to be as seed type in type picker
        				//otherwise, you cannot specify filter types
        				List<String> subTypes = ObjectTypeUtils.getSubTypes(type.type(), false, false);
        				for(String excludedSubType : subTypes){
        					types.addFilterType(excludedSubType);
        				}
        			}
        		}
        	}
        	return types;
        }
	}
	
	/**
	 * Applies the same seed and filter rules as above, but the supported types come from the
	 * promotion notice options for the type encoded in the tableID parameter.
	 */
	public static ObjectTypesForTypePicker getSupportedTypesForPromotionNotice(NmCommandBean nmCommandBean, String baseTypeName) throws WTException {
		PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
		String tableId = nmCommandBean.getTextParameter("tableID");
		String promotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);
		if(StringUtils.isBlank(promotionNoticeType)) {
			throw new ConfigurationException("Cannot get softtype of PromotionNotice from tableId:" + tableId);
		}
		// The type parsed from the table ID is converted to its internal type name before the
		// options are looked up.
		String softType = ObjectTypeUtils.getInternalTypeName(promotionNoticeType);
		PromotionNoticeOptions option = optionReader.getOption(softType);
		ObjectTypesForTypePicker types = new ObjectTypesForTypePicker();
		for(SupportedType type : option.supportedTypes()) {
			if(ObjectTypeUtils.isInstance(baseTypeName, type.type())) {
				types.addSeedType(type.type());
				if(!type.includeSubType()) {
					List<String> subTypes = ObjectTypeUtils.getSubTypes(type.type(), false, false);
					for(String excludedSubType : subTypes) {
						types.addFilterType(excludedSubType);
					}
				}
			}
		}
		return types;
	}
}
