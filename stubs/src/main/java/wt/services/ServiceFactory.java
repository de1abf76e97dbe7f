// Stand-in for Windchill's wt.services.ServiceFactory: a client-side handle on a service; each call
// goes to the running service, through RemoteMethodServer.invoke when made off the server.
package wt.services;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import wt.method.RemoteMethodServer;

public final class ServiceFactory {

	private ServiceFactory() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T getService(Class<T> serviceInterface) {
		return (T) Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] { serviceInterface },
				(proxy, method, args) -> {
					if (method.getDeclaringClass() == Object.class) {
						return method.invoke(getManager(serviceInterface), args);
					}
					Object service = getManager(serviceInterface);
					try {
						if (RemoteMethodServer.ServerFlag) {
							return method.invoke(service, args);
						}
						return RemoteMethodServer.getDefault().invoke(method.getName(), null, service,
								method.getParameterTypes(), args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				});
	}

	private static Object getManager(Class<?> serviceInterface) {
		Manager manager = ManagerServiceFactory.getDefault().getManager(serviceInterface);
		if (manager == null) {
			throw new IllegalStateException("No service is running for " + serviceInterface.getName());
		}
		return manager;
	}
}
