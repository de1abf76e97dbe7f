// Stand-in for Windchill's wt.vc.wip.Workable: an iteration that can be checked out into a working copy.
package wt.vc.wip;

import wt.vc.Iterated;

public interface Workable extends Iterated {

	CheckoutInfo getCheckoutInfo();
}
