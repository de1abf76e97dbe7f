// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView: one constraint of an attribute: its kind (basic or enumeration based), rule, rule data (a DataSet) and enumeration.
package com.lorlevik.core.lwc.common.view;

import java.io.Serializable;

public class ConstraintDefinitionReadView implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String BASIC = "com.lorlevik.core.lwc.server.LWCBasicConstraint";
	public static final String ENUMERATION_BASED = "com.lorlevik.core.lwc.server.LWCEnumerationBasedConstraint";

	private final String defClassname;
	private final ConstraintRuleDefinitionReadView rule;
	private final Serializable ruleData;
	private EnumerationDefinitionReadView enumDef;
	private boolean disabled;

	public ConstraintDefinitionReadView(String defClassname, ConstraintRuleDefinitionReadView rule, Serializable ruleData) {
		this.defClassname = defClassname;
		this.rule = rule;
		this.ruleData = ruleData;
	}

	/** A basic constraint of the given rule class. */
	public ConstraintDefinitionReadView(String ruleClassname, Serializable ruleData) {
		this(BASIC, new ConstraintRuleDefinitionReadView(ruleClassname), ruleData);
	}

	/** An enumeration based constraint: the values must be entries of the enumeration. */
	public ConstraintDefinitionReadView(EnumerationDefinitionReadView enumDef) {
		this(ENUMERATION_BASED, new ConstraintRuleDefinitionReadView(ConstraintRuleDefinitionReadView.DISCRETE_SET), null);
		this.enumDef = enumDef;
	}

	public String getDefClassname() {
		return defClassname;
	}

	public ConstraintRuleDefinitionReadView getRule() {
		return rule;
	}

	public Serializable getRuleData() {
		return ruleData;
	}

	public EnumerationDefinitionReadView getEnumDef() {
		return enumDef;
	}

	public void setEnumDef(EnumerationDefinitionReadView enumDef) {
		this.enumDef = enumDef;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	@Override
	public String toString() {
		return rule + (ruleData == null ? "" : "(" + ruleData + ")") + (enumDef == null ? "" : "(" + enumDef.getName() + ")");
	}
}
