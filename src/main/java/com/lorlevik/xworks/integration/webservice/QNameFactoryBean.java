package com.lorlevik.xworks.integration.webservice;

import javax.xml.namespace.QName;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * <code>QNameFactoryBean</code> is a factory bean for QName.
 * 
 * <p>Provide the namespace URI, the local part and prefix of the QName. 
 * The local part and prefix are optional.
 * 
 * 
 * <p><strong>Example</strong>
 * 
 * <pre>
 * &lt;bean id="qnameTest" class="QNameFactoryBean"&gt;
 *   &lt;property name="namespaceUri" value="http://java.sun.com/jax-ws/QNameBeanTest" /&gt;
 *   &lt;property name="localPart" value="test" /&gt;
 *   &lt;property name="prefix" value="test" /&gt;
 * &lt;/bean&gt;
 * </pre>
 * 
 * 
 * 
 *
 */
public class QNameFactoryBean implements FactoryBean<QName>, InitializingBean {

	// namespace URI
	private String namespaceUri;
	// local part
	private String localPart;
	// prefix
	private String prefix;
	
	/**
	 * Built once in afterPropertiesSet, and getObject returns null before that runs. QName is
	 * immutable, so every caller shares the same instance.
	 */
	private QName qname;
	
	public void setNamespaceUri(String namespaceUri) {
		Assert.notNull(namespaceUri, "namespaceURL cannot be null!");
		this.namespaceUri = namespaceUri;
	}

	public void setLocalPart(String localPart) {
		this.localPart = localPart;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Checked again because Spring never calls the setter when the property is omitted.
		Assert.notNull(namespaceUri, "namespaceURL cannot be null!");
		if (localPart == null && prefix == null) {
			qname = new QName(namespaceUri);
		} else if (prefix == null) {
			qname = new QName(namespaceUri, localPart);
		} else {
			// A prefix without a local part fails here, because QName rejects a null local part
			// with IllegalArgumentException.
			qname = new QName(namespaceUri, localPart, prefix);
		}
	}

	@Override
	public QName getObject() throws Exception {
		return qname;
	}

	@Override
	public Class<?> getObjectType() {
		return QName.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

}
