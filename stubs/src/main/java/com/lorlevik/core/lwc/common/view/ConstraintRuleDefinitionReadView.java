// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView: the rule of a constraint, named by its rule class (constants below).
package com.lorlevik.core.lwc.common.view;

import java.io.Serializable;

public class ConstraintRuleDefinitionReadView implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String PREFIX = "com.lorlevik.core.meta.container.common.impl.";
	public static final String VALUE_REQUIRED = PREFIX + "ValueRequiredConstraint";
	public static final String SINGLE_VALUED = PREFIX + "SingleValuedConstraint";
	public static final String DISCRETE_SET = PREFIX + "DiscreteSetConstraint";
	public static final String RANGE = PREFIX + "RangeConstraint";
	public static final String STRING_LENGTH = PREFIX + "StringLengthConstraint";
	public static final String STRING_BYTE_LENGTH = PREFIX + "StringByteLengthConstraint";
	public static final String REGULAR_EXPRESSION = PREFIX + "RegularExpressionConstraint";
	public static final String WILDCARD = PREFIX + "WildcardConstraint";
	public static final String SIGNIFICANT_FIGURES = PREFIX + "SignificantFiguresAnalogSetConstraint";
	public static final String LOWER_CASE = PREFIX + "LowerCaseConstraint";
	public static final String UPPER_CASE = PREFIX + "UpperCaseConstraint";

	private final String ruleClassname;

	public ConstraintRuleDefinitionReadView(String ruleClassname) {
		this.ruleClassname = ruleClassname;
	}

	public String getRuleClassname() {
		return ruleClassname;
	}

	@Override
	public String toString() {
		return ruleClassname.substring(ruleClassname.lastIndexOf('.') + 1);
	}
}
