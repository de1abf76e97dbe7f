// Stand-in for Windchill's wt.session.SessionServerHelper: the server-side session switches.
package wt.session;

public class SessionServerHelper {

	public static final SessionServerManager manager = StandardSessionManager.INSTANCE;
}
