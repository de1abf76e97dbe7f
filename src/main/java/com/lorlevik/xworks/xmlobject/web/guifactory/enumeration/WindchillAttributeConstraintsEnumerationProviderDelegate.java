/*
 * Builds the list of choices for a web form field from the constraints defined on an attribute.
 * getEnumerationValues gets the attribute definition from the abstract hook and returns an empty
 * list when it has no constraints. Otherwise it picks one builder by the exact datatype class
 * name. The String builder keeps a list of EnumerationValueInfo entries and marks entries
 * unselectable instead of removing them. The Long, Timestamp and floating-point builders intersect
 * DataSet objects, starting from discrete sets and then narrowing them. Each builder reads the
 * constraints again from the definition, and its value strings come from the form attribute's
 * converter.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory.enumeration;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView;
import com.lorlevik.core.lwc.common.view.DatatypeReadView;
import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.meta.common.AnalogSet;
import com.lorlevik.core.meta.common.DataSet;
import com.lorlevik.core.meta.common.DiscreteSet;
import com.lorlevik.core.meta.common.EnumeratedSet;
import com.lorlevik.core.meta.common.EnumerationEntryIdentifier;
import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.core.meta.common.RegularExpressionSet;
import com.lorlevik.core.meta.common.SignificantFiguresAnalogSet;
import com.lorlevik.core.meta.common.WildcardSet;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.LocalizableTextMessage;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.windchill.util.UnitUtils;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValueInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.guifactory.EnumerationProviderDelegate;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import wt.fc.EnumeratedType;
import wt.fc.EnumeratedTypeUtil;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Subclasses must implement {@link #getAttributeDefinitionReadView(EnumerationProviderInfo, AttributeGuiComponentBuildContext)}
 * to get the attribute definition whose constraints are used to get enumeration values.
 */
public abstract class WindchillAttributeConstraintsEnumerationProviderDelegate implements EnumerationProviderDelegate {
	/**
	 * Dispatches on the attribute's datatype name and returns whatever the matching builder
	 * returns. A datatype that matches none of the six names raises ConfigurationException, which
	 * is not caught here because only WTException is handled.
	 */
	@Override
	public List<EnumerationValue> getEnumerationValues(EnumerationProviderInfo annotation,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) {
		// The hook must return a non-null definition, because its datatype and constraints are
		// read without a check.
		AttributeDefinitionReadView attributeDefReadView = getAttributeDefinitionReadView(annotation, attributeGuiBuildContext);
		DatatypeReadView dataType = attributeDefReadView.getDatatype();
		List<EnumerationValue> result = new LinkedList<>();
		// A null or empty constraint collection returns the new empty list, so no builder runs for
		// unconstrained attributes.
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		if (constraints == null || constraints.isEmpty())
			return result;
		try {
			// The comparison is an exact string match against fully qualified class names, so a
			// subclass or alias datatype name falls through to the exception.
			if (String.class.getName().equals(dataType.getName()))
				return getEnumerationForStringAttribute(attributeDefReadView, attributeGuiBuildContext);
			else if (Long.class.getName().equals(dataType.getName()))
				return getEnumerationForLongAttribute(attributeDefReadView, attributeGuiBuildContext);
			else if (Timestamp.class.getName().equals(dataType.getName()))
				return getEnumerationForTimestampAttribute(attributeDefReadView, attributeGuiBuildContext);
			else if (FloatingPointWithUnits.class.getName().equals(dataType.getName()))
				return getEnumerationForFloatingPointWithUnitsAttribute(attributeDefReadView, attributeGuiBuildContext);
			else if (FloatingPoint.class.getName().equals(dataType.getName()))
				return getEnumerationForFloatingPointAttribute(attributeDefReadView, attributeGuiBuildContext);
			else if (Boolean.class.getName().equals(dataType.getName()))
				return getEnumerationForBooleanAttribute(attributeDefReadView, attributeGuiBuildContext);
			else
				throw new ConfigurationException("Unsupported data type " + dataType.getName() + " for " + annotation.value());
		} catch (WTException e) {
			// Builders throw the checked WTException, but this method declares none, so the
			// exception is rethrown wrapped in the unchecked WTRuntimeException.
			throw new WTRuntimeException(e);
		}
	}

	/**
	 * String datatype
	 */
	protected List<EnumerationValue> getEnumerationForStringAttribute(AttributeDefinitionReadView attributeDefReadView,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) throws WTException {
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();

		// These flags record whether any enumeration or discrete-set rule contributed, separately
		// from whether the list has entries.
		boolean hasEnumerationConstraint = false;
		boolean hasDiscreteSetConstraint = false;
		List<EnumerationValueInfo> allEnumValues = new LinkedList<>();

		// EnumerationBasedConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			// Only enabled enumeration-based constraints whose rule is a discrete-set rule and
			// that carry an enumeration definition take part in this pass.
			if (!"com.lorlevik.core.lwc.server.LWCEnumerationBasedConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			EnumerationDefinitionReadView enumDef = constraint.getEnumDef();
			if (enumDef == null)
				continue;
			hasEnumerationConstraint = true;
			// Converts the enumeration definition into EnumerationValueInfo entries, each with its
			// own selectable flag.
			List<EnumerationValueInfo> newEnumValues = AttributeConstraintUtils.convertToEnumerationValueInfoList(enumDef);
			// Any entry still selectable that the new enumeration does not contain is switched
			// off, so only values present in every qualifying enumeration stay selectable. The
			// contains check relies on EnumerationValueInfo equality.
			for (EnumerationValueInfo ev : allEnumValues) {
				if (!ev.isSelectable())
					continue;
				if (!newEnumValues.contains(ev))
					ev.setSelectable(false);
			}

			// The first qualifying enumeration supplies the list as is, and later ones append
			// their entries already unselectable. For example, {A,B} followed by {C} leaves A and
			// B unselectable (neither is in {C}) and appends C unselectable, so nothing can be
			// chosen.
			if (allEnumValues.isEmpty()) {
				allEnumValues.addAll(newEnumValues);
			} else {
				for (EnumerationValueInfo ev : newEnumValues) {
					ev.setSelectable(false);
					allEnumValues.add(ev);
				}
			}
		}

		// BasicConstrint (DiscreteSetConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			// Second pass: enabled basic constraints with a discrete-set rule whose rule data
			// really is a DiscreteSet.
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof DiscreteSet))
				continue;
			hasDiscreteSetConstraint = true;
			DiscreteSet discreteSet = (DiscreteSet) ruleData;
			// The discrete set generates entries only while no enumeration constraint was found
			// and the list is still empty. A discrete set with no elements therefore leaves the
			// next discrete set to generate them, and any later discrete set narrows instead.
			if (!hasEnumerationConstraint && allEnumValues.isEmpty()) {
				// generate enumeration values from discreteSet
				Object[] values = discreteSet.getElements();
				for (Object v : values) {
					// Without an enumerated set, the element's toString is both the stored value
					// and the plain display text, and the entry is selectable.
					String value = v.toString();
					LocalizableMessage displayText = new StringMessage(value);
					boolean selectable = true;
					// For an EnumeratedSet, the element's entry identifier names the enumerated
					// type class. The value is resolved to an EnumeratedType, which becomes the
					// localizable display text and supplies the selectable flag.
					if (discreteSet instanceof EnumeratedSet) {
						EnumeratedSet enumeratedSet = ((EnumeratedSet) discreteSet);
						EnumerationEntryIdentifier eeid = enumeratedSet.getElementByKey(v);
						String enumeratedTypeClassName = eeid.getContext().getName();
						EnumeratedType enumType = EnumeratedTypeUtil.toEnumeratedType(enumeratedTypeClassName, value);
						displayText = enumType;
						selectable = enumType.isSelectable();
					}
					allEnumValues.add(new EnumerationValueInfo(value, displayText, selectable));
				}
			} else {
				// Unlike the later filters, this loop does not skip entries that are already
				// unselectable; setting the flag to false again changes nothing.
				for (EnumerationValueInfo ev : allEnumValues) {
					if (!discreteSet.contains(ev.getValue()))
						ev.setSelectable(false);
				}
			}
		}

		// No enumeration or discrete-set data produced any entry, so the attribute gets no choices
		// at all.
		if (allEnumValues.isEmpty())
			return Collections.emptyList();

		// The remaining filters can only turn flags off, so if no entry is selectable the list is
		// returned now with every entry shown as unselectable.
		boolean hasSelectableEnumValue = false;
		for (EnumerationValueInfo ev : allEnumValues) {
			if (ev.isSelectable()) {
				hasSelectableEnumValue = true;
				break;
			}
		}
		if (!hasSelectableEnumValue)
			return AttributeConstraintUtils.convertToEnumerationValueList(allEnumValues);

		// if no enumeration/discrete set based constraint, no need to continue
		if (!hasEnumerationConstraint && !hasDiscreteSetConstraint)
			return Collections.emptyList();

		// RegularExpressionConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			// Each enabled regular-expression constraint acts as an extra AND condition: a
			// selectable entry whose value the pattern set does not contain is switched off.
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.RegularExpressionConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof RegularExpressionSet))
				continue;
			RegularExpressionSet regex = (RegularExpressionSet) ruleData;
			for (EnumerationValueInfo ev : allEnumValues) {
				if (!ev.isSelectable())
					continue;
				if (!regex.contains(ev.getValue()))
					ev.setSelectable(false);
			}
		}

		// WildcardConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			// Wildcard constraints filter the same way as regular expressions, one after another,
			// on entries that are still selectable.
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.WildcardConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof WildcardSet))
				continue;
			WildcardSet wildcardSet = (WildcardSet) ruleData;
			for (EnumerationValueInfo ev : allEnumValues) {
				if (!ev.isSelectable())
					continue;
				if (!wildcardSet.contains(ev.getValue()))
					ev.setSelectable(false);
			}
		}

		// RangeConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			// Range constraints are tested with AnalogSet.contains on the entry's string value and
			// clear the flag of values it rejects.
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.RangeConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof AnalogSet))
				continue;
			AnalogSet analogSet = (AnalogSet) ruleData;
			for (EnumerationValueInfo ev : allEnumValues) {
				if (!ev.isSelectable())
					continue;
				if (!analogSet.contains(ev.getValue()))
					ev.setSelectable(false);
			}
		}
		// The conversion keeps unselectable entries, so the form can show them but not offer them
		// for choice.
		return AttributeConstraintUtils.convertToEnumerationValueList(allEnumValues);
	}

	/**
	 * Long datatype
	 */
	protected List<EnumerationValue> getEnumerationForLongAttribute(AttributeDefinitionReadView attributeDefReadView,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) throws WTException {
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		// Null means no discrete set has been seen yet. It is distinct from an empty intersection.
		DataSet resultDataSet = null;

		// BasicConstrint (DiscreteSetConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof DiscreteSet))
				continue;
			DiscreteSet discreteSet = (DiscreteSet) ruleData;
			// The first discrete set is taken unchanged, and each further one is intersected in
			// turn. With sets A and B the result is A.getIntersection(B).
			if (resultDataSet == null)
				resultDataSet = discreteSet;
			else
				resultDataSet = resultDataSet.getIntersection(discreteSet);
		}
		// A range alone cannot be listed as choices, so without a discrete set the attribute gets
		// no enumeration.
		if (resultDataSet == null)
			return Collections.emptyList();

		// BasicConstraint (RangeConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.RangeConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof AnalogSet))
				continue;
			AnalogSet analogSet = (AnalogSet) ruleData;
			// Each enabled range narrows the current result, which is the intersection of the
			// discrete sets so far.
			resultDataSet = resultDataSet.getIntersection(analogSet);
		}

		// If the intersections produced a DataSet that is not a DiscreteSet, there is nothing to
		// list and the list is empty.
		if (resultDataSet instanceof DiscreteSet) {
			List<EnumerationValue> result = new LinkedList<>();
			DiscreteSet discreteSet = (DiscreteSet) resultDataSet;
			Object[] values = discreteSet.getElements();
			for (Object v : values) {
				// Elements that are not Long are skipped silently.
				if (v instanceof Long) {
					AttributeConverter attributeConverter = attributeGuiBuildContext.getWebFormAttribute().converter();
					// The stored value is the form attribute converter's text for the number,
					// while the display text is the number's plain toString.
					StringValues s = attributeConverter.toString((Long) v);
					result.add(new EnumerationValueInfo(s.getValue(), new StringMessage(v.toString())));
				}
			}
			return result;
		}
		return Collections.emptyList();
	}

	/**
	 * Timestamp (Date) datatype
	 */
	protected List<EnumerationValue> getEnumerationForTimestampAttribute(AttributeDefinitionReadView attributeDefReadView,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) throws WTException {
		// Same discrete-then-range intersection as the Long builder, but elements must be
		// Timestamp values.
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		DataSet resultDataSet = null;

		// BasicConstrint (DiscreteSetConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof DiscreteSet))
				continue;
			DiscreteSet discreteSet = (DiscreteSet) ruleData;
			if (resultDataSet == null)
				resultDataSet = discreteSet;
			else
				resultDataSet = resultDataSet.getIntersection(discreteSet);
		}
		// With no enabled discrete-set constraint, ranges alone yield no choices.
		if (resultDataSet == null)
			return Collections.emptyList();

		// BasicConstraint (RangeConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.RangeConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof AnalogSet))
				continue;
			AnalogSet analogSet = (AnalogSet) ruleData;
			resultDataSet = resultDataSet.getIntersection(analogSet);
		}

		if (resultDataSet instanceof DiscreteSet) {
			// The display pattern keeps only year, month and day separated by slashes. It uses the
			// JVM default time zone, so the time of day is dropped. The formatter is created per
			// call and used only inside this method.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			DiscreteSet discreteSet = (DiscreteSet) resultDataSet;
			List<EnumerationValue> result = new LinkedList<>();
			Object[] values = discreteSet.getElements();
			for (Object v : values) {
				if (v instanceof Timestamp) {
					AttributeConverter attributeConverter = attributeGuiBuildContext.getWebFormAttribute().converter();
					// The converter's text is the submitted value, while the formatted date is
					// only the label.
					StringValues s = attributeConverter.toString((Timestamp) v);
					result.add(new EnumerationValueInfo(s.getValue(), new StringMessage(sdf.format((Timestamp) v))));
				}
			}
			return result;
		}
		return Collections.emptyList();
	}

	/**
	 * FloatingPointWithUnits datatype
	 */
	protected List<EnumerationValue> getEnumerationForFloatingPointWithUnitsAttribute(AttributeDefinitionReadView attributeDefReadView,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) throws WTException {
		// Intersects discrete sets, then significant-figure sets, then ranges, and lists each
		// FloatingPointWithUnits element. How the value and label are built depends on whether the
		// form attribute asks for unit conversion.
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		DataSet resultDataSet = null;

		// BasicConstrint (DiscreteSetConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof DiscreteSet))
				continue;
			DiscreteSet discreteSet = (DiscreteSet) ruleData;
			if (resultDataSet == null)
				resultDataSet = discreteSet;
			else
				resultDataSet = resultDataSet.getIntersection(discreteSet);
		}
		// Significant-figure and range constraints cannot produce choices without a discrete set
		// to narrow.
		if (resultDataSet == null)
			return Collections.emptyList();

		// SignificantFiguresAnalogSetConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.SignificantFiguresAnalogSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof SignificantFiguresAnalogSet))
				continue;
			SignificantFiguresAnalogSet sfAnalogSet = (SignificantFiguresAnalogSet) ruleData;
			// The significant-figure set is intersected before any range, following the loop
			// order.
			resultDataSet = resultDataSet.getIntersection(sfAnalogSet);
		}

		// RangeConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.RangeConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof AnalogSet))
				continue;
			AnalogSet analogSet = (AnalogSet) ruleData;
			resultDataSet = resultDataSet.getIntersection(analogSet);
		}

		if (resultDataSet instanceof DiscreteSet) {
			List<EnumerationValue> result = new LinkedList<>();
			DiscreteSet discreteSet = (DiscreteSet) resultDataSet;
			Object[] values = discreteSet.getElements();
			// The display unit is localized with the session locale and read once, with the
			// conversion flag, for all elements.
			WebFormAttributeInfo attributeDef = attributeGuiBuildContext.getWebFormAttribute();
			final String displayUnit = attributeDef.unit().displayUnit().getLocalizedMessage(SessionUtils.getLocale());
			final boolean needConversion = attributeDef.unit().needConversion();

			for (Object v : values) {
				if (v instanceof FloatingPointWithUnits) {
					FloatingPointWithUnits fp = (FloatingPointWithUnits) v;
					// The element's internal Unit value gives the number, its own units and its
					// significant-figure count used for formatting.
					Unit internalUnit = UnitUtils.getInternalUnit(fp);
					if (needConversion) {
						// The number is converted into the display unit and formatted to its own
						// significant figures. The label is that text, a space and the display
						// unit name.
						String value = internalUnit.convertToString(displayUnit, internalUnit.getSigFigs());
						String displayText = value + " " + displayUnit;
						// When the form field is not a FloatingPointUnit or FloatingPointUnit
						// array, the value becomes the converter's text for the bare converted
						// Double. The field then stores a plain number while the label keeps the
						// unit.
						if (attributeDef.dataType() != FloatingPointUnit.class && attributeDef.dataType() != FloatingPointUnit[].class)
							value = attributeDef.converter().toString(Double.valueOf(internalUnit.convert(displayUnit))).getValue();
						result.add(new EnumerationValueInfo(value, new StringMessage(displayText)));
					} else {
						// Without conversion, the number is formatted in its stored units and the
						// label names those units.
						String value = internalUnit.convertToString(internalUnit.getUnits(), internalUnit.getSigFigs());
						String displayText = value + " " + internalUnit.getUnits();
						if (attributeDef.dataType() != FloatingPointUnit.class && attributeDef.dataType() != FloatingPointUnit[].class)
							value = attributeDef.converter().toString(Double.valueOf(fp.getValue())).getValue();
						result.add(new EnumerationValueInfo(value, new StringMessage(displayText)));
					}
				}
			}
			return result;
		}
		return Collections.emptyList();
	}

	/**
	 * FloatingPoint datatype
	 */
	protected List<EnumerationValue> getEnumerationForFloatingPointAttribute(AttributeDefinitionReadView attributeDefReadView,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) throws WTException {
		// Same three-stage intersection as the unit variant, but elements are plain FloatingPoint
		// values. The label is their toString and the value is the converter's text for a
		// FloatingNumber.
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		DataSet resultDataSet = null;

		// BasicConstrint (DiscreteSetConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof DiscreteSet))
				continue;
			DiscreteSet discreteSet = (DiscreteSet) ruleData;
			if (resultDataSet == null)
				resultDataSet = discreteSet;
			else
				resultDataSet = resultDataSet.getIntersection(discreteSet);
		}
		// No discrete set means no choices, whatever significant-figure or range constraints
		// exist.
		if (resultDataSet == null)
			return Collections.emptyList();

		// SignificantFiguresAnalogSetConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.SignificantFiguresAnalogSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof SignificantFiguresAnalogSet))
				continue;
			SignificantFiguresAnalogSet sfAnalogSet = (SignificantFiguresAnalogSet) ruleData;
			resultDataSet = resultDataSet.getIntersection(sfAnalogSet);
		}

		// RangeConstraint
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.RangeConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof AnalogSet))
				continue;
			AnalogSet analogSet = (AnalogSet) ruleData;
			resultDataSet = resultDataSet.getIntersection(analogSet);
		}

		if (resultDataSet instanceof DiscreteSet) {
			List<EnumerationValue> result = new LinkedList<>();
			DiscreteSet discreteSet = (DiscreteSet) resultDataSet;
			Object[] values = discreteSet.getElements();
			for (Object v : values) {
				if (v instanceof FloatingPoint) {
					FloatingPoint fp = (FloatingPoint) v;
					AttributeConverter attributeConverter = attributeGuiBuildContext.getWebFormAttribute().converter();
					// FloatingNumber.valueOf adapts the FloatingPoint for the attribute converter,
					// whose string becomes the submitted value.
					StringValues s = attributeConverter.toString(FloatingNumber.valueOf(fp));
					result.add(new EnumerationValueInfo(s.getValue(), new StringMessage(fp.toString())));
				}
			}
			return result;
		}
		return Collections.emptyList();
	}

	/**
	 * Boolean datatype
	 */
	protected List<EnumerationValue> getEnumerationForBooleanAttribute(AttributeDefinitionReadView attributeDefReadView,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) throws WTException {
		// Booleans are kept in a plain list. The first discrete set that contributes any Boolean
		// seeds it, and each later discrete set removes values it does not contain.
		Collection<ConstraintDefinitionReadView> constraints = attributeDefReadView.getAllConstraints();
		List<Boolean> allBooleans = new LinkedList<>();

		// BasicConstrint (DiscreteSetConstraint)
		for (ConstraintDefinitionReadView constraint : constraints) {
			if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname()))
				continue;
			if (constraint.isDisabled())
				continue;
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if (!"com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname()))
				continue;
			Serializable ruleData = constraint.getRuleData();
			if (!(ruleData instanceof DiscreteSet))
				continue;
			DiscreteSet discreteSet = (DiscreteSet) ruleData;
			// If a discrete set holds no Boolean elements, the list stays empty and the next
			// discrete set seeds it instead of narrowing.
			if (allBooleans.isEmpty()) {
				// generate enumeration values from discreteSet
				Object[] values = discreteSet.getElements();
				for (Object v : values) {
					if (v instanceof Boolean)
						allBooleans.add((Boolean) v);
				}
			} else {
				// Removal goes through the iterator so the list can shrink while being walked.
				for (Iterator<Boolean> it = allBooleans.iterator(); it.hasNext();) {
					Boolean v = it.next();
					if (!discreteSet.contains(v))
						it.remove();
				}
			}
		}

		// Each remaining Boolean maps to the fixed value "True" or "False" with a label that has a
		// default text plus Chinese and English translations. An empty list gives no choices.
		List<EnumerationValue> result = new LinkedList<>();
		for (Boolean v : allBooleans) {
			if (Boolean.TRUE.equals(v)) {
				LocalizableTextMessage text = new LocalizableTextMessage("True");
				text.addTextMessage(Locale.CHINESE, "是");
				text.addTextMessage(Locale.ENGLISH, "True");
				result.add(new EnumerationValueInfo("True", text));
			}
			if (Boolean.FALSE.equals(v)) {
				LocalizableTextMessage text = new LocalizableTextMessage("False");
				text.addTextMessage(Locale.CHINESE, "否");
				text.addTextMessage(Locale.ENGLISH, "False");
				result.add(new EnumerationValueInfo("False", text));
			}
		}
		return result;
	}

	/**
	 * Subclasses should override this method to provide attribute definition for getting attribute constraints.
	 */
	protected abstract AttributeDefinitionReadView getAttributeDefinitionReadView(EnumerationProviderInfo annotation,
			AttributeGuiComponentBuildContext attributeGuiBuildContext);
}
