// Stand-in for Windchill's wt.util.WTContext: the client-side context; init() records the command-line
// arguments of a client program (the stand-in method server runs in the same JVM, so nothing else is
// needed to reach it).
package wt.util;

public class WTContext {

	private static final WTContext CONTEXT = new WTContext();

	private String[] args = new String[0];
	private boolean initialized;

	public static void init(String[] args) {
		init(args, true);
	}

	public static void init(String[] args, boolean showMessages) {
		CONTEXT.args = args == null ? new String[0] : args.clone();
		CONTEXT.initialized = true;
	}

	public static WTContext getContext() {
		return CONTEXT;
	}

	public String[] getArgs() {
		return args.clone();
	}

	public boolean isInitialized() {
		return initialized;
	}
}
