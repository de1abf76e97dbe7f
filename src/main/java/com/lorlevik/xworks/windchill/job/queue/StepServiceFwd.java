/*
 * Forwards each StepService call either straight to the StepService manager registered with
 * ManagerServiceFactory, when RemoteMethodServer.ServerFlag is set, or otherwise through
 * RemoteMethodServer.invoke. The remote call names the same method, with this object as its
 * target, so it runs this same method in the server JVM, where the flag is set and the direct
 * branch is taken. Every method maps failures the same way. A WTException thrown by the target is
 * rethrown unchanged. Any other target exception, or a RemoteException, is wrapped in a
 * WTException with message key "0" of wt.fc.fcResource and the method name.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.StepExecution;
import com.lorlevik.xworks.windchill.job.StepNotExistException;
import com.lorlevik.xworks.windchill.job.StepService;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.sql.Timestamp;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.services.Manager;
import wt.services.ManagerServiceFactory;
import wt.util.WTException;

public class StepServiceFwd implements StepService, RemoteAccess, Serializable
{
	private static final long serialVersionUID = -5975519931202236510L;
	/**
	 * Captured once when the class loads, so the choice between local and remote in every method
	 * is fixed for the life of the JVM.
	 */
	private static final boolean SERVER = RemoteMethodServer.ServerFlag;
    private static final String CLASSNAME = StepServiceFwd.class.getName();
    /**
     * Resource bundle whose message keys are used for every WTException raised in this class.
     */
    private static final String FC_RESOURCE = "wt.fc.fcResource";

    /**
     * Looks the manager up again on each call. If none is registered, it throws a WTException with
     * key "40" and this class name, so a missing registration surfaces at the first server-side
     * call.
     */
    private static StepService getManager() throws WTException {
        Manager manager = ManagerServiceFactory.getDefault().getManager(StepService.class);
        if (manager == null) {
            throw new WTException(FC_RESOURCE, "40", new Object[]{CLASSNAME});
        }
        return (StepService) manager;
    }

    /**
     * Returns whatever String the manager's queueStep returns. On the client the invoke result is
     * cast to String, so a null result comes back as null.
     */
    @Override
    public String queueStep(StepExecution stepExecution) throws WTException {
        if (SERVER) {
            return getManager().queueStep(stepExecution);
        } else {
            try {
                // invoke picks the server method by name and these parameter types, so the array
                // must match the interface signature exactly; one StepExecution selects the
                // one-argument overload.
                Class[] types = new Class[]{StepExecution.class};
                Object[] objs = new Object[]{stepExecution};
                // A null class name with this as the target makes the server run the method on its
                // copy of this object, which is why the class is Serializable.
                return (String) RemoteMethodServer.getDefault().invoke("queueStep", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                // Unwraps the exception the server-side method actually threw, so callers see it
                // rather than the reflection wrapper.
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"queueStep"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"queueStep"});
            }
        }
    }
    @Override
    public String queueStep(StepExecution stepExecution, Timestamp scheduleTime) throws WTException 
    {
    	if (SERVER) {
            return getManager().queueStep(stepExecution,scheduleTime);
        } else {
            try {
                // The two-element types array is what makes the server run the overload that takes
                // a schedule time instead of the one-argument queueStep.
                Class[] types = new Class[]{StepExecution.class,Timestamp.class};
                Object[] objs = new Object[]{stepExecution,scheduleTime};
                return (String) RemoteMethodServer.getDefault().invoke("queueStep", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"queueStep"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"queueStep"});
            }
        }
    }
    /**
     * Returns the JobExecution the manager hands back after completing the named step of the job.
     * Both strings are forwarded exactly as given.
     */
    @Override
    public JobExecution completeJobStep(String jobId, String stepName) throws WTException {
        if (SERVER) {
            return getManager().completeJobStep(jobId, stepName);
        } else {
            try {
                Class[] types = new Class[]{String.class, String.class};
                Object[] objs = new Object[]{jobId, stepName};
                return (JobExecution) RemoteMethodServer.getDefault().invoke("completeJobStep", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"completeJobStep"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"completeJobStep"});
            }
        }
    }

    /**
     * Has the same shape as completeJobStep but names skipJobStep, so the server calls that method
     * with the same job id and step name.
     */
    @Override
    public JobExecution skipJobStep(String jobId, String stepName) throws WTException {
        if (SERVER) {
            return getManager().skipJobStep(jobId, stepName);
        } else {
            try {
                Class[] types = new Class[]{String.class, String.class};
                Object[] objs = new Object[]{jobId, stepName};
                return (JobExecution) RemoteMethodServer.getDefault().invoke("skipJobStep", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"skipJobStep"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"skipJobStep"});
            }
        }
    }

    /**
     * Has no result, so on the client the value returned by invoke is discarded and only
     * exceptions reach the caller.
     */
    @Override
    public void rescheduleStep(String stepId, Timestamp triggerTime) throws WTException {
        if (SERVER) {
            getManager().rescheduleStep(stepId, triggerTime);
        } else {
            try {
                Class[] types = new Class[]{String.class, Timestamp.class};
                Object[] objs = new Object[]{stepId, triggerTime};
                RemoteMethodServer.getDefault().invoke("rescheduleStep", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"rescheduleStep"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"rescheduleStep"});
            }
        }
    }
    @Override
    public StepExecution retrieveStepExecution(String stepId) throws StepNotExistException, WTException
    {
    	if (SERVER) {
            return getManager().retrieveStepExecution(stepId);
        } else {
            try {
                Class[] types = new Class[]{String.class};
                Object[] objs = new Object[]{stepId};
                // The remote result is cast to StepExecution, so the server method must return
                // that type for the call to succeed.
                return (StepExecution) RemoteMethodServer.getDefault().invoke("retrieveStepExecution", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"retrieveStepExecution"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"retrieveStepExecution"});
            }
        }
    }
    @Override
    public StepExecution pendingStep(String stepId, boolean pauseOrResume) throws WTException 
    {
    	if (SERVER) {
            return getManager().pendingStep(stepId, pauseOrResume);
        } else {
            try {
                // boolean.class names the primitive parameter of the interface method while the
                // value is autoboxed into objs; Boolean.class would not match the signature.
                Class[] types = new Class[]{String.class,boolean.class};
                Object[] objs = new Object[]{stepId,pauseOrResume};
                return (StepExecution) RemoteMethodServer.getDefault().invoke("pendingStep", null, this, types, objs);
            } catch (InvocationTargetException ex) {
                Throwable throwable = ex.getTargetException();
                if (throwable instanceof WTException) {
                    throw (WTException) throwable;
                } else {
                    throw new WTException(throwable, FC_RESOURCE, "0", new Object[]{"pendingStep"});
                }
            } catch (RemoteException ex) {
                throw new WTException(ex, FC_RESOURCE, "0", new Object[]{"pendingStep"});
            }
        }
	}
}
