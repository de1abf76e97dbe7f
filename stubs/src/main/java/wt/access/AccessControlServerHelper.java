// Stand-in for Windchill's wt.access.AccessControlServerHelper: the server-side access manager (ad-hoc permissions) and the not-authorized audit switch.
package wt.access;

public class AccessControlServerHelper {

	public static final AccessControlServerManager manager = (AccessControlServerManager) AccessControlHelper.manager;

	private static final ThreadLocal<Integer> AUDIT_DISABLED = new ThreadLocal<Integer>() {
		@Override
		protected Integer initialValue() {
			return 0;
		}
	};

	/** Stops recording not-authorized events for this thread (nested calls count). */
	public static void disableNotAuthorizedAudit() {
		AUDIT_DISABLED.set(AUDIT_DISABLED.get() + 1);
	}

	public static void reenableNotAuthorizedAudit() {
		AUDIT_DISABLED.set(Math.max(0, AUDIT_DISABLED.get() - 1));
	}

	public static boolean isNotAuthorizedAuditEnabled() {
		return AUDIT_DISABLED.get() == 0;
	}
}
