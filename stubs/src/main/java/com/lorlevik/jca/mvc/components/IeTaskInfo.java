// Stand-in for Windchill's com.lorlevik.jca.mvc.components.IeTaskInfo: builder data that is an Info*Engine task and the name of its result group.
package com.lorlevik.jca.mvc.components;

import com.infoengine.SAK.Task;

public class IeTaskInfo {

	public static final String DEFAULT_GROUP = "output";

	private final Task task;
	private final String groupName;

	public IeTaskInfo(Task task) {
		this(task, DEFAULT_GROUP);
	}

	public IeTaskInfo(Task task, String groupName) {
		this.task = task;
		this.groupName = groupName;
	}

	public Task getTask() {
		return task;
	}

	public String getGroupName() {
		return groupName;
	}
}
