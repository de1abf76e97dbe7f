// Stand-in for Windchill's wt.vc.wip.WorkInProgressException: a check-out/check-in rule was broken.
package wt.vc.wip;

import wt.util.WTException;

public class WorkInProgressException extends WTException {

	private static final long serialVersionUID = 1L;

	public WorkInProgressException(String message) {
		super(message);
	}
}
