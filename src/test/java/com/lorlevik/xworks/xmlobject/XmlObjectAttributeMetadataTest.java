/*
 * Checks the web form metadata that the annotation processor derives from annotated XmlObject
 * classes, and the converters and server validators attached to each attribute. The nested classes
 * are fixtures. LongRequest extends TestRequest to show how inherited attributes are merged.
 * BadEnumeration, BadClientValidator and Unmarked each carry a declaration the processor must
 * refuse with a ConfigurationException. The conversion and validation tests rebuild an attribute
 * with the attribute helper from TestRequest's annotation metadata and field type, and then call
 * the converter or validator that this attribute exposes.
 */
package com.lorlevik.xworks.xmlobject;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidator;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProvider;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeWrapper;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.annotation.processor.WebFormAttributeAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;
import com.lorlevik.xworks.xmlobject.attribute.validator.DefaultAttributeValueValidation;
import com.lorlevik.xworks.validation.ValidationResult;

import com.lorlevik.core.htmlcomp.util.preference.PreferenceContext;
import com.lorlevik.core.htmlcomp.util.preference.PreferenceUtilities;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class XmlObjectAttributeMetadataTest extends ServerTestBase {

	@XmlObjectMarker
	public static class LongRequest extends TestRequest {
		private static final long serialVersionUID = 1L;
		@WebFormAttribute
		public String reason;
	}

	@XmlObjectMarker
	public static class BadEnumeration extends BaseXmlObject {
		private static final long serialVersionUID = 1L;
		/**
		 * The value is a comma-separated list of plain names, and the processor is expected to
		 * reject it. PurchaseRequest instead uses key:label entries separated by '|'.
		 */
		@WebFormAttribute(enumerationProvider = @EnumerationProvider(provierType = EnumerationProviderType.STRING_LIST, value = "Low,High"))
		public String priority;
	}

	@XmlObjectMarker
	public static class BadClientValidator extends BaseXmlObject {
		private static final long serialVersionUID = 1L;
		/**
		 * A REGEXP client validator with no pattern given is expected to be refused. TestRequest's
		 * title, by contrast, supplies the pattern '^[A-Z].*'.
		 */
		@WebFormAttribute(clientValidator = @AttributeClientValidator(type = AttributeClientValidatorType.REGEXP))
		public String title;
	}

	public static class Unmarked extends BaseXmlObject {
		private static final long serialVersionUID = 1L;
	}

	/** The attribute as the form extractor sees it: the field's @WebFormAttribute wrapped with the field type. */
	private static WebFormAttributeInfo attribute(String name) {
		// Names are looked up in TestRequest's metadata, not LongRequest's, so only attributes
		// declared there can be used.
		WebFormAttributeAnnotationInfo info = XWorksHelper.getWebAnnotationProcessor()
				.getXmlObjectWebAnnotationInfo(TestRequest.class).getWebFormAttributeAnnotationInfo(name);
		// The Java field type becomes the data type, and the tests pass it back through dataType()
		// so the converter knows the target type, such as an int array for sizes.
		return new WebFormAttributeWrapper(name, info.getAttributeField().getType(), info.getWebFormAttribute());
	}

	/** Web form metadata of an annotated class, with the attributes of its parent class. */
	@Test
	void webMetadataOfAnnotatedClass() {
		XmlObjectWebAnnotationProcessor processor = XWorksHelper.getWebAnnotationProcessor();
		XmlObjectWebAnnotationInfo info = processor.getXmlObjectWebAnnotationInfo(LongRequest.class);
		// Comparing as lists also checks the order: the parent's attributes in declaration order,
		// then the subclass's reason.
		assertEquals(Arrays.asList("title", "quantity", "priority", "sizes", "length", "due", "reason"),
				new ArrayList<String>(info.getWebFormAttributeNames()));
		// Of the parent's attributes, only partName is reported as taking its definition from a
		// platform attribute.
		assertEquals(Arrays.asList("partName"), new ArrayList<String>(info.getUseWindchillAttributeDefinitionNames()));
		assertTrue(info.hasClassAttribute("plain"));
		TestRequest request = new TestRequest();
		request.title = "Pumps";
		// The subclass's metadata reads title from a plain TestRequest instance, because the field
		// is declared on the parent.
		assertEquals("Pumps", info.getClassAttributeInfo("title").getFieldValue(request));
		XmlObjectWebAnnotationInfo parentInfo = processor.getXmlObjectWebAnnotationInfo(TestRequest.class);
		// The 'full' layout of TestRequest lists exactly two attribute layouts.
		assertEquals(2, parentInfo.getWebFormLayout("full").attributeLayouts().length);
		assertEquals("^[A-Z].*", parentInfo.getWebFormAttributeAnnotationInfo("title").getWebFormAttribute().clientValidator().value());
	}

	/** Enumeration and client-validator formats are checked; an unmarked class has no metadata. */
	@Test
	void invalidDeclarationsAreRejected() {
		XmlObjectWebAnnotationProcessor processor = XWorksHelper.getWebAnnotationProcessor();
		// Declaration errors show up as ConfigurationException at the moment the metadata is
		// requested.
		assertThrows(ConfigurationException.class, () -> processor.getXmlObjectWebAnnotationInfo(BadEnumeration.class));
		assertThrows(ConfigurationException.class, () -> processor.getXmlObjectWebAnnotationInfo(BadClientValidator.class));
		assertThrows(ConfigurationException.class, () -> processor.getXmlObjectWebAnnotationInfo(Unmarked.class));
	}

	/** B4a: submitted values converted by the attribute's converter (the default one). */
	@Test
	void convertSubmittedValues() throws Exception {
		WebFormAttributeInfo quantity = attribute("quantity");
		// The default converter parses '1,234' into the int 1234, and converting back drops the
		// grouping separator, giving "1234".
		assertEquals(1234, quantity.converter().fromString(new StringValues("1,234", "1,234"), quantity.dataType()));
		assertEquals("1234", quantity.converter().toString(1234).getValue());

		WebFormAttributeInfo sizes = attribute("sizes");
		// A multi-valued field arrives as several strings. For sizes, "3" and "5" become the int
		// array {3, 5}.
		StringValues submitted = new StringValues();
		submitted.getValues().add("3");
		submitted.getValues().add("5");
		assertArrayEquals(new int[] { 3, 5 }, (int[]) sizes.converter().fromString(submitted, sizes.dataType()));

		WebFormAttributeInfo length = attribute("length");
		// '25' entered in mm comes back in metres: 25 mm becomes 0.025 with the unit 'm'.
		FloatingPointUnit converted = (FloatingPointUnit) length.converter().fromString(new StringValues(null, "25", "mm"), length.dataType());
		assertEquals(0.025, converted.getValue(), 1e-9);
		assertEquals("m", converted.getUnit());
		// A blank number converts to null rather than zero, even when a unit is given.
		assertNull(length.converter().fromString(new StringValues(null, "", "mm"), length.dataType()));

		WebFormAttributeInfo due = attribute("due");
		// The date converter reads the user's local time zone preference. It is set to GMT+08:00
		// here and cleared in the finally block so that later tests see no leftover zone.
		PreferenceContext user = PreferenceContext.newPreferenceContext();
		PreferenceUtilities.setValue(PreferenceUtilities.LOCAL_TIME_ZONE, TimeZone.getTimeZone("GMT+08:00"), user);
		try {
			// Date, hour with AM/PM, and minute are submitted as one string joined by the
			// separator. 09 PM and 30 minutes in GMT+08:00 is 21:30 local time, which is 13:30
			// UTC, eight hours earlier.
			Object date = due.converter().fromString(new StringValues("2024-03-05$$$~~~$$$09 PM$$$~~~$$$30"), due.dataType());
			assertEquals(Instant.parse("2024-03-05T13:30:00Z").toEpochMilli(), ((Timestamp) date).getTime());
		} finally {
			PreferenceUtilities.setValue(PreferenceUtilities.LOCAL_TIME_ZONE, null, user);
		}
	}

	/** A value in a unit of another measure than the displayed one is refused. */
	@Test
	void valueInForeignUnitIsRefused() {
		WebFormAttributeInfo length = attribute("length");
		// '3 s' carries its own unit, seconds, which is not a length like the displayed mm, so
		// conversion fails with a message that starts with that unit.
		ConfigurationException e = assertThrows(ConfigurationException.class,
				() -> length.converter().fromString(new StringValues(null, "3 s", "mm"), length.dataType()));
		assertTrue(e.getMessage().startsWith("The unit of input s "), e.getMessage());
	}

	/** B4b: the attribute's server validators refuse a blank number and accept a given one. */
	@Test
	void serverValidationOfSubmittedValue() {
		WebFormAttributeInfo quantity = attribute("quantity");
		// Takes the first of quantity's server validators, the one these assertions expect to
		// reject a blank int.
		AttributeValueValidator validator = quantity.serverValidators()[0].validator();
		DefaultAttributeValueValidation validation = new DefaultAttributeValueValidation();
		// One validation object carries the attribute and the submitted strings, and it is reused
		// below with new values.
		validation.setWebFormAttributeInfo(quantity);
		validation.setStringValues(new StringValues("", ""));
		ValidationResult result = validator.validateStringValues(validation);
		assertEquals(ValidationStatus.FAILURE, result.getStatus());
		// The actual message is passed as the assertion's failure text, so a mismatch shows what
		// was produced.
		assertTrue(result.getLocalizedMessage(Locale.ENGLISH, "\n").startsWith("The value '' for attribute 'quantity' is invalid!"),
				result.getLocalizedMessage(Locale.ENGLISH, "\n"));

		// '7' parses as an int, so the same validator reports SUCCESS.
		validation.setStringValues(new StringValues("7", "7"));
		assertEquals(ValidationStatus.SUCCESS, validator.validateStringValues(validation).getStatus());
	}
}
