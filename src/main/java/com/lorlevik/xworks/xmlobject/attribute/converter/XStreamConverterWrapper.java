/*
 * Adapts an XStream SingleValueConverter to AttributeConverter. Support checks delegate to
 * canConvert. Reading parses the one StringValues slot chosen by valueIndex, and writing stores
 * the converter's string output as a single value.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.thoughtworks.xstream.converters.SingleValueConverter;

import org.apache.commons.lang.StringUtils;

/**
 * Many xstream converters are SingleValueConverter, this class simplifies the usage.
 */
@SuppressWarnings("rawtypes")
public class XStreamConverterWrapper implements AttributeConverter {

    private SingleValueConverter internalConverter;
    /**
     * Slot to read: 0 for value, 1 to 5 for value1 to value5. Any other index is accepted by the
     * constructor but makes every read throw ConfigurationException.
     */
    private int valueIndex = 0;//0, value; 1 value1...

    /**
     * Without an index, the wrapper reads value (index 0).
     */
    public XStreamConverterWrapper( SingleValueConverter internalConverter ) {
        this.internalConverter = internalConverter;
    }

    public XStreamConverterWrapper( SingleValueConverter internalConverter, int valueIndex ) {
        this.internalConverter = internalConverter;
        this.valueIndex = valueIndex;
    }

    @Override
    public boolean isSupported( Class type ) {
        return internalConverter.canConvert(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class toType ) {
        String value = getValue(stringValues);
        // Blank text gives null for every target except String; with toType String, "  " is passed
        // unchanged to the wrapped converter.
        if (StringUtils.isBlank(value) && String.class != toType)
            return null;//current converter can convert empty to String
        return internalConverter.fromString(value);
    }

    protected String getValue( StringValues stringValues ) {
        switch (valueIndex) {
            case 0:
                return stringValues.getValue();
            case 1:
                return stringValues.getValue1();
            case 2:
                return stringValues.getValue2();
            case 3:
                return stringValues.getValue3();
            case 4:
                return stringValues.getValue4();
            case 5:
                return stringValues.getValue5();
            default:
                throw new ConfigurationException("Unsupported value index:" + valueIndex);
        }
    }

    @Override
    public StringValues toString( Object obj ) {
        // Output ignores valueIndex and always uses the single-argument StringValues constructor;
        // a null obj goes straight to the wrapped converter.
        return new StringValues(internalConverter.toString(obj));
    }

}
