/*
 * Four current-status constants, from Reviewed to EndedWithCustomerApproval.
 */
package com.alrito.modules.crm.enums;

public enum MnCurrentStatusType {
	Reviewed, PendingReview,Rejected,EndedWithCustomerApproval
}
