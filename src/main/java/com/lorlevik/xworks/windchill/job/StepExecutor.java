package com.lorlevik.xworks.windchill.job;

/**
 * SeparatedStepJobTemplate looks up delegates by getStepName, so names must be unique within a
 * job.
 */
public interface StepExecutor {

    /**
     * StepTemplate starts with this limit and rejects values below 1.
     */
    static final int DEFAULT_EXECUTION_LIMIT = 1;

    /**
     * <p>
     * Get the step unique name
     * </p>
     *
     * @return the step name
     */
    public String getStepName();

    /**
     * <p>
     * Create Step Execution from Job Execution
     * </p>
     *
     * @param jobExecution
     *            the job execution
     * @return the step execution
     */
    public StepExecution newStepExecution(JobExecution jobExecution);

    /**
     * <p>
     * Execute the given step execution
     * </p>
     *
     * @param stepExecution
     *            the step execution
     * @throws JobException
     *             if fail to execute the job
     * @throws StepException
     *             if fail to execute the step
     * @throws Exception
     *             if fail to execute the step
     */
    void execute(StepExecution stepExecution) throws JobException, StepException, Exception;

    /**
     * step execution limit, default is one, step will be executed only once. return X, step will be executed only X times if needed.
     *
     * @return the execution limit
     */
    int getExecutionLimit();
}
