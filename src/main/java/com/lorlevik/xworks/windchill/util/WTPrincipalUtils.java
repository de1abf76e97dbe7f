/*
 * Looks up organizations, users and groups in the directory and checks whether a principal
 * administers the site or an organization. Name lookups first ask for an exact match and fall back
 * to a like-search on the name only when that returns nothing. Single-result methods take the
 * first like-match, while list methods take all of them. Without an explicit context, lookups
 * search every configured directory service with subtree scope through
 * getDirectoryContextProvider, which is built anew on each call. Organization-scoped overloads
 * resolve the organization with getOrganization and use it as the directory context.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.xworks.ConfigurationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import wt.inf.container.OrgContainer;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.org.DirectoryContextProvider;
import wt.org.OrganizationServicesHelper;
import wt.org.WTGroup;
import wt.org.WTOrganization;
import wt.org.WTPrincipal;
import wt.org.WTUser;
import wt.util.WTException;

public class WTPrincipalUtils {
    
    /**
     * Returns null when neither the exact lookup nor the like-search on the name attribute finds
     * an organization. With several like-matches, the one returned is whichever the enumeration
     * yields first.
     */
    public static WTOrganization getOrganization(String name) throws WTException {
        DirectoryContextProvider context = getDirectoryContextProvider();
        WTOrganization org = OrganizationServicesHelper.manager.getOrganization(name, context);
        if (org == null) {
            Enumeration orgs = OrganizationServicesHelper.manager.findLikeOrganizations("name", name, context, true);
            if (orgs.hasMoreElements()) {
                org = (WTOrganization) orgs.nextElement();
            }
        }
        return org;
    }
    
    /**
     * Exact matches win outright: if any are found, the like-search is skipped, so partial matches
     * are returned only when no exact match exists.
     */
    public static List<WTOrganization> getOrganizations(String name) throws WTException {
        DirectoryContextProvider context = getDirectoryContextProvider();
        Enumeration<WTOrganization> orgs = OrganizationServicesHelper.manager.getOrganizations(name, context);
        List<WTOrganization> result = new ArrayList<WTOrganization>();
        while(orgs.hasMoreElements()) {
            result.add(orgs.nextElement());
        }
        if (result.isEmpty()) {
            orgs = OrganizationServicesHelper.manager.findLikeOrganizations("name", name, context, true);
            while(orgs.hasMoreElements()) {
                WTOrganization org = orgs.nextElement();
                result.add(org);
            }
        }
        return result;
    }
    
    public static WTUser getUser(String username) throws WTException {
        DirectoryContextProvider context = getDirectoryContextProvider();
        return getUser(username, context);
    }
    
    /**
     * The organization found by name serves as the directory context for the user lookup.
     */
    public static WTUser getUser(String username, String organizationName) throws WTException {
         DirectoryContextProvider context = getOrganization(organizationName);
         return getUser(username, context);
    }
    
    /**
     * Resolves the user in the given context and falls back to the first like-match on the name
     * attribute. Returns null when neither finds one.
     */
    public static WTUser getUser(String username, DirectoryContextProvider dcp) throws WTException {
        WTUser user = OrganizationServicesHelper.manager.getUser(username, dcp);
        if (user == null) {
            Enumeration users = OrganizationServicesHelper.manager.findLikeUsers("name", username, dcp);
            if (users.hasMoreElements()) {
                user = (WTUser) users.nextElement();
            }
        }
        return user;
    }
    
    public static List<WTUser> getUsers(String username) throws WTException {
        DirectoryContextProvider context = getDirectoryContextProvider();
        Enumeration<WTUser> users = OrganizationServicesHelper.manager.getUsers(username, context);
        List<WTUser> result = new ArrayList<WTUser>();
        while(users.hasMoreElements()) {
            result.add(users.nextElement());
        }
        if (result.isEmpty()) {
            users = OrganizationServicesHelper.manager.findLikeUsers("name", username, context);
            while (users.hasMoreElements()) {
                result.add(users.nextElement());
            }
        }
        return result;
    }

    public static WTGroup getGroup(String groupName) throws WTException {
        DirectoryContextProvider context = getDirectoryContextProvider();
        return getGroup(groupName, context);
    }
    
    public static WTGroup getGroup(String groupName, String organizationName) throws WTException {
        DirectoryContextProvider context = getOrganization(organizationName);
        return getGroup(groupName, context);
    }
    
    /**
     * Unlike the user and organization searches, the group like-search takes a single name= filter
     * string built from groupName.
     */
    public static WTGroup getGroup(String groupName, DirectoryContextProvider context) throws WTException {
        WTGroup group = OrganizationServicesHelper.manager.getGroup(groupName, context);
        if (group == null) {
            Enumeration groups = OrganizationServicesHelper.manager.findLikeGroups("name=" + groupName, context);
            if (groups.hasMoreElements()) {
                group = (WTGroup) groups.nextElement();
            }
        }
        return group;
    }
    
    /**
     * Returns only exact matches; there is no like-search fallback, so the list may be empty.
     */
    public static List<WTGroup> getGroups(String groupName) throws WTException {
        DirectoryContextProvider context = getDirectoryContextProvider();
        Enumeration<WTGroup> groups = OrganizationServicesHelper.manager.getGroups(groupName, context);
        List<WTGroup> result = new ArrayList<WTGroup>();
        while(groups.hasMoreElements()) {
            result.add(groups.nextElement());
        }
        return result;
    }
    
    public static boolean isSiteAdministrator(WTPrincipal principal) throws WTException {
        // Administrator rights are checked against the exchange container reference.
        return WTContainerHelper.service.isAdministrator(WTContainerHelper.service.getExchangeRef(), principal);

    }
    
    /**
     * Only a WTUser is looked up for an organization container. Groups and other principals, and
     * users without an organization container, return false.
     */
    public static boolean isOrgAdministrator(WTPrincipal principal) throws WTException {
        if (!(principal instanceof WTUser)) {
          return false;
        }
        OrgContainer orgContainer = WTContainerHelper.service.getOrgContainer((WTUser) principal);
        if (orgContainer == null) {
          return false;
        }
        if ((WTContainerHelper.service.isOrgAdministrator(WTContainerRef.newWTContainerRef(orgContainer), principal))) {
          return true;
        }
        return false;
    }
      
    /**
     * Resolves the organization by exact name only, through the exchange container's context
     * provider rather than getDirectoryContextProvider. An unknown organization throws
     * ConfigurationException, while a known one without a container reference returns false.
     */
    public static boolean isOrgAdministrator(WTPrincipal principal, String organizationName) throws WTException {
        DirectoryContextProvider dcp = WTContainerHelper.service.getExchangeContainer().getContextProvider();
        WTOrganization org = OrganizationServicesHelper.manager.getOrganization(organizationName, dcp);
        if (org != null) {
          WTContainerRef orgRef = WTContainerHelper.service.getOrgContainerRef(org);
          if (orgRef != null) {
            if (WTContainerHelper.service.isOrgAdministrator(orgRef, principal)) {
              return true;
            }
            return false;
          } 
          return false;
        } 
        throw new ConfigurationException("Cannot get WTOrganization by name:" + organizationName);
    }
    
    
    /**
     * The scope array runs parallel to the service names, with one subtree entry per service. With
     * no services, both arrays are empty.
     */
    public static DirectoryContextProvider getDirectoryContextProvider() throws WTException {
        String[] services = OrganizationServicesHelper.manager.getDirectoryServiceNames();
        String[] searchScope = new String[services.length];
        Arrays.fill(searchScope, 0, searchScope.length, "subtree");
        DirectoryContextProvider context = OrganizationServicesHelper.manager.newDirectoryContextProvider(services, searchScope);
        return context;
    }
}
