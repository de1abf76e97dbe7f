/*
 * A loopback HTTP server asks for basic authentication on every path and echoes back the decoded
 * credentials it receives. A Spring context built from authenticator-test.xml is loaded after the
 * server's port is published as a system property. A request under the configured prefix must then
 * come back with that prefix's credentials, and any other path must stay at 401. A second test
 * checks that a configured URL without a password is refused with ConfigurationException.
 */
package com.lorlevik.xworks.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.lorlevik.xworks.ConfigurationException;
import com.sun.net.httpserver.HttpServer;

/** Outgoing requests get the credentials of the configured URL whose protocol, host, port and path prefix match. */
public class JvmAuthenticatorTest {

	/** A loopback server asking for basic authentication on every path; answers with the user it was given. */
	static HttpServer server() throws Exception {
		// Port 0 lets the system pick a free port, which the test reads back from the server
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			// Strips the "Basic " prefix and decodes the Base64 rest, so the body is the
			// credential text the client sent.
			byte[] body = auth == null ? new byte[0]
					: Base64.getDecoder().decode(auth.substring("Basic ".length()));
			if (auth == null) {
				// The realm is the request path, and it is sent back only with the 401 challenge.
				exchange.getResponseHeaders().add("WWW-Authenticate",
						"Basic realm=\"" + exchange.getRequestURI().getPath() + "\"");
			}
			// A length of -1 tells HttpExchange that no body follows, which is the case for the
			// 401 answer.
			exchange.sendResponseHeaders(auth == null ? 401 : 200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String get(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Any status other than 200 comes back as its number, for example "401", so one string
		// comparison covers both outcomes.
		if (connection.getResponseCode() != 200) {
			return String.valueOf(connection.getResponseCode());
		}
		try (InputStream in = connection.getInputStream()) {
			byte[] buffer = new byte[256];
			// A single read of at most 256 bytes. The echoed credentials are expected to be
			// shorter than that.
			return new String(buffer, 0, in.read(buffer), StandardCharsets.UTF_8);
		}
	}

	@Test
	void requestUnderTheConfiguredPrefixIsAnsweredWithItsCredentials() throws Exception {
		HttpServer server = server();
		int port = server.getAddress().getPort();
		// Published before the context loads, so the configuration can point at this run's port.
		System.setProperty("xworks.test.auth.port", String.valueOf(port));
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"com/lorlevik/xworks/net/authenticator-test.xml")) {
			String base = "http://127.0.0.1:" + port;
			assertEquals("401", get(base + "/open/page"));
			assertEquals("reader:first:pass", get(base + "/secure/page"));
		} finally {
			// The default Authenticator is JVM-wide, so it is cleared to keep it from answering
			// requests in later tests.
			Authenticator.setDefault(null);
			server.stop(0);
		}
	}

	@Test
	void urlWithoutUserAndPasswordIsRefused() {
		URLBasedPasswordAuthenticationProvider provider = new URLBasedPasswordAuthenticationProvider();
		assertThrows(ConfigurationException.class,
				() -> provider.setUrlList(Arrays.asList("http://justuser@127.0.0.1/secure")));
	}
}
