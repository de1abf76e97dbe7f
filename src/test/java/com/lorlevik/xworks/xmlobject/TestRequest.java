/*
 * Declares a form object whose annotated fields carry validation, a choice list, units, times and
 * a type-based definition for tests to read back. The short layout lists only title, and the full
 * layout lists title and quantity.
 */
package com.lorlevik.xworks.xmlobject;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidator;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorType;
import com.lorlevik.xworks.xmlobject.annotation.AttributeLayout;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProvider;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.UseWindchillAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;

import java.sql.Timestamp;

/** A web form object: attributes of its own, one from a Windchill type, two layouts. */
@XmlObjectMarker
@WebFormLayoutSet(layouts = { @WebFormLayout(id = "short", attributeLayouts = { @AttributeLayout(name = "title") }),
		@WebFormLayout(id = "full", attributeLayouts = { @AttributeLayout(name = "title"), @AttributeLayout(name = "quantity") }) })
public class TestRequest extends FlexXmlObject {

	private static final long serialVersionUID = 1L;

	// title is required, and the pattern wants a first character from A to Z: "Pump" passes and
	// "pump" fails.
	@WebFormAttribute(required = true, clientValidator = @AttributeClientValidator(type = AttributeClientValidatorType.REGEXP, value = "^[A-Z].*"))
	public String title;

	@WebFormAttribute
	public int quantity;

	@WebFormAttribute(enumerationProvider = @EnumerationProvider(provierType = EnumerationProviderType.STRING_LIST, value = "L:Low|H:High"))
	public String priority;

	@WebFormAttribute
	public int[] sizes;

	@WebFormAttribute
	public FloatingPointUnit length;

	@WebFormAttribute
	public Timestamp due;

	// Not a WebFormAttribute; its definition comes from WTPart's name attribute in the LWCTYPE
	// flavor.
	@UseWindchillAttributeDefinition(flavor = AttributeTemplateFlavor.LWCTYPE, typeName = "wt.part.WTPart", attributeName = "name")
	public String partName;

	// The only instance field here without any annotation.
	public String plain;
}
