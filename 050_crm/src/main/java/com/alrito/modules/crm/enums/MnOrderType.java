/*
 * Three order kinds: Installation, MaintenanceOrder and PeriodicMaintenance.
 */
package com.alrito.modules.crm.enums;

public enum MnOrderType {
	Installation, MaintenanceOrder, PeriodicMaintenance
}
