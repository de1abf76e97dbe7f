package com.lorlevik.xworks.windchill.job;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import wt.util.Evolvable;

/**
 * 用于维护JobExecution和Step的对应关系
 * 
 * 
 */
public interface SeparatedStepJobExecution extends JobExecution {

	/**
	 * True once every step has a queue entry and a delegate. execute then resumes instead of
	 * queuing again.
	 */
	public boolean isStepInitialized();

	public void setStepInitialized(boolean stepInitialized);

	/**
	 * 判断指定的stepName对应的StepExecution是否执行完成, 状态为completed或skipped
	 * 
	 * @param stepName the executor step name
	 * @return When has been marked as completed or skipped return true, else return false.
	 */
	public boolean isStepCompleted(String stepName);

	/**
	 * Returns null when no delegate was added for the name, and the template then queues that step
	 * again.
	 */
	public StepExecutionDelegate getStepExecutionDelegate(String stepName);

	/**
	 * 添加一个步骤的StepExecutionDelegate
	 * 
	 * @param stepExecutionDelegate
	 */
	public void addStep(StepExecutionDelegate stepExecutionDelegate);

	/**
	 * 实现StepExecution的delegate
	 * 
	 * 
	 */
	public static class StepExecutionDelegate implements Evolvable {

		static final long serialVersionUID = 1L;

		/**
		 * Written first and checked on read. Changing it makes every previously stored delegate
		 * fail with IOException.
		 */
		static final long EXTERNALIZATION_VERSION_UID = -7686528553770252118L;

		// hold step execution id
		private String stepId;

		// holder step name
		private String stepName;

		/**
		 * completed and skipped are independent flags, and a step counts as done when either is
		 * true.
		 */
		private boolean completed = false;

		// true to step has been marked as skipped
		// false to step has been executed normarlly
		private boolean skipped = false;

		/*
		 * return true if this step has been marked as completed,
		 * otherwise false
		 */
		public boolean isCompleted() {
			return completed;
		}

		public boolean isSkipped() {

			return skipped;
		}

		public String getStepId() {
			return stepId;
		}

		public String getStepName() {

			return stepName;
		}

		/**
		 * @param completed the completed to set
		 */
		public void setCompleted(boolean completed) {
			this.completed = completed;
		}

		public void setSkipped(boolean skipped) {
			this.skipped = skipped;
		}

		public void setStepId(String stepId) {
			this.stepId = stepId;
		}

		public void setStepName(String stepName) {
			this.stepName = stepName;
		}

		public void writeExternal(ObjectOutput out) throws IOException {
			// Field order must match readExternal exactly.
			out.writeLong(EXTERNALIZATION_VERSION_UID);
			out.writeObject(this.stepId);
			out.writeObject(this.stepName);
			out.writeBoolean(this.completed);
			out.writeBoolean(this.skipped);
		}

		public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
			long versionId = in.readLong();
			if (versionId != EXTERNALIZATION_VERSION_UID)
				throw new IOException("The EXTERNALIZATION_VERSION_UID is not valid!");
			this.stepId = (String) in.readObject();
			this.stepName = (String) in.readObject();
			this.completed = in.readBoolean();
			this.skipped = in.readBoolean();
		}

		@Override
		public String toString() {
			return "StepExecutionDelegate:{stepId:" + stepId + ",stepName:" + stepName + ",completed:" + completed + ",skipped:" + skipped + "}";
		}
	}

}
