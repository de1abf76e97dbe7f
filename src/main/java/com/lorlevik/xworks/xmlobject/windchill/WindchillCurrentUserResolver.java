/*
 * Gives the current user's identity as a string, taken from the session principal's reference.
 * Outside the method server it returns a fixed placeholder name.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.store.CurrentUserResolver;

import org.apache.log4j.Logger;

import wt.method.RemoteMethodServer;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.session.SessionHelper;
import wt.util.WTException;

public class WindchillCurrentUserResolver implements CurrentUserResolver {
    private static final Logger logger = Logger.getLogger(WindchillCurrentUserResolver.class);
    @Override
    public String getCurrentUser() {
        try {
            // Outside the method server no session exists, so a constant name is returned.
            if(!RemoteMethodServer.ServerFlag){
                return "MockUser_Non-Windchill";
            }
            WTPrincipal currentUser = SessionHelper.getPrincipal();
            WTPrincipalReference ref = WTPrincipalReference.newWTPrincipalReference(currentUser);
            // The principal reference's string form is returned, not the principal's display name.
            return ref.toString();
        }
        catch (WTException e) {
        	logger.error("Cannot get current user of Windchill",e);
            throw new ConfigurationException("Cannot get current user of Windchill",e);
        }
    }
}
