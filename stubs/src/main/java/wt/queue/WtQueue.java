// Stand-in for Windchill's wt.queue.WtQueue: the named, stored queue that ScheduleQueue extends.
package wt.queue;

import wt.fc.WTObject;

public abstract class WtQueue extends WTObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private boolean enabled = true;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + name;
	}
}
