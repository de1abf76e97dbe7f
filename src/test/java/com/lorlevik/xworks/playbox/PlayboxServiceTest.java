/*
 * Tests compile throwaway classes into the codebase folder under wt.home and call them through
 * PlayboxHelper after logging in. They check that a rebuilt class with a newer file time runs in
 * its new form, and that an exception from the invoked method reaches the caller unchanged. They
 * also check that a JDK class is refused with ClassNotFoundException and that a newly registered
 * user gets a WTException. Each test restores the login state and wt.server.codebase in a finally
 * block through logout.
 */
package com.lorlevik.xworks.playbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;

import wt.method.RemoteMethodServer;
import wt.org.OrganizationServicesHelper;
import wt.util.WTException;
import wt.util.WTProperties;

/** A class compiled under &lt;wt.home&gt;/codebase is run by the playbox service and reloaded when its file changes. */
public class PlayboxServiceTest extends ServerTestBase {

	private static final String PACKAGE = "ext.ptc.xworks.playbox";

	/** Compiles the class into &lt;wt.home&gt;/codebase (wt.home: a temporary folder when the host names none). */
	static File compile(String simpleName, String body) throws Exception {
		String home = WTProperties.getLocalProperties().getProperty("wt.home");
		if (home == null) {
			// The temporary folder is published as the wt.home system property.
			home = Files.createTempDirectory("wthome").toString();
			System.setProperty("wt.home", home);
		}
		// Each source gets its own fresh folder, and the file name must match the public class
		// name for javac to accept it.
		File source = Files.createTempDirectory("playbox").resolve(simpleName + ".java").toFile();
		Files.write(source.toPath(), ("package " + PACKAGE + "; public class " + simpleName + " { " + body + " }")
				.getBytes(StandardCharsets.UTF_8));
		File codebase = new File(home, "codebase");
		// The compiler returns 0 on success, and the null streams send its output to the standard
		// streams.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "8", "-d",
				codebase.getPath(), source.getPath()));
		// For example, Probe123 maps to codebase/ext/ptc/xworks/playbox/Probe123.class.
		return new File(codebase, PACKAGE.replace('.', File.separatorChar) + File.separator + simpleName + ".class");
	}

	@Test
	void changedClassIsReloadedAndItsExceptionReachesTheCaller() throws Throwable {
		// The nanoTime suffix gives a new class name on each run, so no copy loaded by an earlier
		// run is reused.
		String name = "Probe" + System.nanoTime();
		String className = PACKAGE + "." + name;
		String codebase = System.getProperty("wt.server.codebase");
		File classFile = compile(name, "public String hello() { return \"v1\"; }"
				+ " public String fail(String why) { throw new IllegalStateException(why); }");
		try {
			PlayboxHelper.loginWindchill("http://localhost/Windchill", "wcadmin", "wcadmin");
			assertEquals("v1", PlayboxHelper.invokeMethod(className, "hello"));

			long before = classFile.lastModified();
			compile(name, "public String hello() { return \"v2\"; }");
			// The rebuild's file time is set to 2000 ms after the first build, so it counts as
			// changed even when both builds land in the same clock tick.
			classFile.setLastModified(before + 2000);
			assertEquals("v2", PlayboxHelper.invokeMethod(className, "hello"));

			compile(name, "public String fail(String why) { throw new IllegalStateException(why); }");
			// The 4000 ms offset keeps this third build newer than the second.
			classFile.setLastModified(before + 4000);
			IllegalStateException e = assertThrows(IllegalStateException.class,
					() -> PlayboxHelper.invokeMethod(className, "fail", new Class<?>[] { String.class }, new Object[] { "no" }));
			assertEquals("no", e.getMessage());
		} finally {
			logout(codebase);
		}
	}

	@Test
	void onlySiteAdministratorsRunOnlyHotSwapClasses() throws Throwable {
		String name = "Guarded" + System.nanoTime();
		String codebase = System.getProperty("wt.server.codebase");
		compile(name, "public String hello() { return \"v1\"; }");
		OrganizationServicesHelper.manager.registerUser(name, "pw");
		// Turned back to true by logout.
		RemoteMethodServer.ServerFlag = false;
		try {
			PlayboxHelper.loginWindchill("http://localhost/Windchill", "wcadmin", "wcadmin");
			assertThrows(ClassNotFoundException.class, () -> PlayboxHelper.invokeMethod("java.util.ArrayList", "toString"));
			PlayboxHelper.loginWindchill("http://localhost/Windchill", name, "pw");
			assertThrows(WTException.class, () -> PlayboxHelper.invokeMethod(PACKAGE + "." + name, "hello"));
		} finally {
			logout(codebase);
		}
	}

	/**
	 * Clears the stored credentials and resets wt.server.codebase to its value before the test, or
	 * clears it if it was unset.
	 */
	private static void logout(String codebase) {
		RemoteMethodServer.ServerFlag = true;
		RemoteMethodServer.getDefault().setUserName(null);
		RemoteMethodServer.getDefault().setPassword(null);
		System.clearProperty("com.lorlevik.net.auth.user");
		System.clearProperty("com.lorlevik.net.auth.password");
		if (codebase == null) {
			System.clearProperty("wt.server.codebase");
		} else {
			System.setProperty("wt.server.codebase", codebase);
		}
	}
}
