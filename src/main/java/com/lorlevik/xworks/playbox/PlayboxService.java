package com.lorlevik.xworks.playbox;

import wt.method.RemoteInterface;

/**
 * <pre>
 * purpose for invoking methods from a winchill plain class freely in the server http stage
 * </pre>
 */
@RemoteInterface
public interface PlayboxService {

    /**
     * creates an instance of the class and invokes the named public method on it; only for site administrators
     * 
     * @param className
     *            a windchill plain class name, the format like
     *            <code>ext.ptc.xworks.playbox.SampleClass</code>, in a package
     *            listed in <code>com.lorlevik.xworks.hotswap.package</code>
     * @param staticMethodName
     *            the name of a public method in the class
     * @param argTypes
     *            the parameter types of the method
     * @param args
     *            the arguments passed to the method
     * @return the result of the method, null if the method returns nothing
     * @throws <code>java.lang.NoSuchMethodException</code>&nbsp;if the method
     *           not found
     */
    public Object invokeMethod(String className, String staticMethodName, Class<?>[] argTypes, Object[] args) throws Throwable;

}
