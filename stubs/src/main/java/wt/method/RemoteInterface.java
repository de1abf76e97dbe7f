// Stand-in for Windchill's wt.method.RemoteInterface: marks a service interface that clients reach
// through the method server (ServiceFactory.getService).
package wt.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RemoteInterface {
}
