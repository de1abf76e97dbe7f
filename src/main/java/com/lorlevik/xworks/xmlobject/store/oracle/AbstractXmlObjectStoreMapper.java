/*
 * Maps XmlObject types to database tables and columns using metadata from an annotation processor,
 * and converts between JDBC values and object attributes. isSupported checks a type or instance
 * against a configured list of classes, subclasses included. getColumnValue reads a column with
 * the JDBC getter that fits the column's declared Java type, and setColumnValue binds an attribute
 * value to a statement parameter by the same rule. Collaborators are injected through setters and
 * handed to subclasses through getters. The annotation processor must be set before any metadata,
 * table or column lookup.
 */
package com.lorlevik.xworks.xmlobject.store.oracle;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectConverterManager;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectColumnMetadata;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;
import com.lorlevik.xworks.xmlobject.store.CurrentUserResolver;
import com.lorlevik.xworks.xmlobject.store.IdGenerator;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManagerAware;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreMapper;
import com.lorlevik.xworks.xmlobject.util.AttributeUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractXmlObjectStoreMapper<T extends XmlObject>
        implements XmlObjectStoreManagerAware, XmlObjectStoreMapper<T> {
    /**
     * Set through the XmlObjectStoreManagerAware callback and visible only to subclasses.
     */
    private XmlObjectStoreManager storeManager;
    /**
     * The current user resolver, converter manager and id generator are only stored here and
     * returned by their getters.
     */
    private CurrentUserResolver currentUserResolver;
    private XmlObjectConverterManager xmlConverterManager;
    private IdGenerator idGenerator;
    /**
     * No metadata is cached in this class; every lookup asks the processor again.
     */
    private XmlObjectStoreAnnotationProcessor xmlObjectStoreAnnotationProcessor;
    /**
     * Each entry matches itself and every subclass; while the list is empty, both isSupported
     * methods return false.
     */
    private List<Class<? extends XmlObject>> supportedClasses = new ArrayList<Class<? extends XmlObject>>();

    private DatabaseResourceManager databaseResourceManager;

    public void setDatabaseResourceManager(
            DatabaseResourceManager databaseResourceManager) {
        this.databaseResourceManager = databaseResourceManager;
    }

    public DatabaseResourceManager getDatabaseResourceManager() {
        return this.databaseResourceManager;
    }

    /**
     * Appends to the list rather than replacing it, so repeated calls accumulate. If a name cannot
     * be loaded, the ClassNotFoundException stops the loop and the names before it stay added.
     */
    @SuppressWarnings("unchecked")
    public void setSupportedClasses(List<String> classes)
            throws ClassNotFoundException {
        for (String className : classes) {
            Class<? extends XmlObject> clazz = (Class<? extends XmlObject>) Class
                    .forName(className);
            supportedClasses.add(clazz);
        }
    }

    public void setXmlObjectStoreAnnotationProcessor(
            XmlObjectStoreAnnotationProcessor xmlObjectStoreAnnotationProcessor) {
        this.xmlObjectStoreAnnotationProcessor = xmlObjectStoreAnnotationProcessor;
    }

    public XmlObjectStoreAnnotationProcessor getXmlObjectStoreAnnotationProcessor() {
        return this.xmlObjectStoreAnnotationProcessor;
    }

    public void setIdGenerator(IdGenerator idGenerator) {
        this.idGenerator = idGenerator;
    }

    public IdGenerator getIdGenerator() {
        return this.idGenerator;
    }

    public void setXmlObjectConverterManager(XmlObjectConverterManager converterManager) {
        this.xmlConverterManager = converterManager;
    }

    public XmlObjectConverterManager getXmlObjectConverterManager() {
        return this.xmlConverterManager;
    }

    public void setCurrentUserResolver(CurrentUserResolver currentUserResolver) {
        this.currentUserResolver = currentUserResolver;
    }

    public CurrentUserResolver getCurrentUserResolver() {
        return this.currentUserResolver;
    }

    @Override
    public void setXmlObjectStoreManager(XmlObjectStoreManager storeManager) {
        this.storeManager = storeManager;
    }

    protected XmlObjectStoreManager getXmlObjectStoreManager() {
        return this.storeManager;
    }

    @Override
    public boolean isSupported(T xmlObj) {
        // Returns true on the first configured class that the object's class is assignable to; for
        // example, with only A configured, an instance of B extends A is supported.
        for (Class<? extends XmlObject> clazz : supportedClasses) {
            // handle subclass
            if (clazz.isAssignableFrom(xmlObj.getClass()))
                return true;
        }
        return false;
    }

    @Override
    public boolean isSupported(String type) {
        // The type name must be fully qualified and loadable; otherwise the checked
        // ClassNotFoundException is rethrown as ConfigurationException with the name in its
        // message.
        try {
            @SuppressWarnings("unchecked")
            Class<? extends XmlObject> typeClass = (Class<? extends XmlObject>) Class
                    .forName(type);
            for (Class<? extends XmlObject> clazz : this.supportedClasses) {
                // handle sub-class
                if (clazz.isAssignableFrom(typeClass))
                    return true;
            }
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException(
                    "Class not found, check your source code:" + type, e);
        }
        return false;
    }

    @Override
    public XmlObjectStoreMetadata getStoreMetadata(
            Class<? extends XmlObject> xmlObjectType) {
        return getXmlObjectStoreAnnotationProcessor().getXmlObjectStoreMetadata(xmlObjectType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public XmlObjectStoreMetadata getStoreMetadata(String xmlObjectType) {
        try {
            // The class is looked up by name on every call before the processor is asked.
            Class<? extends XmlObject> clazz = (Class<? extends XmlObject>) Class.forName(xmlObjectType);
            return getXmlObjectStoreAnnotationProcessor().getXmlObjectStoreMetadata(clazz);
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException(
                    "Cannot found your XmlObject type:" + xmlObjectType, e);
        }
    }

    public XmlObjectStoreMetadata getStoreMetadata(
            XmlObjectIdentifier xmlObjectOid) {
        // Uses the identifier's type name, so the same loading rules as the String overload apply.
        return getStoreMetadata(xmlObjectOid.getType());
    }

    public String getTableName(Class<? extends XmlObject> xmlObjectType) {
        return getStoreMetadata(xmlObjectType).getTable();
    }

    public String getTableName(String xmlObjectType) {
        return getStoreMetadata(xmlObjectType).getTable();
    }

    protected String getColumnName(Class<? extends XmlObject> xmlObjectType,
                                   String attributeName) {
        XmlObjectStoreMetadata metadata = getStoreMetadata(xmlObjectType);
        XmlObjectColumnMetadata columnMeta = metadata
                .getColumnMetadata(attributeName);
        return columnMeta.getColumnName();
    }

    /**
     * Picks the JDBC getter by exact comparison with the declared Java type, so a type not listed,
     * such as char or a subclass of BigDecimal, ends in ConfigurationException. A declared
     * java.util.Date is read with getTimestamp, so the caller gets a Timestamp, which keeps the
     * time of day.
     */
    @SuppressWarnings("rawtypes")
	public Object getColumnValue(Class<? extends XmlObject> xmlObjectType, String attributeName, ResultSet result) throws SQLException {
        XmlObjectStoreMetadata metadata = getStoreMetadata(xmlObjectType);
        XmlObjectColumnMetadata columnMeta = metadata.getColumnMetadata(attributeName);
        String columnName = columnMeta.getColumnName();
        Class javaType = columnMeta.getJavaType();
        // For String, the date and time types and BigDecimal, JDBC returns null for SQL NULL, so
        // no wasNull check is needed.
        if (String.class == javaType) {
            return result.getString(columnName);
        } else if (Date.class == javaType) {
            return result.getDate(columnName);
        } else if (Time.class == javaType) {
            return result.getTime(columnName);
        } else if (java.util.Date.class == javaType
                || Timestamp.class == javaType) {
            return result.getTimestamp(columnName);
        } else if (long.class == javaType || Long.class == javaType) {
            // Primitive getters return 0 or false for SQL NULL. Example: a NULL column declared
            // Integer reads 0, wasNull is true and null is returned; if it is declared int, the
            // boxed 0 is returned instead.
            return nullIfWasNull(result, javaType, result.getLong(columnName));
        } else if (int.class == javaType || Integer.class == javaType) {
            return nullIfWasNull(result, javaType, result.getInt(columnName));
        } else if (float.class == javaType || Float.class == javaType) {
            return nullIfWasNull(result, javaType, result.getFloat(columnName));
        } else if (boolean.class == javaType || Boolean.class == javaType) {
            return nullIfWasNull(result, javaType, result.getBoolean(columnName));
        } else if (double.class == javaType || Double.class == javaType) {
            return nullIfWasNull(result, javaType, result.getDouble(columnName));
        } else if (short.class == javaType || Short.class == javaType) {
            return nullIfWasNull(result, javaType, result.getShort(columnName));
        } else if (byte.class == javaType || Byte.class == javaType) {
            return nullIfWasNull(result, javaType, result.getByte(columnName));
        } else if (BigDecimal.class == javaType) {
            return result.getBigDecimal(columnName);
        }
        throw new ConfigurationException(
                "Unsupported Java type for attribute:" + attributeName);
    }

    /**
     * The getter has already run by the time its result is passed in as an argument, so wasNull
     * here reports on that same read, as JDBC requires.
     */
    private static Object nullIfWasNull(ResultSet result, Class<?> javaType, Object value) throws SQLException {
        return !javaType.isPrimitive() && result.wasNull() ? null : value;
    }

    /**
     * Gets the value through AttributeUtils.getNestedAttribute with the attribute name and binds
     * it at parameterIndex using the setter that fits the declared Java type.
     */
    @SuppressWarnings("rawtypes")
	public void setColumnValue(T xmlObject, String attributeName,
                               PreparedStatement pstmt, int parameterIndex) throws SQLException {
        XmlObjectStoreMetadata storeMeta = getStoreMetadata(xmlObject.getClass());
        XmlObjectColumnMetadata columnMeta = storeMeta.getColumnMetadata(attributeName);
        Class javaType = columnMeta.getJavaType();
        Object value = AttributeUtils.getNestedAttribute(xmlObject, attributeName);
        // Checked before the null test, so a null String is bound with setString rather than as a
        // typed null.
        if (String.class == javaType) {
            pstmt.setString(parameterIndex, (String) value);
            return;
        } else if (value == null) {
            pstmt.setObject(parameterIndex, null, columnMeta.getSqlType());
            return;
        } else if (Date.class.isAssignableFrom(javaType)) {
            pstmt.setDate(parameterIndex, (Date) value);
            return;
        } else if (Time.class.isAssignableFrom(javaType)) {
            pstmt.setTime(parameterIndex, (Time) value);
            return;
        } else if (java.util.Date.class == javaType) {
            pstmt.setTimestamp(parameterIndex, new Timestamp(
                    ((java.util.Date) value).getTime()));
            return;
        } else if (Timestamp.class == javaType
                || Timestamp.class.isAssignableFrom(javaType)) {
            pstmt.setTimestamp(parameterIndex, (Timestamp) value);
            return;
        } else if (long.class == javaType || Long.class == javaType) {
            pstmt.setLong(parameterIndex, (Long) value);
            return;
        } else if (int.class == javaType || Integer.class == javaType) {
            pstmt.setInt(parameterIndex, (Integer) value);
            return;
        } else if (float.class == javaType || Float.class == javaType) {
            pstmt.setFloat(parameterIndex, (Float) value);
            return;
        } else if (boolean.class == javaType || Boolean.class == javaType) {
            pstmt.setBoolean(parameterIndex, (Boolean) value);
            return;
        } else if (double.class == javaType || Double.class == javaType) {
            pstmt.setDouble(parameterIndex, (Double) value);
            return;
        } else if (short.class == javaType || Short.class == javaType) {
            pstmt.setShort(parameterIndex, (Short) value);
            return;
        } else if (byte.class == javaType || Byte.class == javaType) {
            pstmt.setByte(parameterIndex, (Byte) value);
            return;
        } else if (javaType == BigDecimal.class) {
            pstmt.setBigDecimal(parameterIndex, (BigDecimal) value);
            return;
        }

        // fallback to common object type
        pstmt.setObject(parameterIndex, value, columnMeta.getSqlType());
    }

    /**
     * Wraps the exception but does not throw it; the caller has to throw the returned exception.
     */
    protected XmlObjectStoreException convertSQLException(SQLException sqlException) {
        return new XmlObjectStoreException(sqlException);
    }

    protected XmlObjectStoreException convertSQLException(String message, SQLException sqlException) {
        return new XmlObjectStoreException(message, sqlException);
    }

}
