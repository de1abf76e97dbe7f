package com.lorlevik.xworks;

import org.junit.jupiter.api.BeforeAll;

import wt.services.StandInMethodServer;
import wt.session.SessionHelper;

/**
 * Plays the host: starts the stand-in method server once per JVM, as the foreground method server (so
 * the XWorks Spring context is the MVC dispatcher's, from config/mvc/*.xml, and pages find their builders
 * through {@link StandInMethodServer#getComponentBuilderResolver()}) unless wt.manager.serviceName names another
 * (the pom runs the start test once more on a background server), and runs each test class as the administrator.
 */
public abstract class ServerTestBase {

	@BeforeAll
	static void startServer() throws Exception {
		// An explicit service name, as the pom's background run gives, is kept; only when unset
		// does the foreground server start.
		if (System.getProperty(StandInMethodServer.SERVICE_NAME_PROPERTY) == null) {
			System.setProperty(StandInMethodServer.SERVICE_NAME_PROPERTY, StandInMethodServer.FOREGROUND_SERVICE_NAME);
		}
		StandInMethodServer.start();
		// Every test of the class then runs with administrator rights.
		SessionHelper.manager.setAdministrator();
	}
}
