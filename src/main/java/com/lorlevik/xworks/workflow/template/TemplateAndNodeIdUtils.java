/*
 * Pulls a template or node identifier out of a marker written as an HTML-style comment in the
 * description text of workflow process templates and activity templates. Each overload resolves a
 * work item, activity, process or object reference to the matching template object, reads its
 * description and passes it to the shared regex extractor. Lookups run with access enforcement
 * switched off, and each method restores the setting it found in a finally block, so nested calls
 * such as a reference overload delegating to the work item overload unwind correctly. The
 * template-id overloads log Windchill exceptions and return null, while the node-id overloads let
 * them propagate. Both reference overloads throw ConfigurationException when the referenced object
 * is neither a work item nor an activity.
 */
package com.lorlevik.xworks.workflow.template;

import com.lorlevik.xworks.ConfigurationException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.definer.WfTemplateObject;
import wt.workflow.engine.WfActivity;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

/**
 * 从WTObject，WfProcess等对象取得TemplateId
 *
 */
public class TemplateAndNodeIdUtils {

	private static final Logger logger = Logger.getLogger(TemplateAndNodeIdUtils.class);
	
	/**
	 * Matches "<!--", optional spaces, "//", then either TEMPLATE_ID= or NODE_ID=, and captures a
	 * run of word characters, hyphens and dots followed by optional spaces and "-->". For example,
	 * "<!-- //TEMPLATE_ID=ECN_Review -->" captures "ECN_Review". Either key matches the same way,
	 * so the key itself is not reported.
	 */
	private static final Pattern TEMPLATE_NODE_ID = Pattern.compile("<!--[ ]*//(?:TEMPLATE_ID|NODE_ID)=([\\w\\-\\.]+)[ ]*-->");
	
	/**
	 * Returns the value of the first marker found anywhere in the text. Null, empty or
	 * whitespace-only input and text with no marker all give null. Because both keys match, a
	 * description carrying both markers yields whichever one appears first.
	 */
	public static String getTemplateOrNodeId(String desc) {
		if(StringUtils.isBlank(desc)) {
			return null;
		}
		Matcher matcher = TEMPLATE_NODE_ID.matcher(desc);
		if(matcher.find()) {
			return matcher.group(1);
		}
		return null;
	}
	
	public static String getTemplateId(ObjectReference objectRef) {
		if(objectRef == null) {
			return null;
		}
		// setAccessEnforced returns the previous state, which is kept so the finally block can
		// restore exactly that state rather than forcing it back on.
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try{
			Persistable object = objectRef.getObject();
			if(object == null) {
				return null;
			}
			if(object instanceof WorkItem) {
				// The delegate switches access off and restores it itself, so this call nests
				// inside the outer setting without disturbing it.
				return getTemplateId((WorkItem) object);
			}
			if(object instanceof WfActivity) {
				WfActivity activity = (WfActivity) object;
				WfProcessTemplate template = (WfProcessTemplate)activity.getParentProcess().getTemplate().getObject();
				return getTemplateOrNodeId(template.getDescription());
			}
		}
		catch(WTRuntimeException | WTException e) {
			logger.warn("Exception when try to get template id", e);
			return null;
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
		// Reached only when the object is neither a WorkItem nor a WfActivity. The finally block
		// has already restored access by this point.
		throw new ConfigurationException("Cannot get Workflow template ID by " + objectRef);
	}
	
	public static String getTemplateId(WorkItem workitem) {
		if(workitem == null) {
			return null;
		}
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try{
			// The template id comes from the parent process's template, not from the activity's
			// own template, which getNodeId reads.
			WfActivity activity = (WfActivity)workitem.getSource().getObject();
			if(activity == null) {
				return null;
			}
			WfProcessTemplate template = (WfProcessTemplate)activity.getParentProcess().getTemplate().getObject();
			return getTemplateOrNodeId(template.getDescription());
		}
		catch(WTRuntimeException | WTException e) {
			logger.warn("Exception when try to get template id", e);
			return null;
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}
	
	/**
	 * The process must not be null, since there is no guard here. Only WTRuntimeException is
	 * caught.
	 */
	public static String getTemplateId(WfProcess process) {
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try{
			WfProcessTemplate template = (WfProcessTemplate)process.getTemplate().getObject();
			return getTemplateOrNodeId(template.getDescription());
		}
		catch(WTRuntimeException e) {
			logger.warn("Exception when try to get template id", e);
			return null;
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}
	
	public static String getTemplateId(WfActivity activity) {
		if(activity ==null) {
			return null;
		}
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try{
			WfProcessTemplate template = (WfProcessTemplate)activity.getParentProcess().getTemplate().getObject();
			return getTemplateOrNodeId(template.getDescription());
		}
		catch(WTRuntimeException | WTException e) {
			logger.warn("Exception when try to get template id", e);
			return null;
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}
	
	/**
	 * Reads the activity's own assigned-activity template, so this returns the per-node marker.
	 * Windchill exceptions are not caught here and reach the caller.
	 */
	public static String getNodeId(WorkItem workitem) {
		if(workitem == null) {
			return null;
		}
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try{
			WfActivity activity = (WfActivity)workitem.getSource().getObject();
			WfAssignedActivityTemplate template = (WfAssignedActivityTemplate)activity.getTemplate().getObject();
			String desc = template.getDescription();
			return getTemplateOrNodeId(desc);
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}
	
	public static String getNodeId(ObjectReference objectRef) {
		if(objectRef == null) {
			return null;
		}
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try{
			Persistable object = objectRef.getObject();
			if(object == null) {
				return null;
			}
			if(object instanceof WorkItem) {
				return getNodeId((WorkItem) object);
			}
			if(object instanceof WfActivity) {
				return getNodeId((WfActivity) object);
			}
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
		throw new ConfigurationException("Cannot get WfActivity Node ID by " + objectRef);
	}
	
	/**
	 * Does not change access enforcement, so it runs under whatever setting the caller has. From
	 * getNodeId(ObjectReference), that is the disabled setting.
	 */
	public static String getNodeId(WfActivity activity) {
		WfTemplateObject template = (WfTemplateObject)activity.getTemplate().getObject();
		String desc = template.getDescription();
		return getTemplateOrNodeId(desc);
	}
	
}
