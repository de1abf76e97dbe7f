package com.lorlevik.xworks.windchill.job;

import java.sql.Timestamp;

import org.apache.log4j.Logger;

import wt.log4j.LogR;

/**
 * Runs each step as its own queue entry. The job suspends until the current step's entry has run,
 * then re-executes and moves on.
 */
public abstract class SeparatedStepJobTemplate extends BaseMultiStepJobTemplate {

	// ten years
	private static final long TEN_YEARS = 3600000L * 24 * 365 * 10;

	public static final String CLASS_NAME = SeparatedStepJobTemplate.class.getName();

	private static final Logger logger = LogR.getLogger(CLASS_NAME);

	/**
	 * transient, so it is not serialized and must be set before execute. If it is unset, the first
	 * call fails with NullPointerException, which execute turns into a reschedule or abort.
	 */
	private transient StepService stepService;

	public void setStepService(StepService stepService) {
		this.stepService = stepService;
	}

	/**
	 * allow only SeparatedStepJobExecution type
	 * 
	 */
	@Override
	public boolean isAcceptable(JobExecution job) {
		if (!(job instanceof SeparatedStepJobExecution)) {
			return false;
		}
		return true;
	}

	/**
	 * Queues all steps on the first run and suspends the job; on later runs
	 * reschedules the first unfinished step and suspends the job again.
	 */
	@Override
	public void execute(JobExecution job) throws JobException {
		if (logger.isDebugEnabled())
			logger.debug("SeparatedStepJobTemplate.execute() - IN, start executing ...");

		// This check and the empty-steps check sit outside the try blocks, so these exceptions
		// propagate as they are rather than becoming a reschedule.
		if (!(job instanceof SeparatedStepJobExecution))
			throw new UnsupportedOperationException("Specified JobExecution is not a SeparatedStepJobExecution!");
		if (steps.isEmpty()) {
			logger.error("steps of job " + getJobName() + " is empty, please check your configurations!");
			throw new IllegalStateException("Step is empty, please set config Steps before execute a job!");
		}
		SeparatedStepJobExecution jobExecution = (SeparatedStepJobExecution) job;
		// initialize all steps
		try {
			// First run only: queue every step, record a delegate per step, then suspend. Every
			// later run goes straight to the second loop.
			if (!jobExecution.isStepInitialized()) {
				// initialize all steps.
				// create new queueEntry and append to job for each step.
				if (logger.isDebugEnabled()) {
					logger.debug("start to initialize all steps...");
				}
				String firstStepId = null;
				String firstStepName = null;
				// i only marks the first step in getSteps order, which is the one pulled forward.
				int i = 0;
				for (StepExecutor step : this.getSteps()) {
					// Each step is booked ten years ahead (3600000 * 24 * 365 * 10 =
					// 315,360,000,000 ms, leap days ignored) so that it waits until it is
					// rescheduled.
					StepExecution stepExecution = step.newStepExecution(jobExecution);
					// ten years later.
					Timestamp tenYearsLater = new Timestamp(System.currentTimeMillis() + TEN_YEARS);
					// insert a queueEntry
					String stepId = stepService.queueStep(stepExecution, tenYearsLater);
					// set the first Step id
					if (i == 0) {
						firstStepId = stepId;
						firstStepName = step.getStepName();
					}
					i++;
					SeparatedStepJobExecution.StepExecutionDelegate stepExecutionDelegate = new SeparatedStepJobExecution.StepExecutionDelegate();
					stepExecutionDelegate.setCompleted(false);
					stepExecutionDelegate.setSkipped(false);
					stepExecutionDelegate.setStepId(stepId);
					stepExecutionDelegate.setStepName(step.getStepName());
					jobExecution.addStep(stepExecutionDelegate);
				}
				// The flag is set before rescheduling, so a failure there leaves the job
				// initialized. The next run then reschedules the first step from the second loop
				// if it is still READY. 10 * 1000 ms is 10 seconds.
				jobExecution.setStepInitialized(true);
				// reschedule the first Step
				stepService.rescheduleStep(firstStepId, new Timestamp(System.currentTimeMillis() + 10 * 1000));
				if (logger.isDebugEnabled()) {
					logger.debug("finished to initialize all Steps. all steps queue entry has been created.");
				}
				// suspended the job, and waiting for the first Step.
				throw new JobSuspendedException(firstStepName, "Suspended the job and wait for executing of the first step .");
			}
		} catch (Throwable e) {
			// propagation the JobException to next level
			if (e instanceof JobException)
				throw (JobException) e;
			// A non-Job failure during initialization always reschedules after 300 seconds,
			// whatever isRestartable returns.
			logger.error("Exception occured when initialize the steps", e);
			throw new JobRescheduleException(300, "Exception occured when initialize the steps, reschdule the queue entry");
		}
		// execute each steps since it's initialized before.
		try {
			// Stops at the first step that is neither completed nor skipped, and every path for
			// that step throws. If all steps are done, execute returns normally.
			for (StepExecutor step : this.getSteps()) {
				if (logger.isDebugEnabled()) {
					logger.debug("start executing step:" + step.getStepName() + ".");
				}
				SeparatedStepJobExecution.StepExecutionDelegate stepExecutionDelegate = jobExecution.getStepExecutionDelegate(step.getStepName());
				// No delegate exists for this step: queue a fresh entry, add a delegate and
				// suspend on it.
				if (stepExecutionDelegate == null) {
					// there is a unexpected exceptions...
					if (logger.isDebugEnabled()) {
						logger.debug("StepExecutionDelegate of step:" + step.getStepName() + " is empty, create a new StepExecution.");
					}
					// re-create a new queue entry
					StepExecution stepExecution = step.newStepExecution(jobExecution);
					String stepId = stepService.queueStep(stepExecution);
					stepExecutionDelegate = new SeparatedStepJobExecution.StepExecutionDelegate();
					stepExecutionDelegate.setStepId(stepId);
					stepExecutionDelegate.setStepName(step.getStepName());
					jobExecution.addStep(stepExecutionDelegate);
					// suspend current Job.
					throw new JobSuspendedException(step.getStepName(), "Suspended the Job step for waiting the queue entry of step executed.");
				}
				StepExecution stepExecution = null;
				// Finished steps fall through to the next iteration.
				if (!(stepExecutionDelegate.isCompleted() || stepExecutionDelegate.isSkipped())) {
					// get a stepExecution
					try {
						stepExecution = stepService.retrieveStepExecution(stepExecutionDelegate.getStepId());
					} catch (StepNotExistException e) {
						// current delegate step has been removed unexpected
						logger.error("Cannot get StepExecution by step id " + stepExecutionDelegate.getStepId(), e);

						// re-create a new queue entry
						stepExecution = step.newStepExecution(jobExecution);
						String stepId = stepService.queueStep(stepExecution);

						// The existing delegate is updated in place with the new id, so addStep is
						// not called twice for one name.
						stepExecutionDelegate.setStepId(stepId);
						stepExecutionDelegate.setStepName(step.getStepName());
						// suspend current Job.
						throw new JobSuspendedException(step.getStepName(), "Suspended the Job step for waiting the queue entry of step executed.");
					}
					// A null result is an error, unlike StepNotExistException, which queues the
					// step again.
					if (stepExecution == null) {
						logger.error("Cannot get StepExecution by step id " + stepExecutionDelegate.getStepId() + ", stepExecution is null!");
						throw new NullPointerException("StepExecution is null!");
					}
					// check its execution Status
					if (stepExecution.getStatus() == ExecutionStatus.PENDING) {
						// PENDING suspends the job without touching the step's booking time.
						throw new JobSuspendedException(step.getStepName(), "Suspended the Job because the step " + step.getStepName() + " has been marked as PENDING.");
					} else if (stepExecution.getStatus() == ExecutionStatus.READY || stepExecution.getStatus() == ExecutionStatus.EXECUTING || stepExecution.getStatus() == ExecutionStatus.SKIP_STEP) {
						// can be executed by queueService
						this.stepService.rescheduleStep(stepExecution.getStepId(), new Timestamp(System.currentTimeMillis() + 10 * 1000));
						// READY, EXECUTING and SKIP_STEP are rebooked for 10 seconds from now
						// before suspending.
						throw new JobSuspendedException(step.getStepName(), "Suspended the Job step for waiting the queue entry of step executed.");
					} else {
						// invalid stepexecution.
						logger.error("Step has been marked as " + stepExecution.getStatus() + " in StepExecution, but not marked as completed/skipped in JobExecution!");
						// Any other status conflicts with the delegate flags and is handled as an
						// error.
						throw new IllegalStateException("Step " + step.getStepName() + " has been marked as " + stepExecution.getStatus() + " in StepExecution!");
					}
				}
				if (logger.isDebugEnabled() && stepExecutionDelegate.isCompleted()) {
					logger.debug("Step:" + step.getStepName() + " has been makred as completed, skip to execute.");
				}
				if (logger.isDebugEnabled() && stepExecutionDelegate.isSkipped()) {
					logger.debug("Step:" + step.getStepName() + " has been makred as skipped, skip to execute.");
				}
			}
		} catch (Throwable e) {
			// throw the exception which thrown before
			// abort the job since some exceptions occurred.
			if (e instanceof JobSuspendedException)
				throw (JobSuspendedException) e;
			// JobSuspendedException is rethrown first so that a suspension never becomes an abort.
			// Restartable jobs rethrow JobExceptions unchanged and wrap everything else for a
			// reschedule after the default 300 seconds.
			if (isRestartable()) {
				// wrap the exception and throw it as Job Exception
				if (e instanceof JobException)
					throw (JobException) e;
				throw new JobRescheduleException("Some exception occured, reschedule this task", e);
			} else {
				// For a non-restartable job, any other failure becomes JobAbortException.
				logger.error("Job " + jobExecution.toString() + " cannot be restarted and must be aborted because exceptions:", e);
				throw new JobAbortException("Some exception occured, reschedule this task", e);
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("SeparatedStepJobTemplate.execute() - OUT, exit");
		}
	}
}
