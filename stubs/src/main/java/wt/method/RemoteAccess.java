// Stand-in for Windchill's wt.method.RemoteAccess: marks a class whose static methods may be called
// through RemoteMethodServer.invoke.
package wt.method;

public interface RemoteAccess {
}
