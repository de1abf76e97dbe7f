/*
 * Serves the actions menu for workflow work items and, when a task tab is named, cuts the menu
 * down to the actions configured for that tab. Request handling stays with the parent controller.
 * getActionsMenuActionModel reads the "actions" and "tabId" parameters and passes them to
 * getActionModel. getActionModel fetches the full menu from the action service. With a tab id, it
 * indexes every action under "name&type" and every sub-model under its name through the
 * four-argument copyModel, then empties those sub-models and refills only the ones listed in the
 * tab's pboActions, using createJSONArray. Without a tab id, it copies the whole menu tree with
 * the context object set on each action.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;
import com.lorlevik.netmarkets.work.servlet.PBOActionMenuContoller;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.workflow.annotation.ActionComponent;
import com.lorlevik.xworks.workflow.annotation.TaskTab;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import wt.log4j.LogR;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * @see com.lorlevik.netmarkets.work.servlet.PBOActionMenuContoller
 *
 */
@Controller
@RequestMapping("/XWorksPBOActionMenu")
public class ExtendedPBOActionMenuContoller extends PBOActionMenuContoller {

	/**
	 * The logger is registered under the parent controller's class name, so its debug output is
	 * enabled through that category.
	 */
	private static final Logger log = LogR.getLogger(PBOActionMenuContoller.class.getName());

	/**
	 * Maps GET and POST requests to the OOTB PBOActionMenuContoller processing
	 * @param HttpServletRequest, HttpServletResponse
	 * @throws ServletException, IOException
	 */
	@Override
	@RequestMapping(method = { RequestMethod.GET, RequestMethod.POST })
	protected void processRequest(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		// Nothing is added to request processing here; the override only maps GET and POST on
		// /XWorksPBOActionMenu to the parent's handling.
		super.processRequest(request, response);
	}

	/**
	 * This method override the response portion of the OOTB PBOActioMenuController
	 *
	 * @param HttpServletRequest, NmHelperBean
	 * @throws WTException
	 * @see com.lorlevik.netmarkets.work.servlet.PBOActionMenuContoller#getActionsMenuActionModel
	 */
	@Override
	protected NmHTMLActionModel getActionsMenuActionModel(HttpServletRequest request, NmHelperBean helperBean)
		throws WTException {
		// The command bean is filled from the request and helper bean before anything else,
		// because getActionModel passes it to the action service.
		NmCommandBean cb = new NmCommandBean();
	    initCommandBean(cb, request, helperBean);
	    NmObject nmObject = getContextObject(request);
	    // "actions" names the action model to fetch, and "tabId" decides whether the menu is
	    // filtered by task tab.
	    String actionModelName = request.getParameter("actions");
	    String tabId = request.getParameter("tabId");
	    if(log.isDebugEnabled())
	    	log.debug("tabId: "+tabId);
	    // A blank or missing tabId returns the full menu, with no tab filtering.
	    NmHTMLActionModel am = getActionModel(cb, nmObject, actionModelName,tabId);
	    if(log.isDebugEnabled())
	    	log.debug("action model to use: " + am);
	    // If no model could be built, null is returned as is, without request parameters.
	    if (am != null) {
	      am.addRequestParams(request);
	    }

	    return am;
	}

	/**
	 * Builds the action model for the context object, limited to the actions of the task tab given by tabId
	 * @param cb NmCommandBean , nmObject NmObject , actionModelName String , tabId String
	 * @return NmHTMLActionModel
	 * @throws WTException
	 */
	
	
	@SuppressWarnings("unchecked")
	protected NmHTMLActionModel getActionModel(NmCommandBean cb, NmObject nmObject, String actionModelName,String tabId)
		throws WTException
		{
		// Both starting instances are replaced inside the try: am by the service result and
		// returnActionModel by a clone of it.
		NmHTMLActionModel am = new NmHTMLActionModel();
		NmHTMLActionModel returnActionModel = new NmHTMLActionModel();
		try
		{
			am =NmActionServiceHelper.service.getActionsMenuActionModel(actionModelName, nmObject, SessionHelper.getLocale(), cb);
	        // The clone keeps the fetched model's own settings; its action list is then replaced
	        // with an empty one so only the chosen entries get added.
	        returnActionModel = (NmHTMLActionModel)am.clone();
	        returnActionModel.setActions(new ArrayList());
	        
	        // Entries in this list are either single NmAction objects or nested NmHTMLActionModel
	        // sub-menus.
	        ArrayList nmActions= am.getActions();

	        // Filled by copyModel with every sub-model at any depth, keyed by model name; a later
	        // model with the same name replaces an earlier one.
	        HashMap<String, NmHTMLActionModel> modelNameMap=new HashMap<String, NmHTMLActionModel>();
	        
	        if(StringUtils.isNotBlank(tabId))
	        {	        
	        	// With no "~" in tabId, workItemOid is the whole string and taskTabName is empty.
	        	String workItemOid = StringUtils.substringBefore(tabId, "~"); //eg. tabId is "OR:wt.workflow.work.WorkItem:110947~Orginal doc"
		        String taskTabName = StringUtils.substringAfter(tabId, "~");
		        ArrayList modifiedNmActions=new ArrayList();
		        
		        // Keyed by action name, then "&", then type, e.g. action "edit" of type "doc"
		        // gives "edit&doc"; a duplicate key keeps the last action seen.
		        HashMap<String, NmAction> map=new HashMap<String,NmAction>();
		        
		        //Collect all actions by "name&type" and all sub models by name
		        for(int i=0;i<nmActions.size();i++)
		        {
		        	Object val=nmActions.get(i);

			      	if (val instanceof NmAction) 
			      	{
			      		NmAction nmAction=(NmAction) val;
			      		if(nmAction!=null)
			      		{
			      			// The context object is set on the action instances themselves, so the
			      			// actions held in am change too.
			      			nmAction.setContextObject(nmObject.getOid());
			      			String actionType=nmAction.getType();
			      			String actionName=nmAction.getAction();
			      			String key=actionName+"&"+actionType;
			      			map.put(key, nmAction);
			      		}
			      		if(log.isDebugEnabled())
			      			log.debug("nmAction is "+(nmAction!=null?nmAction.toString():"null"));
		      		}
	      		
	      			if (val instanceof NmHTMLActionModel)
	      			{
	      				NmHTMLActionModel model=(NmHTMLActionModel)val;
	      				// The call is made to index the sub-model's whole tree into map and
	      				// modelNameMap; top-level sub-models enter the result only through the tab
	      				// configuration below.
	      				model=copyModel(nmObject,model,map,modelNameMap);
	      			} 	            	
					
				}

                // The models in modelNameMap are the original instances, and their actions are
                // already indexed in map. Emptying them lets createJSONArray refill each with only
                // the configured actions.
                Set<String> keySet=modelNameMap.keySet(); 	      		
		      	//setting blank action model for all models.
                Iterator<String> keySetIterator=keySet.iterator();
                while(keySetIterator.hasNext())
                {
                	String key= keySetIterator.next();
                	modelNameMap.get(key).setActions(new ArrayList());
                }
		        
		        // The work item comes from the part of tabId before "~", and its activity node
		        // definition holds the customized task tab settings.
		        WorkItem workitem = (WorkItem)ObjectReferenceUtils.getPersistable(workItemOid, false);
		        ActivityNodeInfo nodeDef = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
		        // If the node has no definition or customized tabs are off, modifiedNmActions
		        // stays empty and the returned menu has no entries.
		        if (nodeDef != null && nodeDef.getActivityNodeDef().customizedTaskTab().enabled()) {
		        	TaskTab[] taskTabs = nodeDef.getActivityNodeDef().customizedTaskTab().tabs();
		        	for (TaskTab tab : taskTabs) {
		            	
		            	// Only tabs whose name equals taskTabName contribute, and entries appear
		            	// in the order of pboActions.
		            	if (tab.name().equals(taskTabName)) {
			            	for(ActionComponent action : tab.pboActions()) {
			            		 String actionName = action.name();
			                     String type = action.objectType();
			                     
			                 	 JSONArray checkJason=new JSONArray();
			                 	JSONArray jsonArray=null;
			                	// An objectType that parses as a JSON array marks the entry as a
			                	// sub-model, e.g. [{"name":"a","type":"t"}]. Any other string
			                	// throws, leaves jsonArray null and is treated as a plain action.
			                	try {jsonArray = new JSONArray(type);}
		                    	
			                	catch (JSONException e) {
					
								log.debug(actionName+" is not submodel");
							}

			                	 if (jsonArray != null) 
			                	 { 
			                	 // The sub-model is looked up by the action's name. The true flag
			                	 // adds it to the top-level list before its contents are filled.
			                	 createJSONArray(actionName, type, modifiedNmActions, modelNameMap, modelNameMap.get(actionName), map,true);
		 		            	}
		                 	else
		                 	{
		                     // Built the same way as the keys stored in the map during collection,
		                     // so a tab entry matches only an action with the same name and type.
		                     String key = action.name() + "&" + action.objectType();
		                     if (map.containsKey(key)) {
		                    	 NmAction nmAction = map.get(key);
		                    	 modifiedNmActions.add(nmAction);
		                     } else {
		                        if (log.isDebugEnabled())
		                            log.debug("key ::" + key + " not present in the map");
		                    }
		                 	}
		            	}
		            }
		        }
		        }
		        
		        // Replaces the emptied action list of the clone with the tab's selection.
		        returnActionModel.setActions(modifiedNmActions);
	        }
	        else
	        {
	        	//if tabId is null, show all actionModels as it is.
	        	ArrayList modifiedNmActions=new ArrayList();
		        // Everything is kept in its original order. A null NmAction is still added, only
		        // without a context object.
		        for(int i=0;i<nmActions.size();i++)
		        {
		        	Object val=nmActions.get(i);

			      	if (val instanceof NmAction) 
			      	{
			      		NmAction nmAction = (NmAction)val;
			      		if(nmAction != null) {
			      			nmAction.setContextObject(nmObject.getOid());
			      		}
			      		modifiedNmActions.add(nmAction);
		      		}
	      		
	      			if (val instanceof NmHTMLActionModel)
	      			{
	      				NmHTMLActionModel model=(NmHTMLActionModel)val;
	      				// The two-argument copyModel copies nested sub-models without indexing
	      				// them.
	      				model = copyModel(nmObject,model);
	      				modifiedNmActions.add(model);
	      			} 	            	
					
				}
		        returnActionModel.setActions(modifiedNmActions);
	        }
	        

			return returnActionModel;
		}
		catch(Exception e)
		{
			// Any failure, including JSON parsing, casting or work-item lookup, reaches the caller
			// as a WTException.
			throw new WTException(e);
		}
	}
	
	/**
	 * Walks a JSON description and fills addModel from it. Each element needs "name" and "type",
	 * or getString throws and the JSONException propagates. A type that parses as a JSON array
	 * names a nested sub-model: it is taken from modelNameMap, added to addModel, and filled by
	 * recursing with flag false, so only the top call adds a model to modifiedActions. Any other
	 * type is an action key looked up in map.
	 */
	private void createJSONArray(String actionNameOriginal, String type, ArrayList modifiedActions, 
			HashMap<String, NmHTMLActionModel> modelNameMap, NmHTMLActionModel addModel,HashMap<String, NmAction> map, boolean flag) throws WTException, JSONException
	{
		if(flag)
			modifiedActions.add(addModel);
		JSONArray jsonArray = new JSONArray(type);
        for (int i = 0; i < jsonArray.length(); i++) 
        {
	    		// Each array element is cast to JSONObject, so the array must hold objects only.
	    		JSONObject jsonObj=(JSONObject)jsonArray.get(i);
	    		String actionName=jsonObj.getString("name");
	    		String actionType=jsonObj.getString("type");
	    		JSONArray checkJason=null;
	    		try{
	    			checkJason = new JSONArray(actionType);
	    		}catch (JSONException e)
	    		{
	    			// Here a failed parse only means the entry is a plain action, and the message
	    			// goes to standard output rather than the logger.
	    			System.out.println(actionName+" is not submodel");
	    		}
	    		if(checkJason!=null)
	    		{
	    			NmHTMLActionModel subModel = modelNameMap.get(actionName);
	    			addModel.add(subModel);
	    			createJSONArray(actionName, actionType, modifiedActions, modelNameMap, subModel, map, false);
	    		}
	    		else
	    		{
	    			// If the sub-model's action list is null, the plain action is skipped.
	    			ArrayList list = addModel.getActions();
	    			if(list!=null)
	    			{	       	    
	    				String key=actionName+"&"+actionType;
	    				// Unknown keys are only logged, so a misconfigured action name or type
	    				// quietly drops that entry.
	    				if(map.containsKey(key))
	    				{
	    					NmAction nmAction=map.get(key);
	    					list.add(nmAction);
	       	    			}
	    				else
	    				{
	    					if(log.isDebugEnabled())
	    						log.debug("key ::"+key+" not present in the map");
	    				}
	    			}            	    	
	    		}            			
	    	}
            	
	}
	
	 /**
     * copy the actionModel to new actionModel(first level)
     *
     */
	private NmHTMLActionModel copyModel(NmObject nmObject,NmHTMLActionModel model, HashMap<String, NmAction> map, HashMap<String, NmHTMLActionModel> modelNameMap) throws WTException
	{
		// Registers the sub-model, clones it with an empty action list, and re-adds its actions
		// with the context object set. Each action is also entered in map under its "name&type"
		// key. Nested sub-models are copied the same way, recursively, so the whole tree gets
		// indexed.
		NmHTMLActionModel copyModel = new NmHTMLActionModel();
		// The original model is stored, not the copy, so later changes through modelNameMap affect
		// the menu instances fetched from the service.
		modelNameMap.put(model.getName(), model);
		try
		{
			copyModel = (NmHTMLActionModel)model.clone();
			copyModel.setActions(new ArrayList());
			ArrayList subModelActions= model.getActions();
			//Creatnig a Actionmodel and copying its actoins into it
			ArrayList modifiedSubModelAcitons=new ArrayList();
			for(int j=0;j<subModelActions.size();j++)
			{
				Object val=subModelActions.get(j);
				if (val instanceof NmAction) 
				{
					NmAction nmAction = (NmAction)val;

					if(nmAction != null) {
						nmAction.setContextObject(nmObject.getOid());	//adding contextobject				
					}
					copyModel.addAction(nmAction);
					
					String actionType=nmAction.getType();
					String actionName=nmAction.getAction();
					String key=actionName+"&"+actionType;
					map.put(key, nmAction);	    		      		
				}
				if (val instanceof NmHTMLActionModel)
				{
					NmHTMLActionModel tempModel=(NmHTMLActionModel)val;
					copyModel.add(copyModel(nmObject, tempModel, map, modelNameMap));
				} 
			}
			return copyModel;
		}
		catch(Exception e)
		{
			// Failures in cloning or recursion are wrapped so the caller's own catch rethrows
			// them.
			throw new WTException(e);
		}
	}
	/**
     * copy the actionModel to new actionModel(rest of the levels)
     *
     */
	private NmHTMLActionModel copyModel(NmObject nmObject,NmHTMLActionModel model)
	{
		// Copies the model and its nested sub-models the same way, but without filling any index
		// maps.
		NmHTMLActionModel copyModel = new NmHTMLActionModel();
		try
		{
			copyModel = (NmHTMLActionModel)model.clone();
			copyModel.setActions(new ArrayList());
			ArrayList subModelActions = model.getActions();
			ArrayList modifiedSubModelAcitons=new ArrayList();
			for(int j=0;j<subModelActions.size();j++)
			{
				Object val=subModelActions.get(j);
				if (val instanceof NmAction) 
				{
					NmAction nmAction=(NmAction)val;
					if(nmAction!=null)
					{
						nmAction.setContextObject(nmObject.getOid());	//adding contextobject	
					}
					copyModel.addAction(nmAction);			
				}
				if (val instanceof NmHTMLActionModel)
				{
					copyModel.add(copyModel(nmObject, (NmHTMLActionModel) val));
				} 
			}		
		}
		catch(Exception e)
		{
			// Errors are only printed. The copy returned then holds whatever was added before the
			// failure, or is the blank model if the clone failed.
			e.printStackTrace();
		}
		return copyModel;
	}


}
