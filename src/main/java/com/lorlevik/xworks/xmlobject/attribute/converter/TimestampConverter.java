/*
 * Specialises AbstractDateTimeConverter for java.sql.Timestamp and its subclasses;
 * createDateInstance supplies a Timestamp set to the current time.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampConverter extends AbstractDateTimeConverter {

    @Override
    public boolean isSupported( Class type ) {
        return Timestamp.class.isAssignableFrom(type);
    }

    @Override
    protected Date createDateInstance() {
        return new Timestamp(System.currentTimeMillis());
    }

}
