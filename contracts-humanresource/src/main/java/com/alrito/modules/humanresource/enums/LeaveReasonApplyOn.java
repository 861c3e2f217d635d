/*
 * Four constants, Leave, Mission, Suspension and Vacation, in declaration order.
 */
package com.alrito.modules.humanresource.enums;

public enum LeaveReasonApplyOn {
	Leave, Mission, Suspension, Vacation
}
