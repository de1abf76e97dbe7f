/*
 * Checks the host-selected configuration beans with the system property wt.rmi.server.hostname set
 * to localhost. A Spring XML context must resolve a placeholder from this host's properties file
 * and build a list from lines. A selector pointed at an unmarked file, or at a file for another
 * host, must throw ConfigurationException.
 */
package com.lorlevik.xworks.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;

import com.lorlevik.xworks.ConfigurationException;

/** The properties file of this host (WTProperty wt.rmi.server.hostname) and a line list as Spring values. */
public class HostConfigurationFactoryBeansTest {

	private static final String HOSTNAME = "wt.rmi.server.hostname";

	/** Runs the call with this host named localhost. */
	static <T> T onLocalhost(Callable<T> call) throws Exception {
		// The previous value is restored in finally, or cleared if there was none, so the JVM-wide
		// property does not leak into other tests.
		String previous = System.getProperty(HOSTNAME);
		System.setProperty(HOSTNAME, "localhost");
		try {
			return call.call();
		} finally {
			if (previous == null) {
				System.clearProperty(HOSTNAME);
			} else {
				System.setProperty(HOSTNAME, previous);
			}
		}
	}

	@Test
	void placeholdersComeFromThisHostsFileAndListsFromLines() throws Exception {
		onLocalhost(() -> {
			try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
					"com/lorlevik/xworks/util/host-config-test.xml")) {
				assertEquals("http://here", context.getBean("serviceUrl"));
				assertEquals(Arrays.asList("first", "third"), context.getBean("lines"));
			}
			return null;
		});
	}

	@Test
	void fileWithoutMarkerOrNoFileOfThisHostIsAConfigurationFault() throws Exception {
		onLocalhost(() -> {
			// Each file gets a new selector; the file name is the failure message, so a failing
			// case names itself.
			for (String file : new String[] { "host-unmarked.properties", "host-other.properties" }) {
				HostNameBasedPropertiesSelector selector = new HostNameBasedPropertiesSelector();
				selector.setPropertiesFile(new ClassPathResource("com/lorlevik/xworks/util/" + file));
				assertThrows(ConfigurationException.class, selector::getObject, file);
			}
			return null;
		});
	}
}
