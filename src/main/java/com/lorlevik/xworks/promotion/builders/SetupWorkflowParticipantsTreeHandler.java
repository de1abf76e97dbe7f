/*
 * Supplies the tree's rows: the root rows are the configurable roles from the promotion notice
 * options, and the child rows are the principals assigned to each role. The options are read once,
 * in the constructor, and null options give an empty tree. Each role row is an NmSimpleOid whose
 * internal name is the role key, which the data utility turns back into a Role. getNodes fetches
 * the role-to-principal map on every call and gives each parent its member list.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.beans.TreeHandlerAdapter;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.annotation.RoleConfig;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import wt.project.Role;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

public class SetupWorkflowParticipantsTreeHandler extends TreeHandlerAdapter {
	private NmCommandBean clientData;

	private PromotionNoticeOptions options;

	public SetupWorkflowParticipantsTreeHandler(NmCommandBean clientData) {
		this.clientData = clientData;
		this.options = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);
	}

	@Override
	public List<Object> getRootNodes() throws WTException {
		List<Object> roles = new ArrayList<>();

		// With no options for this request, the tree has no rows.
		if (options == null) {
			return roles;
		}

		// add configured roles
		for (RoleConfig roleConfig : options.setupRoles()) {
			// Roles that are not configurable get no row.
			if (roleConfig.configurable()) {
				Role role = Role.toRole(roleConfig.role());

				NmSimpleOid oid = new NmSimpleOid();
				// The role key travels in the internal name, where the data utility's Role.toRole
				// reads it back.
				oid.setInternalName(role.toString());

				ResourceBundleKey descriptionRB = roleConfig.description();
				String description = WTMessage.getLocalizedMessage(descriptionRB.resourceBundle(), descriptionRB.key(),
						null, SessionHelper.getLocale());

				// The display type is set only for a non-blank localized description.
				if (StringUtils.isNotBlank(description)) {
					oid.setDisplayType(description);
				}

				roles.add(oid);
			}
		}

		return roles;
	}

	@Override
	public Map<Object, List> getNodes(List parents) throws WTException {
		// Members are found only when a key in this map equals the parent oid passed in.
		Map<NmSimpleOid, List<NmOid>> rolePrincipalMap = PromotionNoticeHelper.getRolePrincipalMap(clientData);

		Map<Object, List> resultMap = new HashMap<>();
		for (Object role : parents) {
			List<NmOid> principals = new ArrayList<>();

			if (role instanceof NmSimpleOid) {
				List<NmOid> members = rolePrincipalMap.get(role);
				if (members != null) {
					principals.addAll(members);
				}
			}

			// Every parent gets an entry, with an empty list when it is not a role or has no
			// mapped members.
			resultMap.put(role, principals);
		}

		return resultMap;
	}
}
