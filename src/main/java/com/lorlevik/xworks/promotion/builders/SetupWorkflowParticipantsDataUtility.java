/*
 * Renders the cells of the workflow participant setup tree, turning each row datum into the value
 * for one column. A row is either a role, carried as an NmSimpleOid whose internal name is the
 * role key, or a principal, carried as an NmOid that references a user, group or organization.
 * getDataValue stores the session locale in a field and then dispatches on the column id to one
 * helper, and those helpers read that field, so they must be reached through getDataValue.
 * getColumnDescriptor makes the three icon columns 20 wide. The name column shows a principal's
 * full name only if the session user passes at least one of three access checks.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.descriptor.ColumnDescriptor;
import com.lorlevik.core.components.descriptor.ColumnDescriptorFactory;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;

import java.util.HashMap;
import java.util.Locale;

import org.apache.log4j.Logger;

import wt.access.AccessControlHelper;
import wt.access.AccessPermission;
import wt.fc.Persistable;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.log4j.LogR;
import wt.org.WTGroup;
import wt.org.WTOrganization;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.project.Role;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.workflow.engine.WfActivity;
import wt.workflow.work.WorkItem;

public class SetupWorkflowParticipantsDataUtility extends AbstractDataUtility {
	private static final Logger log = LogR.getLogger(SetupWorkflowParticipantsDataUtility.class.getName());

	/**
	 * Icon paths returned by getImage, one for each row kind.
	 */
	static final String ROLE_GIF = "netmarkets/images/role.gif";
	static final String USER_GIF = "netmarkets/images/user.gif";
	static final String GROUP_GIF = "netmarkets/images/group.gif";
	static final String ORG_GIF = "wtcore/images/orgwt.gif";
	static final String ADD_USER_GIF = "netmarkets/images/adduser.gif";
	static final String REMOVE_USER_GIF = "netmarkets/images/remove16x16.gif";

	/**
	 * Column ids; each one must equal an id configured by SetupWorkflowParticipantsTreeBuilder, or
	 * getDataValue returns null for that column.
	 */
	private static final String ROLE_MEMBER = "roleMemberOnSetupParticipants";	
	private static final String DESCRIPTION = "descriptionOnSetupParticipants";
	private static final String TEAM_MEMBER_IMAGE = "teamMemberImageOnSetupParticipants";
	private static final String INFO = "infoIconOnSetupParticipants";
	private static final String NMACTION = "xworksNmActionOnSetupParticipants";
	/**
	 * Resource bundle that holds the text shown in place of a principal's name when every access
	 * check fails.
	 */
	private static final String ACCESS_RESOURCE = "wt.access.accessResource";

	/**
	 * Shared across calls; getInfoIcon overwrites it for user and group rows and returns this same
	 * object after setting its icon.
	 */
	NmAction infoAction = null;

	/**
	 * Set on every getDataValue call and read by the helpers for localized role names,
	 * descriptions and actions.
	 */
	private Locale locale = null;

	@SuppressWarnings("rawtypes")
	@Override
	public Object getDataValue(String component_id, Object datum, ModelContext modelContext) throws WTException {
		log.debug(">> SetupWorkflowParticipantsDataUtility.getDataValue IN ");
		Object result = null;
		// Refreshed before the dispatch so each helper uses the locale of the current session.
		locale = SessionHelper.getLocale();

		// The object the page was opened for; only getComponentName uses it, to find a work item.
		NmOid oid = (NmOid) modelContext.getNmCommandBean().getActionOid();
		// A column id that matches none of these branches leaves the result null.
		if (ROLE_MEMBER.equals(component_id)) {
			result = getComponentName(datum, oid);
		} else if (TEAM_MEMBER_IMAGE.equals(component_id)) {
			result = getImage(datum);
		} else if (DESCRIPTION.equals(component_id)) {
			result = getDescription(datum);
		} else if (INFO.equals(component_id)) {
			result = getInfoIcon(datum);
		} else if (NMACTION.equals(component_id)) {
			result = getNmAction(datum, modelContext);
		}

		log.debug(">> SetupWorkflowParticipantsDataUtility.getDataValue OUT ");
		return result;
	}

	@Override
	public ColumnDescriptor getColumnDescriptor(String componentId, ModelContext mc) {
		// The image, info and action columns share one setup: an icon column 20 wide; any other id
		// goes to the superclass.
		if (TEAM_MEMBER_IMAGE.equals(componentId)) {
			ColumnDescriptor cd = ColumnDescriptorFactory.getInstance().newIconColumn(mc.getDescriptor());
			cd.setWidth(20);
			return cd;
		} else if (INFO.equals(componentId)) {
			ColumnDescriptor cd = ColumnDescriptorFactory.getInstance().newIconColumn(mc.getDescriptor());
			cd.setWidth(20);
			return cd;
		} else if (NMACTION.equals(componentId)) {
			ColumnDescriptor cd = ColumnDescriptorFactory.getInstance().newIconColumn(mc.getDescriptor());
			cd.setWidth(20);
			return cd;
		}
		return super.getColumnDescriptor(componentId, mc);
	}

	/**
	 * Role rows get the role's localized display name; principal rows get the full name, a
	 * localized placeholder, or the login name, in that order of fallback.
	 */
	private TextDisplayComponent getComponentName(Object datum, NmOid actionOid) throws WTException {
		log.debug(">> SetupWorkflowParticipantsDataUtility.getComponentName IN ");
		log.debug("datum :: " + datum);
		TextDisplayComponent result = new TextDisplayComponent(ROLE_MEMBER);
		String componentName = "";

		if (datum instanceof NmSimpleOid) {
			NmSimpleOid nmSimpleOid = (NmSimpleOid) datum;// role column
			// The internal name holds the role key, which is converted back into a Role here.
			Role parentRole = (Role) Role.toRole(nmSimpleOid.getInternalName());
			componentName = parentRole.getDisplay(locale);

		} else if (datum instanceof NmOid) {
			NmOid nmOid = (NmOid) datum;
			WTPrincipalReference principalRef = (WTPrincipalReference) nmOid.getWtRef();
			WTPrincipal prin = (WTPrincipal) principalRef.getObject();
			log.debug(">>principalRef::" + principalRef);
			log.debug(">>principalRef name::" + principalRef.getFullName());

			Persistable p = (Persistable) actionOid.getWtRef().getObject();

			boolean isProjAdmin = false;
			boolean hasReadAccess = false;
			boolean isSAdmin = false;

			WfActivity wfa = null;
			WorkItem workItem = null;

			WTUser sessionUser = (WTUser) SessionHelper.getPrincipal();

			// The project administrator check runs only when the page object is a WorkItem: its
			// source is the WfActivity, and the check is made against that activity's container.
			if (p instanceof WorkItem) {
				workItem = (WorkItem) p;
				wfa = (WfActivity) workItem.getSource().getObject();
				isProjAdmin = WTContainerHelper.service.isAdministrator(wfa.getContainerReference(), sessionUser);
			}
			// Checks READ permission on the principal object itself.
			hasReadAccess = AccessControlHelper.manager.hasAccess(prin, AccessPermission.READ);
			isSAdmin = isSiteAdmin(sessionUser);
			log.debug(">>isProjAdmin::" + isProjAdmin);
			log.debug(">>hasReadAccess::" + hasReadAccess);
			log.debug(">>isSAdmin::" + isSAdmin);

			// Passing any one check is enough; for example, a user who is neither project nor site
			// administrator and lacks read access gets the placeholder text.
			if (!isProjAdmin && !hasReadAccess && !isSAdmin) {
				componentName = WTMessage.getLocalizedMessage(ACCESS_RESOURCE, "18", null, locale);
			} else {
				componentName = principalRef.getFullName();
			}
			// An empty full name falls back to the login name; this also replaces an empty
			// placeholder message.
			if (componentName == null || componentName.equals("")) {
				componentName = principalRef.getName();
			}
		}
		log.debug("Component Name :: " + componentName);
		result.setValue(componentName);
		log.debug(">> SetupWorkflowParticipantsDataUtility.getComponentName OUT ");
		return result;
	}

	/**
	 * Returns true only when a site-level exchange container exists and the user administers it;
	 * with no such container it returns false.
	 */
	private Boolean isSiteAdmin(WTUser user) throws WTException {

		WTContainerRef siteContainerRef = WTContainerHelper.service.getExchangeRef();
		if (siteContainerRef != null) {
			// If Administrator for current site container
			return WTContainerHelper.service.isAdministrator(siteContainerRef, user);
		}
		return false;

	}

	/**
	 * Returns null, meaning no icon, for a principal of any other type and for a datum that is not
	 * an oid.
	 */
	private IconComponent getImage(Object datum) throws WTException {
		log.debug(">> SetupWorkflowParticipantsDataUtility.getImage IN ");
		if (datum instanceof NmSimpleOid) {
			return new IconComponent(ROLE_GIF);
		} else if (datum instanceof NmOid) {
			NmOid oid = (NmOid) datum;
			if (oid.getRefObject() instanceof WTUser) {
				return new IconComponent(USER_GIF);
			}
			if (oid.getRefObject() instanceof WTOrganization) {
				return new IconComponent(ORG_GIF);
			}
			if (oid.getRefObject() instanceof WTGroup) {
				return new IconComponent(GROUP_GIF);
			}
		}
		log.debug(">> SetupWorkflowParticipantsDataUtility.getImage OUT ");
		return null;
	}

	/**
	 * Users keep an empty description; organizations and groups use their own description, and
	 * roles use their localized long description.
	 */
	private TextDisplayComponent getDescription(Object datum) throws WTException {
		log.debug(">> SetupWorkflowParticipantsDataUtility.getDescription IN ");
		TextDisplayComponent result = new TextDisplayComponent(DESCRIPTION);

		if (datum instanceof NmSimpleOid) {
			NmSimpleOid nmSimpleOid = (NmSimpleOid) datum;
			Role role = (Role) Role.toRole(nmSimpleOid.getInternalName());
			result.setValue(role.getLongDescription(locale));
		} else if (datum instanceof NmOid) {
			NmOid oid = (NmOid) datum;
			String desc = "";
			if (oid.getRefObject() instanceof WTOrganization)
				desc = (((WTOrganization) oid.getRefObject()).getDescription());
			if (oid.getRefObject() instanceof WTGroup)
				desc = (((WTGroup) oid.getRefObject()).getDescription());
			result.setValue(desc);
		}

		log.debug(">> SetupWorkflowParticipantsDataUtility.getDescription OUT ");
		return result;
	}

	/**
	 * Roles and organizations get no info icon; users and groups get the object view action with
	 * the details icon.
	 */
	private Object getInfoIcon(Object datum) throws WTException {
		log.debug(">> SetupWorkflowParticipantsDataUtility.getInfoIcon IN ");
		if (datum instanceof NmSimpleOid) {
			return null;
		} else if (datum instanceof NmOid) {
			NmOid oid = (NmOid) datum;
			if (oid.getRefObject() instanceof WTOrganization) {
				return null;
			}
			if ((oid.getRefObject() instanceof WTUser) || (oid.getRefObject() instanceof WTGroup)) {
				infoAction = NmActionServiceHelper.service.getAction("object", "view", locale, null);
			}
			infoAction.setIcon("details.gif");
			return infoAction;
		}
		log.debug(">> SetupWorkflowParticipantsDataUtility.getInfoIcon OUT ");
		return null;
	}

	/**
	 * Role rows get the add-user action and principal rows the remove-user action, each with an
	 * empty parameter map; any other datum yields null.
	 */
	private Object getNmAction(Object datum, ModelContext modelContext) throws WTException {
		log.debug(">> SetupWorkflowParticipantsDataUtility.getNmAction IN ");
		NmAction nmAction = null;
		log.debug("WorkItem is not Completed, hence showing actions");

		if (datum instanceof NmSimpleOid) {
			nmAction = NmActionServiceHelper.service.getAction("promotionNotice", "addUserToRole", locale, null);
			HashMap params = new HashMap();
			nmAction.setParams(params);
		} else if (datum instanceof NmOid) {
			nmAction = NmActionServiceHelper.service.getAction("promotionNotice", "removeUserFromRole", locale, null);
			HashMap params = new HashMap();
			nmAction.setParams(params);
		}
		log.debug(">> SetupWorkflowParticipantsDataUtility.getNmAction OUT ");
		return nmAction;
	}
}
