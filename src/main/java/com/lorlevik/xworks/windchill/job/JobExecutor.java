package com.lorlevik.xworks.windchill.job;

/**
 * execute reports every outcome other than normal completion by throwing. JobSuspendedException
 * and JobRescheduleException are both JobException subclasses.
 */
public interface JobExecutor {

    public String getJobName();

    /**
     * <p>
     * Check whether specified JobExecution is executable.
     * </p>
     *
     * @param jobExecution the job execution
     * @return true if acceptable else false
     */
    boolean isAcceptable(JobExecution jobExecution);

    /**
     * <p>
     * Execute the specified JobExecution.
     * </p>
     *
     * @param jobExecution the job execution
     * @throws JobException if fail to execute the job
     */
    void execute(JobExecution jobExecution) throws JobException;

    /**
     * return true if this job is restartable. else return false.
     *
     * @return true if restartable else false
     */
    boolean isRestartable();

    /**
     * <p>
     * Restart the specified JobExecution
     * </p>
     *
     * @param jobExecution the job execution
     */
    void restart(JobExecution jobExecution);

}
