/*
 * Builds the XWorks Spring application context after Windchill startup finishes, and only on the
 * background method server. performStartupProcess registers a listener for the manager service's
 * ALL_SERVICES_STARTED event. When that event arrives, the listener calls
 * initializeApplicationContext. That method reads a classpath list file of Spring XML locations
 * and hands them to ClassPathXmlApplicationContext.
 */
package com.lorlevik.xworks.util;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.WindchillMiscUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import wt.events.KeyedEvent;
import wt.services.ManagerException;
import wt.services.ServiceEventListenerAdapter;
import wt.services.StandardManager;
import wt.services.StandardManagerServiceEvent;
import wt.util.WTException;

public class StandardXWorksApplicationContextLoader extends StandardManager implements XWroksApplicationContextLoader{
	
	private static final String CLASSNAME = StandardXWorksApplicationContextLoader.class.getName();
	private static final Logger logger = Logger.getLogger(StandardXWorksApplicationContextLoader.class);
	
	public static final String CONFIG_FILES_LIST ="com/lorlevik/xworks/config/xworks.spring.conf";
	
	private static final long serialVersionUID = -8789556322805602917L;
	
	/**
	 * Calls initialize() on the new instance before returning it, so callers get a manager that
	 * has already gone through StandardManager's setup.
	 */
	public static StandardXWorksApplicationContextLoader newStandardXWorksApplicationContextLoader() throws WTException {
        StandardXWorksApplicationContextLoader instance = new StandardXWorksApplicationContextLoader();
        instance.initialize();
        return instance;
    }

	@Override
	protected synchronized void performStartupProcess() throws ManagerException {
		// On any other server type the method returns without registering, so no context is ever
		// built there.
		boolean isBMS = WindchillMiscUtils.isBackgroundMethodServer();
		if(!isBMS)
		{
			return;
		}
		AllManagersStartedEventListener allManagersStartedListener =
                                                                     new AllManagersStartedEventListener(CLASSNAME);
        // Registering here defers the build until the manager service fires ALL_SERVICES_STARTED,
        // rather than building during this manager's own startup.
        this.getManagerService().addEventListener(allManagersStartedListener,
                                                 StandardManagerServiceEvent.generateEventKey("ALL_SERVICES_STARTED"));
	}
	
	static class AllManagersStartedEventListener extends ServiceEventListenerAdapter {

		public AllManagersStartedEventListener(String serviceId) {
			super(serviceId);
		}

		@Override
		public void notifyVetoableEvent(Object anEvent) throws Exception {
	        if(anEvent instanceof KeyedEvent){
	            KeyedEvent keyedEvent = (KeyedEvent)anEvent;
	            // Other event types are ignored; this string must match the key passed to
	            // generateEventKey in performStartupProcess.
	            if(keyedEvent.getEventType().equals("ALL_SERVICES_STARTED")){
	               initializeApplicationContext();
	            }
	        }
	    }
	}
	
	private static void initializeApplicationContext() {
		logger.info("Start to initialize XWorks ClassPathXmlApplicationContext.");
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		InputStream configStream = classLoader.getResourceAsStream(CONFIG_FILES_LIST);
		// A missing list file stops initialization with a ConfigurationException instead of
		// building an empty context.
		if (configStream == null) {
			throw new ConfigurationException("Cannot find configuration file: " + CONFIG_FILES_LIST);
		}
		
		List<String> configs = new ArrayList<>();
		// InputStreamReader without a charset decodes the file with the platform default encoding.
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(configStream));){
			String line = null;
			while ((line = reader.readLine()) != null) {
				// The comment check runs on the untrimmed line, so "  #x" is not skipped and is
				// added as "#x", while "# x" is dropped.
				if (StringUtils.isNotBlank(line) && !line.startsWith("#")) {
					configs.add(StringUtils.trim(line));
				}
			}
		} catch (IOException e) {
			throw new ConfigurationException("IOException when read " + CONFIG_FILES_LIST, e);
		}
		String[] configFiles = new String[configs.size()];
		configs.toArray(configFiles);
		// The array constructor loads and refreshes right away, reading the locations in file
		// order, so bean definition errors surface here as runtime exceptions.
		ClassPathXmlApplicationContext applicationContext = new ClassPathXmlApplicationContext(configFiles);
		logger.info(applicationContext.toString());
		logger.info("Finished to initialize XWorks ClassPathXmlApplicationContext.");
	}
}
