/*
 * Converts entered text into a String attribute value and back. fromString reads the attribute
 * definition's enabled constraints and rewrites the case of the text; toString wraps any object's
 * text form.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import java.util.Collection;

// Applies the enabled lower case / upper case constraints of the attribute to the entered text.
public class WindchillStringAttributeConverter  implements AttributeConverter {
	private AttributeDefinitionReadView attributeDefView;

	public WindchillStringAttributeConverter(AttributeDefinitionReadView attributeDefView) {
		this.attributeDefView = attributeDefView;
	}

	@Override
	public boolean isSupported(Class type) {
		// Matches only the exact String class, not other types.
		return String.class == type;
	}

	@Override
	public Object fromString(StringValues stringValues, Class<?> toType) {
		String value = stringValues.getValue();
		// Null text stays null and no constraints are applied.
		if(value == null){
			return null;
		}
		
		Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
		if(constraints == null || constraints.isEmpty()){
			return value;
		}
		// Constraints are applied in collection order, so when both case rules are enabled the
		// later one wins: with lower then upper, "aBc" ends as "ABC". toLowerCase and toUpperCase
		// use the JVM default locale.
		for(ConstraintDefinitionReadView constraint : constraints){
			if(constraint.isDisabled()){
				continue;
			}
			
			ConstraintRuleDefinitionReadView rule = constraint.getRule();
			if(rule == null){
				continue;
			}
			
			if("com.lorlevik.core.meta.container.common.impl.LowerCaseConstraint".equals(rule.getRuleClassname())){
				value = value.toLowerCase();
			}else if("com.lorlevik.core.meta.container.common.impl.UpperCaseConstraint".equals(rule.getRuleClassname())){
				value = value.toUpperCase();
			}
		}
		return value;
	}

	@Override
	public StringValues toString(Object obj) {
		StringValues values = new StringValues();
		
		if(obj == null){
			// Null gives a StringValues object whose value was never set.
			return values;
		}
		values.setValue(obj.toString());
		return values;
	}


}
