package com.lorlevik.xworks.integration.log;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.log4j.Logger;

import wt.log4j.LogR;

/**
 * Invoke the target service method.
 * 
 * <p><strong>Example</strong>: Name the target service class is <code>ServiceTest</code>,
 * and the method name is <code>public int update(String PartNo, String filePath)</code>, 
 * and the service already has audit log annotation marked in the method.<p>
 * 
 * So to invoked the target service method, 
 * <pre>
 * 	String partNo = "PartNo";
 * 	String filePath = "FilePath";
 * 
 * 	try {
 *	 	int result = ServiceInvoker.callService("com.lorlevik.xworks.integration.log.ServiceTest","update",new Class[]{String.class, String.class},new Object[]{partNo, filePath});
 *		// do something with the result
 * 	} catch (Throwable e) {
 *		// do something with the exception information
 * 	}
 * </pre>
 * 
 * <p>If the target service object was created by spring, 
 * and named, for example "targetService", in spring context,
 * 
 * So to invoked the target service method, 
 * <pre>
 * 	String partNo = "PartNo";
 * 	String filePath = "FilePath";
 * 
 * 	try {
 *		ServiceTest serviceTest = (ServiceTest)WTContext.getContext().getApplicationContext().getBean("targetService");
 *	 	int result = ServiceInvoker.callService(serviceTest,"update",new Class[]{String.class, String.class},new Object[]{partNo, filePath});
 *		// do something with the result
 * 	} catch (Throwable e) {
 *		// do something with the exception information
 * 	}
 * </pre>
 * 
 * <p><strong>Notice</strong>: the <code>ServiceTest</code> implement class must have 
 * a no-argument constructor, or there will be a instantiation exception.</p>
 * 
 * 
 *
 */
public class ServiceInvoker {

	private final static Logger logger = LogR.getLogger(ServiceInvoker.class.getName());
	
	/**
	 * Invoke the target service method with the service class name and 
	 * service method name. The target service method's arguments and value
	 * is also provided.
	 * 
	 * <p>Example:<pre>
	 * 
	 * String className = "com.lorlevik.xworks.TestServiceImpl";
	 * String methodName = "test";
	 * Class[] argsTypes = new Class[]{String.class, int.class};
	 * Object[] args = new Object[]{"TestString",1};
	 * 
	 * Object serviceResult = ServiceInvoker.callService(className, methodName, argsTypes, args);
	 * </pre>
	 * </p>
	 * @param className the name of the target service class
	 * @param methodName the name of the target service method
	 * @param argTypes target service method's arguments' type
	 * @param args the target service method's arguments' value
	 * @return the result object
	 * @throws Throwable
	 */
	public static <T> T callService(String className,
			String methodName, Class[] argTypes, Object[] args) throws Throwable {
		// This try covers only Class.forName. The ConfigurationExceptions thrown inside pass
		// straight out.
		try {
			Class<?> clazz = Class.forName(className);
			
			Method methodToCall = null;
			try {
				// getMethod matches public methods, inherited ones included, by exact parameter
				// types. A primitive parameter needs int.class, not Integer.class.
				methodToCall = clazz.getMethod(methodName, argTypes);
			} catch (NoSuchMethodException e) {
				throw new ConfigurationException("Cannot found method by name " + methodName + " in class " + className, e);
			} catch (SecurityException e) {
				throw new ConfigurationException("Cannot get method by name " + methodName + " in class " + className, e);
			}
			
			if (methodToCall == null) {
				throw new ConfigurationException("Method to call is null, Cannot found method by name " + methodName + " in class " + className);
			}
			
			// A static method runs with a null target, so no instance is created and no
			// no-argument constructor is needed.
			if (Modifier.isStatic(methodToCall.getModifiers())) {
				return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(null, methodToCall, args));
			}
			
			// A new service instance is created for every call, so no state carries over between
			// calls.
			Object serviceInstance = ObjectUtils.createNewInstance(clazz);
			
			return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(serviceInstance, methodToCall, args));
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException("Cannot found class " + className, e);
		}
	}
	
	/**
	 * Invoke the target service method with the service object and 
	 * service method name. The target service method's arguments and value
	 * is also provided.
	 * @param serviceInstance the target service object
	 * @param methodName the name of the target service method
	 * @param argTypes target service method's arguments' type
	 * @param args the target service method's arguments' value
	 * @return the result object
	 * @throws Throwable
	 */
	public static <T> T callService(Object serviceInstance,
			String methodName, Class[] argTypes, Object[] args) throws Throwable {

		// serviceInstance must not be null. getClass on null throws NullPointerException before
		// any lookup.
		Class<?> clazz = serviceInstance.getClass();
		String className = clazz.getName();
		
		Method methodToCall = null;
		try {
			methodToCall = clazz.getMethod(methodName, argTypes);
		} catch (NoSuchMethodException e) {
			throw new ConfigurationException("Cannot found method by name " + methodName + " in class " + className, e);
		} catch (SecurityException e) {
			throw new ConfigurationException("Cannot get method by name " + methodName + " in class " + className, e);
		}
		
		if (methodToCall == null) {
			throw new ConfigurationException("Method to call is null, Cannot found method by name " + methodName + " in class " + className);
		}
		
		if (Modifier.isStatic(methodToCall.getModifiers())) {
			return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(serviceInstance, methodToCall, args));
		}

		return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(serviceInstance, methodToCall, args));
	}
	
	/**
	 * Invoke the target service method with the service class name and 
	 * service method name. The target service method's arguments and value
	 * is also provided.
	 * 
	 * <p>Example:<pre>
	 * 
	 * String className = "com.lorlevik.xworks.TestServiceImpl";
	 * String methodName = "test";
	 * Object[] args = new Object[]{"TestString",1};
	 * 
	 * Object serviceResult = ServiceInvoker.callService(className, methodName, args);
	 * </pre>
	 * </p>
	 * @param className
	 * @param methodName
	 * @param args
	 * @return the result object
	 * @throws Throwable
	 */
	public static <T> T callService(String className, String methodName,
			Object[] args) throws Throwable {
		try {
			Class<?> clazz = Class.forName(className);
			
			// getMethods also returns inherited public methods, so a name declared in a superclass
			// or interface counts too.
			Method[] methods = clazz.getMethods();
			Method methodToCall = null;
			int i = 0;
			// Every overload counts. update(String) together with update(String, String) gives i
			// == 2, and the call is rejected. methodToCall keeps the last match and is used only
			// when i == 1.
			for (Method method : methods) {
				if (method.getName().equals(methodName)) {
					methodToCall = method;
					i++;
				}
			}
			
			if (i > 1) {
				throw new ConfigurationException("More than one public method that name is '" + methodName + "' found in class " + className);
			}
			
			if (i == 0) {
				throw new ConfigurationException("Cannot found a public method that name is '" + methodName + "' found in class " + className);
			}
			
			// args must match the single method's parameter count and types. Method.invoke rejects
			// a mismatch with IllegalArgumentException, which invokeServiceMethod turns into
			// ConfigurationException.
			if (Modifier.isStatic(methodToCall.getModifiers())) {
				return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(null, methodToCall, args));
			}
			
			Object serviceInstance = ObjectUtils.createNewInstance(clazz);
			
			return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(serviceInstance, methodToCall, args));
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException("Cannot found class " + className, e);
		}

	}

	/**
	 * Invoke the target service method with the service object and 
	 * service method name. The target service method's arguments and value
	 * is also provided.
	 * 
	 * @param serviceInstance
	 * @param methodName
	 * @param args
	 * @return the result object
	 * @throws Throwable
	 */
	public static <T> T callService(Object serviceInstance, String methodName,
			Object[] args) throws Throwable {
		
		Class<?> clazz = serviceInstance.getClass();
		
		String className = clazz.getName();
		
		Method[] methods = clazz.getMethods();
		Method methodToCall = null;
		int i = 0;
		for (Method method : methods) {
			if (method.getName().equals(methodName)) {
				methodToCall = method;
				i++;
			}
		}
		
		if (i > 1) {
			throw new ConfigurationException("More than one public method that name is '" + methodName + "' found in class " + className);
		}
		
		if (i == 0) {
			throw new ConfigurationException("Cannot found a public method that name is '" + methodName + "' found in class " + className);
		}
		
		// No static check is needed here, because Method.invoke ignores the target object for a
		// static method.
		return ServiceInvocationUtils.invokeServiceMethod(new MethodInvocationWrapper(serviceInstance, methodToCall, args));
	}
	
}
