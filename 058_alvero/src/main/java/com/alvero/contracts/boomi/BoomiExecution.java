/*
 * The first ten fields can be set only through the nested Builder. The shape, step total, counts,
 * atom and container data, supplemental text and version have public setters instead, so they can
 * only be filled in on the built object. The builder writes into one instance, and build returns
 * it without copying, so later builder calls still change that object. The counts are primitive
 * ints that default to zero, so a count that was never set reads as 0, not as missing.
 */
package com.alvero.contracts.boomi;

import java.util.Date;

/**
 * A snapshot of a running job execution: ids and names, times, mode and source, the current step,
 * document counts, where it runs and its error text.
 */
public class BoomiExecution {

	private String transactionId;
	private String jobId;
	private String processId;
	private String accountId;
	private String jobName;
	private String transactionName;
	/**
	 * Both Date objects are stored and returned as given, not copied, so changing a returned Date
	 * changes this execution.
	 */
	private Date startTime;
	private Date endTime;
	private String executionMode;
	private String sourceName;
	/**
	 * Holds the current step. It stays null until setExecutionShape is called, because the builder
	 * has no method for it.
	 */
	private BoomExecutionShape executionShape;
	private int totalSteps;
	private int inputCount;
	private int outputCount;
	private int errorCount;
	private String atomId;
	private String atomName;
	private String containerId;
	private String supplemental;
	private String version;

	public static Builder builder() {
		return new Builder();
	}

	public String getTransactionId() { return transactionId; }
	public String getJobId() { return jobId; }
	public String getProcessId() { return processId; }
	public String getAccountId() { return accountId; }
	public String getJobName() { return jobName; }
	public String getTransactionName() { return transactionName; }
	public Date getStartTime() { return startTime; }
	public Date getEndTime() { return endTime; }
	public String getExecutionMode() { return executionMode; }
	public String getSourceName() { return sourceName; }
	public BoomExecutionShape getExecutionShape() { return executionShape; }
	public void setExecutionShape(BoomExecutionShape executionShape) { this.executionShape = executionShape; }
	public int getTotalSteps() { return totalSteps; }
	public void setTotalSteps(int totalSteps) { this.totalSteps = totalSteps; }
	public int getInputCount() { return inputCount; }
	public void setInputCount(int inputCount) { this.inputCount = inputCount; }
	public int getOutputCount() { return outputCount; }
	public void setOutputCount(int outputCount) { this.outputCount = outputCount; }
	public int getErrorCount() { return errorCount; }
	public void setErrorCount(int errorCount) { this.errorCount = errorCount; }
	public String getAtomId() { return atomId; }
	public void setAtomId(String atomId) { this.atomId = atomId; }
	public String getAtomName() { return atomName; }
	public void setAtomName(String atomName) { this.atomName = atomName; }
	public String getContainerId() { return containerId; }
	public void setContainerId(String containerId) { this.containerId = containerId; }
	public String getSupplemental() { return supplemental; }
	public void setSupplemental(String supplemental) { this.supplemental = supplemental; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }

	/**
	 * Writes straight into the single instance it was created with. Nothing is validated, so any
	 * field the caller skips stays null.
	 */
	public static class Builder {
		private final BoomiExecution e = new BoomiExecution();

		public Builder transactionId(String v) { e.transactionId = v; return this; }
		public Builder jobId(String v) { e.jobId = v; return this; }
		public Builder processId(String v) { e.processId = v; return this; }
		public Builder accountId(String v) { e.accountId = v; return this; }
		public Builder jobName(String v) { e.jobName = v; return this; }
		public Builder transactionName(String v) { e.transactionName = v; return this; }
		public Builder startTime(Date v) { e.startTime = v; return this; }
		public Builder endTime(Date v) { e.endTime = v; return this; }
		public Builder executionMode(String v) { e.executionMode = v; return this; }
		public Builder sourceName(String v) { e.sourceName = v; return this; }

		/**
		 * Returns the same object every time and neither resets nor copies it, so two build calls
		 * on one builder give one shared execution.
		 */
		public BoomiExecution build() {
			return e;
		}
	}
}
