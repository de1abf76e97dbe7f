// Stand-in for Windchill's com.lorlevik.core.meta.container.common.impl.DefaultConstraintValidator: checks the values of a type instance against its constraints (required, single valued, length, case, value sets, enumerations).
package com.lorlevik.core.meta.container.common.impl;

import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView;
import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.meta.common.DataSet;
import com.lorlevik.core.meta.type.common.TypeInstance;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import wt.util.WTException;

public class DefaultConstraintValidator {

	private static final DefaultConstraintValidator INSTANCE = new DefaultConstraintValidator();

	public static DefaultConstraintValidator getInstance() {
		return INSTANCE;
	}

	/** True when every constraint holds; otherwise throws a WTException naming the violations. */
	public boolean isValid(TypeInstance typeInstance, DefaultConstraintContainer constraints) throws WTException {
		List<String> violations = getViolations(typeInstance, constraints);
		if (!violations.isEmpty()) {
			throw new WTException("Constraint violations: " + violations);
		}
		return true;
	}

	public List<String> getViolations(TypeInstance typeInstance, DefaultConstraintContainer constraints) {
		List<String> violations = new ArrayList<String>();
		if (constraints == null) {
			return violations;
		}
		for (DefaultConstraintContainer.Entry entry : constraints.getEntries()) {
			String violation = check(entry.getConstraint(), typeInstance.getValues(entry.getValueName()));
			if (violation != null) {
				violations.add(entry.getValueName() + ": " + violation);
			}
		}
		return violations;
	}

	/** Checks the values of one attribute against a constraint; the violation text, or null when it holds. */
	public static String check(ConstraintDefinitionReadView constraint, Object[] values) {
		if (constraint == null || constraint.isDisabled() || constraint.getRule() == null) {
			return null;
		}
		String rule = constraint.getRule().getRuleClassname();
		List<Object> present = new ArrayList<Object>();
		for (Object value : values) {
			if (value != null && !(value instanceof String && ((String) value).isEmpty())) {
				present.add(value);
			}
		}
		if (ConstraintRuleDefinitionReadView.VALUE_REQUIRED.equals(rule)) {
			return present.isEmpty() ? "a value is required" : null;
		}
		if (ConstraintRuleDefinitionReadView.SINGLE_VALUED.equals(rule)) {
			return present.size() > 1 ? "only one value is allowed" : null;
		}
		EnumerationDefinitionReadView enumDef = constraint.getEnumDef();
		Serializable ruleData = constraint.getRuleData();
		for (Object value : present) {
			String text = value.toString();
			if (ConstraintRuleDefinitionReadView.STRING_LENGTH.equals(rule)) {
				if (ruleData instanceof DataSet && !((DataSet) ruleData).contains(Long.valueOf(text.length()))) {
					return "length of '" + text + "' is not in " + ruleData;
				}
			}
			else if (ConstraintRuleDefinitionReadView.STRING_BYTE_LENGTH.equals(rule)) {
				long bytes = text.getBytes(StandardCharsets.UTF_8).length;
				if (ruleData instanceof DataSet && !((DataSet) ruleData).contains(Long.valueOf(bytes))) {
					return "byte length of '" + text + "' is not in " + ruleData;
				}
			}
			else if (ConstraintRuleDefinitionReadView.LOWER_CASE.equals(rule)) {
				if (!text.equals(text.toLowerCase())) {
					return "'" + text + "' must be lower case";
				}
			}
			else if (ConstraintRuleDefinitionReadView.UPPER_CASE.equals(rule)) {
				if (!text.equals(text.toUpperCase())) {
					return "'" + text + "' must be upper case";
				}
			}
			else if (enumDef != null) {
				if (enumDef.getEntry(text) == null) {
					return "'" + text + "' is not an entry of " + enumDef.getName();
				}
			}
			else if (ruleData instanceof DataSet && !((DataSet) ruleData).contains(value)) {
				return "'" + text + "' is not in " + ruleData;
			}
		}
		return null;
	}
}
