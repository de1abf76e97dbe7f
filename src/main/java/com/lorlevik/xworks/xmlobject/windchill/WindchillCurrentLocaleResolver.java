/*
 * Returns the locale of the current session when running inside the method server, otherwise the
 * JVM default locale.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolver;

import java.util.Locale;

import org.apache.log4j.Logger;

import wt.method.RemoteMethodServer;
import wt.session.SessionHelper;
import wt.util.WTException;

public class WindchillCurrentLocaleResolver implements CurrentLocaleResolver {
    private static final Logger logger = Logger.getLogger(WindchillCurrentLocaleResolver.class);

    @Override
    public Locale getCurrentLocale() {
        // Only inside the method server is the session locale read; on failure the error is logged
        // and the JVM default is used instead.
        if(RemoteMethodServer.ServerFlag){
            try {
                return SessionHelper.getLocale();
            } catch (WTException e) {
            	logger.error("Exception when get current locale",e);
            }
        }
        return Locale.getDefault();
    }
}
