// Stand-in for Windchill's com.infoengine.SAK: Info*Engine API; its Task runs a named task through a handler registered in memory.
package com.infoengine;

import com.infoengine.object.factory.Group;
import com.infoengine.util.IEException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SAK {

	/** Runs a task: reads the task's parameters and puts result groups into it. */
	public interface TaskHandler {
		void invoke(Task task) throws IEException, IOException;
	}

	private static final Map<String, TaskHandler> HANDLERS = new ConcurrentHashMap<String, TaskHandler>();

	/** Registers the handler that runs the task of that name (e.g. "xworks/searchObjects.xml"). */
	public static void registerTaskHandler(String taskName, TaskHandler handler) {
		HANDLERS.put(taskName, handler);
	}

	public static void unregisterTaskHandler(String taskName) {
		HANDLERS.remove(taskName);
	}

	/** An Info*Engine task: a task name, parameters and, once invoked, result groups. */
	public static class Task {

		private final String name;
		private final Map<String, List<Object>> params = new LinkedHashMap<String, List<Object>>();
		private final Map<String, Group> groups = new HashMap<String, Group>();

		public Task(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void addParam(String paramName, Object value) {
			List<Object> values = params.get(paramName);
			if (values == null) {
				values = new ArrayList<Object>();
				params.put(paramName, values);
			}
			values.add(value);
		}

		/** The first value of the parameter, or null. */
		public Object getParam(String paramName) {
			List<Object> values = params.get(paramName);
			return values == null || values.isEmpty() ? null : values.get(0);
		}

		public List<Object> getParams(String paramName) {
			List<Object> values = params.get(paramName);
			return values == null ? new ArrayList<Object>() : values;
		}

		public Map<String, List<Object>> getParamMap() {
			return params;
		}

		public void invoke() throws IEException, IOException {
			TaskHandler handler = HANDLERS.get(name);
			if (handler == null) {
				throw new IEException("No Info*Engine task handler registered for " + name);
			}
			handler.invoke(this);
		}

		public Group getGroup(String groupName) {
			return groups.get(groupName);
		}

		public void addGroup(Group group) {
			groups.put(group.getName(), group);
		}
	}
}
