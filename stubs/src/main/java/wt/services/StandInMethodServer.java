// Stand-in for Windchill's method server start-up: reads the service registrations
// wt.services.service.<n>=<interface>/<implementation> of the host (standin-services.properties) and
// of the project (wt.properties), creates each service with
// its static new<Implementation>() factory, starts it, dispatches ALL_SERVICES_STARTED and, in the
// foreground method server, loads config/mvc/*.xml as Windchill's MVC dispatcher does, with the host's own builders.
package wt.services;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.type.filter.AnnotationTypeFilter;

import com.lorlevik.jca.mvc.components.JcaComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilderLookup;
import com.lorlevik.mvc.components.ComponentBuilderResolver;

import wt.method.RemoteMethodServer;
import wt.util.WTProperties;

public final class StandInMethodServer {

	private static final Logger logger = Logger.getLogger(StandInMethodServer.class);

	public static final String SERVICE_PREFIX = "wt.services.service.";
	public static final String SERVICE_NAME_PROPERTY = "wt.manager.serviceName";
	public static final String FOREGROUND_SERVICE_NAME = "MethodServer";
	public static final String MVC_CONFIGS = "classpath*:config/mvc/*.xml";
	public static final String HOST_SERVICES = "standin-services.properties";
	public static final String[] HOST_PACKAGES = { "com.lorlevik.core", "com.lorlevik.jca", "com.lorlevik.mvc",
			"com.lorlevik.netmarkets", "com.lorlevik.windchill", "com.lorlevik.wvs" };

	private static boolean started;
	private static ConfigurableApplicationContext mvcContext;
	private static ComponentBuilderResolver componentBuilderResolver;

	private StandInMethodServer() {
	}

	/** Starts the services once per JVM; the service name comes from wt.manager.serviceName. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		RemoteMethodServer.ServerFlag = true;
		ManagerService managerService = ManagerServiceFactory.getDefault();
		Properties hostServices = new Properties();
		try (InputStream in = StandInMethodServer.class.getClassLoader().getResourceAsStream(HOST_SERVICES)) {
			hostServices.load(in);
		}
		Map<Integer, String> registrations = serviceRegistrations(hostServices);
		registrations.putAll(serviceRegistrations(WTProperties.getLocalProperties()));
		for (String registration : registrations.values()) {
			String[] names = registration.trim().split("/");
			Class<?> serviceInterface = Class.forName(names[0]);
			Class<?> implementation = Class.forName(names[1]);
			Manager manager;
			try {
				manager = (Manager) implementation.getMethod("new" + implementation.getSimpleName()).invoke(null);
			} catch (InvocationTargetException e) {
				throw new ManagerException(implementation.getName(), e.getTargetException(), "cannot be created");
			}
			managerService.registerManager(serviceInterface, manager);
			logger.info("Service created: " + registration);
		}
		for (Manager manager : managerService.getManagers()) {
			manager.startup();
			logger.info("Service started: " + manager.getConceptualClassname());
		}
		started = true;
		managerService.dispatchVetoableEvent(
				new StandardManagerServiceEvent(StandardManagerServiceEvent.ALL_SERVICES_STARTED, managerService),
				StandardManagerServiceEvent.generateEventKey(StandardManagerServiceEvent.ALL_SERVICES_STARTED));
		logger.info("All services started");
		if (FOREGROUND_SERVICE_NAME.equalsIgnoreCase(System.getProperty(SERVICE_NAME_PROPERTY))) {
			GenericApplicationContext hostContext = new GenericApplicationContext();
			hostContext.getBeanFactory().registerSingleton("jcaComponentConfigFactory", JcaComponentConfigFactory.getInstance());
			ClassPathBeanDefinitionScanner hostBuilders = new ClassPathBeanDefinitionScanner(hostContext, false);
			hostBuilders.addIncludeFilter(new AnnotationTypeFilter(ComponentBuilder.class));
			hostBuilders.scan(HOST_PACKAGES);
			hostContext.refresh();
			// the files of the one config/mvc folder, in name order
			Resource[] configs = hostContext.getResources(MVC_CONFIGS);
			Arrays.sort(configs, Comparator.comparing(Resource::getFilename));
			String[] locations = new String[configs.length];
			for (int i = 0; i < configs.length; i++) {
				locations[i] = configs[i].getURL().toString();
			}
			mvcContext = new ClassPathXmlApplicationContext(locations, hostContext);
			componentBuilderResolver = new ComponentBuilderLookup(mvcContext);
			logger.info("MVC dispatcher context loaded: " + mvcContext);
		}
	}

	/** The MVC dispatcher's choice of a component's builder; null unless started as the foreground method server. */
	public static ComponentBuilderResolver getComponentBuilderResolver() {
		return componentBuilderResolver;
	}

	/** The registrations in the order of their numbers. */
	static Map<Integer, String> serviceRegistrations(Properties properties) {
		Map<Integer, String> registrations = new TreeMap<>();
		for (String name : properties.stringPropertyNames()) {
			if (name.startsWith(SERVICE_PREFIX)) {
				registrations.put(Integer.valueOf(name.substring(SERVICE_PREFIX.length())), properties.getProperty(name));
			}
		}
		return registrations;
	}

	public static void main(String[] args) throws Exception {
		start();
		logger.info("Stand-in method server " + System.getProperty(SERVICE_NAME_PROPERTY, "(background)") + " is up; Ctrl-C stops it");
		Thread.currentThread().join();
	}
}
