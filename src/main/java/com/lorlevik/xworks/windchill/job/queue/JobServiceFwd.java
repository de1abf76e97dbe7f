/*
 * Client-side forwarder for JobService: each call goes straight to the JobService manager
 * registered with ManagerServiceFactory when the code already runs in the method server. Otherwise
 * the call is sent there through RemoteMethodServer.invoke, with this serializable object as the
 * target. On the server the same method runs again and now takes the direct branch. A WTException
 * raised there reaches the caller unchanged, while any other failure is wrapped in a WTException
 * naming the method.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.JobService;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.services.Manager;
import wt.services.ManagerServiceFactory;
import wt.util.WTException;

public class JobServiceFwd implements JobService, Serializable, RemoteAccess
{
    private static final long serialVersionUID = -8618870589163846249L;
    
    /**
     * Set once at class load from RemoteMethodServer.ServerFlag; true means this JVM is the method
     * server, so no remote hop is needed.
     */
    private static final boolean SERVER;
    private static final String CLASSNAME = JobServiceFwd.class.getName();

    private static final String FC_RESOURCE = "wt.fc.fcResource";
    static
    {
        SERVER = RemoteMethodServer.ServerFlag;
    }

    /**
     * Looks up the registered JobService implementation; without one no call can be served, so a
     * WTException carrying this class name is thrown.
     */
    private static JobService getManager() throws WTException
    	{
        Manager manager = ManagerServiceFactory.getDefault().getManager(JobService.class);
        if (manager == null)
        	{
            Object[] messageArgs = {
                CLASSNAME};
            throw new WTException(FC_RESOURCE, "40", messageArgs);
        }
        return (JobService)manager;
    }



    /**
     * @see JobService.queueJob
     */
    public String queueJob(JobExecution job) throws WTException
    	{
        // Inside the method server the manager is called directly; elsewhere the call is shipped
        // with its argument types so the server can find the matching method.
        if (SERVER)
        	{
            return getManager().queueJob(job);
        	}
        try
        	{
            Class[] invokeTypes = {JobExecution.class};
            Object[] invokeArgs = {job};
            return (String)RemoteMethodServer.getDefault().invoke("queueJob", null, this, invokeTypes, invokeArgs);
        	}
        catch (InvocationTargetException ex)
        	{
            Throwable throwable = ex.getTargetException();
            // A WTException thrown by the server-side method is rethrown unchanged; any other
            // cause is wrapped together with the method name.
            if (throwable instanceof WTException)
            	{
                throw (WTException)throwable;
            	}
            Object[] methodNames = {"queueJob"};
            throw new WTException(throwable, FC_RESOURCE, "0", methodNames);
        	}
        catch (RemoteException remoteexception)
        	{
            Object[] methodNames = {"queueJob"};
            throw new WTException(remoteexception, FC_RESOURCE, "0", methodNames);
        	}
    	}

    /**
     * @see JobService.retrieveJobExecution
     */
    public JobExecution retrieveJobExecution(String jobId) throws WTException
    	{
        if (SERVER)
        	{
            return getManager().retrieveJobExecution(jobId);
        	}
        try
        	{
            Class[] invokeTypes = {String.class};
            Object[] invokeArgs = {jobId};
            return (JobExecution)RemoteMethodServer.getDefault().invoke("retrieveJobExecution", null, this, invokeTypes, invokeArgs);
        	}
        catch (InvocationTargetException ex)
        	{
            Throwable throwable = ex.getTargetException();
            if (throwable instanceof WTException)
            	{
                throw (WTException)throwable;
            	}
            Object[] methodNames = {"retrieveJobExecution"};
            throw new WTException(throwable, FC_RESOURCE, "0", methodNames);
        	}
        catch (RemoteException remoteexception)
        	{
            Object[] methodNames = {"retrieveJobExecution"};
            throw new WTException(remoteexception, FC_RESOURCE, "0", methodNames);
        	}
    	}

    public JobExecution restartJob(String jobId) throws WTException
    	{
    	return null;
    	}
}
