/*
 * String keys shared by the web layer for request parameters and attributes, such as operation
 * type, object identifier and layout settings, passed between builders and views.
 */
package com.lorlevik.xworks.xmlobject.web;

/**
 * Some constants for web scenario
 */
public interface WebConstants  {
	/**
	 * Interface fields are implicitly public static final, so every implementer sees these names.
	 * XMLOBJECT_OID is read as a request parameter and XMLOBJECT as a params attribute by the
	 * attribute panel builder.
	 */
	static final String OPERATION_TYPE = "operationType";
	static final String CONTEXT_OBJECT_CLASSNAME = "contextObjectClassName";
	static final String WEB_LAYOUT_ID = "webLayoutId";
	static final String LAYOUT_FOR_VIEW = "layoutForView";
	static final String CONTEXT_PATH = "contextPath";
	static final String XMLOBJECT_OID = "xmlObjectOid";
	static final String XMLOBJECT = "xmlObject";
	/**
	 * Some values differ from their constant names, as here, so anything matching on the string
	 * itself must use the value.
	 */
	static final String XMLOBJECT_LIST_IN_COMMAND_BEAN = "XMLOBJECT_LIST_IN_NMCOMMANDBEAN";
	static final String XMLOBJECT_CONTENT_HOLDER = "XMLOBJECT_CONTENT_HOLDER";
	static final String XMLOBJECT_PAGE_OBJECT = "XMLOBJECT_PAGE_OBJECT";
	static final String SAVED_XMLOBJECTS_IN_FORM_RESULT ="SAVED_XMLOBJECTS_IN_FORM_RESULT";
	
	static final String WORKFLOW_TASK_FORM_SAVED="WORKFLOW_TASK_FORM_SAVED";
	static final String WORKFLOW_TASK_FORM_COMPLETED="WORKFLOW_TASK_FORM_COMPLETED";
	
	static final String DYNAMIC_UPDATE = "dynamicUpdate";
	static final String TABLE_ID = "tableID";
	static final String ADDED_OID = "addedOid";
	static final String XMLOBJECT_DYNAMIC_UPDATE = "XmlObject_Dynamic_Update";
	static final String DYNAMIC_ADDED_COMPONENT_MODEL = "XmlObject_Dynamic_Added_ComponentModel";
	static final String XMLOBJECT_ATTRIBUTE_NAME_CONFLICTED_WITH_REUSABLE_ATTRIBUTE_NAME = "XMLOBJECT_ATTRIBUTE_NAME_CONFLICTED_WITH_REUSABLE_ATTRIBUTE_NAME";
	static final String XMLOBJECT_COMPONENT_DATA_MAP = "XMLOBJECT_COMPONENT_DATA_MAP";
	static final String ALL_REUSABLE_ATTRIBUTE_NAME_COLLECTION = "ALL_REUSABLE_ATTRIBUTE_NAME_COLLECTION";
	static final String XWORKS_BYPASS_SERVER_VALIDATOR_WHEN_SUBMIT = "XWORKS_BYPASS_SERVER_VALIDATOR_WHEN_SUBMIT";
}
