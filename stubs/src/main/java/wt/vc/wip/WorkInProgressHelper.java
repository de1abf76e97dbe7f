// Stand-in for Windchill's wt.vc.wip.WorkInProgressHelper: check-out state tests and the work-in-progress service.
package wt.vc.wip;

public class WorkInProgressHelper {

	public static final WorkInProgressService service = new StandardWorkInProgressService();

	public static boolean isCheckedOut(Workable workable) {
		return CheckoutInfo.CHECKED_OUT.equals(state(workable));
	}

	/** Any kind of working copy (plain, private or reserved). */
	public static boolean isWorkingCopy(Workable workable) {
		String state = state(workable);
		return state != null && state.startsWith(CheckoutInfo.WORKING);
	}

	public static boolean isPrivateWorkingCopy(Workable workable) {
		return CheckoutInfo.PRIVATE_WORKING.equals(state(workable));
	}

	public static boolean isReservedWorkingCopy(Workable workable) {
		return CheckoutInfo.RESERVED_WORKING.equals(state(workable));
	}

	private static String state(Workable workable) {
		return workable == null || workable.getCheckoutInfo() == null ? null : workable.getCheckoutInfo().getState();
	}
}
