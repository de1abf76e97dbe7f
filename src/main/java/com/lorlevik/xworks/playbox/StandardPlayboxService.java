/*
 * Server-side service that lets a site administrator run a public method on a fresh instance of a
 * hot-swap class. invokeMethod checks the session principal and obtains the current version of the
 * class through HotSwapClassLoader.getClassFromCache. It then creates an instance with the
 * no-argument constructor and hands it to the private overload, which looks the method up and
 * invokes it.
 */
package com.lorlevik.xworks.playbox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.lorlevik.xworks.windchill.util.WTPrincipalUtils;

import wt.services.StandardManager;
import wt.session.SessionHelper;
import wt.util.WTException;

public class StandardPlayboxService extends StandardManager implements PlayboxService {

    private static final long serialVersionUID = 4648431149049215517L;

    public static StandardPlayboxService newStandardPlayboxService() throws WTException {

        StandardPlayboxService service = new StandardPlayboxService();
        // Runs the StandardManager initialize step before the instance is returned.
        service.initialize();
        return service;
    }

    @Override
    public Object invokeMethod(String className, String methodName, Class<?>[] argTypes, Object[] args) throws Throwable {

        if (!WTPrincipalUtils.isSiteAdministrator(SessionHelper.getPrincipal())) {
            throw new WTException("Only a site administrator may invoke methods through the playbox");
        }
        Class<?> clazz = HotSwapClassLoader.getClassFromCache(className);
        // Needs an accessible no-argument constructor; the method is then called on this instance
        // even when it is static.
        Object instance = clazz.newInstance();
        return invokeMethod(instance, methodName, argTypes, args);
    }

    private Object invokeMethod(Object instance, String methodName, Class<?>[] argTypes, Object[] args) throws Throwable {

        if (instance == null) {
            throw new NullPointerException("instance cannot be null!");
        }
        Class<?> clazz = instance.getClass();
        Method method = null;
        try {
            // getMethod finds only public methods, including inherited ones, and argTypes must
            // match the declared parameter types exactly.
            method = clazz.getMethod(methodName, argTypes);
        } catch (SecurityException | NoSuchMethodException e) {
            throw e;
        }
        try {
            Object result = method.invoke(instance, args);
            return result;
        } catch (IllegalArgumentException | IllegalAccessException e) {
            throw e;
        } catch (InvocationTargetException e) {
            // The method's own exception reaches the caller instead of the reflection wrapper; the
            // wrapper is thrown only when it has no cause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            } else {
                throw e;
            }
        }
    }

}
