/*
 * Five quotation states, declared from Initial first to CreditApproved last.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInstallmentQuotationStatus {
	Initial, Rejected, Accepted, Expired, CreditApproved
}
