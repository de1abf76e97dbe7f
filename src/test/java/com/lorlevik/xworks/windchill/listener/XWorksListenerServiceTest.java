/*
 * Tests the XWorks listener service, which reads listener class names from listeners.conf, and the
 * event service, which dispatches XmlObject events to them. RecordingListener listens for
 * POST_INSERT only, records events whose identifier type is the accepted one, and throws for a
 * vetoed type so the veto reaches the dispatcher's caller. The first test starts a service from an
 * injected conf file, then sends matching, non-matching, disabled and vetoed events. The second
 * test starts the service with the conf hidden and expects a ConfigurationException.
 */
package com.lorlevik.xworks.windchill.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ResourceHidingClassLoader;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.store.XmlObjectEvent;

import wt.events.KeyedEvent;
import wt.method.MethodContext;
import wt.services.ManagerServiceFactory;

/** A4 (listeners from listeners.conf) and A5 (the project's own vetoable events). */
public class XWorksListenerServiceTest extends ServerTestBase {

	private static final String LISTENERS_CONF = "com/lorlevik/xworks/config/listeners.conf";
	private static final String ACCEPTED_TYPE = "test.Accepted";

	/** Records the POST_INSERT XmlObject events whose identifier has the accepted type. */
	public static class RecordingListener implements VetoableEventListner {
		/**
		 * Static so the test can read what the instance the service created received; it is never
		 * cleared, so the counts below assume only this test feeds it.
		 */
		static final List<KeyedEvent> received = new CopyOnWriteArrayList<>();

		@Override
		public String[] eventKeyToListen() {
			// Only the POST_INSERT key is returned, so other XmlObject events never reach this
			// listener.
			return new String[] { XmlObjectEvent.generateEventKey(XmlObjectEvent.POST_INSERT) };
		}

		@Override
		public boolean acceptEventTarget(Object eventTarget) {
			return true;
		}

		@Override
		public void notifyVetoableEvent(KeyedEvent event) throws Exception {
			XmlObjectIdentifier oid = ((XmlObjectEvent) event).getXmlObjectIdentifier();
			if (ACCEPTED_TYPE.equals(oid.getType())) {
				received.add(event);
			}
			// Throwing from here is the veto: the exception leaves dispatchXmlObjectEvent and the
			// caller sees it.
			if ("test.Vetoed".equals(oid.getType())) {
				throw new IllegalStateException("vetoed");
			}
		}
	}

	private static XWorksEventService eventService() {
		return (XWorksEventService) ManagerServiceFactory.getDefault().getManager(XWorksEventService.class);
	}

	@Test
	void listedListenerGetsTheDispatchedEventsUnlessTheyAreDisabled() throws Exception {
		// The injected conf holds a comment line and then one class name, so startup registers
		// just RecordingListener.
		ResourceHidingClassLoader.call(LISTENERS_CONF, "# test\n" + RecordingListener.class.getName() + "\n", () -> {
			StandardXWorksListenerService.newStandardXWorksListenerService().startup();
			return null;
		});
		XmlObjectEvent event = new XmlObjectEvent(XmlObjectEvent.POST_INSERT, new XmlObjectIdentifier(ACCEPTED_TYPE, 7));
		eventService().dispatchXmlObjectEvent(event);
		// POST_UPDATE is not a key the listener asked for, so the count stays at 1 after both
		// dispatches.
		eventService().dispatchXmlObjectEvent(new XmlObjectEvent(XmlObjectEvent.POST_UPDATE, new XmlObjectIdentifier(ACCEPTED_TYPE, 7)));
		assertEquals(1, RecordingListener.received.size());
		assertTrue(RecordingListener.received.contains(event));

		// The flag in the method context turns dispatch off for this thread's context; the finally
		// block removes it so later dispatches in the same context still run.
		MethodContext.getContext().put(XWorksEventService.DISABLE_XMLOBJECT_EVENT, Boolean.TRUE);
		try {
			eventService().dispatchXmlObjectEvent(new XmlObjectEvent(XmlObjectEvent.POST_INSERT, new XmlObjectIdentifier(ACCEPTED_TYPE, 8)));
		} finally {
			MethodContext.getContext().remove(XWorksEventService.DISABLE_XMLOBJECT_EVENT);
		}
		// The insert with id 8 was sent while dispatch was disabled, so it was not recorded.
		assertEquals(1, RecordingListener.received.size());

		assertThrows(IllegalStateException.class, () -> eventService().dispatchXmlObjectEvent(
				new XmlObjectEvent(XmlObjectEvent.POST_INSERT, new XmlObjectIdentifier("test.Vetoed", 9))));
	}

	@Test
	void missingListenersConfIsAConfigurationFault() {
		// A null content hides listeners.conf, and startup must report this as a configuration
		// fault instead of starting with no listeners.
		assertThrows(ConfigurationException.class, () -> ResourceHidingClassLoader.call(LISTENERS_CONF, null, () -> {
			StandardXWorksListenerService.newStandardXWorksListenerService().startup();
			return null;
		}));
	}
}
