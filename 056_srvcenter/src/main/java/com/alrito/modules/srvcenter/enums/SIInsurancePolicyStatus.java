/*
 * Five policy statuses, from FirstTime through Cancelled, with no attached data.
 */
package com.alrito.modules.srvcenter.enums;

public enum SIInsurancePolicyStatus {
	FirstTime, Renewal, PeriodAdjustment, ValueAdjustment, Cancelled
}
