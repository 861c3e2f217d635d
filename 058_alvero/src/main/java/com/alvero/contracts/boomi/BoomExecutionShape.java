/*
 * Only the nested Builder writes the fields. It fills one shape, and build returns that same
 * object, so calling a builder method after build changes the shape that was already returned.
 */
package com.alvero.contracts.boomi;

/**
 * The step an execution is at: its name and number.
 */
public class BoomExecutionShape {

	private String stepName;
	private int stepNo;

	public static Builder builder() {
		return new Builder();
	}

	public String getStepName() {
		return stepName;
	}

	public int getStepNo() {
		return stepNo;
	}

	public static class Builder {
		private final BoomExecutionShape shape = new BoomExecutionShape();

		public Builder stepName(String stepName) {
			shape.stepName = stepName;
			return this;
		}

		public Builder stepNo(int stepNo) {
			shape.stepNo = stepNo;
			return this;
		}

		public BoomExecutionShape build() {
			return shape;
		}
	}
}
