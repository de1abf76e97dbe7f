package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.xmlobject.BaseXmlObjectLink;
import com.lorlevik.xworks.xmlobject.XmlObjectLink;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Represents relationship between parent xmlObject and child xmlObject. e.g.
 * 
 * <pre>
 * &#064;XmlObjectMarker(...)
 * class ParentXmlObject extends XmlObject
 * {
 * 	  ...
 * 		&#064;XmlObjectLinkMarker
 * 		public List<ChildXmlObject> childXmlObjects = new ArrayList();
 * }
 * </pre>
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface XmlObjectLinkMarker
{

	/**
	 * Sentinel default of childRole, marking the role as not set on the field. An explicit role
	 * equal to this exact string cannot be told apart from the default, so keep it unlikely as a
	 * real role name.
	 */
	public final static String USE_FIELD_NAME = "$_USE_FIELD_NAME_$";

	/**
	 * Role of the source(parent) xmlObject in current {@link BaseXmlObjectLink}.
	 * 
	 * @return role name
	 */
	String parentRole() default "parent";

	/**
	 * Role of the target(child) xmlObject in current {@link BaseXmlObjectLink}
	 * 
	 * @return role name
	 */
	String childRole() default USE_FIELD_NAME;

	/**
	 * The class of the {@link XmlObjectLink}.<br>
	 * 
	 * @see XmlObjectLink
	 * @deprecated
	 * @return link class
	 */
	@Deprecated
	Class<? extends XmlObjectLink> linkClass() default BaseXmlObjectLink.class;
}
