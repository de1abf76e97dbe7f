// Stand-in for Windchill's wt.workflow.engine.WfVariable: a named process variable; a persistable value is kept as its ObjectReference.
package wt.workflow.engine;

import java.io.Serializable;

import wt.fc.ObjectReference;
import wt.util.WTRuntimeException;

public class WfVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private Object value;

	public WfVariable(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/** The stored value (an ObjectReference for a persistable). */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/** The value; a stored reference is resolved to its object. */
	public Object getValueObject() {
		if (value instanceof ObjectReference) {
			try {
				return ((ObjectReference) value).getObject();
			} catch (WTRuntimeException e) {
				return null;
			}
		}
		return value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
