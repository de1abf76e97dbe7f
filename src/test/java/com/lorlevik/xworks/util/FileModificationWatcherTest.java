/*
 * Registers the file watcher as a bean in a fresh Spring context, giving it a temp file and a
 * listener that records the session principal's name (or the exception thrown) and counts down a
 * latch. It checks that the listener has not run a second after start-up, changes the file, waits
 * up to 40 seconds for the listener, and then compares the recorded name with this test's
 * principal.
 */
package com.lorlevik.xworks.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.support.GenericApplicationContext;

import com.lorlevik.xworks.ServerTestBase;

import wt.session.SessionHelper;

/** The watcher bean runs its listener, as the principal that created it, once the changed file has been quiet. */
public class FileModificationWatcherTest extends ServerTestBase {

	@Test
	void listenerRunsAsTheCreatorAfterTheFileChanged() throws Exception {
		File file = Files.createTempFile(Files.createTempDirectory("watcher"), "watched", ".conf").toFile();
		CountDownLatch ran = new CountDownLatch(1);
		AtomicReference<Object> principal = new AtomicReference<>();
		Runnable listener = () -> {
			try {
				principal.set(SessionHelper.getPrincipal().getName());
			} catch (Exception e) {
				// Storing the exception turns a session failure into a visible mismatch in the
				// final assertEquals instead of a silent miss.
				principal.set(e);
			}
			ran.countDown();
		};
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBeanDefinition("watcher", BeanDefinitionBuilder.genericBeanDefinition(FileModificationWatcher.class)
				.addPropertyValue("targetFile", file.getPath()).addPropertyValue("fileModificationListener", listener)
				.addPropertyValue("intervalForWait", "10000").getBeanDefinition());
		context.refresh();

		// With no change yet, the latch still at one after a second shows that starting the bean
		// does not call the listener.
		Thread.sleep(1000);
		assertEquals(1, ran.getCount());
		Files.write(file.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
		// The generous timeout leaves room for the quiet period set by intervalForWait before the
		// listener fires.
		assertTrue(ran.await(40, TimeUnit.SECONDS));
		assertEquals(SessionHelper.getPrincipal().getName(), principal.get());
	}

}
