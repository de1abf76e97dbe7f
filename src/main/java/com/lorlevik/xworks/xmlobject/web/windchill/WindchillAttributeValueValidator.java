/*
 * Checks one entered attribute value against the enabled constraints of a single attribute
 * definition. validateValueObject first turns the raw value into the Java form that matches the
 * attribute's datatype name, such as Long, FloatingPointWithUnits, FloatingPoint, Timestamp,
 * Boolean or String. It then walks the constraints, testing string length rules and any other rule
 * whose data is a DataSet. It stops at the first failure and reports one localized feedback
 * message.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView;
import com.lorlevik.core.lwc.common.view.DatatypeReadView;
import com.lorlevik.core.meta.common.DataSet;
import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.validation.DefaultFeedbackMsg;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.FeedbackMsg;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.windchill.util.UnitUtils;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.attributeResource;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidation;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.units.UnitFormatException;
import wt.util.LocalizableMessage;
import wt.util.WTMessage;

public class WindchillAttributeValueValidator implements AttributeValueValidator {
	private static final Logger logger = LogR.getLogger(WindchillAttributeValueValidator.class.getName());
	/**
	 * Supplies the datatype and the constraints for every check; the constructor asserts it is
	 * non-null, so later calls never test it.
	 */
	private AttributeDefinitionReadView attributeDefReadView;

	public WindchillAttributeValueValidator(AttributeDefinitionReadView attributeDefReadView) {
		Assert.notNull(attributeDefReadView, "AttributeDefinitionReadView cannot be null!");
		this.attributeDefReadView = attributeDefReadView;
	}

	@Override
	public boolean isSupported(AttributeValueValidation validationContext) {
		// Every validation context is accepted, so this validator runs for any attribute it is
		// registered on.
		return true;
	}

	@Override
	public ValidationResult validateStringValues(AttributeValueValidation validationContext) {

		// Returns a result with no failure and no messages, so string-form input is never rejected
		// here.
		ValidationResult result = new DefaultValidationResult();

		return result;
	}

	// Users may enter any value that can be assigned to the data type, should
	// validate the data before assign them to attributedefiniton.
	@Override
	public ValidationResult validateValueObject(AttributeValueValidation validationContext) {
		ValidationResult result = new DefaultValidationResult();

		Object valueObject = validationContext.getAttributeValue();

		// A missing value has nothing to check and passes.
		if (valueObject == null) {
			return result;
		}
		// Used in the error message; unit-valued attributes replace it with text formatted in the
		// attribute's display unit.
		String valueToDisplay = valueObject.toString();

		DatatypeReadView dataType = attributeDefReadView.getDatatype();

		// Stays null when the value's Java type does not fit the datatype name, and the check at
		// 109 then lets the value pass.
		Object valueObjectToComparsion = null;

		if ("java.lang.String".equals(dataType.getName()) && String.class == valueObject.getClass()) {
			valueObjectToComparsion = valueObject;
		}
		// Any number is compared as a Long value.
		if ("java.lang.Long".equals(dataType.getName()) && valueObject instanceof Number) {
			// longValue truncates, so a Double of 3.9 is checked as 3 against a Long constraint.
			valueObjectToComparsion = ((Number) valueObject).longValue();
		}

		if ("wt.units.FloatingPointWithUnits".equals(dataType.getName())) {
			String baseUnit = UnitUtils.getBaseUnit(attributeDefReadView);
			String  displayUnit = UnitUtils.getDisplayUnit(attributeDefReadView);
			if(valueObject instanceof Number) {
				try {
					// The number is read as a quantity in the base unit. If the unit text is
					// rejected, the error is only logged, the comparison value stays null and the
					// number goes unchecked.
					Unit unit = new Unit(((Number) valueObject).doubleValue(), -1, baseUnit);
					valueObjectToComparsion = new FloatingPointWithUnits(unit);
					valueToDisplay = UnitUtils.getDisplayText((FloatingPointWithUnits)valueObjectToComparsion, displayUnit);
				} catch (UnitFormatException e) {
					logger.error(e);
				}
			}
			if(valueObject instanceof FloatingPointUnit) {
				valueObjectToComparsion = ((FloatingPointUnit)valueObject).toFloatingPointWithUnits();
				valueToDisplay = UnitUtils.getDisplayText((FloatingPointWithUnits)valueObjectToComparsion, displayUnit);
			}
		}
		if ("com.lorlevik.core.meta.common.FloatingPoint".equals(dataType.getName()) && valueObject instanceof Number) {
			// The double goes through its String form, so an Integer 2 becomes
			// FloatingPoint.valueOf("2.0").
			valueObjectToComparsion = FloatingPoint.valueOf(((Number) valueObject).doubleValue() + "");
		}
		if ("java.sql.Timestamp".equals(dataType.getName()) && valueObject instanceof Date) {
			// Any Date, including a plain java.util.Date, is compared as a Timestamp with the same
			// milliseconds.
			valueObjectToComparsion = new Timestamp(((Date) valueObject).getTime());
		}
		if ("java.lang.Boolean".equals(dataType.getName()) && valueObject instanceof Boolean) {
			valueObjectToComparsion = (Boolean) valueObject;
		}

		if (valueObjectToComparsion == null) {
			return result;
		}

		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		if (constraints == null || constraints.isEmpty()) {
			return result;
		}
		// Kept as two flags because each failure gives a different message; both loops break on
		// the first failure, so at most one is set.
		boolean valueInValid = false;
		boolean overflowLength = false;
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (constraint.isDisabled()) {
				continue;
			}

			ConstraintRuleDefinitionReadView ruleDef = constraint.getRule();
			if (ruleDef == null) {
				continue;
			}

			Serializable ruleData = constraint.getRuleData();
			if (ruleData == null) {
				continue;
			}

			// Character count is tested against the rule's range: "abc" is checked as 3L. A
			// passing length rule continues, so it never reaches the generic DataSet check below.
			if ("com.lorlevik.core.meta.container.common.impl.StringLengthConstraint".equals(ruleDef.getRuleClassname())
					&& valueObjectToComparsion instanceof String) {
				DataSet rule = (DataSet) ruleData;
				if (rule.contains((long) valueObjectToComparsion.toString().length())) {
					continue;
				}
				overflowLength = true;
				break;
			} else if ("com.lorlevik.core.meta.container.common.impl.StringByteLengthConstraint"
					.equals(ruleDef.getRuleClassname()) && valueObjectToComparsion instanceof String) {
				DataSet rule = (DataSet) ruleData;
				// Byte length is estimated as three bytes per character, whatever the real
				// encoding: "abc" is checked as 9L.
				if (rule.contains((long) (valueObjectToComparsion.toString().length() * 3))) {
					continue;
				}
				overflowLength = true;
				break;
			}

			// Rules whose data is not a DataSet, for example other rule kinds, are skipped and do
			// not block the value.
			if (!(ruleData instanceof DataSet)) {
				continue;
			}

			DataSet rule = (DataSet) ruleData;
			// Membership is tested with the converted value, which is why the datatype conversion
			// above must come first.
			if (!rule.contains(valueObjectToComparsion)) {
				valueInValid = true;
				break;
			}
		}
		if (valueInValid) {
			result.failed();
			LocalizableMessage label = validationContext.getWebFormAttributeInfo().label();
			FeedbackMsg errorMsg = new DefaultFeedbackMsg();
			// The message arguments are the display text of the value and the form label of the
			// attribute.
			errorMsg.addMessage(new WTMessage(attributeResource.class.getName(), "INVALID_ATTRIBUTE_VALUE",
					new Object[] { valueToDisplay, label }));
			result.addFeedbackMsg(errorMsg);
			return result;
		}else if (overflowLength) {
			result.failed();
			LocalizableMessage label = validationContext.getWebFormAttributeInfo().label();
			FeedbackMsg errorMsg = new DefaultFeedbackMsg();
			errorMsg.addMessage(new WTMessage(attributeResource.class.getName(), "ATTRIBUTE_LENGTH_OVERFLOW",
					new Object[] { label}));
			result.addFeedbackMsg(errorMsg);
			return result;
		}

		return result;
	}
}
