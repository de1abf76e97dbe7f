/*
 * Moves newly created Windchill objects into a folder chosen from a spreadsheet configuration,
 * handling pre-insert persistence events and post-checkin workspace events. The static block reads
 * the config file path from local properties, loads it through a shared
 * ObjectTypeLocationConfigReader and starts a watcher that reloads it when the file changes. The
 * static enabled flag gates all event handling. Each qualifying target goes to changeLocation,
 * which asks getLocation for the first matching config entry and then moves the object's container
 * and folder.
 */
package com.lorlevik.xworks.windchill.listeners.objectcreation;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.FileModificationWatcher;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.windchill.listener.VetoableEventListner;
import com.lorlevik.xworks.windchill.util.DomainUtils;
import com.lorlevik.xworks.windchill.util.FolderUtils;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.epm.workspaces.EPMWorkspaceManagerEvent;
import wt.events.KeyedEvent;
import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.fc.PersistenceManagerEvent;
import wt.folder.Folder;
import wt.folder.FolderEntry;
import wt.folder.FolderHelper;
import wt.folder.Foldered;
import wt.folder.IteratedFoldered;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.log4j.LogR;
import wt.session.SessionServerHelper;
import wt.type.Typed;
import wt.util.WTException;
import wt.util.WTProperties;
import wt.util.WTPropertyVetoException;
import wt.vc.IterationInfo;

public class AssignNewObjectLocationListener implements VetoableEventListner{
	private static final Logger logger = LogR.getLogger(AssignNewObjectLocationListener.class.getName());
    /**
     * Holds two keys, filled in the static block; the same array is handed out by
     * eventKeyToListen.
     */
    private static final String[] events = new String[2];
    private static final ObjectTypeLocationConfigReader configReader;
    /**
     * Stays false when the config property is blank, so nothing is handled; it is set true only
     * after the first load and the watcher setup succeed.
     */
    private static boolean enabled = false;
    static
    {
    	events[0]= PersistenceManagerEvent.generateEventKey("PRE_INSERT");
    	events[1]= EPMWorkspaceManagerEvent.generateEventKey("POST_WORKSPACE_CHECKIN");
    	configReader = new ObjectTypeLocationConfigReader();
    	try {
			initConfig();
		} catch (Exception e) {
			// Any failure, including a missing file, fails class initialization, so the listener
			// cannot be used until the configuration is corrected.
			throw new ConfigurationException("Exception occurred when load Object location config.", e);
		}
    }	
	private static void initConfig() throws Exception{
    	WTProperties wtProp = WTProperties.getLocalProperties();
    	String configFileLoc = wtProp.getProperty("com.lorlevik.xworks.listener.objectLocationConfigFile");
    	if(StringUtils.isBlank(configFileLoc)) {
    		// A blank property turns the feature off without an error, leaving enabled false.
    		return;
    	}
    	File configFile = new File(configFileLoc);
    	if(!configFile.exists()) {
    		throw new ConfigurationException("Cannot found config file:"+configFileLoc);
    	}
    	configReader.setConfigFile(configFile);
    	configReader.loadConfig();
    	
    	FileModificationWatcher watcher = new FileModificationWatcher();
    	watcher.setTargetFile(configFile);
    	// If a reload throws, the error is logged and the earlier list stays in use, because the
    	// reader swaps its list only after a full parse.
    	watcher.setFileModificationListener(new Runnable() {
    		public void run() {
    			try {
    				configReader.loadConfig();
    			} catch (IOException e) {
    				logger.error("Exception when load config",e);
    			}
    		}
    	});
    	watcher.afterPropertiesSet();
    	enabled = true;
	}
	@Override
	public String[] eventKeyToListen() {
		return events;
	}

	@Override
	public boolean acceptEventTarget(Object eventTarget) {
		return enabled;
	}

	@Override
	public void notifyVetoableEvent(KeyedEvent event) throws Exception {
		//quit immediately if listener disabled
		if(!enabled)
			return;
		if (event instanceof PersistenceManagerEvent) {
			//for atomic apis
			if(!"PRE_INSERT".equals(event.getEventType())) {
				return;
			}
			PersistenceManagerEvent pmEvent = (PersistenceManagerEvent) event;
			Object target = pmEvent.getEventTarget();
			if( target instanceof Folder) {
				return;
			}
			// Checked before the plain Foldered case below, so an iterated object that is not a
			// first iteration returns here instead of falling through and being moved.
			if(target instanceof Typed && target instanceof IteratedFoldered && target instanceof WTContained) {
				IteratedFoldered iterated = (IteratedFoldered) target;
				IterationInfo iterationInfo  = iterated.getIterationInfo();
				if(iterationInfo != null && iterationInfo.getPredecessor() != null && iterationInfo.getPredecessor().getKey()!=null){
					//only the first iteration gets a location assigned
					return;
				}
				changeLocation((Typed)iterated);
				return;
			}

			if(target instanceof Typed && target instanceof Foldered && target instanceof WTContained) {
				changeLocation((Typed)target);
				return;
			}
			return;
		}
		if (event instanceof EPMWorkspaceManagerEvent) {
			if(!"POST_WORKSPACE_CHECKIN".equals(event.getEventType())) {
				return;
			}
            EPMWorkspaceManagerEvent epmEvent = (EPMWorkspaceManagerEvent)event;
            // The event target is a map whose keys are references to the checked-in objects; its
            // values are not used.
            Map targetObjects = (Map) epmEvent.getEventTarget();
            for(Object entry : targetObjects.entrySet()) {
                ObjectReference objRef = (ObjectReference) ((Map.Entry)entry).getKey();
                if(objRef == null || objRef.getObject()==null)
                	continue;
                IteratedFoldered iterated = (IteratedFoldered) objRef.getObject();
				IterationInfo iterationInfo  = iterated.getIterationInfo();
				// Same first-iteration rule as the PRE_INSERT path: a checkin that produced a
				// later iteration is skipped.
				if(iterationInfo != null && iterationInfo.getPredecessor() != null && iterationInfo.getPredecessor().getKey()!=null){
					continue;
				}
				changeLocation((Typed)iterated);
            }
		}
		return;
	}

    /**
     * 更新对象所在位置
     * @param typed
     * @throws WTException
     * @throws WTPropertyVetoException 
     */
	protected void changeLocation(Typed typed) throws WTException, WTPropertyVetoException {
		// Access checks are turned off for the move, and the previous setting is restored in
		// finally even when the move throws.
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			Folder currentFolder = FolderHelper.service.getFolder((FolderEntry)typed);
			// Objects whose current folder sits in a personal cabinet are left where they are.
			if(currentFolder !=null && currentFolder.getCabinetReference()!=null && currentFolder.getCabinetReference().isPersonalCabinet()) {
				return ;
			}
			Folder location = getLocation(typed);
			if(location == null) {
				return;
			}
			WTContainerRef currentContainer = ((WTContained)typed).getContainerReference();
			// The container is switched before the folder is set; a location without a container
			// reference leaves the container unchanged.
			if(location.getContainerReference() !=null && !location.getContainerReference().equals(currentContainer)) {
				//move across container
				WTContainerHelper.setContainer((WTContained)typed,location.getContainerReference());
			}
			// changeFolder is used only for a stored object that already has a folder; a new
			// object at PRE_INSERT, or one without a folder, gets assignLocation instead.
			if(PersistenceHelper.isPersistent(typed) && currentFolder != null) {
				FolderHelper.service.changeFolder((FolderEntry)typed, location);
			}
			else {
				//for non-persistent objects or persistent objects not in any folder, use assignLocation
				FolderHelper.assignLocation((FolderEntry)typed, location);
			}
		}
		finally {
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}
	}
	
	/**
	 * get location based on configuration
	 * @param typed
	 * @return
	 * @throws WTException
	 */
	protected Folder getLocation(Typed typed) throws WTException{
		// Works on a copy, so a concurrent reload does not disturb the loop; entries are tested in
		// sheet order, and the first type match decides even when its result is null.
		List<ObjectTypeLocationConfig> configs = configReader.getObjectTypeLocationConfig();
		for(ObjectTypeLocationConfig config : configs) {
			if(ObjectTypeUtils.isInstance(config.getInternalName(), typed)) {
				if(StringUtils.isNotBlank(config.getDelegateClassName())) {
					//use delegate class
					GetLocationBaseOnObjectType delegate = (GetLocationBaseOnObjectType)ObjectUtils.createNewInstance(config.getDelegateClassName());
					return delegate.getLocation(typed, config);
				}
				else {
					//folder or domain path
					if(StringUtils.isBlank(config.getFolderPath())) {//no folder path 
						// A matched type with a blank folder path means no relocation, and later
						// entries are not tried.
						return null;
					}
					WTContainerRef containerRef = null;
					if(StringUtils.isNotBlank(config.getContainerPath())) {
						//container path has defined.
						containerRef = WTContainerHelper.service.getByPath(config.getContainerPath());
					}
					else {
						//current container
						containerRef = ((WTContained)typed).getContainerReference();
					}
					boolean autoCreatedFolder = config.isAutoCreateFolder();
					// The domain is created only when auto-creation is on and a domain path is
					// given; otherwise a missing domain is left to FolderUtils.getFolder.
					if(autoCreatedFolder && StringUtils.isNotBlank(config.getDomainPath())) {
						AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(config.getDomainPath(), containerRef);
						if(domain == null) {
							//auto create Domain
							try {
								DomainUtils.createDomain(containerRef, config.getDomainPath());
							} catch (WTPropertyVetoException e) {
								throw new WTException(e);
							}
						}
					}
					// Whatever FolderUtils.getFolder returns is passed straight back, and a null
					// makes changeLocation leave the object unmoved.
					Folder location = FolderUtils.getFolder(containerRef, config.getFolderPath(), config.getDomainPath(), autoCreatedFolder);
					
					return location;
				}
			}
		}
		return null;
	}
	
}
