// Stand-in for Windchill's wt.method.RemoteMethodServer: the client's handle on the method server. The
// stand-in server runs in the same JVM: invoke() checks the login (user name and password), copies the
// arguments and the result by serialization as a remote call would, and runs the static or instance
// method by reflection in a fresh MethodContext whose principal is the logged-in user, with ServerFlag
// set while it runs.
package wt.method;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import java.util.Arrays;

import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipal;
import wt.org.WTUser;
import wt.session.SessionHelper;
import wt.util.WTException;

public class RemoteMethodServer {

	/** True in the method server (and while a call runs in it). */
	public static boolean ServerFlag = false;

	private static final RemoteMethodServer DEFAULT = new RemoteMethodServer();

	private volatile String userName;
	private volatile String password;

	public static RemoteMethodServer getDefault() {
		return DEFAULT;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Object invoke(String methodName, String className, Object target, Class<?>[] argTypes, Object[] args)
			throws RemoteException, InvocationTargetException {
		WTPrincipal principal = authenticate();
		Class<?> targetClass;
		try {
			targetClass = target != null ? target.getClass() : Class.forName(className, true, loader());
		} catch (ClassNotFoundException e) {
			throw new RemoteException("No such class: " + className, e);
		}
		Method method = findMethod(targetClass, methodName, argTypes == null ? new Class<?>[0] : argTypes);
		if (method == null) {
			throw new RemoteException("No method " + methodName + Arrays.toString(argTypes) + " in " + targetClass.getName());
		}
		if (target == null && !Modifier.isStatic(method.getModifiers())) {
			throw new RemoteException("Method " + methodName + " of " + targetClass.getName() + " is not static");
		}
		Object[] callArgs = args == null ? new Object[0] : (Object[]) copy(args);
		MethodContext caller = MethodContext.getContext();
		boolean previousFlag = ServerFlag;
		MethodContext callContext = new MethodContext(caller.mbean.getRemoteAddr(), null);
		callContext.setEffectivePrincipal(principal);
		callContext.setAccessEnforced(true);
		ServerFlag = true;
		Object result;
		try {
			method.setAccessible(true);
			result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, callArgs);
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new RemoteException("Cannot call " + methodName + " of " + targetClass.getName(), e);
		} finally {
			ServerFlag = previousFlag;
			callContext.unregister();
		}
		return copy(result);
	}

	/** The logged-in user; without a login, the principal of the calling session (e.g. the web tier's). */
	private WTPrincipal authenticate() throws RemoteException {
		String name = userName;
		try {
			if (name == null) {
				return SessionHelper.getPrincipal();
			}
			WTUser user = OrganizationServicesHelper.manager.authenticate(name, password);
			if (user == null) {
				throw new RemoteException("Authentication failed for user " + name);
			}
			return user;
		} catch (WTException e) {
			throw new RemoteException("Not authenticated: " + e.getMessage(), e);
		}
	}

	private static Method findMethod(Class<?> type, String name, Class<?>[] argTypes) {
		try {
			return type.getMethod(name, argTypes);
		} catch (NoSuchMethodException e) {
			for (Class<?> c = type; c != null; c = c.getSuperclass()) {
				try {
					return c.getDeclaredMethod(name, argTypes);
				} catch (NoSuchMethodException next) {
					// look further up
				}
			}
			return null;
		}
	}

	/** A deep copy through serialization, as the remote call would make. */
	private static Object copy(Object value) throws RemoteException {
		if (value == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(value);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					try {
						return Class.forName(desc.getName(), false, loader());
					} catch (ClassNotFoundException e) {
						return super.resolveClass(desc);
					}
				}
			}) {
				return in.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new RemoteException("Cannot send " + value.getClass().getName() + " through the remote call", e);
		}
	}

	private static ClassLoader loader() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : RemoteMethodServer.class.getClassLoader();
	}
}
