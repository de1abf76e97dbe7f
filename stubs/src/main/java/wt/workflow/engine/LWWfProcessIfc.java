// Stand-in for Windchill's wt.workflow.engine.LWWfProcessIfc: what full and lightweight (life-cycle) workflow processes have in common.
package wt.workflow.engine;

import wt.fc.Persistable;

public interface LWWfProcessIfc extends Persistable {

	String getName();
}
