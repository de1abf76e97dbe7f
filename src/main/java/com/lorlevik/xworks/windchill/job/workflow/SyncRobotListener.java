/*
 * Listens to a job's execution status. When the job ends COMPLETED, ABORTED or FAILED, it fires a
 * custom workflow event with its stored key on the object its reference points to, passing the
 * stored value map. The four fields are set by the checking constructor or restored by
 * readExternal. readExternal reads them in the order writeExternal writes them, after a leading
 * version number. Other statuses are only logged.
 */
package com.lorlevik.xworks.windchill.job.workflow;

import com.lorlevik.xworks.windchill.job.ExecutionStatus;
import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.JobExecutionListener;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Hashtable;

import org.apache.log4j.Logger;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.log4j.LogR;
import wt.util.WTException;
import wt.workflow.engine.WfEngineServerHelper;

public class SyncRobotListener implements JobExecutionListener
{
    static final long serialVersionUID = 1L;
	/** Do not modify this value!!! */
    public final static long EXTERNALIZATION_VERSION_UID = -3740081234103511840L;
    public static final String CLASS_NAME = SyncRobotListener.class.getName();
    private static final Logger logger = LogR.getLogger(CLASS_NAME);

    /**
     * Leaves every field null; an instance built this way needs readExternal before notifyEvent,
     * which dereferences targetObjectRef.
     */
    @Deprecated
    public SyncRobotListener() {}
	
	/**
	 * Rejects a null or blank name or event key and a null target reference. valueMap may be null
	 * and is replaced with an empty Hashtable when the event fires.
	 */
	public SyncRobotListener(String name, String eventKey
			, ObjectReference targetObjectRef
			, Hashtable valueMap )
	{
		if(name == null || "".equals(name.trim()))
			throw new IllegalArgumentException("Name of listener cannot be null or empty!");
		
		if(eventKey == null || "".equals(eventKey.trim()))
			throw new IllegalArgumentException("Event key cannot be null or empty!");
		
		if(targetObjectRef == null )
			throw new IllegalArgumentException("target object reference be null or empty!");
		
		this.name = name;
		this.eventKey = eventKey;
		this.targetObjectRef = targetObjectRef;
		this.valueMap = valueMap;
	}
	
    public void writeExternal( ObjectOutput out )
            throws IOException
    {
        // The version goes first so readExternal can check it before reading any field; the four
        // writes below must stay in the same order as the reads.
        out.writeLong(EXTERNALIZATION_VERSION_UID); //internal versioning.

        out.writeObject(name);
        out.writeObject(eventKey);
        out.writeObject(targetObjectRef);
        out.writeObject(valueMap);
}

    public void readExternal( ObjectInput in )
            throws IOException, ClassNotFoundException
    {
        long persistedVersion = in.readLong(); //internal versioning.
        // If the leading number differs, all four fields keep their current values and nothing
        // more is read from the stream.
        if(persistedVersion == EXTERNALIZATION_VERSION_UID)
	    {
	        name = (String) in.readObject();
	        eventKey = (String) in.readObject();
	        targetObjectRef = (ObjectReference) in.readObject();
	        valueMap = (Hashtable) in.readObject();
	    }
}

	private String name;
	
	private String eventKey;
	
	private ObjectReference targetObjectRef;

	private Hashtable valueMap;
	
	@Override
	public void notifyEvent(ExecutionStatus event, JobExecution jobExecution) throws WTException 
	{

		if(logger.isDebugEnabled())
		{
			logger.debug("notifyEvent() status="+event+", JobExecution="+jobExecution );
		}
		
		// Only these three end states emit the workflow event; any other status returns after the
		// debug log.
		if(event == ExecutionStatus.COMPLETED || event == ExecutionStatus.ABORTED ||event== ExecutionStatus.FAILED ) 
		{
			// Resolves the referenced persistable, which becomes the target of the emitted event.
			Persistable pbo = targetObjectRef.getObject();
			// The empty map replaces null in the field itself, so it stays non-null for later
			// notifications and for writeExternal.
			if(valueMap == null) valueMap = new Hashtable();
			WfEngineServerHelper.service.emitCustomObjectEvent( eventKey , pbo, valueMap);

			if(logger.isDebugEnabled())
			{
				logger.debug("Notified: event="+eventKey+", targetObject="+pbo);
			}
			
			if(logger.isDebugEnabled())
			{
				logger.debug("notifyEvent()");
			}
		}
	}

	/**
	 * @return the name
	 */
	@Override
	public String getName() {
		return name;
	}
}
