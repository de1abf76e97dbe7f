/*
 * Helpers shared by the tool tests. runClient switches the method server into client mode and
 * captures standard output while a tool's main runs, then restores both and clears the login the
 * tool left behind. The other helpers create uniquely named products, users, groups and CSV files,
 * and build the bracketed container and domain paths the tools take as arguments.
 */
package com.lorlevik.xworks.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import wt.inf.container.WTContainerHelper;
import wt.method.RemoteMethodServer;
import wt.org.OrganizationServicesHelper;
import wt.org.WTGroup;
import wt.org.WTUser;
import wt.pdmlink.PDMLinkProduct;
import wt.util.WTException;

/** Plays the client of the command-line tools, and makes the objects their tests work on. */
public final class ToolTestSupport {

	/**
	 * containerPath places every product under this organization.
	 */
	public static final String ORG_PATH = "/wt.inf.container.OrgContainer=Demo Organization";

	/**
	 * Shared by all tests in the JVM, so two names made in the same millisecond still differ.
	 */
	private static final AtomicInteger COUNTER = new AtomicInteger();

	/**
	 * Unlike Runnable, this lets a lambda that calls main throw checked exceptions.
	 */
	public interface ToolMain {
		void run() throws Exception;
	}

	private ToolTestSupport() {
	}

	/** Runs a tool's main outside the method server (as the windchill shell does); returns what it printed. */
	public static String runClient(ToolMain main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes sure everything printed has reached the byte buffer by the time it is
		// read.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		RemoteMethodServer.ServerFlag = false;
		try {
			main.run();
		} finally {
			RemoteMethodServer.ServerFlag = true;
			RemoteMethodServer.getDefault().setUserName(null);
			RemoteMethodServer.getDefault().setPassword(null);
			System.setOut(out);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	public static String unique(String prefix) {
		// The current time in base 36 followed by the counter, so "AclP" becomes "AclP" plus those
		// two parts.
		return prefix + Long.toString(System.currentTimeMillis(), 36) + COUNTER.incrementAndGet();
	}

	public static PDMLinkProduct product(String name) throws WTException {
		PDMLinkProduct product = PDMLinkProduct.newPDMLinkProduct();
		product.setName(name);
		return (PDMLinkProduct) WTContainerHelper.service.create(product);
	}

	public static String containerPath(PDMLinkProduct product) {
		return ORG_PATH + "/wt.pdmlink.PDMLinkProduct=" + product.getName();
	}

	public static String defaultDomainPath(PDMLinkProduct product) {
		// The bracketed part names the container and "/Default" is the domain inside it, as in
		// "[<org path>/wt.pdmlink.PDMLinkProduct=AclP…]/Default".
		return "[" + containerPath(product) + "]/Default";
	}

	public static WTUser user(String name) throws WTException {
		// The new user's password is the same as its name.
		return OrganizationServicesHelper.manager.registerUser(name, name);
	}

	public static WTGroup group(String name) throws WTException {
		return (WTGroup) OrganizationServicesHelper.manager.createPrincipal(WTGroup.newWTGroup(name));
	}

	public static Path csv(Path dir, String name, String... lines) throws IOException {
		// Writes each string as one line in UTF-8, replacing any existing file, and returns the
		// file's path.
		return Files.write(dir.resolve(name), Arrays.asList(lines), StandardCharsets.UTF_8);
	}
}
