/*
 * Spring factory bean that builds one shared XStream in afterPropertiesSet and hands it out from
 * getObject, which returns null before that call. The instance uses a converter lookup that drops
 * ExternalizableConverter registrations. It applies XStream's default security, permits the
 * XmlObject hierarchy and each configured class hierarchy, and reads the configured classes'
 * annotations.
 */
package com.lorlevik.xworks.xmlobject.converter;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.ConverterLookup;
import com.thoughtworks.xstream.converters.ConverterRegistry;
import com.thoughtworks.xstream.converters.reflection.ExternalizableConverter;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.core.ClassLoaderReference;
import com.thoughtworks.xstream.core.DefaultConverterLookup;
import com.thoughtworks.xstream.core.JVM;
import com.thoughtworks.xstream.core.util.CompositeClassLoader;
import com.thoughtworks.xstream.io.xml.XppDriver;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.List;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class XStreamFactoryBean implements FactoryBean<XStream>, InitializingBean {
    /**
     * Holds fully qualified class names. It must be set before afterPropertiesSet, and a name that
     * Class.forName cannot load aborts initialization with ClassNotFoundException.
     */
    private List<String> xmlObjectClassList;
    private XStream xstream;

    static class XStreamDefaultConverterLookup extends DefaultConverterLookup {
        @Override
        public void registerConverter(final Converter converter, final int priority) {
            // An ExternalizableConverter offered for registration is dropped, while every other
            // converter is registered with its given priority.
            if (converter instanceof ExternalizableConverter) {
                // skip ExternalizableConverter
                return;
            }
            super.registerConverter(converter, priority);
        }
    }

    public void setXmlObjectClassList(final List<String> xmlObjectClassList) {
        this.xmlObjectClassList = xmlObjectClassList;
    }

    @Override
    public XStream getObject() throws Exception {
        return xstream;
    }

    @Override
    public Class<? extends XStream> getObjectType() {
        return XStream.class;
    }

    @Override
    public boolean isSingleton() {
        // Spring keeps one instance, so every injection point shares the same XStream and its
        // configuration.
        return true;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        final XStreamDefaultConverterLookup defaultConverterLookup = new XStreamDefaultConverterLookup();
        final ReflectionProvider reflectionProvider = JVM.newReflectionProvider();
        // The anonymous lookup and registry both delegate to the same
        // XStreamDefaultConverterLookup. As a result, converters XStream registers for itself pass
        // the filter and are then found by lookups.
        xstream = new XStream(reflectionProvider, new XppDriver(),
                new ClassLoaderReference(new CompositeClassLoader()), (Mapper) null, new ConverterLookup() {
                    @SuppressWarnings("rawtypes")
                    @Override
                    public Converter lookupConverterForType(final Class type) {
                        return defaultConverterLookup.lookupConverterForType(type);
                    }
                }, new ConverterRegistry() {
                    @Override
                    public void registerConverter(final Converter converter, final int priority) {
                        // call the default converter lookup
                        defaultConverterLookup.registerConverter(converter, priority);
                    }
                });
        // Default security restricts which types may be deserialized, so the allowTypeHierarchy
        // calls that follow are what admit XmlObject and the listed classes.
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypeHierarchy(XmlObject.class);
        for (final String className : xmlObjectClassList) {
            @SuppressWarnings("rawtypes")
            final Class clazz = Class.forName(className);
            // NO_REFERENCES writes repeated objects in full instead of as references. With an
            // empty class list the mode is never set.
            xstream.setMode(XStream.NO_REFERENCES);
            xstream.processAnnotations(clazz);
            xstream.allowTypeHierarchy(clazz);
        }
    }
}
