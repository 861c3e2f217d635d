/*
 * Three coverage kinds: NotCovered, InWarrantyPeriod and CoveredByContract.
 */
package com.alrito.modules.crm.enums;

public enum TicketCoveringType {
	NotCovered, InWarrantyPeriod, CoveredByContract
}
