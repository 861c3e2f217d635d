/*
 * Lists two maintenance states: Cancelled has ordinal 0 and Executed has ordinal 1.
 */
package com.alrito.modules.fixedassets.enums;

public enum MaintenanceStatus {
	Cancelled, Executed
}
