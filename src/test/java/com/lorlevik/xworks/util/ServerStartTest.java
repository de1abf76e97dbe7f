/*
 * Checks that after server start the XWorks manager services are registered and that XWorksHelper
 * hands out beans from the context the loader built. It covers three lookups: by bean name, by a
 * type with one bean, and by a type with no bean. It also checks that the loader's
 * all-services-started listener fails with a ConfigurationException when the Spring file list
 * cannot be found.
 */
package com.lorlevik.xworks.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ResourceHidingClassLoader;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.windchill.listener.XWorksEventService;
import com.lorlevik.xworks.windchill.listener.XWorksListenerService;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import wt.lifecycle.State;
import wt.services.ManagerServiceFactory;
import wt.services.StandardManagerServiceEvent;

/** The started server runs the XWorks services and builds the context that XWorksHelper hands out. */
public class ServerStartTest extends ServerTestBase {

	@Test
	void servicesStartAndHelperHandsOutTheContextsBeans() {
		// getManager answers only for services the factory started, so a non-null result for each
		// class means both services came up with the server.
		assertNotNull(ManagerServiceFactory.getDefault().getManager(XWorksEventService.class));
		assertNotNull(ManagerServiceFactory.getDefault().getManager(XWorksListenerService.class));
		XmlObjectStoreManager storeManager = XWorksHelper.getXmlObjectStoreManager();
		// The typed getter and the lookup by bean name must give the same instance, so the store
		// manager is a single shared bean.
		assertSame(storeManager, XWorksHelper.getObjectByName("defaultXmlObjectStoreManager"));
		// The used-lifecycle-state bean keeps the three states in this order; assertEquals on the
		// lists fails if the order differs.
		assertEquals(Arrays.asList(State.INWORK, State.UNDERREVIEW, State.RELEASED), XWorksHelper.getUsedLifecycleState().getUsedLifeCycleState());
	}

	@Test
	void objectInstanceIsTheSingleBeanOfTheTypeElseANewInstance() {
		// XmlObjectStoreManager has one bean, so getObjectInstance returns that bean and not a
		// fresh object.
		assertSame(XWorksHelper.getXmlObjectStoreManager(), XWorksHelper.getObjectInstance(XmlObjectStoreManager.class));
		// ArrayList is not a bean type here, so each call builds a new instance, and two calls
		// give two distinct objects.
		Object first = XWorksHelper.getObjectInstance(ArrayList.class);
		assertNotSame(first, XWorksHelper.getObjectInstance(ArrayList.class));
		// Object is the type of every bean, so no single bean answers it, and the test expects a
		// ConfigurationException rather than a new Object.
		assertThrows(ConfigurationException.class, () -> XWorksHelper.getObjectInstance(Object.class));
	}

	@Test
	void missingSpringFileListIsAConfigurationFault() {
		// The listener is built directly with a name of its own, so it is not the one that started
		// the server's context.
		StandardXWorksApplicationContextLoader.AllManagersStartedEventListener listener =
				new StandardXWorksApplicationContextLoader.AllManagersStartedEventListener("test");
		// A null content argument stands for a missing file list; any exception that escapes the
		// callable reaches assertThrows.
		assertThrows(ConfigurationException.class, () -> ResourceHidingClassLoader.call(
				StandardXWorksApplicationContextLoader.CONFIG_FILES_LIST, null, () -> {
					// An ALL_SERVICES_STARTED event makes the listener read the Spring file list,
					// which is where the ConfigurationException comes from.
					listener.notifyVetoableEvent(new StandardManagerServiceEvent(StandardManagerServiceEvent.ALL_SERVICES_STARTED, null));
					return null;
				}));
	}
}
