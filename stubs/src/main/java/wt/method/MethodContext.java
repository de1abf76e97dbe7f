// Stand-in for Windchill's wt.method.MethodContext: the per-thread context of a method-server call; a
// map of call-scoped values plus the effective principal, the session context, the access-enforcement
// flag and the database connection. A context registers itself for the current thread when created and
// unregister() brings back the one it replaced; getContext() makes one when the thread has none.
package wt.method;

import java.util.Hashtable;
import java.util.Locale;

import wt.pom.WTConnection;

public class MethodContext extends Hashtable<Object, Object> {

	private static final long serialVersionUID = 1L;

	private static final ThreadLocal<MethodContext> CURRENT = new ThreadLocal<>();

	/** The client of the call. */
	public final MethodServerInfo mbean;

	private final transient MethodContext previous;
	private final transient Thread thread;
	private Object effectivePrincipal;
	private Object sessionContext;
	private Locale locale;
	private boolean accessEnforced = true;
	private transient WTConnection connection;

	/** A new context for the current thread (remoteAddr: the client's address, null for a local one). */
	public MethodContext(String remoteAddr, Object methodArgs) {
		this.mbean = new MethodServerInfo(remoteAddr == null || remoteAddr.isEmpty() ? "127.0.0.1" : remoteAddr);
		this.thread = Thread.currentThread();
		this.previous = CURRENT.get();
		if (previous != null) {
			this.effectivePrincipal = previous.effectivePrincipal;
			this.sessionContext = previous.sessionContext;
			this.locale = previous.locale;
		}
		CURRENT.set(this);
	}

	public static MethodContext getContext() {
		MethodContext context = CURRENT.get();
		if (context == null) {
			context = new MethodContext(null, null);
		}
		return context;
	}

	/** Drops this context from its thread; the one it replaced becomes current again. */
	public void unregister() {
		if (CURRENT.get() == this && Thread.currentThread() == thread) {
			if (connection != null) {
				connection.release();
				connection = null;
			}
			if (previous != null) {
				CURRENT.set(previous);
			} else {
				CURRENT.remove();
			}
		}
	}

	public Object getEffectivePrincipal() {
		return effectivePrincipal;
	}

	public void setEffectivePrincipal(Object effectivePrincipal) {
		this.effectivePrincipal = effectivePrincipal;
	}

	public Object getSessionContext() {
		return sessionContext;
	}

	public void setSessionContext(Object sessionContext) {
		this.sessionContext = sessionContext;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public boolean isAccessEnforced() {
		return accessEnforced;
	}

	public void setAccessEnforced(boolean accessEnforced) {
		this.accessEnforced = accessEnforced;
	}

	/** A WTConnection: the current transaction's, or an auto-commit one outside a transaction. */
	public Object getConnection() {
		connection = WTConnection.getCurrentConnection(connection);
		return connection;
	}

	@Override
	public synchronized boolean equals(Object o) {
		return this == o;
	}

	@Override
	public synchronized int hashCode() {
		return System.identityHashCode(this);
	}

	/** The client side of the call, as the method server saw it. */
	public static class MethodServerInfo implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final String remoteAddr;

		public MethodServerInfo(String remoteAddr) {
			this.remoteAddr = remoteAddr;
		}

		public String getRemoteAddr() {
			return remoteAddr;
		}
	}
}
