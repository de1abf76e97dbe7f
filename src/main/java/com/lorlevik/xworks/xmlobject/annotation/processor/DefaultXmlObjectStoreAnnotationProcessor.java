/*
 * Builds and caches storage metadata for XmlObject classes from their XmlObjectMarker class
 * annotation and XmlObjectLinkMarker field annotations. On a cache miss, getXmlObjectStoreMetadata
 * calls processAnnotation, which checks the class and then fills in the table, XML column and
 * columns before the link attributes. Both steps recurse into an XmlObject superclass through the
 * same cached lookup, so parent metadata is built first and then inherited. Override maps and the
 * database type are settled in afterPropertiesSet, which must run before lookups for them to take
 * effect.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectLink;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectColumnMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectLinkMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.store.DatabaseType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;

import wt.util.WTProperties;

public class DefaultXmlObjectStoreAnnotationProcessor implements
		XmlObjectStoreAnnotationProcessor, InitializingBean {

	/**
	 * Stays ORACLE unless afterPropertiesSet reads a SQL Server data store setting.
	 */
	private DatabaseType databaseType = DatabaseType.ORACLE;

	private String schema;

	/**
	 * Cache keyed by class. Entries are added only while the map's own monitor is held.
	 */
	private Map<Class<? extends XmlObject>, XmlObjectStoreMetadata> storeMetadataMap = new HashMap<Class<? extends XmlObject>, XmlObjectStoreMetadata>();

	/**
	 * Keyed by fully qualified class name. The value replaces the marker's table name and is still
	 * prefixed with the schema.
	 */
	private Map<String, String> overrideTableMap = new HashMap<String, String>();

	/**
	 * Keyed by fully qualified class name. The value replaces the marker's XML column as given,
	 * with no schema prefix.
	 */
	private Map<String, String> overrideXmlColumnMap = new HashMap<String, String>();

	private Map<String, String> overrideTableMapTemp;

	private Map<String, String> overrideXmlColumnMapTemp;

	public void setDatabaseSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * Only held here. The entries are copied into overrideTableMap in afterPropertiesSet, so a map
	 * set after that call has no effect.
	 */
	public void setOverrideTableMap(Map<String, String> overrideTableMap) {
		this.overrideTableMapTemp = overrideTableMap;
	}

	public void setOverrideXmlColumnMap(Map<String, String> overrideXmlColumnMap) {
		this.overrideXmlColumnMapTemp = overrideXmlColumnMap;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		if (this.overrideTableMapTemp != null) {
			this.overrideTableMap.putAll(overrideTableMapTemp);
		}
		if (this.overrideXmlColumnMapTemp != null) {
			this.overrideXmlColumnMap.putAll(overrideXmlColumnMapTemp);
		}
		// The data store setting defaults to Oracle. A value matching neither name, compared
		// ignoring case, leaves databaseType unchanged.
		WTProperties prop = WTProperties.getLocalProperties();
		String databaseType = prop.getProperty("wt.db.dataStore", "Oracle");
		if ("oracle".equalsIgnoreCase(databaseType)) {
			this.databaseType = DatabaseType.ORACLE;
		} else if ("sqlserver".equalsIgnoreCase(databaseType)) {
			this.databaseType = DatabaseType.SQLSERVER;
		}
	}

	@Override
	public XmlObjectStoreMetadata getXmlObjectStoreMetadata(
			Class<? extends XmlObject> clazz) {
		// The lock is held across processAnnotation, which calls back into this method for the
		// superclass. Java monitors are reentrant, so that nested call on the same thread does not
		// block, and each class is processed at most once.
		synchronized (storeMetadataMap) {
			XmlObjectStoreMetadata storeMetadata = storeMetadataMap.get(clazz);
			if (storeMetadata == null) {
				storeMetadata = processAnnotation(clazz);
				storeMetadataMap.put(clazz, storeMetadata);
			}
			return storeMetadata;
		}
	}

	/**
	 * For example, schema "APP" and table "ORDERS" give "APP.ORDERS". A null, empty or
	 * whitespace-only schema returns "ORDERS" unchanged.
	 */
	private String getFullTableName(String tableName) {
		if (StringUtils.isBlank(schema)) {
			return tableName;
		}
		return schema + "." + tableName;
	}

	private XmlObjectStoreMetadata processAnnotation(
			Class<? extends XmlObject> clazz) {
		if (!XmlObject.class.isAssignableFrom(clazz)) {
			throw new ConfigurationException("Class " + clazz.getName()
					+ " is not XmlObject!");
		}
		XmlObjectMarker marker = clazz.getAnnotation(XmlObjectMarker.class);
		if (marker == null) {
			throw new ConfigurationException("Class " + clazz.getName()
					+ " must be annotated by using XmlObjectMarker!");
		}
		XmlObjectStoreMetadataBean metadata = new XmlObjectStoreMetadataBean();
		metadata.setDatabaseType(databaseType);
		metadata.setXmlObjectClass(clazz);
		// Columns are filled in before link attributes. Each of the two steps resolves the
		// superclass metadata through the cache on its own.
		processXmlObjectMarker(clazz, marker, metadata);
		processXmlObjectLinkMarker(clazz, metadata);
		return metadata;
	}

	protected void processXmlObjectMarker(
			Class<? extends XmlObject> xmlObjectClass,
			XmlObjectMarker marker, XmlObjectStoreMetadataBean metadata) {
		// The parent sentinel is stored without the schema prefix, so the equality check after the
		// overrides still matches it and can swap in the parent's table.
		if ("--USER_PARENT_SETTING--".equals(marker.tableName())) {
			metadata.setTable(marker.tableName());
		} else {
			metadata.setTable(getFullTableName(marker.tableName()));
		}
		metadata.setXmlColumn(marker.xmlColumn());
		// Applied after the marker values, so an override always wins, including over a sentinel.
		if (overrideTableMap.containsKey(xmlObjectClass.getName())) {
			metadata.setTable(getFullTableName(overrideTableMap.get(xmlObjectClass
					.getName())));
		}
		if (overrideXmlColumnMap.containsKey(xmlObjectClass.getName())) {
			metadata.setXmlColumn(overrideXmlColumnMap.get(xmlObjectClass
					.getName()));
		}
		Class<?> superClass = xmlObjectClass.getSuperclass();
		XmlObjectStoreMetadata parentMetaData = null;
		// A non-XmlObject superclass such as Object yields no parent, so any remaining sentinel
		// below fails with ConfigurationException.
		if (superClass != null && XmlObject.class.isAssignableFrom(superClass)) {
			parentMetaData = getXmlObjectStoreMetadata((Class<? extends XmlObject>) superClass);
		}
		if ("--USER_PARENT_SETTING--".equals(metadata.getTable())) {
			if (parentMetaData == null) {
				throw new ConfigurationException(" tableName set to USE_PARENT_SETTING, but no parent can be found. please check " + xmlObjectClass);
			}
			// The parent's table is taken as stored, so it already carries the parent's schema
			// prefix or override.
			metadata.setTable(parentMetaData.getTable());
		}
		if ("--USER_PARENT_SETTING--".equals(metadata.getXmlColumn())) {
			if (parentMetaData == null) {
				throw new ConfigurationException(" xmlColumn set to USE_PARENT_SETTING, but no parent can be found. please check " + xmlObjectClass);
			}
			metadata.setXmlColumn(parentMetaData.getXmlColumn());
			metadata.setParentMetadata(parentMetaData);
		}
		// Parent columns go in first, and only when includeParentColumns is set. The class's own
		// marker columns are added after them.
		if (parentMetaData != null) {
			List<XmlObjectColumnMetadata> parentColumns = parentMetaData
					.getColumns();
			metadata.setParentMetadata(parentMetaData);
			if (marker.includeParentColumns()) {
				for (XmlObjectColumnMetadata col : parentColumns) {
					metadata.addColumnMetadata(col.getAttributeName(), col);
				}
			}
		}
		// Each column entry becomes metadata keyed by its attribute name, built from its column
		// name, SQL type and Java type.
		for (XmlObjectColumnMarker column : marker.columns()) {
			XmlObjectColumnMetadataBean columnMetadata = new XmlObjectColumnMetadataBean(
					column.attribute(), column.columnName(),
					column.sqlType(), column.javaType());
			metadata.addColumnMetadata(column.attribute(), columnMetadata);
		}
	}

	private void processXmlObjectLinkMarker(
			Class<? extends XmlObject> clazz, XmlObjectStoreMetadataBean metadata) {
		// Seeded with the inherited child roles, so a subclass field that reuses a parent's role
		// is rejected as a duplicate.
		Set<String> declaredChildRoles = new HashSet<>();
		Class<?> superClass = clazz.getSuperclass();
		XmlObjectStoreMetadata parentMetaData = null;
		if (superClass != null && XmlObject.class.isAssignableFrom(superClass)) {
			parentMetaData = getXmlObjectStoreMetadata((Class<? extends XmlObject>) superClass);
			List<XmlObjectLinkMarkerAttribute> parentLinkAttributes = parentMetaData
					.getXmlObjectLinkMarkerAttributes();
			// Inherited link attributes are copied every time there is an XmlObject superclass,
			// unlike columns, which depend on includeParentColumns.
			for (XmlObjectLinkMarkerAttribute attribute : parentLinkAttributes) {
				metadata.addXmlObjectLinkMarkerAttribute(
						attribute.getAttributeName(), attribute);
				declaredChildRoles.add(attribute.getChildRole());
			}
		}
		// Only this class's own fields are scanned. Superclass links arrive through the parent
		// metadata above.
		final Field[] fields = clazz.getDeclaredFields();
		for (final Field field : fields) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			final Annotation[] as = field.getDeclaredAnnotations();
			for (final Annotation annotation : as) {
				if (annotation.annotationType() == XmlObjectLinkMarker.class) {
					final XmlObjectLinkMarker marker = (XmlObjectLinkMarker) annotation;
					Class<?> fieldType = field.getType();
					boolean isXmlObject = XmlObject.class
							.isAssignableFrom(fieldType);
					// The types are compared by identity, so a field declared as ArrayList or
					// HashSet is rejected. Only the List, Set and Map interfaces themselves, or
					// XmlObject subtypes, pass.
					if (isXmlObject == false && fieldType != List.class
							&& fieldType != Set.class && fieldType != Map.class) {
						throw new ConfigurationException(
								"Field "
										+ field
										+ " have a XmlObjectLinkMarker annotation, but the type is not XmlObject|List|Set|Map");
					}

					final XmlObjectLinkMarkerAttributeBean linkMarkerAttribute = new XmlObjectLinkMarkerAttributeBean(
							field.getName(), field);

					// the marker value "$_USE_FIELD_NAME_$" means the field name is the child role
					String childRole = null;
					if ("$_USE_FIELD_NAME_$".equals(marker.childRole())) {
						childRole = field.getName();
					} else {
						childRole = marker.childRole();
					}

					// Two fields resolving to the same role also collide, for example one with an
					// explicit role "items" and another field named items that uses the field-name
					// sentinel.
					if (declaredChildRoles.contains(childRole)) {
						throw new ConfigurationException(
								"Duplicate Child Role:" + childRole
										+ " in class " + clazz.getName());
					}
					declaredChildRoles.add(childRole);

					linkMarkerAttribute.setXmlObjectLinkMarker(marker);
					linkMarkerAttribute.setXmlObjectLinkClass(marker
							.linkClass());
					linkMarkerAttribute.setParentRole(marker.parentRole());
					linkMarkerAttribute.setChildRole(childRole);

					// Exactly one branch matches, because the check above admits only these four
					// kinds of type.
					if (fieldType == List.class) {
						linkMarkerAttribute
								.setAttributeType(XmlObjectLinkMarkerAttribute.AttributeType.LIST);
					} else if (fieldType == Set.class) {
						linkMarkerAttribute
								.setAttributeType(XmlObjectLinkMarkerAttribute.AttributeType.SET);
					} else if (fieldType == Map.class) {
						linkMarkerAttribute
								.setAttributeType(XmlObjectLinkMarkerAttribute.AttributeType.MAP);
					} else if (isXmlObject == true) {
						linkMarkerAttribute
								.setAttributeType(XmlObjectLinkMarkerAttribute.AttributeType.XML_OBJECT);
					}

					metadata.addXmlObjectLinkMarkerAttribute(field.getName(),
							linkMarkerAttribute);
				}
			}
		}
	}

	/**
	 * Builds a processor without calling afterPropertiesSet, so overrides are empty, the schema is
	 * null and the database type stays ORACLE. It then prints the metadata for BaseXmlObjectLink.
	 */
	public static void main(String[] args) {
		DefaultXmlObjectStoreAnnotationProcessor processor = new DefaultXmlObjectStoreAnnotationProcessor();
		Class clazz = BaseXmlObjectLink.class;
		XmlObjectStoreMetadata metadata = processor
				.getXmlObjectStoreMetadata(clazz);
		System.out.println(metadata);
	}
}
