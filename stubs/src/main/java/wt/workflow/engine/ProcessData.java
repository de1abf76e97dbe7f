// Stand-in for Windchill's wt.workflow.engine.ProcessData: the variables of a process (its context); a persistable value is stored as its ObjectReference.
package wt.workflow.engine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.util.WTException;

/**
 * Keeps process variables by name in insertion order; setValue wraps only an already-saved
 * persistable in an ObjectReference, so getValue then returns that reference rather than the
 * object.
 */
public class ProcessData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, WfVariable> variables = new LinkedHashMap<String, WfVariable>();

	public static ProcessData newProcessData() {
		return new ProcessData();
	}

	/** The stored value of the variable (an ObjectReference for a persistable), or null. */
	public Object getValue(String name) {
		WfVariable variable = variables.get(name);
		return variable == null ? null : variable.getValue();
	}

	public void setValue(String name, Object value) throws WTException {
		Object stored = value;
		if (value instanceof Persistable && ((Persistable) value).getPersistInfo().getObjectIdentifier() != null) {
			stored = ObjectReference.newObjectReference((Persistable) value);
		}
		WfVariable variable = variables.get(name);
		if (variable == null) {
			variables.put(name, new WfVariable(name, stored));
		} else {
			variable.setValue(stored);
		}
	}

	public WfVariable getVariable(String name) {
		return variables.get(name);
	}

	public boolean hasVariable(String name) {
		return variables.containsKey(name);
	}

	public List<WfVariable> getVariableList() {
		return new ArrayList<WfVariable>(variables.values());
	}

	public String[] getNames() {
		return variables.keySet().toArray(new String[0]);
	}

	@Override
	public String toString() {
		return variables.values().toString();
	}
}
