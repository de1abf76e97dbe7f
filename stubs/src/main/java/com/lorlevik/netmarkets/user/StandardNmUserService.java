// Stand-in for Windchill's com.lorlevik.netmarkets.user.StandardNmUserService: principal search through the organization services.
package com.lorlevik.netmarkets.user;

import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerRef;
import wt.org.OrganizationServicesHelper;
import wt.org.OrganizationServicesManager;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTRolePrincipal;
import wt.project.Role;
import wt.util.WTException;

public class StandardNmUserService implements NmUserService {

	public static StandardNmUserService newStandardNmUserService() {
		return new StandardNmUserService();
	}

	@SuppressWarnings("rawtypes")
	public Set findPrincipals(PrincipalSearchType[] searchTypes, WTContainer container, Integer maxCount,
			SearchCriteria criteria, SearchResultFilter filter, String[] serviceNames) throws WTException {
		Set<Object> result = new LinkedHashSet<Object>();
		if (searchTypes == null || criteria == null) {
			return result;
		}
		int limit = maxCount == null ? Integer.MAX_VALUE : maxCount.intValue();
		boolean includeDisabled = filter != null && filter.includeDisabled;
		OrganizationServicesManager manager = OrganizationServicesHelper.manager;
		for (PrincipalSearchType type : searchTypes) {
			switch (type) {
			case User:
				if (criteria.userName != null) {
					addAll(result, manager.findLikeUsers("name", criteria.userName, null), includeDisabled, limit);
				} else if (criteria.userFullName != null) {
					addAll(result, manager.findLikeUsers("fullName", criteria.userFullName, null), includeDisabled,
							limit);
				}
				break;
			case Group:
				if (criteria.groupName != null) {
					addAll(result, manager.findLikeGroups(criteria.groupName, null), includeDisabled, limit);
				}
				break;
			case Organization:
				if (criteria.orgName != null) {
					addAll(result, manager.findLikeOrganizations("name", criteria.orgName, null, includeDisabled),
							includeDisabled, limit);
				}
				break;
			case RolePrincipal:
				String pattern = criteria.rolePrincipalName != null ? criteria.rolePrincipalName : criteria.roleName;
				if (pattern != null && container != null) {
					addRolePrincipals(result, pattern, container, limit);
				}
				break;
			default:
				break;
			}
		}
		return result;
	}

	private static void addAll(Set<Object> result, Enumeration<? extends WTPrincipal> found, boolean includeDisabled,
			int limit) {
		while (found.hasMoreElements() && result.size() < limit) {
			WTPrincipal principal = found.nextElement();
			if (includeDisabled || !principal.isDisabled()) {
				result.add(principal);
			}
		}
	}

	private static void addRolePrincipals(Set<Object> result, String pattern, WTContainer container, int limit)
			throws WTException {
		Pattern regex = wildcard(pattern);
		WTContainerRef containerRef = WTContainerRef.newWTContainerRef(container);
		Locale locale = Locale.getDefault();
		for (Role role : Role.getRoleSet()) {
			if (result.size() >= limit) {
				return;
			}
			if (!regex.matcher(role.toString()).matches() && !regex.matcher(role.getDisplay(locale)).matches()) {
				continue;
			}
			WTRolePrincipal rolePrincipal = OrganizationServicesHelper.manager.getRolePrincipal(role.toString(),
					containerRef, true, locale);
			if (rolePrincipal != null) {
				result.add(WTPrincipalReference.newWTPrincipalReference(rolePrincipal));
			}
		}
	}

	private static Pattern wildcard(String pattern) {
		StringBuilder sb = new StringBuilder();
		for (String part : pattern.split("\\*", -1)) {
			if (sb.length() > 0 || pattern.startsWith("*")) {
				sb.append(".*");
			}
			sb.append(Pattern.quote(part));
		}
		return Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE);
	}
}
