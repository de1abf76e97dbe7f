/*
 * Fills the converters collection inherited from CompositeAttributeConverter when Spring calls
 * afterPropertiesSet. It adds a fixed sequence of single-value converters, then one enum converter
 * for each configured class name. Most entries wrap XStream SingleValueConverters; the boolean and
 * FloatingNumber converters are added directly. setSupportedEnum has to be called before
 * afterPropertiesSet runs, because the enum loop reads that list.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.thoughtworks.xstream.converters.basic.BigDecimalConverter;
import com.thoughtworks.xstream.converters.basic.BigIntegerConverter;
import com.thoughtworks.xstream.converters.basic.ByteConverter;
import com.thoughtworks.xstream.converters.basic.CharConverter;
import com.thoughtworks.xstream.converters.basic.DoubleConverter;
import com.thoughtworks.xstream.converters.basic.FloatConverter;
import com.thoughtworks.xstream.converters.basic.StringBufferConverter;
import com.thoughtworks.xstream.converters.basic.StringBuilderConverter;
import com.thoughtworks.xstream.converters.basic.StringConverter;
import com.thoughtworks.xstream.converters.basic.URIConverter;
import com.thoughtworks.xstream.converters.basic.URLConverter;
import com.thoughtworks.xstream.converters.basic.UUIDConverter;
import com.thoughtworks.xstream.converters.enums.EnumSingleValueConverter;
import com.thoughtworks.xstream.converters.extended.CharsetConverter;
import com.thoughtworks.xstream.converters.extended.FileConverter;
import com.thoughtworks.xstream.converters.extended.LocaleConverter;
import com.thoughtworks.xstream.converters.extended.SqlDateConverter;
import com.thoughtworks.xstream.converters.extended.SqlTimeConverter;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class SingleAttributeConverter extends CompositeAttributeConverter implements InitializingBean {
    /**
     * Fully qualified enum class names; each one becomes its own enum converter at initialisation.
     */
    private List<String> supportedEnum;

    public void setSupportedEnum( List<String> supportedEnum ) {
        this.supportedEnum = supportedEnum;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Every wrapper here uses index 1, so these converters parse value1 of the StringValues,
        // not value.
        converters.add(new XStreamConverterWrapper(new StringConverter(), 1));
        // The int, long and short slots use the CommaSupported converters rather than the plain
        // XStream number converters.
        converters.add(new XStreamConverterWrapper(new CommaSupportedIntConverter(), 1));
        converters.add(new XStreamConverterWrapper(new CommaSupportedLongConverter(), 1));
        converters.add(new XStreamConverterWrapper(new DoubleConverter(), 1));
        converters.add(new XStreamConverterWrapper(new FloatConverter(), 1));
        // WebBooleanConverter and FloatingNumberConverter already implement AttributeConverter, so
        // they need no XStream wrapper.
        converters.add(new WebBooleanConverter());
        converters.add(new XStreamConverterWrapper(new CharConverter(), 1));
        converters.add(new XStreamConverterWrapper(new CommaSupportedShortConverter(), 1));
        converters.add(new FloatingNumberConverter());
        converters.add(new XStreamConverterWrapper(new StringBufferConverter(), 1));
        converters.add(new XStreamConverterWrapper(new StringBuilderConverter(), 1));
        converters.add(new XStreamConverterWrapper(new URLConverter(), 1));
        converters.add(new XStreamConverterWrapper(new URIConverter(), 1));
        converters.add(new XStreamConverterWrapper(new UUIDConverter(), 1));
        converters.add(new XStreamConverterWrapper(new BigDecimalConverter(), 1));
        converters.add(new XStreamConverterWrapper(new BigIntegerConverter(), 1));
        converters.add(new XStreamConverterWrapper(new ByteConverter(), 1));
        converters.add(new XStreamConverterWrapper(new SqlTimeConverter(), 1));
        converters.add(new XStreamConverterWrapper(new SqlDateConverter(), 1));
        converters.add(new XStreamConverterWrapper(new LocaleConverter(), 1));
        converters.add(new XStreamConverterWrapper(new FileConverter(), 1));
        converters.add(new XStreamConverterWrapper(new CharsetConverter(), 1));

        // A null list throws NullPointerException here; an empty list adds no enum converters.
        for (String enumClassName : supportedEnum) {
            // An unknown class name throws ClassNotFoundException, which afterPropertiesSet passes
            // on, so bean initialisation fails.
            Class enumClazz = Class.forName(enumClassName);
            EnumSingleValueConverter enumConverter = new EnumSingleValueConverter(enumClazz);
            converters.add(new XStreamConverterWrapper(enumConverter, 1));
        }
    }

}
