/*
 * Records one step run: its id, the parent job's id and name, completed and skipped flags, status,
 * failure list, creation, start and completion times, and a start count. writeExternal and
 * readExternal store these as a fixed sequence headed by a version marker. The owning JobExecution
 * is transient, so it is lost on serialization and must be set again with setJobExecution.
 * CompoundStepJobTemplate does this before each step. markCompleted sets the flag, completion time
 * and status in one call.
 */
package com.lorlevik.xworks.windchill.job;

import com.lorlevik.xworks.util.DateTimeUtils;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

import wt.log4j.LogR;

public class BaseStepExecution implements StepExecution {
    
    static final long serialVersionUID = 1L;
    public static final long EXTERNALIZATION_VERSION_UID = 7224422737261103262L;
    public static final String CLASS_NAME = BaseStepExecution.class.getName();
    private static final Logger logger = LogR.getLogger(CLASS_NAME);
    
    private String stepId;
    private String parentJobId;
    private String parentJobName;
    private String stepName;
    private boolean completed;
    private boolean skipped;
    private ExecutionStatus status;
    
    /**
     * Starts as an empty list, so callers can add failures at once; readExternal replaces it with
     * the list read from the stream.
     */
    private List<Throwable> failureExceptions = new LinkedList<Throwable>();
    private Timestamp createdTime;
    private Timestamp startTime;
    private Timestamp completeTime;
    private int startCount;
    
    /**
     * Not written by writeExternal, so it is null on any instance created by readExternal until
     * setJobExecution is called.
     */
    private transient JobExecution jobExecution;
    
    public BaseStepExecution(){
        
    }
    
    public String getStepId() {
        return stepId;
    }
    
    public void setStepId(String stepId) {
        this.stepId = stepId;
    }
    
    public void setParentJobId(String jobId) {
        this.parentJobId = jobId;
    }
    
    public String getParentJobId() {
        return parentJobId;
    }
    
    public String getParentJobName() {
        return parentJobName;
    }
    
    public void setParentJobName(String jobName) {
        this.parentJobName = jobName;
    }
    
    public void writeExternal(ObjectOutput out) throws IOException {
        // The write order here is the stream format, and readExternal must read the same fields in
        // the same order.
        out.writeLong(EXTERNALIZATION_VERSION_UID);
        out.writeObject(stepId);
        out.writeObject(parentJobId);
        out.writeObject(parentJobName);
        out.writeObject(stepName);
        out.writeBoolean(completed);
        out.writeBoolean(skipped);
        out.writeObject(status);
        out.writeObject(failureExceptions);
        out.writeObject(createdTime);
        out.writeObject(startTime);
        out.writeObject(completeTime);
        out.writeInt(startCount);
    }
    
    @SuppressWarnings("unchecked")
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The marker is checked before any field is read; a different value is logged and raised
        // as an IOException.
        long versionId = in.readLong();
        if(versionId == EXTERNALIZATION_VERSION_UID) {
            stepId = (String) in.readObject();
            parentJobId = (String)in.readObject();
            parentJobName = (String)in.readObject();
            stepName = (String) in.readObject();
            completed = in.readBoolean();
            skipped = in.readBoolean();
            status = (ExecutionStatus) in.readObject();
            failureExceptions = (List<Throwable>)in.readObject();
            createdTime = (Timestamp) in.readObject();
            startTime = (Timestamp)in.readObject();
            completeTime = (Timestamp)in.readObject();
            startCount = in.readInt();
        } else {
            IOException ioe = new IOException("Version id is not equals with EXTERNALIZATION_VERSION_UID");
            logger.error("version id is not equals with EXTERNALIZATION_VERSION_UID", ioe);
            throw ioe;
        }
    }
    
    @Override
    public void setJobExecution(JobExecution jobExecution) {
        this.jobExecution = jobExecution;
    }
    
    @Override
    public JobExecution getJobExecution() {
        return jobExecution;
    }
    
    public String getStepName(){
        return stepName;
    }
    
    public boolean isCompleted(){
        return this.completed;
    }
    
    public void setCompleted(boolean completed){
        this.completed = completed;
    }
    
    public boolean isSkipped(){
        return this.skipped;
    }
    
    public void setSkipped(boolean skipped){
        this.skipped = skipped;
    }
    
    public ExecutionStatus getStatus(){
        return status;
    }
    
    public void setStatus(ExecutionStatus status){
        this.status = status;
    }
    
    public List<Throwable> getFailureExceptions(){
        return this.failureExceptions;
    }
    
    public Timestamp getCreatedTime(){
        return createdTime;
    }
    
    public Timestamp getStartTime(){
        return this.startTime;
    }
    
    public Timestamp getCompleteTime(){
        return this.completeTime;
    }
    
    public void setCreateTime(Timestamp time){
        this.createdTime = time;
    }
    
    public void setStartTime(Timestamp time){
        this.startTime = time;
    }
    
    public void setCompleteTime(Timestamp time){
        this.completeTime = time;
    }
    
    public int getStartCount(){
        return this.startCount;
    }
    
    public void setStartCount(int startCount){
        // Negative counts are rejected; zero is allowed and is the value a new instance starts
        // with.
        if(startCount < 0){
            throw new IllegalArgumentException("start count cannot less than zero!");
        }
        this.startCount = startCount;
    }
    
    public void setStepName(String stepName){
        this.stepName = stepName;
    }
    
    public void markCompleted(){
        this.completed = true;
        // The completion time is the moment of this call; the start time and start count are left
        // as they were.
        this.completeTime = DateTimeUtils.now();
        this.status = ExecutionStatus.COMPLETED;
    }
    
    /**
     * Only identity, status, flags and the start count appear here; timestamps and failures are
     * left out.
     */
    public String toString() {
        return "BaseStepExecution:{id:" + getStepId() + 
            ",name:" + getStepName() +
            ",parentJobId:" + getParentJobId() +
            ",parentJobName:" + getParentJobName() +
            ",status:" + getStatus() +
            ",completed:" + isCompleted() +
            ",skiped:" + isSkipped() +
            ",startCount:" + getStartCount() + "}";
    }

}
