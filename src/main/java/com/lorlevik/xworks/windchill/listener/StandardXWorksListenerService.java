/*
 * At startup, reads a classpath file of listener class names and instantiates each one in file
 * order. It then splits the listeners into a single-object adapter and a multi-object adapter by
 * the interface they implement. Each adapter subscribes once to the union of its listeners' event
 * keys. When an event fires, the adapter forwards it to each of its listeners that lists the
 * event's key and accepts the event's target. A listener that implements both interfaces sits in
 * both adapters, and one that implements neither is created but never notified.
 */
package com.lorlevik.xworks.windchill.listener;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.events.KeyedEvent;
import wt.services.ManagerException;
import wt.services.ServiceEventListenerAdapter;
import wt.services.StandardManager;
import wt.util.WTException;

public class StandardXWorksListenerService extends StandardManager implements
		XWorksListenerService {
	/**
	 * Resolved through the thread's context class loader. A line is skipped as a comment only when
	 * '#' is its first character; other non-blank lines are trimmed and used as class names.
	 */
	private final static String CONFIG_FILE_PATH = "com/lorlevik/xworks/config/listeners.conf";

	private static final long serialVersionUID = 2647417153068351229L;

	/**
	 * Also passed as the service id of both adapters.
	 */
	public String getConceptualClassname() {
		return StandardXWorksListenerService.class.getName();
	}

	public static StandardXWorksListenerService newStandardXWorksListenerService() throws WTException {
		StandardXWorksListenerService instance = new StandardXWorksListenerService();
		instance.initialize();
		return instance;
	}
	
	/**
	 * A missing config file fails with ConfigurationException before anything is read. Any failure
	 * while reading or instantiating, including a class that cannot be cast to
	 * WindchillEventListener, is wrapped in ManagerException, so startup stops without registering
	 * any adapter.
	 */
	@Override
	protected synchronized void performStartupProcess() throws ManagerException {
		List<WindchillEventListener> listeners = new LinkedList<WindchillEventListener>();
		InputStream is = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(CONFIG_FILE_PATH);
		if (is == null) {
			throw new ConfigurationException(
					"Cannot NOT found configuration file:" + CONFIG_FILE_PATH);
		}
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = reader.readLine()) != null) {
				if ((StringUtils.isNotBlank(line)) && (!line.startsWith("#"))) {
					String listenerClassName = StringUtils.trim(line);
					WindchillEventListener listener = (WindchillEventListener) ObjectUtils
							.createNewInstance(listenerClassName);
					listeners.add(listener);
				}
			}
		} catch (Exception e) {
			throw new ManagerException(this, e,
					"Exception occured when create WindchillListener instances!");
		} finally {
			try {
				// Closing the BufferedReader also closes the underlying resource stream.
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		SingleObjectEventListenerAdapter singleObjectListenerAdapter = new SingleObjectEventListenerAdapter(getConceptualClassname(),listeners);
		// The LinkedHashSet registers each key once per adapter, in first-seen order. For example,
		// listener A with {POST_INSERT, POST_UPDATE} and B with {POST_UPDATE} produce two
		// registrations, not three.
		LinkedHashSet<String> eventKeyToRegister = new LinkedHashSet<String>();
		for (VetoableEventListner listener : singleObjectListenerAdapter.getListeners()){
			String[] eventKeys = listener.eventKeyToListen();
			// A listener with no keys could never be notified, so startup rejects it.
			if ((eventKeys == null) || (eventKeys.length == 0) ){
				throw new ConfigurationException("eventKeyToListen return by "+ listener.getClass().getName() + " is null or empty!");
			}
			for (String eventKey : eventKeys){
				eventKeyToRegister.add(eventKey);
			}
		}
		for (String eventKey : eventKeyToRegister){
			getManagerService().addEventListener(singleObjectListenerAdapter, eventKey);
		}
		
		MultiObjectEventListenerAdapter multiObjectListenerAdapter = new MultiObjectEventListenerAdapter(getConceptualClassname(),listeners);
		// The same set is reused, so it must be cleared before the multi-object keys are
		// collected.
		eventKeyToRegister.clear();
		for (VetoableMultiObjectEventListener listener : multiObjectListenerAdapter.getListeners()){
			String[] eventKeys = listener.eventKeyToListen();
			if ((eventKeys == null) || (eventKeys.length == 0) ){
				throw new ConfigurationException("eventKeyToListen return by "+ listener.getClass().getName() + " is null or empty!");
			}
			for (String eventKey : eventKeys){
				eventKeyToRegister.add(eventKey);
			}
		}
		for (String eventKey : eventKeyToRegister){
			getManagerService().addEventListener(multiObjectListenerAdapter, eventKey);
		}		
	}
	
	static class SingleObjectEventListenerAdapter extends ServiceEventListenerAdapter{
		private List<VetoableEventListner> listeners = new LinkedList();
		public SingleObjectEventListenerAdapter(String serviceId,List<WindchillEventListener> listeners){
			super(serviceId);
			for (WindchillEventListener listener : listeners){
				if (listener instanceof VetoableEventListner){
					this.listeners.add((VetoableEventListner)listener);
				}
			}
		}
		public List<VetoableEventListner> getListeners(){
			return listeners;
		}
		
		/**
		 * The adapter is subscribed to every key of every listener it holds, so each listener's
		 * own keys are checked again here. The break stops a key listed twice in one array from
		 * notifying that listener twice. An exception from a listener propagates and stops the
		 * listeners after it.
		 */
		public void notifyVetoableEvent(Object eventObject) throws Exception {
			if (!(eventObject instanceof KeyedEvent)){
				return;
			}
			KeyedEvent firedEvent = (KeyedEvent)eventObject;
			String eventKey = firedEvent.getEventKey();
			for (VetoableEventListner listener : listeners){
				String[] eventKeys = listener.eventKeyToListen();
				for (String e : eventKeys){
					if (eventKey.equals(e)){
						notifyListener(firedEvent, listener);
						break;
					}
				}
			}
		}
		
		private void notifyListener(KeyedEvent firedEvent, VetoableEventListner listener) throws Exception {
			Object eventTarget = firedEvent.getEventTarget();
			// Lets a listener ignore events whose target it does not handle, even when the key
			// matches.
			if (listener.acceptEventTarget(eventTarget)){
				listener.notifyVetoableEvent(firedEvent);
			}
		}	
	}
	
	static class MultiObjectEventListenerAdapter extends ServiceEventListenerAdapter{
	
		private List<VetoableMultiObjectEventListener> listeners = new LinkedList();
		public MultiObjectEventListenerAdapter(String serviceId,List<WindchillEventListener> listeners){
			super(serviceId);
			for (WindchillEventListener listener : listeners){
				if (listener instanceof VetoableMultiObjectEventListener){
					this.listeners.add((VetoableMultiObjectEventListener)listener);
				}
			}
		}
		public List<VetoableMultiObjectEventListener> getListeners(){
			return listeners;
		}
		
		/**
		 * Same key matching as the single-object adapter, but it delivers through
		 * notifyVetoableMultiObjectEvent.
		 */
		public void notifyVetoableEvent(Object eventObject) throws Exception {
			if (!(eventObject instanceof KeyedEvent)){
				return;
			}
			KeyedEvent firedEvent = (KeyedEvent)eventObject;
			String eventKey = firedEvent.getEventKey();
			for (VetoableMultiObjectEventListener listener : listeners){
				String[] eventKeys = listener.eventKeyToListen();
				for (String e : eventKeys){
					if (eventKey.equals(e)){
						notifyListener(firedEvent, listener);
						break;
					}
				}
			}
		}
		
		private void notifyListener(KeyedEvent firedEvent, VetoableMultiObjectEventListener listener) throws Exception {
			Object eventTarget = firedEvent.getEventTarget();
			if (listener.acceptEventTarget(eventTarget)){
				listener.notifyVetoableMultiObjectEvent(firedEvent);
			}
		}	
	}	
}
