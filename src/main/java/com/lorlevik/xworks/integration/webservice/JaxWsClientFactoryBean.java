package com.lorlevik.xworks.integration.webservice;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * <code>JaxWsClientFactoryBean</code> is a factory bean for JAXWS client invoker.<p>
 * 
 * <p>Provide a value for the wsdlUrl property, the qname for serviceName property and portName property, the port class for servicePortClass property. 
 * Other properties are optional.
 * 
 *   
 * <p><strong>Example</strong>:
 * <br><strong>Steps</strong>:
 * <br>1. Generate the client stub Java source using wsdl2java utility.
 * <br>2. Compile the source include three classes, One is the port/service class Service, one is Service Factory class ServiceFactory, One is Service Port class ServicePort.
 * <br>3. Create a spring bean definition in spring configuration file, reference to JaxWsClientFactoryBean, define the properties.
 * 
 *<pre>
 * &lt;bean id="port" class="JaxWsClientFactoryBean"&gt;
 *   &lt;property name="wsdlUrl" value="http://localhost/ClassName.wsdl" /&gt;
 *   &lt;property name="serviceName" value="&lt;QName&gt;" /&gt;
 *   &lt;property name="portName" value="&lt;QName&gt;" /&gt;
 *   &lt;property name="serviceFactoryClass" value="&lt;Class Literial&gt;" /&gt;
 *   &lt;property name="servicePortClass" value="&lt;Port Class&gt;" /&gt;
 *   &lt;!-- optional property: singleton; default value is true --&gt;
 *   &lt;property name="singleton" value="true" /&gt;
 * &lt;/bean&gt;
 * </pre>
 * 
 * <br>4. Get the service port class object by invoke the application context's <code>getBean</code> method with the bean's name as parameter.
 * <br>5. Invoke methods on the service port class object, which is the service method of the proxy server.
 * 
 * <pre>
 *
 * ServicePort port = (ServicePort)WTContext.getContext().getApplicationContext().getBean("port");
 * port.serviceMethod();
 * 
 * </pre>
 * 
 * 
 *
 */
public class JaxWsClientFactoryBean implements FactoryBean, InitializingBean {
	
	//the default time out value, 60 seconds.
	private static final int DEFAULT_TIMEOUT = 60000;
	
	// wsdl url
	private URL wsdlUrl;

	//the service name QName 
	private QName serviceName;
	
	//the service port name QName 
	private QName portName;
	
	// ServiceFactory class, the class of the java generated through wsdl
	@SuppressWarnings("unchecked")
	private Class serviceFactoryClass;
	
	// ServicePort class, the class of the java generated through wsdl
	@SuppressWarnings("unchecked")
	private Class servicePortClass;
	
	//user name used in authentication phrase
	private String username;
	
	//password used in authentication phrase 
	private String password;
	
	//request time out, default value is one minute
	private int requestTimeout = DEFAULT_TIMEOUT; 
	
	//connect time out, default value is one minute
	private int connectTimeout = DEFAULT_TIMEOUT;
	
	//flag to indicate the port class generated is singleton, default is true 
	private boolean singleton = true;		
	
	//the object to be returned
	private Object portInstance;
	
	/**
	 * A malformed URL fails at bean wiring as ConfigurationException, not later at port creation.
	 */
	public void setWsdlUrl(String wsdlUrl) {
		try {
			this.wsdlUrl = new URL(wsdlUrl);
		} catch (MalformedURLException e) {
			throw new ConfigurationException(e);
		}
	}

	public void setServiceName(QName serviceName) {
		Assert.notNull(serviceName, "QName of Service Name cannot be null!");
		this.serviceName = serviceName;
	}

	public void setPortName(QName portName) {
		Assert.notNull(portName, "QName of Port Name cannot be null!");
		this.portName = portName;
	}

	@SuppressWarnings("unchecked")
	public void setServiceFactoryClass(Class serviceFactoryClass) {
		Assert.notNull(serviceFactoryClass, "serviceFactoryClass cannot be null!");
		this.serviceFactoryClass = serviceFactoryClass;
	}

	@SuppressWarnings("unchecked")
	public void setServicePortClass(Class servicePortClass) {
		Assert.notNull(servicePortClass, "servicePortClass cannot be null!");
		this.servicePortClass = servicePortClass;
	}

	public void setSingleton(boolean singleton) {
		this.singleton = singleton;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Zero passes this check. Values are in milliseconds, so DEFAULT_TIMEOUT of 60000 is one
	 * minute.
	 */
	public void setConnectTimeout(int connectTimeout) {
		if (connectTimeout < 0) {
			throw new ConfigurationException("connect timeout cannot less than zero!");
		}
		this.connectTimeout = connectTimeout;
	}

	public void setRequestTimeout(int requestTimeout) {
		if (requestTimeout < 0) {
			throw new ConfigurationException("request timeout cannot less than zero!");
		}
		this.requestTimeout = requestTimeout;
	}


	/** Initialize the Port Instance **/
	public void afterPropertiesSet() throws Exception {
		// Spring has set every property by now. Building the port here makes a bad WSDL URL, QName
		// or class fail at context startup, not on first use.
		if (singleton) {
			this.portInstance = createPortInstance();
		}
		
	}

	/** Return the port instance **/
	public Object getObject() throws Exception {
		// portInstance is filled only in singleton mode, so otherwise each call builds and
		// configures a new port.
		if (portInstance != null) {
			return portInstance;
		}
		Object port = createPortInstance();
		if (singleton) {
			this.portInstance =  port;
		}
		return port;
	}

	/** Return port class type **/
	@SuppressWarnings("unchecked")
	public Class getObjectType() {
		// This is null until servicePortClass has been set.
		return this.servicePortClass;
	}

	/**return flag to indicate the port instance is singleton or not **/
	public boolean isSingleton() {
		return this.singleton;
	}

	// create new port instance
	private Object createPortInstance() throws NoSuchMethodException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException {
		// get the constructor with two parameters: URL, QName
		Constructor constructor = serviceFactoryClass.getConstructor(new Class[]{URL.class, QName.class});
		// call constructor with two arguments
		Service serviceFactory = (Service)constructor.newInstance(new Object[]{wsdlUrl, serviceName});
		// create the port instance
		Object port = serviceFactory.getPort(portName, servicePortClass);
        // configure credentials and timeouts on the port's request context
        @SuppressWarnings("unchecked")
		Map<String, Object> requestContext = ((BindingProvider)port).getRequestContext();
        // A null username or password is left out of the request context, so no such credential is
        // sent.
        if (username != null) {
        	requestContext.put("javax.xml.ws.security.auth.username", username);
        }
        
        if (password != null) {
        	requestContext.put("javax.xml.ws.security.auth.password", password);
        }
        
        // The timeouts are always put, so a port gets the one-minute defaults unless the setters
        // changed them. Both keys are properties of the JAX-WS reference implementation.
        requestContext.put("com.sun.xml.ws.request.timeout", requestTimeout);
        requestContext.put("com.sun.xml.ws.connect.timeout", connectTimeout);
		
		return port;
	}

}
