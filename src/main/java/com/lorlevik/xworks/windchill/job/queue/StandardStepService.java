/*
 * Runs one step of a multi-step job as a Windchill schedule-queue entry and keeps the parent job's
 * own queue entry in step with it. queueStep and createStepQueueEntry add an entry that makes the
 * queue call the static doStep with the StepExecution, and they write the entry number back as the
 * step id. doStep looks up the step executor through the parent job, runs it in one transaction
 * and turns each outcome into a queue status of COMPLETED, FAILED or RESCHEDULE. completeJobStep
 * and skipJobStep then change the step's flags inside the job execution stored on the job's queue
 * entry. Step ids and job ids are both queue entry numbers held as strings.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.util.DateTimeUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.job.CompoundStepJobExecution;
import com.lorlevik.xworks.windchill.job.ExecutionStatus;
import com.lorlevik.xworks.windchill.job.JobAbortException;
import com.lorlevik.xworks.windchill.job.JobException;
import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.JobRescheduleException;
import com.lorlevik.xworks.windchill.job.JobRestartException;
import com.lorlevik.xworks.windchill.job.JobSuspendedException;
import com.lorlevik.xworks.windchill.job.MultiStepJobExecutor;
import com.lorlevik.xworks.windchill.job.SeparatedStepJobExecution;
import com.lorlevik.xworks.windchill.job.SkipStepException;
import com.lorlevik.xworks.windchill.job.StepException;
import com.lorlevik.xworks.windchill.job.StepExecution;
import com.lorlevik.xworks.windchill.job.StepExecutor;
import com.lorlevik.xworks.windchill.job.StepNotExistException;
import com.lorlevik.xworks.windchill.job.StepService;
import com.lorlevik.xworks.windchill.util.QueueUtils;

import java.sql.Timestamp;
import java.util.Vector;

import org.apache.log4j.Logger;

import wt.fc.PersistenceHelper;
import wt.fc.PersistenceServerHelper;
import wt.log4j.LogR;
import wt.org.WTPrincipal;
import wt.pom.Transaction;
import wt.queue.MethodArgument;
import wt.queue.ScheduleQueue;
import wt.queue.ScheduleQueueEntry;
import wt.queue.StatusInfo;
import wt.services.StandardManager;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

/**
 * 
 *  StandardStepService simulate a step execution function for multi-step job.
 * <br>
 * a job could be splited into a serials of step execution by a specific order.
 * this service is for executing a step by a specific queue.
 * <br>
 * The usages are
 * <pre>
 * 	StepExecution stepExecution = new StepExecution();
 * 	stepExecution.setStepName("step name");
 * 	stepExecution.setParentJobName("job name");
 * 	StepServiceHelper.service.queueStep(stepExecution);
 * </pre>
 * <br>
 * the implement of queueStep will NOT do any check to see if the specified stepExecution is in jobExecution, or if
 * the step has been executed or completed. the client code should do this.
 * <br>
 * no step id needed, this component will automatically generate one.
 *
 */
public class StandardStepService extends StandardManager implements StepService {

	private static final long serialVersionUID = 6672646171658071490L;
	/**
	 * Used as the target class of every step queue entry, so the queue calls doStep on this class.
	 */
	public static final String CLASS_NAME = StandardStepService.class
			.getName();
	private static final Logger logger = LogR.getLogger(CLASS_NAME);
	/**
	 * 30,000 ms, the lead time queueStep(StepExecution) gives a new entry before it is scheduled
	 * to run.
	 */
	private static final long THIRTY_SECONDS = 30 * 1000;
	
	/**
	 * 300,000 ms, the delay used when a step is restarted or rescheduled after an unexpected
	 * error.
	 */
	private static final long DEFAULT_DELAY = 5 * 60 * 1000;
	
	/**
	 * Factory that runs StandardManager's initialize before the service is handed out.
	 */
	public static StandardStepService newStandardStepService() throws WTException {
		StandardStepService service = new StandardStepService();
        service.initialize();
        return service;
    }
	
	/* 
	 * StandardStepService.doStep executes a step queued by StepService.queueStep.
	 * the step executor is looked up from the parent job by the step name.
	 * if the step has been completed or skipped, it will not be executed again.
	 * the returned status info could be one of: COMPLETED, RESCHEDULE, or FAILED.
	 *
	 */
	public static StatusInfo doStep(StepExecution stepExecution) {
		if(logger.isDebugEnabled()) {
			logger.debug("StandardStepService.doStep() - IN");
		}
		StatusInfo result = null;
		Transaction tx = null;
		try {
			tx = new Transaction();
			tx.start();
			// The status starts as COMPLETED, and each catch branch below changes it only for its
			// own case. A skipped step therefore still returns COMPLETED.
			result = StatusInfo.newStatusInfo("COMPLETED");
			
			JobExecutorSelector jobSelector = XWorksHelper.getJobExecutorSelector();
			MultiStepJobExecutor job = (MultiStepJobExecutor)jobSelector.getJobExecutor(stepExecution.getParentJobName());
			StepExecutor step = job.getStep(stepExecution.getStepName());
			// The parent job id is the job's queue entry number, and the job execution is loaded
			// from that entry.
			JobExecution jobExecution = JobServiceHelper.service.retrieveJobExecution(stepExecution.getParentJobId());
			
			stepExecution.setJobExecution(jobExecution);
			
			try {
				//check if step has been completed.
				boolean needToExecute = true;
				// Completed or skipped steps are not run again, but they still reach completeStep
				// below, so the job side is marked once more.
				if(stepExecution.isCompleted() || stepExecution.isSkipped()) {
					logger.warn("Step:" + step.getStepName() + " has been marked as completed or skipped but execute again!");
					needToExecute = false;
				}
				
				//Step has been executed outof limit count.
				if(step.getExecutionLimit() > 0 && stepExecution.getStartCount() >= step.getExecutionLimit()) {
					if(logger.isDebugEnabled()) {
						logger.debug("Step:" + step.getStepName() + " has been executed more than " 
								+ step.getExecutionLimit() + " times and exceed the limit, this job will be aborted.");
					}
					throw new JobAbortException("Step has been tried to execute " + stepExecution.getStartCount() + " times, the job must be abort!");
				}
				
				//Step has been marked to be skipped.
				if(ExecutionStatus.SKIP_STEP == stepExecution.getStatus()) {
					if(logger.isDebugEnabled()) {
						logger.debug("Step:" + step.getStepName() + " has been executed more than " 
								+ step.getExecutionLimit() + " times and exceed the limit, this job will be aborted.");
					}
					needToExecute = false;
				}
				
				if(needToExecute) {
					if(logger.isDebugEnabled()) {
						logger.debug("start to execute step: " + step.getStepName() + "...");
					}
					
					//set step execution start time.
					stepExecution.setStartCount(stepExecution.getStartCount()+1);
					stepExecution.setStartTime(DateTimeUtils.now());
					
					step.execute(stepExecution);
					
					if(logger.isDebugEnabled()) {
						logger.debug("finish to execute step: " + step.getStepName() + "!");
					}
				}else {
					if(logger.isDebugEnabled()) {
						logger.debug("step: " + step.getStepName() + " of jobExecution " + jobExecution.getJobId() + " will not be executed.");
					}
				}
				
				// completeStep is reached only when no exception was thrown above. It updates the
				// job's queue entry and marks this step completed there.
				completeStep(stepExecution, jobExecution);
			}catch(StepException se) {
				// A SkipStepException is a success path: the status stays COMPLETED and only the
				// job's copy of the step is flagged as skipped.
				if(se instanceof SkipStepException) {
					stepExecution.setSkipped(true);
					stepExecution.setCompleteTime(DateTimeUtils.now());
					logger.info("Step " + step.getStepName() + " of " + jobExecution.toString() + " has been skipped!");
					
					StepServiceHelper.service.skipJobStep(stepExecution.getParentJobId(), stepExecution.getStepName());
				}else {
					logger.error("A StepException has been thrown, the step entry will be FAILED!", se);
					result.setCode("FAILED");
					// failedJob can throw a WTException, for example when the job entry is
					// EXECUTING. That exception escapes to the outer catch, which rolls back the
					// transaction and returns FAILED.
					failedJob(stepExecution);
				}
				
			}catch(JobAbortException e) {
				logger.error("A JobAbortException has been thrown, the step entry will be FAILED!", e);
				result.setCode("FAILED");
				result.setMessage("ABORT - A JobAbortException has been thrown, the step entry has been FAILED!");
				failedJob(stepExecution);
			}catch(JobRescheduleException e) {
				logger.info("A JobRescheduleException has been thrown, the step entry has been rescheduled!", e);
				result.setCode("RESCHEDULE");
				// The long multiplier keeps a large delay from overflowing int. For example, 90
				// seconds gives now + 90,000 ms.
				result.setRescheduleTime(
						new Timestamp(System.currentTimeMillis() + e.getDelaySeconds() * 1000L));
				result.setMessage("RESCHEDULE - A JobRescheduleException has been thrown, "
						+"the step entry has been postponed " + e.getDelaySeconds() + " seconds!");
			}catch(JobRestartException e) {
				logger.error("A JobRestartException has been thrown", e);
				// Only a restartable job is restarted and retried after five minutes; any other
				// job fails at once.
				if(job.isRestartable()) {
					job.restart(jobExecution);
					result.setCode("RESCHEDULE");
					result.setMessage("RESTART - A JobRestartException has been thrown, "
							+"the step entry has been postponed 5 minuts!");
					result.setRescheduleTime(
							new Timestamp(System.currentTimeMillis() + DEFAULT_DELAY));
				}else {
					failedJob(stepExecution);
					result.setCode("FAILED");
					result.setMessage("FAILED - A JobRestartException has been thrown "
							+ "but the job cannot support restart, "
							+"the step entry has been set to FAILED!");
				}
			}catch(JobSuspendedException e) {
				logger.info("A JobSuspendedException has been thrown", e);
				result.setCode("COMPLETED");
				result.setMessage("COMPLETED - A JobSuspendedException has been thrown, "
						+"the step entry has been COMPLETED and the job queue entry will be rescheduled to 10 years later!");
				// The step entry is reported COMPLETED even though the job is suspended.
				rescheduleJob(jobExecution);
			}catch(JobException e) {
				logger.error("Unknown JobException has been thrown, try to reschedule the job", e);
				result.setCode("RESCHEDULE");
				result.setRescheduleTime(
						new Timestamp(System.currentTimeMillis() + DEFAULT_DELAY));
				result.setMessage("RESCHEDULE - A unknown JobException has been thrown, "
						+"the step entry has been postponed 300 seconds!");
			}catch(Throwable th) {
				logger.error("A exception has been thrown, try to reschedule the step queue entry", th);
				result.setCode("RESCHEDULE");
				result.setRescheduleTime(
						new Timestamp(System.currentTimeMillis() + DEFAULT_DELAY));
				result.setMessage("RESCHEDULE - A exception has been thrown, "
						+"the step entry has been postponed 300 seconds!");
			}
			if(logger.isDebugEnabled()) {
				logger.debug("mark step: " + step.getStepName() + " as completed!");
			}
			//mark the step entry as completed.
			tx.commit();
			// Clearing tx tells the finally block that no rollback is needed.
			tx = null;
			
			if(logger.isDebugEnabled()) {
				logger.debug("Database transaction has been committed!");
			}
		}catch(WTPropertyVetoException e) {
			logger.error("WTPropertyVetoException thrown when try to change queue entry", e);
			result = failedStatusInfo(result, "FAILED - A WTPropertyVetoException has been thrown, the step entry has been set to FAILED!");
		}catch(WTException e) {
			logger.error("WTException thrown when try to change queue entry", e);
			result = failedStatusInfo(result, "FAILED - A WTException has been thrown, the step entry has been set to FAILED!");
		}finally {
			if(tx != null) {
				tx.rollback();	
				logger.error("Database transaction has been rolled-back!");
			}
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("StandardStepService.doStep() - OUT");
		}
		return result;
	}
	
	/**
	 * Creates a new FAILED status when result is null, which happens if the exception came before
	 * result was first built. Any error while setting the status is only logged, so the caller
	 * still gets something back.
	 */
	private static StatusInfo failedStatusInfo(StatusInfo result, String message) {
		try {
			if(result == null) {
				result = StatusInfo.newStatusInfo("FAILED");
			}
			result.setCode("FAILED");
			result.setMessage(message);
		}catch(Exception e) {
			logger.error("Cannot set FAILED status of the step entry", e);
		}
		return result;
	}
	
	/**
	 * markCompleted changes only the in-memory step object, so the job execution has to be written
	 * back to its own queue entry.
	 */
	private static void completeStep(StepExecution stepExecution, JobExecution jobExecution) throws WTException {
		//mark the execution step as completed
		stepExecution.markCompleted();
		
		//update the step execution in database, for the persistent problem of WindChill Table design,
		//the mark complete would only update the StepExecution Object itself but NOT
		//the JobExecution object which has the StepExecution argument.
		//must-do: update the jobexecution parent.
		updateJobExecution(jobExecution);
		
		//inform the step-job, that one step has been completed.
		StepServiceHelper.service.completeJobStep(
				stepExecution.getParentJobId(), stepExecution.getStepName());
	}
	
	/**
	 * Only a job entry in READY or RESCHEDULE is set to FAILED, and any other status except
	 * EXECUTING is left as it is. An EXECUTING entry makes this method throw instead, and that
	 * throw makes doStep roll back.
	 */
	private static void failedJob(StepExecution stepExecution) throws WTException {
		ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(stepExecution.getParentJobId()));
		
		if("EXECUTING".equals(entry.getStatusInfo().getCode())) {
			throw new WTException("cannot update job queue entry when it is in executing!");
		}else if("RESCHEDULE".equals(entry.getStatusInfo().getCode())
				|| "READY".equals(entry.getStatusInfo().getCode())) {
			entry.setStatus("FAILED");
			entry.getStatusInfo().setMessage("FAILED - the job was failed cause the step:" 
									+stepExecution.getStepName() + " execting failed!");
			PersistenceServerHelper.manager.update(entry);
		}
		
	}

	private static void rescheduleJob(JobExecution jobExecution) throws WTException {
	}
	
	/**
	 * The job execution replaces the entry's first method argument only when that argument's
	 * declared type is a JobExecution. Otherwise the entry is left unchanged.
	 */
	private static void updateJobExecution(JobExecution jobExecution) throws WTException {
		ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(jobExecution.getJobId()));
		Vector args = entry.getArgs();
		MethodArgument arg = (MethodArgument)args.get(0);
		if(JobExecution.class.isAssignableFrom(arg.getArgType())) {
			arg.setArg(jobExecution);
			entry.setArgs(args);
			PersistenceServerHelper.manager.update(entry);
		}
	}

	@Override
	public String queueStep(StepExecution stepExecution) throws WTException {
		// The entry runs 30 seconds from now, as set by THIRTY_SECONDS.
		return createStepQueueEntry(stepExecution, new Timestamp(System.currentTimeMillis() + THIRTY_SECONDS));
	}
	
	@Override
	public String queueStep(StepExecution stepExecution, Timestamp scheduleTime) throws WTException {
		return createStepQueueEntry(stepExecution, scheduleTime);
	}
	
	@Override
	public void rescheduleStep(String stepId, Timestamp scheduleTime) throws WTException {
		// The step id is parsed as a long entry number, so an id that is not numeric throws
		// NumberFormatException.
		ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(stepId));
		if (entry == null) {
			throw new WTException("Cannot get ScheduleQueueEntry by entryNumber " + stepId);
		}
		Vector<MethodArgument> argVector  = entry.getArgs();
		// An entry whose first argument is not a StepExecution, or that has no arguments, is left
		// untouched without any error.
		if (argVector!=null && !argVector.isEmpty()) {
			MethodArgument arg = (MethodArgument) argVector.get(0);
			if (StepExecution.class.isAssignableFrom(arg.getArgType())) {
				try {
					entry.setScheduleTime(scheduleTime);
					entry.setStatus("RESCHEDULE");
					PersistenceServerHelper.manager.update(entry);
				} catch (WTPropertyVetoException e) {
					throw new WTException(e);
				}
			}
		}
	}
	
	
	@Override
	public StepExecution retrieveStepExecution(String stepId)
			throws StepNotExistException, WTException {
        // Each of the three failure cases raises StepNotExistException: no entry, no arguments, or
        // a first argument that is not a StepExecution.
        ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(stepId));
		if(entry == null) {
			throw new StepNotExistException("Cannot get step queue entry by id:" + stepId);
		}
		
		Vector argVector = entry.getArgs();
		if (argVector!=null && !argVector.isEmpty()) {
			MethodArgument arg = (MethodArgument)argVector.get(0);
			Object obj = arg.getArg();
			if(obj instanceof StepExecution) {
				return (StepExecution)obj;
			}else {
				throw new StepNotExistException("type MethodArgument of queue entry:" + stepId + " is not StepExecution!");
			}
		}
		
		throw new StepNotExistException("No arg vector from queue entry:" + stepId);
	}

	@Override
	public JobExecution completeJobStep(String jobId, String stepName) throws WTException {
		SeparatedStepJobExecution.StepExecutionDelegate stepDelegate = 
			new SeparatedStepJobExecution.StepExecutionDelegate();
		// A blank delegate carries only the flag to apply. The shared method below copies both its
		// completed and skipped flags onto the stored step.
		stepDelegate.setCompleted(true);
		return markStepExecutionCompletedOrSkipped(jobId, stepName, stepDelegate);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public JobExecution skipJobStep(String jobId, String stepName) throws WTException {
		SeparatedStepJobExecution.StepExecutionDelegate stepDelegate = 
			new SeparatedStepJobExecution.StepExecutionDelegate();
		stepDelegate.setSkipped(true);
		return markStepExecutionCompletedOrSkipped(jobId, stepName, stepDelegate);
	}
	
	
	/**
	 * Loads the job's queue entry, applies the delegate's flags to the named step inside the
	 * stored job execution, and saves the entry with its schedule time moved 10 seconds ahead. The
	 * two instanceof checks are independent, so a job execution of both types gets both updates.
	 * The returned object is the stored job execution after these changes.
	 */
	@SuppressWarnings("unchecked")
	private JobExecution markStepExecutionCompletedOrSkipped(String jobId, String stepName, 
				SeparatedStepJobExecution.StepExecutionDelegate stepDelegate) throws WTException {
		Transaction tx = null;
		try {
			ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(jobId));
			Vector args = entry.getArgs();
			MethodArgument arg = (MethodArgument)args.get(0);
			// The job entry's first argument has to be declared as a JobExecution, otherwise
			// IllegalArgumentException is thrown.
			if(JobExecution.class.isAssignableFrom(arg.getArgType()) == false) {
				throw new IllegalArgumentException("is not a valid entry number:" + jobId
						+ ", argument type is not a JobExecution!");
			}
			
			Object jobDesc = arg.getArg();
			if(jobDesc instanceof SeparatedStepJobExecution) {
				SeparatedStepJobExecution jobExecution = (SeparatedStepJobExecution)arg.getArg();
				SeparatedStepJobExecution.StepExecutionDelegate stepExecutionDelegate = 
					jobExecution.getStepExecutionDelegate(stepName);
				stepExecutionDelegate.setCompleted(stepDelegate.isCompleted());
				stepExecutionDelegate.setSkipped(stepDelegate.isSkipped());
			}
			
			if(jobDesc instanceof CompoundStepJobExecution) {
				CompoundStepJobExecution jobExecution = (CompoundStepJobExecution)arg.getArg();
				StepExecution stepExecution = jobExecution.getStepExecution(stepName);
				// A compound job's step gets status COMPLETED on the skip path too; only the
				// skipped flag tells the two cases apart.
				stepExecution.setStatus(ExecutionStatus.COMPLETED);
				stepExecution.setCompleted(stepDelegate.isCompleted());
				stepExecution.setSkipped(stepDelegate.isSkipped());
				stepExecution.setCompleteTime(new Timestamp(System.currentTimeMillis()));
			}
			// The argument vector is set back on the entry so the changed job execution is stored
			// by the update below.
			entry.setArgs(args);
			//ten seconds to handle step complete action.
			entry.setScheduleTime(new Timestamp(System.currentTimeMillis()+10000));
			PersistenceServerHelper.manager.update(entry);
			
			return (JobExecution)jobDesc;
		} catch (WTPropertyVetoException e) {
			logger.error("", e);
	        throw new WTException(e);
		}
	}
	
	

	/*
	 * create step queue entry.
	 */
	private String createStepQueueEntry(StepExecution stepExecution, Timestamp scheduleTime) 
		throws WTException {
		// Which queue receives the entry is decided per StepExecution by the configured
		// QueueSelector. The entry runs as the administrator.
		QueueSelector selector = XWorksHelper.getQueueSelector();
		ScheduleQueue queue = selector.selectQueue(stepExecution);
		WTPrincipal runAs = SessionHelper.manager.getAdministrator();
		String targetMethod = "doStep";
		String targetClass = CLASS_NAME;
		Class[] argsType = new Class[] {StepExecution.class};
		Object[] args = new Object[] {stepExecution};
		
		try {
			ScheduleQueueEntry entry = queue.addEntry(runAs
					, targetMethod
					, targetClass
					, argsType
					, args
					, scheduleTime);
			
			//MUST do refresh here.
			entry = (ScheduleQueueEntry)PersistenceHelper.manager.refresh(entry);
			//add entry number to the StepExecution and save the step execution back.
			//use the StepId field to save Step Entry Number.
			Vector argVector  = entry.getArgs();
			MethodArgument arg = (MethodArgument)argVector.get(0);
			if (StepExecution.class.isAssignableFrom(arg.getArgType())) {
				StepExecution jobExecution = (StepExecution)arg.getArg();
				// A step that already has an id keeps it. Only a new step gets this entry's number
				// and a second update to store it.
				if(jobExecution.getStepId() == null) {
					jobExecution.setStepId(String.valueOf(entry.getEntryNumber()));
					entry.setArgs(argVector);
	
					PersistenceServerHelper.manager.update(entry);	
				}
			}
			
			// The returned id is the entry number, whether or not the stored step id was changed
			// above.
			return String.valueOf(entry.getEntryNumber());
		} catch (WTException e) {
			logger.error("", e);
			throw e;
		}
	}

	@Override
	public StepExecution pendingStep(String stepId, boolean trueOrFalse)
			throws WTException {
		Transaction tx = null;
		try {
			tx = new Transaction();
			tx.start();
			// Every early return below leaves tx set, so the finally block rolls back the
			// transaction opened here.
			ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(stepId));
			if(entry == null) {
				return null;
			}
			
			Vector argVector = entry.getArgs();
			
			if(argVector == null || argVector.isEmpty()) {
				throw new IllegalArgumentException("Queue entry is not a queue entry for Step, step id:" + stepId);
			}
			
			StepExecution stepExecution = (StepExecution)((MethodArgument)argVector.get(0)).getArg();
			
			// Completed or skipped steps are returned without any change to their status.
			if(stepExecution.isCompleted() || stepExecution.isSkipped()) {
				logger.error("Step has been marked as Completed or Skipped!");
				return stepExecution;
			}
			
			// true sets the step to PENDING and false sets it to READY. The change is stored on
			// the queue entry before the commit.
			if(trueOrFalse) {
				stepExecution.setStatus(ExecutionStatus.PENDING);
			}else {
				stepExecution.setStatus(ExecutionStatus.READY);
			}
			entry.setArgs(argVector);
			PersistenceServerHelper.manager.update(entry);
			
			tx.commit();
			tx = null;
			
			return stepExecution;
		}finally {
			if(tx != null) {
				tx.rollback();
			}
		}
	}

	
}
