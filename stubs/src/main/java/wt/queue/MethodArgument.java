// Stand-in for Windchill's wt.queue.MethodArgument: one argument (declared type and value) of a queue entry's target method.
package wt.queue;

import java.io.Serializable;

public class MethodArgument implements Serializable {

	private static final long serialVersionUID = 1L;

	private Class<?> argType;
	private Object arg;

	public MethodArgument() {
	}

	public MethodArgument(Class<?> argType, Object arg) {
		this.argType = argType;
		this.arg = arg;
	}

	public static MethodArgument newMethodArgument(Class<?> argType, Object arg) {
		return new MethodArgument(argType, arg);
	}

	public Class<?> getArgType() {
		return argType;
	}

	public void setArgType(Class<?> argType) {
		this.argType = argType;
	}

	public Object getArg() {
		return arg;
	}

	public void setArg(Object arg) {
		this.arg = arg;
	}
}
