/*
 * Publishes an echo SOAP service with the JDK Endpoint on a free loopback port, loads a Spring
 * context that builds a client port with JaxWsClientFactoryBean, and calls it. The checks cover
 * the basic-authentication user the service received, that the bean is a singleton, and the
 * connect and request timeouts in the port's request context.
 */
package com.lorlevik.xworks.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.net.URL;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** A SOAP client port from JaxWsClientFactoryBean calls a service published on loopback, with credentials. */
public class JaxWsClientFactoryBeanTest {

	/**
	 * Both the port interface and the published implementation must use this same namespace for
	 * the service and port names to match.
	 */
	static final String NS = "http://test.xworks.lorlevik.com/echo";

	/** The port interface, as wsimport would generate it. */
	@WebService(name = "Echo", targetNamespace = NS)
	public interface Echo {
		@WebMethod
		String echo(@WebParam(name = "text") String text);
	}

	/** The service class, as wsimport would generate it. */
	public static class EchoService extends Service {
		public EchoService(URL wsdlLocation, QName serviceName) {
			super(wsdlLocation, serviceName);
		}
	}

	/** The published service: echoes the text and the basic-authentication user it was called with. */
	@WebService(serviceName = "EchoService", portName = "EchoPort", targetNamespace = NS,
			endpointInterface = "com.lorlevik.xworks.integration.JaxWsClientFactoryBeanTest$Echo")
	public static class EchoImpl implements Echo {
		/**
		 * The JAX-WS runtime injects this context, which gives the echo method the HTTP headers of
		 * the current request.
		 */
		@Resource
		WebServiceContext context;

		public String echo(String text) {
			@SuppressWarnings("unchecked")
			Map<String, List<String>> headers = (Map<String, List<String>>) context.getMessageContext()
					.get(MessageContext.HTTP_REQUEST_HEADERS);
			String auth = headers.get("Authorization").get(0);
			// The header is "Basic " followed by Base64 of "user:password"; cutting the scheme and
			// decoding gives "soapuser:soappass", so echoing "hi" returns "hi/soapuser:soappass".
			return text + "/" + new String(Base64.getDecoder().decode(auth.substring("Basic ".length())));
		}
	}

	@Test
	void portFromTheFactoryBeanCallsTheServiceWithCredentialsAndTimeouts() throws Exception {
		Endpoint endpoint = Endpoint.create(new EchoImpl());
		// Binding port 0 lets the system choose a free port; the probe socket is closed before
		// publish so the endpoint can take that port.
		try (java.net.ServerSocket probe = new java.net.ServerSocket(0)) {
			System.setProperty("xworks.test.ws.port", String.valueOf(probe.getLocalPort()));
		}
		endpoint.publish("http://127.0.0.1:" + System.getProperty("xworks.test.ws.port") + "/echo");
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"com/lorlevik/xworks/integration/jaxws-client-test.xml")) {
			Echo port = (Echo) context.getBean("echoPort");
			assertEquals("hi/soapuser:soappass", port.echo("hi"));
			// A second lookup returns the same instance, so the factory bean yields one shared
			// port.
			assertSame(port, context.getBean("echoPort"));
			Map<String, Object> requestContext = ((BindingProvider) port).getRequestContext();
			// The stored timeouts must be Integers for these equality checks to pass, since the
			// int literals box to Integer.
			assertEquals(5000, requestContext.get("com.sun.xml.ws.request.timeout"));
			assertEquals(60000, requestContext.get("com.sun.xml.ws.connect.timeout"));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			endpoint.stop();
		}
	}
}
