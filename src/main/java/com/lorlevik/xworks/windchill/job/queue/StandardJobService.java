/*
 * Server-side JobService that runs jobs through the Windchill schedule queue. queueJob stores a
 * JobExecution as the single argument of a queue entry aimed at the static doJob. It uses the
 * entry number as the job id, which retrieveJobExecution later parses to read that stored argument
 * back. When the queue fires the entry, doJob runs the selected JobExecutor inside a database
 * transaction and maps each outcome to a StatusInfo code: COMPLETED, FAILED, or RESCHEDULE with a
 * new time. The completion and failure paths share listener notification, and each listener is
 * marked once it has been told.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.util.DateTimeUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.job.ExecutionStatus;
import com.lorlevik.xworks.windchill.job.JobAbortException;
import com.lorlevik.xworks.windchill.job.JobException;
import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.JobExecutionListener;
import com.lorlevik.xworks.windchill.job.JobExecutor;
import com.lorlevik.xworks.windchill.job.JobRescheduleException;
import com.lorlevik.xworks.windchill.job.JobRestartException;
import com.lorlevik.xworks.windchill.job.JobService;
import com.lorlevik.xworks.windchill.job.JobSuspendedException;
import com.lorlevik.xworks.windchill.util.QueueUtils;

import java.sql.Timestamp;
import java.util.List;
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
import wt.services.ManagerException;
import wt.services.StandardManager;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

/**
 * 队列作业处理者，此类静态方法doJob作为Windchill队列的Delegator，是Windchill队列作业的真正执行者。
 * Service中的queueJob方法将作业存放到Windchill的队列中，并注册本类中的doJob方法作为委托方法，当队列调起时，
 * 实际上会调用静态方法doJob来执行作业
 * 
 */
public class StandardJobService extends StandardManager implements JobService
	{

	/**
	 * 30,000 ms; queueJob schedules each new entry this far ahead of the current time.
	 */
	private static final long THIRTY_SECONDS = 30 * 1000;
	private static final long serialVersionUID = 5731854569134580639L;
	public static final String CLASS_NAME = StandardJobService.class.getName();
	/**
	 * 10 × 365 days in milliseconds, 315,360,000,000, with no leap days counted; used to push a
	 * suspended entry ten years ahead.
	 */
	private static final long TEN_YEARS = 10L * 365 * 24 * 60 * 60 * 1000;//ten years later
	/**
	 * 300,000 ms, the 300-second or 5-minute postponement named in doJob's messages.
	 */
	private static final long DEFAULT_DELAY = 5 * 60 * 1000;
	/**
	 * In seconds, not milliseconds: 600 s, handed to JobRescheduleException when a listener cannot
	 * be notified.
	 */
	private static final int DEFAULT_DELAY_IF_NOTIFY_FAILED = 10 * 60;
	private static final Logger logger = LogR.getLogger(CLASS_NAME);

	public StandardJobService()
		{
		super();
		}

	/**
	 * Runs the inherited initialize() before returning the instance; a bare constructor call skips
	 * that step.
	 */
	public static StandardJobService newStandardJobService() throws WTException
		{
		StandardJobService service = new StandardJobService();
		service.initialize();
		return service;
		}

	/**
	 * Called by the queue with the stored JobExecution; the returned StatusInfo tells the queue
	 * whether the entry is done, failed or must run again at its reschedule time. Job exceptions
	 * are mapped inside; only failures around the transaction or the status object leave this
	 * method, after rollback.
	 */
	public static StatusInfo doJob(JobExecution jobExecution)
		{
		if (logger.isDebugEnabled())
		logger.debug("StandardJobService.doJob() - IN");
		StatusInfo result = null;
		Transaction tx = null;
		try
			{
			tx = new wt.pom.Transaction();
			tx.start();
			// Starts as COMPLETED; every handler below overwrites the code, so this value stands
			// only when execution and listener notification both succeed.
			result = StatusInfo.newStatusInfo("COMPLETED");
			JobExecutorSelector jobSelector = XWorksHelper.getJobExecutorSelector();
			// Selection sits outside the inner try, so an exception here is not turned into a
			// reschedule; it leaves doJob and the finally block rolls back.
			JobExecutor job = jobSelector.selectJobExecutor(jobExecution);
			try
				{
				//Make sure the available time of each job is accurate 
				if (jobExecution.getStartTime() != null)
					jobExecution.setStartTime(DateTimeUtils.now());
				// COMPLETED, ABORTED and FAILED executions skip the executor but still reach
				// completeJobExecution, so listeners not yet notified are still told.
				if (jobExecution.getStatus() != ExecutionStatus.COMPLETED 
					&& jobExecution.getStatus() != ExecutionStatus.ABORTED
					&& jobExecution.getStatus() != ExecutionStatus.FAILED)
					{
					// Only READY moves to EXECUTING; any other non-terminal status is left as it
					// is.
					if (jobExecution.getStatus() == ExecutionStatus.READY ) 
						jobExecution.setStatus(ExecutionStatus.EXECUTING);
					job.execute(jobExecution);// do real job 
					}
				// A listener failure inside this call arrives as a JobRescheduleException and is
				// handled by the reschedule branch below.
				completeJobExecution(jobExecution);// if not completed, a JobRescheduleException must be thrown 
				}
			catch (JobAbortException e)
				{
				abortJobExecution(jobExecution);// set the state to aborted
				logger.error("A JobAbortException has been thrown, the job entry has been FAILED!", e);
				// Status and listeners are updated before the FAILED code is set; listener errors
				// in that step are only logged.
				result.setCode("FAILED");
				result.setMessage("ABORT - A JobAbortException has been thrown, the job entry has been FAILED!");
				}
			catch (JobRescheduleException e)
				{
				logger.info("A JobRescheduleException has been thrown, the job entry has been rescheduled!", e);
				result.setCode("RESCHEDULE");
				// Example: a listener failure gives 600 seconds, so the entry runs again at now +
				// 600,000 ms; multiplying by 1000L keeps the product a long.
				result.setRescheduleTime(new Timestamp(System.currentTimeMillis() + e.getDelaySeconds() * 1000L));
				result.setMessage("RESCHEDULE - A JobRescheduleException has been thrown, the job entry has been postponed "
					+ e.getDelaySeconds() + " seconds!");
				
				}
			catch (JobRestartException e)
				{
				logger.error("A JobRestartException has been thrown", e);
				// A restartable job is restarted and retried after DEFAULT_DELAY; otherwise the
				// execution is marked FAILED and the entry fails.
				if (job.isRestartable())
					{
					// An exception from restart is not caught by the sibling handlers; it leaves
					// the inner try and the transaction is rolled back.
					job.restart(jobExecution);
					result.setCode("RESCHEDULE");
					result.setMessage("RESTART - A JobRestartException has been thrown, the job entry has been postponed 5 minuts!");
					result.setRescheduleTime(new Timestamp(System.currentTimeMillis() + DEFAULT_DELAY));
					}
				else
					{
					failedJobExecution(jobExecution);// set the state to failed
					result.setCode("FAILED");
					result
						.setMessage("FAILED - A JobRestartException has been thrown but the job cannot support restart, the job entry has been set to FAILED!");
					}
				}
			catch (JobSuspendedException e)
				{
				logger.info("A JobSuspendedException has been thrown, the job entry will be suspended (reschedule to 10 years later)!", e);
				result.setCode("RESCHEDULE");
				// Suspension is a reschedule 315,360,000,000 ms ahead, not a distinct queue state.
				result.setRescheduleTime(new Timestamp(System.currentTimeMillis() + TEN_YEARS));
				result
					.setMessage("SUSPENDED - A JobSuspendedException has been thrown, the job entry will be suspended (reschedule to 10 years later)!");
				}
			catch (JobException e)
				{
				logger.error("Unknown JobException has been thrown, try to reschedule the job", e);
				// Any JobException not matched by the more specific handlers above ends here and
				// is retried after 300 seconds.
				result.setCode("RESCHEDULE");
				result.setRescheduleTime(new Timestamp(System.currentTimeMillis() + DEFAULT_DELAY));
				result
					.setMessage("RESCHEDULE - A unknown JobException has been thrown, the job entry has been postponed 300 seconds!");
				}
			// the other exception, we should reschedule the job
			catch (Throwable e)
				{
				logger.error("A exception has been thrown, try to reschedule the job", e);
				result.setCode("RESCHEDULE");
				result.setRescheduleTime(new Timestamp(System.currentTimeMillis() + DEFAULT_DELAY));
				result.setMessage("RESCHEDULE - A exception has been thrown, the job entry has been postponed 300 seconds!");
				}
			// The commit runs after every handled outcome, FAILED and RESCHEDULE included, not
			// only after success.
			tx.commit();
			if (logger.isInfoEnabled())
				logger.info("commit the database transaction!");

			// Clearing tx tells the finally block the commit went through, so only paths that skip
			// this line roll back.
			tx = null;
			}
		catch (WTException e)
			{
			logger.error("WTException thrown when try to change queue entry", e);
			// doJob declares no checked exceptions, so transaction and status failures surface to
			// the queue as a RuntimeException.
			throw new RuntimeException("WTException thrown when try to change queue entry", e);
			}
		catch (WTPropertyVetoException e)
			{
			logger.error("WTPropertyVetoException thrown when try to change queue entry", e);
			throw new RuntimeException("WTPropertyVetoException thrown when try to change queue entry", e);
			}
		finally
			{
			if (tx != null)
				{
				logger.error("rollback the database transaction!");
				tx.rollback();
				}
			}
		if (logger.isDebugEnabled())
			logger.debug("StandardJobService.doJob() - OUT");
		return result;
		}

	// Marks the job as completed and notifies its listeners.
	private static void completeJobExecution(JobExecution jobExecution) throws JobException
		{
		// Listeners are notified after markCompleted, so they receive the status as markCompleted
		// leaves it.
		jobExecution.markCompleted();
		notifyEventListener(jobExecution);
		}

	private static void failedJobExecution(JobExecution jobExecution)
		{
		// Status and finish time are set before notification so listeners see FAILED; unlike
		// completion, a listener error here does not reschedule the entry.
		jobExecution.setStatus(ExecutionStatus.FAILED);
		jobExecution.setFinishTime(DateTimeUtils.now());
		notifyEventListenerOfFailure(jobExecution);
		}

	private static void abortJobExecution(JobExecution jobExecution)
		{
		// Same as failedJobExecution but with ABORTED, used when the job throws JobAbortException.
		jobExecution.setStatus(ExecutionStatus.ABORTED);
		jobExecution.setFinishTime(DateTimeUtils.now());
		notifyEventListenerOfFailure(jobExecution);
		}

	// The entry fails anyway: a listener that cannot be notified is only logged.
	private static void notifyEventListenerOfFailure(JobExecution jobExecution)
		{
		try
			{
			notifyEventListener(jobExecution);
			}
		catch (JobException e)
			{
			logger.error("Exception occurred when notify listeners of the failed job " + jobExecution.getJobId(), e);
			}
		}

	/**
	 * Tells each listener of the execution's current status, skipping those already recorded as
	 * notified, so a rerun after a notification failure does not notify the same listener twice.
	 */
	private static void notifyEventListener(JobExecution jobExecution) throws JobException
		{
		if (logger.isDebugEnabled())
			logger.debug("notifyEventListener() - IN");

		List<JobExecutionListener> listeners = jobExecution.getListeners();
		// A null or empty listener list is a no-op.
		if (listeners != null && !listeners.isEmpty())
			{
			for (JobExecutionListener listener : listeners)
				{
				// Listeners are tracked by name, so a second listener sharing an already-marked
				// name is skipped.
				if (!jobExecution.isListenerNotified(listener.getName()))
					{
					try
						{
						if (logger.isDebugEnabled())
							logger.debug("start to notify listeners " + listener.getName() + "....");
						listener.notifyEvent(jobExecution.getStatus(), jobExecution);
						}
					catch (Throwable e)
						{
						logger.error("Exception occurred when notify listener, reschedule the queue entry", e);
						// Any listener error stops the loop: remaining listeners wait for the
						// rerun 600 seconds later, and the failing one stays unmarked so it is
						// tried again.
						throw new JobRescheduleException(DEFAULT_DELAY_IF_NOTIFY_FAILED,
							"Exception occurred when notify listener, reschedule the queue entry");
						}
					// Marked only after notifyEvent returns normally.
					jobExecution.markListenerNotified(listener.getName());
					if (logger.isDebugEnabled())
						logger.debug("notify listeners " + listener.getName() + " finished!");
					}
				else
					{
					if (logger.isDebugEnabled())
						logger.debug("listeners " + listener.getName() + " has been notified, skip!");
					}
				}
			}
		else
			{
			if (logger.isDebugEnabled())
				logger.debug("listeners is null or is empty!");
			}

		if (logger.isDebugEnabled())
			logger.debug("notifyEventListener() - OUT");
		}

	/**
	 * Picks the queue and executor for the job, then adds a queue entry that will call doJob with
	 * the job as its only argument.
	 */
	public String queueJob(JobExecution task) throws WTException
		{
		QueueSelector selector = XWorksHelper.getQueueSelector();
		ScheduleQueue queue = selector.selectQueue(task);

		JobExecutorSelector jobSelector = XWorksHelper.getJobExecutorSelector();
		JobExecutor job = jobSelector.selectJobExecutor(task);

		// The job takes the executor's name before the entry stores it.
		task.setName(job.getJobName());
		// Queued entries run as the administrator, not as the calling user.
		WTPrincipal runAs = SessionHelper.manager.getAdministrator();
		String targetMethod = "doJob";
		String targetClass = CLASS_NAME;
		Class[] argsType = { JobExecution.class };
		Object[] args = { task };
		// Despite the name, this is 30 seconds ahead, the entry's first run time.
		Timestamp now = new Timestamp(System.currentTimeMillis() + THIRTY_SECONDS);
		try
			{
			ScheduleQueueEntry entry = queue.addEntry(runAs, targetMethod, targetClass, argsType, args, now);
			// Refreshed so the stored argument vector, holding the persisted JobExecution, can be
			// read and changed.
			entry = (ScheduleQueueEntry)PersistenceHelper.manager.refresh(entry);
			Vector argVector = entry.getArgs();
			MethodArgument arg = (MethodArgument)argVector.get(0);
			if (JobExecution.class.isAssignableFrom(arg.getArgType()))
				{
				JobExecution jobExecution = (JobExecution)arg.getArg();
				// A job without an id gets the entry number, and the updated arguments are written
				// back to the entry.
				if (jobExecution.getJobId() == null)
					{
					jobExecution.setJobId(String.valueOf(entry.getEntryNumber()));
					entry.setArgs(argVector);
					PersistenceServerHelper.manager.update(entry);
					}
				}
			// The entry number doubles as the job id that retrieveJobExecution parses.
			return String.valueOf(entry.getEntryNumber());
			}
		catch (WTException e)
			{
			logger.error("", e);
			throw e;
			}
		}

	@Override
	public JobExecution retrieveJobExecution(String jobId) throws WTException
		{
		// A non-numeric or null jobId throws NumberFormatException; an unknown entry number
		// returns null.
		ScheduleQueueEntry entry = QueueUtils.getScheduleQueueEntry(Long.parseLong(jobId));
		if (entry == null)
			return null;
		else
			{
			Vector args = entry.getArgs();
			MethodArgument arg = (MethodArgument)args.get(0);
			if (JobExecution.class.isAssignableFrom(arg.getArgType()))
				{
				JobExecution jobExecution = (JobExecution)arg.getArg();
				// The id is filled only on the returned object; nothing is written back to the
				// entry here.
				if (jobExecution.getJobId() == null)
					jobExecution.setJobId(String.valueOf(entry.getEntryNumber()));
				return jobExecution;
				}
			else
				throw new IllegalArgumentException("is not a valid entry number:" + jobId + ", argument type is not a JobExecution!");
			}
		}
	
	@Override
	public JobExecution restartJob(String jobId) throws WTException
		{
		return null;
		}
	
	protected synchronized void performStartupProcess() throws ManagerException
		{
		}

	public static void main(String[] args)
		{
		System.out.println(TEN_YEARS);//315 360 000 000L 
		System.out.println(System.currentTimeMillis() + TEN_YEARS);
		System.out.println(new Timestamp(System.currentTimeMillis() + TEN_YEARS));
		}
	}
