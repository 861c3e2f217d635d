/*
 * Two fiscal period statuses, Opened then Closed, at ordinals zero and one.
 */
package com.alrito.modules.basic.enums;

public enum FiscalPeriodStatus {
	Opened, Closed
}
