/*
 * Job and step classes that JobServiceTest queues, each job carrying a Plan that maps step names
 * to the action the step should take. CompoundJob keeps its step executions in its own map and
 * writes both the plan and the map in writeExternal. SeparatedJob writes only the plan on top of
 * its base class. The Step template looks up its own name in the job's plan, throws the exception
 * that matches the action, and otherwise records the step in the plan's done list.
 * SeparatedTemplate accepts only SeparatedJob instances.
 */
package com.lorlevik.xworks.windchill.job;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs a site would ship (declared in com/lorlevik/xworks/config/spring/jobs-test.xml): job executions carrying a
 * plan (step name → ok / fail-once / skip / fail / abort), and one step class that follows it.
 */
public class PlannedJobs {

	/** The payload: what each step does, and the steps that did their work. */
	public static class Plan implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Insertion order is kept, so the plan lists steps in the order they were given.
		 */
		final Map<String, String> actions = new LinkedHashMap<>();
		/**
		 * Filled by Step.execute in the order steps succeed; tests compare it against expected
		 * lists.
		 */
		final List<String> done = new ArrayList<>();

		public Plan(String... stepActions) {
			// Arguments come in name/action pairs: ("a","ok","b","skip") gives {a=ok, b=skip}; an
			// odd count throws ArrayIndexOutOfBoundsException when reading i + 1.
			for (int i = 0; i < stepActions.length; i += 2) {
				actions.put(stepActions[i], stepActions[i + 1]);
			}
		}
	}

	public interface PlannedJob {
		Plan getPlan();
	}

	public static class CompoundJob extends BaseJobExecution implements CompoundStepJobExecution, PlannedJob {
		private Plan plan;
		private LinkedHashMap<String, StepExecution> steps = new LinkedHashMap<>();

		/**
		 * A public no-arg constructor is what externalization uses before readExternal fills in
		 * the fields.
		 */
		public CompoundJob() {
		}

		public CompoundJob(Plan plan) {
			this.plan = plan;
		}

		@Override
		public Plan getPlan() {
			return plan;
		}

		@Override
		public boolean isStepCompleted(String stepName) {
			// A step name that was never added gives null, which counts as not completed rather
			// than failing.
			StepExecution step = steps.get(stepName);
			return step != null && step.isCompleted();
		}

		@Override
		public StepExecution getStepExecution(String name) {
			return steps.get(name);
		}

		@Override
		public void addStep(StepExecution stepExecution) {
			// Keyed by step name, so adding a second execution with the same name replaces the
			// first.
			steps.put(stepExecution.getStepName(), stepExecution);
		}

		@Override
		public void writeExternal(ObjectOutput out) throws IOException {
			// The write order (base fields, plan, steps) must match readExternal exactly, or the
			// casts there fail.
			super.writeExternal(out);
			out.writeObject(plan);
			out.writeObject(steps);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
			super.readExternal(in);
			plan = (Plan) in.readObject();
			steps = (LinkedHashMap<String, StepExecution>) in.readObject();
		}
	}

	public static class SeparatedJob extends BaseSeparatedStepJobExecution implements PlannedJob {
		private Plan plan;

		public SeparatedJob() {
		}

		public SeparatedJob(Plan plan) {
			this.plan = plan;
		}

		@Override
		public Plan getPlan() {
			return plan;
		}

		@Override
		public void writeExternal(ObjectOutput out) throws IOException {
			super.writeExternal(out);
			out.writeObject(plan);
		}

		@Override
		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
			super.readExternal(in);
			plan = (Plan) in.readObject();
		}
	}

	public static class SeparatedTemplate extends SeparatedStepJobTemplate {
		@Override
		public boolean isAcceptable(JobExecution job) {
			// Limits this template to SeparatedJob, so compound jobs never reach it.
			return job instanceof SeparatedJob;
		}
	}

	public static class Step extends StepTemplate {
		@Override
		public void execute(StepExecution stepExecution) throws JobException, StepException, Exception {
			// Each job type here implements PlannedJob; any other job would fail on this cast.
			Plan plan = ((PlannedJob) stepExecution.getJobExecution()).getPlan();
			// A step missing from the plan gets null and, like "ok", falls through to be recorded
			// as done.
			String action = plan.actions.get(getStepName());
			if ("skip".equals(action)) {
				throw new SkipStepException("skip " + getStepName());
			}
			if ("fail".equals(action)) {
				throw new StepException("failure at " + getStepName());
			}
			if ("abort".equals(action)) {
				throw new JobAbortException("abort at " + getStepName());
			}
			// Start count 1 is the first attempt, so "fail-once" throws then and passes on any
			// restart; e.g. b fails at count 1 and succeeds at count 2.
			if ("fail-once".equals(action) && stepExecution.getStartCount() == 1) {
				throw new IllegalStateException("first run of " + getStepName() + " fails");
			}
			// Only reached when no exception was thrown above, so done lists exactly the steps
			// that finished.
			plan.done.add(getStepName());
		}
	}
}
