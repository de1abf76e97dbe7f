/*
 * Maps WindchillAction objects: reading builds an action from value1, value2 and value3 in
 * constructor order. Writing passes the action's toString text, then its object type, action name
 * and oid.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.WindchillAction;

import org.apache.log4j.Logger;

public class WindchillActionConverter implements AttributeConverter {

    private static final Logger logger = Logger.getLogger(WindchillActionConverter.class);

    @Override
    public boolean isSupported( Class type ) {
        return WindchillAction.class.isAssignableFrom(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        // Null input gives null; any non-null StringValues gives an action, even when its fields
        // are empty.
        if (stringValues == null) {
            return null;
        }
        WindchillAction action = new WindchillAction(stringValues.getValue1(), stringValues.getValue2(), stringValues.getValue3());
        return action;
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        }
        WindchillAction action = (WindchillAction) obj;
        return new StringValues(action.toString(), action.getObjectType(), action.getActionName(), action.getOid());
    }

}
