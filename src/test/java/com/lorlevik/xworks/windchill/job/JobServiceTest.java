/*
 * Tests the job service end to end: jobs from PlannedJobs are queued through
 * JobServiceHelper.service, then the XWorksJobQueue schedule queue is run by hand at moments in
 * the future. Queue entry status codes, job and step status, and each Plan's done list show what
 * ran. A compound job runs all its steps in one queue entry, while a separated job queues each
 * step as an entry of its own. The last two tests attach a SyncRobotListener so that a workflow
 * process waiting on a custom event key closes when the job ends.
 */
package com.lorlevik.xworks.windchill.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.UUID;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.windchill.job.PlannedJobs.CompoundJob;
import com.lorlevik.xworks.windchill.job.PlannedJobs.Plan;
import com.lorlevik.xworks.windchill.job.PlannedJobs.SeparatedJob;
import com.lorlevik.xworks.windchill.job.queue.JobServiceHelper;
import com.lorlevik.xworks.windchill.job.queue.StepServiceHelper;
import com.lorlevik.xworks.windchill.job.workflow.SyncRobotListener;
import com.lorlevik.xworks.windchill.util.QueueUtils;

import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.part.WTPart;
import wt.queue.QueueHelper;
import wt.queue.ScheduleQueue;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.definer.WfSynchRobotTemplate;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;

/** Jobs queued through JobServiceHelper.service and run by the schedule queue, and SyncRobotListener. */
public class JobServiceTest extends ServerTestBase {

	/** Runs the due entries of the jobs' queue as if {@code seconds} had passed, on a thread with no session, as the server's runner does. */
	private static void runQueue(int seconds) throws Exception {
		// The queue is looked up by name and type on each call, so every run sees the entries the
		// service has just added.
		ScheduleQueue queue = (ScheduleQueue) QueueHelper.manager.getQueue("XWorksJobQueue", ScheduleQueue.class);
		// The multiplication is done in long arithmetic, so large second counts do not overflow
		// int; entries due before this moment are executed.
		Timestamp later = new Timestamp(System.currentTimeMillis() + seconds * 1000L);
		// Running on a new thread mirrors the server's queue runner, which has no method context
		// or session; get() blocks until the run ends and rethrows any failure as an
		// ExecutionException.
		FutureTask<Integer> run = new FutureTask<>(() -> queue.execute(later));
		new Thread(run).start();
		run.get();
	}

	private static String entryStatus(String id) throws Exception {
		// The job id is the numeric id of its schedule queue entry, which is why it can be parsed
		// as a long and looked up directly.
		return QueueUtils.getScheduleQueueEntry(Long.parseLong(id)).getStatusInfo().getCode();
	}

	@Test
	void compoundJobRunsItsStepsWithThePayloadRetriesAFailedStepAndSkipsOne() throws Exception {
		// a succeeds, b fails on its first start only, and c is skipped, giving three different
		// step outcomes within one compound job.
		Plan plan = new Plan("a", "ok", "b", "fail-once", "c", "skip");
		String id = JobServiceHelper.service.queueJob(new CompoundJob(plan));
		JobExecution job = JobServiceHelper.service.retrieveJobExecution(id);
		assertEquals("compoundTestJob", job.getName());
		assertEquals(id, job.getJobId());

		// Trace: a runs and is added to done, b throws on start count 1, and the entry is
		// rescheduled instead of failing.
		runQueue(31);
		assertEquals("RESCHEDULE", entryStatus(id));
		assertEquals(Arrays.asList("a"), plan.done);

		// A later run restarts b with start count 2, so b passes and c throws SkipStepException;
		// the job completes with done = [a, b].
		runQueue(61);
		assertEquals("COMPLETED", entryStatus(id));
		assertEquals(ExecutionStatus.COMPLETED, job.getStatus());
		assertEquals(Arrays.asList("a", "b"), plan.done);
		assertTrue(((CompoundJob) job).getStepExecution("c").isSkipped());
		assertEquals(2, ((CompoundJob) job).getStepExecution("b").getStartCount());
	}

	@Test
	void separatedJobQueuesEachStepAndCompletesWhenTheyAreDoneOrSkipped() throws Exception {
		Plan plan = new Plan("a", "ok", "b", "skip");
		String id = JobServiceHelper.service.queueJob(new SeparatedJob(plan));
		// The first run only dispatches the job, which creates step entries, so the job entry is
		// rescheduled to check on them later.
		runQueue(31);
		SeparatedJob job = (SeparatedJob) JobServiceHelper.service.retrieveJobExecution(id);
		assertEquals("RESCHEDULE", entryStatus(id));
		String stepA = job.getStepExecutionDelegate("a").getStepId();
		StepExecution step = StepServiceHelper.service.retrieveStepExecution(stepA);
		assertEquals(id, step.getParentJobId());
		assertEquals("separatedTestJob", step.getParentJobName());

		// Step entries and the parent recheck need several runs; the loop stops early once
		// COMPLETED and is bounded at six runs, so it never loops forever.
		for (int i = 0; i < 6 && !"COMPLETED".equals(entryStatus(id)); i++) {
			runQueue(61);
		}
		assertEquals("COMPLETED", entryStatus(id));
		assertEquals(ExecutionStatus.COMPLETED, job.getStatus());
		assertEquals(Arrays.asList("a"), plan.done);
		assertTrue(job.getStepExecutionDelegate("a").isCompleted());
		assertTrue(job.getStepExecutionDelegate("b").isSkipped());
		assertTrue(StepServiceHelper.service.retrieveStepExecution(stepA).isCompleted());
		// A skipped step's own queue entry still ends as COMPLETED, so a skip is not reported as a
		// queue failure.
		assertEquals("COMPLETED", entryStatus(job.getStepExecutionDelegate("b").getStepId()));
	}

	@Test
	void separatedJobFailsWhenAStepFails() throws Exception {
		String id = JobServiceHelper.service.queueJob(new SeparatedJob(new Plan("a", "fail", "b", "ok")));
		runQueue(31);
		String stepA = ((SeparatedJob) JobServiceHelper.service.retrieveJobExecution(id)).getStepExecutionDelegate("a").getStepId();
		runQueue(61);
		// A failing step marks both its own entry and the parent job's entry FAILED, with no
		// reschedule, unlike an uncaught exception in a compound job.
		assertEquals("FAILED", entryStatus(stepA));
		assertEquals("FAILED", entryStatus(id));
	}

	/** A started process on the part whose only node waits for the custom event {@code key}. */
	private static WfProcess waitingProcess(String key, WTPart part) throws Exception {
		// The process key is part of the template name, so each test gets its own template.
		WfProcessTemplate template = WfProcessTemplate.newWfProcessTemplate("wait " + key, null, null);
		// The only node is a synchronous robot that waits for the custom event key; the process
		// stays open until something emits that key.
		template.addStartNode(WfSynchRobotTemplate.newWfSynchRobotTemplate("wait for job", null, key));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WfProcess process = WfEngineHelper.service.createProcess(template, part, null);
		process = WfEngineHelper.service.startProcess(process, null, 1);
		assertTrue(process.getState().isOpen());
		return process;
	}

	/**
	 * The listener carries the event key, a reference to the part, and the values to put into the
	 * process context when it fires.
	 */
	private static CompoundJob jobWakingRobot(WTPart part, String key, Plan plan) throws Exception {
		CompoundJob job = new CompoundJob(plan);
		Hashtable<String, Object> values = new Hashtable<>();
		values.put("jobResult", "done");
		job.addListener(new SyncRobotListener("robot-" + key, key, ObjectReference.newObjectReference(part), values));
		return job;
	}

	private static WTPart newPart(String key) throws Exception {
		return (WTPart) PersistenceHelper.manager.save(WTPart.newWTPart("JOB-" + key, "job target"));
	}

	@Test
	void completedJobLetsTheWaitingRobotContinue() throws Exception {
		String key = "jobDone-" + UUID.randomUUID();
		WTPart part = newPart(key);
		WfProcess process = waitingProcess(key, part);
		// All three steps succeed, so one run is enough to complete the job and fire the listener.
		String id = JobServiceHelper.service.queueJob(jobWakingRobot(part, key, new Plan("a", "ok", "b", "ok", "c", "ok")));
		runQueue(31);
		assertEquals("COMPLETED", entryStatus(id));
		// The process is re-read because the robot was finished on the queue thread; the local
		// copy is stale.
		process = (WfProcess) PersistenceHelper.manager.refresh(process);
		assertFalse(process.getState().isOpen());
		// "done" comes from the listener's hashtable and shows that the values were written into
		// the process variables.
		assertEquals("done", process.getContext().getValue("jobResult"));
	}

	@Test
	void jobAbortedByAStepFailsAndStillWakesTheRobot() throws Exception {
		String key = "jobAborted-" + UUID.randomUUID();
		WTPart part = newPart(key);
		WfProcess process = waitingProcess(key, part);
		Plan plan = new Plan("a", "abort");
		String id = JobServiceHelper.service.queueJob(jobWakingRobot(part, key, plan));
		// Step a throws JobAbortException, so the queue entry fails and the job status is ABORTED,
		// not FAILED.
		runQueue(31);
		assertEquals("FAILED", entryStatus(id));
		assertSame(ExecutionStatus.ABORTED, JobServiceHelper.service.retrieveJobExecution(id).getStatus());
		// The abort comes before the step adds itself, so nothing reaches done.
		assertTrue(plan.done.isEmpty());
		// An aborted job still notifies the listener, so the waiting robot is released as well.
		assertFalse(((WfProcess) PersistenceHelper.manager.refresh(process)).getState().isOpen());
	}
}
