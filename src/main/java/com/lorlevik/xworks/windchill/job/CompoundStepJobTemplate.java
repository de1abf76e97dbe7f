/*
 * Runs a CompoundStepJobExecution through the configured steps in order. It creates and registers
 * a StepExecution for any step that lacks one, and skips steps already completed or skipped, so a
 * later run resumes where an earlier one stopped. Each attempt raises the step's start count
 * before the step runs. A success marks the step completed, and a SkipStepException marks it
 * skipped and moves on. A StepException aborts the job. Other exceptions reschedule the job, or
 * abort it once the step's execution limit is reached.
 */
package com.lorlevik.xworks.windchill.job;

import com.lorlevik.xworks.util.DateTimeUtils;

import java.util.List;

import org.apache.log4j.Logger;

import wt.log4j.LogR;

public class CompoundStepJobTemplate extends BaseMultiStepJobTemplate {
    public static final String CLASS_NAME = CompoundStepJobTemplate.class.getName();
    private static final Logger logger = LogR.getLogger(CLASS_NAME);
    /**
     * 300 seconds, the default delay given to JobRescheduleException; the setter documents the
     * value as seconds.
     */
    private static final int FIVE_MINUTES = 300;
    
    private int intervalWhenReschedule = FIVE_MINUTES;

    public CompoundStepJobTemplate() {
        super();
    }
    
    @Override
    public boolean isAcceptable(JobExecution jobDesc) {
        // Only executions that keep per-step records are accepted, since execute needs
        // getStepExecution and addStep.
        if(! (jobDesc instanceof CompoundStepJobExecution)) {
            return false;
        }
        return true;
    }

    /**
     * the value of the parameter of {@link JobRescheduleException} after a general Exception is thrown by a step.
     * @param intervalWhenReschedule value in seconds to be set to the JobRescheduleException
     */
    public void setIntervalWhenReschedule(int intervalWhenReschedule) {
        this.intervalWhenReschedule = intervalWhenReschedule;
    }
    
    @Override
    public void execute(JobExecution jobDesc) throws JobException {
        if(logger.isDebugEnabled()){
            logger.debug("CompoundStepJobTemplate.execute() - IN, start executing ...");
        }
        
        // Same check as isAcceptable, but a mismatch here raises UnsupportedOperationException
        // instead of returning false.
        if(!(jobDesc instanceof CompoundStepJobExecution)) {
            logger.error("JobExecution" + jobDesc + 
                         " is not a CompoundStepJobExecution, please check your code or configurations!");
            throw new UnsupportedOperationException("Specified JobExecution is not a CompoundStepJobExecution!");
        }
        
        List<StepExecutor> steps = getSteps();
        // A null or empty step list is treated as a configuration error before any step is
        // touched.
        if(steps == null || steps.isEmpty()) {
            logger.error("steps of job " + getJobName() + " is empty, please check your configurations!");
            throw new IllegalStateException("Step is empty, please set config Steps before execute a job!");
        }
        
        CompoundStepJobExecution jobExecution = (CompoundStepJobExecution) jobDesc;
        
        if(logger.isDebugEnabled()){
            logger.debug("start executing of steps...");
        }
        
        for(StepExecutor step : steps){
            if(logger.isDebugEnabled()){
                logger.debug("start to execut step:" + step.getStepName() + "...");
            }
            
            StepExecution stepExecution = jobExecution.getStepExecution(step.getStepName());
            
            if(stepExecution == null) {
                if(logger.isDebugEnabled()){
                    logger.debug("StepExecution of step:" + step.getStepName() + " is null, start to create a new StepExecution.");
                }
                // The new record is added to the job execution so later runs find it by step name
                // and resume from its state.
                stepExecution = step.newStepExecution(jobExecution);
                jobExecution.addStep(stepExecution);
            }
            // Set again on every pass, because the job reference in a step record is transient and
            // is lost when the record is deserialized.
            stepExecution.setJobExecution(jobExecution);
            
            if(stepExecution.isCompleted() || stepExecution.isSkipped()) {
                if(logger.isDebugEnabled() && stepExecution.isCompleted()) {
                    logger.debug("StepExecution of step:" + step.getStepName() + " has been marked as Completed. Ignore this step.");
                }
                if(logger.isDebugEnabled() && stepExecution.isSkipped()) {
                    logger.debug("StepExecution of step:" + step.getStepName() + " has been marked as Skipped. Ignore this step.");
                }
                continue;
            }
            
            // A step whose status was set to SKIP_STEP is turned into a skipped step without
            // running it; on later runs the check above skips it straight away.
            if(ExecutionStatus.SKIP_STEP == stepExecution.getStatus()){
                if(logger.isDebugEnabled()){
                    logger.debug("StepExecution of step:" + step.getStepName() + " has been marked to skip. Ignore this step.");
                }
                stepExecution.setSkipped(true);
                continue;
            }
            
            // Checked before the increment. With a limit of 3 and a start count already at 3, the
            // job aborts without running the step. A limit of 0 or less means no limit.
            if(step.getExecutionLimit() > 0 && stepExecution.getStartCount() >= step.getExecutionLimit()) {
                if(logger.isDebugEnabled()){
                    logger.debug("start count of StepExecution of step:" + step.getStepName() + " exceeds the max limit, the job will be FAILED!.");
                }
                throw new JobAbortException("the start count of step:" + step.getStepName() + " exceeds the max limit, the job will be FAILED!");
            }
            
            try{
                if(logger.isDebugEnabled()) {
                    logger.debug("Prepare StepExecution of step:" + step.getStepName() + " before executing.");
                }
                
                // Incremented before execute, so a failed attempt still counts toward the limit.
                stepExecution.setStartCount(stepExecution.getStartCount() + 1);
                stepExecution.setStartTime(DateTimeUtils.now());
                
                if(logger.isDebugEnabled()){
                    logger.debug("start execute() of step:" + step.getStepName() + "...");
                }
                step.execute(stepExecution);
                if(logger.isDebugEnabled()){
                    logger.debug("end execute() of step:" + step.getStepName() + "!");
                }
                
                stepExecution.setCompleted(true);
                stepExecution.setStatus(ExecutionStatus.COMPLETED);
                stepExecution.setCompleteTime(DateTimeUtils.now());
                
                if(logger.isDebugEnabled()){
                    logger.debug("Mark step:" + step.getStepName() + " as Completed in StepExecution.");
                }
                
            } catch (SkipStepException skipse){
                // The step is skipped with status ABORTED and a completion time, and the loop
                // carries on with the next step instead of ending the job.
                logger.info("An SkipStepException has been thrown when executing of Step:" + step.getStepName() + ", this step will be skipped.", skipse);
                stepExecution.setSkipped(true);
                stepExecution.setCompleteTime(DateTimeUtils.now());
                stepExecution.setStatus(ExecutionStatus.ABORTED);
                
                continue;
                
            } catch (StepException se){
                logger.error("An unknown StepException has been thrown when executing Step:" + step.getStepName(), se);
                // The step is marked FAILED and the whole job is aborted, with the StepException
                // as the cause.
                stepExecution.setStatus(ExecutionStatus.FAILED);
                throw new JobAbortException("Abort Job becasue an unknown StepException has been thrown", se);
                
            } catch (JobException je){
                // A JobException from the step, such as a JobAbortException, passes through
                // unchanged without touching the step's status.
                throw je;
            } catch (Exception e){
                logger.info("", e);
                // The count already includes this attempt. With a limit of 3, a failure on the
                // third attempt has a count of 3 and aborts the job. A failure on the second
                // attempt has a count of 2 and reschedules the job after intervalWhenReschedule.
                if(step.getExecutionLimit() > 0 && stepExecution.getStartCount() >= step.getExecutionLimit()) {
                    stepExecution.setStatus(ExecutionStatus.FAILED);
                    throw new JobAbortException("Abort Job becasue an exception has been thrown and start count exceeds limit", e);
                }
                throw new JobRescheduleException(intervalWhenReschedule, e);
            }
        }
        
        if(logger.isDebugEnabled()){
            logger.debug("CompoundStepJobTemplate.execute() - OUT");
        }
    }
    
}
