package com.lorlevik.xworks.playbox;

import java.net.MalformedURLException;

import wt.method.RemoteMethodServer;
import wt.services.ServiceFactory;
import wt.util.WTContext;

/**
 * <pre>
 * the helper entry of the plybox practice
 * </pre>
 */
public class PlayboxHelper {

    /**
     * The service is resolved once, when this class is loaded.
     */
    public final static PlayboxService service = (PlayboxService) ServiceFactory.getService(PlayboxService.class);

    /**
     * Invokes a method that takes no arguments.
     */
    public static Object invokeMethod(String className, String staticMethodName) throws Throwable {

        return service.invokeMethod(className, staticMethodName, new Class<?>[0], new Object[0]);
    }

    public static Object invokeMethod(String className, String staticMethodName, Class<?>[] argTypes, Object[] args) throws Throwable {

        return service.invokeMethod(className, staticMethodName, argTypes, args);
    }

    /**
     * login windchill for playbox
     * 
     * @param baseWindchillUrl
     *            windchill server url for example:
     *            <code>http://localhost/Windchill</code>
     * @param username
     *            windchill username
     * @param password
     *            windchill password
     * @throws MalformedURLException
     */
    public static void loginWindchill(String baseWindchillUrl, String username, String password) throws MalformedURLException {

        // The system properties are set before WTContext.init. The credentials are set on the
        // RemoteMethodServer, which is obtained only after init.
        System.setProperty("wt.server.codebase", baseWindchillUrl);
        System.setProperty("com.lorlevik.net.auth.user", username);
        System.setProperty("com.lorlevik.net.auth.password", password);
        WTContext.init(new String[0], false);
        RemoteMethodServer rms = RemoteMethodServer.getDefault();
        rms.setUserName(username);
        rms.setPassword(password);
    }

}
