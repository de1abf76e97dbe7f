package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The string form of one attribute value as a web form sends it: <code>value</code> is the whole value (the slots
 * joined by {@link AttributeConverter#MULTI_VALUE_DELIMITER}), <code>value1</code> the main part and
 * <code>value2</code>..<code>value5</code> the extra parts of a component (e.g. unit, hours/minutes, file name and
 * path, clear flag). <code>values</code> holds the items of a multi-valued attribute.
 */
public class StringValues implements Serializable {

	private static final long serialVersionUID = 2380561913474012465L;

	private String attributeName;

	private String value;

	private String value1;

	private String value2;

	private String value3;

	private String value4;

	private String value5;

	private List<String> values = new ArrayList<String>();

	public StringValues() {
	}

	public StringValues(String value) {
		this.value = value;
	}

	public StringValues(String value, String value1) {
		this.value = value;
		this.value1 = value1;
	}

	public StringValues(String value, String value1, String value2) {
		this(value, value1);
		this.value2 = value2;
	}

	public StringValues(String value, String value1, String value2, String value3) {
		this(value, value1, value2);
		this.value3 = value3;
	}

	public StringValues(String value, String value1, String value2, String value3, String value4) {
		this(value, value1, value2, value3);
		this.value4 = value4;
	}

	public StringValues(String value, String value1, String value2, String value3, String value4, String value5) {
		this(value, value1, value2, value3, value4);
		this.value5 = value5;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public String getValue3() {
		return value3;
	}

	public void setValue3(String value3) {
		this.value3 = value3;
	}

	public String getValue4() {
		return value4;
	}

	public void setValue4(String value4) {
		this.value4 = value4;
	}

	public String getValue5() {
		return value5;
	}

	public void setValue5(String value5) {
		this.value5 = value5;
	}

	/**
	 * @return the live list of the items of a multi-valued attribute, never null
	 */
	public List<String> getValues() {
		if (values == null) {
			values = new ArrayList<String>();
		}
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values == null ? new ArrayList<String>() : values;
	}

	/**
	 * Sets <code>value</code> to <code>value1</code> followed by the non-null <code>value2</code>..<code>value5</code>,
	 * joined by {@link AttributeConverter#MULTI_VALUE_DELIMITER}; null if <code>value1</code> is null.
	 * <code>values</code> is left alone.
	 */
	public void mergeValues() {
		String merged = value1;
		if (merged != null) {
			String[] extras = { value2, value3, value4, value5 };
			for (String extra : extras) {
				if (extra != null) {
					merged += AttributeConverter.MULTI_VALUE_DELIMITER + extra;
				}
			}
		}
		this.value = merged;
	}

	@Override
	public String toString() {
		return "StringValues [attributeName=" + attributeName + ", value=" + value + ", value1=" + value1
				+ ", value2=" + value2 + ", value3=" + value3 + ", value4=" + value4 + ", value5=" + value5
				+ ", values=" + values + "]";
	}
}
