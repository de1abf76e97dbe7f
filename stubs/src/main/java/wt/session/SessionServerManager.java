// Stand-in for Windchill's wt.session.SessionServerManager: the per-call access-enforcement switch.
package wt.session;

public interface SessionServerManager {

	/** @return the previous setting */
	boolean setAccessEnforced(boolean enforced);

	boolean isAccessEnforced();
}
