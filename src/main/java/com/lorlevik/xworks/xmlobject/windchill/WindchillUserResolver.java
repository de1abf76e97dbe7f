/*
 * Looks up Windchill users for the attribute layer in one of two ways: by name, across every
 * directory service the organization manager reports, or by a distinguished name cut from the
 * front of a possibly suffixed string. Both lookups cast the principal found to WTUser. Both log
 * any WTException and rethrow it wrapped in a ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.UserResolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.org.DirectoryContextProvider;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipal;
import wt.org.WTUser;
import wt.util.WTException;

public class WindchillUserResolver implements UserResolver {
    
    /**logger**/
    private static final Logger logger = Logger.getLogger(WindchillUserResolver.class);
    /**
     * Group 1 captures the leading run of characters that are neither ':' nor '@'. Any following
     * ":x@y" segments are matched but not captured, so "cn=a,o=b:svc@host" yields "cn=a,o=b".
     */
    private static final Pattern USER_DN_PATTERN = Pattern.compile("([^\\:@]+)(?:\\:(?:[^\\:@]+)@(?:[^\\:@]+))*");

    @Override
    public WTUser getUser(String username) {

        try {
            String[] dirServiceNames = OrganizationServicesHelper.manager.getDirectoryServiceNames();
            DirectoryContextProvider dcp = OrganizationServicesHelper.manager.newDirectoryContextProvider(
                dirServiceNames, null);
            @SuppressWarnings("deprecation")
            WTPrincipal user = OrganizationServicesHelper.manager.getUser(username, dcp);
            return (WTUser) user;
        } catch (WTException e) {
            logger.error("Cannot get WTUser by name:" + username, e);
            throw new ConfigurationException(e);
        }
        
        
    }

    @Override
    public WTUser getUserByDN(String userDN) {

        // A null, empty or whitespace-only DN returns null without touching the directory.
        if (StringUtils.isBlank(userDN))
        {
            return null;
        }
        
        try
        {
            final Matcher matcher = USER_DN_PATTERN.matcher(userDN);
            // Because find() is used, a match fails only when the string has no character other
            // than ':' or '@', for example "::@".
            if (!matcher.find())
            {
                throw new ConfigurationException("cannot found a user by dn:" + userDN);
            }
            String dn = matcher.group(1);
            WTPrincipal user = OrganizationServicesHelper.manager.getPrincipalByDN(dn);
            return (WTUser) user;
        }
        catch (WTException e)
        {
            logger.error("Cannot get WTUser by DN:" + userDN, e);
            throw new ConfigurationException(e);
        }

    }
}
