/*
 * Two operation kinds: Description has ordinal 0 and Evaluation has ordinal 1.
 */
package com.alrito.modules.joborder.enums;

public enum JOOperationType {
	Description, Evaluation;
}
