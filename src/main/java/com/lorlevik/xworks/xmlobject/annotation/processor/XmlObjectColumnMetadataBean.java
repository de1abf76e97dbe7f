package com.lorlevik.xworks.xmlobject.annotation.processor;

/**
 * Value holder for one attribute-to-column mapping. All four values are set by the constructor and
 * only read afterwards, since there are no setters.
 */
class XmlObjectColumnMetadataBean implements XmlObjectColumnMetadata {
	
	/**
	 * Kept fixed so the serialized form stays readable while the field layout is unchanged.
	 */
	private static final long serialVersionUID = 4221173159092201732L;
	
	private String attributeName;
	private String columnName;
	private int sqlType;
	/**
	 * Class is itself Serializable, so this field does not prevent serializing the bean.
	 */
	private Class<?> javaType;
	
	public XmlObjectColumnMetadataBean(String attributeName, String columnName, int sqlType, Class<?> javaType){
		this.attributeName = attributeName;
		this.columnName = columnName;
		this.sqlType = sqlType;
		this.javaType = javaType;
	}

	@Override
	public String getAttributeName() {
		return attributeName;
	}

	@Override
	public String getColumnName() {
		return columnName;
	}

	@Override
	public int getSqlType() {
		return sqlType;
	}

	@Override
	public Class<?> getJavaType() {
		return javaType;
	}
	
	@Override
	public String toString() {
		return "XmlObjectColumnMetadataBean [attributeName=" + attributeName + ", columnName=" + columnName + ", sqlType=" + sqlType + ", javaType="
				+ javaType + "]";
	}

}
