// Stand-in for Windchill's com.lorlevik.netmarkets.user.NmUserService: principal search of the web layer (users, groups, organizations, role principals).
package com.lorlevik.netmarkets.user;

import java.io.Serializable;
import java.util.Set;

import wt.inf.container.WTContainer;
import wt.util.WTException;

public interface NmUserService {

	enum PrincipalSearchType {
		User, Group, Organization, RolePrincipal
	}

	/** What to search for: name patterns ('*' wildcards) per principal kind. */
	class SearchCriteria implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName;
		public String userFullName;
		public String groupName;
		public String orgName;
		public String roleName;
		public String rolePrincipalName;
		/** Internal group kinds to include (kept for callers; every group is searched). */
		public String[] groupInternalGroups;
	}

	/** Which found principals to keep. */
	class SearchResultFilter implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean includeDisabled;
	}

	/**
	 * Users, groups and organizations are returned as principals, role principals as WTPrincipalReferences; at most
	 * maxCount results (null: no limit).
	 */
	@SuppressWarnings("rawtypes")
	Set findPrincipals(PrincipalSearchType[] searchTypes, WTContainer container, Integer maxCount,
			SearchCriteria criteria, SearchResultFilter filter, String[] serviceNames) throws WTException;
}
