// Stand-in for Windchill's wt.vc.baseline.Baseline: a stored set of iterations (at most one per master).
package wt.vc.baseline;

import wt.fc.Persistable;

public interface Baseline extends Persistable {
}
