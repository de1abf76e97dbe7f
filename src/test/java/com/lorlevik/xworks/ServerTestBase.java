package com.lorlevik.xworks;

import org.junit.jupiter.api.BeforeAll;

import wt.services.StandInMethodServer;
import wt.session.SessionHelper;

/**
 * Plays the host: starts the stand-in method server once per JVM, as a background method server (so
 * the XWorks Spring context comes from xworks.spring.conf), and runs each test class as the administrator.
 */
public abstract class ServerTestBase {

	@BeforeAll
	static void startServer() throws Exception {
		System.setProperty(StandInMethodServer.SERVICE_NAME_PROPERTY, "BackgroundMethodServer");
		StandInMethodServer.start();
		SessionHelper.manager.setAdministrator();
	}
}
