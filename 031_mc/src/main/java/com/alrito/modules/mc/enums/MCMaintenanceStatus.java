/*
 * Declares three constants, Planned, Executed and Cancelled, ordinals following declaration order.
 */
package com.alrito.modules.mc.enums;

public enum MCMaintenanceStatus {
	Planned, Executed, Cancelled;
}
