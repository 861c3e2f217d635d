/*
 * Four execution states: AwaitingReview, Reviewed, Rejected and Finished.
 */
package com.alrito.modules.crm.enums;

public enum TicketExecutionStatus {
	AwaitingReview, Reviewed, Rejected, Finished
}
