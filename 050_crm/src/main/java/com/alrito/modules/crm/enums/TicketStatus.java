/*
 * Thirteen ticket states, declared from Initial to OutOfWarranty.
 */
package com.alrito.modules.crm.enums;

public enum TicketStatus {
	Initial, Assigned, InProgress, Cancelled, Closed, Finished, Done, Postponed, ReOpen,DevelopmentRequest,
	CustomerFeedback,OutSideContractScope,OutOfWarranty
}
