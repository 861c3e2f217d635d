package com.alrito.modules.accounting.enums;

/**
 * Two constants, NotStarted then Terminated; compareTo follows this declaration order.
 */
public enum CreditFacilityStatus {
	NotStarted, Terminated
}
