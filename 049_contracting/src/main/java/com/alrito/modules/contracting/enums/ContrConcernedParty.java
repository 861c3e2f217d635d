/*
 * Two parties a contract concerns: the execution company or the customer.
 */
package com.alrito.modules.contracting.enums;

public enum ContrConcernedParty {
	ExecutionCompany, Customer
}
