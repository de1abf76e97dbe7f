/*
 * Holds the mutable state of one job run: id, name, status, timestamps, start count, failure list,
 * listeners and per-listener notified flags. writeExternal and readExternal store this state as a
 * fixed sequence of values that begins with a version marker. BaseSeparatedStepJobExecution
 * appends its own block after that sequence. New instances start in READY. markCompleted and reset
 * move the status, and reset also clears the run counters for another start.
 */
package com.lorlevik.xworks.windchill.job;

import com.lorlevik.xworks.util.DateTimeUtils;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

import wt.log4j.LogR;

public class BaseJobExecution implements JobExecution {
    static final long serialVersionUID = 1L;
    /**
     * Written first and checked before any field is read; a stream carrying a different value is
     * rejected with an IOException.
     */
    private static final long EXTERNALIZATION_VERSION_UID = 7102346005296681539L;
    public static final String CLASS_NAME = BaseJobExecution.class.getName();
    private static final Logger logger = LogR.getLogger(CLASS_NAME);
    
    private String jobId;
    private String name;
    private ExecutionStatus status;
    private Timestamp createTime;
    private Timestamp startTime;
    private Timestamp finishTime;
    private int startCount;
    
    /**
     * Stays null on a fresh instance and only gets a value from readExternal, which is why reset
     * checks it for null before clearing.
     */
    private List<Throwable> failureExceptions; 
    
    private List<JobExecutionListener> listeners = new LinkedList<JobExecutionListener>();
    /**
     * Keyed by listener name; a name with no entry counts as not yet notified.
     */
    private HashMap<String, Boolean> listenerNotified = new HashMap<String, Boolean>();
    
    public BaseJobExecution(){
        status = ExecutionStatus.READY;
    }
    
    public String getJobId() {
        return jobId;
    }
    
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public ExecutionStatus getStatus() {
        return status;
    }
    
    public void setStatus(ExecutionStatus status) {
        this.status = status;
    }
    
    public Timestamp getCreatedTime() {
        return createTime;
    }
    
    public Timestamp getStartTime() {
        return startTime;
    }
    
    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }
    
    public Timestamp getFinishTime() {
        return finishTime;
    }
    
    public void setFinishTime(Timestamp finishedTime) {
        this.finishTime = finishedTime;
    }
    
    public void markCompleted() {
        this.status = ExecutionStatus.COMPLETED;
        // Status and finish time change together; the finish time is the moment of this call.
        this.finishTime = DateTimeUtils.now();
    }
    
    @Override
    public int getStartCount() {
        return startCount;
    }
    
    @Override
    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }
    
    @Override
    public List<Throwable> getFailureExceptions() {
        return failureExceptions;
    }
    
    @Override
    public void addListener(JobExecutionListener listener){
        // Rejecting null here keeps the listener list free of null entries for whoever iterates
        // it.
        if(listener == null){
            throw new NullPointerException("Cannot accept null as JobExecutionListener!");
        }
        listeners.add(listener);
    }
    
    @Override
    public List<JobExecutionListener> getListeners(){
        // Returns the live list, so changes made by callers change this execution's listeners.
        return listeners;
    }
    
    @Override
    public boolean isListenerNotified(String listenerName){
        Boolean notified = listenerNotified.get(listenerName);
        // For example, a listener name that was never marked has no entry and yields false, the
        // same as an explicit FALSE.
        if(notified == null || Boolean.FALSE.equals(notified)){
            return false;
        }
        return true;
    }
    
    @Override
    public void markListenerNotified(String listenerName){
        listenerNotified.put(listenerName, Boolean.TRUE);
    }
    
    /**
     * The order of writes is the stream format: finishTime comes before startTime, and
     * readExternal reads in exactly this order. The listeners and the notified map are written
     * with writeObject, so each listener must itself be serializable or writing fails.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeLong(EXTERNALIZATION_VERSION_UID);
        out.writeObject(jobId);
        out.writeObject(name);
        out.writeObject(status);
        out.writeObject(createTime);
        out.writeObject(finishTime);
        out.writeObject(startTime);
        out.writeObject(failureExceptions);
        out.writeInt(startCount);
        out.writeObject(listeners);
        out.writeObject(listenerNotified);
    }
    
    @SuppressWarnings("unchecked")
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The marker is read and compared before anything else, so a mismatched stream fails
        // before any field is overwritten.
        long versionId = in.readLong();
        if(versionId == EXTERNALIZATION_VERSION_UID) {
            jobId = (String)in.readObject();
            name = (String) in.readObject();
            status = (ExecutionStatus) in.readObject();
            createTime = (Timestamp)in.readObject();
            finishTime = (Timestamp)in.readObject();
            startTime = (Timestamp)in.readObject();
            failureExceptions = (List<Throwable>) in.readObject();
            startCount = in.readInt();
            listeners = (List<JobExecutionListener>)in.readObject();
            listenerNotified = (HashMap<String, Boolean>)in.readObject();
        } else {
            IOException ioe = new IOException("Version id is not equals with EXTERNALIZATION_VERSION_UID");
            logger.error("version id is not equals with EXTERNALIZATION_VERSION_UID", ioe);
            throw ioe;
        }
    }

    @Override
    public void reset() {
        // Only the run state is cleared; jobId, name, createTime, listeners and the notified flags
        // are kept. The failure list is emptied in place rather than replaced.
        this.status = ExecutionStatus.READY;
        this.finishTime = null;
        this.startTime = null;
        this.startCount = 0;
        if(this.failureExceptions != null) {
            this.failureExceptions.clear();
        }
    }
}
