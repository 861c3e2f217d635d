/*
 * Fourteen development task states, five of which are feedback stages for different parties.
 */
package com.alrito.modules.crm.enums;

public enum TaskDevelopmentStatus {
	Initial, InProgress, Closed, Finished, Rejected,Feedback,ResponsibleSupervisorFeedback,TechnicalSupportFeedback,
	SalesFeedback,CustomerFeedback,Suspended,Postponed,Planned,ReOpen
}
