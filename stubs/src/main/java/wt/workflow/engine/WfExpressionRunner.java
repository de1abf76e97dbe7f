// Stand-in helper (no Windchill counterpart): runs a template's expression ("pkg.Class.method", a static method taking Object[]) inside a frame of class wt.workflow.expr.WfExpression<templateId>, generated from WfExpressionFrame.
package wt.workflow.engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import wt.util.WTException;

public final class WfExpressionRunner {

	public static final String EXPRESSION_PACKAGE = "wt.workflow.expr";

	private static final String PATTERN_NAME = WfExpressionFrame.class.getName().replace('.', '/');
	private static final Map<Long, Method> FRAMES = new ConcurrentHashMap<Long, Method>();
	private static byte[] patternBytes;

	private WfExpressionRunner() {
	}

	/** Calls the static method named by {@code expression} with {@code context}, inside frame class WfExpression<templateId>. */
	public static Object run(long templateId, String expression, final Object[] context) throws WTException {
		if (expression == null || expression.trim().isEmpty()) {
			return null;
		}
		String text = expression.trim();
		int dot = text.lastIndexOf('.');
		if (dot <= 0) {
			throw new WTException("Expression is not 'class.method': " + expression);
		}
		final Method target;
		try {
			Class<?> clazz = Class.forName(text.substring(0, dot));
			target = clazz.getMethod(text.substring(dot + 1), Object[].class);
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			throw new WTException(e, "Cannot resolve expression " + expression);
		}
		if (!Modifier.isStatic(target.getModifiers())) {
			throw new WTException("Expression method is not static: " + expression);
		}
		Callable<Object> body = new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				try {
					return target.invoke(null, new Object[] { context });
				} catch (InvocationTargetException e) {
					Throwable cause = e.getTargetException();
					if (cause instanceof Exception) {
						throw (Exception) cause;
					}
					throw (Error) cause;
				}
			}
		};
		try {
			return frame(templateId).invoke(null, body);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			if (cause instanceof WTException) {
				throw (WTException) cause;
			}
			throw new WTException(cause, "Expression " + expression + " failed");
		} catch (IllegalAccessException e) {
			throw new WTException(e);
		}
	}

	private static Method frame(long templateId) throws WTException {
		Method method = FRAMES.get(templateId);
		if (method != null) {
			return method;
		}
		synchronized (FRAMES) {
			method = FRAMES.get(templateId);
			if (method == null) {
				String name = EXPRESSION_PACKAGE + ".WfExpression" + templateId;
				byte[] bytes = renamed(pattern(), PATTERN_NAME, name.replace('.', '/'));
				FrameLoader loader = new FrameLoader(WfExpressionRunner.class.getClassLoader());
				Class<?> clazz = loader.define(name, bytes);
				try {
					method = clazz.getMethod("run", Callable.class);
				} catch (NoSuchMethodException e) {
					throw new WTException(e);
				}
				FRAMES.put(templateId, method);
			}
		}
		return method;
	}

	private static synchronized byte[] pattern() throws WTException {
		if (patternBytes == null) {
			InputStream in = WfExpressionFrame.class.getResourceAsStream("/" + PATTERN_NAME + ".class");
			if (in == null) {
				throw new WTException("Class file of " + PATTERN_NAME + " not found");
			}
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				patternBytes = out.toByteArray();
			} catch (IOException e) {
				throw new WTException(e);
			} finally {
				try {
					in.close();
				} catch (IOException ignored) {
					// nothing to do
				}
			}
		}
		return patternBytes;
	}

	/** Replaces the CONSTANT_Utf8 entry {@code from} of a class file by {@code to}. */
	static byte[] renamed(byte[] classFile, String from, String to) throws WTException {
		byte[] old = utf8Entry(from);
		byte[] replacement = utf8Entry(to);
		int at = indexOf(classFile, old);
		if (at < 0) {
			throw new WTException("Class name " + from + " not found in class file");
		}
		byte[] result = new byte[classFile.length - old.length + replacement.length];
		System.arraycopy(classFile, 0, result, 0, at);
		System.arraycopy(replacement, 0, result, at, replacement.length);
		System.arraycopy(classFile, at + old.length, result, at + replacement.length, classFile.length - at - old.length);
		return result;
	}

	private static byte[] utf8Entry(String value) {
		byte[] text = value.getBytes(StandardCharsets.UTF_8);
		byte[] entry = new byte[text.length + 3];
		entry[0] = 1;
		entry[1] = (byte) (text.length >> 8);
		entry[2] = (byte) text.length;
		System.arraycopy(text, 0, entry, 3, text.length);
		return entry;
	}

	private static int indexOf(byte[] data, byte[] part) {
		outer: for (int i = 0; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static final class FrameLoader extends ClassLoader {

		FrameLoader(ClassLoader parent) {
			super(parent);
		}

		Class<?> define(String name, byte[] bytes) {
			return defineClass(name, bytes, 0, bytes.length);
		}
	}
}
