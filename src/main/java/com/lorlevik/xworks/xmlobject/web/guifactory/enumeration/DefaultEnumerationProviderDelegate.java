/*
 * Resolves an annotation's enumeration values by its provider type. Four types are handled in this
 * class, each by parsing the annotation value differently. Any other type is passed to the first
 * configured delegate whose isSupported accepts it. isSupported and getEnumerationValues both
 * branch on the same types, so a type reported as supported can be served by the same path.
 * Configuration errors surface as unchecked ConfigurationException, and Windchill errors as
 * WTRuntimeException.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory.enumeration;

import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValueInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.guifactory.EnumerationProviderDelegate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Enumeration values of an attribute by the type of its {@link EnumerationProviderInfo}:
 * <li>GLOBAL_ENUMERATION: entries of the global enumeration named by value
 * <li>STRING_LIST: <code>value:text|value:text...</code>
 * <li>ENUMERATED_TYPE: constants of the enum class named by value, which implements {@link EnumerationValue}
 * <li>JAVA_CLASS: <code>className|methodName</code>, a public static method taking the {@link AttributeGuiComponentBuildContext}
 * and returning the list of {@link EnumerationValue}
 * <li>other types: the first of the delegates which supports it
 */
public class DefaultEnumerationProviderDelegate implements EnumerationProviderDelegate {

	/**
	 * Without setDelegates, only the four built-in types are supported. A list given to the setter
	 * must not be null, since getDelegate iterates it.
	 */
	private List<EnumerationProviderDelegate> delegates = Collections.emptyList();

	public void setDelegates(List<EnumerationProviderDelegate> delegates) {
		this.delegates = delegates;
	}

	@Override
	public boolean isSupported(EnumerationProviderInfo enumerationInfo) {
		switch (enumerationInfo.provierType()) {
		case GLOBAL_ENUMERATION:
		case STRING_LIST:
		case ENUMERATED_TYPE:
		case JAVA_CLASS:
			return true;
		default:
			// For other types, support depends entirely on whether some delegate claims the
			// annotation.
			return getDelegate(enumerationInfo) != null;
		}
	}

	@Override
	public List<EnumerationValue> getEnumerationValues(EnumerationProviderInfo enumerationInfo, AttributeGuiComponentBuildContext context) {
		String value = enumerationInfo.value();
		switch (enumerationInfo.provierType()) {
		case GLOBAL_ENUMERATION:
			return getGlobalEnumerationValues(value);
		case STRING_LIST:
			return getStringListValues(value);
		case ENUMERATED_TYPE:
			return getEnumeratedTypeValues(value);
		case JAVA_CLASS:
			return getJavaClassValues(value, context);
		default:
			// The delegate is searched again here, so a delegate's isSupported should give the
			// same answer for the same annotation on both calls.
			EnumerationProviderDelegate delegate = getDelegate(enumerationInfo);
			if (delegate == null) {
				throw new ConfigurationException("Unsupported EnumerationProviderType " + enumerationInfo.provierType() + " : " + value);
			}
			return delegate.getEnumerationValues(enumerationInfo, context);
		}
	}

	protected EnumerationProviderDelegate getDelegate(EnumerationProviderInfo enumerationInfo) {
		// NONE is never offered to the delegates, so it stays unsupported even if a delegate would
		// accept it. Otherwise list order decides, and the first match wins.
		if (enumerationInfo.provierType() == EnumerationProviderType.NONE)
			return null;
		for (EnumerationProviderDelegate delegate : delegates) {
			if (delegate.isSupported(enumerationInfo))
				return delegate;
		}
		return null;
	}

	protected List<EnumerationValue> getGlobalEnumerationValues(String enumName) {
		try {
			EnumerationDefinitionReadView enumDef = TypeDefinitionServiceHelper.service.getEnumDefView(enumName);
			if (enumDef == null)
				throw new ConfigurationException("Cannot get global enumeration by internal name:" + enumName);
			// Entries come back in the enumeration's own order, with each entry name as the value.
			return AttributeConstraintUtils.convertToEnumerationValueList(AttributeConstraintUtils.convertToEnumerationValueInfoList(enumDef));
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	protected List<EnumerationValue> getStringListValues(String stringList) {
		List<EnumerationValue> result = new ArrayList<EnumerationValue>();
		// "A:Alpha|B:Beta" yields values A and B with texts Alpha and Beta. An empty string splits
		// into one empty item with no colon, so it is rejected below.
		for (String item : stringList.split("\\|")) {
			int pos = item.indexOf(':');
			if (pos < 0)
				throw new ConfigurationException("Invalid String List enumeration format:" + stringList);
			// Only the first colon separates value from text, so "k:a:b" gives value k and text
			// "a:b".
			result.add(new EnumerationValueInfo(item.substring(0, pos), new StringMessage(item.substring(pos + 1))));
		}
		return result;
	}

	protected List<EnumerationValue> getEnumeratedTypeValues(String className) {
		try {
			Class<?> clazz = Class.forName(className);
			// Both checks together make the array cast on the next line sound.
			if (!clazz.isEnum() || !EnumerationValue.class.isAssignableFrom(clazz))
				throw new ConfigurationException(className + " is not an enum implementing " + EnumerationValue.class.getName());
			// Constants keep their declaration order. Copying into an ArrayList gives callers a
			// list they can modify.
			return new ArrayList<EnumerationValue>(Arrays.asList((EnumerationValue[]) clazz.getEnumConstants()));
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException("Cannot find enumerated type " + className, e);
		}
	}

	@SuppressWarnings("unchecked")
	protected List<EnumerationValue> getJavaClassValues(String classAndMethod, AttributeGuiComponentBuildContext context) {
		// "com.x.Y|values" gives class com.x.Y and method values.
		int pos = classAndMethod.lastIndexOf('|');
		if (pos < 0)
			throw new ConfigurationException("Invalid Java Class enumeration format:" + classAndMethod);
		try {
			Class<?> clazz = Class.forName(classAndMethod.substring(0, pos));
			// getMethod finds only public methods, and the parameter type must be exactly
			// AttributeGuiComponentBuildContext.
			Method method = clazz.getMethod(classAndMethod.substring(pos + 1), AttributeGuiComponentBuildContext.class);
			// The receiver is null, so the method must be static. An instance method fails with
			// NullPointerException, which is not caught below. An exception thrown inside the
			// method arrives as InvocationTargetException and becomes a ConfigurationException.
			// The cast is unchecked, so a wrong element type only shows up later, where elements
			// are used.
			return (List<EnumerationValue>) method.invoke(null, context);
		} catch (ReflectiveOperationException e) {
			throw new ConfigurationException("Cannot get enumeration values from " + classAndMethod, e);
		}
	}
}
