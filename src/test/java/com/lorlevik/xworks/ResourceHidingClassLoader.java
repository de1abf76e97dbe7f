package com.lorlevik.xworks;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Plays a class path on which one resource has other content (or, with null content, is missing), for
 * the code under test that reads it through the thread's context class loader.
 */
public class ResourceHidingClassLoader extends ClassLoader {

	private final String resource;
	private final String content;

	private ResourceHidingClassLoader(String resource, String content) {
		// The parent is the current context loader, so classes and every other resource resolve as
		// before.
		super(Thread.currentThread().getContextClassLoader());
		this.resource = resource;
		this.content = content;
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		// Only the exact resource name is replaced.
		if (!resource.equals(name)) {
			return super.getResourceAsStream(name);
		}
		// A fresh stream per call, so every reader gets the whole content.
		return content == null ? null : new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the call with the resource replaced by the content (null: missing). */
	public static <T> T call(String resource, String content, Callable<T> call) throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(new ResourceHidingClassLoader(resource, content));
		try {
			return call.call();
		} finally {
			// Restored even when the call throws, so later code sees the real class path.
			thread.setContextClassLoader(previous);
		}
	}
}
