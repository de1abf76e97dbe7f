package com.lorlevik.xworks.integration.log;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInvocation;

/**
 * <code>MethodInvocationWrapper</code> is a wrapper implement of <code>MethodInvocation</code>.
 * 
 *
 */
public class MethodInvocationWrapper implements MethodInvocation {
	
	/**
	 * Adapts a reflective call to MethodInvocation so that ServiceInvoker calls go through the
	 * same audit path as AOP calls. targetObject is null for static methods.
	 */
	private Object targetObject;
	private Method targetMethod;
	private Object[] arguments; // parameter values of target method
	
	/**
	 * Constructor
	 * @param targetObject
	 * @param targetMethod
	 * @param args
	 */
	public MethodInvocationWrapper(Object targetObject, Method targetMethod,
			Object[] args) {
		this.targetObject = targetObject;
		this.targetMethod = targetMethod;
		// The array is kept as given, so the audit record's parameters are the same array the
		// caller passed in.
		this.arguments = args;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public AccessibleObject getStaticPart() {
		return targetMethod;
	}

	public Object getThis() {
		return targetObject;
	}

	/**
	 * Invoke the target method with target object and target method
	 * and their arguments.
	 */
	public Object proceed() throws Throwable {
		// Method.invoke wraps anything the target throws in InvocationTargetException, which
		// invokeServiceMethod unwraps before rethrowing.
		return targetMethod.invoke(targetObject, arguments);
	}

	public Method getMethod() {
		return targetMethod;
	}

}
