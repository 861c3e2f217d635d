/*
 * Fixed set of six automatic ticketing step kinds, declared in order.
 */
package com.alrito.modules.srvcenter.enums;

public enum AutoTicketingStepType {
	CheckCustomer,
	CheckLead,
	CreateAndPrintTicket,
	SuccessMessage,
	ErrorMessage,
	Query;
}
