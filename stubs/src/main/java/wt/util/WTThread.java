// Stand-in for Windchill's wt.util.WTThread: a thread that runs with the principal, session context and
// locale of the thread that created it (in a MethodContext of its own).
package wt.util;

import java.util.Locale;

import wt.method.MethodContext;

public class WTThread extends Thread {

	private final Object principal;
	private final Object sessionContext;
	private final Locale locale;

	public WTThread(Runnable target, String name) {
		super(target, name);
		MethodContext creator = MethodContext.getContext();
		this.principal = creator.getEffectivePrincipal();
		this.sessionContext = creator.getSessionContext();
		this.locale = creator.getLocale();
	}

	public WTThread(Runnable target) {
		this(target, "WTThread");
	}

	@Override
	public void run() {
		MethodContext context = new MethodContext(null, null);
		context.setEffectivePrincipal(principal);
		context.setSessionContext(sessionContext);
		context.setLocale(locale);
		try {
			super.run();
		} finally {
			context.unregister();
		}
	}
}
